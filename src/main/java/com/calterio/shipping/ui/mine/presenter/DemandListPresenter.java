/*
 * Loads the demand list page by page for the view. page persists between calls: a refresh resets
 * it to 1, each request uses page with a fixed size of 20, and only a non-empty result advances
 * it.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.DemandInfoBean;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.mine.contract.DemandListContract;
import com.calterio.shipping.widget.rx.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class DemandListPresenter extends RxPresenter<DemandListContract.View> implements DemandListContract.Presenter{

    private DataManager mDataManager;

    private int page = 1;

    private int pageSize = 20;

    @Inject
    DemandListPresenter(DataManager mDataManager){
        this.mDataManager = mDataManager;
    }

    @Override
    public void queryDemandList(boolean isRefresh) {
        if(isRefresh){
            page = 1;
        }
        post(mDataManager.queryDemandList(page, pageSize), new CommonSubscriber<List<DemandInfoBean>>(mView){

            @Override
            public void onNext(List<DemandInfoBean> demandInfoBeans) {
                super.onNext(demandInfoBeans);
                mView.stopRefreshLayoutAnim();
                // Example: after pages 1 and 2 load, page is 3. If page 3 comes back empty, the
                // view disables load-more and page stays at 3. An empty result on a refresh shows
                // the empty page instead.
                boolean isNull = demandInfoBeans == null || demandInfoBeans.isEmpty();
                if(isRefresh && isNull){
                    mView.showEmptyPage();
                }else if(isNull){
                    mView.enableLoadMore(false);
                }else{
                    mView.setDemandList(isRefresh, demandInfoBeans);
                    page++;
                }
            }
        });
    }
}
