/*
 * Runs the unloading inspection form for one waybill. It shows the waybill's stored
 * before-unloading, arrival and after-unloading times, the unloaded weight and two photo grids,
 * lets the user change them, and submits an UnloadingInspectVO through the presenter. Values read
 * from the WaybillInfoBean in the arguments are copied into inspectVO, and time-picker selections
 * and the save button then update it. Adding a photo follows a fixed chain: an add tile records
 * which grid and slot it came from, and the dialog's choices go to the presenter's permission
 * checks. takePhoto and selectPhoto launch the camera or gallery, and onActivityResult hands the
 * file to compression. CompressHandler passes the result to the presenter's upload, and
 * setUploadImageData inserts the uploaded image into the grid recorded at the start.
 */
package com.calterio.shipping.ui.waybill.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.AttachmentInfoBean;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.model.bean.WaybillInfoBean;
import com.calterio.shipping.model.vo.UnloadingInspectVO;
import com.calterio.shipping.ui.base.BaseFragment;
import com.calterio.shipping.ui.dialog.SelectPhotoDialog;
import com.calterio.shipping.ui.waybill.adapter.UploadPhotoAdapter;
import com.calterio.shipping.ui.waybill.contract.WaybillInspectContract;
import com.calterio.shipping.ui.waybill.presenter.WaybillInspectPresenter;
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
import java.util.Date;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

public class UnloadingInspectFragment extends BaseFragment<WaybillInspectPresenter> implements WaybillInspectContract.View {
    /**
     * Request codes for startActivityForResult and what-codes for CompressHandler messages.
     * onActivityResult and handleMessage switch on these values, so each must stay distinct within
     * its group.
     */
    private static final int SELECT_PHOTO = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final int COMPRESS_START = 12;
    private static final int COMPRESS_SUCCESS = 13;
    private static final int COMPRESS_ERROR = 14;
    /**
     * Upper bound on a grid list's size, counting the trailing add tile: five images plus the
     * tile, or six images with the tile pushed out.
     */
    public static final int MAX_IMAGES_COUNT = 6;
    /**
     * Created in initUI on the thread that runs it, so compression callbacks are relayed to that
     * thread's looper.
     */
    private CompressHandler mHandler;
    private SelectPhotoDialog selectPhotoDialog;
    private UploadPhotoAdapter uploadPhotoAdapter;
    private UploadPhotoAdapter dischargeAfterInspectAdapter;
    /**
     * Which grid the pending photo belongs to: 0 for the before-unloading grid, 1 for the
     * after-unloading grid. It is set when an add tile is tapped and read only when the upload
     * result arrives in setUploadImageData.
     */
    private int uploadType = 0;
    private List<UploadImageBean> dischargeBeforeInspectUrlList;
    private List<UploadImageBean> dischargeAfterInspectUrlList;
    /**
     * Index in each list where the next uploaded image is inserted. It is set to the tapped add
     * tile's position and advanced once per item while stored attachments load.
     */
    private int mDischargeBeforePosition;
    private int mDischargeAfterPosition;
    @BindView(R.id.dischargeBeforeTimeTxt)
    TextView dischargeBeforeTimeTxt;
    @BindView(R.id.actualArrivalTimeTxt)
    TextView actualArrivalTimeTxt;
    @BindView(R.id.dischargeAfterTimeTxt)
    TextView dischargeAfterTimeTxt;
    @BindView(R.id.etDischargeWeight)
    EditText etDischargeWeight;
    @BindView(R.id.rcvDischargeBeforeInspect)
    RecyclerView rcvDischargeBeforeInspect;
    @BindView(R.id.rcvDischargeAfterInspect)
    RecyclerView rcvDischargeAfterInspect;

    TimePickerView mTimePickerView;
    private UnloadingInspectVO inspectVO;
    private static final String INTENT_KEY_DETAIL = "intent_detail_key";
    private WaybillInfoBean infoBean;

