/*
 * Holds the DataManager for the settings screen and adds no methods of its own beyond those
 * inherited from RxPresenter.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.mine.contract.SettingContract;

import javax.inject.Inject;

public class SettingPresenter extends RxPresenter<SettingContract.View>
        implements SettingContract.Presenter {
    private DataManager mDataManager;

    @Inject
    SettingPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }
}
