/*
 * Shows the user's crew records in a paged list with pull-to-refresh and load-more, leaving all
 * loading and deletion to the injected presenter. A refresh calls queryCrewList with true for the
 * first page, and a load-more calls it with false. The presenter answers through setCrewList,
 * showEmptyPage, enableLoadMore and stopRefreshLayoutAnim. Tapping a record opens a detail or edit
 * screen depending on its status, and a confirmed delete triggers a fresh reload.
 */
package com.calterio.shipping.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.CrewInfoBean;
import com.calterio.shipping.model.enums.VesselStatusEnum;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.dialog.AlertDialog;
import com.calterio.shipping.ui.mine.adapter.CrewListAdapter;
import com.calterio.shipping.ui.mine.contract.CrewListContract;
import com.calterio.shipping.ui.mine.presenter.CrewListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CrewListActivity extends BaseActivity<CrewListPresenter> implements CrewListContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_no_data)
    View layoutNoData;

    private CrewListAdapter listAdapter;

    /**
     * Starts the screen with a plain intent; no extras are needed.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CrewListActivity.class));
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_crew_list;
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("船员管理");
        rcvContent.setLayoutManager(new LinearLayoutManager(this));
        rcvContent.setHasFixedSize(true);
        rcvContent.setNestedScrollingEnabled(false);

        listAdapter = new CrewListAdapter(this);
        // Records whose status matches STATUS_RZTG's code go to the detail screen; any other
        // status, including codes not in the enum, goes to the edit screen.
        listAdapter.setOnItemClick((position, bean) -> {
            if (bean.getStatus() == VesselStatusEnum.STATUS_RZTG.getCode()) {
                CrewDetailActivity.start(CrewListActivity.this, bean);
            } else {
                CrewEditActivity.start(CrewListActivity.this, bean);
            }
        });
        // Delete asks for confirmation first; only the sure button calls delCrew, and cancel just
        // closes the dialog.
        listAdapter.setOnDeleteListener(bean -> {
            final AlertDialog dialog = new AlertDialog(CrewListActivity.this);
            dialog.setTextView("删除后无法恢复，确定删除？");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setSureButton("确定", (dialogInterface, i) -> {
                dialogInterface.dismiss();
                mPresenter.delCrew(bean.getId());
            });
            dialog.setCancelButton("取消", (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });
            dialog.dismiss();
            dialog.show();
        });
        // Starting with an empty list gives the adapter data to clear or replace before the first
        // response arrives.
        listAdapter.setData(new ArrayList<>());
        rcvContent.setAdapter(listAdapter);

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initEventAndData() {
        // Loads the first page once the screen is ready.
        mPresenter.queryCrewList(true);
    }

    @Override
    public void stopRefreshLayoutAnim() {
        // Returns early when refreshLayout is null, as it is after the view bindings are cleared,
        // so a late presenter callback does not throw.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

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
        refreshLayout.setEnableLoadMore(enableLoadMore);
    }

    @Override
    public void setCrewList(boolean isRefresh, List<CrewInfoBean> list) {
        rcvContent.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        // true replaces the adapter's data with the first page and false appends. For example, a
        // load-more after one page adds the new items after the existing ones.
        if (isRefresh) {
            listAdapter.setData(list);
        } else {
            listAdapter.appendData(list);
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void successDel() {
        // After a delete the first page is reloaded rather than the row being removed locally, so
        // paging restarts from the top.
        mPresenter.queryCrewList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        mPresenter.queryCrewList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mPresenter.queryCrewList(true);
    }

    @OnClick(R.id.btnAddNew)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAddNew:
                // Passes a null bean, so the edit screen opens with no existing record.
                CrewEditActivity.start(this, null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returning from the crew edit screen
        if (resultCode == RESULT_OK && requestCode == CrewEditActivity.REQUEST_CODE_EDIT) {
            // Only an OK result for REQUEST_CODE_EDIT reloads the first page; other results leave
            // the list as it is.
            mPresenter.queryCrewList(true);
        }
    }
}
