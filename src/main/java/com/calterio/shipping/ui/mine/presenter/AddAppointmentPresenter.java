/*
 * Sends a new appointment to the server and loads the vessel choices for the appointment form,
 * reporting each result back to the view. Both requests go through the inherited post helper with
 * a CommonSubscriber bound to the view. Submission signals success on completion, while the vessel
 * list is delivered in onNext.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.AppointmentInfoBean;
import com.calterio.shipping.model.bean.VesselInfoBean;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.mine.contract.AddAppointmentContract;
import com.calterio.shipping.util.ObjectUtil;
import com.calterio.shipping.widget.rx.CommonSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AddAppointmentPresenter extends RxPresenter<AddAppointmentContract.View> implements AddAppointmentContract.Presenter {

    private DataManager mDataManager;

    @Inject
    AddAppointmentPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void submit(AppointmentInfoBean info) {
        // The map starts empty so that if objectToMap throws, the exception is swallowed and the
        // request is still posted with no fields.
        Map<String, Object> params = new HashMap<>();
        try {
            params = ObjectUtil.objectToMap(info);
        } catch (Exception ignored) {

        }
        post(mDataManager.addAppointmentInfo(params), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successSubmit();
            }
        });
    }

    @Override
    public void queryVesselList() {
        // Requests page 1 with a page size of 100. No later page is ever requested here.
        post(mDataManager.queryVesselList(1, 100), new CommonSubscriber<List<VesselInfoBean>>(mView) {
            @Override
            public void onNext(List<VesselInfoBean> vesselInfoBeans) {
                super.onNext(vesselInfoBeans);
                mView.setVesselListData(vesselInfoBeans);
            }
        });
    }
}
