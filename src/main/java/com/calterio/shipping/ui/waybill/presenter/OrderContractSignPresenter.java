/*
 * Drives the contract signing screen. It loads the waybill detail and the contract attachment to
 * show. It asks for camera or storage permission before taking, picking or writing files, and
 * uploads the signed image. It then submits the waybill id with the uploaded attachment id.
 * Network calls use post with a CommonSubscriber bound to the view, and each result goes to a
 * matching view method.
 */
package com.calterio.shipping.ui.waybill.presenter;

import android.Manifest;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.AttachmentInfoBean;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.model.bean.WaybillInfoBean;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.waybill.contract.OrderContractSignContract;
import com.calterio.shipping.widget.rx.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * @function:运单合同签订Presenter实现类
 */

public class OrderContractSignPresenter extends RxPresenter<OrderContractSignContract.View> implements OrderContractSignContract.Presenter {

    private DataManager mDataManager;

    @Inject
    OrderContractSignPresenter(DataManager mDataManager) {
        super();
        this.mDataManager = mDataManager;
    }

    @Override
    public void getAttachmentData(String ids) {
        // The ids select which attachments are fetched.
        post(mDataManager.getAttachmentList(ids), new CommonSubscriber<List<AttachmentInfoBean>>(mView) {
            @Override
            public void onNext(List<AttachmentInfoBean> attachmentInfoBeans) {
                super.onNext(attachmentInfoBeans);
                // Only the first attachment is passed to the view; any others in the list are
                // ignored, and an empty list shows nothing.
                if (!attachmentInfoBeans.isEmpty()) {
                    mView.showAttachmentData(attachmentInfoBeans.get(0));
                }
            }
        });
    }

    @Override
    public void getDetail(int shipWaybillId) {
        post(mDataManager.getWaybillDetail(shipWaybillId), new CommonSubscriber<WaybillInfoBean>(mView) {
            @Override
            public void onNext(WaybillInfoBean infoBean) {
                super.onNext(infoBean);
                // The detail bean is handed to the view as received.
                mView.setDetailData(infoBean);
            }
        });
    }

    @Override
    public void checkPermissions(RxPermissions rxPermissions) {
        // Camera permission gates takePhoto; if it is denied, only an error message is shown.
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
    public void checkWritePermissions(RxPermissions rxPermissions) {
        // Asks for the same permission as checkSelectPermissions, but on grant the view is told it
        // may write files instead of the picker opening.
        addSubscribe(false, rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        mView.grantWriteExternalStorage();
                    } else {
                        mView.showErrorMsg("文件存储权限未开启～");
                    }
                }));
    }

    @Override
    public void checkSelectPermissions(RxPermissions rxPermissions) {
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
        // Uploaded under the contract attachment label, unlike the waybill attachment label used
        // by the abnormal report.
        post(mDataManager.uploadImage(file, "合同附件"), new CommonSubscriber<UploadImageBean>(mView) {
            @Override
            public void onNext(UploadImageBean uploadImageBean) {
                super.onNext(uploadImageBean);
                mView.setUploadImageData(uploadImageBean);
            }
        });
    }

    @Override
    public void submitWaybillSign(int shipWaybillId, int signAttId) {
        // signAttId is passed through unchanged; no range is checked here.
        post(mDataManager.waybillSign(shipWaybillId, signAttId), new CommonSubscriber<Integer>(mView) {
            // The Integer result is ignored; the view hears of success only when the stream
            // completes.
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successSign();
            }
        });
    }
}
