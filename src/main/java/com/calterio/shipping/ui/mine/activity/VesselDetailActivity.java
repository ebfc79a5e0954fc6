/*
 * Shows the read-only detail page of one vessel. The vessel passed in through the intent supplies
 * only its id, which the presenter uses to fetch full details. setDetailData fills the text
 * fields, collects certificate attachments, and starts four further presenter queries: one
 * dictionary lookup and three crew lists. Those queries answer through setDictListData and
 * showCaptainListData, which match the detail bean's ids against the returned lists. setDetailData
 * must therefore have stored the bean before any of those callbacks run. The attachments button
 * opens the list collected so far.
 */
package com.calterio.shipping.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.AttachmentInfoBean;
import com.calterio.shipping.model.bean.CaptainInfoBean;
import com.calterio.shipping.model.bean.DictInfoBean;
import com.calterio.shipping.model.bean.VesselInfoBean;
import com.calterio.shipping.model.enums.TmsCrewPosition;
import com.calterio.shipping.model.enums.TmsYesOrNo;
import com.calterio.shipping.model.enums.VesselStatusEnum;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.mine.contract.VesselDetailContract;
import com.calterio.shipping.ui.mine.presenter.VesselDetailPresenter;
import com.calterio.shipping.util.NumberUtils;
import com.calterio.shipping.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class VesselDetailActivity extends BaseActivity<VesselDetailPresenter> implements VesselDetailContract.View {
    //船舶名称
    @BindView(R.id.vesselNameValue)
    TextView vesselNameValue;
    //船舶状态
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    //船舶类型
    @BindView(R.id.vesselTypeTxt)
    TextView vesselTypeTxt;
    //船舶建成日期
    @BindView(R.id.buildingDateTxt)
    TextView buildingDateTxt;
    //船籍港
    @BindView(R.id.registryPortValue)
    TextView registryPortValue;
    //载重吨
    @BindView(R.id.weightTonnaggeValue)
    TextView weightTonnaggeValue;
    //总吨/净吨
    @BindView(R.id.grossTonnageValue)
    TextView grossTonnageValue;
    //长/宽/高
    @BindView(R.id.vesselLengthValue)
    TextView vesselLengthValue;
    //型深/满载吃水
    @BindView(R.id.mouldedDepthValue)
    TextView mouldedDepthValue;
    //货舱容积
    @BindView(R.id.holdCapacityValue)
    TextView holdCapacityValue;
    //驾驶台位置 字典值
    @BindView(R.id.bridgeLocationTxt)
    TextView bridgeLocationTxt;
    //舱口数量
    @BindView(R.id.hatchQtyValue)
    TextView hatchQtyValue;
    //舱口 长/宽/深
    @BindView(R.id.hatchLengthValue)
    TextView hatchLengthValue;
    //是否有边扣
    @BindView(R.id.battenDownTxt)
    TextView battenDownTxt;
    //是否有漏洞
    @BindView(R.id.holeTxt)
    TextView holeTxt;
    //是否船体变形
    @BindView(R.id.shipDraftTxt)
    TextView shipDraftTxt;
    //住辅楼是否翻新
    @BindView(R.id.rhoneTxt)
    TextView rhoneTxt;
    //船长/轮机长/水手
    @BindView(R.id.captainNameTxt)
    TextView captainNameTxt;
    //备注
    @BindView(R.id.remarkValue)
    TextView remarkValue;
    /**
     * The intent extra key used both by start() to write the vessel and by initEventAndData() to
     * read it back.
     */
    private static final String INTENT_DETAIL_KEY = "intent_detail_key";
    private VesselInfoBean vesselInfoBean;
    private List<CaptainInfoBean> captainList;//船长list
    private List<CaptainInfoBean> chiefEngineerList;
    private List<CaptainInfoBean> crewList;
    private List<DictInfoBean> bridgeLocationList;//驾驶台位置list

    /**
     * The bean is read back with getSerializableExtra, so the cast in initEventAndData works only
     * when this value was stored as a Serializable extra.
     */
    public static void start(Context context, VesselInfoBean vesselInfoBean) {
        Intent intent = new Intent(context, VesselDetailActivity.class);
        intent.putExtra(INTENT_DETAIL_KEY, vesselInfoBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_vessel_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    public void initUI() {
        super.initUI();
        setTitle("船舶详情");
    }

    @Override
    protected void initEventAndData() {
        // The intent copy is used only for its id here; setDetailData replaces this field with the
        // fetched detail.
        vesselInfoBean = (VesselInfoBean) getIntent().getSerializableExtra(INTENT_DETAIL_KEY);
        mPresenter.getVesselDetail(vesselInfoBean.getId());
    }

    /**
     * Every callback that resolves labels reads this field, so it must be stored before the
     * dictionary and crew queries below are issued.
     */
    @Override
    public void setDetailData(VesselInfoBean vesselInfoBean) {
        this.vesselInfoBean = vesselInfoBean;
        vesselNameValue.setText(vesselInfoBean.getVesselName());
        tvStatus.setText(VesselStatusEnum.getNameByCode(vesselInfoBean.getStatus()));
        vesselTypeTxt.setText(vesselInfoBean.getVesselType());
        buildingDateTxt.setText(vesselInfoBean.getBuildingDate());
        registryPortValue.setText(vesselInfoBean.getRegistryPort());
        weightTonnaggeValue.setText(NumberUtils.formatDouble(vesselInfoBean.getWeightTonnagge()));
        // Only the first value of each group gets a unit suffix in front of its slash, so gross g
        // and net n show as "g吨/n".
        grossTonnageValue.setText(NumberUtils.formatDouble(vesselInfoBean.getGrossTonnage()) + "吨/" +
                NumberUtils.formatDouble(vesselInfoBean.getNetTonnage()));
        vesselLengthValue.setText(NumberUtils.formatDouble(vesselInfoBean.getVesselLength()) + "米/" +
                NumberUtils.formatDouble(vesselInfoBean.getVesselWidth()) + "米/" +
                NumberUtils.formatDouble(vesselInfoBean.getVesselHigh()));
        mouldedDepthValue.setText(NumberUtils.formatDouble(vesselInfoBean.getMouldedDepth()) + "米/" +
                NumberUtils.formatDouble(vesselInfoBean.getFullDraught()));
        holdCapacityValue.setText(NumberUtils.formatDouble(vesselInfoBean.getHoldCapacity()));
        hatchQtyValue.setText(NumberUtils.formatDouble(vesselInfoBean.getHatchQty()));
        // Unlike the other size groups, the hatch group also puts "米" after its last value.
        hatchLengthValue.setText(NumberUtils.formatDouble(vesselInfoBean.getHatchLength()) + "米/" +
                NumberUtils.formatDouble(vesselInfoBean.getHatchWidth()) + "米/" +
                NumberUtils.formatDouble(vesselInfoBean.getHatchDepth()) + "米");
        battenDownTxt.setText(TmsYesOrNo.getNameByCode(vesselInfoBean.getBattenDown()));
        holeTxt.setText(TmsYesOrNo.getNameByCode(vesselInfoBean.getHole()));
        shipDraftTxt.setText(TmsYesOrNo.getNameByCode(vesselInfoBean.getShipDraft()));
        rhoneTxt.setText(TmsYesOrNo.getNameByCode(vesselInfoBean.getRhone()));
        // The dictionary result arrives in setDictListData, which fills bridgeLocationTxt from the
        // entry whose value equals the vessel's bridge location.
        mPresenter.queryDictList("tms_bridge_location");
        // Each of the three calls passes a position code parsed to an int, and showCaptainListData
        // compares it back as a string to decide which crew slot to fill.
        mPresenter.queryCaptainList(Integer.parseInt(TmsCrewPosition.POSITION_CHUANZHANG.getCode()));
        mPresenter.queryCaptainList(Integer.parseInt(TmsCrewPosition.POSITION_LUNJIZHANG.getCode()));
        mPresenter.queryCaptainList(Integer.parseInt(TmsCrewPosition.POSITION_SHUISHOU.getCode()));
        // Each certificate field holds an attachment id as text, and an empty value is skipped. A
        // non-numeric value makes Integer.parseInt throw a NumberFormatException.
        if(!TextUtils.isEmpty(vesselInfoBean.getRegistryCertificate()))
            attachmentInfoBeanList.add(new AttachmentInfoBean(Integer.parseInt(vesselInfoBean.getRegistryCertificate()),"船舶国籍证"));
        if(!TextUtils.isEmpty(vesselInfoBean.getMimimumSafeManning()))
            attachmentInfoBeanList.add(new AttachmentInfoBean(Integer.parseInt(vesselInfoBean.getMimimumSafeManning()),"配员证书"));
        if(!TextUtils.isEmpty(vesselInfoBean.getInspectionCertificate()))
            attachmentInfoBeanList.add(new AttachmentInfoBean(Integer.parseInt(vesselInfoBean.getInspectionCertificate()),"船检证书"));
        if(!TextUtils.isEmpty(vesselInfoBean.getShipBusinessCertificate()))
            attachmentInfoBeanList.add(new AttachmentInfoBean(Integer.parseInt(vesselInfoBean.getShipBusinessCertificate()),"运营证"));
        if(!TextUtils.isEmpty(vesselInfoBean.getOwnershipCertificate()))
            attachmentInfoBeanList.add(new AttachmentInfoBean(Integer.parseInt(vesselInfoBean.getOwnershipCertificate()),"所有权证"));
        if(!TextUtils.isEmpty(vesselInfoBean.getCancellationCertificate()))
            attachmentInfoBeanList.add(new AttachmentInfoBean(Integer.parseInt(vesselInfoBean.getCancellationCertificate()),"注销证书"));
        if(!TextUtils.isEmpty(vesselInfoBean.getShipStationLicence()))
            attachmentInfoBeanList.add(new AttachmentInfoBean(Integer.parseInt(vesselInfoBean.getShipStationLicence()),"船舶电台执照"));
    }

    /**
     * These three labels are shared across crew callbacks and start as "-", so a list that has not
     * returned yet shows as a placeholder.
     */
    String captainName = "-";
    String chiefEngineerName = "-";
    String crewName = "-";

    /**
     * The three crew lists can return in any order. Each call updates only the slot for its
     * position and then rewrites the whole label. If only the captain has returned, the label
     * reads "name/-/-".
     */
    @Override
    public void showCaptainListData(int position, List<CaptainInfoBean> captainList) {
        if (TmsCrewPosition.POSITION_CHUANZHANG.getCode().equals(String.valueOf(position))) {
            this.captainList = captainList;
            captainName = getCaptainLabel(captainList, vesselInfoBean.getCaptainId());
        } else if (TmsCrewPosition.POSITION_LUNJIZHANG.getCode().equals(String.valueOf(position))) {
            this.chiefEngineerList = captainList;
            chiefEngineerName = getCaptainLabel(captainList, vesselInfoBean.getChiefEngineerId());
        } else if (TmsCrewPosition.POSITION_SHUISHOU.getCode().equals(String.valueOf(position))) {
            this.crewList = captainList;
            crewName = getCaptainLabel(captainList, vesselInfoBean.getCrewId());
        }
        // The label is rebuilt from all three stored names, so a later callback keeps the names
        // that earlier callbacks already resolved.
        captainNameTxt.setText(captainName + "/" + chiefEngineerName + "/" + crewName);
    }

    /**
     * Returns the name of the list entry whose id equals captainId, or "-" when the id is zero or
     * negative or when no entry matches.
     */
    private String getCaptainLabel(List<CaptainInfoBean> captainList, int captainId) {
        if (captainId <= 0) {
            return "-";
        }
        // The first match wins, so if the list holds duplicate ids, the name of the earlier entry
        // is shown.
        for (CaptainInfoBean captainInfoBean : captainList) {
            if (captainInfoBean.getId() == captainId) {
                return captainInfoBean.getName();
            }
        }
        return "-";
    }

    /**
     * Only results of the "tms_bridge_location" type are handled, and other types are ignored. If
     * no entry's value matches, bridgeLocationTxt keeps its previous text.
     */
    @Override
    public void setDictListData(String type, List<DictInfoBean> dictList) {
        if ("tms_bridge_location".equals(type)) {
            this.bridgeLocationList = dictList;
            for (DictInfoBean infoBean : bridgeLocationList) {
                if (StringUtils.stringIsEquals(infoBean.getDictValue(), vesselInfoBean.getBridgeLocation())) {
                    bridgeLocationTxt.setText(infoBean.getDictLabel());
                    break;
                }
            }
        }
    }

    /**
     * Filled only by setDetailData. It stays empty until the detail loads, and also when the
     * vessel has no certificate ids.
     */
    private List<AttachmentInfoBean> attachmentInfoBeanList = new ArrayList<>();

    /**
     * The id check repeats the binding, which attaches this handler only to tvAttachments.
     */
    @OnClick(R.id.tvAttachments)
    public void onViewClick(View view) {
        if (view.getId() == R.id.tvAttachments) {
            AttachmentViewActivity.start(this, attachmentInfoBeanList);
        }
    }

}
