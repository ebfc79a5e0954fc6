/*
 * Shows the inquiry list on the home page, with filters by vessel type, departure port and
 * destination port, a toggled sort on planned volume, quote replies and sharing to a WeChat mini
 * program. Clicks and picker selections write into one shared InquiryQueryVO, then ask the
 * presenter to reload. The presenter answers through the View callbacks, which fill the adapter,
 * show or hide the empty page and stop the refresh animation. initUI must run before data arrives,
 * because the callbacks use the adapter and views it sets up, and initEventAndData must create
 * queryVO before any click or refresh reads it.
 */
package com.calterio.shipping.ui.quotation.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.DictInfoBean;
import com.calterio.shipping.model.bean.InquiryInfoBean;
import com.calterio.shipping.model.bean.PortInfoBean;
import com.calterio.shipping.model.vo.InquiryQueryVO;
import com.calterio.shipping.ui.base.BaseFragment;
import com.calterio.shipping.ui.dialog.AlertDialog;
import com.calterio.shipping.ui.dialog.QuoteDialog;
import com.calterio.shipping.ui.dialog.ShareDialog;
import com.calterio.shipping.ui.login.activity.UserAuditActivity;
import com.calterio.shipping.ui.quotation.activity.QuoteRecordListActivity;
import com.calterio.shipping.ui.quotation.adapter.InquiryListAdapter;
import com.calterio.shipping.ui.quotation.contract.QuotationContract;
import com.calterio.shipping.ui.quotation.presenter.QuotationPresenter;
import com.calterio.shipping.util.StatusBarUtils;
import com.calterio.shipping.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页  - 运单报价
 */
