/*
 * Lets the user report an exception on one waybill. The user picks a type from a dictionary list
 * loaded by the presenter, writes a remark and attaches up to six photos. A photo from the camera
 * or the gallery is compressed with Luban, and the compression callbacks are relayed through
 * CompressHandler. The handler hands the compressed file to the presenter for upload, and
 * setUploadImageData inserts the result at the slot the user tapped. Submit joins the attachment
 * ids and sends them with the waybill id, type and remark.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.DictInfoBean;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.dialog.SelectPhotoDialog;
import com.calterio.shipping.ui.waybill.adapter.UploadPhotoAdapter;
import com.calterio.shipping.ui.waybill.contract.AbnormalReportContract;
import com.calterio.shipping.ui.waybill.presenter.AbnormalReportPresenter;
import com.calterio.shipping.util.PhotoUtil;
import com.calterio.shipping.util.StorageUtil;
import com.calterio.shipping.util.SystemUtil;
import com.calterio.shipping.util.ToastUtil;
import com.calterio.shipping.widget.SpaceItemDecoration;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

public class AbnormalReportActivity extends BaseActivity<AbnormalReportPresenter> implements AbnormalReportContract.View {
    @BindView(R.id.exceptionTypeTxt)
    TextView exceptionTypeTxt;
    @BindView(R.id.remarkValue)
    EditText remarkValue;
    @BindView(R.id.rcvAttachmentUrl)
    RecyclerView rcvAttachmentUrl;
    /**
     * The message codes that compressOne sends to CompressHandler.
     */
    private static final int COMPRESS_START = 12;
    private static final int COMPRESS_SUCCESS = 13;
    private static final int COMPRESS_ERROR = 14;
    /**
     * The request codes that onActivityResult uses to tell a gallery pick from a camera shot.
     */
    private static final int SELECT_PHOTO = 1;
    private static final int REQUEST_CAMERA = 2;
    private UploadPhotoAdapter uploadPhotoAdapter;
    /**
     * The photo slots shown by the adapter: the uploaded images, followed by one blank bean that
     * acts as the add slot while fewer than MAX_IMAGES_COUNT images are present.
     */
    private List<UploadImageBean> mUrlList;
    public static final int MAX_IMAGES_COUNT = 6;
    private SelectPhotoDialog selectPhotoDialog;
    /**
     * Set to -1 when the intent carries no id.
     */
    private int waybillId;
    /**
     * The dictionary value of the chosen type. It stays null until a type is picked, and null is
     * then what submit sends.
     */
    private String exceptionType;
    private List<DictInfoBean> exceptionTypeList;
    public static final String INTENT_ID_KEY = "intent_id_key";
    private CompressHandler mHandler;
    /**
     * The index of the add slot that was tapped, where the next uploaded image is inserted.
     */
    private int mPosition;

    public static void start(Context context, int waybillId) {
        Intent starter = new Intent(context, AbnormalReportActivity.class);
        starter.putExtra(INTENT_ID_KEY, waybillId);
        context.startActivity(starter);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_abnormal_report;
    }

    @Override
    public void initUI() {
        super.initUI();

        setTitle("异常上报");

        // Handler() binds to the looper of the thread that runs initUI.
        mHandler = new CompressHandler(this);

        rcvAttachmentUrl.setLayoutManager(new GridLayoutManager(this,3));
        rcvAttachmentUrl.setNestedScrollingEnabled(false);
        rcvAttachmentUrl.addItemDecoration(new SpaceItemDecoration(getResources()
                .getDimensionPixelSize(R.dimen.line_space), 3));
        uploadPhotoAdapter = new UploadPhotoAdapter(this);
        rcvAttachmentUrl.setAdapter(uploadPhotoAdapter);

        // The list starts with a single blank bean, so the grid first shows only the add slot.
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
                // When all six slots hold images, a tap on add does nothing.
                if (isMax()) {
                    return;
                }
                showPhotoDialog();
                // The upload result arrives later through setUploadImageData, which reads
                // mPosition then, so storing it after the dialog opens still works.
                mPosition = position;

            }
        });
    }

    @Override
    protected void initEventAndData() {
        waybillId = getIntent().getIntExtra(INTENT_ID_KEY, -1);
        mPresenter.queryExceptionType();
    }

    @Override
    public void successUpload() {
        ToastUtil.showMsg("上报成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setExceptionTypeList(List<DictInfoBean> beanList) {
        this.exceptionTypeList = beanList;
        // Labels are appended in list order, so a picker index options1 refers to the same item in
        // exceptionTypeList.
        for (DictInfoBean bean : beanList) {
            exceptionTypeArray.add(bean.getDictLabel());
        }
    }

    @Override
    public void takePhoto() {
        // The camera writes to one fixed file, and onActivityResult reopens that same path, so
        // each shot overwrites the last.
        File outputImage = new File(StorageUtil.getImageDir(), "camera.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imageUri = PhotoUtil.fromFile(this, intent, outputImage);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void selectPhoto() {
        Intent intentToPickPic = new Intent(Intent.ACTION_PICK, null);
        intentToPickPic.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intentToPickPic, SELECT_PHOTO);
    }

    @Override
    public void setUploadImageData(UploadImageBean bean) {
        // The returned url is relative, so it is turned into a full address under a fixed base.
        bean.setUrl("https://files.shipping-app.example/attachments/"+bean.getUrl());
        // The image goes in at the tapped slot before the adapter is refreshed.
        insertData(mPosition,bean);
        uploadPhotoAdapter.setData(mUrlList);
    }

    @OnClick({R.id.btnSubmit,R.id.rlExceptionTypeInfo})
    public void onClickView(View view){
        SystemUtil.hideKeyboard(this);
        switch (view.getId()){
            case R.id.btnSubmit:
                String remark = remarkValue.getText().toString();
                // The uploaded photos go as their attachment ids joined by ','; the add slot has none.
                StringBuilder attachments = new StringBuilder();
                // Only beans with an attachment id above 0 are joined. Example: ids 7 and 9 plus
                // the blank add slot give "7,9".
                for (UploadImageBean bean : mUrlList) {
                    if (bean.getAttachmentId() > 0) {
                        attachments.append(attachments.length() > 0 ? "," : "").append(bean.getAttachmentId());
                    }
                }
                mPresenter.uploadAbnormalData(waybillId,exceptionType,attachments.toString(),remark);
                break;
            case R.id.rlExceptionTypeInfo:
                initExceptionTypePickerView();
                break;
        }
    }

    /**
     * The picker is built lazily on the first tap and reused afterwards, with the labels present
     * at that moment.
     */
    OptionsPickerView exceptionTypeOptions;
    private List<String> exceptionTypeArray = new ArrayList<>();
    private void initExceptionTypePickerView() {

        if (exceptionTypeOptions == null) {
            exceptionTypeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int opt2, int opt3,View v) {
                    // With no types loaded there is nothing to select.
                    if (exceptionTypeArray.size() <= 0) {
                        return;
                    }

                    exceptionTypeTxt.setText(exceptionTypeArray.get(options1));
                    DictInfoBean bean = exceptionTypeList.get(options1);

                    if (!bean.getDictType().equals(exceptionType)) {
                        // Submit sends the chosen item's dictionary value, not its label.
                        exceptionType = bean.getDictValue();
                    }
                }
            }).build();

            exceptionTypeOptions.setPicker(exceptionTypeArray);
        }
        exceptionTypeOptions.show();
    }

    /**
     * A static class with a weak reference, so a pending message does not keep a finished activity
     * alive. Messages that arrive after the activity is collected are dropped.
     */
    private static class CompressHandler extends Handler{
        private WeakReference<AbnormalReportActivity> mActivity;

        CompressHandler(AbnormalReportActivity activity){
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AbnormalReportActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            switch (msg.what){
                case COMPRESS_START:
                    activity.showLoading();
                    break;
                // The compressed file goes to the presenter for upload; the loading indicator is
                // not hidden in this branch.
                case COMPRESS_SUCCESS:
                    File file = (File) msg.obj;
                    activity.mPresenter.uploadImage(file);
                    break;
                case COMPRESS_ERROR:
                    activity.hideLoading();
                    ToastUtil.showMsg("压缩图片失败");
                    break;
            }
        }
    }

    /**
     * The dialog is built once and reused. Each choice passes RxPermissions for this activity to
     * one of the presenter's permission checks.
     */
    private void showPhotoDialog() {
        if (selectPhotoDialog == null) {
            selectPhotoDialog = new SelectPhotoDialog(this, "上传图片");
            selectPhotoDialog.setOnSelectPicture(new SelectPhotoDialog.OnSelectPicture() {
                @Override
                public void onSelect() {
                    mPresenter.checkSelectPermissions(new RxPermissions(AbnormalReportActivity.this));
                }
            });
            selectPhotoDialog.setOnTakePicture(new SelectPhotoDialog.OnTakePicture() {
                @Override
                public void onTakePicture() {
                    mPresenter.checkPermissions(new RxPermissions(AbnormalReportActivity.this));
                }
            });
        }

        selectPhotoDialog.show();
    }

    /**
     * Full only when six slots exist and the last one has a url, meaning no blank add slot is
     * left. Example: five images plus the blank give size 6, but the last url is empty, so the
     * result is false.
     */
    private boolean isMax(){
        int size = mUrlList.size();
        return (size == MAX_IMAGES_COUNT) && (!TextUtils.isEmpty(mUrlList.get(size - 1).getUrl()));
    }

    /**
     * A full list has no add slot, so after a removal one blank is appended to restore it.
     * Example: six images, delete index 2, giving five images plus the blank. Otherwise the
     * existing blank stays in place.
     */
    private void deleteData(int position) {
        if(isMax()){
            mUrlList.remove(position);
            mUrlList.add(new UploadImageBean());
            uploadPhotoAdapter.setData(mUrlList);
        }else{
            mUrlList.remove(position);
            uploadPhotoAdapter.setData(mUrlList);
        }

    }

    /**
     * A null bean is ignored. If an insert pushes the size to seven, the trailing blank is
     * dropped. Example: five images plus the blank, insert at 5, size 7, the last slot is removed,
     * leaving six images and isMax true.
     */
    public void insertData(int position,UploadImageBean bean) {
        if (bean == null) return;
        if (mUrlList == null) {
            mUrlList = new ArrayList<>();
        }
        mUrlList.add(position,bean);
        int size = mUrlList.size();
        if (size == MAX_IMAGES_COUNT + 1){
            mUrlList.remove(size - 1);
        }

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick or shot is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        String path;
        switch (requestCode){
            case SELECT_PHOTO:
                if (data == null) {
                    return;
                }
                Uri photoUri = data.getData();
                if (photoUri == null) {
                    return;
                }
                // The content uri is resolved to a file path, so the compressor can read it as a
                // File.
                path = PhotoUtil.getRealPathFromUri(this, photoUri);
                File selectedPhoto = new File(path);
                compressOne(selectedPhoto);
                break;
            case REQUEST_CAMERA:
                File photoFile = new File(StorageUtil.getImageDir(), "camera.jpg");
                compressOne(photoFile);
                break;
        }
    }

    /**
     * Compresses within the 1000 by 1000 and 500 limits set below. Each callback is posted to
     * mHandler as a message, so the loading and upload steps run on the handler's thread.
     */
    private void compressOne(File file){
        OnCompressListener listener = new OnCompressListener() {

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
        };

        Luban.compress(this, file)
                .putGear(Luban.CUSTOM_GEAR)
                .setMaxHeight(1000)
                .setMaxWidth(1000)
                .setMaxSize(500)
                .launch(listener);
    }
}
