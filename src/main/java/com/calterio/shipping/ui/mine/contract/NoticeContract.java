/*
 * Notice screen with categories. queryCategoryList pairs with showCategoryListData, which also
 * takes NoticeInfoBean items. queryNoticeList pages notices for an int categoryId with an
 * isRefresh flag, and showNoticeListData receives a flag of the same name back.
 */
package com.calterio.shipping.ui.mine.contract;

import com.calterio.shipping.model.bean.NoticeInfoBean;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;

import java.util.List;

public interface NoticeContract {

    interface View extends BaseView {
        void stopRefreshLayoutAnim();

        void enableLoadMore(boolean enable);

        void showEmptyPage();

        void showNoticeListData(boolean isRefresh, List<NoticeInfoBean> noticeInfoBeanList);

        void showCategoryListData(List<NoticeInfoBean> noticeInfoBeanList);
    }

    interface Presenter extends BasePresenter<View> {
        void queryNoticeList(boolean isRefresh,int categoryId);

        void queryCategoryList();

    }


}
