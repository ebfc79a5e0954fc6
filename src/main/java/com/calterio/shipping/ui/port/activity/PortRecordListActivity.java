/*
 * Shows a paged list of port report records fetched by PortRecordListPresenter. initUI sets up the
 * RecyclerView, its adapter and the SmartRefreshLayout listeners. initEventAndData,
 * pull-to-refresh and load-more all go through mPresenter.queryPortRecordList, passing true to
 * reload and false to fetch more. The presenter answers through the PortRecordListContract.View
 * methods: setPortRecordList fills or extends the rows, showEmptyPage handles the case with
 * nothing to show, enableLoadMore toggles paging and stopRefreshLayoutAnim ends the spinners.
 */
package com.calterio.shipping.ui.port.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.ReportInfoBean;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.port.adapter.PortRecordListAdapter;
import com.calterio.shipping.ui.port.contract.PortRecordListContract;
import com.calterio.shipping.ui.port.presenter.PortRecordListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PortRecordListActivity extends BaseActivity<PortRecordListPresenter> implements PortRecordListContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_no_data)
    View layoutNoData;

    private PortRecordListAdapter listAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, PortRecordListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_port_record_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("报港记录");

        rcvContent.setLayoutManager(new LinearLayoutManager(this));
        rcvContent.setHasFixedSize(true);
        rcvContent.setNestedScrollingEnabled(false);
        listAdapter = new PortRecordListAdapter(this);
        listAdapter.setOnItemClick((position, data) -> {
        });

        // An empty list is set before any result arrives, so the adapter starts with no rows and
        // getData() has a list for showEmptyPage to clear.
        listAdapter.setData(new ArrayList<>());
        rcvContent.setAdapter(listAdapter);

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

    }

    @Override
    protected void initEventAndData() {
        mPresenter.queryPortRecordList(true);
    }

    @Override
    public void stopRefreshLayoutAnim() {
        // The binding's unbind sets refreshLayout to null, so a call that arrives after that
        // returns here instead of throwing.
        if (refreshLayout == null) return;
        // Both finish calls run because this method is not told whether a refresh or a load-more
        // started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showEmptyPage() {
        if (listAdapter != null) {
            listAdapter.getData().clear();
            listAdapter.notifyDataSetChanged();
        }
        // Hides the list and shows the no-data layout; setPortRecordList reverses this swap when
        // rows come back.
        rcvContent.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableLoadMore(boolean enable) {
        refreshLayout.setEnableLoadMore(enable);
    }

    @Override
    public void setPortRecordList(boolean isRefresh, List<ReportInfoBean> list) {
        rcvContent.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);

        // A refresh replaces the rows with list, while a load-more adds list after the existing
        // rows; either way the whole list is redrawn afterwards.
        if (isRefresh) {
            listAdapter.setData(list);
        } else {
            listAdapter.appendData(list);
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.queryPortRecordList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.queryPortRecordList(true);
    }

}
