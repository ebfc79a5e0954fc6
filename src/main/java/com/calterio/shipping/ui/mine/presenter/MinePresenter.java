/*
 * Backs the "mine" screen with two tasks. It answers an audit-status check from stored
 * preferences, and it fetches the notice list through DataManager and forwards the list unchanged
 * to the view.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.NoticeInfoBean;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.mine.contract.MineContract;
import com.calterio.shipping.util.PreferenceUtils;
import com.calterio.shipping.widget.rx.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class MinePresenter extends RxPresenter<MineContract.View>
        implements MineContract.Presenter {
    private DataManager mDataManager;

    @Inject
    MinePresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public boolean checkAuditStatus() {
        // Reads an int preference, and the default of 1 applies when the key is missing. The
        // method therefore returns false until a value of 0 has been stored under that key.
        return PreferenceUtils.getInt("file_user_info", "user_info_audit_status", 1) == 0;
    }

    @Override
    public void queryNoticeList() {
        post(false, mDataManager.queryNoticeList(),
                new CommonSubscriber<List<NoticeInfoBean>>(mView) {
                    @Override
                    public void onNext(List<NoticeInfoBean> data) {
                        super.onNext(data);
                        // Passes the list on as received, including a null or empty list, because
                        // this presenter does no empty-page handling of its own.
                        mView.showNoticeListData(data);
                    }
                });
    }

}
