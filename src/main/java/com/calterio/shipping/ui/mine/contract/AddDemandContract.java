/*
 * Backs a demand form. Ports, vessels, vessel models and vessel types are each loaded by their own
 * no-argument query, and each has a matching view setter. A filled DemandInfoBean is sent with
 * submitAddDemand, and the view hears of success through successSubmit.
 */
package com.calterio.shipping.ui.mine.contract;

import com.calterio.shipping.model.bean.DemandInfoBean;
import com.calterio.shipping.model.bean.DictInfoBean;
import com.calterio.shipping.model.bean.PortInfoBean;
import com.calterio.shipping.model.bean.VesselInfoBean;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;

import java.util.List;

public interface AddDemandContract {

    interface View extends BaseView {
        void setPortListData(List<PortInfoBean> portInfoBeanList);

        void setVesselListData(List<VesselInfoBean> vesselInfoBeanList);

        void successSubmit();

        /**
         * Vessel type and vessel model lists share the DictInfoBean element type, so the view
         * tells them apart only by which setter is called, not by the data.
         */
        void setVesselTypeData(List<DictInfoBean> dictInfoBeanList);

        void setVesselModelData(List<DictInfoBean> dictInfoBeanList);
    }

    interface Presenter extends BasePresenter<View> {
        void queryPortList();

        void queryVesselList();

        void submitAddDemand(DemandInfoBean demandInfoBean);

        void queryVesselModelList();

        void queryVesselTypeList();
    }


}
