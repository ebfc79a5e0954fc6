/*
 * Drives the notice screen in two ways: it loads the notice categories, and it pages through the
 * notices of one category. One page counter is shared across calls and sent as pageNum, and it
 * advances only after a non-empty page arrives. Calling with a new categoryId without isRefresh
 * keeps the counter from the previous category, so a refresh should start each category.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.NoticeInfoBean;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.mine.contract.NoticeContract;
import com.calterio.shipping.widget.rx.CommonSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class NoticePresenter extends RxPresenter<NoticeContract.View>
        implements NoticeContract.Presenter {
    private DataManager mDataManager;
    /**
     * Next 1-based page to request; it is reset to 1 on refresh and incremented after each
     * non-empty result.
     */
    private int page = 1;
    /**
     * Fixed page size sent with every notice request.
     */
    private int pageSize = 20;

    @Inject
    NoticePresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }


    @Override
    public void queryCategoryList() {
        // The result is handed to the view as category data; an empty one shows the empty page.
        post(mDataManager.queryNoticeList(),
                new CommonSubscriber<List<NoticeInfoBean>>(mView) {
                    @Override
                    public void onNext(List<NoticeInfoBean> data) {
                        super.onNext(data);
                        mView.stopRefreshLayoutAnim();
                        // A null list and an empty list both count as no data and lead to the
                        // empty page.
                        if (data == null || data.isEmpty()) {
                            mView.showEmptyPage();
                        } else {
                            mView.showCategoryListData(data);
                        }
                    }
                });
    }

    @Override
    public void queryNoticeList(final boolean isRefresh, int categoryId) {
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", pageSize);
        map.put("categoryId", categoryId);
        post(mDataManager.queryNoticeByCategory(map),
                new CommonSubscriber<List<NoticeInfoBean>>(mView) {

                    @Override
                    public void onNext(List<NoticeInfoBean> data) {
                        super.onNext(data);
                        // Stops the refresh animation before any branch, so it ends whether data
                        // arrived or not.
                        mView.stopRefreshLayoutAnim();
                        // Example: a refresh returns 20 items, which are shown, and page becomes
                        // 2. A following load-more returns none, so load-more is disabled and page
                        // stays 2. A later refresh that returns none shows the empty page.
                        boolean isEmpty = data == null || data.isEmpty();
                        if (isRefresh && isEmpty) {
                            mView.showEmptyPage();
                        } else {
                            if (isEmpty) {
                                mView.enableLoadMore(false);
                            } else {
                                mView.showNoticeListData(isRefresh, data);
                                // Advanced only after data was shown, so an empty response leaves
                                // the page unchanged for the next attempt.
                                page++;
                            }
                        }
                    }
                });
    }
}
