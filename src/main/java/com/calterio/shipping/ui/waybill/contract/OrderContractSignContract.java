/*
 * Declares the screen-and-presenter pair for signing a waybill contract. The Presenter, typed on
 * this View, loads waybill detail and attachment data, uploads an image file, runs three
 * RxPermissions checks and submits the signature. The View declares callbacks for the detail, the
 * attachment, the uploaded image, photo capture or selection, write-storage grant and signing
 * success.
 */
package com.calterio.shipping.ui.waybill.contract;

import com.calterio.shipping.model.bean.AttachmentInfoBean;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.model.bean.WaybillInfoBean;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

public interface OrderContractSignContract {
    interface View extends BaseView {
        void setDetailData(WaybillInfoBean data);

        void successSign();

        void takePhoto();
        void selectPhoto();
        void grantWriteExternalStorage();
        /**
         * Unlike the other waybill contracts, this takes a single AttachmentInfoBean rather than a
         * list.
         */
        void showAttachmentData(AttachmentInfoBean response);
        void setUploadImageData(UploadImageBean uploadImageBean);

    }

    interface Presenter extends BasePresenter<View> {
        void getDetail(int waybillId);
        /**
         * signAttId is the attachment id of the uploaded signature image.
         */
        void submitWaybillSign(int waybillId, int signAttId);
        /**
         * The attachment key is a String, while getDetail and submitWaybillSign identify the
         * waybill by int.
         */
        void getAttachmentData(String keyId);
        void uploadImage(File file);
        void checkPermissions(RxPermissions rxPermissions);
        void checkWritePermissions(RxPermissions rxPermissions);
        void checkSelectPermissions(RxPermissions rxPermissions);
    }
}
