/*
 * Lists bank cards with pull-to-refresh, lets a tap set a card as default after confirmation, and
 * opens BankCardEditActivity for editing or adding. initUI requests the list straight away, while
 * initEventAndData sets up the RecyclerView, adapter and refresh listener. The presenter answers
 * through setBankList or showEmptyPage. The list reloads after a pull, after a successful
 * set-default, and when the edit screen's completion events arrive through onEventAccept.
 */
package com.calterio.shipping.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.BankInfoBean;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.dialog.AlertDialog;
import com.calterio.shipping.ui.mine.adapter.BankCardListAdapter;
import com.calterio.shipping.ui.mine.contract.BankListContract;
import com.calterio.shipping.ui.mine.presenter.BankListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡
 */
public class BankListActivity extends BaseActivity<BankListPresenter> implements BankListContract.View, OnRefreshListener {

    @BindView(R.id.srl_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.layout_no_data)
    View layoutNoData;

    private BankCardListAdapter listAdapter;

    public static void start(Context context){
        context.startActivity(new Intent(context, BankListActivity.class));
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("银行卡");
        mPresenter.queryBankList();
    }

    @Override
    protected void initEventAndData() {
        rcvContent.setLayoutManager(new LinearLayoutManager(this));
        rcvContent.setHasFixedSize(true);
        rcvContent.setNestedScrollingEnabled(false);
        listAdapter = new BankCardListAdapter(this);
        // Tapping a row asks for confirmation first; only the confirm button calls setDefault,
        // with the card's id narrowed to int.
        listAdapter.setOnItemClick((position, bean) -> {
            AlertDialog alertDialog = new AlertDialog(this);
            alertDialog.setTextView("设置为默认银行卡？");
            // Taps outside the dialog don't dismiss it.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setSureButton("确定",
                    (dialog, which) -> {
                        mPresenter.setDefault(bean.getId().intValue());
                        dialog.dismiss();
                    });
            alertDialog.setCancelButton("取消", (dialog, which) -> {
                dialog.dismiss();
            });
            alertDialog.dismiss();
            alertDialog.show();
        });

        // The edit icon opens the form with this card, which puts BankCardEditActivity into edit
        // mode.
        listAdapter.setOnEditClickListener(bean -> BankCardEditActivity.start(BankListActivity.this, bean));

        listAdapter.setData(new ArrayList<>());
        rcvContent.setAdapter(listAdapter);

        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void stopRefreshLayoutAnim() {
        // Returns early once the binding has cleared refreshLayout.
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showEmptyPage() {
        if (listAdapter != null) {
            // Empties the adapter's list in place and redraws before swapping in the empty-state
            // view.
            listAdapter.getData().clear();
            listAdapter.notifyDataSetChanged();
        }

        rcvContent.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableLoadMore(boolean enable) {
        refreshLayout.setEnableLoadMore(enable);
    }

    @Override
    public void setBankList(List<BankInfoBean> bankInfoBeans) {
        rcvContent.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);

        // The whole list is replaced each time; this screen does no paging.
        listAdapter.setData(bankInfoBeans);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void successSetDefault() {
        // Reloads so the rows reflect the new default.
        mPresenter.queryBankList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.queryBankList();
    }

    @OnClick(R.id.btnAddNew)
    public void onAddNewClick(View v) {
        if (v.getId() == R.id.btnAddNew) {
            // A null bean starts the form in add mode.
            BankCardEditActivity.start(this, null);
        }
    }

    @Override
    public void onEventAccept(int event, Object bean) {
        super.onEventAccept(event, bean);
        // Edit or add completion from BankCardEditActivity triggers a reload; other events are
        // left to the superclass call above.
        switch (event) {
            // 18: 银行卡编辑完成, 19: 银行卡新增完成
            case 18:
            case 19:
                mPresenter.queryBankList();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bank_list;
    }
}
