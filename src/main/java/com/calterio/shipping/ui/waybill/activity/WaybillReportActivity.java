/*
 * Lets the user file an electronic port report for one waybill, with an estimated arrival time, a
 * remark and up to six photos, or view a report already filed. initUI fetches the waybill detail,
 * and setDetailData chooses between the editable form and read-only mode; in read-only mode the
 * report and then its attachments are loaded. Adding a photo goes through the dialog, a presenter
 * permission check, takePhoto or selectPhoto, onActivityResult, Luban compression,
 * CompressHandler, the presenter's upload and finally setUploadImageData. Every user action is
 * ignored until the detail has arrived and once a report exists.
 */
package com.calterio.shipping.ui.waybill.activity;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.AttachmentInfoBean;
import com.calterio.shipping.model.bean.ReportInfoBean;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.model.bean.WaybillInfoBean;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.dialog.SelectPhotoDialog;
import com.calterio.shipping.ui.waybill.adapter.UploadPhotoAdapter;
import com.calterio.shipping.ui.waybill.contract.WaybillReportContract;
import com.calterio.shipping.ui.waybill.presenter.WaybillReportPresenter;
import com.calterio.shipping.util.DateUtil;
import com.calterio.shipping.util.PhotoUtil;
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
 * @Description : 电子报港
 */
public class WaybillReportActivity extends BaseActivity<WaybillReportPresenter> implements WaybillReportContract.View {

    private static final String INTENT_KEY_ID = "intent_key_id";

