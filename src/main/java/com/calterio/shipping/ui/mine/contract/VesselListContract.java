/*
 * Paged vessel list with deletion. queryVesselList's isRefresh flag has a same-named counterpart
 * in setVesselList, and deleteVessel takes an int id and reports through successDel. A dictionary
 * query by type feeds setDictListData, and the view keeps the usual refresh, load-more and
 * empty-page hooks.
 */
package com.calterio.shipping.ui.mine.contract;

import com.calterio.shipping.model.bean.DictInfoBean;
import com.calterio.shipping.model.bean.VesselInfoBean;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;

import java.util.List;

public interface VesselListContract {

    interface View extends BaseView {
        void stopRefreshLayoutAnim();

        void enableLoadMore(boolean enable);

        void showEmptyPage();

        void setVesselList(boolean isRefresh, List<VesselInfoBean> vesselInfoBeanList);

        void successDel();

        /**
         * Receives only the list, with no dictType echoed as in VesselContract and
         * VesselDetailContract.
         */
        void setDictListData(List<DictInfoBean> dictInfoBeanList);
    }

    interface Presenter extends BasePresenter<View> {
        void queryVesselList(boolean isRefresh);

        void deleteVessel(int id);

        void queryDictList(String dictType);
    }

}
