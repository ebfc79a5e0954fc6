/*
 * Fetching the about-us content returns nothing, so the text reaches the view as a single String
 * through setAboutusData.
 */
package com.calterio.shipping.ui.mine.contract;

import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;

public interface AboutUsContract {

    interface View extends BaseView {
        void setAboutusData(String content);
    }

    interface Presenter extends BasePresenter<View> {

        void getAboutusContent();

    }


}
