/*
 * Paged crew list with deletion. queryCrewList's isRefresh flag has a same-named counterpart in
 * setCrewList, and the usual refresh, load-more and empty-page hooks apply. delCrew takes an int
 * id and reports through successDel.
 */
package com.calterio.shipping.ui.mine.contract;

import com.calterio.shipping.model.bean.CrewInfoBean;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;

import java.util.List;

public interface CrewListContract {

    interface View extends BaseView {
        void stopRefreshLayoutAnim();

        void enableLoadMore(boolean enable);

        void showEmptyPage();

        void setCrewList(boolean isRefresh, List<CrewInfoBean> crewInfoBeanList);

        void successDel();
    }

    interface Presenter extends BasePresenter<View> {
        void queryCrewList(boolean isRefresh);

        void delCrew(int id);
    }


}
