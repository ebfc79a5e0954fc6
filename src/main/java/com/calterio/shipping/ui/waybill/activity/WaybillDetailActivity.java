/*
 * Shows the details of one waybill. start() puts a WaybillInfoBean into the Intent, and
 * initEventAndData reads it back and asks the presenter for the full detail by id. The presenter
 * calls back setDetailData, which fills the text views and asks for up to four attachment lists,
 * each tagged 1 to 4. showAttachmentData uses that tag to send each list to its grid adapter, so
 * those adapters must already exist when a result arrives. Two tab layouts each switch between a
 * pair of panels, and the click handler opens other screens for the waybill currently held in
 * waybillInfoBean.
 */
package com.calterio.shipping.ui.waybill.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.AttachmentInfoBean;
import com.calterio.shipping.model.bean.WaybillInfoBean;
import com.calterio.shipping.model.enums.WaybillStatusEnum;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.waybill.adapter.AttachmentAdapter;
import com.calterio.shipping.ui.waybill.contract.WaybillContract;
import com.calterio.shipping.ui.waybill.presenter.WaybillPresenter;
import com.calterio.shipping.util.StringUtils;
import com.calterio.shipping.widget.CustomTabLayout;
import com.calterio.shipping.widget.SpaceItemDecoration;

import java.util.List;

/**
 * @desc 运单详情
 */
public class WaybillDetailActivity extends BaseActivity<WaybillPresenter> implements WaybillContract.View {

    /**
     * Key shared by start() and initEventAndData. The bean is read back with getSerializableExtra
     * and cast, so it must survive that round trip through the Intent.
     */
    public static final String INTENT_DETAIL_KEY = "intent_detail_key";

