/*
 * Declares the screen-and-presenter pair for reporting a waybill exception. The Presenter, typed
 * on this View through BasePresenter, offers image upload, permission checks, exception-type
 * lookup and the final submit. The View declares the callbacks for photo capture or selection, the
 * uploaded image result, the exception-type list and successful submission.
 */
package com.calterio.shipping.ui.waybill.contract;

import com.calterio.shipping.model.bean.DictInfoBean;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

public interface AbnormalReportContract {
    interface View extends BaseView {
        void takePhoto();
        void selectPhoto();
        void successUpload();
        void setUploadImageData(UploadImageBean uploadImageBean);
        void setExceptionTypeList(List<DictInfoBean> beanList);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Attachments travel as one String and exceptionType as a String, while the waybill is
         * identified by an int id.
         */
        void uploadAbnormalData(int waybillId, String exceptionType, String attachments, String remark);
        void uploadImage(File file);
        void checkPermissions(RxPermissions rxPermissions);
        void checkSelectPermissions(RxPermissions rxPermissions);

        void queryExceptionType();
    }
}
