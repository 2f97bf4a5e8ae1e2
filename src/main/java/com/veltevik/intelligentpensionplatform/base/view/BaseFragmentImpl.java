/*
 * Fragment base that owns a presenter of type P and ties its view attachment to the fragment's
 * view lifecycle. The presenter is created and attached in onCreate, attached again in
 * onViewCreated, and detached in onDestroyView. A fragment whose view is destroyed and recreated
 * therefore reconnects the same presenter instead of building a new one.
 */
package com.veltevik.intelligentpensionplatform.base.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.presenter.BasePresenter;
import app.view.BaseView;

/**
 * BaseFragmentImpl将Fragment的presenter通过一个泛型(P)暴露出来
 * 在子Fragment中只需指定P,就能拿到P的对象并使用
 */

public abstract class BaseFragmentImpl<P extends BasePresenter> extends Fragment implements BaseView {

    /**
     * 初始化Fragment的Presenter
     * @return Presenter对象
     */
    public abstract P createPresenter();
    /**
     * 具体子视图View的Presenter
     */
    public P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created once per fragment instance, not once per view.
        super.onCreate(savedInstanceState);
        //创建该Fragment的抽象Presenter
        presenter = createPresenter();
        //绑定上当前的View
        if (presenter != null) {
            // On first display attachView runs here and again in onViewCreated, so the presenter
            // is attached twice for the first view.
            presenter.attachView(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached again when a cached view is shown after onDestroyView detached it.
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解除绑定View
        if (presenter != null) {
            // Detached when the view goes, not when the fragment is destroyed, so the presenter is
            // never attached while the fragment has no view.
            presenter.detachView();
        }
    }
}
