package com.calterio.shipping.ui.mine.contract;

import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;

public interface FeedBackContract {

    interface View extends BaseView {
        void successSendFeedBack();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * All four fields are plain strings; imgStr carries the images as one string.
         */
        void sendFeedBackData(String content, String contact, String source, String imgStr);
    }


}
