/*
 * Loads one waybill's detail and, on request, the attachments named by an id string, passing each
 * result straight to the view.
 */
package com.calterio.shipping.ui.waybill.presenter;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.AttachmentInfoBean;
import com.calterio.shipping.model.bean.WaybillInfoBean;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.waybill.contract.WaybillContract;
import com.calterio.shipping.widget.rx.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class WaybillPresenter extends RxPresenter<WaybillContract.View>
                                                implements WaybillContract.Presenter {

    private DataManager mDataManager;

    @Inject
    WaybillPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getDetail(int id) {
        // Uses the general waybill detail query, unlike the inspection presenter, which calls
        // queryInspectData.
        post(mDataManager.getWaybillDetail(id), new CommonSubscriber<WaybillInfoBean>(mView) {
            @Override
            public void onNext(WaybillInfoBean bean) {
                super.onNext(bean);
                mView.setDetailData(bean);
            }
        });
    }

    @Override
    public void getAttachmentData(String ids, int type) {
        // The caller's type is captured and returned ahead of the list, so the view can match each
        // response to its request even when several requests finish out of order.
        post(mDataManager.getAttachmentList(ids), new CommonSubscriber<List<AttachmentInfoBean>>(mView) {
            @Override
            public void onNext(List<AttachmentInfoBean> attachmentInfoBeans) {
                super.onNext(attachmentInfoBeans);
                mView.showAttachmentData(type, attachmentInfoBeans);
            }
        });
    }
}
