package com.calterio.shipping.ui.base;

/**
 * What every screen offers its presenter.
 */
public interface BaseView {

    void showErrorMsg(String msg);

    void showLoading();

    void hideLoading();
}
