/*
 * queryNoticeList returns nothing, and showNoticeListData takes the notice list. checkAuditStatus
 * is the one presenter method in this contract that hands back a value directly, a boolean.
 */
package com.calterio.shipping.ui.mine.contract;

import com.calterio.shipping.model.bean.NoticeInfoBean;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;

import java.util.List;

public interface MineContract {

    interface View extends BaseView {
        void showNoticeListData(List<NoticeInfoBean> noticeInfoBeanList);
    }

    interface Presenter extends BasePresenter<View> {
        void queryNoticeList();

        boolean checkAuditStatus();
    }


}
