/*
 * Backs the demand-entry form. It submits a demand built from a DemandInfoBean and loads the four
 * lookup lists the form needs: ports, vessels, vessel types and vessel models. Every request goes
 * through the inherited post helper with a CommonSubscriber bound to the view, and each query
 * writes its result to its own view setter. The calls therefore do not depend on each other and
 * can run in any order. The vessel type and vessel model lists both come from queryDictList and
 * differ only in the key passed.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.DemandInfoBean;
import com.calterio.shipping.model.bean.DictInfoBean;
import com.calterio.shipping.model.bean.PortInfoBean;
import com.calterio.shipping.model.bean.VesselInfoBean;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.mine.contract.AddDemandContract;
import com.calterio.shipping.util.ObjectUtil;
import com.calterio.shipping.widget.rx.CommonSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AddDemandPresenter extends RxPresenter<AddDemandContract.View> implements AddDemandContract.Presenter {

    /**
     * These are dictionary keys for queryDictList. VESSEL_TYPE_KEY feeds setVesselTypeData, and
     * VESSEL_CATEGORY_KEY feeds setVesselModelData.
     */
    private final String VESSEL_TYPE_KEY = "tms_vessel_type";
    private final String VESSEL_CATEGORY_KEY = "tms_vessel_category";
    private DataManager mDataManager;

    @Inject
    AddDemandPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void submitAddDemand(DemandInfoBean demandInfo) {
        // The map is left empty if objectToMap throws; the exception is ignored and addDemand is
        // still posted.
        Map<String, Object> params = new HashMap<>();
        try {
            params = ObjectUtil.objectToMap(demandInfo);
        } catch (Exception ignored) {
        }
        // The Integer result is not read. Only completion triggers successSubmit.
        post(mDataManager.addDemand(params), new CommonSubscriber<Integer>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successSubmit();
            }
        });
    }

    @Override
    public void queryPortList() {
        post(mDataManager.queryPortList(), new CommonSubscriber<List<PortInfoBean>>(mView) {
            @Override
            public void onNext(List<PortInfoBean> portInfoBeans) {
                super.onNext(portInfoBeans);
                mView.setPortListData(portInfoBeans);
            }
        });
    }

    @Override
    public void queryVesselList() {
        // Asks for page 1 with 100 items, and no later page is requested.
        post(mDataManager.queryVesselList(1, 100), new CommonSubscriber<List<VesselInfoBean>>(mView) {
            @Override
            public void onNext(List<VesselInfoBean> vesselInfoBeans) {
                super.onNext(vesselInfoBeans);
                mView.setVesselListData(vesselInfoBeans);
            }
        });
    }

    @Override
    public void queryVesselTypeList() {
        post(mDataManager.queryDictList(VESSEL_TYPE_KEY), new CommonSubscriber<List<DictInfoBean>>(mView) {
            @Override
            public void onNext(List<DictInfoBean> dictInfoBeans) {
                super.onNext(dictInfoBeans);
                mView.setVesselTypeData(dictInfoBeans);
            }
        });
    }

    @Override
    public void queryVesselModelList() {
        post(mDataManager.queryDictList(VESSEL_CATEGORY_KEY), new CommonSubscriber<List<DictInfoBean>>(mView) {
            @Override
            public void onNext(List<DictInfoBean> dictInfoBeans) {
                super.onNext(dictInfoBeans);
                mView.setVesselModelData(dictInfoBeans);
            }
        });
    }
}
