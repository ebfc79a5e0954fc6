/*
 * Adds a new vessel record or edits an existing one through a form that works with a
 * VesselPresenter. initEventAndData picks the mode from the intent. Dictionary lists, the loaded
 * detail, attachment lists, crew lists and upload results all come back through the view callbacks
 * below. Each of these writes into the shared vesselInfoBean, which the submit branch of onClick
 * checks and sends as either an add or an edit. Camera or gallery photos are compressed by Luban,
 * passed through CompressHandler to the presenter for upload, and then routed by uploadTypeViewId
 * to a certificate slot or to the other-attachments grid. That grid keeps an empty placeholder
 * entry at its end and holds up to nine photos.
 */
package com.calterio.shipping.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.AttachmentInfoBean;
import com.calterio.shipping.model.bean.CaptainInfoBean;
import com.calterio.shipping.model.bean.DictInfoBean;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.model.bean.VesselInfoBean;
import com.calterio.shipping.model.enums.TmsCrewPosition;
import com.calterio.shipping.model.enums.TmsYesOrNo;
import com.calterio.shipping.model.enums.VesselStatusEnum;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.dialog.SelectPhotoDialog;
import com.calterio.shipping.ui.mine.contract.VesselContract;
import com.calterio.shipping.ui.mine.presenter.VesselPresenter;
import com.calterio.shipping.ui.waybill.adapter.UploadPhotoAdapter;
import com.calterio.shipping.util.DateUtil;
import com.calterio.shipping.util.NumberUtils;
import com.calterio.shipping.util.PhotoUtil;
import com.calterio.shipping.util.StorageUtil;
import com.calterio.shipping.util.SystemUtil;
import com.calterio.shipping.util.ToastUtil;
import com.calterio.shipping.widget.SpaceItemDecoration;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

/**
 * The presenter is injected in initInject and reached through mPresenter. Each query started here
 * is answered through one of the overridden view callbacks, which fill fields of this activity
 * rather than returning values.
 */
public class VesselEditActivity extends BaseActivity<VesselPresenter> implements VesselContract.View {

    /**
     * start stores the bean under this extra key and initEventAndData reads it back as a
     * Serializable, so both must use this constant.
     */
    private static final String INTENT_DETAIL_KEY = "intent_detail_key";
    /**
     * These are the captain-role crew entries, filled by showCaptainListData together with
     * captainArray. The two lists share indexes, so a picked row selects the same person in both.
     */
    private List<CaptainInfoBean> captainList;
    /**
     * The captain picker's listener reads this field rather than its argument, so
     * showCaptainListData assigns it before the picker is shown.
     */
    private List<String> captainArray;

    /**
     * Turns Luban's compression callbacks into UI steps on this Handler. Start shows loading,
     * success hands the compressed file to the presenter for upload, and error hides loading and
     * shows a toast. The class is static and holds the activity only through a WeakReference, so a
     * pending message keeps no strong reference to the activity.
     */
    private static class CompressHandler extends Handler {

        private WeakReference<VesselEditActivity> mActivity;

