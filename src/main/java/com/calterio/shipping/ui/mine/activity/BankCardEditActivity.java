/*
 * Serves as both the add form and the edit form for a bank card. start passes an existing
 * BankInfoBean or null. With a bean, initEventAndData fetches its detail through the presenter,
 * which fills the fields via showDetail; without one, a fresh bean is created. On submit the four
 * required fields are checked and copied into the bean, and the bean's id chooses between
 * editBankCard and addBankCard. The presenter's success callbacks broadcast an RxBus event, set
 * RESULT_OK and close the screen.
 */
package com.calterio.shipping.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.calterio.shipping.R;
import com.calterio.shipping.component.RxBus;
import com.calterio.shipping.model.bean.BankInfoBean;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.mine.contract.BankCardContract;
import com.calterio.shipping.ui.mine.presenter.BankCardPresenter;
import com.calterio.shipping.util.ToastUtil;

public class BankCardEditActivity extends BaseActivity<BankCardPresenter> implements BankCardContract.View {

    private static String INTENT_DETAIL_KEY = "intent_detail_key";

    @BindView(R.id.etAccountName)
    EditText etAccountName;
    @BindView(R.id.etAccountNo)
    EditText etAccountNo;
    @BindView(R.id.etBankName)
    EditText etBankName;
    @BindView(R.id.etSubBranch)
    EditText etSubBranch;
    @BindView(R.id.etRemark)
    EditText etRemark;

    /**
     * Holds the card being edited, or a blank one for a new card; it is never null after
     * initEventAndData.
     */
    private BankInfoBean bankInfoBean;

    public static void start(Context context, BankInfoBean bankInfoBean) {
        Intent intent = new Intent(context, BankCardEditActivity.class);
        intent.putExtra(INTENT_DETAIL_KEY, bankInfoBean);
        context.startActivity(intent);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // A null extra, as BankListActivity passes for a new card, selects add mode.
        bankInfoBean = (BankInfoBean) getIntent().getSerializableExtra(INTENT_DETAIL_KEY);

        if (bankInfoBean != null) {
            setTitle("编辑银行卡");
            mPresenter.getDetail(bankInfoBean.getId());
        } else {
            bankInfoBean = new BankInfoBean();
            setTitle("新增银行卡");
        }
    }

    @Override
    public void showDetail(BankInfoBean detail) {
        // Only the form fields are filled here; bankInfoBean keeps the intent's copy, whose id
        // decides the call on submit.
        etAccountName.setText(detail.getAccountName());
        etAccountNo.setText(detail.getAccountNo());
        etBankName.setText(detail.getBankName());
        etSubBranch.setText(detail.getSubBranch());
        etRemark.setText(detail.getRemark());
    }

    @Override
    public void successAdd() {
        // 19: 银行卡新增完成事件
        RxBus.get().send(19);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void successEdit() {
        // 18: 银行卡编辑完成事件
        RxBus.get().send(18, bankInfoBean);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClick(View v) {
        if (v.getId() == R.id.btnSubmit) {
            String accountName = etAccountName.getText().toString();
            String accountNo = etAccountNo.getText().toString();
            String bankName = etBankName.getText().toString();
            String subBranch = etSubBranch.getText().toString();
            String remark = etRemark.getText().toString();

            // Checks run in form order and stop at the first empty field; remark may be left
            // empty.
            if (TextUtils.isEmpty(accountName)) {
                ToastUtil.showMsg("请输入持卡人姓名");
                return;
            }

            if (TextUtils.isEmpty(accountNo)) {
                ToastUtil.showMsg("请输入银行卡号");
                return;
            }

            if (TextUtils.isEmpty(bankName)) {
                ToastUtil.showMsg("请输入开户银行");
                return;
            }

            if (TextUtils.isEmpty(subBranch)) {
                ToastUtil.showMsg("请输入开户支行");
                return;
            }

            bankInfoBean.setAccountName(accountName);
            bankInfoBean.setAccountNo(accountNo);
            bankInfoBean.setBankName(bankName);
            bankInfoBean.setSubBranch(subBranch);
            bankInfoBean.setRemark(remark);

            // The id decides the call: a non-null id means the card exists and is edited, and a
            // null id means it is added.
            if (bankInfoBean.getId() != null) {
                mPresenter.editBankCard(bankInfoBean);
            } else {
                mPresenter.addBankCard(bankInfoBean);
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bank_card_edit;
    }
}
