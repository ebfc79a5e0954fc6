/*
 * Declares the screen-and-presenter pair for a paged waybill list filtered by status: the View
 * receives page data and controls refresh animation, load-more and the empty page.
 */
package com.calterio.shipping.ui.waybill.contract;

import com.calterio.shipping.model.bean.WaybillInfoBean;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;

import java.util.List;

public interface WaybillListContract {

    interface View extends BaseView {
        /**
         * isRefresh tells whether the data belongs to a refresh or to an added page, and it
         * mirrors the flag passed to queryWaybillList.
         */
        void setWaybillListData(boolean isRefresh, List<WaybillInfoBean> data);

        void stopRefreshLayoutAnim();

        void enableLoadMore(boolean enable);

        void showEmptyPage();
    }

    interface Presenter extends BasePresenter<View> {
        void queryWaybillList(boolean isRefresh, int status);
    }
}
