/*
 * Loads an agreement selected by a code string through DataManager and passes the whole
 * AgreementInfoBean to the view. The request runs through the inherited post helper with a
 * CommonSubscriber bound to the view.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.AgreementInfoBean;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.mine.contract.AgreementContract;
import com.calterio.shipping.widget.rx.CommonSubscriber;

import javax.inject.Inject;

public class AgreementPresenter extends RxPresenter<AgreementContract.View> implements AgreementContract.Presenter {

    private DataManager mDataManager;

    @Inject
    AgreementPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void getAgreement(String code) {
        // The code is forwarded unchanged; the caller decides which agreement it selects.
        post(mDataManager.getAgreementInfo(code), new CommonSubscriber<AgreementInfoBean>(mView) {
            @Override
            public void onNext(AgreementInfoBean agreementInfoBean) {
                super.onNext(agreementInfoBean);
                mView.setAgreementData(agreementInfoBean);
            }
        });
    }
}