        CompressHandler(VesselEditActivity activityIn) {
            mActivity = new WeakReference<>(activityIn);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            VesselEditActivity activity = mActivity.get();
            // A message that arrives after the activity has been collected is dropped, so no UI is
            // touched.
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case COMPRESS_START:
                    activity.showLoading();
                    break;
                case COMPRESS_SUCCESS:
                    // msg.obj carries the File that compressOne's onSuccess placed there. The
                    // upload result then comes back through setUploadImageData.
                    activity.mPresenter.uploadImage((File) msg.obj);
                    break;
                case COMPRESS_ERROR:
                    activity.hideLoading();
                    ToastUtil.showMsg("压缩图片失败");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 图片编码
     */
    private static final int REQUEST_CAMERA = 0x02;
    /**
     * Request codes given to startActivityForResult. onActivityResult matches them to tell a
     * gallery pick from a camera shot.
     */
    private static final int SELECT_PHOTO = 0x01;
    /**
     * 图片压缩完成
     */
    private static final int COMPRESS_SUCCESS = 0x0d;
    /**
     * 图片压缩失败
     */
    private static final int COMPRESS_ERROR = 0x0e;
    /**
     * 图片压缩开始
     */
    private static final int COMPRESS_START = 0x0c;
    /**
     * Cap on photos in the other-attachments grid, used by isMax. insertData trims at the literal
     * 10, one above this cap, so that number has to follow any change made here.
     */
    private final int MAX_IMAGES_COUNT = 9;
    /**
     * View id of the slot the next uploaded photo belongs to. It is set just before the photo
     * dialog opens, and setUploadImageData switches on it. While it is still zero, an upload
     * result matches no case.
     */
    private int uploadTypeViewId = 0;
    /**
     * Created on the first showPhotoDialog call and reused after that.
     */
    private SelectPhotoDialog selectPhotoDialog;
    /**
     * The single record the screen edits. setDetailData replaces it, pickers and uploads write
     * into it, and submit copies the text fields into it before sending.
     */
    private VesselInfoBean vesselInfoBean;
    @BindView(R.id.vesselNameValue)
    EditText vesselNameValue;
    @BindView(R.id.vesselCategoryTxt)
    TextView vesselCategoryTxt;
    @BindView(R.id.vesselTypeTxt)
    TextView vesselTypeTxt;
    @BindView(R.id.buildingDateTxt)
    TextView buildingDateTxt;
    @BindView(R.id.registryPortValue)
    EditText registryPortValue;
    @BindView(R.id.weightTonnaggeValue)
    EditText weightTonnaggeValue;
    @BindView(R.id.grossTonnageValue)
    EditText grossTonnageValue;
    @BindView(R.id.netTonnageValue)
    EditText netTonnageValue;
    @BindView(R.id.vesselLengthValue)
    EditText vesselLengthValue;
    @BindView(R.id.vesselWidthValue)
    EditText vesselWidthValue;
    @BindView(R.id.vesselHighValue)
    EditText vesselHighValue;
    @BindView(R.id.mouldedDepthValue)
    EditText mouldedDepthValue;
    @BindView(R.id.fullDraughtValue)
    EditText fullDraughtValue;
    @BindView(R.id.holdCapacityValue)
    EditText holdCapacityValue;
    @BindView(R.id.bridgeLocationTxt)
    TextView bridgeLocationTxt;
    @BindView(R.id.hatchQtyValue)
    EditText hatchQtyValue;
    @BindView(R.id.hatchLengthValue)
    EditText hatchLengthValue;
    @BindView(R.id.hatchWidthValue)
    EditText hatchWidthValue;
    @BindView(R.id.hatchDepthValue)
    EditText hatchDepthValue;
    @BindView(R.id.battenDownTxt)
    TextView battenDownTxt;
    @BindView(R.id.holeTxt)
    TextView holeTxt;
    @BindView(R.id.shipDraftTxt)
    TextView shipDraftTxt;
    @BindView(R.id.rhoneTxt)
    TextView rhoneTxt;
    @BindView(R.id.captainNameTxt)
    TextView captainNameTxt;
    @BindView(R.id.chiefEngineerNameTxt)
    TextView chiefEngineerNameTxt;
    @BindView(R.id.crewNameTxt)
    TextView crewNameTxt;
    @BindView(R.id.ivRegistryCertificate)
    ImageView ivRegistryCertificate;
    @BindView(R.id.ivInspectionCertificate)
    ImageView ivInspectionCertificate;
    @BindView(R.id.ivMimimumSafeManning)
    ImageView ivMimimumSafeManning;
    @BindView(R.id.ivShipStationLicence)
    ImageView ivShipStationLicence;
    @BindView(R.id.ivShipBusinessCertificate)
    ImageView ivShipBusinessCertificate;
    @BindView(R.id.ivOwnershipCertificate)
    ImageView ivOwnershipCertificate;
    @BindView(R.id.ivCancellationCertificate)
    ImageView ivCancellationCertificate;
    @BindView(R.id.rcvOtherAtt)
    RecyclerView rcvOtherAtt;
    /**
     * Shows mUrlList. An entry with no URL is treated as the placeholder throughout this class.
     */
    private UploadPhotoAdapter uploadPhotoAdapter;

    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.cbxIsDefault)
    CheckBox cbxIsDefault;
    @BindView(R.id.llSubmitInfoView)
    LinearLayout llSubmitInfoView;

    /**
     * Labels shown by the dictionary pickers. These list objects are created once, and
     * getPickArray clears and refills them in place.
     */
    private List<String> vesselCategoryArray = new ArrayList<>();
    private List<String> vesselTypeArray = new ArrayList<>();
    private List<String> bridgeLocationArray = new ArrayList<>();
    /**
     * Dictionary entries that match the label lists above by index. They stay null until the
     * presenter answers the matching query sent from initUI.
     */
    private List<DictInfoBean> vesselCategoryList;
    private List<DictInfoBean> vesselTypeList;
    private List<DictInfoBean> bridgeLocationList;
    /**
     * Built on the first tap of the building date field and reused on later taps.
     */
    private TimePickerView buildingDatePickerView;


