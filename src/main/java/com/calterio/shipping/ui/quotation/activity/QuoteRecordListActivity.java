/*
 * Shows a paged list of the user's quote records with pull-to-refresh and load-more. initUI sets
 * up the RecyclerView with a QuoteListAdapter that starts with an empty list, and registers this
 * activity as both refresh listeners. initEventAndData then asks the presenter for the first page.
 * The presenter answers through the QuoteRecordContract.View callbacks: setQuoteList replaces or
 * appends rows, showEmptyPage swaps the list for the no-data layout, and enableLoadMore and
 * stopRefreshLayoutAnim drive the refresh widget. A refresh gesture maps to queryQuoteList(true)
 * and a load-more gesture to queryQuoteList(false).
 */
package com.calterio.shipping.ui.quotation.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.QuoteInfoBean;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.quotation.adapter.QuoteListAdapter;
import com.calterio.shipping.ui.quotation.contract.QuoteRecordContract;
import com.calterio.shipping.ui.quotation.presenter.QuoteRecordPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class QuoteRecordListActivity extends BaseActivity<QuoteRecordPresenter> implements QuoteRecordContract.View
        , OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;

    @BindView(R.id.layout_no_data)
    View layoutNoData;

    @BindView(R.id.srl_content)
    SmartRefreshLayout refreshLayout;


    private QuoteListAdapter listAdapter;

    /**
     * No extras are put on the intent, so what the list shows comes entirely from the presenter's
     * queries.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, QuoteRecordListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initInject() {
        // Supplies mPresenter through the activity component; initEventAndData and both refresh
        // callbacks dereference it.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_quote_record_list;
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("报价记录");


        rcvContent.setLayoutManager(new LinearLayoutManager(this));
        rcvContent.setHasFixedSize(true);
        rcvContent.setNestedScrollingEnabled(false);
        listAdapter = new QuoteListAdapter(this);
        listAdapter.setOnItemClick((position, item) -> {
        });
        // Seeding with an empty list gives the adapter a list before the first response, so
        // showEmptyPage's getData().clear() has something to act on.
        listAdapter.setData(new ArrayList<>());
        rcvContent.setAdapter(listAdapter);

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

    }

    @Override
    protected void initEventAndData() {

        mPresenter.queryQuoteList(true);
    }



    @Override
    public void stopRefreshLayoutAnim() {
        // Returns early once unbind has cleared the bound fields, so a response that arrives after
        // the views are gone does nothing.
        if (refreshLayout == null)
            return;
        // Both animations are finished because one callback ends either a pull-to-refresh or a
        // load-more, and this method is not told which one started.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showEmptyPage() {
        if (listAdapter != null) {
            // The backing list is cleared as well as hidden, so a later load-more append starts
            // from nothing instead of stale rows.
            listAdapter.getData().clear();
            listAdapter.notifyDataSetChanged();
        }

        rcvContent.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableLoadMore(boolean isEnable) {
        refreshLayout.setEnableLoadMore(isEnable);
    }




    @Override
    public void setQuoteList(boolean isRefresh, List<QuoteInfoBean> quoteList) {
        rcvContent.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);

        // A refresh (isRefresh true) replaces the rows. A load-more (false) appends the new page
        // after the rows already shown.
        if (isRefresh) {
            listAdapter.setData(quoteList);
        } else {
            listAdapter.appendData(quoteList);
        }

        // A full data-set change is signalled in both branches, so every visible row is rebound.
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.queryQuoteList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.queryQuoteList(true);
    }
}
