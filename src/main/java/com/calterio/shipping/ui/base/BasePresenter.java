package com.calterio.shipping.ui.base;

/**
 * A presenter is attached to its view when the screen is set up and detached when it goes away.
 */
public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}
