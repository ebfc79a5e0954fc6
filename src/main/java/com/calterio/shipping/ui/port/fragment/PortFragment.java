/*
 * Collects a port report (vessel, voyage number, declaring port, cargo, weight, departure and
 * destination ports, estimated arrival date, remark and up to nine photos) and hands it to
 * PortPresenter for submission. Picker selections write ids straight into the shared submitVO,
 * while typed fields are read only when submit is tapped. The three lists behind the pickers
 * arrive from presenter queries issued in initEventAndData through the set...ListData callbacks.
 * Photos go from the camera or gallery through Luban compression, then to CompressHandler on its
 * looper, then to the presenter's upload, and come back in setUploadImageData, which inserts them
 * into mUrlList.
 */
package com.calterio.shipping.ui.port.fragment;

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
import android.view.ViewGroup;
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
import com.calterio.shipping.model.bean.PortInfoBean;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.model.bean.VesselInfoBean;
import com.calterio.shipping.model.vo.PortSubmitVO;
import com.calterio.shipping.ui.base.BaseFragment;
import com.calterio.shipping.ui.dialog.AlertDialog;
import com.calterio.shipping.ui.dialog.SelectPhotoDialog;
import com.calterio.shipping.ui.login.activity.UserAuditActivity;
import com.calterio.shipping.ui.port.activity.PortRecordListActivity;
import com.calterio.shipping.ui.port.contract.PortContract;
import com.calterio.shipping.ui.port.presenter.PortPresenter;
import com.calterio.shipping.ui.waybill.adapter.UploadPhotoAdapter;
import com.calterio.shipping.util.DateUtil;
import com.calterio.shipping.util.NumberUtils;
import com.calterio.shipping.util.PhotoUtil;
import com.calterio.shipping.util.StatusBarUtils;
import com.calterio.shipping.util.StorageUtil;
import com.calterio.shipping.util.SystemUtil;
import com.calterio.shipping.util.ToastUtil;
import com.calterio.shipping.widget.SpaceItemDecoration;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

/**
 * 报港
 */
public class PortFragment extends BaseFragment<PortPresenter> implements PortContract.View {

    @BindView(R.id.vesselNameTxt)
    TextView vesselNameTxt;
    @BindView(R.id.voyageNumberValue)
    EditText voyageNumberValue;
    @BindView(R.id.customerNameTxt)
    TextView customerNameTxt;
    @BindView(R.id.cargoNameValue)
    EditText cargoNameValue;
    @BindView(R.id.weightValue)
    EditText weightValue;
    /**
     * Spacer view whose height initUI sets to the status bar height.
     */
    @BindView(R.id.v_fill)
    View vFill;

    @BindView(R.id.departurePortNameTxt)
    TextView departurePortNameTxt;
    @BindView(R.id.estimatedTimeTxt)
    TextView estimatedTimeTxt;
    @BindView(R.id.tvPortName)
    TextView tvPortName;

