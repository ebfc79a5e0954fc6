/*
 * Lets a user record the loading-stage inspection of one waybill: five timestamps, a loading
 * weight and two photo grids (before and after loading), which are gathered into a
 * LoadingInspectVO and submitted through the presenter. initEventAndData fills the screen and the
 * VO from the waybill passed in newInstance, and asks the presenter to load photos the waybill
 * already has, which come back through showAttachmentData. A new photo goes through the add cell,
 * the picker dialog, onActivityResult, compression and upload, and arrives in setUploadImageData.
 * uploadType and the two position fields are shared state, set when an add cell is tapped and read
 * when the uploaded image comes back.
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
import com.calterio.shipping.model.vo.LoadingInspectVO;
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

public class LoadingInspectFragment extends BaseFragment<WaybillInspectPresenter> implements
        WaybillInspectContract.View {

    private static final String INTENT_KEY_DETAIL = "intent_detail_key";
    /**
     * Request codes that let onActivityResult tell a camera result from a gallery pick.
     */
    private static final int REQUEST_CAMERA = 2;
    private static final int SELECT_PHOTO = 1;
    @BindView(R.id.waitingTimeTxt)
    TextView waitingTimeTxt;
    @BindView(R.id.loadingBeforeTimeTxt)
    TextView loadingBeforeTimeTxt;
    @BindView(R.id.loadingAfterTimeTxt)
    TextView loadingAfterTimeTxt;
    @BindView(R.id.departureTimeTxt)
    TextView departureTimeTxt;
    @BindView(R.id.expectedArrivalTimeTxt)
    TextView expectedArrivalTimeTxt;
    @BindView(R.id.etLoadingWeight)
    EditText etLoadingWeight;
    @BindView(R.id.rcvLoadingBeforeInspect)
    RecyclerView rcvLoadingBeforeInspect;
    @BindView(R.id.rcvLoadingAfterInspect)
    RecyclerView rcvLoadingAfterInspect;
    TimePickerView mTimePickerView;
    /**
     * Message codes sent from the compression callbacks to CompressHandler.
     */
    private static final int COMPRESS_START = 12;
    private static final int COMPRESS_SUCCESS = 13;
    private static final int COMPRESS_ERROR = 14;
    private CompressHandler mHandler;
    /**
     * 0 routes the next uploaded image to the before-loading grid and 1 to the after-loading grid;
     * it is set in the add listeners and read in setUploadImageData.
     */
    private int uploadType = 0;
    private List<UploadImageBean> loadingBeforeInspectUrlList;
    private WaybillInfoBean infoBean;
    /**
     * Capacity of each grid's list, counting the trailing empty entry that serves as the add cell
     * while there is room.
     */
    public static final int MAX_IMAGES_COUNT = 6;
    /**
     * Index at which the next image for each grid is inserted; set from the add cell's position on
     * tap, and advanced by showAttachmentData.
     */
    private int mLoadingBeforePosition;
    private int mLoadingAfterPosition;
    private SelectPhotoDialog selectPhotoDialog;
    private UploadPhotoAdapter uploadPhotoAdapter;
    private UploadPhotoAdapter loadingAfterInspectAdapter;
    private List<UploadImageBean> loadingAfterInspectUrlList;
    private LoadingInspectVO inspectVO;

    /**
     * The waybill is stored in the arguments Bundle, so it has to be Serializable;
     * initEventAndData reads it back under the same key.
     */
    public static LoadingInspectFragment newInstance(WaybillInfoBean infoBean) {

        Bundle args = new Bundle();
        args.putSerializable(INTENT_KEY_DETAIL, infoBean);
        LoadingInspectFragment fragment = new LoadingInspectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void setDetailData(WaybillInfoBean infoBean) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inspect_loading;
    }

    /**
     * Builds both grids the same way: three columns, nested scrolling off so they scroll with the
     * page, and a list that starts with one empty UploadImageBean acting as the add cell. It also
     * creates inspectVO and the handler, which later steps need.
     */
    @Override
    public void initUI() {
        super.initUI();

        inspectVO = new LoadingInspectVO();

        mHandler = new CompressHandler(this);

        rcvLoadingBeforeInspect.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rcvLoadingBeforeInspect.setNestedScrollingEnabled(false);
        rcvLoadingBeforeInspect.addItemDecoration(new SpaceItemDecoration(getResources()
                .getDimensionPixelSize(R.dimen.line_space), 3));
        uploadPhotoAdapter = new UploadPhotoAdapter(getActivity());
        rcvLoadingBeforeInspect.setAdapter(uploadPhotoAdapter);
        loadingBeforeInspectUrlList = new ArrayList<>();
        loadingBeforeInspectUrlList.add(new UploadImageBean());
        uploadPhotoAdapter.setData(loadingBeforeInspectUrlList);

        uploadPhotoAdapter.setOnDeleteListener(new UploadPhotoAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                deleteData(uploadPhotoAdapter, loadingBeforeInspectUrlList, position);
            }
        });
        uploadPhotoAdapter.setOnAddListener(new UploadPhotoAdapter.OnAddListener() {
            @Override
            public void onAdd(int position) {
                // The add tap is ignored once six real photos fill the list. Otherwise uploadType
                // and the insert index are stored, and the upload result that comes back later
                // uses them.
                if (!isMax(loadingBeforeInspectUrlList)) {
                    uploadType = 0;
                    showPhotoDialog();
                    mLoadingBeforePosition = position;
                }
            }
        });

        rcvLoadingAfterInspect.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rcvLoadingAfterInspect.setNestedScrollingEnabled(false);
        rcvLoadingAfterInspect.addItemDecoration(new SpaceItemDecoration(getResources()
                .getDimensionPixelSize(R.dimen.line_space), 3));
        loadingAfterInspectAdapter = new UploadPhotoAdapter(getActivity());
        rcvLoadingAfterInspect.setAdapter(loadingAfterInspectAdapter);
        loadingAfterInspectUrlList = new ArrayList<>();
        loadingAfterInspectUrlList.add(new UploadImageBean());
        loadingAfterInspectAdapter.setData(loadingAfterInspectUrlList);

        loadingAfterInspectAdapter.setOnDeleteListener(new UploadPhotoAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                deleteData(loadingAfterInspectAdapter, loadingAfterInspectUrlList, position);
            }
        });
        loadingAfterInspectAdapter.setOnAddListener(new UploadPhotoAdapter.OnAddListener() {
            @Override
            public void onAdd(int position) {
                if (!isMax(loadingAfterInspectUrlList)) {
                    uploadType = 1;
                    showPhotoDialog();
                    mLoadingAfterPosition = position;
                }
            }
        });
    }

    /**
     * The dialog is built once and reused. Both choices hand an RxPermissions to the presenter
     * instead of opening the camera or gallery directly.
     */
    private void showPhotoDialog() {
        if (selectPhotoDialog == null) {
            selectPhotoDialog = new SelectPhotoDialog(getActivity(),"上传图片");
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
     * Relies on initUI having already created inspectVO. Blank waybill values show as empty text
     * and are not copied into the VO, so those VO fields keep their defaults.
     */
    @Override
    protected void initEventAndData() {
        infoBean = (WaybillInfoBean) getArguments().getSerializable(INTENT_KEY_DETAIL);

        inspectVO.setId(infoBean.getId());

        waitingTimeTxt.setText(TextUtils.isEmpty(infoBean.getWaitingTime()) ? ""
                : infoBean.getWaitingTime());
        loadingBeforeTimeTxt.setText(TextUtils.isEmpty(infoBean.getLoadingBeforeTime()) ? ""
                : infoBean.getLoadingBeforeTime());
        loadingAfterTimeTxt.setText(TextUtils.isEmpty(infoBean.getLoadingAfterTime()) ? ""
                : infoBean.getLoadingAfterTime());
        departureTimeTxt.setText(TextUtils.isEmpty(infoBean.getDepartureTime()) ? ""
                : infoBean.getDepartureTime());
        expectedArrivalTimeTxt.setText(TextUtils.isEmpty(infoBean.getExpectedArrivalTime()) ? ""
                : infoBean.getExpectedArrivalTime());
        // Zero or negative weights show an empty field, so a value the user never entered is not
        // shown as "0.0".
        etLoadingWeight.setText(infoBean.getLoadingWeight() > 0.0 ? String.valueOf(infoBean.getLoadingWeight()) : "");

        if (!TextUtils.isEmpty(infoBean.getWaitingTime())) {
            inspectVO.setWaitingTime(infoBean.getWaitingTime());
        }
        if (!TextUtils.isEmpty(infoBean.getLoadingBeforeTime())) {
            inspectVO.setLoadingBeforeTime(infoBean.getLoadingBeforeTime());
        }
        if (!TextUtils.isEmpty(infoBean.getLoadingAfterTime())) {
            inspectVO.setLoadingAfterTime(infoBean.getLoadingAfterTime());
        }
        if (!TextUtils.isEmpty(infoBean.getDepartureTime())) {
            inspectVO.setDepartureTime(infoBean.getDepartureTime());
        }
        if (!TextUtils.isEmpty(infoBean.getExpectedArrivalTime())) {
            inspectVO.setExpectedArrivalTime(infoBean.getExpectedArrivalTime());
        }
        if (infoBean.getLoadingWeight() > 0.0) {
            inspectVO.setLoadingWeight(infoBean.getLoadingWeight());
        }
        // Each existing attachment string is sent with the id of the grid it belongs to;
        // showAttachmentData uses that id to pick the target list.
        if (!TextUtils.isEmpty(infoBean.getLoadingBeforeInspect())) {
            mPresenter.getAttachmentData(infoBean.getLoadingBeforeInspect(), R.id.rcvLoadingBeforeInspect);
        }
        if (!TextUtils.isEmpty(infoBean.getLoadingAfterInspect())) {
            mPresenter.getAttachmentData(infoBean.getLoadingAfterInspect(), R.id.rcvLoadingAfterInspect);
        }
    }

    /**
     * The photo is written to a fixed file, camera.jpg, so each capture replaces the last one.
     * onActivityResult builds the same path to read it, so the two names must stay equal.
     */
    @Override
    public void takePhoto() {
        File outputImage = new File(StorageUtil.getImageDir(), "camera.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoUtil.fromFile(getActivity(), intent, outputImage));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void selectPhoto() {
        Intent in = new Intent(Intent.ACTION_PICK, null);
        in.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(in, SELECT_PHOTO);
    }

    /**
     * The returned url is prefixed with a fixed base address before it is stored. The image then
     * goes into the grid chosen by uploadType, at the index remembered from the add tap.
     */
    @Override
    public void setUploadImageData(UploadImageBean imageBean) {
        imageBean.setUrl("https://files.example/attachments/" + imageBean.getUrl());
        if (uploadType == 0) {
            insertData(loadingBeforeInspectUrlList, mLoadingBeforePosition, imageBean);
            uploadPhotoAdapter.setData(loadingBeforeInspectUrlList);
        } else {
            insertData(loadingAfterInspectUrlList, mLoadingAfterPosition, imageBean);
            loadingAfterInspectAdapter.setData(loadingAfterInspectUrlList);
        }
    }

    @Override
    public void successSubmit() {
        ToastUtil.showMsg("保存成功");
        // RESULT_OK tells the host activity's caller that the inspection was saved, and then the
        // activity closes.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void showAttachmentData(List<AttachmentInfoBean> images, int viewId) {
        switch (viewId) {
            case R.id.rcvLoadingAfterInspect:
                for (AttachmentInfoBean info : images) {
                    UploadImageBean imageBean = new UploadImageBean();
                    imageBean.setUrl(info.getUrl());
                    imageBean.setAttachmentId(info.getAttachmentId());
                    // Each attachment goes in at the add cell, whose position then moves on with
                    // it, so the attachments keep their order.
                    insertData(loadingAfterInspectUrlList, mLoadingAfterPosition++, imageBean);
                }
                loadingAfterInspectAdapter.setData(loadingAfterInspectUrlList);
                break;
            // On a fresh fragment the position starts at 0. With two attachments, [add] becomes
            // [a, add] and then [a, b, add], and the position ends at 2, where the add cell now
            // sits.
            case R.id.rcvLoadingBeforeInspect:
                for (AttachmentInfoBean info : images) {
                    UploadImageBean imageBean = new UploadImageBean();
                    imageBean.setUrl(info.getUrl());
                    imageBean.setAttachmentId(info.getAttachmentId());
                    insertData(loadingBeforeInspectUrlList, mLoadingBeforePosition++, imageBean);
                }
                uploadPhotoAdapter.setData(loadingBeforeInspectUrlList);
                break;
        }
    }

    /**
     * The keyboard is hidden first so it does not cover the time picker. Each time row opens a
     * picker bound to its own TextView.
     */
    @OnClick({R.id.rlWaitingTimeInfoView, R.id.rlLoadingBeforeTimeInfoView, R.id.rlLoadingAfterTimeInfoView,
            R.id.rlDepartureTimeInfoView, R.id.rlExpectedArrivalTimeInfoView, R.id.btnSave})
    public void onClickListener(View v) {
        SystemUtil.hideKeyboard(getActivity());
        switch (v.getId()) {
            case R.id.rlDepartureTimeInfoView:
                initTimePickerView(departureTimeTxt);
                break;
            case R.id.rlExpectedArrivalTimeInfoView:
                initTimePickerView(expectedArrivalTimeTxt);
                break;
            case R.id.rlLoadingAfterTimeInfoView:
                initTimePickerView(loadingAfterTimeTxt);
                break;
            case R.id.rlLoadingBeforeTimeInfoView:
                initTimePickerView(loadingBeforeTimeTxt);
                break;
            case R.id.rlWaitingTimeInfoView:
                initTimePickerView(waitingTimeTxt);
                break;
            case R.id.btnSave:
                // Waiting time is the only required field.
                if (TextUtils.isEmpty(inspectVO.getWaitingTime())) {
                    ToastUtil.showMsg("请选择待装时间");
                    return;
                }
                String weight = etLoadingWeight.getText().toString();
                // An empty field (or a lone ".") leaves in place whatever weight initEventAndData
                // copied from the waybill.
                if (NumberUtils.isNumber(weight)) {
                    inspectVO.setLoadingWeight(Double.parseDouble(weight));
                }
                // The lists are passed as they are. Unless a grid holds six photos, its list still
                // ends with the empty add-cell entry.
                inspectVO.setLoadingAfterInspect(loadingAfterInspectUrlList);
                inspectVO.setLoadingBeforeInspect(loadingBeforeInspectUrlList);
                mPresenter.submitLoading(inspectVO);
                break;
        }

    }

    /**
     * A new picker is built on every tap. The selected date is formatted to second precision,
     * matching the six columns enabled below. The target TextView's id decides which VO field
     * receives the value, so the display and the VO change together.
     */
    private void initTimePickerView(final TextView textView) {

        mTimePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time =DateUtil.formatDate(date,"yyyy-MM-dd HH:mm:ss");
                textView.setText(time);
                switch (textView.getId()){
                    case R.id.departureTimeTxt:
                        inspectVO.setDepartureTime(time);
                        break;
                    case R.id.expectedArrivalTimeTxt:
                        inspectVO.setExpectedArrivalTime(time);
                        break;
                    case R.id.loadingAfterTimeTxt:
                        inspectVO.setLoadingAfterTime(time);
                        break;
                    case R.id.loadingBeforeTimeTxt:
                        inspectVO.setLoadingBeforeTime(time);
                        break;
                    case R.id.waitingTimeTxt:
                        inspectVO.setWaitingTime(time);
                        break;
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).setLabel("年", "月", "日", "时", "分", "秒").build();
        mTimePickerView.show();
    }

    /**
     * Full means six entries with a URL on the last one, so no add cell is left. Example: five
     * photos plus the add cell is size 6 with an empty last URL, which gives false.
     */
    private boolean isMax(List<UploadImageBean> list) {
        int size = list.size();
        if (size == MAX_IMAGES_COUNT && !TextUtils.isEmpty(list.get(size - 1).getUrl())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * When the list is full there is no add cell, so removing a photo appends a fresh empty entry
     * to bring it back. Otherwise the add cell is already at the end and removing is enough.
     */
    private void deleteData(final UploadPhotoAdapter adapter, List<UploadImageBean> list, final int position) {
        if (isMax(list)) {
            list.remove(position);
            list.add(new UploadImageBean());
        } else {
            list.remove(position);
        }
        adapter.setData(list);
    }

    /**
     * Inserting before the add cell pushes it toward the end. Example: five photos plus the add
     * cell, inserting at 4, makes size 7, and the last entry (the add cell) is dropped, leaving
     * six photos, which isMax then reports as full.
     */
    public void insertData(List<UploadImageBean> list, int position, UploadImageBean item) {
        if (item == null) {
            return;
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(position, item);
        int finalSize = list.size();
        if (finalSize == MAX_IMAGES_COUNT + 1) {
            list.remove(finalSize - 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks and captures are ignored, so the grids stay unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CAMERA:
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
                // The gallery returns a content Uri, which is turned into a file path because the
                // compressor takes a File.
                String path = PhotoUtil.getRealPathFromUri(getActivity(), uri);
                compressOne(new File(path));
                break;
            default:
                break;
        }
    }

    /**
     * 压缩单张图片 Listener 方式
     */
    private void compressOne(File file) {
        // The image is scaled to at most 1000 by 1000 with a size cap of 500. The listener
        // callbacks only post messages, so the fragment's own work happens in CompressHandler.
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
                    public void onSuccess(File file) {
                        Message msg = new Message();
                        msg.what = COMPRESS_SUCCESS;
                        msg.obj = file;
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mHandler.sendEmptyMessage(COMPRESS_ERROR);
                    }
                });
    }

    /**
     * Created in initUI, so it handles messages on the thread that ran initUI. The WeakReference
     * keeps a queued message from holding the fragment, and messages that arrive after the
     * fragment is gone are dropped.
     */
    private static class CompressHandler extends Handler {

        private WeakReference<LoadingInspectFragment> mFragment;

        CompressHandler(LoadingInspectFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoadingInspectFragment fragment = mFragment.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case COMPRESS_START:
                    // The loading indicator shown here is hidden in this handler only on the error
                    // path. On success the compressed file goes straight to the presenter's
                    // upload.
                    fragment.showLoading();
                    break;
                case COMPRESS_SUCCESS:
                    fragment.mPresenter.uploadImage((File) msg.obj);
                    break;
                case COMPRESS_ERROR:
                    fragment.hideLoading();
                    ToastUtil.showMsg("压缩图片失败");
                    break;
                default:
                    // ignore
                    break;
            }
        }
    }
}
