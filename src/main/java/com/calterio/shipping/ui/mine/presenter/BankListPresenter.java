/*
 * Loads the bank cards for a refreshable list and marks one card as the default. queryBankList
 * sends no paging parameters, so each call fetches the whole list and hands it to setBankList in
 * one piece. setDefault posts the chosen id and reports success on completion.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.BankInfoBean;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.mine.contract.BankListContract;
import com.calterio.shipping.widget.rx.CommonSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BankListPresenter extends RxPresenter<BankListContract.View> implements BankListContract.Presenter {

    private DataManager mDataManager;

    @Inject
    BankListPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void queryBankList() {
        post(mDataManager.queryBankList(), new CommonSubscriber<List<BankInfoBean>>(mView) {

            @Override
            public void onNext(List<BankInfoBean> bankInfoBeans) {
                super.onNext(bankInfoBeans);
                // The refresh animation is stopped before the emptiness check, so it ends for both
                // empty and filled results.
                mView.stopRefreshLayoutAnim();

                boolean isEmpty = bankInfoBeans == null || bankInfoBeans.isEmpty();

                // A null list is treated the same as an empty one: the empty page is shown and
                // nothing is set.
                if (isEmpty) {
                    mView.showEmptyPage();
                    return;
                }

                if (isEmpty) {
                    mView.enableLoadMore(false);
                    return;
                }

                mView.setBankList(bankInfoBeans);
            }
        });
    }

    @Override
    public void setDefault(int bankId) {
        Map<String, Object> params = new HashMap<>();
        // The id is the only field sent. Completion, not any returned value, triggers
        // successSetDefault.
        params.put("id", bankId);
        post(mDataManager.setBankDefault(params), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successSetDefault();
            }
        });
    }
}