    @BindView(R.id.estimatedTimeTxt)
    TextView estimatedTimeTxt;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.llSubmitInfoView)
    LinearLayout llSubmitInfoView;
    @BindView(R.id.rcvAttachmentUrl)
    RecyclerView rcvAttachmentUrl;

    private SelectPhotoDialog selectPhotoDialog;
    private TimePickerView estimatedTimeView;
    /**
     * Waybill id taken from the intent; it is 0 when the extra is absent.
     */
    private int waybillId;
    /**
     * Set only by the time picker, in "yyyy-MM-dd HH:mm" form. Submit refuses to run while it is
     * empty.
     */
    private String estimatedTime;
    /**
     * Counts list entries, including the trailing empty add slot while one is present.
     */
    public static final int MAX_IMAGES_COUNT = 6;
    /**
     * Backs the photo grid. While editing, its last entry is an empty UploadImageBean that stands
     * for the add slot, and real images sit before it.
     */
    private List<UploadImageBean> mUrlList;
    private UploadPhotoAdapter uploadPhotoAdapter;
    /**
     * Index of the add slot tapped last. The uploaded image is inserted at this index when it
     * comes back, which places it just before the add slot.
     */
    private int mPosition;

    private static final int SELECT_PHOTO = 1;
    private static final int REQUEST_CAMERA = 2;
    private WaybillInfoBean waybillInfoBean;
    /**
     * Created in initEventAndData, which must run before any compression callback posts to it.
     */
    private CompressHandler mHandler;
    private static final int COMPRESS_START = 12;
    private static final int COMPRESS_SUCCESS = 13;
    private static final int COMPRESS_ERROR = 14;

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, WaybillReportActivity.class);
        intent.putExtra(INTENT_KEY_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("电子报港");
        waybillId = getIntent().getIntExtra(INTENT_KEY_ID, 0);
        mPresenter.getDetail(waybillId);
    }

    @Override
    protected void initEventAndData() {
        mHandler = new CompressHandler(this);
        rcvAttachmentUrl.setLayoutManager(new GridLayoutManager(this, 3));
        rcvAttachmentUrl.setNestedScrollingEnabled(false);
        rcvAttachmentUrl.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.line_space), 3));
        uploadPhotoAdapter = new UploadPhotoAdapter(this);
        rcvAttachmentUrl.setAdapter(uploadPhotoAdapter);
        mUrlList = new ArrayList<>();
        // The list starts with only the empty add slot, so the grid first shows a single add tile.
        mUrlList.add(new UploadImageBean());
        uploadPhotoAdapter.setData(mUrlList);
        uploadPhotoAdapter.setOnDeleteListener(new UploadPhotoAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Until the detail has arrived, and once a port report exists (the page is then
                // read-only), deletes, adds and clicks are ignored.
                if (waybillInfoBean == null || waybillInfoBean.getPortReportId() != null) {
                    return;
                }

                deleteData(position);
            }
        });

        uploadPhotoAdapter.setOnAddListener(new UploadPhotoAdapter.OnAddListener() {
            @Override
            public void onAdd(int position) {
                // With six real images there is no add slot left, so further adds are refused.
                if (isMax()) {
                    return;
                }

                if (waybillInfoBean == null || waybillInfoBean.getPortReportId() != null) {
                    return;
                }

                showPhotoDialog();
                mPosition = position;
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_waybill_report;
    }

    @OnClick({R.id.btnSubmit, R.id.rlEstimatedTimeView})
    public void onClickView(View v) {

        // Blocks both the time picker and submit until the detail is loaded, and for good once a
        // report exists.
        if (waybillInfoBean == null || waybillInfoBean.getPortReportId() != null) {
            return;
        }
        SystemUtil.hideKeyboard(this);
        switch (v.getId()) {
            case R.id.btnSubmit:
                String remark = etRemark.getText().toString();
                // The arrival time is required. The remark may be empty.
                if (TextUtils.isEmpty(estimatedTime)) {
                    ToastUtil.showMsg("请选择到港时间");
                    return;
                }
                mPresenter.submitReport(waybillId, estimatedTime, mUrlList, remark);
                break;

            case R.id.rlEstimatedTimeView:
                initTimePicker();
                break;

            default:
                break;
        }
    }

    @Override
    public void takePhoto() {
        // The camera writes to a fixed file, camera.jpg, which onActivityResult reads back. Each
        // capture overwrites the previous one.
        File imageFile = new File(StorageUtil.getImageDir(), "camera.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoUtil.fromFile(this, intent, imageFile));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void selectPhoto() {
        // Opens a picker over the external image store, limited to image types.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, SELECT_PHOTO);
    }

    @Override
    public void setUploadImageData(UploadImageBean data) {
        // The returned url is prefixed with a fixed base address. insertData then places the image
        // at mPosition and caps the list.
        data.setUrl("https://files.example/attachments/" + data.getUrl());
        insertData(mPosition, data);
        uploadPhotoAdapter.setData(mUrlList);
    }

    @Override
    public void successSubmit() {
        ToastUtil.showMsg("提交成功");
        // Reports RESULT_OK to the caller before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setDetailData(WaybillInfoBean waybillInfoBean) {
        this.waybillInfoBean = waybillInfoBean;
        // A non-null report id means a report was already filed. The submit section is then hidden
        // and the report is fetched to fill the read-only form. Otherwise the form stays editable.
        if (waybillInfoBean.getPortReportId() != null) {
            llSubmitInfoView.setVisibility(View.GONE);
            mPresenter.getReportDetail(waybillInfoBean.getPortReportId().intValue());
        }
    }

    @Override
    public void showReportDetail(ReportInfoBean data) {
        estimatedTimeTxt.setText(data.getEstimatedTime());
        etRemark.setText(data.getRemark());
        // The remark is disabled so the filed report cannot be edited.
        etRemark.setEnabled(false);
        // Attachments are requested only when reportPic is non-empty. Otherwise the grid keeps its
        // initial add slot.
        if (!TextUtils.isEmpty(data.getReportPic())) {
            mPresenter.getAttachmentData(data.getReportPic());
        }
    }

    @Override
    public void showAttachmentData(List<AttachmentInfoBean> content) {
        // Replaces the list with the stored attachments and adds no add slot, which fits the
        // read-only state where adds are blocked anyway.
        mUrlList = new ArrayList<>();

        for (AttachmentInfoBean item : content) {
            UploadImageBean uploadBean = new UploadImageBean();
            uploadBean.setUrl(item.getUrl());
            uploadBean.setAttachmentId(item.getAttachmentId());
            mUrlList.add(uploadBean);
        }

        uploadPhotoAdapter.setData(mUrlList);
    }


    /**
     * 显示选择照片的对话框
     */
    private void showPhotoDialog() {
        // Built once and reused. Each choice goes through the presenter's permission check for
        // picking or for taking a picture.
        if (selectPhotoDialog == null) {
            selectPhotoDialog = new SelectPhotoDialog(this, "上传图片");
            selectPhotoDialog.setOnSelectPicture(new SelectPhotoDialog.OnSelectPicture() {
                @Override
                public void onSelect() {
                    mPresenter.checkSelectPermissions(new RxPermissions(WaybillReportActivity.this));
                }
            });

            selectPhotoDialog.setOnTakePicture(new SelectPhotoDialog.OnTakePicture() {
                @Override
                public void onTakePicture() {
                    mPresenter.checkPermissions(new RxPermissions(WaybillReportActivity.this));
                }
            });
        }
        selectPhotoDialog.show();
    }


    /**
     * 图片的数量是否达到最大了
     *
     * @return true or false
     */
    private boolean isMax() {
        // Six entries with a url on the last one means six images and no add slot. Six entries
        // ending in the empty slot means five images, so more can still be added.
        int size = mUrlList.size();
        if (size == MAX_IMAGES_COUNT) {
            return !TextUtils.isEmpty(mUrlList.get(size - 1).getUrl());
        }
        return false;
    }


    /**
     * 删除数据
     *
     * @param position 选择的下标
     */
    private void deleteData(int position) {
        // At the maximum there is no add slot, so one is appended after the removal: six images
        // become five images plus the add slot. Below the maximum the add slot is already at the
        // end, so the removal alone is enough.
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
     * 插入数据，插入的数据就一张图片
     *
     * @param data item
     */
    public void insertData(int position, UploadImageBean data) {

        // A null item is ignored, and a missing list is created before inserting.
        if (data == null) {
            return;
        }

        if (mUrlList == null) {
            mUrlList = new ArrayList<>();
        }

        mUrlList.add(position, data);
        int size = mUrlList.size();


        // 达到最大
        if (size == MAX_IMAGES_COUNT + 1) {
            mUrlList.remove(size - 1);
        }
    }

    /**
     * 选择预计到港时间
     */
    private void initTimePicker() {
        // Built on first use and reused afterwards.
        if (estimatedTimeView == null) {
            // The picker shows year, month, day, hour and minute, with no seconds. The chosen date
            // is kept as text in estimatedTime and shown in estimatedTimeTxt.
            estimatedTimeView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    estimatedTime = DateUtil.formatDate(date, "yyyy-MM-dd HH:mm");
                    estimatedTimeTxt.setText(estimatedTime);
                }
            }).setType(new boolean[]{true, true, true, true, true, false})
                    .setLabel("年", "月", "日", "时", "分", null)
                    .build();
        }
        estimatedTimeView.show();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped before the request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CAMERA:
                // Reads back the same fixed file that takePhoto gave the camera.
                compressOne(new File(StorageUtil.getImageDir(), "camera.jpg"));
                break;

            case SELECT_PHOTO:
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                // PhotoUtil resolves the content uri to a file path before compression.
                String path = PhotoUtil.getRealPathFromUri(this, uri);
                compressOne(new File(path));
                break;

            default:
                break;
        }
    }

    private void compressOne(File file) {
        // Uses Luban's custom gear with a 1000 by 1000 bound and a size limit of 500. Each
        // callback only posts a message, so the follow-up runs on the thread whose looper mHandler
        // was created on.
        Luban.compress(this, file)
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
     * Static and holding only a weak reference, so queued messages do not keep a closed activity
     * alive.
     */
    private static class CompressHandler extends Handler {

        private WeakReference<WaybillReportActivity> mActivity;

        CompressHandler(WaybillReportActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            WaybillReportActivity activity = mActivity.get();
            // 页面已被回收
            if (activity == null) {
                // Messages that arrive after the activity has been collected are dropped.
                return;
            }

            switch (msg.what) {
                case COMPRESS_START:
                    activity.showLoading();
                    break;

                case COMPRESS_SUCCESS:
                    // Loading is not hidden here. The compressed file goes on to the presenter for
                    // upload.
                    activity.mPresenter.uploadImage((File) msg.obj);
                    break;

                case COMPRESS_ERROR:
                    // On failure the loading indicator is hidden and a toast is shown; no image is
                    // added.
                    activity.hideLoading();
                    ToastUtil.showMsg("压缩图片失败");
                    break;

                default:
                    break;

            }
        }

    }

}
