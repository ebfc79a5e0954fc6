/*
 * Loads the crew list one page at a time for the view and deletes crew entries. queryCrewList
 * shares the page counter across calls: a refresh starts again at page 1, and each non-empty page
 * moves it forward by one.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.CrewInfoBean;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.mine.contract.CrewListContract;
import com.calterio.shipping.widget.rx.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class CrewListPresenter extends RxPresenter<CrewListContract.View> implements CrewListContract.Presenter{

    private DataManager mDataManager;

    private int page = 1;
    private int pageSize = 20;

    @Inject
    CrewListPresenter(DataManager mDataManager){
        this.mDataManager = mDataManager;
    }

    @Override
    public void queryCrewList(boolean isRefresh) {
        if(isRefresh){
            page = 1;
        }
        post(mDataManager.queryCrewList(page, pageSize), new CommonSubscriber<List<CrewInfoBean>>(mView){

            @Override
            public void onNext(List<CrewInfoBean> crewInfoBeanList) {
                super.onNext(crewInfoBeanList);
                mView.stopRefreshLayoutAnim();
                // A null result counts as empty. On a refresh an empty result shows the empty
                // page. On a load-more it switches loading more off and keeps page as it is.
                boolean isNull = crewInfoBeanList == null || crewInfoBeanList.isEmpty();
                if(isRefresh && isNull){
                    mView.showEmptyPage();
                }else if(isNull){
                    mView.enableLoadMore(false);
                }else{
                    mView.setCrewList(isRefresh, crewInfoBeanList);
                    page++;
                }
            }
        });
    }

    @Override
    public void delCrew(int id) {
        // The delete stream carries Void, and RxJava 2 does not emit null items, so completion is
        // the only success signal. The view is therefore told in onComplete.
        post(mDataManager.deleteCrewInfo(id), new CommonSubscriber<Void>(mView){

            @Override
            public void onComplete() {
                super.onComplete();
                mView.successDel();
            }
        });
    }
}