    @BindView(R.id.waybillNoTxt)
    TextView waybillNoTxt;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.btnContractSign)
    TextView btnContractSign;
    @BindView(R.id.tvDeparturePortName)
    TextView tvDeparturePortName;
    @BindView(R.id.tvDestinationPortName)
    TextView tvDestinationPortName;
    @BindView(R.id.vesselNameTxt)
    TextView vesselNameTxt;
    @BindView(R.id.voyageNumberTxt)
    TextView voyageNumberTxt;
    @BindView(R.id.priceTxt)
    TextView priceTxt;
    @BindView(R.id.waitingTimeTxt)
    TextView waitingTimeTxt;
    @BindView(R.id.loadingBeforeTimeTxt)
    TextView loadingBeforeTimeTxt;
    @BindView(R.id.loadingAfterTimeTxt)
    TextView loadingAfterTimeTxt;
    @BindView(R.id.departureTimeTxt)
    TextView departureTimeTxt;
    @BindView(R.id.expectedArrivalTimeTxt)
    TextView expectedArrivalTimeTxt;
    @BindView(R.id.loadingBeforeInspectTxt)
    RecyclerView loadingBeforeInspectTxt;
    @BindView(R.id.loadingAfterInspectTxt)
    RecyclerView loadingAfterInspectTxt;
    @BindView(R.id.dischargeBeforeInspectTxt)
    RecyclerView dischargeBeforeInspectTxt;
    @BindView(R.id.dischargeAfterInspectTxt)
    RecyclerView dischargeAfterInspectTxt;


    @BindView(R.id.tvDepartureTime)
    TextView tvDepartureTime;
    @BindView(R.id.tvActualArrivalTime)
    TextView tvActualArrivalTime;

    @BindView(R.id.tab_layout_loading)
    CustomTabLayout loadingTabLayout;
    @BindView(R.id.tab_layout_unloading)
    CustomTabLayout unloadingTabLayout;

    /**
     * Only one of llZhuangChuanQian and llZhuangChuanHou is shown after a loading tab is selected.
     */
    @BindView(R.id.llZhuangChuanQian)
    LinearLayout llZhuangChuanQian;
    @BindView(R.id.llZhuangChuanHou)
    LinearLayout llZhuangChuanHou;
    /**
     * Switched by the unloading tabs in the same way as the loading pair.
     */
    @BindView(R.id.llXieChuanQian)
    LinearLayout llXieChuanQian;
    @BindView(R.id.llXieChuanHou)
    LinearLayout llXieChuanHou;
    /**
     * Hidden when the waybill status equals the STATUS_YWC code, and shown for every other status.
     */
    @BindView(R.id.llYiWanCheng)
    LinearLayout llYiWanCheng;

    /**
     * One adapter per inspection grid. Declaration order matches the tags 1 to 4 that
     * setDetailData sends and showAttachmentData reads back.
     */
    private AttachmentAdapter loadingBeforeInspectAdapter;
    private AttachmentAdapter loadingAfterInspectAdapter;
    private AttachmentAdapter dischargeBeforeInspectAdapter;
    private AttachmentAdapter dischargeAfterInspectAdapter;
    /**
     * Starts as the bean from the Intent and is replaced by the fetched bean in setDetailData.
     * onViewClick reads whichever copy is current.
     */
    private WaybillInfoBean waybillInfoBean;


    /**
     * Every way into this screen should go through here, so the extra is always present under
     * INTENT_DETAIL_KEY.
     */
    public static void start(Context context, WaybillInfoBean waybillBean) {
        Intent intent = new Intent(context, WaybillDetailActivity.class);
        intent.putExtra(INTENT_DETAIL_KEY, waybillBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_waybill_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("运单详情");

        initTabLayout();
        initAttachmentRecyclerView();
    }

    @Override
    protected void initEventAndData() {
        // Requires the extra set by start(); without it the cast yields null and the next line
        // fails. Only the id is used to fetch the detail. The rest of the passed bean is used by
        // the click handler until setDetailData replaces it.
        waybillInfoBean = (WaybillInfoBean) getIntent().getSerializableExtra(INTENT_DETAIL_KEY);
        mPresenter.getDetail(waybillInfoBean.getId());
    }

    private void initAttachmentRecyclerView() {
        // All four grids get the same setup. Each has three columns, and its spacing decoration is
        // given the same column count of 3. Nested scrolling is disabled so the RecyclerView does
        // not take part in nested scrolling. A fresh adapter is kept in the matching field for
        // showAttachmentData.
        loadingBeforeInspectTxt.setLayoutManager(new GridLayoutManager(this, 3));
        loadingBeforeInspectTxt.setNestedScrollingEnabled(false);
        loadingBeforeInspectTxt.addItemDecoration(new SpaceItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.line_space), 3));
        loadingBeforeInspectAdapter = new AttachmentAdapter(this);
        loadingBeforeInspectTxt.setAdapter(loadingBeforeInspectAdapter);

        loadingAfterInspectTxt.setLayoutManager(new GridLayoutManager(this, 3));
        loadingAfterInspectTxt.setNestedScrollingEnabled(false);
        loadingAfterInspectTxt.addItemDecoration(new SpaceItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.line_space), 3));
        loadingAfterInspectAdapter = new AttachmentAdapter(this);
        loadingAfterInspectTxt.setAdapter(loadingAfterInspectAdapter);

        dischargeBeforeInspectTxt.setLayoutManager(new GridLayoutManager(this, 3));
        dischargeBeforeInspectTxt.setNestedScrollingEnabled(false);
        dischargeBeforeInspectTxt.addItemDecoration(new SpaceItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.line_space), 3));
        dischargeBeforeInspectAdapter = new AttachmentAdapter(this);
        dischargeBeforeInspectTxt.setAdapter(dischargeBeforeInspectAdapter);

        dischargeAfterInspectTxt.setLayoutManager(new GridLayoutManager(this, 3));
        dischargeAfterInspectTxt.setNestedScrollingEnabled(false);
        dischargeAfterInspectTxt.addItemDecoration(new SpaceItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.line_space), 3));
        dischargeAfterInspectAdapter = new AttachmentAdapter(this);
        dischargeAfterInspectTxt.setAdapter(dischargeAfterInspectAdapter);
    }

    private void initTabLayout() {
        // Each layout gets exactly two tabs, at positions 0 and 1. The listeners rely on this
        // order, treating position 0 as the first panel and any other position as the second.
        loadingTabLayout.addTab(loadingTabLayout.newTab().setText("装船前检查"));
        loadingTabLayout.addTab(loadingTabLayout.newTab().setText("装船后检查"));
        loadingTabLayout.addOnTabSelectedListener(loadingTabSelectedListener);

        unloadingTabLayout.addTab(unloadingTabLayout.newTab().setText("卸船前检查"));
        unloadingTabLayout.addTab(unloadingTabLayout.newTab().setText("卸船后检查"));
        unloadingTabLayout.addOnTabSelectedListener(unloadingTabSelectedListener);
    }

    /**
     * Position 0 shows llZhuangChuanQian and hides llZhuangChuanHou; any other position does the
     * reverse. Unselect and reselect events change nothing.
     */
    private CustomTabLayout.OnTabSelectedListener loadingTabSelectedListener = new CustomTabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(CustomTabLayout.Tab tab) {
            llZhuangChuanQian.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
            llZhuangChuanHou.setVisibility(tab.getPosition() == 0 ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onTabUnselected(CustomTabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(CustomTabLayout.Tab tab) {

        }
    };

    /**
     * Same rule for the unloading panels: position 0 shows llXieChuanQian, and any other position
     * shows llXieChuanHou instead.
     */
    private CustomTabLayout.OnTabSelectedListener unloadingTabSelectedListener = new CustomTabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(CustomTabLayout.Tab tab) {
            llXieChuanQian.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
            llXieChuanHou.setVisibility(tab.getPosition() == 0 ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onTabUnselected(CustomTabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(CustomTabLayout.Tab tab) {

        }
    };

    @OnClick({R.id.btnContractSign, R.id.btnPortReport, R.id.ibtnAbnormalReport})
    public void onViewClick(View view) {
        // The contract screen gets the whole current bean, while the two report screens get only
        // its id. Any other view id does nothing.
        switch (view.getId()) {
            case R.id.btnContractSign:
                OrderContractSignActivity.start(this, waybillInfoBean);
                break;
            case R.id.btnPortReport:
                WaybillReportActivity.start(this, waybillInfoBean.getId());
                break;
            case R.id.ibtnAbnormalReport:
                AbnormalReportActivity.start(this, waybillInfoBean.getId());
                break;
        }
    }

    @Override
    public void setDetailData(WaybillInfoBean bean) {
        this.waybillInfoBean = bean;
        // An isSign of 0 gives the first label; any other value, including unexpected codes, gives
        // the second.
        btnContractSign.setText(bean.getIsSign() == 0 ? "合同签约" : "查看签约");
        waybillNoTxt.setText("运单号：" + bean.getWaybillNo());
        // The status code is turned into display text by WaybillStatusEnum.
        tvStatus.setText(WaybillStatusEnum.getNameByCode(bean.getStatus()));

        vesselNameTxt.setText(bean.getVesselName());
        voyageNumberTxt.setText(bean.getVoyageNumber());
        tvDeparturePortName.setText(StringUtils.getPortName(bean.getDeparturePort()));
        tvDestinationPortName.setText(StringUtils.getPortName(bean.getDestinationPort()));

        // For example, a transportPrice of 120 with calculationMethod 1 gives "¥120/吨". Every
        // other calculationMethod value ends in "方".
        priceTxt.setText("¥" + bean.getTransportPrice() + "/" + (bean.getCalculationMethod() == 1 ? "吨" : "方"));
        // Each time is written only when non-empty, so a null or empty value leaves the view's
        // existing text unchanged.
        if (!TextUtils.isEmpty(bean.getWaitingTime())) {
            waitingTimeTxt.setText(bean.getWaitingTime());
        }

        if (!TextUtils.isEmpty(bean.getLoadingBeforeTime())) {
            loadingBeforeTimeTxt.setText(bean.getLoadingBeforeTime());
        }
        if (!TextUtils.isEmpty(bean.getLoadingAfterTime())) {
            loadingAfterTimeTxt.setText(bean.getLoadingAfterTime());
        }

        if (!TextUtils.isEmpty(bean.getDepartureTime())) {
            // The departure time is written to two separate views.
            tvDepartureTime.setText(bean.getDepartureTime());
            departureTimeTxt.setText(bean.getDepartureTime());
        }

        if (!TextUtils.isEmpty(bean.getExpectedArrivalTime())) {
            expectedArrivalTimeTxt.setText(bean.getExpectedArrivalTime());
        }
        if (!TextUtils.isEmpty(bean.getActualArrivalTime())) {
            tvActualArrivalTime.setText(bean.getActualArrivalTime());
        }

        //获取附件
        if (!TextUtils.isEmpty(bean.getLoadingBeforeInspect())) {
            // Each non-empty inspection field makes one request, tagged with the number that
            // showAttachmentData maps back to a grid. An empty field makes no request, so that
            // grid keeps its previous data.
            mPresenter.getAttachmentData(bean.getLoadingBeforeInspect(), 1);
        }
        if (!TextUtils.isEmpty(bean.getLoadingAfterInspect())) {
            mPresenter.getAttachmentData(bean.getLoadingAfterInspect(), 2);
        }
        if (!TextUtils.isEmpty(bean.getDischargeBeforeInspect())) {
            mPresenter.getAttachmentData(bean.getDischargeBeforeInspect(), 3);
        }
        if (!TextUtils.isEmpty(bean.getDischargeAfterInspect())) {
            mPresenter.getAttachmentData(bean.getDischargeAfterInspect(), 4);
        }
        // Uses the numeric code of STATUS_YWC, so the comparison is between two codes.
        if (bean.getStatus() == WaybillStatusEnum.STATUS_YWC.getCode()){
            llYiWanCheng.setVisibility(View.GONE);
        }else {
            llYiWanCheng.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAttachmentData(int type, List<AttachmentInfoBean> inspectList) {
        // Tag 1 goes to loading-before, 2 to loading-after, 3 to discharge-before and 4 to
        // discharge-after. Any other tag is ignored. The adapters must already exist, or this call
        // fails.
        if (type == 1)
            loadingBeforeInspectAdapter.setData(inspectList);
        else if (type == 2)
            loadingAfterInspectAdapter.setData(inspectList);
        else if (type == 3)
            dischargeBeforeInspectAdapter.setData(inspectList);
        else if (type == 4)
            dischargeAfterInspectAdapter.setData(inspectList);
    }

    /**
     * 设置检查
     *
     * @param isInspect 是否有检查列表
     * @param inspectTxt 显示检查状态的文本
     */
    private void inspectTextView(boolean isInspect, TextView inspectTxt) {
        // True gives the "点击查看>>" prompt in keyboard_blue; false gives "无附件" in text_grey_999999.
        if (isInspect) {
            inspectTxt.setText("点击查看>>");
            inspectTxt.setTextColor(ContextCompat.getColor(this, R.color.keyboard_blue));
        } else {
            inspectTxt.setText("无附件");
            inspectTxt.setTextColor(ContextCompat.getColor(this, R.color.text_grey_999999));
        }
    }

}
