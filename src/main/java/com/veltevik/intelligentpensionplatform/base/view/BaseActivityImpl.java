/*
 * Activity base that owns a presenter of type P for its whole lifetime. The presenter comes from
 * createPresenter in onCreate and is attached to this view when it is not null. It is detached in
 * onDestroy, and the field keeps its reference after that.
 */
package com.veltevik.intelligentpensionplatform.base.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.presenter.BasePresenter;
import app.view.BaseView;

/**
 * BaseActivityImpl将Activity的presenter通过一个泛型(P)暴露出来
 * 在子Activity中只需指定P,就能拿到P的对象并使用
 */

public abstract class BaseActivityImpl<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * 初始化Activity的Presenter
     * @return Presenter对象
     */
    public abstract P createPresenter();
    /**
     * 具体子视图View的Presenter
     */
    public P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // createPresenter runs after the platform onCreate, so subclasses may use activity state
        // in it.
        super.onCreate(savedInstanceState);
        //创建该Activity的抽象Presenter
        presenter = createPresenter();
        //绑定上当前的View
        if (presenter != null) {
            // A null presenter is allowed; attach and detach are both skipped for it.
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除绑定View
        if (presenter != null) {
            // Only the view is detached; presenter stays set so subclasses can still read it
            // during their own onDestroy.
            presenter.detachView();
        }
    }
}
