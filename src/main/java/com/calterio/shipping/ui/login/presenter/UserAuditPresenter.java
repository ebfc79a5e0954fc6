/*
 * Runs the identity-verification steps against DataManager: camera permission, ID photo upload,
 * OCR of the uploaded image, and the final submission. Each network call goes through post with a
 * CommonSubscriber bound to the view, and each success is passed on to the matching view callback.
 * The submission also stores the returned user info in DataManager.
 */
package com.calterio.shipping.ui.login.presenter;

import android.Manifest;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.IdCardOCRBean;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.model.bean.UserInfoBean;
import com.calterio.shipping.model.vo.AuthenticationVO;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.login.contract.UserAuditContract;
import com.calterio.shipping.util.ObjectUtil;
import com.calterio.shipping.widget.rx.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class UserAuditPresenter extends RxPresenter<UserAuditContract.View> implements UserAuditContract.Presenter {

    private DataManager mDataManager;

    @Inject
    UserAuditPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void checkPermissions(RxPermissions rxPermissions) {
    }

    @Override
    public void checkCameraPermissions(RxPermissions rxPermissions) {

        // A granted camera permission opens the photo flow via takePhoto; a refusal only shows an
        // error message.
        addSubscribe(false,rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if(granted){
                            mView.takePhoto();
                        }else{
                            mView.showErrorMsg("拍照需要权限哦~");
                        }
                    }
                }));
    }

    @Override
    public void uploadIdCardImage(File file) {
        // The upload is sent with a fixed category label, and the resulting UploadImageBean goes
        // straight to the view.
        post(mDataManager.uploadImage(file, "认证附件"), new CommonSubscriber<UploadImageBean>(mView){
            @Override
            public void onNext(UploadImageBean bean) {
                super.onNext(bean);
                mView.successUploadIdCardImage(bean);
            }
        });
    }

    @Override
    public void sendIDOCRData(String picUrl, String idCardType) {
        // The OCR request body has two keys, imageUrl and type, taken directly from the arguments.
        Map<String, Object> params = new HashMap<>();
        params.put("imageUrl", picUrl);
        params.put("type", idCardType);
        post(mDataManager.getUserOcr(params), new CommonSubscriber<IdCardOCRBean>(mView){
            @Override
            public void onNext(IdCardOCRBean bean) {
                super.onNext(bean);
                mView.successSendIdOCRData(bean);
            }
        });
    }

    @Override
    public void submitAuthentication(AuthenticationVO authenticationVO) {
        Map<String, Object> params = new HashMap<>();
        try {
            // The value object is flattened into a field map; if that throws, params keeps the
            // empty map created above, and that empty map is what gets submitted.
            params = ObjectUtil.objectToMap(authenticationVO);
        } catch (Exception e) {

        }
        post(mDataManager.submitAuthentication(params), new CommonSubscriber<UserInfoBean>(mView){
            @Override
            public void onNext(UserInfoBean bean) {
                super.onNext(bean);
                // The returned user info is saved first, so it is already in DataManager when
                // successSubmitAuthentication runs.
                mDataManager.setUserInfo(bean);
                mView.successSubmitAuthentication();
            }
        });
    }


}
