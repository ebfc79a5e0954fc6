/*
 * Loads the waybill list for one status a page at a time. It keeps the next page number as its
 * only changing state, and after each response it tells the view to show the rows, show an empty
 * page or turn off loading more.
 */
package com.calterio.shipping.ui.waybill.presenter;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.WaybillInfoBean;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.waybill.contract.WaybillListContract;
import com.calterio.shipping.widget.rx.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class WaybillListPresenter extends RxPresenter<WaybillListContract.View>
        implements WaybillListContract.Presenter {

    private DataManager mDataManager;
    /**
     * Next page to request, starting at 1. A refresh resets it, and it advances only after a
     * non-empty page arrives.
     */
    private int page = 1;
    private int pageSize = 20;

    @Inject
    WaybillListPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void queryWaybillList(boolean isRefresh, int status) {
        if (isRefresh)
            page = 1;
        post(mDataManager.queryWaybillList(page, pageSize, status), new CommonSubscriber<List<WaybillInfoBean>>(mView) {
            @Override
            public void onNext(List<WaybillInfoBean> beans) {
                super.onNext(beans);
                mView.stopRefreshLayoutAnim();

                // A null list counts as empty. An empty result on refresh means there is no data
                // at all, while an empty result when loading more means the end was reached, so
                // load-more is switched off and page stays put.
                boolean isEmpty = beans == null || beans.isEmpty();
                if (isRefresh && isEmpty) {
                    mView.showEmptyPage();
                } else if (isEmpty) {
                    mView.enableLoadMore(false);
                } else {
                    mView.setWaybillListData(isRefresh, beans);
                    page++;
                }
            }
        });
    }
}
