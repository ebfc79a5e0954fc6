/*
 * Defines the calls between the port record list screen and its presenter.
 */
package com.calterio.shipping.ui.port.contract;

import com.calterio.shipping.model.bean.ReportInfoBean;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;

import java.util.List;

public interface PortRecordListContract {

    interface View extends BaseView {

        /**
         * 停止刷新动画
         */
        void stopRefreshLayoutAnim();

        /**
         * 显示空页面
         */
        void showEmptyPage();

        /**
         * 启用加载更多
         */
        void enableLoadMore(boolean enable);

        /**
         * 报港记录
         */
        void setPortRecordList(boolean isRefresh,List<ReportInfoBean> list);
    }

    /**
     * The activity passes true on first load and on pull-to-refresh, and false on load-more;
     * setPortRecordList receives the same flag to decide between replacing and appending.
     */
    interface Presenter extends BasePresenter<PortRecordListContract.View> {

        /**
         * 报港记录
         */
        void queryPortRecordList(boolean isRefresh);

    }
}
