/*
 * Drives the quotation screen. It builds request maps for a paged, filterable inquiry list, loads
 * the vessel-type dictionary and the port list used as filters, submits a price and quantity quote
 * for one inquiry, and reads the stored audit status. Each request goes through post with a
 * CommonSubscriber bound to the view, and the overridden callbacks push results back to the view.
 * The page counter is shared across list calls: a refresh resets it to 1 and only a non-empty
 * result advances it, so load-more calls depend on a refresh having run first.
 */
package com.calterio.shipping.ui.quotation.presenter;

import android.text.TextUtils;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.DictInfoBean;
import com.calterio.shipping.model.bean.InquiryInfoBean;
import com.calterio.shipping.model.bean.PortInfoBean;
import com.calterio.shipping.model.vo.InquiryQueryVO;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.quotation.contract.QuotationContract;
import com.calterio.shipping.util.PreferenceUtils;
import com.calterio.shipping.widget.rx.CommonSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class QuotationPresenter extends RxPresenter<QuotationContract.View> implements QuotationContract.Presenter {
    private DataManager mDataManager;
    /**
     * The next page to request, counted from 1, with pageSize rows per page.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * The dictionary key passed to queryDictList to fetch the vessel-type options.
     */
    private final String VESSEL_TYPE_KEY = "tms_vessel_type";

    @Inject
    QuotationPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void queryInquiryList(InquiryQueryVO inquiryVO, boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageNum", page);
        paramMap.put("pageSize", pageSize);

        // Filters are sent only when set. vesselType is held as text but sent as an int, so it
        // must be numeric text or Integer.parseInt throws.
        if (!TextUtils.isEmpty(inquiryVO.getVesselType())) {
            paramMap.put("vesselType", Integer.parseInt(inquiryVO.getVesselType()));
        }
        // A port id of 0 or below means no port was chosen, so it is left out of the request.
        if (inquiryVO.getDeparturePortId() > 0) {
            paramMap.put("departurePortId", inquiryVO.getDeparturePortId());
        }
        if (inquiryVO.getDestinationPortId() > 0) {
            paramMap.put("destinationPortId", inquiryVO.getDestinationPortId());
        }
        // isAsc is sent only together with a sort column.
        if (!TextUtils.isEmpty(inquiryVO.getOrderByColumn())) {
            paramMap.put("orderByColumn", inquiryVO.getOrderByColumn());
            paramMap.put("isAsc", inquiryVO.getIsAsc());
        }

        post(mDataManager.queryInquiryList(paramMap), new CommonSubscriber<List<InquiryInfoBean>>(mView) {
            @Override
            public void onNext(List<InquiryInfoBean> value) {
                super.onNext(value);
                mView.stopRefreshLayoutAnim();

                // Null and empty are treated alike. Example: a refresh returns 20 rows and page
                // goes from 1 to 2. The next load-more asks for page 2; if that comes back empty,
                // load-more is switched off and page stays 2.
                boolean isEmpty = value == null || value.isEmpty();
                if (isRefresh && isEmpty) {
                    mView.showEmptyPage();
                } else if (isEmpty) {
                    mView.enableLoadMore(false);
                } else {
                    mView.setInquiryListData(isRefresh,value);
                    page++;
                }
            }
        });
    }

    @Override
    public void queryVesselTypeList() {
        post(mDataManager.queryDictList(VESSEL_TYPE_KEY), new CommonSubscriber<List<DictInfoBean>>(mView) {
            @Override
            public void onNext(List<DictInfoBean> value) {
                super.onNext(value);
                mView.setVesselTypeData(value);
            }
        });
    }

    @Override
    public void queryPortList() {
        post(mDataManager.queryQuotePortList(), new CommonSubscriber<List<PortInfoBean>>(mView) {
            @Override
            public void onNext(List<PortInfoBean> value) {
                super.onNext(value);
                mView.setPortListData(value);
            }
        });
    }

    @Override
    public void submitQuoteInfo(int inquiryId, double price, double quantity) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("inquiryId", inquiryId);
        paramMap.put("price", price);
        paramMap.put("quantity", quantity);

        // The response type is Void, so success is taken from onComplete rather than from any
        // item.
        post(mDataManager.submitQuoteInfo(paramMap), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successSubmitQuote();
            }
        });
    }

    @Override
    public boolean checkAuditStatus() {
        // True while real-name verification is still needed. Only a stored 0 (verified) returns
        // false; a missing value defaults to 1 and counts as not verified.
        return PreferenceUtils.getInt("file_user_info", "user_info_audit_status", 1) != 0;
    }
}
