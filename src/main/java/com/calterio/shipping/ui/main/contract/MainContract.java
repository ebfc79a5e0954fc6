/*
 * Pairs a main-screen view that shows or hides an audit dialog with a presenter that checks audit
 * status.
 */
package com.calterio.shipping.ui.main.contract;

import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;

public interface MainContract {
    interface View extends BaseView

    {
        void showAuditDialog(boolean show);
    }

    interface Presenter extends BasePresenter<View> {

        void checkAuditStatus();
    }
}
