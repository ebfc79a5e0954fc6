/*
 * MVP contract for the inquiry and quotation screen. The presenter queries paged inquiry lists and
 * the port and vessel-type dropdown data, submits quote replies and checks audit status. The view
 * receives each result through a matching setter, or through successSubmitQuote after a
 * submission. stopRefreshLayoutAnim, showEmptyPage and enableLoadMore let the presenter drive the
 * paging UI, in the same way as on the quote-record screen.
 */
package com.calterio.shipping.ui.quotation.contract;

import com.calterio.shipping.model.bean.DictInfoBean;
import com.calterio.shipping.model.bean.InquiryInfoBean;
import com.calterio.shipping.model.bean.PortInfoBean;
import com.calterio.shipping.model.vo.InquiryQueryVO;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;

import java.util.List;

public interface QuotationContract {


    interface View extends BaseView {

        void stopRefreshLayoutAnim();

        void showEmptyPage();

        void enableLoadMore(boolean isEnable);

        /**
         * 填充询价单列表数据
         *
         * @param isRefresh
         * @param inquiryList
         */
        void setInquiryListData(boolean isRefresh, List<InquiryInfoBean> inquiryList);

        /**
         * 填充港口(下拉)列表数据
         *
         * @param portList
         */
        void setPortListData(List<PortInfoBean> portList);

        /**
         * 填充船舶类型(下拉)列表数据
         *
         * @param vesselTypeList
         */
        void setVesselTypeData(List<DictInfoBean> vesselTypeList);

        /**
         * 成功提交报价反馈
         */
        void successSubmitQuote();

    }

    /**
     * The query and submit methods return nothing; their results reach the view through View
     * callbacks. isRefresh is passed back to setInquiryListData so the view can replace or append
     * rows.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 查询询价单列表
         *
         * @param request
         * @param isRefresh
         */
        void queryInquiryList(InquiryQueryVO request, boolean isRefresh);

        /**
         * 查询港口下拉列表
         */
        void queryPortList();

        /**
         * 查询船舶类型下拉列表
         */
        void queryVesselTypeList();

        /**
         * 报价反馈提交
         *
         * @param inquiryId 询价信息ID
         * @param price     报价
         * @param volume    可运量
         */
        void submitQuoteInfo(int inquiryId, double price, double volume);

        /**
         * Unlike the other presenter methods, this one returns its answer directly, so the caller
         * can branch on it at once.
         */
        boolean checkAuditStatus();

    }

}
