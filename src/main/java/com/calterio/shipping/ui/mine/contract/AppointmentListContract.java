/*
 * Paged appointment list. queryAppointmentList takes an isRefresh flag, and setAppointmentList
 * receives a flag of the same name with each batch. The view also has hooks to stop the refresh
 * animation, toggle load-more and show an empty page.
 */
package com.calterio.shipping.ui.mine.contract;

import com.calterio.shipping.model.bean.AppointmentInfoBean;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;

import java.util.List;

public interface AppointmentListContract {

    interface View extends BaseView {
        void stopRefreshLayoutAnim();

        void enableLoadMore(boolean enable);

        void showEmptyPage();

        void setAppointmentList(boolean isRefresh, List<AppointmentInfoBean> appointmentInfoBeanList);
    }

    interface Presenter extends BasePresenter<View> {
        void queryAppointmentList(boolean isRefresh);
    }


}