    /**
     * With a bean, the editor loads that record's detail by id. With null, initEventAndData finds
     * no extra and switches to add mode.
     */
    public static void start(Context context, VesselInfoBean vesselInfoBean) {
        Intent intent = new Intent(context, VesselEditActivity.class);
        intent.putExtra(INTENT_DETAIL_KEY, vesselInfoBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_vessel_edit;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Prepares what later replies depend on: the handler that compressOne posts to, the grid with
     * its placeholder, and the three dictionary queries that setDictListData answers.
     */
    @Override
    public void initUI() {
        super.initUI();
        mHandler = new CompressHandler(this);
        initUploadAdapter();
        mPresenter.queryDictList("tms_vessel_category");
        mPresenter.queryDictList("tms_vessel_type");
        mPresenter.queryDictList("tms_bridge_location");
    }

    @Override
    protected void initEventAndData() {
        // With no bean in the intent, the screen works on a fresh bean. Submit later picks add or
        // edit by whether that bean's id is above zero.
        vesselInfoBean = (VesselInfoBean) getIntent().getSerializableExtra(INTENT_DETAIL_KEY);
        if (vesselInfoBean == null) {
            vesselInfoBean = new VesselInfoBean();
            setTitle("添加船舶");
            return;
        }
        setTitle("编辑船舶");
        // Only the id from the intent is used here. The full record arrives in setDetailData,
        // which replaces vesselInfoBean.
        mPresenter.getVesselDetail(vesselInfoBean.getId());
    }

    @Override
    public void successAdd() {
        ToastUtil.showMsg("提交成功，请等待认证");
        // RESULT_OK is set before finish so that a caller that opened this screen for a result can
        // tell the submit succeeded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void successEdit() {
        ToastUtil.showMsg("提交成功，请等待认证");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void successDel() {

    }

    /**
     * Fills every form field from the loaded record. It then requests each attachment whose id
     * string is present, passing the target view's id so showAttachmentData can route the reply.
     * Last, it sets edit rights from the record's status.
     */
    @Override
    public void setDetailData(VesselInfoBean vesselInfoBean) {
        this.vesselInfoBean = vesselInfoBean;
        vesselNameValue.setText(vesselInfoBean.getVesselName());
        vesselCategoryTxt.setText(vesselInfoBean.getVesselCategory());
        vesselTypeTxt.setText(vesselInfoBean.getVesselType());
        buildingDateTxt.setText(vesselInfoBean.getBuildingDate());
        registryPortValue.setText(vesselInfoBean.getRegistryPort());
        // Numbers are shown through string concatenation, so a stored 1200.0 appears as the text
        // 1200.0.
        weightTonnaggeValue.setText(vesselInfoBean.getWeightTonnagge() + "");
        grossTonnageValue.setText(vesselInfoBean.getGrossTonnage() + "");
        netTonnageValue.setText(vesselInfoBean.getNetTonnage() + "");
        vesselLengthValue.setText(vesselInfoBean.getVesselLength() + "");
        vesselWidthValue.setText(vesselInfoBean.getVesselWidth() + "");
        vesselHighValue.setText(vesselInfoBean.getVesselHigh() + "");
        mouldedDepthValue.setText(vesselInfoBean.getMouldedDepth() + "");
        fullDraughtValue.setText(vesselInfoBean.getFullDraught() + "");
        holdCapacityValue.setText(vesselInfoBean.getHoldCapacity() + "");
        bridgeLocationTxt.setText(vesselInfoBean.getBridgeLocation());
        hatchQtyValue.setText(vesselInfoBean.getHatchQty() + "");
        hatchLengthValue.setText(vesselInfoBean.getHatchLength() + "");
        hatchWidthValue.setText(vesselInfoBean.getHatchWidth() + "");
        hatchDepthValue.setText(vesselInfoBean.getHatchDepth() + "");
        // These four fields are stored as codes and shown through TmsYesOrNo. initHavePickerView
        // writes them back as the picker index plus one.
        battenDownTxt.setText(TmsYesOrNo.getNameByCode(vesselInfoBean.getBattenDown()));
        holeTxt.setText(TmsYesOrNo.getNameByCode(vesselInfoBean.getHole()));
        shipDraftTxt.setText(TmsYesOrNo.getNameByCode(vesselInfoBean.getShipDraft()));
        rhoneTxt.setText(TmsYesOrNo.getNameByCode(vesselInfoBean.getRhone()));
        // An isDefault value of "0" means checked. Submit writes the same mapping back: checked
        // becomes "0" and unchecked becomes "1".
        cbxIsDefault.setChecked((vesselInfoBean.getIsDefault()).equals("0"));

        // Each certificate field holds an attachment id as text. Empty fields are skipped, so no
        // request goes out for an unset slot.
        if (!TextUtils.isEmpty(vesselInfoBean.getRegistryCertificate())) {
            mPresenter.getAttachmentData(vesselInfoBean.getRegistryCertificate(), ivRegistryCertificate.getId());
        }
        if (!TextUtils.isEmpty(vesselInfoBean.getInspectionCertificate())) {
            mPresenter.getAttachmentData(vesselInfoBean.getInspectionCertificate(), ivInspectionCertificate.getId());
        }
        if (!TextUtils.isEmpty(vesselInfoBean.getMimimumSafeManning())) {
            mPresenter.getAttachmentData(vesselInfoBean.getMimimumSafeManning(), ivMimimumSafeManning.getId());
        }
        if (!TextUtils.isEmpty(vesselInfoBean.getShipStationLicence())) {
            mPresenter.getAttachmentData(vesselInfoBean.getShipStationLicence(), ivShipStationLicence.getId());
        }
        if (!TextUtils.isEmpty(vesselInfoBean.getShipBusinessCertificate())) {
            mPresenter.getAttachmentData(vesselInfoBean.getShipBusinessCertificate(), ivShipBusinessCertificate.getId());
        }
        if (!TextUtils.isEmpty(vesselInfoBean.getOwnershipCertificate())) {
            mPresenter.getAttachmentData(vesselInfoBean.getOwnershipCertificate(), ivOwnershipCertificate.getId());
        }
        if (!TextUtils.isEmpty(vesselInfoBean.getCancellationCertificate())) {
            mPresenter.getAttachmentData(vesselInfoBean.getCancellationCertificate(), ivCancellationCertificate.getId());
        }
        // otherAtt holds the comma-joined ids of the grid photos. Its reply replaces the whole
        // grid list.
        if (!TextUtils.isEmpty(vesselInfoBean.getOtherAtt())) {
            mPresenter.getAttachmentData(vesselInfoBean.getOtherAtt(), rcvOtherAtt.getId());
        }

        // Status decides edit rights. STATUS_RZTG hides the whole submit area, STATUS_DRZ keeps
        // the area but disables the button, and any other status leaves the form open. onClick
        // checks the same two statuses before opening crew pickers or certificate uploads.
        if (vesselInfoBean.getStatus() == VesselStatusEnum.STATUS_RZTG.getCode()) {
            llSubmitInfoView.setVisibility(View.GONE);
            setTitle("船舶详情");
        } else if (vesselInfoBean.getStatus() == VesselStatusEnum.STATUS_DRZ.getCode()) {
            btnSubmit.setEnabled(false);
            setTitle("船舶详情");
        } else {
            setTitle("编辑船舶");
            llSubmitInfoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up the other-attachments grid with three columns and a list holding one URL-less entry,
     * which acts as the placeholder that the adapter's add listener reports.
     */
    private void initUploadAdapter() {
        rcvOtherAtt.setLayoutManager(new GridLayoutManager(this, 3));
        // With nested scrolling off, the grid moves with the surrounding form instead of scrolling
        // on its own.
        rcvOtherAtt.setNestedScrollingEnabled(false);
        rcvOtherAtt.addItemDecoration(new SpaceItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.line_space), 3));
        uploadPhotoAdapter = new UploadPhotoAdapter(this);
        rcvOtherAtt.setAdapter(uploadPhotoAdapter);
        mUrlList = new ArrayList<>();
        mUrlList.add(new UploadImageBean());
        uploadPhotoAdapter.setData(mUrlList);
        uploadPhotoAdapter.setOnDeleteListener(new UploadPhotoAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // deleteData already removes the item at this position
                deleteData(position);
            }

        });
        uploadPhotoAdapter.setOnAddListener(new UploadPhotoAdapter.OnAddListener() {
            @Override
            public void onAdd(int position) {
                // A full grid (nine photos and no placeholder) accepts nothing more. Otherwise the
                // grid becomes the upload target and the tapped position is kept so insertData
                // puts the new photo there.
                if (isMax()) {
                    return;
                }
                uploadTypeViewId = R.id.rcvOtherAtt;
                showPhotoDialog();
                // Setting mPosition after the dialog opens still works, because the upload result
                // can only arrive after a photo is chosen, compressed and uploaded.
                mPosition = position;
            }
        });
    }

    @Override
    public void takePhoto() {
        // The camera writes to a fixed camera.jpg in the app's image folder, and each shot
        // overwrites the last. onActivityResult rebuilds the same path to read the file, so both
        // places must name the same file.
        File savePath = new File(StorageUtil.getImageDir(), "camera.jpg");
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 下面这句指定调用相机拍照后的照片存储的路径
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoUtil.fromFile(this, captureIntent, savePath));
        startActivityForResult(captureIntent, REQUEST_CAMERA);
    }

