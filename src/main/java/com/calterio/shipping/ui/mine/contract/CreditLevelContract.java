/*
 * Credit level screen drawing on three sources: getUserLevel for a single LevelInfoBean,
 * getRuleList for rule entries, and queryDetailList for the paged detail list. Only
 * queryDetailList carries an isRefresh flag. Every presenter call returns void, so the view is fed
 * through setLevelInfo, setRuleListData and setDetailListData.
 */
package com.calterio.shipping.ui.mine.contract;

import com.calterio.shipping.model.bean.CreditDetailInfoBean;
import com.calterio.shipping.model.bean.LevelInfoBean;
import com.calterio.shipping.model.bean.LevelRuleInfoBean;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;

import java.util.List;

public interface CreditLevelContract {

    interface View extends BaseView {
        void stopRefreshLayoutAnim();

        void enableLoadMore(boolean enable);

        void showEmptyPage();

        void setLevelInfo(LevelInfoBean levelInfoBean);

        void setDetailListData(boolean isRefresh, List<CreditDetailInfoBean> creditDetailInfoBeanList);

        void setRuleListData(List<LevelRuleInfoBean> levelRuleInfoBeanList);
    }

    interface Presenter extends BasePresenter<View> {
        void queryDetailList(boolean isRefresh);

        void getRuleList();

        void getUserLevel();
    }


}
