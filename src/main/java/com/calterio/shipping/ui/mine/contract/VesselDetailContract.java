/*
 * Read-only vessel view. It loads a vessel by int id, dictionary lists by type and captain lists
 * per position, and delivers them through setDetailData, setDictListData and showCaptainListData.
 * Every method here also appears in VesselContract, which adds upload, permission, add, edit and
 * delete calls.
 */
package com.calterio.shipping.ui.mine.contract;

import com.calterio.shipping.model.bean.CaptainInfoBean;
import com.calterio.shipping.model.bean.DictInfoBean;
import com.calterio.shipping.model.bean.VesselInfoBean;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;

import java.util.List;

public interface VesselDetailContract {

    interface View extends BaseView {
        void setDetailData(VesselInfoBean vesselInfoBean);

        void setDictListData(String dictType, List<DictInfoBean> dictInfoBeanList);

        /**
         * position is echoed with the captain list so results match the position requested.
         */
        void showCaptainListData(int position,List<CaptainInfoBean> captainInfoBeanList);
    }

    interface Presenter extends BasePresenter<View> {
        void getVesselDetail(int vesselId);

        void queryDictList(String dictType);

        //船长信息
        void queryCaptainList(int position);
    }


}
