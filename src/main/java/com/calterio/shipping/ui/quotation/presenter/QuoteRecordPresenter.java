/*
 * Loads the user's quote records page by page and pushes them to the view. A refresh restarts at
 * page 1 and an empty refresh shows the empty page. An empty later page turns off load-more, and
 * only a non-empty page advances the shared page counter, so repeated load-more calls walk forward
 * one page at a time.
 */
package com.calterio.shipping.ui.quotation.presenter;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.QuoteInfoBean;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.quotation.contract.QuoteRecordContract;
import com.calterio.shipping.widget.rx.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class QuoteRecordPresenter extends RxPresenter<QuoteRecordContract.View> implements QuoteRecordContract.Presenter {
    private DataManager mDataManager;
    private int page = 1;
    private int pageSize = 20;

    @Inject
    QuoteRecordPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void queryQuoteList(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }

        // Page and size are passed as plain arguments rather than in a parameter map.
        post(mDataManager.queryQuoteList(page,pageSize), new CommonSubscriber<List<QuoteInfoBean>>(mView) {
            @Override
            public void onNext(List<QuoteInfoBean> value) {
                super.onNext(value);

                mView.stopRefreshLayoutAnim();

                // A null result counts as empty, the same as an empty list.
                boolean isEmpty = value == null || value.isEmpty();
                if (isRefresh && isEmpty) {
                    mView.showEmptyPage();
                } else if (isEmpty) {
                    mView.enableLoadMore(false);
                } else {
                    mView.setQuoteList(isRefresh,value);
                    page++;
                }
            }
        });
    }
}
