/*
 * MVP contract for the quote-record list. The presenter's queryQuoteList is called with isRefresh
 * true on refresh and false on load-more. The view replies through setQuoteList with the same
 * flag, through showEmptyPage, or through the refresh-control methods.
 */
package com.calterio.shipping.ui.quotation.contract;

import com.calterio.shipping.model.bean.QuoteInfoBean;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;

import java.util.List;

public interface QuoteRecordContract {


    interface View extends BaseView {

        void stopRefreshLayoutAnim();

        void showEmptyPage();

        void enableLoadMore(boolean isEnable);

        /**
         * 填充报价列表数据
         *
         * @param isRefresh
         * @param quoteList
         */
        void setQuoteList(boolean isRefresh, List<QuoteInfoBean> quoteList);

    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 查询报价列表
         *
         * @param isRefresh
         */
        void queryQuoteList(boolean isRefresh);


    }

}
