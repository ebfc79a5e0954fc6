/*
 * Declares the screen-and-presenter pair for viewing a waybill: the Presenter loads detail and
 * attachments, and the View receives them.
 */
package com.calterio.shipping.ui.waybill.contract;

import com.calterio.shipping.model.bean.AttachmentInfoBean;
import com.calterio.shipping.model.bean.WaybillInfoBean;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;

import java.util.List;

public interface WaybillContract {
    interface View extends BaseView {
        void setDetailData(WaybillInfoBean data);
        /**
         * The int type travels with the list, so one callback can deliver several attachment
         * groups that are told apart by that value.
         */
        void showAttachmentData(int type, List<AttachmentInfoBean> attachmentList);
    }

    interface Presenter extends BasePresenter<View> {
        void getDetail(int waybillId);
        void getAttachmentData(String id, int type);
    }
}
