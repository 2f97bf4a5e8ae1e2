/*
 * Base class for presenters. It holds the bound view, which attachView sets and detachView clears,
 * and it requires each subclass to list its request keys.
 */
package app.presenter;

import app.view.BaseView;

import java.util.ArrayList;

/**
 * MVP 环境搭建
 * Presenter/View 通过具有通用接口的方法进行解耦
 *
 */
public abstract class BasePresenter<V extends BaseView> {
    public V view;

    /**
     * 绑定View
     *
     * @param view 页面
     */
    public void attachView(V view) {
        this.view = view;
    }

    /**
     * 解绑
     */
    public void detachView() {
        if (view != null) {
            view = null;
        }
    }

    /**
     * 统一所有请求任务名
     */
    public abstract ArrayList<String> pageNames();
}
