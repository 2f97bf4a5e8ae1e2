package app.view;

/**
 * MVP 环境搭建
 * 解耦Presenter
 *
 */
public interface BaseView {
}
