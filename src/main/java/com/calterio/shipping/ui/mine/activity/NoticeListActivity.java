/*
 * Shows the notices of one category with paging. start puts the category id into the intent, and
 * initEventAndData reads it into categoryId. Every query after that passes the stored id to the
 * presenter: true on the first load and on refresh, false on load-more. showNoticeListData
 * replaces or appends rows by that same flag. showEmptyPage and enableLoadMore switch the empty
 * layout and the load-more gesture.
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
import com.calterio.shipping.ui.mine.adapter.NoticeListAdapter;
import com.calterio.shipping.ui.mine.contract.NoticeContract;
import com.calterio.shipping.ui.mine.presenter.NoticePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NoticeListActivity extends BaseActivity<NoticePresenter> implements
    NoticeContract.View, OnRefreshListener, OnLoadMoreListener {

  /**
   * The intent extra key shared by start and initEventAndData.
   */
  private static final String INTENT_CATEGORY_ID_KEY = "intent_category_id_key";

  public static void start(Context context, int categoryId) {
    Intent intent = new Intent(context, NoticeListActivity.class);
    intent.putExtra(INTENT_CATEGORY_ID_KEY, categoryId);
    context.startActivity(intent);
  }

  private NoticeListAdapter listAdapter;
  /**
   * Set once from the intent and reused for every later query; it is 0 when the extra is absent.
   */
  private int categoryId;

  @BindView(R.id.srl_content) SmartRefreshLayout refreshLayout;
  @BindView(R.id.rcv_content) RecyclerView rcvContent;
  @BindView(R.id.layout_no_data) View layoutNoData;

  @Override
  protected int getLayout() {
    return R.layout.activity_notice_list;
  }

  @Override
  protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override
  public void initUI() {
    super.initUI();

    this.setTitle("公告列表");
    this.rcvContent.setLayoutManager(new LinearLayoutManager(this));
    this.rcvContent.setHasFixedSize(true);
    this.rcvContent.setNestedScrollingEnabled(false);
    this.listAdapter = new NoticeListAdapter(this);
    this.listAdapter.setOnItemClick((position, item) -> {
    });
    this.listAdapter.setData(new ArrayList<>());
    this.rcvContent.setAdapter(this.listAdapter);

    // Both gestures are registered, and enableLoadMore can switch load-more off later.
    this.refreshLayout.setOnLoadMoreListener(this);
    this.refreshLayout.setOnRefreshListener(this);
  }

  @Override
  protected void initEventAndData() {
    // getIntExtra returns 0 when the activity was started without the extra, and that 0 is then
    // sent as the category.
    this.categoryId = getIntent().getIntExtra(INTENT_CATEGORY_ID_KEY, 0);
    mPresenter.queryNoticeList(true, this.categoryId);
  }

  @Override
  public void showCategoryListData(List<NoticeInfoBean> data) {

  }

  @Override
  public void showNoticeListData(boolean isClean, List<NoticeInfoBean> data) {
    this.rcvContent.setVisibility(View.VISIBLE);
    this.layoutNoData.setVisibility(View.GONE);
    // When isClean is true, the rows are replaced: 20 shown rows become the 20 new ones. When it
    // is false, the rows are appended: 20 rows plus a next page of 20 shows 40.
    if (isClean) {
      this.listAdapter.setData(data);
    } else {
      this.listAdapter.appendData(data);
    }
    // Both cases redraw the whole list.
    this.listAdapter.notifyDataSetChanged();
  }

  @Override
  public void stopRefreshLayoutAnim() {
    // Returns when unbind has already set refreshLayout to null.
    if (this.refreshLayout == null) {
      return;
    }
    this.refreshLayout.finishRefresh();
    this.refreshLayout.finishLoadMore();
  }

  @Override
  public void showEmptyPage() {
    // Empties the adapter's list in place, so a later append starts from no rows.
    if (this.listAdapter != null) {
      this.listAdapter.getData().clear();
      this.listAdapter.notifyDataSetChanged();
    }
    this.rcvContent.setVisibility(View.GONE);
    this.layoutNoData.setVisibility(View.VISIBLE);
  }

  @Override
  public void enableLoadMore(boolean isEnable) {
    // While load-more is switched off, the gesture no longer triggers onLoadMore.
    this.refreshLayout.setEnableLoadMore(isEnable);
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // false keeps the current rows, so the result is appended to them.
    mPresenter.queryNoticeList(false, categoryId);
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // true makes the result replace all rows.
    mPresenter.queryNoticeList(true, categoryId);
  }
}
