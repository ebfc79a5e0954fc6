/*
 * Shows the user's credit score and level in a list header with a circular progress bar, and pages
 * through credit detail entries below it with pull-to-refresh and load-more. initUI builds the
 * adapter and attaches the header. initEventAndData asks the presenter for the level rules, the
 * user's level and the first detail page. The contract's view callbacks then fill the header,
 * store the rules, add rows, show the empty state and stop the refresh animations. Tapping the
 * more-levels row opens a dialog of the rules once some have been stored.
 */
package com.calterio.shipping.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.CreditDetailInfoBean;
import com.calterio.shipping.model.bean.LevelInfoBean;
import com.calterio.shipping.model.bean.LevelRuleInfoBean;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.dialog.CreditLevelDialog;
import com.calterio.shipping.ui.mine.adapter.CreditDetailListAdapter;
import com.calterio.shipping.ui.mine.contract.CreditLevelContract;
import com.calterio.shipping.ui.mine.presenter.CreditLevelPresenter;
import com.calterio.shipping.util.NumberUtils;
import com.calterio.shipping.widget.CircleProgress;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CreditLevelActivity extends BaseActivity<CreditLevelPresenter>
        implements CreditLevelContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout refreshLayout;
    private CreditDetailListAdapter listAdapter;
    private View headerView;
    /**
     * Not bound by id like the fields above; it is taken from the inflated header in
     * initHeaderView, so it is null until initUI has run.
     */
    View layoutNoData;

    private CircleProgress mCircleProgress;
    private TextView userScoreTxt, userLevelTxt, scoreDifferenceTxt, tvLevelDesc;

    /**
     * Null until setRuleListData is called; the more-levels click does nothing while this is null
     * or empty.
     */
    private List<LevelRuleInfoBean> ruleInfoBeans;
    private CreditLevelDialog levelDialog;

    public static final void start(Context context) {
        Intent intent = new Intent(context, CreditLevelActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("信用等级");
        rcvContent.setLayoutManager(new LinearLayoutManager(this));
        rcvContent.setHasFixedSize(true);
        rcvContent.setNestedScrollingEnabled(false);
        listAdapter = new CreditDetailListAdapter(this, rcvContent);
        // Seeds an empty, modifiable ArrayList, since the load-more branch of setDetailListData
        // appends to getData() and showEmptyPage clears it.
        listAdapter.setData(new ArrayList<>());
        // The RecyclerView gets the header-and-footer wrapper rather than listAdapter itself,
        // which is what lets the header added in initHeaderView appear with the detail rows.
        rcvContent.setAdapter(listAdapter.getHeaderAndFooterAdapter());

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        // Must come after listAdapter is created, because the header is attached to that adapter.
        initHeaderView();
    }

    @Override
    protected void initEventAndData() {
        mPresenter.getRuleList();
        mPresenter.getUserLevel();
        mPresenter.queryDetailList(true);
    }

    private void initHeaderView() {
        // Inflated without a parent; the adapter wrapper hosts it as the list header.
        headerView = LayoutInflater.from(this).inflate(R.layout.include_credit_lavel_head, null);
        userScoreTxt = headerView.findViewById(R.id.userScoreTxt);
        userLevelTxt = headerView.findViewById(R.id.userLevelTxt);
        scoreDifferenceTxt = headerView.findViewById(R.id.scoreDifferenceTxt);
        layoutNoData = headerView.findViewById(R.id.layout_no_data);
        mCircleProgress = headerView.findViewById(R.id.circle_progress_bar1);
        tvLevelDesc = headerView.findViewById(R.id.tvLevelDesc);
        headerView.findViewById(R.id.rlMoreLevel).setOnClickListener(onMoreLevelClickListener);

        listAdapter.addHeaderView(headerView);
    }

    @Override
    public void setLevelInfo(LevelInfoBean levelInfoBean) {
        // NumberUtils.formatDouble formats both the score and the gap to the next level; the gap
        // fills the scoreDifference_label format string.
        userScoreTxt.setText(NumberUtils.formatDouble(levelInfoBean.getUserScore()));
        userLevelTxt.setText(levelInfoBean.getUserLevel());
        scoreDifferenceTxt.setText(getString(R.string.scoreDifference_label, NumberUtils.formatDouble(levelInfoBean.getScoreDifference())));
        tvLevelDesc.setText(levelInfoBean.getDescription());
        mCircleProgress.setValue((float) levelInfoBean.getUserScore());
        // The bar's maximum is the score plus the remaining difference. For example, a score of 80
        // and a difference of 20 give a value of 80 against a maximum of 100.
        mCircleProgress.setMaxValue((float) (levelInfoBean.getUserScore() + levelInfoBean.getScoreDifference()));
    }

    @Override
    public void setRuleListData(List<LevelRuleInfoBean> levelRuleInfoBeans) {
        this.ruleInfoBeans = levelRuleInfoBeans;
    }

    private View.OnClickListener onMoreLevelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ruleInfoBeans == null || ruleInfoBeans.isEmpty()) {
                return;
            }
            // The dialog is built once, from the rule list held at the first tap; rules passed to
            // setRuleListData later do not reach it.
            if (levelDialog == null) {
                levelDialog = CreditLevelDialog.newInstance(ruleInfoBeans);
            }
            levelDialog.show(getSupportFragmentManager());
        }
    };

    @Override
    public void setDetailListData(boolean isRefresh, List<CreditDetailInfoBean> creditDetailList) {
        // Any delivered page, even an empty one, hides the no-data view and shows the list.
        rcvContent.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        // A refresh replaces the rows with the new page, while a load-more appends it. For
        // example, 10 existing rows plus a page of 10 gives 20.
        if (isRefresh) {
            listAdapter.setData(creditDetailList);
        } else {
            listAdapter.getData().addAll(creditDetailList);
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void stopRefreshLayoutAnim() {
        // Guards against a callback arriving after unbind has nulled the bound refresh layout.
        if (refreshLayout == null) {
            return;
        }
        // Both are finished because this one method ends either a pull-to-refresh or a load-more
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showEmptyPage() {
        if (listAdapter != null) {
            // Only the rows are cleared; the header stays, so the no-data view inside it shows
            // above an empty list.
            listAdapter.getData().clear();
            listAdapter.notifyDataSetChanged();
        }
        layoutNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableLoadMore(boolean enable) {
        refreshLayout.setEnableLoadMore(enable);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // false marks a load-more request, as opposed to the true passed by onRefresh and
        // initEventAndData.
        mPresenter.queryDetailList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mPresenter.queryDetailList(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_credit_level;
    }
}
