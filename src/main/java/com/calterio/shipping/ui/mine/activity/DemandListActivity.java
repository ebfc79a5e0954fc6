/*
 * Shows the user's demand records in a paged list with pull-to-refresh and load-more, leaving the
 * loading to the injected presenter. Pull-to-refresh and the initial load ask for the first page
 * with queryDemandList(true), and load-more asks with false. The presenter replies through
 * setDemandList, showEmptyPage, enableLoadMore and stopRefreshLayoutAnim, which switch between the
 * list and the no-data view and end the refresh animations.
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
import com.calterio.shipping.model.bean.DemandInfoBean;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.mine.adapter.DemandListAdapter;
import com.calterio.shipping.ui.mine.contract.DemandListContract;
import com.calterio.shipping.ui.mine.presenter.DemandListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DemandListActivity extends BaseActivity<DemandListPresenter> implements DemandListContract.View, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_no_data)
    View layoutNoData;

    private DemandListAdapter listAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DemandListActivity.class));
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_demand_list;
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("找货记录");
        rcvContent.setLayoutManager(new LinearLayoutManager(this));
        rcvContent.setHasFixedSize(true);
        rcvContent.setNestedScrollingEnabled(false);

        listAdapter = new DemandListAdapter(this);
        listAdapter.setOnItemClick((position, bean) -> {
        });
        // Gives the adapter a list to hold before the first response arrives.
        listAdapter.setData(new ArrayList<>());
        rcvContent.setAdapter(listAdapter);

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initEventAndData() {
        mPresenter.queryDemandList(true);
    }

    @Override
    public void stopRefreshLayoutAnim() {
        // Guards against refreshLayout being null after unbind, since a presenter callback can
        // still arrive then.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Clears any shown rows and replaces the list with the no-data layout until setDemandList
     * makes the list visible again.
     */
    @Override
    public void showEmptyPage() {
        if (listAdapter != null) {
            listAdapter.getData().clear();
            listAdapter.notifyDataSetChanged();
        }
        rcvContent.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableLoadMore(boolean enableLoadMore) {
        // Lets the presenter switch the load-more gesture off and on; while it is off, onLoadMore
        // is not triggered.
        refreshLayout.setEnableLoadMore(enableLoadMore);
    }

    @Override
    public void setDemandList(boolean isRefresh, List<DemandInfoBean> list) {
        rcvContent.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        // A refresh replaces all rows with the given page while load-more appends it, and then the
        // whole list is redrawn.
        if (isRefresh) {
            listAdapter.setData(list);
        } else {
            listAdapter.appendData(list);
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // false marks this as a load-more request, so setDemandList appends its result instead of
        // replacing the rows.
        mPresenter.queryDemandList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mPresenter.queryDemandList(true);
    }
}
