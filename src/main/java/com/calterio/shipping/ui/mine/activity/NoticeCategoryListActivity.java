/*
 * Shows the notice categories and opens the notices of a tapped category. initUI sets up the
 * RecyclerView with an empty adapter and registers pull-to-refresh. initEventAndData and each
 * refresh then run the same category query on the presenter. The NoticeContract.View callbacks
 * either fill the list or swap in the no-data layout. Those callbacks use the adapter that initUI
 * creates, so initUI must run first.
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
import com.calterio.shipping.model.bean.NoticeInfoBean;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.mine.adapter.NoticeCategoryListAdapter;
import com.calterio.shipping.ui.mine.contract.NoticeContract;
import com.calterio.shipping.ui.mine.presenter.NoticePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NoticeCategoryListActivity extends BaseActivity<NoticePresenter> implements
    NoticeContract.View, OnRefreshListener {

  public static void start(Context context) {
    context.startActivity(new Intent(context, NoticeCategoryListActivity.class));
  }

  private NoticeCategoryListAdapter listAdapter;

  @BindView(R.id.srl_content) SmartRefreshLayout refreshLayout;
  @BindView(R.id.rcv_content) RecyclerView rcvContent;
  @BindView(R.id.layout_no_data) View layoutNoData;

  @Override
  protected int getLayout() {
    return R.layout.activity_notice_category_list;
  }

  @Override
  protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override
  public void initUI() {
    super.initUI();

    this.setTitle("公告中心");
    this.rcvContent.setLayoutManager(new LinearLayoutManager(this));
    this.rcvContent.setHasFixedSize(true);
    this.rcvContent.setNestedScrollingEnabled(false);
    this.listAdapter = new NoticeCategoryListAdapter(this);
    // Tapping a row opens NoticeListActivity for that row's category id; the position argument is
    // not used.
    this.listAdapter.setOnItemClick(
        (position, item) -> NoticeListActivity.start(this, item.getCategoryId()));
    // Starts with an empty list, so the adapter holds a list and not none before the first
    // response.
    this.listAdapter.setData(new ArrayList<>());
    this.rcvContent.setAdapter(this.listAdapter);

    // Only refresh is registered here, and a pull reruns the same query as the first load.
    this.refreshLayout.setOnRefreshListener(this);
  }

  @Override
  protected void initEventAndData() {
    mPresenter.queryCategoryList();
  }

  @Override
  public void enableLoadMore(boolean enable) {
  }

  @Override
  public void showCategoryListData(List<NoticeInfoBean> data) {
    // Shows the list and hides the no-data layout, which undoes any earlier showEmptyPage.
    this.rcvContent.setVisibility(View.VISIBLE);
    this.layoutNoData.setVisibility(View.GONE);
    this.listAdapter.setData(data);
    this.listAdapter.notifyDataSetChanged();
  }

  @Override
  public void showNoticeListData(boolean isClean, List<NoticeInfoBean> data) {
  }

  @Override
  public void stopRefreshLayoutAnim() {
    // Returns quietly when unbind has already set refreshLayout to null.
    if (this.refreshLayout == null) {
      return;
    }
    this.refreshLayout.finishRefresh();
    // Load-more is ended too, so whichever animation is running stops.
    this.refreshLayout.finishLoadMore();
  }

  @Override
  public void showEmptyPage() {
    // Clears the adapter's current list in place and redraws it, so old rows do not come back when
    // the list is shown again.
    if (this.listAdapter != null) {
      this.listAdapter.getData().clear();
      this.listAdapter.notifyDataSetChanged();
    }
    this.rcvContent.setVisibility(View.GONE);
    this.layoutNoData.setVisibility(View.VISIBLE);
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    mPresenter.queryCategoryList();
  }
}
