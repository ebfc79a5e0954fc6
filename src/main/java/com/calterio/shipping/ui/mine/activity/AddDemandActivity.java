/*
 * Collects a cargo-seeking demand into a DemandInfoBean and submits it through the presenter. The
 * demand covers the vessel, the departure and destination ports, the vessel type and class, the
 * empty-vessel date, the tonnage, the expiry date and a remark. On start the presenter is asked
 * for ports, vessels, vessel types and vessel classes, and each setter callback stores the beans
 * and fills a matching list of display names at the same indexes. Rows in the form open
 * single-column or date pickers whose listeners map the chosen index back to a bean and write its
 * id or value into the shared infoBean. Submit validates infoBean plus the tonnage text, and
 * successSubmit starts a new bean and blanks the picked fields.
 */
package com.calterio.shipping.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.DemandInfoBean;
import com.calterio.shipping.model.bean.DictInfoBean;
import com.calterio.shipping.model.bean.PortInfoBean;
import com.calterio.shipping.model.bean.VesselInfoBean;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.mine.contract.AddDemandContract;
import com.calterio.shipping.ui.mine.presenter.AddDemandPresenter;
import com.calterio.shipping.util.DateUtil;
import com.calterio.shipping.util.NumberUtils;
import com.calterio.shipping.util.SystemUtil;
import com.calterio.shipping.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddDemandActivity extends BaseActivity<AddDemandPresenter> implements AddDemandContract.View {

    /**
     * The click handler also uses this toolbar text to open the demand list.
     */
    @BindView(R.id.tv_right)
    TextView toolbarRightTxt;

    /**
     * Only shows the chosen departure port name; its view id also tells the shared port picker
     * which bean field to set.
     */
    @BindView(R.id.etDeparturePortId)
    TextView etDeparturePortId;

    @BindView(R.id.etDestinationPortId)
    TextView etDestinationPortId;
    @BindView(R.id.etWeightTonnagge)
    EditText etWeightTonnagge;
    @BindView(R.id.tvVesselName)
    TextView tvVesselName;
    @BindView(R.id.tvVesselType)
    TextView tvVesselType;
    @BindView(R.id.tvVesselModel)
    TextView tvVesselModel;
    @BindView(R.id.tvEmptyShippingTime)
    TextView tvEmptyShippingTime;
    @BindView(R.id.tvValidDate)
    TextView tvValidDate;
    @BindView(R.id.etRemark)
    TextView etRemark;


    /**
     * This is the demand being filled in; every picker listener and the submit handler read or
     * write it. It is created in initUI and replaced after a successful submit.
     */
    private DemandInfoBean infoBean;
    //船型
    private List<String> vesselTypeArray = new ArrayList<>();
    //船名
    private List<VesselInfoBean> vesselInfoBeans;
    /**
     * Vessel names at the same indexes as vesselInfoBeans, so a picker row index can fetch the
     * matching bean.
     */
    private List<String> vesselInfoArray = new ArrayList<>();
    //船级
    private List<String> vesselModelArray = new ArrayList<>();
    //港口
    private List<PortInfoBean> portInfoBeanList;
    /**
     * Port names at the same indexes as portInfoBeanList; one list serves both port pickers.
     */
    private List<String> portListArray = new ArrayList<>();
    /**
     * Pickers are built on first open; the type, class and name pickers are kept in these fields
     * and reused on later opens.
     */
    OptionsPickerView vesselTypeOptions, vesselModelOptions, vesselNameOptions, destinationPortOptions, departurePortOptions;
    /**
     * Date pickers for the empty-vessel date and the expiry date, also built on first open and
     * then reused.
     */
    TimePickerView emptyShippingTimeOptions, validDateTimeOptions;

    /**
     * Dictionary entries behind vesselTypeArray and vesselModelArray, index for index; selection
     * reads the value from these.
     */
    private List<DictInfoBean> vesselTypeList;
    private List<DictInfoBean> vesselModelList;


    /**
     * Opens the form with no extras, so it always starts empty.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AddDemandActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_demand;
    }

    /**
     * The bean made here is what each picker listener writes into; without it those writes and the
     * submit checks would hit null.
     */
    @Override
    public void initUI() {
        super.initUI();
        setTitle("我要找货");
        toolbarRightTxt.setText("找货记录");
        infoBean = new DemandInfoBean();
    }

    /**
     * One handler for every bound click; the view id picks the action.
     */
    @OnClick({R.id.btnSubmit, R.id.rlVesselTypeInfoView, R.id.rlVesselNameInfoView, R.id.rlVesselModelInfoView,
            R.id.rlDeparturePortInfoView, R.id.rlDestinationPortInfoView, R.id.rlEmptyShippingTimeInfo,
            R.id.rlValidDateInfo, R.id.tv_right})
    public void onSubmitClick(View view) {
        // Hides the soft keyboard first, so the keyboard from the tonnage or remark field does not
        // cover a picker or the toast.
        SystemUtil.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.btnSubmit:
                {//提交申请

                    // Checks run in form order and stop at the first failure with a toast, so only
                    // one message shows per tap. Ids of zero or below count as not chosen.
                    if (infoBean.getVesselId()<=0) {
                        ToastUtil.showMsg("请选择船舶");
                        return;
                    }
                    if (infoBean.getDeparturePortId()<=0) {
                        ToastUtil.showMsg("请选择始发港");
                        return;
                    }
                    if (infoBean.getDestinationPortId()<=0) {
                        ToastUtil.showMsg("请选择目的港");
                        return;
                    }
                    // Dates are checked through the bean, since only the date pickers set them.
                    if(TextUtils.isEmpty(infoBean.getEmptyShippingTime())){
                        ToastUtil.showMsg("请选择空船时间");
                        return;
                    }
                    // Tonnage is checked with NumberUtils before parsing, so Double.parseDouble
                    // runs only on text that passed that check.
                    String weightTonnagge=etWeightTonnagge.getText().toString();
                    if(!NumberUtils.isNumber(weightTonnagge)){
                        ToastUtil.showMsg("请输入载货定额");
                        return;
                    }
                    if(TextUtils.isEmpty(infoBean.getValidDate())){
                        ToastUtil.showMsg("请选择有限期止");
                        return;
                    }
                    // Tonnage and remark are copied into the bean only after every check passes.
                    infoBean.setWeightTonnagge(Double.parseDouble(weightTonnagge));
                    infoBean.setRemark(etRemark.getText().toString());
                    mPresenter.submitAddDemand(infoBean);

                }
                break;
            case R.id.tv_right:
                {
                    DemandListActivity.start(AddDemandActivity.this);
                }
                break;
            case R.id.rlVesselNameInfoView:
                {//船名
                    initVesselNamePickerView();
                }
                break;
            case R.id.rlDeparturePortInfoView:
                {//起运港
                    // Both port rows share one picker routine; the text view passed in decides, by
                    // its id, which port id the selection is written to.
                    initPortPickView(etDeparturePortId, departurePortOptions);
                }
                break;
            case R.id.rlDestinationPortInfoView:
                {//目的港
                    initPortPickView(etDestinationPortId, destinationPortOptions);
                }
                break;
            case R.id.rlVesselTypeInfoView:
                {//船型
                    initVesselTypePickerView();
                }
                break;
            case R.id.rlVesselModelInfoView:
                {//船级
                    initVesselModelPickerView();
                }
                break;
            case R.id.rlEmptyShippingTimeInfo:
                {//空船时间
                    initTimePickerView();
                }
                break;
            case R.id.rlValidDateInfo:
                {//有效期止
                    initValidDatePickerView();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts the four lookups without waiting on each other; results arrive through the set...Data
     * callbacks below. Until they do, the name lists are empty and a picker shows no rows.
     */
    @Override
    protected void initEventAndData() {
        //查询港口
        mPresenter.queryPortList();
        //查询船舶
        mPresenter.queryVesselList();
        //查询船型
        mPresenter.queryVesselTypeList();
        //查询船级
        mPresenter.queryVesselModelList();

    }


    @Override
    public void successSubmit() {
        // A fresh bean drops the chosen ids and dates, so the next submit is validated against new
        // picks only.
        infoBean = new DemandInfoBean();
        etWeightTonnagge.setText("");
        tvEmptyShippingTime.setText("");
        tvValidDate.setText("");
        tvVesselModel.setText("");
        tvVesselType.setText("");
        tvVesselName.setText("");
        etDeparturePortId.setText("");
        etDestinationPortId.setText("");
        ToastUtil.showMsg("提交成功");
    }


    @Override
    public void setPortListData(List<PortInfoBean> data) {
        // Keeps the beans and rebuilds the name list in place; clearing first stops a second
        // delivery from appending duplicates. Index i of portListArray names
        // portInfoBeanList.get(i).
        portInfoBeanList = data;
        portListArray.clear();
        for (PortInfoBean portInfoBean : data) {
            portListArray.add(portInfoBean.getPortName());
        }
    }

    @Override
    public void setVesselListData(List<VesselInfoBean> data) {
        // Same pairing as the ports: vesselInfoArray.get(i) is the name of vesselInfoBeans.get(i).
        vesselInfoBeans = data;
        vesselInfoArray.clear();
        for (VesselInfoBean vesselInfoBean : data) {
            vesselInfoArray.add(vesselInfoBean.getVesselName());
        }
    }

    @Override
    public void setVesselTypeData(List<DictInfoBean> data) {
        // Labels are kept for display, while the bean list keeps the dictionary values used on
        // selection.
        vesselTypeList = data;
        vesselTypeArray.clear();
        for (DictInfoBean vesselTypeBean : data) {
            vesselTypeArray.add(vesselTypeBean.getDictLabel());
        }
    }

    @Override
    public void setVesselModelData(List<DictInfoBean> data) {
        vesselModelList = data;
        vesselModelArray.clear();
        for (DictInfoBean vesselModelBean : data) {
            vesselModelArray.add(vesselModelBean.getDictLabel());
        }
    }

    /**
     * 港口信息
     */
    private void initPortPickView(TextView textView, OptionsPickerView options) {
        // The listener captures textView, so the picker built in this call writes to the row it
        // was opened from.
        if (options == null) {
            // 选项选择器
            options = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Returns if a row is picked before the port list has arrived, where
                    // get(options1) would fail on an empty list.
                    if (portListArray.size() <= 0) {
                        return;
                    }
                    // options1 is the row in the single column and indexes both the name list and
                    // the bean list; row 2, for example, shows portListArray.get(2) and stores the
                    // id of portInfoBeanList.get(2).
                    textView.setText(portListArray.get(options1));
                    PortInfoBean portInfoBean = portInfoBeanList.get(options1);
                    // The view id picks the target field; a text view with any other id only gets
                    // its text set.
                    switch (textView.getId()) {
                        case R.id.etDeparturePortId:
                            {
                                infoBean.setDeparturePortId(portInfoBean.getPortId());
                            }
                            break;
                        case R.id.etDestinationPortId:
                            {
                                infoBean.setDestinationPortId(portInfoBean.getPortId());
                            }
                            break;
                        default:
                            break;
                    }
                }
            }).build();
            options.setPicker(portListArray);//一级选择器
        }
        options.show();
    }

    /**
     * 船型
     */
    private void initVesselTypePickerView() {
        // Built once and kept in vesselTypeOptions, so later opens reuse the same picker and
        // listener.
        if (vesselTypeOptions == null) {
            // 选项选择器
            vesselTypeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    if (vesselTypeArray.size() <= 0) {
                        return;
                    }
                    tvVesselType.setText(vesselTypeArray.get(options1));
                    // The picked entry's dictionary value is parsed as an int for the bean; a
                    // value that is not an integer string makes Integer.parseInt throw
                    // NumberFormatException.
                    DictInfoBean typeBean = vesselTypeList.get(options1);
                    if (!typeBean.getDictType().equals(infoBean.getVesselType())) {
                        infoBean.setVesselType(Integer.parseInt(typeBean.getDictValue()));
                    }
                }
            }).build();
            vesselTypeOptions.setPicker(vesselTypeArray);//一级选择器
        }
        vesselTypeOptions.show();
    }

    /**
     * 船级
     */
    private void initVesselModelPickerView() {
        if (vesselModelOptions == null) {
            // 选项选择器
            vesselModelOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    if (vesselModelArray.size() <= 0) {
                        return;
                    }
                    tvVesselModel.setText(vesselModelArray.get(options1));
                    // Same steps as the vessel type picker, writing the class value instead.
                    DictInfoBean modelBean = vesselModelList.get(options1);
                    if (!modelBean.getDictType().equals(infoBean.getVesselModel())) {
                        infoBean.setVesselModel(Integer.parseInt(modelBean.getDictValue()));
                    }
                }
            }).build();
            vesselModelOptions.setPicker(vesselModelArray);//一级选择器
        }
        vesselModelOptions.show();
    }

    /**
     * 船名
     */
    private void initVesselNamePickerView() {
        if (vesselNameOptions == null) {
            // 选项选择器
            vesselNameOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    if (vesselInfoArray.size() <= 0) {
                        return;
                    }
                    tvVesselName.setText(vesselInfoArray.get(options1));
                    // Submit checks the bean's id, not the shown name, so two vessels with the
                    // same name are still told apart by row index.
                    VesselInfoBean vesselInfoBean = vesselInfoBeans.get(options1);
                    // The id is written only when it differs from the one already in the bean.
                    if (vesselInfoBean.getId()!=infoBean.getVesselId()) {
                        infoBean.setVesselId(vesselInfoBean.getId());
                    }
                }
            }).build();
            vesselNameOptions.setPicker(vesselInfoArray);//一级选择器
        }
        vesselNameOptions.show();
    }


    /**
     * 选择时间
     */
    private void initTimePickerView() {
        // Built once; the labels name year, month and day and pass null for the time parts.
        if (emptyShippingTimeOptions == null) {
            emptyShippingTimeOptions = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The date is stored as a yyyy-MM-dd string, the same text shown in the row,
                    // and submit tests that string for emptiness.
                    String dateStr = DateUtil.formatDate(date, "yyyy-MM-dd");
                    infoBean.setEmptyShippingTime(dateStr);
                    tvEmptyShippingTime.setText(dateStr);
                }
            }).setLabel("年", "月", "日", null, null, null).build();
        }
        emptyShippingTimeOptions.show();
    }

    /**
     * 选择时间
     */
    private void initValidDatePickerView() {
        if (validDateTimeOptions == null) {
            validDateTimeOptions = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Same format and storage as the empty-vessel date, here for the expiry date.
                    String dateStr = DateUtil.formatDate(date, "yyyy-MM-dd");
                    infoBean.setValidDate(dateStr);
                    tvValidDate.setText(dateStr);
                }
            }).setLabel("年", "月", "日", null, null, null).build();
        }
        validDateTimeOptions.show();
    }

}
