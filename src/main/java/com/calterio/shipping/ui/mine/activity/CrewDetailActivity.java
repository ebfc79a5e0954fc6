/*
 * Shows one crew member's details and lets the user call their phone or open their attachments.
 * start puts the chosen CrewInfoBean in the intent, and initEventAndData reads its id and asks the
 * presenter for the full record. That record arrives in setDetailData, which fills the text views
 * and builds the attachment list. Tapping the phone number asks for confirmation in a dialog, then
 * the presenter checks call permission, and successCallPhonePermissions places the call. Tapping
 * attachments opens AttachmentViewActivity with the collected list.
 */
package com.calterio.shipping.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.AttachmentInfoBean;
import com.calterio.shipping.model.bean.CrewInfoBean;
import com.calterio.shipping.model.bean.DictInfoBean;
import com.calterio.shipping.model.enums.TmsCrewPosition;
import com.calterio.shipping.model.enums.TmsCrewType;
import com.calterio.shipping.model.enums.VesselStatusEnum;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.dialog.AlertDialog;
import com.calterio.shipping.ui.mine.contract.CrewDetailContract;
import com.calterio.shipping.ui.mine.presenter.CrewDetailPresenter;
import com.calterio.shipping.util.PhoneUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class CrewDetailActivity extends BaseActivity<CrewDetailPresenter> implements CrewDetailContract.View {
    private static final String INTENT_DETAIL_KEY = "intent_detail_key";

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.idCardValue)
    TextView idCardValue;
    @BindView(R.id.phoneValue)
    TextView phoneValue;
    @BindView(R.id.positionNameTxt)
    TextView positionNameTxt;
    @BindView(R.id.crewTypeTxt)
    TextView crewTypeTxt;
    @BindView(R.id.vesselIdTxt)
    TextView vesselIdTxt;
    @BindView(R.id.competencyCertificateNoValue)
    TextView competencyCertificateNoValue;
    @BindView(R.id.certificateValidityTxt)
    TextView certificateValidityTxt;
    @BindView(R.id.tvRemark)
    TextView tvRemark;

    private CrewInfoBean crewInfoBean;
    /**
     * Filled only by setDetailData, so tapping attachments before the details load passes an empty
     * list.
     */
    private List<AttachmentInfoBean> attachmentInfoBeanList = new ArrayList<>();

    public static void start(Activity activity, CrewInfoBean crewInfoBean) {
        Intent intent = new Intent(activity, CrewDetailActivity.class);
        intent.putExtra(INTENT_DETAIL_KEY, crewInfoBean);
        activity.startActivity(intent);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("船员详情");
        // The bean must be in the intent as start puts it; without that extra it is null and the
        // getId call throws.
        crewInfoBean = (CrewInfoBean) getIntent().getSerializableExtra(INTENT_DETAIL_KEY);
        mPresenter.getCrewDetail(crewInfoBean.getId());
    }

    @Override
    public void setDetailData(CrewInfoBean crewInfoBean) {
        // Replaces the intent's copy, so the name and phone used by the click handler and the call
        // come from the fetched record.
        this.crewInfoBean = crewInfoBean;

        tvName.setText(crewInfoBean.getName());
        tvStatus.setText(VesselStatusEnum.getNameByCode(crewInfoBean.getStatus()));
        idCardValue.setText(crewInfoBean.getIdCard());
        phoneValue.setText(crewInfoBean.getPhone());
        // Map the position code to its display name
        String position = "";
        // getPosition must be non-null because equals is called on it. A code matching none of the
        // three positions leaves the text empty.
        if (crewInfoBean.getPosition().equals(TmsCrewPosition.POSITION_CHUANZHANG.getCode())) {
            position = "船长";
        } else if (crewInfoBean.getPosition().equals(TmsCrewPosition.POSITION_LUNJIZHANG.getCode())){
            position = "轮机长";
        } else if (crewInfoBean.getPosition().equals(TmsCrewPosition.POSITION_SHUISHOU.getCode())) {
            position = "水手";
        }
        positionNameTxt.setText(position);
        crewTypeTxt.setText(TmsCrewType.getNameByCode(crewInfoBean.getCrewType()));
        vesselIdTxt.setText(crewInfoBean.getVesselName());
        competencyCertificateNoValue.setText(crewInfoBean.getCompetencyCertificateNo());
        certificateValidityTxt.setText(crewInfoBean.getCompetencyCertificateValidity());
        tvRemark.setText(crewInfoBean.getRemark());

        // Each non-empty field is parsed as an integer id and paired with a label; empty fields
        // add no entry, and a non-numeric value makes Integer.parseInt throw. For example, setting
        // only the two ID card fields yields two entries.
        if (!TextUtils.isEmpty(crewInfoBean.getIdCardUrl1())) {
            attachmentInfoBeanList.add(new AttachmentInfoBean(Integer.parseInt(crewInfoBean.getIdCardUrl1()), "身份证人像面"));
        }
        if (!TextUtils.isEmpty(crewInfoBean.getIdCardUrl2())) {
            attachmentInfoBeanList.add(new AttachmentInfoBean(Integer.parseInt(crewInfoBean.getIdCardUrl2()), "身份证国徽面"));
        }
        if (!TextUtils.isEmpty(crewInfoBean.getCompetencyCertificate())) {
            attachmentInfoBeanList.add(new AttachmentInfoBean(Integer.parseInt(crewInfoBean.getCompetencyCertificate()), "适任证附件"));
        }
        if (!TextUtils.isEmpty(crewInfoBean.getServiceRecord())) {
            attachmentInfoBeanList.add(new AttachmentInfoBean(Integer.parseInt(crewInfoBean.getServiceRecord()), "服务资历附件"));
        }
        if (!TextUtils.isEmpty(crewInfoBean.getRecordBook())) {
            attachmentInfoBeanList.add(new AttachmentInfoBean(Integer.parseInt(crewInfoBean.getRecordBook()), "船员服务簿附件"));
        }
    }

    @Override
    public void setDictListData(String dictType, List<DictInfoBean> dictInfoBeanList) {

    }

    /**
     * Runs once the permission check succeeds, dialling the phone from the latest record.
     */
    @Override
    public void successCallPhonePermissions() {
        PhoneUtil.callPhone(CrewDetailActivity.this, crewInfoBean.getPhone());
    }

    @OnClick({R.id.phoneValue, R.id.tvAttachments})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.phoneValue:
                // With no phone number, the tap does nothing and no dialog is shown.
                if (TextUtils.isEmpty(crewInfoBean.getPhone())) {
                    return;
                }
                AlertDialog alertDialog = new AlertDialog(this);
                alertDialog.setTextView("拨打" + crewInfoBean.getName() + "电话？");
                alertDialog.setCanceledOnTouchOutside(false);
                // Closes the dialog, then asks the presenter to check call permission through
                // RxPermissions; the call itself happens in successCallPhonePermissions.
                alertDialog.setSureButton("立即拨打", (dialog, which) -> {
                    dialog.dismiss();
                    mPresenter.checkCallPhonePermissions(new RxPermissions(this));
                });
                alertDialog.setCancelButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                });
                alertDialog.dismiss();
                alertDialog.show();
                break;
            case R.id.tvAttachments:
                // Passes the list built in setDetailData.
                AttachmentViewActivity.start(this, attachmentInfoBeanList);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_crew_detail;
    }
}
