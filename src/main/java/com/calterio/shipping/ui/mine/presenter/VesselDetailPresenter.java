/*
 * Loads the data for the vessel detail view: the vessel itself, captain lists and dictionary
 * lists. Each one is fetched through DataManager and passed to a matching view setter when it
 * arrives. No method depends on another having run first.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.CaptainInfoBean;
import com.calterio.shipping.model.bean.DictInfoBean;
import com.calterio.shipping.model.bean.VesselInfoBean;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.mine.contract.VesselDetailContract;
import com.calterio.shipping.widget.rx.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class VesselDetailPresenter extends RxPresenter<VesselDetailContract.View>
        implements VesselDetailContract.Presenter {
    private DataManager mDataManager;

    @Inject
    VesselDetailPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void getVesselDetail(int vesselId) {
        // Hands the whole vessel bean to the view, with no null or empty check here.
        post(mDataManager.getVesselDetail(vesselId),
                new CommonSubscriber<VesselInfoBean>(mView) {

                    @Override
                    public void onNext(VesselInfoBean data) {
                        super.onNext(data);
                        mView.setDetailData(data);
                    }
                });
    }

    @Override
    public void queryCaptainList(int position) {
        post(false, mDataManager.queryCaptainList(position),
                new CommonSubscriber<List<CaptainInfoBean>>(mView) {
                    @Override
                    public void onNext(List<CaptainInfoBean> data) {
                        super.onNext(data);
                        mView.showCaptainListData(position, data);
                    }
                });
    }

    @Override
    public void queryDictList(String dictType) {
        post(mDataManager.queryDictList(dictType),
                new CommonSubscriber<List<DictInfoBean>>(mView) {
                    @Override
                    public void onNext(List<DictInfoBean> data) {
                        super.onNext(data);
                        mView.setDictListData(dictType, data);
                    }
                });
    }
}
