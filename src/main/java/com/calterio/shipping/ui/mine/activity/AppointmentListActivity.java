/*
 * Shows the appointment records in a pull-to-refresh list backed by AppointmentListPresenter.
 * initUI wires the RecyclerView, an initially empty adapter, and both the refresh and load-more
 * listeners; initEventAndData then asks the presenter for a refresh. The presenter answers through
 * setAppointmentList, showEmptyPage, enableLoadMore and stopRefreshLayoutAnim. The isRefresh flag
 * decides whether the results replace or extend the adapter's data.
 */
package com.calterio.shipping.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.AppointmentInfoBean;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.mine.adapter.AppointmentListAdapter;
import com.calterio.shipping.ui.mine.contract.AppointmentListContract;
import com.calterio.shipping.ui.mine.presenter.AppointmentListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约记录
 */
public class AppointmentListActivity extends BaseActivity<AppointmentListPresenter> implements AppointmentListContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.srl_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.layout_no_data)
    View layoutNoData;

    private AppointmentListAdapter listAdapter;

    public static void start(Context context){
        context.startActivity(new Intent(context, AppointmentListActivity.class));
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("预约记录");

        rcvContent.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize tells RecyclerView that item changes don't alter its own size, so it can
        // skip relayout.
        rcvContent.setHasFixedSize(true);
        rcvContent.setNestedScrollingEnabled(false);
        listAdapter = new AppointmentListAdapter(this);
        // Item clicks are accepted but do nothing.
        listAdapter.setOnItemClick((position, bean) -> {
        });
        // Seeds the adapter with an empty mutable list, so the list shows nothing until the
        // presenter's first result.
        listAdapter.setData(new ArrayList<>());
        rcvContent.setAdapter(listAdapter);

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initEventAndData() {
        mPresenter.queryAppointmentList(true);
    }

    @Override
    public void stopRefreshLayoutAnim() {
        // Guards against the bound field having been cleared by unbind.
        if (refreshLayout == null) return;
        // Both animations are ended because the callback does not say which gesture triggered the
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showEmptyPage() {
        // Empties the adapter's list in place and redraws, so old rows don't remain behind the
        // empty-state view.
        if (listAdapter != null) {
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
    public void setAppointmentList(boolean isRefresh, List<AppointmentInfoBean> list) {

        rcvContent.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);

        // When isRefresh is true, setData replaces the rows; when it is false, the list goes to
        // appendData instead.
        if (isRefresh) {
            listAdapter.setData(list);
        } else {
            listAdapter.appendData(list);
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more asks the presenter with false, while pull-to-refresh uses true, the same value
        // initEventAndData uses for the opening load.
        mPresenter.queryAppointmentList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.queryAppointmentList(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_appointment_list;
    }
}
