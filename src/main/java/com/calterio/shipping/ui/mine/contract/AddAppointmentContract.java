/*
 * Pairs a view and presenter for making an appointment. The presenter loads a vessel list and
 * submits an AppointmentInfoBean, and both calls return void. Vessel lists come back through
 * setVesselListData, and completion is signalled by successSubmit.
 */
package com.calterio.shipping.ui.mine.contract;

import com.calterio.shipping.model.bean.AppointmentInfoBean;
import com.calterio.shipping.model.bean.VesselInfoBean;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;

import java.util.List;

public interface AddAppointmentContract {

    interface View extends BaseView {
        void setVesselListData(List<VesselInfoBean> vesselInfoBeanList);

        void successSubmit();
    }

    interface Presenter extends BasePresenter<View> {
        void queryVesselList();

        void submit(AppointmentInfoBean appointmentInfoBean);
    }


}
