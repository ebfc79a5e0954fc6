package com.calterio.shipping.ui.web.presenter;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.ui.base.BaseView;
import com.calterio.shipping.ui.base.RxPresenter;

import javax.inject.Inject;

/**
 * Presenter for the web page screen. The page is loaded by the view itself, so it makes no calls.
 */
public class WebviewPresenter extends RxPresenter<BaseView> {

    private DataManager mDataManager;

    @Inject
    WebviewPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }
}
