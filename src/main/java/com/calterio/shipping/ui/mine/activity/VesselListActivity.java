/*
 * Shows the user's vessels in a list that supports pull-to-refresh and load-more, with the
 * presenter supplying the data through the contract's callbacks. The vessel-type dictionary is
 * fetched at start-up and handed to the adapter with every list update. Tapping a vessel opens its
 * detail screen when its status matches STATUS_RZTG and opens the edit screen for any other
 * status. Deleting goes through a confirmation dialog and then reloads the first page once the
 * presenter reports success.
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
import com.calterio.shipping.model.bean.DictInfoBean;
import com.calterio.shipping.model.bean.VesselInfoBean;
import com.calterio.shipping.model.enums.VesselStatusEnum;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.dialog.AlertDialog;
import com.calterio.shipping.ui.mine.adapter.VesselListAdapter;
import com.calterio.shipping.ui.mine.contract.VesselListContract;
import com.calterio.shipping.ui.mine.presenter.VesselListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity registers itself as both the refresh listener and the load-more listener of the
 * refresh layout.
 */
public class VesselListActivity extends BaseActivity<VesselListPresenter> implements VesselListContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.srl_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.layout_no_data)
    View layoutNoData;
    private VesselListAdapter listAdapter;
    /**
     * Stays null until setDictListData delivers the dictionary. List updates then reapply it to
     * the adapter.
     */
    private List<DictInfoBean> dictInfoBeans;
    public static void start(Context context) {
        Intent starter = new Intent(context, VesselListActivity.class);
        context.startActivity(starter);
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_vessel_list;
    }
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }
    @Override
    public void initUI() {
        super.initUI();
        setTitle("船舶管理");
        // Nested scrolling is disabled, so the refresh layout handles the scroll gestures around
        // the list.
        rcvContent.setLayoutManager(new LinearLayoutManager(this));
        rcvContent.setHasFixedSize(true);
        rcvContent.setNestedScrollingEnabled(false);
        listAdapter = new VesselListAdapter(this);
        // The routing compares status codes. For example, a vessel whose status equals
        // STATUS_RZTG.getCode() opens read-only details, and every other status opens the editor
        // with that bean.
        listAdapter.setOnItemClick((position, bean) -> {
            if (bean.getStatus() == VesselStatusEnum.STATUS_RZTG.getCode()) {
                VesselDetailActivity.start(VesselListActivity.this, bean);
            } else {
                VesselEditActivity.start(VesselListActivity.this, bean);
            }
        });
        listAdapter.setOnDeleteListener(new VesselListAdapter.OnDeleteListener() {
            @Override
            public void onDeleteClick(VesselInfoBean bean) {
                AlertDialog dialog = new AlertDialog(VesselListActivity.this);
                dialog.setTextView("删除后无法恢复，确定删除？");
                dialog.setCanceledOnTouchOutside(false);
                // Confirming closes the dialog and asks the presenter to delete by id. The list is
                // refreshed only later, in successDel.
                dialog.setSureButton("确定", (di, i) -> {
                    di.dismiss();
                    mPresenter.deleteVessel(bean.getId());
                });
                dialog.setCancelButton("取消", (di, i) -> {
                    di.dismiss();
                });
                dialog.dismiss();
                dialog.show();
            }
        });
        // Starts with an empty list so the adapter has data before the first response arrives.
        listAdapter.setData(new ArrayList<>());
        rcvContent.setAdapter(listAdapter);

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }
    @Override
    protected void initEventAndData() {
        mPresenter.queryDictList("tms_vessel_type");
        // The first page is requested here only if no dictionary has been stored by this point.
        if (dictInfoBeans == null || dictInfoBeans.isEmpty()) {
            mPresenter.queryVesselList(true);
        }
    }
    @Override
    public void stopRefreshLayoutAnim() {
        // Returns early when the refresh layout is not bound, for example after the view bindings
        // have been cleared.
        if (refreshLayout == null) {
            return;
        }
        // Ends both animations, because the presenter's callback does not say which gesture
        // started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
    @Override
    public void showEmptyPage() {
        if (listAdapter != null) {
            // Clears the adapter's data in place before the list is hidden, so old rows do not
            // reappear.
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
    public void setVesselList(boolean isRefresh, List<VesselInfoBean> vesselInfoBeans) {
        rcvContent.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        // A refresh replaces the rows, and a load-more appends the new page after the existing
        // rows.
        if (isRefresh) {
            listAdapter.setData(vesselInfoBeans);
        } else {
            listAdapter.appendData(vesselInfoBeans);
        }
        // Reapplies the dictionary, which may still be null if the vessel list arrived first.
        listAdapter.setDictInfoBeans(dictInfoBeans);
        listAdapter.notifyDataSetChanged();
    }
    @Override
    public void successDel() {
        // Reloads from the first page after a delete, so the removed vessel disappears and paging
        // starts over.
        mPresenter.queryVesselList(true);
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.queryVesselList(false);
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.queryVesselList(true);
    }
    @Override
    public void setDictListData(List<DictInfoBean> data) {
        // Stores the dictionary so that later calls to setVesselList pass the same data to the
        // adapter.
        this.dictInfoBeans = data;
        listAdapter.setDictInfoBeans(data);
        listAdapter.notifyDataSetChanged();
    }
    @OnClick({R.id.btnAddNew})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAddNew:
                // Passing a null bean opens the editor for a new vessel.
                VesselEditActivity.start(this,null);
                break;
            default:
                break;
        }
    }
}