    /**
     * Puts the waybill into the arguments bundle, where initEventAndData reads it back; fragment
     * arguments are restored when the system recreates the fragment.
     */
    public static UnloadingInspectFragment newInstance(WaybillInfoBean infoBean) {
        UnloadingInspectFragment fragment = new UnloadingInspectFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT_KEY_DETAIL, infoBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        // inspectVO and the handler are created here, so initEventAndData and every photo callback
        // depend on initUI having run first.
        inspectVO = new UnloadingInspectVO();
        mHandler = new CompressHandler(this);
        // Three-column grid with spacing taken from line_space; the after-unloading grid below is
        // set up the same way.
        rcvDischargeBeforeInspect.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rcvDischargeBeforeInspect.setNestedScrollingEnabled(false);
        rcvDischargeBeforeInspect.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.line_space), 3));
        uploadPhotoAdapter = new UploadPhotoAdapter(getActivity());
        rcvDischargeBeforeInspect.setAdapter(uploadPhotoAdapter);
        dischargeBeforeInspectUrlList = new ArrayList<>();
        // Seeds the list with one blank bean, which the adapter shows as the add tile. insertData
        // and deleteData keep it as the last entry while fewer than six images are held.
        dischargeBeforeInspectUrlList.add(new UploadImageBean());
        uploadPhotoAdapter.setData(dischargeBeforeInspectUrlList);

        uploadPhotoAdapter.setOnDeleteListener(new UploadPhotoAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                deleteData(uploadPhotoAdapter, dischargeBeforeInspectUrlList, position);
            }
        });
        uploadPhotoAdapter.setOnAddListener(new UploadPhotoAdapter.OnAddListener() {
            @Override
            public void onAdd(int position) {
                // A full grid ignores the tap. uploadType and the position are stored for
                // setUploadImageData, which runs only after the camera or gallery, compression and
                // upload have finished.
                if (isMax(dischargeBeforeInspectUrlList)) {
                    return;
                }
                uploadType = 0;
                showPhotoDialog();
                mDischargeBeforePosition = position;
            }
        });

        rcvDischargeAfterInspect.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rcvDischargeAfterInspect.setNestedScrollingEnabled(false);
        rcvDischargeAfterInspect.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.line_space), 3));
        dischargeAfterInspectAdapter = new UploadPhotoAdapter(getActivity());
        rcvDischargeAfterInspect.setAdapter(dischargeAfterInspectAdapter);
        dischargeAfterInspectUrlList = new ArrayList<>();
        dischargeAfterInspectUrlList.add(new UploadImageBean());
        dischargeAfterInspectAdapter.setData(dischargeAfterInspectUrlList);

        dischargeAfterInspectAdapter.setOnDeleteListener(new UploadPhotoAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                deleteData(dischargeAfterInspectAdapter, dischargeAfterInspectUrlList, position);
            }
        });
        dischargeAfterInspectAdapter.setOnAddListener(new UploadPhotoAdapter.OnAddListener() {
            @Override
            public void onAdd(int position) {
                if (isMax(dischargeAfterInspectUrlList)) {
                    return;
                }
                uploadType = 1;
                showPhotoDialog();
                mDischargeAfterPosition = position;
            }
        });
    }

    private void showPhotoDialog() {
        // The dialog is built once and reused. Each choice creates a new RxPermissions for the
        // current activity and passes it to the presenter's matching permission check.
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

    @Override
    protected void initEventAndData() {
        // Assumes the fragment was created through newInstance; without that argument infoBean is
        // null and the following lines throw.
        infoBean = (WaybillInfoBean) getArguments().getSerializable(INTENT_KEY_DETAIL);

        inspectVO.setId(infoBean.getId());
        dischargeBeforeTimeTxt.setText(TextUtils.isEmpty(infoBean.getDischargeBeforeTime()) ? "" : infoBean.getDischargeBeforeTime());
        actualArrivalTimeTxt.setText(TextUtils.isEmpty(infoBean.getActualArrivalTime()) ? "" : infoBean.getActualArrivalTime());
        dischargeAfterTimeTxt.setText(TextUtils.isEmpty(infoBean.getDischargeAfterTime()) ? "" : infoBean.getDischargeAfterTime());
        // A weight of zero or less is shown as an empty field rather than as 0.
        etDischargeWeight.setText(infoBean.getDischargeWeight() > 0 ? String.valueOf(infoBean.getDischargeWeight()) : "");

        // Only non-empty stored values are copied into inspectVO, so a field left unset stays
        // unset. For a waybill without a before-unloading time, the save check on that time still
        // fires.
        if (!TextUtils.isEmpty(infoBean.getDischargeBeforeTime())) {
            inspectVO.setDischargeBeforeTime(infoBean.getDischargeBeforeTime());
        }
        if (!TextUtils.isEmpty(infoBean.getActualArrivalTime())) {
            inspectVO.setActualArrivalTime(infoBean.getActualArrivalTime());
        }
        if (!TextUtils.isEmpty(infoBean.getDischargeAfterTime())) {
            inspectVO.setDischargeAfterTime(infoBean.getDischargeAfterTime());
        }
        if (infoBean.getDischargeWeight() > 0) {
            inspectVO.setDischargeWeight(infoBean.getDischargeWeight());
        }

        // Stored attachments are fetched through the presenter, with the target grid's view id as
        // the tag that showAttachmentData switches on; an empty field skips the request.
        if (!TextUtils.isEmpty(infoBean.getDischargeBeforeInspect())) {
            mPresenter.getAttachmentData(infoBean.getDischargeBeforeInspect(), R.id.rcvDischargeBeforeInspect);
        }
        if (!TextUtils.isEmpty(infoBean.getDischargeAfterInspect())) {
            mPresenter.getAttachmentData(infoBean.getDischargeAfterInspect(), R.id.rcvDischargeAfterInspect);
        }
    }

    @Override
    public void setDetailData(WaybillInfoBean data) {

    }

    @Override
    public void takePhoto() {
        // The camera writes to a fixed camera.jpg in the image directory, and onActivityResult
        // reads the same path for REQUEST_CAMERA, so the two names must match. Each capture
        // overwrites the previous one.
        File dir = StorageUtil.getImageDir();
        File vFile = new File(dir, "camera.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = PhotoUtil.fromFile(getActivity(), intent, vFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // 如果朋友们要限制上传到服务器的图片类型时可以直接写如："image/jpeg"image/png
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, SELECT_PHOTO);
    }

    @Override
    public void setUploadImageData(UploadImageBean bean) {
        // Prefixes the returned URL with a fixed base address, then inserts the bean into the grid
        // chosen by uploadType, at the position saved when its add tile was tapped. A sixth image
        // pushes the add tile out of the list.
        bean.setUrl("https://shipping.example/attachments/" + bean.getUrl());
        if (uploadType == 0) {
            insertData(dischargeBeforeInspectUrlList, mDischargeBeforePosition, bean);
            uploadPhotoAdapter.setData(dischargeBeforeInspectUrlList);
        } else {
            insertData(dischargeAfterInspectUrlList, mDischargeAfterPosition, bean);
            dischargeAfterInspectAdapter.setData(dischargeAfterInspectUrlList);
        }
    }

    @Override
    public void successSubmit() {
        ToastUtil.showMsg("保存成功");
        // Reports RESULT_OK to the host activity's caller and closes that activity.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * Inserts each loaded attachment at the recorded add-tile position, which then moves on with
     * the add tile, so the attachments keep their order. The add tile stays last until a seventh
     * entry pushes the trailing item out.
     */
    @Override
    public void showAttachmentData(List<AttachmentInfoBean> data, int tag) {
        UploadImageBean bean;
        switch (tag) {
            case R.id.rcvDischargeBeforeInspect:
                for (AttachmentInfoBean attachmentInfoBean : data) {
                    bean = new UploadImageBean();
                    bean.setUrl(attachmentInfoBean.getUrl());
                    bean.setAttachmentId(attachmentInfoBean.getAttachmentId());
                    // Positions start at 0 unless an add tile was tapped first, so stored images
                    // go ahead of the add tile. For example, two attachments land at 0 and 1,
                    // leaving the tile at index 2.
                    insertData(dischargeBeforeInspectUrlList, mDischargeBeforePosition++, bean);
                }
                uploadPhotoAdapter.setData(dischargeBeforeInspectUrlList);
                break;
            case R.id.rcvDischargeAfterInspect:
                for (AttachmentInfoBean attachmentInfoBean : data) {
                    bean = new UploadImageBean();
                    bean.setUrl(attachmentInfoBean.getUrl());
                    bean.setAttachmentId(attachmentInfoBean.getAttachmentId());
                    insertData(dischargeAfterInspectUrlList, mDischargeAfterPosition++, bean);
                }
                dischargeAfterInspectAdapter.setData(dischargeAfterInspectUrlList);
                break;

        }
    }

    private void initTimePickerView(TextView textView) {
        // A new picker is built and shown on each tap. The chosen date, in yyyy-MM-dd HH:mm:ss
        // form, is written to the tapped TextView and, by that view's id, to the matching
        // inspectVO field. A view with any other id would only show the text.
        mTimePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                textView.setText(time);
                switch (textView.getId()){
                    case R.id.dischargeBeforeTimeTxt:
                        inspectVO.setDischargeBeforeTime(time);
                        break;
                    case R.id.actualArrivalTimeTxt:
                        inspectVO.setActualArrivalTime(time);
                        break;
                    case R.id.dischargeAfterTimeTxt:
                        inspectVO.setDischargeAfterTime(time);
                        break;
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        mTimePickerView.show();
    }

    @OnClick({R.id.rlDischargeBeforeTimeInfoView, R.id.rlActualArrivalTimeInfoView,
        R.id.rlDischargeAfterTimeInfoView,R.id.btnSave})
    public void onClickListener(View v) {
        // Hides the soft keyboard before every action, so the weight field's keyboard is closed
        // when a picker opens or the form is saved.
        SystemUtil.hideKeyboard(getActivity());
        switch (v.getId()){
            case R.id.rlDischargeBeforeTimeInfoView:
                initTimePickerView(dischargeBeforeTimeTxt);
                break;
            case R.id.rlActualArrivalTimeInfoView:
                initTimePickerView(actualArrivalTimeTxt);
                break;
            case R.id.rlDischargeAfterTimeInfoView:
                initTimePickerView(dischargeAfterTimeTxt);
                break;
            case R.id.btnSave:
                // Only the before-unloading time is required; the arrival time, after-unloading
                // time, weight and photos may be left empty.
                if(TextUtils.isEmpty(inspectVO.getDischargeBeforeTime())){
                    ToastUtil.showMsg("请选择检查时间");
                    return;
                }
                String dischargeWeight = etDischargeWeight.getText().toString();
                // A blank field (or a lone ".") leaves any weight already set from infoBean in place.
                if(NumberUtils.isNumber(dischargeWeight)){
                    inspectVO.setDischargeWeight(Double.parseDouble(dischargeWeight));
                }
                // Both lists are passed as they are, including the trailing blank add-tile bean
                // when a grid holds fewer than six images.
                inspectVO.setDischargeAfterInspect(dischargeAfterInspectUrlList);
                inspectVO.setDischargeBeforeInspect(dischargeBeforeInspectUrlList);
                mPresenter.submitUnloading(inspectVO);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inspect_unloading;
    }

    /**
     * A list is full only when it has six entries and the last one has a URL, meaning the add tile
     * was pushed out. Five images plus the blank tile also make six entries but return false, so a
     * sixth image can still be added.
     */
    private boolean isMax(List<UploadImageBean> list) {
        int size = list.size();
        return size == MAX_IMAGES_COUNT && !TextUtils.isEmpty(list.get(size - 1).getUrl());
    }

    //删除一张
    private void deleteData(UploadPhotoAdapter adapter, List<UploadImageBean> list, int position) {
        // When the list was full, removing an image leaves five images and no add tile, so a blank
        // bean is appended to restore it. For example, six images with index 2 deleted give five
        // images plus the tile. Otherwise the tile is already last and a plain remove is enough.
        if (isMax(list)) {
            list.remove(position);
            list.add(new UploadImageBean());
        } else {
            list.remove(position);
        }
        adapter.setData(list);
    }

    public void insertData(List<UploadImageBean> list, int position, UploadImageBean item) {
        if (item == null) {
            return;
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        // Inserting at the add tile's index shifts the tile right. If the list reaches seven
        // entries the last entry, which is the tile, is dropped: five images plus the tile, insert
        // at 5, size 7, tile removed, six images remain.
        list.add(position, item);
        int size = list.size();
        if (size == UnloadingInspectFragment.MAX_IMAGES_COUNT + 1) {
            list.remove(size - 1);
        }
    }

    //图片回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SELECT_PHOTO:
                if (data == null) {
                    return;
                }

                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                // The gallery returns a content Uri, which PhotoUtil resolves to a file path
                // before compression.
                String path = PhotoUtil.getRealPathFromUri(getActivity(), uri);
                compressOne(new File(path));
                break;
            case REQUEST_CAMERA:
                // Reads the file the camera wrote in takePhoto; the returned intent is not used.
                compressOne(new File(StorageUtil.getImageDir(), "camera.jpg"));
                break;
        }
    }

    private void compressOne(File file) {
        // Compresses with Luban's custom gear, limiting the image to 1000 by 1000 and the size
        // limit to 500. The callbacks only post messages to mHandler, which does the UI work and
        // the upload.
        Luban.compress(getActivity(), file)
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
                    public void onSuccess(File compressFile) {
                        Message message = new Message();
                        message.what = UnloadingInspectFragment.COMPRESS_SUCCESS;
                        message.obj = compressFile;
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mHandler.sendEmptyMessage(COMPRESS_ERROR);
                    }
                });
    }

    /**
     * Holds the fragment through a WeakReference, so queued compression messages do not keep a
     * destroyed fragment reachable; if it has been collected, the message is dropped.
     */
    private static class CompressHandler extends Handler {
        private WeakReference<UnloadingInspectFragment> mFragment;

        CompressHandler(UnloadingInspectFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UnloadingInspectFragment fragment = mFragment.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case UnloadingInspectFragment.COMPRESS_START:
                    fragment.showLoading();
                    break;
                case UnloadingInspectFragment.COMPRESS_SUCCESS:
                    // The compressed file goes to the presenter's upload, whose result comes back
                    // through setUploadImageData.
                    fragment.mPresenter.uploadImage((File) msg.obj);
                    break;
                case UnloadingInspectFragment.COMPRESS_ERROR:
                    fragment.hideLoading();
                    ToastUtil.showMsg("压缩图片失败");
                    break;
            }
        }
    }
}
