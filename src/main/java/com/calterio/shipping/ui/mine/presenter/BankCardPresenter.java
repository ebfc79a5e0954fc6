/*
 * Serves the bank card detail and edit screen. It loads one card by id, adds a new card, or
 * updates an existing one, each through the inherited post helper with a CommonSubscriber bound to
 * the view. Add and edit copy the same five fields from the BankInfoBean into a request map by
 * hand, and edit differs only in also sending the card id. Add and edit report success only on
 * completion, through separate view callbacks.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.BankInfoBean;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.mine.contract.BankCardContract;
import com.calterio.shipping.widget.rx.CommonSubscriber;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class BankCardPresenter extends RxPresenter<BankCardContract.View> implements BankCardContract.Presenter {

    private DataManager mDataManager;

    @Inject
    BankCardPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void getDetail(long bankId) {
        // The card is looked up by the long id passed in as bankId.
        post(mDataManager.getBankDetail(bankId), new CommonSubscriber<BankInfoBean>(mView) {
            @Override
            public void onNext(BankInfoBean bankInfoBean) {
                super.onNext(bankInfoBean);
                mView.showDetail(bankInfoBean);
            }
        });
    }

    @Override
    public void addBankCard(BankInfoBean info) {
        // The keys here are the request field names sent to addBankInfo. A null getter value is
        // still put into the map, since HashMap accepts null values.
        Map<String, Object> params = new HashMap<>();
        params.put("accountNo", info.getAccountNo());
        params.put("accountName", info.getAccountName());
        params.put("bankName", info.getBankName());
        params.put("subBranch", info.getSubBranch());
        params.put("remark", info.getRemark());
        post(mDataManager.addBankInfo(params), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successAdd();
            }
        });
    }

    @Override
    public void editBankCard(BankInfoBean info) {
        Map<String, Object> params = new HashMap<>();
        // Unlike addBankCard, this map also carries the card id; the other five fields are
        // identical.
        params.put("id", info.getId());
        params.put("accountNo", info.getAccountNo());
        params.put("accountName", info.getAccountName());
        params.put("bankName", info.getBankName());
        params.put("subBranch", info.getSubBranch());
        params.put("remark", info.getRemark());
        post(mDataManager.editBankInfo(params), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successEdit();
            }
        });
    }
}
