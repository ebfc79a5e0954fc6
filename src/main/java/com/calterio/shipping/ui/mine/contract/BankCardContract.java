/*
 * Loads, adds and edits one bank card. getDetail takes a long id, while addBankCard and
 * editBankCard take a whole BankInfoBean. All three return void, so results surface through
 * showDetail, successAdd and successEdit.
 */
package com.calterio.shipping.ui.mine.contract;

import com.calterio.shipping.model.bean.BankInfoBean;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;

public interface BankCardContract {

    interface View extends BaseView {
        void showDetail(BankInfoBean bankInfoBean);

        void successAdd();

        void successEdit();
    }

    interface Presenter extends BasePresenter<View> {

        void getDetail(long bankId);

        void addBankCard(BankInfoBean bankInfoBean);

        void editBankCard(BankInfoBean bankInfoBean);
    }


}
