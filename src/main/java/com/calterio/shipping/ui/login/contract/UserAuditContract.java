/*
 * Declares the identity-verification screen's two sides. The presenter checks camera permission,
 * uploads an ID card photo, requests OCR on the uploaded picture and submits the verification
 * form, and it reports each success back through a matching view callback.
 */
package com.calterio.shipping.ui.login.contract;

import com.calterio.shipping.model.bean.IdCardOCRBean;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.model.vo.AuthenticationVO;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

public interface UserAuditContract {

    interface View extends BaseView

    {
        /**
         * Called only after the camera permission request is granted.
         */
        void takePhoto();

        void successUploadIdCardImage(UploadImageBean bean);

        void successSendIdOCRData(IdCardOCRBean bean);

        void successSubmitAuthentication();
    }

    interface Presenter extends BasePresenter<UserAuditContract.View>{

        //检查权限
        void checkPermissions(RxPermissions rxPermissions);
        //拍照，检查权限
        void checkCameraPermissions(RxPermissions rxPermissions);
        //上传照片
        void uploadIdCardImage(File file);

        /**
         * idCardType is sent to the server under the key "type".
         */
        void sendIDOCRData(String picUrl, String idCardType);

        /**
         * On success the returned user info is stored before successSubmitAuthentication fires.
         */
        void submitAuthentication(AuthenticationVO authenticationVO);
    }
}
