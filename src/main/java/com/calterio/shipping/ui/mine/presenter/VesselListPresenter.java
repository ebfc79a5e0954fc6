/*
 * Backs the vessel list screen: it pages through vessels, deletes a vessel and loads a dictionary
 * list. Paging shares one page counter across calls. The counter is reset to 1 on refresh and
 * advanced only after a page that contains vessels.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.DictInfoBean;
import com.calterio.shipping.model.bean.VesselInfoBean;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.mine.contract.VesselListContract;
import com.calterio.shipping.widget.rx.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class VesselListPresenter extends RxPresenter<VesselListContract.View>
        implements VesselListContract.Presenter {
    private DataManager mDataManager;
    /**
     * Next 1-based page number passed to queryVesselList, together with the page size.
     */
    private int page = 1;
    /**
     * Fixed number of vessels requested per page.
     */
    private int pageSize = 20;

    @Inject
    VesselListPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void queryVesselList(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        post(mDataManager.queryVesselList(page, pageSize),
                new CommonSubscriber<List<VesselInfoBean>>(mView) {

                    @Override
                    public void onNext(List<VesselInfoBean> data) {
                        super.onNext(data);
                        mView.stopRefreshLayoutAnim();
                        // Example: a refresh returns 20 vessels, which are set and page becomes 2.
                        // A load-more that returns an empty list disables load-more and leaves
                        // page at 2. An empty refresh shows the empty page instead.
                        boolean isEmpty = data == null || data.isEmpty();
                        if (isRefresh && isEmpty) {
                            mView.showEmptyPage();
                        } else {
                            if (isEmpty) {
                                mView.enableLoadMore(false);
                            } else {
                                mView.setVesselList(isRefresh, data);
                                // Incremented only after the list was set, so an empty page does
                                // not skip ahead.
                                page++;
                            }
                        }
                    }
                });
    }

    @Override
    public void deleteVessel(int id) {
        post(mDataManager.deleteVessel(id),
                new CommonSubscriber<Void>(mView) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.successDel();
                    }
                });
    }

    @Override
    public void queryDictList(String dictType) {
        post(false, mDataManager.queryDictList(dictType),
                new CommonSubscriber<List<DictInfoBean>>(mView) {
                    @Override
                    public void onNext(List<DictInfoBean> data) {
                        super.onNext(data);
                        // Unlike the detail presenters, the dictType is not passed back, so the
                        // view receives only the list.
                        mView.setDictListData(data);
                    }
                });
    }
}