    @Override
    public void selectPhoto() {
        // Opens the gallery limited to images. The chosen Uri comes back in onActivityResult under
        // SELECT_PHOTO.
        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, SELECT_PHOTO);
    }

    /**
     * Files the presenter's upload result under uploadTypeViewId. Grid photos get the attachment
     * host address put in front of their URL and are inserted at mPosition. Certificate photos
     * store their attachment id as text in the matching bean field and load into their own view.
     */
    @Override
    public void setUploadImageData(UploadImageBean bean) {
        switch (uploadTypeViewId) {
            case R.id.rcvOtherAtt:
                bean.setUrl("https://files.example/attachments/" + bean.getUrl());
                // insertData changes mUrlList in place, so the adapter is given the list again to
                // redraw.
                insertData(mPosition, bean);
                uploadPhotoAdapter.setData(mUrlList);
                break;
            case R.id.ivRegistryCertificate:
                vesselInfoBean.setRegistryCertificate(String.valueOf(bean.getAttachmentId()));
                Glide.with(this).load("https://files.example/attachments/" + bean.getUrl()).into(ivRegistryCertificate);
                break;
            case R.id.ivInspectionCertificate:
                vesselInfoBean.setInspectionCertificate(String.valueOf(bean.getAttachmentId()));
                Glide.with(this).load("https://files.example/attachments/" + bean.getUrl()).into(ivInspectionCertificate);
                break;
            case R.id.ivMimimumSafeManning:
                vesselInfoBean.setMimimumSafeManning(String.valueOf(bean.getAttachmentId()));
                Glide.with(this).load("https://files.example/attachments/" + bean.getUrl()).into(ivMimimumSafeManning);
                break;
            case R.id.ivShipStationLicence:
                vesselInfoBean.setShipStationLicence(String.valueOf(bean.getAttachmentId()));
                Glide.with(this).load("https://files.example/attachments/" + bean.getUrl()).into(ivShipStationLicence);
                break;
            case R.id.ivShipBusinessCertificate:
                vesselInfoBean.setShipBusinessCertificate(String.valueOf(bean.getAttachmentId()));
                Glide.with(this).load("https://files.example/attachments/" + bean.getUrl()).into(ivShipBusinessCertificate);
                break;
            case R.id.ivOwnershipCertificate:
                vesselInfoBean.setOwnershipCertificate(String.valueOf(bean.getAttachmentId()));
                Glide.with(this).load("https://files.example/attachments/" + bean.getUrl()).into(ivOwnershipCertificate);
                break;
            case R.id.ivCancellationCertificate:
                vesselInfoBean.setCancellationCertificate(String.valueOf(bean.getAttachmentId()));
                Glide.with(this).load("https://files.example/attachments/" + bean.getUrl()).into(ivCancellationCertificate);
                break;
        }

    }

    /**
     * Sends each dictionary reply, by its code, into the matching entry list and label list. A
     * code other than the three sent from initUI is ignored.
     */
    @Override
    public void setDictListData(String dictCode, List<DictInfoBean> dictList) {
        if ("tms_vessel_category".equals(dictCode)) {
            vesselCategoryList = dictList;
            getPickArray(vesselCategoryArray, dictList);
        } else if ("tms_vessel_type".equals(dictCode)) {
            vesselTypeList = dictList;
            getPickArray(vesselTypeArray, dictList);
        } else if ("tms_bridge_location".equals(dictCode)) {
            bridgeLocationList = dictList;
            getPickArray(bridgeLocationArray, dictList);
        }
    }

    private void getPickArray(List<String> array, List<DictInfoBean> list) {
        // Clearing first means a repeated reply replaces the labels instead of adding to them.
        // Labels keep the order of list, which initDictPickerView relies on to map a picked index
        // back to its entry.
        array.clear();
        for (DictInfoBean bean : list) {
            array.add(bean.getDictLabel());
        }
    }

