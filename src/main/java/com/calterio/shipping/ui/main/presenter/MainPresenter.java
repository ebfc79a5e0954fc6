package com.calterio.shipping.ui.main.presenter;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.main.contract.MainContract;
import com.calterio.shipping.util.PreferenceUtils;

import javax.inject.Inject;

/**
 * Presenter for the main screen. It asks the view to prompt for real-name verification while the
 * stored audit status says it is still needed.
 */
public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {

    private DataManager mDataManager;

    @Inject
    MainPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void checkAuditStatus() {
        // Same reading as QuotationPresenter: only a stored 0 means verified, and a missing value
        // counts as 1 (verification needed).
        mView.showAuditDialog(PreferenceUtils.getInt("file_user_info", "user_info_audit_status", 1) != 0);
    }
}
