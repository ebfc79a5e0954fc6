/*
 * Bank card list screen with refresh and load-more view hooks. Unlike the other list contracts
 * here, queryBankList takes no isRefresh flag and setBankList receives none. setDefault takes an
 * int id, and successSetDefault is its completion callback.
 */
package com.calterio.shipping.ui.mine.contract;

import com.calterio.shipping.model.bean.BankInfoBean;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;

import java.util.List;

public interface BankListContract {

    interface View extends BaseView {

        void stopRefreshLayoutAnim();

        void enableLoadMore(boolean enable);

        void showEmptyPage();

        void setBankList(List<BankInfoBean> bankInfoBeanList);

        void successSetDefault();
    }

    interface Presenter extends BasePresenter<View> {

        void setDefault(int bankId);

        void queryBankList();
    }


}
