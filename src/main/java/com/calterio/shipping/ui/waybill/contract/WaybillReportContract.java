/*
 * Declares the screen-and-presenter pair for filing or viewing a waybill port report. The
 * Presenter, typed on this View, loads the waybill detail, an existing report and its attachments.
 * It also uploads images after RxPermissions checks and submits a new report. The View declares
 * callbacks for each of those results, for photo capture or selection, and for submit success.
 */
package com.calterio.shipping.ui.waybill.contract;

import com.calterio.shipping.model.bean.AttachmentInfoBean;
import com.calterio.shipping.model.bean.ReportInfoBean;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.model.bean.WaybillInfoBean;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

public interface WaybillReportContract {
    interface View extends BaseView {
        void setDetailData(WaybillInfoBean data);

        void successSubmit();

        void takePhoto();
        void selectPhoto();
        void setUploadImageData(UploadImageBean data);

        void showReportDetail(ReportInfoBean data);

        void showAttachmentData(List<AttachmentInfoBean> beanList);
    }

    interface Presenter extends BasePresenter<View> {
        void getDetail(int waybillId);

        /**
         * attachmentList holds the UploadImageBean results delivered through setUploadImageData,
         * and estimatedTime is passed separately.
         */
        void submitReport(int waybillId, String estimatedTime, List<UploadImageBean> attachmentList, String remark);

        void uploadImage(File file);
        void checkPermissions(RxPermissions rxPermissions);
        void checkSelectPermissions(RxPermissions rxPermissions);

        /**
         * Takes an int report id, which is a separate key from the waybill id used by getDetail
         * and submitReport.
         */
        void getReportDetail(int reportId);

        /**
         * Takes only an id, and the matching showAttachmentData receives a list with no type
         * value, unlike the other waybill attachment contracts.
         */
        void getAttachmentData(String id);
    }
}
