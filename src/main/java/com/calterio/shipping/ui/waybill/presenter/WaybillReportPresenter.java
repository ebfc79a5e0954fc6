/*
 * Runs the waybill report screen. It requests permission before opening the camera or gallery,
 * uploads photos, and submits a report made of an estimated time, photo ids and a remark. It also
 * loads an existing report, the waybill detail and attachment lists. The permission and upload
 * flow matches the inspection presenter, and each result returns through the contract's view
 * methods.
 */
package com.calterio.shipping.ui.waybill.presenter;

import android.Manifest;
import android.text.TextUtils;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.AttachmentInfoBean;
import com.calterio.shipping.model.bean.ReportInfoBean;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.model.bean.WaybillInfoBean;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.waybill.contract.WaybillReportContract;
import com.calterio.shipping.widget.rx.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class WaybillReportPresenter extends RxPresenter<WaybillReportContract.View>
                                        implements WaybillReportContract.Presenter {

    private DataManager mDataManager;

    @Inject
    WaybillReportPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    /**
     * Only a granted camera permission opens the camera; otherwise a fixed message is shown.
     */
    @Override
    public void checkPermissions(RxPermissions rxPermissions) {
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
        // The returned bean gives the view the attachment id and URL that submitReport later
        // checks.
        post(mDataManager.uploadImage(file, "运单附件"), new CommonSubscriber<UploadImageBean>(mView) {
            @Override
            public void onNext(UploadImageBean uploadImageBean) {
                super.onNext(uploadImageBean);
                mView.setUploadImageData(uploadImageBean);
            }
        });
    }

    @Override
    public void submitReport(int waybillId, String estimatedDate, List<UploadImageBean> uploadImageBeans, String remark) {
        // Collects ids only from beans that have a URL, so empty slots are skipped. For example,
        // beans with ids 5 and 9 that both carry URLs give "5,9" after the trailing comma is
        // trimmed.
        String reportPic = "";
        for (UploadImageBean uploadImageBean : uploadImageBeans) {
            if (TextUtils.isEmpty(uploadImageBean.getUrl()))
                continue;

            reportPic += uploadImageBean.getAttachmentId() + ",";
        }
        // Guarded because substring on an empty string with an end index of minus one would throw.
        if (!TextUtils.isEmpty(reportPic))
            reportPic = reportPic.substring(0, reportPic.length() - 1);

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("waybillId", waybillId);
        paramMap.put("estimatedTime", estimatedDate);
        // Unlike the inspection submits, this key is always sent, as an empty string when no image
        // has a URL.
        paramMap.put("reportPic", reportPic);
        paramMap.put("remark", remark);

        // The returned Integer is ignored, and the view is told only that the request completed.
        post(mDataManager.waybillReport(paramMap), new CommonSubscriber<Integer>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successSubmit();
            }
        });
    }

    @Override
    public void getReportDetail(int reportId) {
        // Looks up a report by its own id, not the waybill id.
        post(mDataManager.getReportDetail(reportId), new CommonSubscriber<ReportInfoBean>(mView) {
            @Override
            public void onNext(ReportInfoBean reportInfoBean) {
                super.onNext(reportInfoBean);
                mView.showReportDetail(reportInfoBean);
            }
        });
    }

    @Override
    public void getDetail(int id) {
        post(mDataManager.getWaybillDetail(id), new CommonSubscriber<WaybillInfoBean>(mView) {
            @Override
            public void onNext(WaybillInfoBean bean) {
                super.onNext(bean);
                mView.setDetailData(bean);
            }
        });
    }

    @Override
    public void getAttachmentData(String ids) {
        // Unlike the other requests in this class, this one passes false as post's first argument.
        post(false, mDataManager.getAttachmentList(ids), new CommonSubscriber<List<AttachmentInfoBean>>(mView) {
            @Override
            public void onNext(List<AttachmentInfoBean> attachmentInfoBeans) {
                super.onNext(attachmentInfoBeans);
                mView.showAttachmentData(attachmentInfoBeans);
            }
        });
    }
}
