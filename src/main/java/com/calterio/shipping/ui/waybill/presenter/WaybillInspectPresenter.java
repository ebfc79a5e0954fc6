/*
 * Drives the waybill loading and unloading inspection screen. It requests camera or storage
 * permission before opening the camera or gallery, uploads the chosen photos, loads the waybill's
 * inspection data and attachment lists, and submits loading or unloading inspections. Each request
 * goes through the inherited post or addSubscribe, paired with a CommonSubscriber bound to the
 * view, and each result is pushed back through the contract's view methods. Uploads return
 * UploadImageBean values carrying attachment ids. The view hands those beans back inside the
 * inspection VOs, and the submit methods flatten them into comma-separated id strings.
 */
package com.calterio.shipping.ui.waybill.presenter;

import android.Manifest;
import android.text.TextUtils;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.AttachmentInfoBean;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.model.bean.WaybillInfoBean;
import com.calterio.shipping.model.vo.LoadingInspectVO;
import com.calterio.shipping.model.vo.UnloadingInspectVO;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.waybill.contract.WaybillInspectContract;
import com.calterio.shipping.widget.rx.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class WaybillInspectPresenter extends RxPresenter<WaybillInspectContract.View>
                                    implements WaybillInspectContract.Presenter {

    /**
     * Set once by the injected constructor and used by every request in this class.
     */
    private DataManager mDataManager;

    @Inject
    WaybillInspectPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void checkPermissions(RxPermissions rxPermissions) {
        // RxPermissions emits true only when camera permission is granted. Only then is the camera
        // opened; otherwise the view shows a fixed message.
        addSubscribe(false, rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted)
                        mView.takePhoto();
                    else
                        mView.showErrorMsg("拍照需要权限哦~");
                }));
    }

    @Override
    public void checkSelectPermissions(RxPermissions rxPermissions) {
        // The same check guards picking from the gallery, but it requests write access to external
        // storage instead of the camera.
        addSubscribe(false, rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted)
                        mView.selectPhoto();
                    else
                        mView.showErrorMsg("相册需要权限哦~");
                }));
    }

    @Override
    public void uploadImage(File file) {
        // The same fixed second argument goes with every upload. The returned bean's attachment id
        // is what the submit methods later read back from the VOs.
        post(mDataManager.uploadImage(file, "运单附件"), new CommonSubscriber<UploadImageBean>(mView) {
            @Override
            public void onNext(UploadImageBean uploadImageBean) {
                super.onNext(uploadImageBean);
                mView.setUploadImageData(uploadImageBean);
            }
        });
    }

    @Override
    public void submitLoading(LoadingInspectVO vo) {
        // Optional values are left out of the map entirely rather than sent empty.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", vo.getId());
        paramMap.put("waitingTime", vo.getWaitingTime());

        paramMap.put("loadingBeforeTime", vo.getLoadingBeforeTime());
        // Joins the ids of the before-loading photos and skips ids of zero or below. For example,
        // ids 12, 0 and 7 give "12,7," and then "12,7" once the trailing comma is cut.
        String ids = "";
        for (UploadImageBean uploadImageBean : vo.getLoadingBeforeInspect()) {
            if (uploadImageBean.getAttachmentId() <= 0)
                continue;
            ids += uploadImageBean.getAttachmentId() + ",";
        }
        // If every id was skipped, the string stays empty and the key is omitted, so substring is
        // never called with a negative end index.
        if (!TextUtils.isEmpty(ids))
            paramMap.put("loadingBeforeInspect", ids.substring(0, ids.length()-1));

        paramMap.put("loadingAfterTime", vo.getLoadingAfterTime());
        paramMap.put("departureTime", vo.getDepartureTime());
        paramMap.put("expectedArrivalTime", vo.getExpectedArrivalTime());

        // A weight of zero or below is treated as not entered and is not sent.
        if (vo.getLoadingWeight() > 0)
            paramMap.put("loadingWeight", vo.getLoadingWeight());

        // Reset before reuse, otherwise the after-loading ids would be appended to the
        // before-loading ones.
        ids = "";
        for (UploadImageBean uploadImageBean : vo.getLoadingAfterInspect()) {
            if (uploadImageBean.getAttachmentId() <= 0)
                continue;
            ids += uploadImageBean.getAttachmentId() + ",";
        }
        if (!TextUtils.isEmpty(ids))
            paramMap.put("loadingAfterInspect", ids.substring(0, ids.length()-1));

        // The response carries no value, so success is signalled from onComplete rather than
        // onNext.
        post(mDataManager.waybillLoading(paramMap), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successSubmit();
            }
        });
    }

    @Override
    public void submitUnloading(UnloadingInspectVO vo) {
        // Here dischargeBeforeTime is always sent, while the arrival and after-discharge times are
        // sent only when non-empty.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", vo.getId());
        paramMap.put("dischargeBeforeTime", vo.getDischargeBeforeTime());
        if (!TextUtils.isEmpty(vo.getActualArrivalTime()))
            paramMap.put("actualArrivalTime", vo.getActualArrivalTime());

        // Same joining as in submitLoading: ids of zero or below are dropped and the trailing
        // comma is trimmed, and the key is left out if nothing remains.
        String ids = "";
        for (UploadImageBean uploadImageBean : vo.getDischargeBeforeInspect()) {
            if (uploadImageBean.getAttachmentId() <= 0)
                continue;
            ids += uploadImageBean.getAttachmentId() + ",";
        }
        if (!TextUtils.isEmpty(ids))
            paramMap.put("dischargeBeforeInspect", ids.substring(0, ids.length()-1));

        if (!TextUtils.isEmpty(vo.getDischargeAfterTime()))
            paramMap.put("dischargeAfterTime", vo.getDischargeAfterTime());
        if (vo.getDischargeWeight() > 0)
            paramMap.put("dischargeWeight", vo.getDischargeWeight());

        // Cleared so the after-discharge list does not inherit the before-discharge ids.
        ids = "";
        for (UploadImageBean uploadImageBean : vo.getDischargeAfterInspect()) {
            if (uploadImageBean.getAttachmentId() <= 0)
                continue;
            ids += uploadImageBean.getAttachmentId() + ",";
        }
        if (!TextUtils.isEmpty(ids))
            paramMap.put("dischargeAfterInspect", ids.substring(0, ids.length()-1));

        post(mDataManager.waybillUnloading(paramMap), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successSubmit();
            }
        });
    }

    @Override
    public void getWaybillDetail(int id) {
        post(mDataManager.queryInspectData(id), new CommonSubscriber<WaybillInfoBean>(mView) {
            @Override
            public void onNext(WaybillInfoBean waybillInfoBean) {
                super.onNext(waybillInfoBean);
                mView.setDetailData(waybillInfoBean);
            }
        });
    }

    @Override
    public void getAttachmentData(String ids, int viewId) {
        // viewId is captured by the callback and returned unchanged with the list, so the view can
        // tell which request a response answers.
        post(mDataManager.getAttachmentList(ids), new CommonSubscriber<List<AttachmentInfoBean>>(mView) {
            @Override
            public void onNext(List<AttachmentInfoBean> attachmentInfoBeen) {
                super.onNext(attachmentInfoBeen);
                mView.showAttachmentData(attachmentInfoBeen, viewId);
            }
        });
    }
}
