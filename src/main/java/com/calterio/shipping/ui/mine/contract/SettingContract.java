/*
 * View and Presenter add no methods of their own, relying entirely on BaseView and BasePresenter.
 */
package com.calterio.shipping.ui.mine.contract;

import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;

public interface SettingContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }


}
