/*
 * Pages through the appointment list for a list view that supports refresh and load-more. The page
 * field carries state between calls: a refresh resets it to 1, and it advances only after a
 * non-empty page has been handed to the view. An empty response, or one that never reaches onNext,
 * therefore leaves the next request on the same page.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.AppointmentInfoBean;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.mine.contract.AppointmentListContract;
import com.calterio.shipping.widget.rx.CommonSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AppointmentListPresenter extends RxPresenter<AppointmentListContract.View> implements AppointmentListContract.Presenter {

    private DataManager mDataManager;

    /**
     * page is 1-based and grows by one per delivered page, while pageSize stays at 20.
     */
    private int page = 1, pageSize = 20;

    @Inject
    AppointmentListPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void queryAppointmentList(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", pageSize);
        post(mDataManager.queryAppointmentList(params), new CommonSubscriber<List<AppointmentInfoBean>>(mView) {

            @Override
            public void onNext(List<AppointmentInfoBean> appointmentInfoBeans) {
                super.onNext(appointmentInfoBeans);
                mView.stopRefreshLayoutAnim();

                boolean isEmpty = appointmentInfoBeans == null || appointmentInfoBeans.isEmpty();

                // An empty first page shows the empty state. An empty later page, for example page
                // 3 after two full pages, only turns load-more off and keeps the rows already
                // loaded.
                if (isRefresh && isEmpty) {
                    mView.showEmptyPage();
                    return;
                }

                if (isEmpty) {
                    mView.enableLoadMore(false);
                    return;
                }

                mView.setAppointmentList(isRefresh, appointmentInfoBeans);
                page++;
            }
        });

    }
}
