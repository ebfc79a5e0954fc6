/*
 * Drives the port report tab. The picker queries, the photo upload and the report submit all go
 * through RxPresenter.post, so the loading indicator shows and results reach the view on the main
 * thread only while it is attached. submitReport turns the photo list into one id string and sends
 * a flat field map. The two permission checks skip the loading indicator and pass the user's
 * answer to the view's photo actions or to an error message.
 */
package com.calterio.shipping.ui.port.presenter;

import android.Manifest;
import android.text.TextUtils;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.PortInfoBean;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.model.bean.VesselInfoBean;
import com.calterio.shipping.model.vo.PortSubmitVO;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.port.contract.PortContract;
import com.calterio.shipping.util.PreferenceUtils;
import com.calterio.shipping.widget.rx.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter for the port report tab. It loads the vessel and port pickers, uploads photos and
 * submits the report.
 */
public class PortPresenter extends RxPresenter<PortContract.View> implements PortContract.Presenter {

    private DataManager mDataManager;

    @Inject
    PortPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public boolean checkAuditStatus() {
        // Same meaning as QuotationPresenter: true while real-name verification is still needed.
        // Only a stored 0 (verified) returns false; a missing value counts as not verified.
        return PreferenceUtils.getInt("file_user_info", "user_info_audit_status", 1) != 0;
    }

    @Override
    public void queryVesselList() {
        // A single request for page 1 with 100 entries, as the other vessel pickers do.
        post(mDataManager.queryVesselList(1, 100), new CommonSubscriber<List<VesselInfoBean>>(mView) {
            @Override
            public void onNext(List<VesselInfoBean> value) {
                super.onNext(value);
                // A successful response with an empty list still reaches the view here; a failed
                // one takes the subscriber's error path instead.
                mView.setVesselListData(value);
            }
        });
    }

    @Override
    public void queryPortList() {
        post(mDataManager.queryPortList(), new CommonSubscriber<List<PortInfoBean>>(mView) {
            @Override
            public void onNext(List<PortInfoBean> value) {
                super.onNext(value);
                mView.setPortListData(value);
            }
        });
    }

    @Override
    public void queryQuotePortList() {
        // A separate port list from queryPortList, delivered to its own view setter, so the two
        // pickers load independently.
        post(mDataManager.queryQuotePortList(), new CommonSubscriber<List<PortInfoBean>>(mView) {
            @Override
            public void onNext(List<PortInfoBean> value) {
                super.onNext(value);
                mView.setQuotePortListData(value);
            }
        });
    }

    @Override
    public void uploadImage(File file) {
        // Every photo is sent with the same fixed label; the returned bean carries the url and
        // attachment id that submitReport reads later.
        post(mDataManager.uploadImage(file, "运单附件"), new CommonSubscriber<UploadImageBean>(mView) {
            @Override
            public void onNext(UploadImageBean uploadImageBean) {
                super.onNext(uploadImageBean);
                mView.setUploadImageData(uploadImageBean);
            }
        });
    }

    @Override
    public void submitReport(PortSubmitVO vo) {
        // The photo list still holds the empty add-slot bean, so only beans with a url count. Their
        // attachment ids are sent joined by commas, e.g. "7,9".
        String reportPic = "";
        for (UploadImageBean uploadImageBean : vo.getReportPic()) {
            if (TextUtils.isEmpty(uploadImageBean.getUrl()))
                continue;

            reportPic += uploadImageBean.getAttachmentId() + ",";
        }
        // Drops the trailing comma only when an id was added, so "7,9," becomes "7,9"; with no
        // photos the empty string is sent.
        if (!TextUtils.isEmpty(reportPic))
            reportPic = reportPic.substring(0, reportPic.length() - 1);

        // Values go in as the VO returns them, nulls included, since HashMap accepts null values.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("vesselId", vo.getVesselId());
        paramMap.put("voyageNumber", vo.getVoyageNumber());
        paramMap.put("customerId", vo.getCustomerId());
        paramMap.put("cargoName", vo.getCargoName());
        paramMap.put("weight", vo.getWeight());
        paramMap.put("departurePortId", vo.getDeparturePortId());
        paramMap.put("portId", vo.getPortId());
        paramMap.put("estimatedTime", vo.getEstimatedTime());
        paramMap.put("reportPic", reportPic);
        paramMap.put("remark", vo.getRemark());

        // The view is told in onComplete, not onNext, because post emits nothing when a success
        // carries neither data nor rows but still completes.
        post(mDataManager.submitReport(paramMap), new CommonSubscriber<Integer>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successSubmit();
            }
        });
    }

    @Override
    public void checkPermissions(RxPermissions rxPermissions) {
        // Passing false skips the loading indicator; the subscription is still disposed on
        // detachView, so a late answer never reaches a detached view.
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
        // Same flow for picking from the gallery, gated on the write-storage permission.
        addSubscribe(false, rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted)
                        mView.selectPhoto();
                    else
                        mView.showErrorMsg("相册需要权限哦~");
                }));
    }
}
