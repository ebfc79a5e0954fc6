/*
 * Loads port report records one page at a time through DataManager.reportList and passes each
 * answer to the view. A refresh restarts the counter at page 1, and only a non-empty answer moves
 * it on, so each later call without refresh asks for the next page.
 */
package com.calterio.shipping.ui.port.presenter;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.ReportInfoBean;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.port.contract.PortRecordListContract;
import com.calterio.shipping.widget.rx.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the port report records. It pages 20 items at a time with the same rules as the
 * quote records list.
 */
public class PortRecordListPresenter extends RxPresenter<PortRecordListContract.View> implements PortRecordListContract.Presenter {
    private DataManager mDataManager;
    /**
     * The next page to request; an empty answer leaves it unchanged, so the same page is asked for
     * again.
     */
    private int page = 1;
    private int pageSize = 20;

    @Inject
    PortRecordListPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void queryPortRecordList(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }

        post(mDataManager.reportList(page, pageSize), new CommonSubscriber<List<ReportInfoBean>>(mView) {
            @Override
            public void onNext(List<ReportInfoBean> value) {
                super.onNext(value);

                mView.stopRefreshLayoutAnim();

                boolean isEmpty = value == null || value.isEmpty();
                // An empty refresh shows the empty page, and an empty load-more turns load-more
                // off; anything else goes to the view with the isRefresh flag and advances page.
                // For example, after pages 1 and 2 load, page is 3.
                if (isRefresh && isEmpty) {
                    mView.showEmptyPage();
                } else if (isEmpty) {
                    mView.enableLoadMore(false);
                } else {
                    mView.setPortRecordList(isRefresh, value);
                    page++;
                }
            }
        });
    }
}
