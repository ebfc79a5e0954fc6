/*
 * Shows a paged list of waybills for one status, which newInstance stores in the fragment
 * arguments and initUI reads back. The first load and pull-to-refresh ask the presenter for a
 * fresh first page, and load-more asks for the next page. The presenter answers through
 * setWaybillListData, showEmptyPage, enableLoadMore and stopRefreshLayoutAnim. Row buttons open
 * the inspect, port report, abnormal report or contract signing screens. For signing, the tapped
 * bean is kept so that a later event of type 22 can mark that row as signed without reloading.
 */
package com.calterio.shipping.ui.waybill.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.WaybillInfoBean;
import com.calterio.shipping.ui.base.BaseFragment;
import com.calterio.shipping.ui.waybill.activity.AbnormalReportActivity;
import com.calterio.shipping.ui.waybill.activity.OrderContractSignActivity;
import com.calterio.shipping.ui.waybill.activity.WaybillDetailActivity;
import com.calterio.shipping.ui.waybill.activity.WaybillInspectActivity;
import com.calterio.shipping.ui.waybill.activity.WaybillReportActivity;
import com.calterio.shipping.ui.waybill.adapter.WaybillListAdapter;
import com.calterio.shipping.ui.waybill.contract.WaybillListContract;
import com.calterio.shipping.ui.waybill.presenter.WaybillListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @function:运单列表Fragment
 */
public class WaybillListFragment extends BaseFragment<WaybillListPresenter> implements WaybillListContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Key shared by newInstance and initUI; if the arguments lack it, Bundle.getInt returns 0 and
     * the list is queried with status 0.
     */
    private static final String INTENT_STATUS_KEY = "intent_status_key";

    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.layout_no_data)
    View layoutNoData;
    @BindView(R.id.srl_content)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initUI and null before it, which is why showEmptyPage checks it before touching
     * the data.
     */
    private WaybillListAdapter listAdapter;//适配器

    /**
     * Status filter read once from the arguments; it is given to the adapter and to every
     * presenter query, both first-page and next-page.
     */
    private int status;//当前状态

    /**
     * Set only by onSignClick and never cleared, so it stays null until a sign button is tapped.
     */
    private WaybillInfoBean currentInfoBean;//当前点击的条目实体缓存（用于签署合同）

    /**
     * Putting the status in the arguments rather than a field lets Android restore it when it
     * recreates the fragment.
     */
    public static WaybillListFragment newInstance(int status) {
        WaybillListFragment fragment = new WaybillListFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_STATUS_KEY, status);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waybill_list;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();

        // Needs arguments set by newInstance; a fragment built any other way has no arguments
        // Bundle here.
        status = getArguments().getInt(INTENT_STATUS_KEY);

        rcvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvContent.setHasFixedSize(true);
        rcvContent.setNestedScrollingEnabled(false);
        listAdapter = new WaybillListAdapter(getActivity(), status);
        listAdapter.setOnWaybillListClick(onWaybillListClick);
        listAdapter.setOnItemClick((position, bean) -> WaybillDetailActivity.start(getActivity(), bean));
        // Starts with an empty list so the adapter has data to clear or append to before the first
        // response arrives.
        listAdapter.setData(new ArrayList<>());
        rcvContent.setAdapter(listAdapter);

        // Both gestures call back into this fragment's onRefresh and onLoadMore below.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initEventAndData() {
        // The first load is treated as a refresh (true), so its result replaces the empty list.
        mPresenter.queryWaybillList(true, status);
    }

    @Override
    public void stopRefreshLayoutAnim() {
        // The view fields are nulled on unbind, so a response that arrives after the view is gone
        // must not touch them.
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showEmptyPage() {
        if (listAdapter != null) {
            // Clears the adapter's list in place and redraws it before hiding it, so stale rows do
            // not reappear when the list is shown again.
            listAdapter.getData().clear();
            listAdapter.notifyDataSetChanged();
        }
        rcvContent.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableLoadMore(boolean isEnable) {
        // Lets the presenter turn the load-more gesture on or off after each page, for example
        // when no further pages remain.
        refreshLayout.setEnableLoadMore(isEnable);
    }

    @Override
    public void setWaybillListData(boolean isRefresh, List<WaybillInfoBean> list) {
        // Any delivered data undoes showEmptyPage by showing the list and hiding the empty view.
        rcvContent.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);

        // true replaces the rows and false appends them: with 10 rows shown, a load-more page of
        // 10 gives 20 rows, while a refresh of 10 leaves 10.
        if (isRefresh) {
            listAdapter.setData(list);
        } else {
            listAdapter.appendData(list);
        }

        // A single full redraw covers both the replace and the append case.
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        mPresenter.queryWaybillList(false, status);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mPresenter.queryWaybillList(true, status);
    }

    @Override
    public void onEventAccept(int type, Object data) {
        super.onEventAccept(type, data);
        //用户签署完合同
        if (type == 22) {
            // Only the bean cached by the last sign tap is updated; if no sign button was tapped
            // in this fragment, the event changes nothing.
            if (currentInfoBean != null) {
                currentInfoBean.setIsSign(1);
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Routes each row button to its screen; the report screens receive only the waybill id, while
     * inspect and sign receive the whole bean.
     */
    private WaybillListAdapter.OnWaybillListClick onWaybillListClick = new WaybillListAdapter.OnWaybillListClick() {
        @Override
        public void onWaybillOperationClick(WaybillInfoBean bean) {
            WaybillInspectActivity.start(getActivity(), bean);
        }

        @Override
        public void onPortReportClick(WaybillInfoBean bean) {
            WaybillReportActivity.start(getActivity(), bean.getId());
        }

        @Override
        public void onAbnormalReportClick(WaybillInfoBean bean) {
            AbnormalReportActivity.start(getActivity(), bean.getId());
        }

        @Override
        public void onServicedClick(WaybillInfoBean bean) {
        }

        @Override
        public void onSignClick(WaybillInfoBean bean) {
            // The bean is cached before the signing screen opens so that onEventAccept knows which
            // row to mark when signing finishes.
            currentInfoBean = bean;
            OrderContractSignActivity.start(getActivity(), bean);
        }
    };
}
