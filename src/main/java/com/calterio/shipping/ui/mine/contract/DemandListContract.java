/*
 * Paged demand list. queryDemandList takes an isRefresh flag, and setDemandList receives one with
 * each DemandInfoBean batch. The view offers hooks to stop the refresh animation, toggle load-more
 * and show an empty page.
 */
package com.calterio.shipping.ui.mine.contract;

import com.calterio.shipping.model.bean.DemandInfoBean;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;

import java.util.List;

public interface DemandListContract {

    interface View extends BaseView {
        void stopRefreshLayoutAnim();

        void enableLoadMore(boolean enable);

        void showEmptyPage();

        void setDemandList(boolean isRefresh, List<DemandInfoBean> demandInfoBeanList);
    }

    interface Presenter extends BasePresenter<View> {
        void queryDemandList(boolean isRefresh);
    }


}
