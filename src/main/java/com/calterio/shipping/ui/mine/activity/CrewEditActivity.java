/*
 * Runs the add or edit screen for a crew record and submits it through CrewPresenter. initUI asks
 * the presenter for the vessel list, both dictionaries and, when editing, the detail, and the
 * presenter returns each result through a CrewContract.View callback. Tapping an image slot or the
 * grid's add cell records the target in uploadTypeViewId. A picked or captured photo is compressed
 * with Luban, passed to the main thread through CompressHandler and uploaded, and
 * setUploadImageData then stores the returned attachment id in the matching crewInfoBean field.
 * Submit copies the text fields into crewInfoBean, joins the grid's attachment ids, and calls edit
 * or add depending on the id.
 */
package com.calterio.shipping.ui.mine.activity;

import android.app.Activity;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.AttachmentInfoBean;
import com.calterio.shipping.model.bean.CrewInfoBean;
import com.calterio.shipping.model.bean.DictInfoBean;
import com.calterio.shipping.model.bean.IdCardOCRBean;
import com.calterio.shipping.model.bean.PreviewThumbViewInfo;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.model.bean.VesselInfoBean;
import com.calterio.shipping.model.enums.TmsCrewPosition;
import com.calterio.shipping.model.enums.TmsCrewType;
import com.calterio.shipping.model.enums.VesselStatusEnum;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.dialog.SelectPhotoDialog;
import com.calterio.shipping.ui.mine.contract.CrewContract;
import com.calterio.shipping.ui.mine.presenter.CrewPresenter;
import com.calterio.shipping.ui.waybill.adapter.UploadPhotoAdapter;
import com.calterio.shipping.util.DateUtil;
import com.calterio.shipping.util.PhotoUtil;
import com.calterio.shipping.util.StorageUtil;
import com.calterio.shipping.util.SystemUtil;
import com.calterio.shipping.util.ToastUtil;
import com.calterio.shipping.widget.SpaceItemDecoration;
import com.previewlibrary.GPreviewBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

/**
 * Implements the CrewContract.View callbacks that the presenter uses for query, upload and save
 * results; initInject asks the activity component to inject this instance, which supplies
 * mPresenter.
 */
public class CrewEditActivity extends BaseActivity<CrewPresenter> implements CrewContract.View {
    //压缩中
    private static final int COMPRESS_START = 12;
    //压缩成功
    private static final int COMPRESS_SUCCESS = 13;
    //压缩失败
    private static final int COMPRESS_ERROR = 14;
    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
     */
    private static final int SELECT_PHOTO = 1;
    private static final int REQUEST_CAMERA = 2;

