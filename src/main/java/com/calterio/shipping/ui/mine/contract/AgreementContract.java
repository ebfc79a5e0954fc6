/*
 * Fetches one agreement chosen by a String type key. getAgreement returns nothing, so the
 * resulting AgreementInfoBean is handed to the view through setAgreementData.
 */
package com.calterio.shipping.ui.mine.contract;

import com.calterio.shipping.model.bean.AgreementInfoBean;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;

public interface AgreementContract {

    interface View extends BaseView {
        void setAgreementData(AgreementInfoBean agreementInfoBean);
    }

    interface Presenter extends BasePresenter<View> {
        void getAgreement(String agreementType);
    }


}