    @BindView(R.id.remarkValue)
    EditText remarkValue;
    /**
     * Grid of photo slots backed by mUrlList through uploadPhotoAdapter.
     */
    @BindView(R.id.rcvAttachmentUrl)
    RecyclerView rcvOtherAtt;
    private UploadPhotoAdapter uploadPhotoAdapter;
    private final static int REQUEST_CAMERA = 2;
    private final static int SELECT_PHOTO = 1;
    private SelectPhotoDialog selectPhotoDialog;
    /**
     * Photo slots shown by the adapter; while fewer than MAX_IMAGES_COUNT images are present, the
     * last entry is an empty UploadImageBean with no url.
     */
    private List<UploadImageBean> mUrlList;
    /**
     * Slot position reported by the adapter's add callback; setUploadImageData inserts the
     * uploaded image at this index.
     */
    private int mPosition;
    /**
     * Message codes that CompressHandler switches on to turn compression callbacks into UI
     * actions.
     */
    private static final int COMPRESS_START = 12;
    private static final int COMPRESS_SUCCESS = 13;
    private static final int COMPRESS_ERROR = 14;
    private CompressHandler mHandler;
    private OptionsPickerView portPickerView;
    private OptionsPickerView departurePortPickerView;
    private OptionsPickerView customerPickerView;
    private TimePickerView estimatedTimePickerView;
    /**
     * Report being built; picker callbacks set its ids and the estimated date as the user chooses
     * them.
     */
    private PortSubmitVO submitVO;
    private AlertDialog auditDialog;
    /**
     * Ports from setQuotePortListData, indexed in step with portListArray and used by both the
     * departure and destination pickers.
     */
    private List<PortInfoBean> portInfoBeanList = new ArrayList<>();
    private List<String> portListArray = new ArrayList<>();
    /**
     * Ports from setPortListData, indexed in step with customerListArray; the declaring-port
     * picker reads getCustomerId from these.
     */
    List<PortInfoBean> portListData = new ArrayList<>();
    private List<String> customerListArray = new ArrayList<>();
    private List<VesselInfoBean> vesselListData = new ArrayList<>();
    private List<String> vesselListArray = new ArrayList<>();
    private OptionsPickerView vesselNamePickerView;
    /**
     * Upper bound on real images, and on mUrlList's size once the placeholder is dropped.
     */
    private final int MAX_IMAGES_COUNT = 9;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_port_index;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        // Sizes the spacer to the status bar so the layout below starts under it.
        ViewGroup.LayoutParams vParams = vFill.getLayoutParams();
        vParams.height = StatusBarUtils.getStatusBarHeight(getActivity());
        vFill.setLayoutParams(vParams);
        // submitVO and mHandler are created here, before any click or compression callback can use
        // them.
        submitVO = new PortSubmitVO();
        mHandler = new CompressHandler(this);
        initUploadAdapter();
    }

    @Override
    protected void initEventAndData() {
        // Each query answers asynchronously through setPortListData, setQuotePortListData and
        // setVesselListData; until then the picker lists are empty.
        mPresenter.queryPortList();
        mPresenter.queryQuotePortList();
        mPresenter.queryVesselList();
    }

    @OnClick({R.id.btnSubmit, R.id.rlPortInfoView, R.id.rlEstimatedTimeInfoView, R.id.rlDeparturePortInfoView,
            R.id.rlCustomerInfoView, R.id.rlVesselNameInfoView, R.id.btnPortRecord})
    public void onClickListener(View view) {
        // Hides the keyboard first so the pickers and dialogs are not covered by it.
        SystemUtil.hideKeyboard(getActivity());
        switch (view.getId()) {
            case R.id.btnPortRecord:
                PortRecordListActivity.start(getActivity());
                break;
            case R.id.btnSubmit:
                // When checkAuditStatus returns true, the verification dialog is shown and nothing
                // is validated or sent.
                if (mPresenter.checkAuditStatus()) {
                    showDialog();
                    return;
                }
                // Text fields are read only here, at submit time, unlike the picker values already
                // held in submitVO.
                String voyageNo = voyageNumberValue.getText().toString();
                String cargoName = cargoNameValue.getText().toString();
                String weight = weightValue.getText().toString();
                String remark = remarkValue.getText().toString();
                // Checks run in form order and stop at the first failure, so only one message is
                // shown per tap.
                if (submitVO.getVesselId() <= 0) {
                    ToastUtil.showMsg("请选择船舶");
                    return;
                }
                if (TextUtils.isEmpty(voyageNo)) {
                    // The voyage field's hint text doubles as its error message.
                    ToastUtil.showMsg(voyageNumberValue.getHint().toString());
                    return;
                }
                if(submitVO.getCustomerId() <= 0){
                    ToastUtil.showMsg("请选择申报港口");
                    return;
                }
                if (TextUtils.isEmpty(cargoName)) {
                    ToastUtil.showMsg("请输入货物名称");
                    return;
                }
                // Double.parseDouble below runs only after isNumber has accepted this text.
                if (!NumberUtils.isNumber(weight)) {
                    ToastUtil.showMsg("请输入重量");
                    return;
                }
                if (submitVO.getDeparturePortId() <= 0) {
                    ToastUtil.showMsg("请选择始发港");
                    return;
                }
                if (submitVO.getPortId() <= 0) {
                    ToastUtil.showMsg("请选择目的港");
                    return;
                }
                if (TextUtils.isEmpty(submitVO.getEstimatedTime())) {
                    ToastUtil.showMsg("请选择预计到港时间");
                    return;
                }
                // Passes mUrlList as it is, so with fewer than nine images the trailing empty
                // placeholder is included.
                submitVO.setReportPic(mUrlList);
                submitVO.setVoyageNumber(voyageNo);
                submitVO.setCargoName(cargoName);
                submitVO.setWeight(Double.parseDouble(weight));
                submitVO.setRemark(remark);
                mPresenter.submitReport(submitVO);
                break;
            case R.id.rlCustomerInfoView:
                initQuotePortPickerView();
                break;
            case R.id.rlDeparturePortInfoView:
                initPortPickView(departurePortNameTxt, departurePortPickerView);
                break;
            case R.id.rlEstimatedTimeInfoView:
                // Built once on first use and reused; the callback writes the same date string
                // both to submitVO and to the label.
                if (estimatedTimePickerView == null) {
                    estimatedTimePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            String dateStr = DateUtil.formatDate(date, "yyyy-MM-dd");
                            submitVO.setEstimatedTime(dateStr);
                            estimatedTimeTxt.setText(dateStr);
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false})
                            .setLabel("年", "月", "日", null, null, null).build();
                }
                estimatedTimePickerView.show();
                break;
            case R.id.rlPortInfoView:
                initPortPickView(tvPortName, portPickerView);
                break;
            case R.id.rlVesselNameInfoView:
                if (vesselListData.isEmpty()){
                    ToastUtil.showMsg("船舶未添加，请前往船舶管理添加船舶");
                    return;
                }
                initVesselPickerView();
                break;
            default:
                break;
        }
    }
    /**
     * Builds a new picker on each call and shows it; tvTitle's view id decides whether the chosen
     * port becomes the destination (tvPortName) or the departure port (departurePortNameTxt).
     */
    private void initPortPickView(TextView tvTitle, OptionsPickerView pickerView) {
        pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Guards against a selection made before setQuotePortListData has filled the list.
                if (portListArray.isEmpty()) {
                    return;
                }
                String name = portListArray.get(options1);
                tvTitle.setText(name);
                // options1 indexes portInfoBeanList because portListArray was built from it in the
                // same order.
                PortInfoBean bean = portInfoBeanList.get(options1);
                switch (tvTitle.getId()) {
                    case R.id.tvPortName:
                        if (bean.getId() != submitVO.getPortId()) {
                            submitVO.setPortId(bean.getId());
                        }
                        break;
                    case R.id.departurePortNameTxt:
                        if (bean.getId() != submitVO.getDeparturePortId()) {
                            submitVO.setDeparturePortId(bean.getId());
                        }
                        break;
                }
            }
        }).build();
        pickerView.setPicker(portListArray);
        pickerView.show();
    }

    /**
     * Created once, but setPicker runs on every call, so a list refreshed by setPortListData is
     * shown the next time.
     */
    private void initQuotePortPickerView() {
        if (customerPickerView == null) {
            customerPickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    if (customerListArray.isEmpty()) {
                        return;
                    }
                    String name = customerListArray.get(options1);
                    customerNameTxt.setText(name);
                    // Takes the customer id rather than the port id from the chosen PortInfoBean;
                    // for example, choosing the third entry reads
                    // portListData.get(2).getCustomerId().
                    PortInfoBean bean = portListData.get(options1);
                    submitVO.setCustomerId(bean.getCustomerId());
                }
            }).build();
        }
        customerPickerView.setPicker(customerListArray);
        customerPickerView.show();
    }

    /**
     * The item list is attached only when the picker is first built; the click handler has already
     * refused to open it while vesselListData is empty.
     */
    private void initVesselPickerView() {
        if (vesselNamePickerView == null) {
            vesselNamePickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    if (vesselListArray.isEmpty()) {
                        return;
                    }
                    String name = vesselListArray.get(options1);
                    vesselNameTxt.setText(name);
                    VesselInfoBean bean = vesselListData.get(options1);
                    submitVO.setVesselId(bean.getId());
                }
            }).build();
            vesselNamePickerView.setPicker(vesselListArray);
        }
        vesselNamePickerView.show();
    }

    @Override
    public void setPortListData(List<PortInfoBean> data) {
        // The list reference is replaced, but customerListArray is cleared and refilled in place,
        // so a picker holding that list sees the new names.
        portListData = data;
        customerListArray.clear();
        for (PortInfoBean portInfoBean : data) {
            customerListArray.add(portInfoBean.getPortName());
        }
    }

    @Override
    public void setQuotePortListData(List<PortInfoBean> data) {
        portInfoBeanList = data;
        portListArray.clear();
        for (PortInfoBean portInfoBean : data) {
            portListArray.add(portInfoBean.getPortName());
        }
    }

    @Override
    public void setVesselListData(List<VesselInfoBean> data) {
        vesselListData = data;
        vesselListArray.clear();
        for (VesselInfoBean vesselInfoBean : data) {
            vesselListArray.add(vesselInfoBean.getVesselName());
        }
    }

    @Override
    public void successSubmit() {
        // A fresh VO drops every earlier picker selection, so the next report has to choose them
        // again.
        submitVO = new PortSubmitVO();
        vesselNameTxt.setText("");
        voyageNumberValue.setText("");
        customerNameTxt.setText("");
        cargoNameValue.setText("");
        weightValue.setText("");
        departurePortNameTxt.setText("");
        tvPortName.setText("");
        estimatedTimeTxt.setText("");
        remarkValue.setText("");
        // Resets the photos to a single empty add slot, the same starting state as
        // initUploadAdapter.
        mUrlList = new ArrayList<>();
        mUrlList.add(new UploadImageBean());
        uploadPhotoAdapter.setData(mUrlList);
        ToastUtil.showMsg("提交成功");
        PortRecordListActivity.start(getActivity());
    }

    @Override
    public void takePhoto() {
        // The camera writes to this fixed file, which onActivityResult then reads back; each
        // capture overwrites the previous one.
        File file = new File(StorageUtil.getImageDir(), "camera.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The output Uri comes from PhotoUtil.fromFile, which is also given the intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoUtil.fromFile(getActivity(), intent, file));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void selectPhoto() {
        Intent intent = new Intent(
                Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, SELECT_PHOTO);
    }

    @Override
    public void setUploadImageData(UploadImageBean uploadImageBean) {
        // Turns the returned relative url into a full address by prepending a fixed base before
        // the image is stored.
        uploadImageBean.setUrl("https://files.example/attachments/" + uploadImageBean.getUrl());
        // Inserts at mPosition, the slot tapped before the dialog opened, then refreshes the grid.
        insertData(mPosition, uploadImageBean);
        uploadPhotoAdapter.setData(mUrlList);
    }

    private void initUploadAdapter() {
        // Three-column grid; nested scrolling is off so the grid scrolls with its parent view.
        rcvOtherAtt.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rcvOtherAtt.setNestedScrollingEnabled(false);
        rcvOtherAtt.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.line_space), 3));
        rcvOtherAtt.setAdapter(uploadPhotoAdapter = new UploadPhotoAdapter(getActivity()));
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
                // A full set of nine images ignores further add taps.
                if (isMax()) {
                    return;
                }
                showPhotoDialog();
                // The slot is recorded after the dialog opens; the result arrives only after an
                // activity returns, so mPosition is already set by then.
                mPosition = position;
            }
        });
    }

    /**
     * 选择图片dialog
     */
    private void showPhotoDialog() {
        // The dialog and its listeners are built once; the presenter does the permission checks
        // and then goes on to selectPhoto or takePhoto.
        if (selectPhotoDialog == null) {
            selectPhotoDialog = new SelectPhotoDialog(getActivity(), "上传图片");
            selectPhotoDialog.setOnSelectPicture(new SelectPhotoDialog.OnSelectPicture() {
                @Override
                public void onSelect() {
                    mPresenter.checkSelectPermissions(new RxPermissions(getActivity()));
                }
            });
            selectPhotoDialog.setOnTakePicture(new SelectPhotoDialog.OnTakePicture() {
                @Override
                public void onTakePicture() {
                    mPresenter.checkPermissions(new RxPermissions(getActivity()));
                }
            });
        }
        selectPhotoDialog.show();
    }

    /**
     * True only when the list holds nine entries and the last has a url, meaning no placeholder is
     * left: for example eight images plus an empty slot gives false, and nine images gives true.
     */
    private boolean isMax() {
        int size = mUrlList.size();
        return size == MAX_IMAGES_COUNT && !TextUtils.isEmpty(mUrlList.get(size - 1).getUrl());
    }

    /**
     * 删除指定的图片
     */
    private void deleteData(int position) {
        // When full, no placeholder exists, so after removing an image a new empty slot is
        // appended: nine images become eight images plus one add slot.
        if (isMax()) {
            //如果是其中的图片已是9张，点击添加后满足以下条件，再删除也要在集合末尾添加一个对象
            mUrlList.remove(position);
            mUrlList.add(new UploadImageBean());
            uploadPhotoAdapter.setData(mUrlList);
        } else {
            mUrlList.remove(position);
            uploadPhotoAdapter.setData(mUrlList);
        }
    }

    /**
     * Inserting at the tapped index pushes later entries, including the placeholder, down by one.
     */
    public void insertData(int position, UploadImageBean data) {
        if (data == null) {
            return;
        }
        if (mUrlList == null) {
            mUrlList = new ArrayList<>();
        }
        mUrlList.add(position, data);
        int size = mUrlList.size();
        // Only a tenth entry, which is the pushed-down placeholder, is removed; for example eight
        // images plus a slot, with an insert at 8, gives ten entries, and index 9 is dropped,
        // leaving nine images.
        if (size == (MAX_IMAGES_COUNT + 1)) {
            mUrlList.remove(size - 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed camera and gallery results are ignored, leaving the slots unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                compressOne(new File(StorageUtil.getImageDir(), "camera.jpg"));
                break;
            case SELECT_PHOTO:
                // A gallery result needs both an intent and a content Uri; either one missing ends
                // handling.
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                // The content Uri is resolved to a file path because compressOne takes a File.
                String path = PhotoUtil.getRealPathFromUri(getActivity(), uri);
                compressOne(new File(path));
                break;
        }
    }

    /**
     * 压缩图片
     */
    private void compressOne(File file) {
        // Uses a custom gear capped at 1000 by 1000 with a size limit of 500; every callback is
        // forwarded through mHandler rather than touching views directly.
        Luban.compress(this.getActivity(), file)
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
                        Message message = new Message();
                        message.what = COMPRESS_SUCCESS;
                        message.obj = file;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mHandler.sendEmptyMessage(COMPRESS_ERROR);
                    }
                });
    }

    /**
     * Static and holding only a WeakReference, so a queued message does not keep the fragment
     * alive; messages that arrive after the fragment is gone are dropped.
     */
    private static class CompressHandler extends Handler {
        private WeakReference<PortFragment> mFragment;

        CompressHandler(PortFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PortFragment fragment = mFragment.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case COMPRESS_START:
                    // Loading stays visible after a successful compression; only the error case
                    // hides it here.
                    fragment.showLoading();
                    break;
                case COMPRESS_SUCCESS:
                    // Sends the compressed file to the presenter, whose result comes back through
                    // setUploadImageData.
                    fragment.mPresenter.uploadImage((File) msg.obj);
                    break;
                case COMPRESS_ERROR:
                    fragment.hideLoading();
                    ToastUtil.showMsg("压缩图片失败");
                    break;
            }
        }
    }

    /**
     * Built once and reused; the confirm button opens UserAuditActivity, and both buttons dismiss
     * the dialog.
     */
    private void showDialog() {
        if (auditDialog == null) {
            auditDialog = new AlertDialog(getActivity());
            auditDialog.setTextView("您需要先通过实名认证，是否立即认证？");
            auditDialog.setCanceledOnTouchOutside(false);
            auditDialog.setSureButton("立即认证", (dialog, which) -> {
                UserAuditActivity.start(getActivity());
                dialog.dismiss();
            });
            auditDialog.setCancelButton("暂不认证", (dialog, which) -> dialog.dismiss());
        }
        // dismiss is called on the reused dialog just before show.
        auditDialog.dismiss();
        auditDialog.show();
    }
}