    /**
     * Handles submit, the three crew fields and the seven certificate slots. Submit checks the
     * form, copies it into vesselInfoBean and sends it. The other cases do nothing while the
     * record's status locks editing.
     */
    @OnClick({R.id.btnSubmit, R.id.captainNameTxt, R.id.chiefEngineerNameTxt, R.id.crewNameTxt, R.id.ivRegistryCertificate, R.id.ivInspectionCertificate,
            R.id.ivMimimumSafeManning, R.id.ivShipStationLicence, R.id.ivShipBusinessCertificate, R.id.ivOwnershipCertificate, R.id.ivCancellationCertificate})
    public void onClick(View view) {
        // Hides the soft keyboard before any toast, picker or dialog appears.
        SystemUtil.hideKeyboard(this);
        String vesselName;
        String registryPort;
        String weightTonnage;
        String grossTonnage;
        String netTonnage;
        String vesselLength;
        String vesselWidth;
        String vesselHigh;
        String mouldedDepth;
        String fullDraught;
        String holdCapacity;
        String hatchQty;
        String hatchLength;
        String hatchWidth;
        String hatchDepth;

        switch (view.getId()) {
            case R.id.btnSubmit:
                vesselName = vesselNameValue.getText().toString();
                registryPort = registryPortValue.getText().toString();
                weightTonnage = weightTonnaggeValue.getText().toString();
                grossTonnage = grossTonnageValue.getText().toString();
                netTonnage = netTonnageValue.getText().toString();
                vesselLength = vesselLengthValue.getText().toString();
                vesselWidth = vesselWidthValue.getText().toString();
                vesselHigh = vesselHighValue.getText().toString();
                mouldedDepth = mouldedDepthValue.getText().toString();
                fullDraught = fullDraughtValue.getText().toString();
                holdCapacity = holdCapacityValue.getText().toString();
                hatchQty = hatchQtyValue.getText().toString();
                hatchLength = hatchLengthValue.getText().toString();
                hatchWidth = hatchWidthValue.getText().toString();
                hatchDepth = hatchDepthValue.getText().toString();
                // Checks run in this order and stop at the first failure with a toast, so nothing
                // is sent. Vessel type is read from the bean, where the type picker or the loaded
                // detail put it. Eight numeric fields must pass NumberUtils.isNumber.
                if (TextUtils.isEmpty(vesselName)) {
                    ToastUtil.showMsg("请填写船舶名称");
                    return;
                }
                if (TextUtils.isEmpty(vesselInfoBean.getVesselType())) {
                    ToastUtil.showMsg("请选择船舶类型");
                    return;
                }
                if (!NumberUtils.isNumber(weightTonnage)) {
                    ToastUtil.showMsg("请填写载重吨");
                    return;
                }
                if (!NumberUtils.isNumber(vesselLength)) {
                    ToastUtil.showMsg("请填写船长");
                    return;
                }
                if (!NumberUtils.isNumber(vesselWidth)) {
                    ToastUtil.showMsg("请填写船宽");
                    return;
                }
                if (!NumberUtils.isNumber(mouldedDepth)) {
                    ToastUtil.showMsg("请填写型深");
                    return;
                }
                if (!NumberUtils.isNumber(fullDraught)) {
                    ToastUtil.showMsg("请填写满载吃水");
                    return;
                }
                if (!NumberUtils.isNumber(hatchLength)) {
                    ToastUtil.showMsg("请填写舱口长");
                    return;
                }
                if (!NumberUtils.isNumber(hatchWidth)) {
                    ToastUtil.showMsg("请填写舱口宽");
                    return;
                }
                if (!NumberUtils.isNumber(hatchDepth)) {
                    ToastUtil.showMsg("请填写舱口高");
                    return;
                }

                vesselInfoBean.setVesselName(vesselName);
                vesselInfoBean.setRegistryPort(registryPort);
                vesselInfoBean.setIsDefault(cbxIsDefault.isChecked() ? "0" : "1");
                // Values are parsed only when the text is a number. A blank (or lone ".") optional
                // field leaves whatever the bean already held from the detail load.
                if (!TextUtils.isEmpty(weightTonnage)) {
                    vesselInfoBean.setWeightTonnagge(Double.parseDouble(weightTonnage));
                }
                if (NumberUtils.isNumber(grossTonnage)) {
                    vesselInfoBean.setGrossTonnage(Double.parseDouble(grossTonnage));
                }
                if (NumberUtils.isNumber(netTonnage)) {
                    vesselInfoBean.setNetTonnage(Double.parseDouble(netTonnage));
                }
                if (!TextUtils.isEmpty(vesselLength)) {
                    vesselInfoBean.setVesselLength(Double.parseDouble(vesselLength));
                }
                if (!TextUtils.isEmpty(vesselWidth)) {
                    vesselInfoBean.setVesselWidth(Double.parseDouble(vesselWidth));
                }
                if (NumberUtils.isNumber(vesselHigh)) {
                    vesselInfoBean.setVesselHigh(Double.parseDouble(vesselHigh));
                }
                if (!TextUtils.isEmpty(mouldedDepth)) {
                    vesselInfoBean.setMouldedDepth(Double.parseDouble(mouldedDepth));
                }
                if (!TextUtils.isEmpty(fullDraught)) {
                    vesselInfoBean.setFullDraught(Double.parseDouble(fullDraught));
                }
                if (NumberUtils.isNumber(holdCapacity)) {
                    vesselInfoBean.setHoldCapacity(Double.parseDouble(holdCapacity));
                }
                if (!TextUtils.isEmpty(hatchQty)) {
                    vesselInfoBean.setHatchQty(Integer.parseInt(hatchQty));
                }
                if (!TextUtils.isEmpty(hatchLength)) {
                    vesselInfoBean.setHatchLength(Double.parseDouble(hatchLength));
                }
                if (!TextUtils.isEmpty(hatchWidth)) {
                    vesselInfoBean.setHatchWidth(Double.parseDouble(hatchWidth));
                }
                if (!TextUtils.isEmpty(hatchDepth)) {
                    vesselInfoBean.setHatchDepth(Double.parseDouble(hatchDepth));
                }

                // Builds the comma-separated attachment id list, skipping entries without a URL
                // such as the placeholder. For example, uploaded ids 12 and 15 give "12,15" once
                // the trailing comma is cut. If no photo has a URL, otherAtt is sent empty.
                String result = "";
                if (!mUrlList.isEmpty()) {
                    for (UploadImageBean bean : mUrlList) {
                        if (TextUtils.isEmpty(bean.getUrl())) {
                            continue;
                        }
                        result += bean.getAttachmentId() + ",";
                    }

                    if (!TextUtils.isEmpty(result)) {
                        result = result.substring(0, result.length() - 1);
                    }
                }
                vesselInfoBean.setOtherAtt(result);

                // An id above zero marks a stored record, which is edited. Any other id sends the
                // bean as a new record.
                if (vesselInfoBean.getId() > 0) {
                    mPresenter.editVesselInfo(vesselInfoBean);
                } else {
                    mPresenter.addVesselInfo(vesselInfoBean);
                }
                break;
            case R.id.captainNameTxt:
                // Crew lists are fetched fresh on every tap, using the role code parsed to an int.
                // showCaptainListData compares the returned position with the same codes to decide
                // which role the list belongs to.
                if (vesselInfoBean.getStatus() == VesselStatusEnum.STATUS_RZTG.getCode()
                        || vesselInfoBean.getStatus() == VesselStatusEnum.STATUS_DRZ.getCode()) {
                    return;
                }
                mPresenter.queryCaptainList(Integer.parseInt(TmsCrewPosition.POSITION_CHUANZHANG.getCode()));
                break;
            case R.id.chiefEngineerNameTxt:
                if (vesselInfoBean.getStatus() == VesselStatusEnum.STATUS_RZTG.getCode()
                        || vesselInfoBean.getStatus() == VesselStatusEnum.STATUS_DRZ.getCode()) {
                    return;
                }
                mPresenter.queryCaptainList(Integer.parseInt(TmsCrewPosition.POSITION_LUNJIZHANG.getCode()));
                break;
            case R.id.crewNameTxt:
                if (vesselInfoBean.getStatus() == VesselStatusEnum.STATUS_RZTG.getCode()
                        || vesselInfoBean.getStatus() == VesselStatusEnum.STATUS_DRZ.getCode()) {
                    return;
                }
                mPresenter.queryCaptainList(Integer.parseInt(TmsCrewPosition.POSITION_SHUISHOU.getCode()));
                break;
            // All seven certificate slots share one path. The tapped view's id is remembered so
            // setUploadImageData knows which slot receives the uploaded image.
            case R.id.ivRegistryCertificate:
            case R.id.ivInspectionCertificate:
            case R.id.ivMimimumSafeManning:
            case R.id.ivShipStationLicence:
            case R.id.ivShipBusinessCertificate:
            case R.id.ivOwnershipCertificate:
            case R.id.ivCancellationCertificate:
                if (vesselInfoBean.getStatus() == VesselStatusEnum.STATUS_RZTG.getCode()
                        || vesselInfoBean.getStatus() == VesselStatusEnum.STATUS_DRZ.getCode()) {
                    return;
                }
                uploadTypeViewId = view.getId();
                showPhotoDialog();
                break;
        }
    }