    /**
     * Cap on mUrlList's size, counting the empty add slot; once nine real images are present, the
     * add slot is dropped.
     */
    private final int MAX_IMAGES_COUNT = 9;
    /**
     * Request code that start() passes to startActivityForResult; successAdd and successEdit
     * answer it with RESULT_OK.
     */
    public static final int REQUEST_CODE_EDIT = 2;
    private static final String INTENT_DETAIL_KEY = "intent_detail_key";
    @BindView(R.id.phoneValue)
    EditText phoneValue;
    @BindView(R.id.positionNameTxt)
    TextView positionNameTxt;
    @BindView(R.id.crewTypeTxt)
    TextView crewTypeTxt;
    @BindView(R.id.competencyCertificateNoValue)
    EditText competencyCertificateNoValue;
    @BindView(R.id.certificateValidityTxt)
    TextView certificateValidityTxt;
    @BindView(R.id.nameValue)
    EditText nameValue;
    @BindView(R.id.idCardValue)
    EditText idCardValue;
    @BindView(R.id.vesselIdTxt)
    TextView vesselIdTxt;
    @BindView(R.id.idCardUrl1Image)
    ImageView idCardUrl1Image;
    @BindView(R.id.idCardUrl2Image)
    ImageView idCardUrl2Image;
    @BindView(R.id.ivCompetencyCertificate)
    ImageView ivCompetencyCertificate;
    @BindView(R.id.ivRecordBook)
    ImageView ivRecordBook;
    @BindView(R.id.serviceRecordImage)
    ImageView serviceRecordImage;
    @BindView(R.id.rcvOtherAtt)
    RecyclerView rcvOtherAtt;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.llSubmitInfoView)
    LinearLayout llSubmitInfoView;

    /**
     * Parallel lists: vesselListArray.get(i) is the name of vesselListData.get(i), so a picker
     * index can be used on both.
     */
    private List<VesselInfoBean> vesselListData = new ArrayList<>();
    private List<String> vesselListArray = new ArrayList<>();
    /**
     * After initUI this is never null; pickers, uploads and submit all write into it, and
     * setDetailData replaces it with the fetched copy.
     */
    private CrewInfoBean crewInfoBean; //编辑时的船员实体类
    /**
     * Set just before the photo dialog opens and read by setUploadImageData, so only one pending
     * upload target is tracked at a time.
     */
    private int uploadTypeViewId = 0;//控件id 区分类型
    private SelectPhotoDialog selectPhotoDialog;
    private OptionsPickerView vesselNamePickerView;//选择船舶名
    private TimePickerView validityDatePickerView;//选择证书有效期
    /**
     * Each label array is filled in the same order as its dictionary list, so a picker index maps
     * to the matching DictInfoBean.
     */
    private List<String> positionArray = new ArrayList<>();//职务数组
    private List<DictInfoBean> positionDictList;//职务
    private List<String> crewTypeArray = new ArrayList<>();//船员类别数组
    private List<DictInfoBean> crewTypeDictList; //船员类别
    private UploadPhotoAdapter uploadPhotoAdapter;
    private CompressHandler mHandler;
    /**
     * Backing list for the attachment grid; an entry with an empty URL acts as the add slot.
     */
    private List<UploadImageBean> mUrlList;//其他附件
    /**
     * Grid index taken from the adapter's add callback; the next uploaded attachment is inserted
     * there.
     */
    private int mPosition;//添加附件的位置

    public static void start(Activity activity, CrewInfoBean crewInfo) {
        Intent intent = new Intent(activity, CrewEditActivity.class);
        intent.putExtra(INTENT_DETAIL_KEY, crewInfo);
        activity.startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_crew_edit;
    }

    @Override
    protected void initEventAndData() {
    }

    /**
     * setVesselListData reads crewInfoBean, which is assigned further down in this method, and
     * initUploadAdapter creates mUrlList before any attachment can be inserted.
     */
    @Override
    public void initUI() {
        super.initUI();
        mHandler = new CompressHandler(this);
        mPresenter.queryVesselList();
        mPresenter.queryDictList("tms_crew_type");
        mPresenter.queryDictList("tms_crew_position");
        crewInfoBean = (CrewInfoBean) getIntent().getSerializableExtra(INTENT_DETAIL_KEY);
        // With no extra this is an add; submit calls editCrewInfo only when getId() is positive.
        if (crewInfoBean == null) {
            setTitle("新增船员");
            crewInfoBean = new CrewInfoBean();
        } else {
            // The fetched record arrives in setDetailData.
            mPresenter.getCrewDetail(crewInfoBean.getId());
            setTitle("编辑船员");
        }
        initUploadAdapter();
    }

    /**
     * RESULT_OK lets the caller of start() know the list changed.
     */
    @Override
    public void successAdd() {
        ToastUtil.showMsg("添加成功");
        setResult(RESULT_OK);
        this.finish();

    }


    /**
     * Deleting is not handled on this screen, so this callback does nothing.
     */
    @Override
    public void successDel() {

    }

    @Override
    public void successEdit() {
        ToastUtil.showMsg("更新成功");
        setResult(RESULT_OK);
        this.finish();
    }

    /**
     * Fills the form from the fetched record, requests the images for each stored attachment id,
     * and applies the status rules that make the form read-only.
     */
    @Override
    public void setDetailData(CrewInfoBean crewInfoBean) {
        this.crewInfoBean = crewInfoBean;
        phoneValue.setText(crewInfoBean.getPhone());
        positionNameTxt.setText(TmsCrewPosition.getNameByCode(crewInfoBean.getPosition()));
        crewTypeTxt.setText(TmsCrewType.getNameByCode(crewInfoBean.getCrewType()));
        competencyCertificateNoValue.setText(crewInfoBean.getCompetencyCertificateNo());
        certificateValidityTxt.setText(crewInfoBean.getCompetencyCertificateValidity());
        nameValue.setText(crewInfoBean.getName());
        idCardValue.setText(crewInfoBean.getIdCard());
        // The name is looked up in the current vessel list. If that list has not been set yet, it is
        // shown when the list arrives; with no matching id the name is empty.
        vesselIdTxt.setText(getVesselName(crewInfoBean.getVesselId()));
        // Each request carries the target view id, and showAttachmentData uses that id to pick the
        // view or the grid.
        if (!TextUtils.isEmpty(crewInfoBean.getIdCardUrl1()))
            mPresenter.getAttachmentData(crewInfoBean.getIdCardUrl1(), idCardUrl1Image.getId());
        if (!TextUtils.isEmpty(crewInfoBean.getIdCardUrl2()))
            mPresenter.getAttachmentData(crewInfoBean.getIdCardUrl2(), idCardUrl2Image.getId());
        if (!TextUtils.isEmpty(crewInfoBean.getCompetencyCertificate()))
            mPresenter.getAttachmentData(crewInfoBean.getCompetencyCertificate(), ivCompetencyCertificate.getId());
        if (!TextUtils.isEmpty(crewInfoBean.getRecordBook()))
            mPresenter.getAttachmentData(crewInfoBean.getRecordBook(), ivRecordBook.getId());
        if (!TextUtils.isEmpty(crewInfoBean.getServiceRecord()))
            mPresenter.getAttachmentData(crewInfoBean.getServiceRecord(), serviceRecordImage.getId());
        // otherAtt is a comma-joined id list, the same form that submit writes.
        if (!TextUtils.isEmpty(crewInfoBean.getOtherAtt()))
            mPresenter.getAttachmentData(crewInfoBean.getOtherAtt(), rcvOtherAtt.getId());
        // The two statuses STATUS_RZTG and STATUS_DRZ lock the form: STATUS_RZTG hides the submit
        // area and STATUS_DRZ disables the button. The click handlers check the same two statuses
        // before opening any picker.
        if (crewInfoBean.getStatus() == VesselStatusEnum.STATUS_RZTG.getCode()) {
            llSubmitInfoView.setVisibility(View.GONE);
            setTitle("船员详情");
        } else if (crewInfoBean.getStatus() == VesselStatusEnum.STATUS_DRZ.getCode()) {
            btnSubmit.setEnabled(false);
            setTitle("船员详情");
        } else {
            setTitle("编辑编辑");
            llSubmitInfoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Linear search over the loaded vessels. For example, id 7 in [{id 3}, {id 7, name X}] returns
     * X, while an unknown id or an empty list returns an empty string.
     */
    private String getVesselName(int vesselId) {
        for (VesselInfoBean vesselInfoBean : vesselListData) {
            if (vesselInfoBean.getId() == vesselId) {
                return vesselInfoBean.getVesselName();
            }
        }
        return "";
    }


    /**
     * The photo goes to a fixed file, camera.jpg, which each capture overwrites. onActivityResult
     * builds the same path again, so the name must match in both places.
     */
    @Override
    public void takePhoto() {
        File capFile = new File(StorageUtil.getImageDir(), "camera.jpg");
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoUtil.fromFile(this, cameraIntent, capFile));
        startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    @Override
    public void selectPhoto() {
        // Gallery pick limited to images; the chosen Uri comes back with SELECT_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, SELECT_PHOTO);
    }

    /**
     * uploadTypeViewId chooses the destination. Bean fields store the attachment id as a string,
     * while the view loads the base attachment address plus the returned relative url. These cases
     * set no view tag, so showBigImage only previews images loaded by showAttachmentData.
     */
    @Override
    public void setUploadImageData(UploadImageBean uploadImageBean) {
        switch (uploadTypeViewId) {
            case R.id.idCardUrl1Image://身份证人像面
                String url = uploadImageBean.getUrl();
                // Only the portrait side also triggers OCR, using the relative url and side
                // "FRONT"; the result arrives in setIdCardData.
                crewInfoBean.setIdCardUrl1(String.valueOf(uploadImageBean.getAttachmentId()));
                //根据身份证获取信息
                mPresenter.getIdCardOCR(url, "FRONT");
                //刷新图片
                Glide.with(this)
                        .load("https://app.example/attachments/" + url)
                        .into(idCardUrl1Image);

                break;
            case R.id.idCardUrl2Image://身份证国徽面
                crewInfoBean.setIdCardUrl2(String.valueOf(uploadImageBean.getAttachmentId()));
                //刷新图片
                Glide.with(this)
                        .load("https://app.example/attachments/" + uploadImageBean.getUrl())
                        .into(idCardUrl2Image);
                break;
            case R.id.ivCompetencyCertificate://适任证书
                crewInfoBean.setCompetencyCertificate(String.valueOf(uploadImageBean.getAttachmentId()));
                Glide.with(this)
                        .load("https://app.example/attachments/" + uploadImageBean.getUrl())
                        .into(ivCompetencyCertificate);
                break;

            case R.id.ivRecordBook:
                crewInfoBean.setRecordBook(String.valueOf(uploadImageBean.getAttachmentId()));
                Glide.with(this)
                        .load("https://app.example/attachments/" + uploadImageBean.getUrl())
                        .into(ivRecordBook);
                break;
            case R.id.serviceRecordImage://服务记录
                crewInfoBean.setServiceRecord(String.valueOf(uploadImageBean.getAttachmentId()));
                Glide.with(this)
                        .load("https://app.example/attachments/" + uploadImageBean.getUrl())
                        .into(serviceRecordImage);
                break;
            // The url is made absolute before insertion so the grid can load it. Inserting at
            // mPosition puts the image before the add slot: [a, b, add] with mPosition 2 becomes
            // [a, b, new, add].
            case R.id.rcvOtherAtt://其他附件
                uploadImageBean.setUrl("https://app.example/attachments/" + uploadImageBean.getUrl());
                insertData(mPosition, uploadImageBean);
                uploadPhotoAdapter.setData(mUrlList);
                break;
            default:
                break;
        }

    }

    /**
     * Rebuilds the names in place, so a vessel picker already bound to vesselListArray sees the
     * new entries. The vessel text is refreshed because the detail may have arrived before this
     * list.
     */
    @Override
    public void setVesselListData(List<VesselInfoBean> vesselInfoBeanList) {
        this.vesselListData = vesselInfoBeanList;
        vesselListArray.clear();
        for (VesselInfoBean vi : vesselListData) {
            vesselListArray.add(vi.getVesselName());
        }
        vesselIdTxt.setText(getVesselName(crewInfoBean.getVesselId()));
    }

    /**
     * The dictType string routes the result, and any other type is ignored.
     */
    @Override
    public void setDictListData(String dictType, List<DictInfoBean> dictInfoBeanList) {
        if ("tms_crew_type".equals(dictType)) {//船员类别
            crewTypeDictList = dictInfoBeanList;
            getPickArray(crewTypeArray, crewTypeDictList);
        } else if ("tms_crew_position".equals(dictType)) {//职务
            positionDictList = dictInfoBeanList;
            getPickArray(positionArray, positionDictList);
        }
    }

    /**
     * Only non-empty OCR fields overwrite the form, so a partial result keeps what the user typed.
     */
    @Override
    public void setIdCardData(IdCardOCRBean idCardOCRBean) {
        if (!TextUtils.isEmpty(idCardOCRBean.getName())) {//姓名
            nameValue.setText(idCardOCRBean.getName());
        }
        if (!TextUtils.isEmpty(idCardOCRBean.getIdNum())) {//身份证号
            idCardValue.setText(idCardOCRBean.getIdNum());
        }
    }

    /**
     * An empty result leaves the view as it is. The single-image views show the first entry and
     * keep its url in the tag for showBigImage.
     */
    @Override
    public void showAttachmentData(List<AttachmentInfoBean> attachmentList, int viewId) {
        if (attachmentList.isEmpty()) return;
        switch (viewId) {
            case R.id.idCardUrl1Image:
                Glide.with(this).load(attachmentList.get(0).getUrl()).into(idCardUrl1Image);
                idCardUrl1Image.setTag(attachmentList.get(0).getUrl());
                break;
            case R.id.idCardUrl2Image:
                Glide.with(this).load(attachmentList.get(0).getUrl()).into(idCardUrl2Image);
                idCardUrl2Image.setTag(attachmentList.get(0).getUrl());

                break;
            case R.id.ivCompetencyCertificate:
                Glide.with(this).load(attachmentList.get(0).getUrl()).into(ivCompetencyCertificate);
                ivCompetencyCertificate.setTag(attachmentList.get(0).getUrl());

                break;
            case R.id.ivRecordBook:
                Glide.with(this).load(attachmentList.get(0).getUrl()).into(ivRecordBook);
                ivRecordBook.setTag(attachmentList.get(0).getUrl());

                break;
            case R.id.serviceRecordImage:
                Glide.with(this).load(attachmentList.get(0).getUrl()).into(serviceRecordImage);
                serviceRecordImage.setTag(attachmentList.get(0).getUrl());

                break;
            // Rebuilds the grid from the server list. An add slot is appended only when the form
            // is editable and at least one attachment came back.
            case R.id.rcvOtherAtt://其它附件
                mUrlList = new ArrayList<>();
                for (AttachmentInfoBean attInfoBean : attachmentList) {
                    UploadImageBean uploadImageBean = new UploadImageBean();
                    uploadImageBean.setUrl(attInfoBean.getUrl());
                    uploadImageBean.setAttachmentId(attInfoBean.getAttachmentId());
                    mUrlList.add(uploadImageBean);
                }

                if (crewInfoBean.getStatus() != VesselStatusEnum.STATUS_RZTG.getCode() &&
                        crewInfoBean.getStatus() != VesselStatusEnum.STATUS_DRZ.getCode() &&
                    mUrlList.size() > 0  ){
                    mUrlList.add(new UploadImageBean());
                }
                uploadPhotoAdapter.setData(mUrlList);
                break;
            default:
                break;
        }
    }

    /**
     * Clearing first keeps a repeated dictionary callback from adding duplicate labels.
     */
    private void getPickArray(List<String> pickerArray, List<DictInfoBean> pickerBeanList) {
        pickerArray.clear();
        for (DictInfoBean pdi : pickerBeanList) {
            pickerArray.add(pdi.getDictLabel());
        }
    }

    @OnClick({R.id.btnSubmit, R.id.vesselIdTxt, R.id.certificateValidityTxt, R.id.crewTypeTxt, R.id.positionNameTxt})
    public void onClick(View view) {
        SystemUtil.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.positionNameTxt://选择职务
                if (crewInfoBean.getStatus() == VesselStatusEnum.STATUS_RZTG.getCode() ||
                        crewInfoBean.getStatus() == VesselStatusEnum.STATUS_DRZ.getCode()) {
                    return;
                }
                //初始化 职务下拉列表
                initDictPickerView(positionNameTxt, positionArray, positionDictList);
                break;
            case R.id.crewTypeTxt://选择船员类型
                if (crewInfoBean.getStatus() == VesselStatusEnum.STATUS_RZTG.getCode() ||
                        crewInfoBean.getStatus() == VesselStatusEnum.STATUS_DRZ.getCode()) {
                    return;
                }
                //初始化 船员类型下拉列表
                initDictPickerView(crewTypeTxt, crewTypeArray, crewTypeDictList);
                break;
            case R.id.certificateValidityTxt://选择证书有效期
                if (crewInfoBean.getStatus() == VesselStatusEnum.STATUS_RZTG.getCode() ||
                        crewInfoBean.getStatus() == VesselStatusEnum.STATUS_DRZ.getCode()) {
                    return;
                }
                // Built once and reused; a picked date is written as yyyy-MM-dd to both the label
                // and the bean.
                if (null == validityDatePickerView) {
                    validityDatePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            String dateStr = DateUtil.formatDate(date, "yyyy-MM-dd");
                            certificateValidityTxt.setText(dateStr);
                            crewInfoBean.setCompetencyCertificateValidity(dateStr);
                        }
                    }).setLabel("年", "月", "日", null, null, null).build();
                }
                validityDatePickerView.show();
                break;
            case R.id.vesselIdTxt: //所属船舶
                if (crewInfoBean.getStatus() == VesselStatusEnum.STATUS_RZTG.getCode() ||
                        crewInfoBean.getStatus() == VesselStatusEnum.STATUS_DRZ.getCode()) {
                    return;
                }
                // With no vessels the picker would have no options, so the user is sent to vessel
                // management instead.
                if (vesselListData.isEmpty()) {
                    ToastUtil.showMsg("船舶未添加，请前往船舶管理添加船舶");
                    return;
                }

                initVesselPickerView();
                break;
            // Pickers and uploads have already written their fields, so only the four text inputs
            // are copied here.
            case R.id.btnSubmit:
                String phone = phoneValue.getText().toString();
                String certificateNo = competencyCertificateNoValue.getText().toString();
                String name = nameValue.getText().toString();
                String idCard = idCardValue.getText().toString();
                crewInfoBean.setPhone(phone);
                crewInfoBean.setCompetencyCertificateNo(certificateNo);
                crewInfoBean.setName(name);
                crewInfoBean.setIdCard(idCard);
                String otherAttIds = "";
                // Entries without a positive attachment id are skipped. For example, ids 5, 0 and
                // 8 give "5,8," and then, after trimming, "5,8".
                for (UploadImageBean uploadImageBean : mUrlList) {
                    if (uploadImageBean.getAttachmentId() > 0)
                        otherAttIds += uploadImageBean.getAttachmentId() + ",";
                }
                // If nothing was collected, otherAtt is sent empty.
                if (!TextUtils.isEmpty(otherAttIds)) {
                    otherAttIds = otherAttIds.substring(0, otherAttIds.length() - 1);
                }
                crewInfoBean.setOtherAtt(otherAttIds);
                // A positive id means the record already exists; the result comes back in
                // successEdit or successAdd.
                if (crewInfoBean.getId() > 0) {
                    mPresenter.editCrewInfo(crewInfoBean);
                } else {
                    mPresenter.addCrewInfo(crewInfoBean);
                }
                break;
        }
    }

    /**
     * In the read-only statuses a tap previews the image; otherwise it records the target view and
     * opens the upload dialog.
     */
    @OnClick({R.id.idCardUrl1Image, R.id.idCardUrl2Image, R.id.ivCompetencyCertificate, R.id.ivRecordBook, R.id.serviceRecordImage})
    public void onUploadClick(View view) {
        SystemUtil.hideKeyboard(this);
        if (crewInfoBean.getStatus() == VesselStatusEnum.STATUS_RZTG.getCode()
                || crewInfoBean.getStatus() == VesselStatusEnum.STATUS_DRZ.getCode()) {
            showBigImage(view);
            return;
        }
        uploadTypeViewId = view.getId();
        switch (view.getId()) {
            case R.id.idCardUrl1Image://身份证人像面
            case R.id.idCardUrl2Image:
            case R.id.ivCompetencyCertificate:
            case R.id.ivRecordBook:
            case R.id.serviceRecordImage:
                showPhotoDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 只读展示大图
     */
    private void showBigImage(View view) {
        ImageView imageView = (ImageView) view;
        String tag = (String) imageView.getTag();
        if (TextUtils.isEmpty(tag)) return;
        GPreviewBuilder.from(this)
                .setSingleData(new PreviewThumbViewInfo(tag, imageView))
                .setCurrentIndex(0)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }

    //选择拍照或者相册弹窗
    private void showPhotoDialog() {
        // Built once and reused. Each option hands a permission check to the presenter with a
        // fresh RxPermissions.
        if (null == selectPhotoDialog) {
            selectPhotoDialog = new SelectPhotoDialog(this, "上传图片");
            selectPhotoDialog.setOnSelectPicture(() -> mPresenter.checkSelectPermissions(new RxPermissions(this)));
            selectPhotoDialog.setOnTakePicture(() -> mPresenter.checkPermissions(new RxPermissions(this)));
        }
        selectPhotoDialog.show();
    }

    /**
     * 初始化选择船舶下拉列表
     */
    private void initVesselPickerView() {
        // Built once and bound to the vesselListArray object. options1 indexes both parallel
        // lists, and the empty checks keep get() in range.
        if (null == vesselNamePickerView) {
            vesselNamePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    if (!vesselListArray.isEmpty() && !vesselListData.isEmpty()) {
                        vesselIdTxt.setText(vesselListArray.get(options1));
                        VesselInfoBean vesselInfoBean = vesselListData.get(options1);

                        crewInfoBean.setVesselId(vesselInfoBean.getId());
                    }
                }
            }).build();
            vesselNamePickerView.setPicker(vesselListArray);
        }
        vesselNamePickerView.show();
    }

    /**
     * A new picker is built on each call. The target view's id decides the bean field: position
     * keeps the dict value as a string, while crew type goes through Integer.parseInt and so needs
     * a numeric value.
     */
    private void initDictPickerView(TextView textView, List<String> pickerArray, List<DictInfoBean> dictInfoBeans) {
        OptionsPickerView dictPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (!pickerArray.isEmpty() && !dictInfoBeans.isEmpty()) {
                    String label = pickerArray.get(options1);
                    DictInfoBean dictInfoBean = dictInfoBeans.get(options1);
                    textView.setText(label);
                    if (textView.getId() == positionNameTxt.getId()) {//职务
                        crewInfoBean.setPosition(dictInfoBean.getDictValue());
                    } else if (textView.getId() == crewTypeTxt.getId()) {//类型
                        crewInfoBean.setCrewType(Integer.parseInt(dictInfoBean.getDictValue()));
                    }
                }
            }
        }).build();

        dictPickerView.setPicker(pickerArray);
        dictPickerView.show();
    }


    /**
     * The attachment grid is three columns wide and starts with a single empty bean as its add
     * slot.
     */
    private void initUploadAdapter() {
        rcvOtherAtt.setLayoutManager(new GridLayoutManager(this, 3));
        rcvOtherAtt.setNestedScrollingEnabled(false);
        rcvOtherAtt.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.line_space), 3));
        rcvOtherAtt.setAdapter(uploadPhotoAdapter = new UploadPhotoAdapter(this));
        mUrlList = new ArrayList<>();
        mUrlList.add(new UploadImageBean());
        uploadPhotoAdapter.setData(mUrlList);
        uploadPhotoAdapter.setOnDeleteListener(new UploadPhotoAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                deleteData(position);
            }
        });

        uploadPhotoAdapter.setOnAddListener(new UploadPhotoAdapter.OnAddListener() {
            @Override
            public void onAdd(int position) {
                // When the grid is full, no upload starts. Otherwise uploadTypeViewId points at
                // the grid so setUploadImageData inserts at mPosition.
                if (isMax())
                    return;
                uploadTypeViewId = R.id.rcvOtherAtt;
                showPhotoDialog();
                mPosition = position;
            }
        });
    }

    //是否显示添加按钮
    private boolean isMax() {
        int size = mUrlList.size();
        if (size == MAX_IMAGES_COUNT && !TextUtils.isEmpty(mUrlList.get(size - 1).getUrl())) {
            return true;
        }
        return false;
    }


    /**
     * 删除信息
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
     * 插入数据
     */
    public void insertData(int position, UploadImageBean item) {
        if (item == null)
            return;
        if (mUrlList == null) {
            mUrlList = new ArrayList<UploadImageBean>();
        }
        mUrlList.add(position, item);
        int length = mUrlList.size();
        if (length == MAX_IMAGES_COUNT + 1) {
            mUrlList.remove(length - 1);
        }
    }


    /**
     * A cancelled or failed result is ignored. The camera case ignores data and reopens the fixed
     * capture file.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SELECT_PHOTO:  //选择图片
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }

                // PhotoUtil resolves the content Uri to a file path for Luban.
                String imgPath = PhotoUtil.getRealPathFromUri(this, uri);
                File file = new File(imgPath);
                //压缩上传
                compressOne(file);
                break;
            case REQUEST_CAMERA: //拍照
                File capFile = new File(StorageUtil.getImageDir(), "camera.jpg");
                compressOne(capFile);
                break;
            default:
                break;
        }
    }

    /**
     * Compresses to at most 1000×1000 with a size limit of 500, then forwards each callback to
     * mHandler so that the loading UI and the upload run on the handler's looper.
     */
    private void compressOne(File imageFile) {
        Luban.compress(this, imageFile)
                .putGear(Luban.CUSTOM_GEAR)  //定义压缩挡位，这里使用 CUSTOM_GEAR
                .setMaxHeight(1000)
                .setMaxWidth(1000)
                .setMaxSize(500)
                .launch(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        mHandler.sendEmptyMessage(COMPRESS_START);
                    }

                    @Override
                    public void onSuccess(File compressFile) {
                        Message msg = new Message();
                        msg.what = COMPRESS_SUCCESS;
                        msg.obj = compressFile;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mHandler.sendEmptyMessage(COMPRESS_ERROR);

                    }
                });
    }


    /**
     * Static and holding a weak reference, so queued messages do not keep a finished activity
     * alive; messages that arrive after it is collected are dropped.
     */
    private static class CompressHandler extends Handler {
        private WeakReference<CrewEditActivity> mActivity;

        CompressHandler(CrewEditActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CrewEditActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case COMPRESS_START:
                    activity.showLoading();
                    break;
                case COMPRESS_ERROR:
                    activity.hideLoading();
                    ToastUtil.showMsg("压缩图片失败");
                    break;
                // The compressed file travels in msg.obj; the resulting upload reaches
                // setUploadImageData.
                case COMPRESS_SUCCESS:
                    activity.mPresenter.uploadImage((File) msg.obj);
                    break;
            }
        }
    }
}