public class QuotationFragment extends BaseFragment<QuotationPresenter> implements QuotationContract.View, OnRefreshListener,
        OnLoadMoreListener {
    /**
     * Passed to both createWXAPI and registerApp in initUI, so the api that share2MiniProgram
     * sends through is tied to this id.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID"; //微信开放平台应用 AppID
    /**
     * Null until initUI runs; share2MiniProgram calls it directly, so sharing depends on initUI
     * having run first.
     */
    private IWXAPI api;
    @BindView(R.id.v_fill)
    View vFill;
    @BindView(R.id.tvVesselType)
    TextView tvVesselType;
    @BindView(R.id.tvDeparturePort)
    TextView tvDeparturePort;
    @BindView(R.id.tvDestinationPort)
    TextView tvDestinationPort;
    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.layout_no_data)
    View layoutNoData;
    @BindView(R.id.srl_content)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivColumnSort)
    ImageView ivColumnSort;

    private AlertDialog auditDialog;

    private InquiryListAdapter listAdapter;
    private ShareDialog shareDialog;
    /**
     * Holds the current sort and filter state; every reload (refresh, load more, filter or sort
     * change) passes this same object, so each change keeps the other filters.
     */
    private InquiryQueryVO queryVO;
    /**
     * Parallel to vesselTypeArray but shifted by one, because that array starts with an empty "no
     * filter" entry.
     */
    private List<DictInfoBean> vesselTypeList;
    private List<PortInfoBean> portInfoBeanList;
    private QuoteDialog mQuoteDialog;

    // 船型
    OptionsPickerView vesselTypeOptions;
    // 始发港
    OptionsPickerView departurePortOptions;
    // 目的港
    OptionsPickerView destinationPortOptions;

    /**
     * Index 0 of both picker arrays is always "" and means no filter; the setters clear and refill
     * these same list objects rather than replacing them.
     */
    private List<String> vesselTypeArray = new ArrayList<>();
    private List<String> portListArray = new ArrayList<>();


    private InquiryListAdapter.OnListClickListener onListClickListener = new InquiryListAdapter.OnListClickListener() {
        @Override
        public void onShareClick(InquiryInfoBean bean) {
            showShareDialog();
        }

        @Override
        public void onQuoteReplyClick(InquiryInfoBean inquiryInfoBean) {

            //判断实名认证
            if (mPresenter.checkAuditStatus()) {
                QuotationFragment.this.showDialog();
                return;
            }

            // A new dialog is made for each click; confirming sends the inquiry id, price and
            // amount to the presenter, which reports back through successSubmitQuote.
            mQuoteDialog = QuoteDialog.newInstance(inquiryInfoBean);
            mQuoteDialog.setOnButtonClickListener(new QuoteDialog.OnButtonClickListener() {
                @Override
                public void onConfirmClick(double price, double amount) {
                    mPresenter.submitQuoteInfo(inquiryInfoBean.getId(), price, amount);
                }

                @Override
                public void onCancelClick() {

                }
            });
            mQuoteDialog.show(getChildFragmentManager());
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quotation_index;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();

        // Gives the filler view the status bar's height so the page content starts below the
        // status bar.
        ViewGroup.LayoutParams layoutParams = vFill.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getActivity());
        vFill.setLayoutParams(layoutParams);


        rcvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvContent.setHasFixedSize(true);
        rcvContent.setNestedScrollingEnabled(false);

        // 设置 列表数据
        listAdapter = new InquiryListAdapter(getActivity());
        listAdapter.setOnListClickListener(onListClickListener);
        listAdapter.setOnItemClick((position, bean) -> {
        });
        // Starts with an empty list so getData().clear() in showEmptyPage and appendData have a
        // list to work on before the first load.
        listAdapter.setData(new ArrayList());
        rcvContent.setAdapter(listAdapter);

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        api = WXAPIFactory.createWXAPI(getActivity(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    @Override
    protected void initEventAndData() {
        // A fresh query object starts with no filters set; the list load passes true, so its
        // result replaces the adapter data rather than appending to it.
        queryVO = new InquiryQueryVO();
        mPresenter.queryVesselTypeList();
        mPresenter.queryInquiryList(queryVO, true);
        mPresenter.queryPortList();
    }


    @Override
    public void stopRefreshLayoutAnim() {
        // The binding's unbind sets refreshLayout to null, so a presenter callback that arrives
        // after unbinding returns here instead of failing.
        if (refreshLayout == null) return;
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
    public void enableLoadMore(boolean enabled) {
        refreshLayout.setEnableLoadMore(enabled);
    }

    @Override
    public void setInquiryListData(boolean isRefresh, List<InquiryInfoBean> data) {
        rcvContent.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
        // True for the first page (initial load, pull-to-refresh, filter or sort change); false
        // only from onLoadMore, whose page is appended.
        if (isRefresh) {  //是否是刷新更新
            listAdapter.setData(data);
        } else {
            listAdapter.appendData(data);
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void setVesselTypeData(List<DictInfoBean> data) {
        vesselTypeList = data;

        // Rebuilds the labels with the empty "no filter" entry first; for example, two dictionary
        // entries labelled A and B give ["", "A", "B"].
        vesselTypeArray.clear();
        vesselTypeArray.add("");
        for (DictInfoBean bean : data) {
            vesselTypeArray.add(bean.getDictLabel());
        }
    }

    @Override
    public void setPortListData(List<PortInfoBean> data) {
        portInfoBeanList = data;

        portListArray.clear();
        portListArray.add("");
        for (PortInfoBean bean : data) {
            portListArray.add(bean.getPortName());
        }
    }

    @Override
    public void successSubmitQuote() {
        ToastUtil.showMsg("报价成功");
    }

    /**
     * Builds the dialog once and reuses it; dismissing it before show keeps a second click from
     * stacking another display of the same dialog.
     */
    private void showDialog() {
        if (auditDialog == null) {
            auditDialog = new AlertDialog(getActivity());
            auditDialog.setTextView("您需要先通过实名认证，是否立即认证？");
            auditDialog.setCanceledOnTouchOutside(false);
            auditDialog.setSureButton("立即认证", (dialog, which) -> {
                /**
                 * 实名认证逻辑
                 */
                UserAuditActivity.start(getActivity());
                dialog.dismiss();
            });
            auditDialog.setCancelButton("暂不认证", (dialog, which) -> {
                dialog.dismiss();

            });
        }
        auditDialog.dismiss();
        auditDialog.show();
    }

    @OnClick({R.id.rlOrderByColumnView, R.id.rlVesselTypeFilter, R.id.rlDeparturePortFilter,
            R.id.rlDestinationPortFilter, R.id.tvQuoteRecord})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.rlDeparturePortFilter:        // 发港
                initPortPickView(tvDeparturePort, departurePortOptions);
                break;
            case R.id.rlDestinationPortFilter:      // 目的港
                initPortPickView(tvDestinationPort, destinationPortOptions);
                break;
            case R.id.rlOrderByColumnView:          // 按数量排序

                // Sorting always uses planVolume; each tap flips the direction and the icon
                // together.
                queryVO.setOrderByColumn("planVolume");

                // When isAsc holds neither "asc" nor "desc", no branch runs: only the column is
                // set before the reload.
                if ("asc".equals(queryVO.getIsAsc())) { // 正序 - 降序, 图标 -> 降序
                    queryVO.setIsAsc("desc");
                    ivColumnSort.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_sort_desc));
                } else if ("desc".equals(queryVO.getIsAsc())) {  // 降序 - 正序, 图标 -> 正序
                    queryVO.setIsAsc("asc");
                    ivColumnSort.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_sort_asc));
                }
                mPresenter.queryInquiryList(queryVO, true);
                break;
            case R.id.rlVesselTypeFilter:           // 船型
                initVesselTypePickerView();
                break;
            case R.id.tvQuoteRecord:                // 报价记录查询
                QuoteRecordListActivity.start(getActivity());
                break;
        }
    }


    /**
     * 港口选择
     */
    private void initPortPickView(TextView textView, OptionsPickerView pickerView) {
        // The listener maps the picked row back to a port; the same code serves both port filters
        // and tells them apart by the TextView's id.
        if (pickerView == null) {
            pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String text = portListArray.get(options1);
                    textView.setText(text);

                    // Picking the empty first row restores the placeholder label and resets that
                    // port id to 0 before reloading.
                    if (TextUtils.isEmpty(text)) {
                        if (textView.getId() == R.id.tvDeparturePort) {
                            textView.setText("始发港");
                            queryVO.setDeparturePortId(0);
                        } else {
                            textView.setText("目的港");
                            queryVO.setDestinationPortId(0);
                        }
                        mPresenter.queryInquiryList(queryVO, true);
                    } else {
                        // Row 0 is the empty entry, so the port list index is the row minus one;
                        // for example, row 3 selects portInfoBeanList.get(2).
                        PortInfoBean bean = portInfoBeanList.get(options1 - 1);
                        switch (textView.getId()) {
                            case R.id.tvDeparturePort:
                                queryVO.setDeparturePortId(bean.getId());
                                mPresenter.queryInquiryList(queryVO, true);
                                break;
                            case R.id.tvDestinationPort:
                                queryVO.setDestinationPortId(bean.getId());
                                mPresenter.queryInquiryList(queryVO, true);
                                break;
                        }
                    }
                }
            }).build();
            pickerView.setPicker(portListArray);
        }
        pickerView.show();
    }


    /**
     * 船型
     */
    private void initVesselTypePickerView() {
        // Built once and cached in the field, so later taps only show it again.
        if (vesselTypeOptions == null) {
            vesselTypeOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String text = vesselTypeArray.get(options1);
                    if (TextUtils.isEmpty(text)) {
                        tvVesselType.setText("船型");
                        queryVO.setVesselType("");
                        mPresenter.queryInquiryList(queryVO, true);
                    } else {
                        tvVesselType.setText(text);
                        // Same one-row offset as the port picker: row 2 maps to
                        // vesselTypeList.get(1).
                        DictInfoBean bean = vesselTypeList.get(options1 - 1);
                        // A non-empty pick reloads only when the value differs from the current
                        // filter; picking the empty row always reloads.
                        if (!bean.getDictValue().equals(queryVO.getVesselType())) {
                            queryVO.setVesselType(bean.getDictValue());
                            mPresenter.queryInquiryList(queryVO, true);
                        }
                    }
                }
            }).build();
            vesselTypeOptions.setPicker(vesselTypeArray);
        }
        vesselTypeOptions.show();
    }


    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Passes false so the presenter fetches the next page and setInquiryListData appends it.
        mPresenter.queryInquiryList(queryVO, false);
    }

    /**
     * 刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.queryInquiryList(queryVO, true);
    }


    /**
     * 分享
     */

    private void showShareDialog() {
        // Created once; each share tap sends the message and then closes the dialog.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(getActivity());
            shareDialog.setOnShareClickListener(v -> {
                share2MiniProgram();

                shareDialog.dismiss();
            });
        }
        shareDialog.show();
    }


    private void share2MiniProgram() {
        // Builds a mini-program card with a fallback web page link, release type, target page
        // path, title, description and a thumbnail, and sends it to a WeChat chat session.
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";     // 小程序原始id
        miniProgramObj.path = "pages/inquiry/list/index";            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "运单报价";                    // 小程序消息title
        msg.description = "分享给你一笔报价信息";               // 小程序消息desc

        Bitmap bmp = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.icon_share_thumb);
        // Scales the thumbnail to 500×400; bmpToByteArray then crops it to a 400×400 square.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmp, 500, 400, true);
        bmp.recycle();
        msg.thumbData = bmpToByteArray(scaledBitmap, true);  // 小程序消息封面图片


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.message = msg;

        api.sendReq(req);
    }

    // 压缩转化
    private byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // Crops to a top-left square whose side is the shorter edge, draws it into an RGB_565
        // bitmap and returns it as JPEG bytes.
        Bitmap squareBitmap = null;
        int width;
        int height;
        // For the 500×400 input from share2MiniProgram, the height is not greater, so both sides
        // become 400.
        if (bmp.getHeight() > bmp.getWidth()) {
            width = bmp.getWidth();
            height = bmp.getWidth();
        } else {
            width = bmp.getHeight();
            height = bmp.getHeight();
        }

        squareBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(squareBitmap);

        while (true) {
            // Source and destination rects are the same size, so the top-left square is copied
            // without scaling and the rest of the image is dropped.
            canvas.drawBitmap(bmp, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);
            if (needRecycle)
                bmp.recycle();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Quality 100 keeps the JPEG at its largest; the square bitmap is recycled as soon as
            // its bytes are written.
            squareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            squareBitmap.recycle();
            byte[] bytes = outputStream.toByteArray();
            // The bytes are returned only after the stream closes without an exception.
            try {
                outputStream.close();
                return bytes;
            } catch (Exception e) {
                // 关闭失败时按高度重新裁剪后重试
            }
            width = bmp.getHeight();
            height = bmp.getHeight();
        }
    }
}
