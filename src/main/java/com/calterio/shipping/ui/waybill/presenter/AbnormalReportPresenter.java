/*
 * Drives the abnormal report screen. It loads the exception type list from the dictionary service
 * and asks for camera or storage permission before a photo is taken or picked. It uploads the
 * chosen image, then submits the report with the waybill id, exception type, optional attachment
 * URL and remark. Each network call goes through post with a CommonSubscriber bound to the view,
 * and each result is handed to a matching view method.
 */
package com.calterio.shipping.ui.waybill.presenter;

import android.Manifest;
import android.text.TextUtils;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.DictInfoBean;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.waybill.contract.AbnormalReportContract;
import com.calterio.shipping.widget.rx.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * @function:运单异常上报Presenter实现类
 */

public class AbnormalReportPresenter extends RxPresenter<AbnormalReportContract.View>  implements AbnormalReportContract.Presenter{

    /**
     * Dictionary type sent to queryDictList to get the list of exception types.
     */
    private final String DICT_TYPE = "tms_ship_exception";

    private DataManager mDataManager;

    @Inject
    AbnormalReportPresenter(DataManager mDataManager) {
        super();
        this.mDataManager = mDataManager;
    }

    @Override
    public void queryExceptionType() {
        post(mDataManager.queryDictList(DICT_TYPE), new CommonSubscriber<List<DictInfoBean>>(mView) {
            @Override
            public void onNext(List<DictInfoBean> dictInfoBeans) {
                super.onNext(dictInfoBeans);
                // The list is passed to the view unchanged.
                mView.setExceptionTypeList(dictInfoBeans);
            }
        });
    }

    @Override
    public void checkPermissions(RxPermissions rxPermissions) {
        // Camera permission gates takePhoto; if it is denied, the view shows a message and no
        // photo is taken.
        addSubscribe(false, rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {
                            mView.takePhoto();
                        } else {
                            mView.showErrorMsg("拍照需要权限哦~");
                        }
                    }
                }));
    }

    @Override
    public void checkSelectPermissions(RxPermissions rxPermissions) {
        // Picking from the album is gated on write storage permission; if it is denied, the picker
        // is not opened.
        addSubscribe(false, rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {
                            mView.selectPhoto();
                        } else {
                            mView.showErrorMsg("相册需要权限哦~");
                        }
                    }
                }));
    }

    @Override
    public void uploadImage(File file) {
        // Uploaded under the waybill attachment label; the contract signing presenter uploads
        // under a different label.
        post(mDataManager.uploadImage(file, "运单附件"), new CommonSubscriber<UploadImageBean>(mView) {
            @Override
            public void onNext(UploadImageBean uploadImageBean) {
                super.onNext(uploadImageBean);
                mView.setUploadImageData(uploadImageBean);
            }
        });
    }

    @Override
    public void uploadAbnormalData(int shipWaybillId, String exceptionType, String attachment, String remark) {
        // The map keys are the field names sent with the report request.
        Map<String, Object> params = new HashMap<>();
        params.put("shippingWaybillId", shipWaybillId);
        params.put("exceptionType", exceptionType);
        // A null or empty attachment leaves attachmentUrl out of the request entirely, while
        // remark is always put, even if it is null.
        if (!TextUtils.isEmpty(attachment)) {
            params.put("attachmentUrl", attachment);
        }
        params.put("remark", remark);

        // Success is signalled in onComplete rather than onNext, so the Integer result is ignored
        // and the view is told only after the stream finishes.
        post(mDataManager.waybillAbnormal(params), new CommonSubscriber<Integer>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successUpload();
            }
        });
    }
}