    @OnClick({R.id.vesselCategoryTxt, R.id.vesselTypeTxt, R.id.buildingDateTxt, R.id.battenDownTxt,
            R.id.holeTxt, R.id.shipDraftTxt, R.id.rhoneTxt, R.id.bridgeLocationTxt})
    public void onChooseViewClick(View view) {
        SystemUtil.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.vesselCategoryTxt:
                initDictPickerView(vesselCategoryTxt, vesselCategoryArray, vesselCategoryList);
                break;
            case R.id.vesselTypeTxt:
                initDictPickerView(vesselTypeTxt, vesselTypeArray, vesselTypeList);
                break;
            case R.id.buildingDateTxt:
                if (buildingDatePickerView == null) {
                    buildingDatePickerView = new TimePickerBuilder(this, (date, v) -> {
                        // The picked date is kept as yyyy-MM-dd text in both the field and the
                        // bean.
                        String value = DateUtil.formatDate(date, "yyyy-MM-dd");
                        buildingDateTxt.setText(value);
                        vesselInfoBean.setBuildingDate(value);
                    })
                            .setLabel("年", "月", "日", null, null, null)
                            .build();
                }
                buildingDatePickerView.show();
                break;
            case R.id.battenDownTxt:
                initHavePickerView(battenDownTxt);
                break;
            case R.id.holeTxt:
                initHavePickerView(holeTxt);
                break;
            case R.id.shipDraftTxt:
                initHavePickerView(shipDraftTxt);
                break;
            case R.id.rhoneTxt:
                initHavePickerView(rhoneTxt);
                break;
            case R.id.bridgeLocationTxt:
                initDictPickerView(bridgeLocationTxt, bridgeLocationArray, bridgeLocationList);
                break;
        }
    }

    /**
     * Each dialog choice passes the presenter an RxPermissions bound to this activity. Picking
     * from the gallery and taking a picture go through separate presenter checks.
     */
    private void showPhotoDialog() {
        if (null == selectPhotoDialog) {
            selectPhotoDialog = new SelectPhotoDialog(this, "上传图片");
            selectPhotoDialog.setOnSelectPicture(() ->
                    mPresenter.checkSelectPermissions(
                            new RxPermissions(VesselEditActivity.this)));
            selectPhotoDialog.setOnTakePicture(() ->
                    mPresenter.checkPermissions(
                            new RxPermissions(VesselEditActivity.this)));
        }
        selectPhotoDialog.show();
    }


    /**
     * Cancelled results return early. A gallery result is resolved to a file path, while a camera
     * result is read back from the camera.jpg that takePhoto named. Both go to compressOne, which
     * carries on to the upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 点击取消按钮
        if (RESULT_OK != resultCode) {
            return;
        }
        Uri uri;
        switch (requestCode) {
            case SELECT_PHOTO:
                if (data == null) {
                    return;
                }
                uri = data.getData();
                if (uri == null) {
                    return;
                }
                // The content Uri is turned into a filesystem path because Luban compresses a
                // File.
                String path = PhotoUtil.getRealPathFromUri(this, uri);
                File file = new File(path);
                compressOne(file);
                break;
            case REQUEST_CAMERA:
                File saveFile = new File(StorageUtil.getImageDir(), "camera.jpg");
                compressOne(saveFile);
                break;
            default:
                break;
        }
    }

    /**
     * Compresses to at most 1000 by 1000 with a size cap of 500 using Luban's custom gear. The
     * three callbacks are passed to mHandler as messages so that CompressHandler does the UI work,
     * which means mHandler must already exist, as initUI ensures.
     */
    private void compressOne(File imageFile) {
        Luban.compress(this, imageFile)
                .putGear(Luban.CUSTOM_GEAR)
                .setMaxHeight(1000)
                .setMaxWidth(1000)
                .setMaxSize(500)
                .launch(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        mHandler.sendEmptyMessage(COMPRESS_START);
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file rides in msg.obj for the COMPRESS_SUCCESS case.
                        Message m = new Message();
                        m.what = COMPRESS_SUCCESS;
                        m.obj = file;

                        mHandler.sendMessage(m);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mHandler.sendEmptyMessage(COMPRESS_ERROR);
                    }
                });
    }

    /**
     * Each crew picker is built once for its role and reused. It is refilled with fresh names on
     * every reply.
     */
    private OptionsPickerView captainPickerView;
    private OptionsPickerView chiefEngineerPickerView;
    private OptionsPickerView crewPickerView;
    private List<String> chiefEngineerArray;
    private List<String> crewArray;
    private List<CaptainInfoBean> chiefEngineerList;
    private List<CaptainInfoBean> crewList;

    /**
     * The returned position is compared as text with each role code. The matching entry and name
     * lists are replaced before showPickerView runs, because that picker's listener reads these
     * fields when a row is chosen. A position matching no role is ignored.
     */
    @Override
    public void showCaptainListData(int position, List<CaptainInfoBean> list) {
        if (TmsCrewPosition.POSITION_CHUANZHANG.getCode().equals(String.valueOf(position))) {
            captainList = list;
            captainArray = dataFormat(list);
            captainPickerView = showPickerView(captainPickerView, captainArray, captainNameTxt);
        } else if (TmsCrewPosition.POSITION_LUNJIZHANG.getCode().equals(String.valueOf(position))) {
            chiefEngineerList = list;
            chiefEngineerArray = dataFormat(list);
            chiefEngineerPickerView = showPickerView(chiefEngineerPickerView, chiefEngineerArray, chiefEngineerNameTxt);
        } else if (TmsCrewPosition.POSITION_SHUISHOU.getCode().equals(String.valueOf(position))) {
            crewList = list;
            crewArray = dataFormat(list);
            crewPickerView = showPickerView(crewPickerView, crewArray, crewNameTxt);
        }

    }

    /**
     * Names stay in list order, so picker row i points to list entry i.
     */
    private List<String> dataFormat(List<CaptainInfoBean> list) {
        List<String> data = new ArrayList<>();
        for (CaptainInfoBean bean : list) {
            data.add(bean.getName());
        }
        return data;
    }

    /**
     * A picker is built only when none is passed in, and is refilled with the latest names on
     * every reply. The choice is shown in textView and its id stored in the bean.
     */
    private OptionsPickerView showPickerView(OptionsPickerView pickerView, List<String> arrayData, final TextView textView) {
        if (null == pickerView) {
            pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // 返回的分别是三个级别的选中位置
                    switch (textView.getId()) {
                        // options1 is the chosen row. The shown name and the stored id both come
                        // from that index of the current field lists.
                        case R.id.captainNameTxt:
                            textView.setText(captainArray.get(options1));
                            vesselInfoBean.setCaptainId(captainList.get(options1).getId());
                            break;
                        case R.id.chiefEngineerNameTxt:
                            textView.setText(chiefEngineerArray.get(options1));
                            vesselInfoBean.setChiefEngineerId(chiefEngineerList.get(options1).getId());
                            break;
                        case R.id.crewNameTxt:
                            textView.setText(crewArray.get(options1));
                            vesselInfoBean.setCrewId(crewList.get(options1).getId());
                            break;
                    }
                }
            }).build();
        }
        // 初始化数据
        pickerView.setPicker(arrayData);
        pickerView.show();
        return pickerView;
    }

    /**
     * Builds a new picker on each tap from the have_or_nothing_array resource. The chosen label is
     * shown and its index plus one is stored, so the first row stores 1 and the second stores 2.
     * TmsYesOrNo.getNameByCode turns these codes back into text when a record loads.
     */
    private void initHavePickerView(final TextView textView) {
        String[] dataArray = getResources().getStringArray(R.array.have_or_nothing_array);
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                textView.setText(dataArray[options1]);
                switch (textView.getId()) {
                    case R.id.battenDownTxt:
                        vesselInfoBean.setBattenDown(options1 + 1);
                        break;
                    case R.id.holeTxt:
                        vesselInfoBean.setHole(options1 + 1);
                        break;
                    case R.id.shipDraftTxt:
                        vesselInfoBean.setShipDraft(options1 + 1);
                        break;
                    case R.id.rhoneTxt:
                        vesselInfoBean.setRhone(options1 + 1);
                        break;
                }
            }
        }).build();
        pickerView.setPicker(Arrays.asList(dataArray));
        pickerView.show();
    }

    /**
     * Builds a picker over a label list and its dictionary entries, which must share indexes. The
     * label is shown while the entry's dictValue goes into the bean field chosen by the view id.
     * For example, picking row 1 shows dataArray.get(1) and stores dataBean.get(1).getDictValue().
     */
    private void initDictPickerView(final TextView textView, final List<String> dataArray, final List<DictInfoBean> dataBean) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                String info = dataArray.get(options1);
                DictInfoBean infoBean = dataBean.get(options1);
                textView.setText(info);
                if (textView.getId() == R.id.vesselCategoryTxt) {
                    vesselInfoBean.setVesselCategory(infoBean.getDictValue());
                } else if (textView.getId() == R.id.vesselTypeTxt) {
                    vesselInfoBean.setVesselType(infoBean.getDictValue());
                } else if (textView.getId() == R.id.bridgeLocationTxt) {
                    vesselInfoBean.setBridgeLocation(infoBean.getDictValue());
                }
            }
        }).build();
        pickerView.setPicker(dataArray);
        pickerView.show();
    }

    /**
     * Created in initUI and used by compressOne's callbacks.
     */
    private CompressHandler mHandler;

    /**
     * The grid is full when it holds nine entries and the last one has a URL, so no placeholder is
     * left. Eight photos plus the placeholder also make nine entries but do not count as full.
     */
    private boolean isMax() {
        int size = mUrlList.size();
        return size == MAX_IMAGES_COUNT
                && !TextUtils.isEmpty(mUrlList.get(size - 1).getUrl());
    }

    /**
     * When the grid is full, removing a photo brings the placeholder back at the end, so nine
     * photos become eight plus the placeholder. Otherwise the placeholder is already there and
     * only the photo is removed.
     */
    private void deleteData(int position) {
        if (isMax()) {
            mUrlList.remove(position);
            mUrlList.add(new UploadImageBean());
            uploadPhotoAdapter.setData(mUrlList);
        } else {
            mUrlList.remove(position);
            uploadPhotoAdapter.setData(mUrlList);
        }
    }

    /**
     * Grid contents: uploaded photos, each with a URL and an attachment id, plus a URL-less
     * placeholder at the end while under the cap. Submit joins the ids of the entries that have a
     * URL.
     */
    private List<UploadImageBean> mUrlList;

    /**
     * Grid position of the add tile tapped last. insertData puts the next grid upload there.
     */
    private int mPosition;

    /**
     * Inserts at position and drops the last entry once the list reaches ten. With eight photos
     * and the placeholder at index 8, adding at 8 gives ten entries, and removing the last drops
     * the placeholder, leaving nine photos and a full grid. A null bean is ignored and a missing
     * list is created.
     */
    public void insertData(int position, UploadImageBean urlBean) {
        if (null == urlBean) {
            return;
        }
        if (null == mUrlList) {
            mUrlList = new ArrayList<>();
        }
        mUrlList.add(position, urlBean);
        int size = mUrlList.size();
        if (size == 10) {
            mUrlList.remove(size - 1);
        }
    }

    @Override
    public void showAttachmentData(List<AttachmentInfoBean> list, int viewId) {
        // An empty reply changes nothing, so the grid or slot keeps what it shows.
        if (list.isEmpty()) {
            return;
        }
        switch (viewId) {
            case R.id.rcvOtherAtt:
                // Loaded attachments replace the grid list, with URLs used as returned, and a
                // placeholder is added after them.
                mUrlList = new ArrayList<>();
                for (AttachmentInfoBean bean : list) {
                    UploadImageBean uploadBean = new UploadImageBean();
                    uploadBean.setUrl(bean.getUrl());
                    uploadBean.setAttachmentId(bean.getAttachmentId());
                    mUrlList.add(uploadBean);
                }
                if (mUrlList.size() > 0) {
                    mUrlList.add(new UploadImageBean());
                }
                uploadPhotoAdapter.setData(mUrlList);
                break;
            // A certificate slot shows only the first returned attachment.
            case R.id.ivRegistryCertificate:
                Glide.with(this).load(list.get(0).getUrl()).into(ivRegistryCertificate);
                break;
            case R.id.ivInspectionCertificate:
                Glide.with(this).load(list.get(0).getUrl()).into(ivInspectionCertificate);
                break;
            case R.id.ivMimimumSafeManning:
                Glide.with(this).load(list.get(0).getUrl()).into(ivMimimumSafeManning);
                break;
            case R.id.ivShipStationLicence:
                Glide.with(this).load(list.get(0).getUrl()).into(ivShipStationLicence);
                break;
            case R.id.ivShipBusinessCertificate:
                Glide.with(this).load(list.get(0).getUrl()).into(ivShipBusinessCertificate);
                break;
            case R.id.ivOwnershipCertificate:
                Glide.with(this).load(list.get(0).getUrl()).into(ivOwnershipCertificate);
                break;
            case R.id.ivCancellationCertificate:
                Glide.with(this).load(list.get(0).getUrl()).into(ivCancellationCertificate);
                break;
        }
    }
}
