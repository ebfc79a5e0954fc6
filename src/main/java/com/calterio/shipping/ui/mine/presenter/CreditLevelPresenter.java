/*
 * Loads credit data for the credit-level screen and hands each result to the view: the user's
 * level, the rule list and a paged list of credit details. Each request goes through post() with a
 * CommonSubscriber bound to mView, and the result callbacks only forward data to mView. Paging
 * state is kept in page across queryDetailList calls, so refresh and load-more calls share one
 * counter.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.CreditDetailInfoBean;
import com.calterio.shipping.model.bean.LevelInfoBean;
import com.calterio.shipping.model.bean.LevelRuleInfoBean;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.mine.contract.CreditLevelContract;
import com.calterio.shipping.widget.rx.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class CreditLevelPresenter extends RxPresenter<CreditLevelContract.View> implements CreditLevelContract.Presenter{

    private DataManager mDataManager;

    /**
     * Next page number to request. It starts at 1, a refresh resets it to 1, and it moves forward
     * only after a non-empty page arrives.
     */
    private int page = 1;

    private int pageSize = 20;

    @Inject
    CreditLevelPresenter(DataManager mDataManager){
        this.mDataManager = mDataManager;
    }

    @Override
    public void getUserLevel() {
        post(mDataManager.getCreditLevel(), new CommonSubscriber<LevelInfoBean>(mView){

            @Override
            public void onNext(LevelInfoBean levelInfoBean) {
                super.onNext(levelInfoBean);
                mView.setLevelInfo(levelInfoBean);
            }
        });
    }

    @Override
    public void getRuleList() {
        post(mDataManager.getCreditRule(), new CommonSubscriber<List<LevelRuleInfoBean>>(mView){

            @Override
            public void onNext(List<LevelRuleInfoBean> levelRuleInfoBeans) {
                super.onNext(levelRuleInfoBeans);
                mView.setRuleListData(levelRuleInfoBeans);
            }
        });
    }

    @Override
    public void queryDetailList(boolean isRefresh) {
        if(isRefresh)
            page = 1;
        // Example: a refresh requests page 1, and if items come back page becomes 2. The next
        // load-more then asks for page 2 with the same size of 20.
        post(mDataManager.queryCreditDetailList(page, pageSize), new CommonSubscriber<List<CreditDetailInfoBean>>(mView){

            @Override
            public void onNext(List<CreditDetailInfoBean> creditDetailInfoBeans) {
                super.onNext(creditDetailInfoBeans);
                mView.stopRefreshLayoutAnim();
                // A null result counts as empty. An empty refresh shows the empty page. An empty
                // load-more means there is no more data, so loading more is switched off and page
                // is left unchanged.
                boolean isNull = creditDetailInfoBeans == null || creditDetailInfoBeans.isEmpty();
                if(isRefresh && isNull){
                    mView.showEmptyPage();
                }else if(isNull){
                    mView.enableLoadMore(false);
                }else{
                    mView.setDetailListData(isRefresh, creditDetailInfoBeans);
                    page++;
                }
            }
        });
    }
}
