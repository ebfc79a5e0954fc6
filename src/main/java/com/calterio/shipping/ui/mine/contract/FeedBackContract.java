/*
 * Sends the feedback text together with device model, Android version and app version strings in
 * one call. successSendFeedBack is the view's one declared callback.
 */
package com.calterio.shipping.ui.mine.contract;

import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;

public interface FeedBackContract {

    interface View extends BaseView {
        void successSendFeedBack();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * All four fields are plain strings.
         */
        void sendFeedBackData(String content, String model, String androidVersion, String appVersion);
    }


}
