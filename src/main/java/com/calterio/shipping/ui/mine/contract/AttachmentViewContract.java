package com.calterio.shipping.ui.mine.contract;

import com.calterio.shipping.model.bean.AttachmentInfoBean;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;

import java.util.List;

public interface AttachmentViewContract {

    interface View extends BaseView {
        void showAttachmentData(List<AttachmentInfoBean> attachmentInfoBeanList);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * attachmentIds is a String here, unlike the int ids elsewhere; results arrive through
         * showAttachmentData.
         */
        void getAttachmentData(String attachmentIds);
    }


}
