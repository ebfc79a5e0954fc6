/*
 * Passes the attachment id string straight to DataManager.getAttachmentList and forwards the
 * returned list to the view's showAttachmentData. The request uses the inherited post helper with
 * a CommonSubscriber bound to the view.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.AttachmentInfoBean;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.mine.contract.AttachmentViewContract;
import com.calterio.shipping.widget.rx.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter that loads the attachment list for the given attachment ids.
 */
public class AttachmentViewPresenter extends RxPresenter<AttachmentViewContract.View> implements AttachmentViewContract.Presenter {

    private DataManager mDataManager;

    @Inject
    AttachmentViewPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void getAttachmentData(String attachmentIds) {
        // The id string is sent as given; this presenter does no splitting or checking of it.
        post(mDataManager.getAttachmentList(attachmentIds), new CommonSubscriber<List<AttachmentInfoBean>>(mView) {
            @Override
            public void onNext(List<AttachmentInfoBean> attachmentInfoBeans) {
                super.onNext(attachmentInfoBeans);
                // The list is passed on as received, with no null or empty check here.
                mView.showAttachmentData(attachmentInfoBeans);
            }
        });
    }
}
