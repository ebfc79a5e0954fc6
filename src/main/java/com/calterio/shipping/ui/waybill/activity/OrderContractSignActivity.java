/*
 * Shows a waybill's contract for signing and runs the signing steps. initEventAndData reads the
 * waybill passed to start and asks the presenter for fresh details, and setDetailData hands them
 * to loadData, which fills the text views, sets the status icon and visibility, and builds the
 * shipper and carrier tabs. Submitting needs the agreement box to be ticked, then continues
 * through presenter callbacks: the signature dialog's file is uploaded, and setUploadImageData
 * submits the signature, after which successSign finishes the screen. Picked or camera photos are
 * first compressed with Luban, and the results reach the upload through CompressHandler.
 */
package com.calterio.shipping.ui.waybill.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calterio.shipping.R;
import com.calterio.shipping.component.ImageLoader;
import com.calterio.shipping.component.RxBus;
import com.calterio.shipping.model.bean.AgreementInfoBean;
import com.calterio.shipping.model.bean.AttachmentInfoBean;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.model.bean.WaybillInfoBean;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.dialog.WrittenViewDialog;
import com.calterio.shipping.ui.mine.activity.AgreementActivity;
import com.calterio.shipping.ui.waybill.contract.OrderContractSignContract;
import com.calterio.shipping.ui.waybill.fragment.OrderCarrierInfoFragment;
import com.calterio.shipping.ui.waybill.fragment.OrderShipperInfoFragment;
import com.calterio.shipping.ui.waybill.presenter.OrderContractSignPresenter;
import com.calterio.shipping.util.PhotoUtil;
import com.calterio.shipping.util.StorageUtil;
import com.calterio.shipping.util.ToastUtil;
import com.calterio.shipping.widget.CustomTabLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.lang.ref.WeakReference;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

/**
 * 合同签约
 */
public class OrderContractSignActivity extends BaseActivity<OrderContractSignPresenter> implements OrderContractSignContract.View {

    /**
     * Must be ticked before submit does anything beyond showing a toast.
     */
    @BindView(R.id.cbxAgreement)
    CheckBox cbxAgreement;
    /**
     * Shown when a signed waybill has a positive signature attachment id, and after a signature
     * upload returns.
     */
    @BindView(R.id.llSignatureInfo)
    LinearLayout llSignatureInfo;
    @BindView(R.id.ivSignature)
    ImageView ivSignature;

    @BindView(R.id.ivContractStatus)
    ImageView ivContractStatus;

    @BindView(R.id.tvWaybillNo)
    TextView tvWaybillNo;
    @BindView(R.id.vesselNameTxt)
    TextView vesselNameTxt;//船舶名称
    @BindView(R.id.voyageNumberTxt)
    TextView voyageNumberTxt;//航次号
    @BindView(R.id.departurePortTxt)
    TextView departurePortTxt;//启运港
    @BindView(R.id.destinationPortTxt)
    TextView destinationPortTxt;//目的港
    @BindView(R.id.cargoNameTxt)
    TextView cargoNameTxt;//货名
    @BindView(R.id.loadingWeightTxt)
    TextView loadingWeightTxt;//载货量
    @BindView(R.id.planDateTxt)
    TextView planDateTxt;
    @BindView(R.id.orderTimeTxt)
    TextView orderTimeTxt;

    @BindView(R.id.llAgreementCheckView)
    LinearLayout llAgreementCheckView;
    @BindView(R.id.llBottomButtonsView)
    LinearLayout llBottomButtonsView;

    @BindView(R.id.tab_layout)
    CustomTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager pager;

    /**
     * Also used as the request code in start, so the calling screen receives its result under the
     * value 1.
     */
    private static final int SELECT_PHOTO = 1;
    /**
     * Camera capture request; its result is read back from the fixed camera.jpg file, not from the
     * returned Intent.
     */
    private static final int REQUEST_CAMERA = 2;

    /**
     * What-codes for CompressHandler messages; they only need to differ from each other.
     */
    private static final int COMPRESS_START = 12;
    private static final int COMPRESS_SUCCESS = 13;
    private static final int COMPRESS_ERROR = 14;

    private static final String INTENT_KEY_DETAIL = "intent_key_detail";

    /**
     * Starts as the copy from the launching Intent and is replaced by the presenter's detail;
     * fragments and the signature dialog receive this object.
     */
    private WaybillInfoBean waybillInfoBean;

    /**
     * Result of the most recent upload; assigned only in setUploadImageData.
     */
    private UploadImageBean mUploadImageBean;

    /**
     * Created in initEventAndData and must exist before compressOne runs, because every compress
     * callback posts to it.
     */
    private CompressHandler mHandler;

    /**
     * Built once on first use and then reused, so it keeps the waybill it was first given.
     */
    private WrittenViewDialog writtenViewDialog;

    /**
     * The caller gets RESULT_OK only after a successful sign, because successSign sets it.
     */
    public static void start(Activity activity, WaybillInfoBean detailBean) {
        Intent intent = new Intent(activity, OrderContractSignActivity.class);
        intent.putExtra(INTENT_KEY_DETAIL, detailBean);
        activity.startActivityForResult(intent, SELECT_PHOTO);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_contract_sign;

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("合同签约");
    }

    @Override
    protected void initEventAndData() {
        mHandler = new CompressHandler(this);
        // The extra is required: a missing bean makes the next line throw a NullPointerException.
        waybillInfoBean = (WaybillInfoBean) getIntent().getSerializableExtra(INTENT_KEY_DETAIL);
        mPresenter.getDetail(waybillInfoBean.getId());
    }

    /**
     * Runs on each loadData, so each detail response installs a new adapter built from the current
     * waybill.
     */
    private void initTabLayout() {
        pager.setHorizontalScrollBarEnabled(true);
        // With only two pages, a limit of 1 keeps both fragments alive while switching tabs.
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        pager.setCurrentItem(0);
        tabLayout.setupWithViewPager(pager);
    }

    private void loadData() {

        // Only 0 shows the waiting icon; any other value shows the signed icon, while the panels
        // below change only for exactly 1.
        ivContractStatus.setImageDrawable(ContextCompat.getDrawable(this, waybillInfoBean.getIsSign() == 0 ? R.mipmap.icon_contract_sign_wait : R.mipmap.icon_contract_sign));
        tvWaybillNo.setText(waybillInfoBean.getWaybillNo());
        vesselNameTxt.setText(waybillInfoBean.getVesselName());
        voyageNumberTxt.setText(waybillInfoBean.getVoyageNumber());
        departurePortTxt.setText(waybillInfoBean.getDeparturePort());
        destinationPortTxt.setText(waybillInfoBean.getDestinationPort());
        cargoNameTxt.setText(waybillInfoBean.getCargoName());
        // The unit follows calculationMethod: a weight of 500 with method 1 shows "500吨", and any
        // other method shows "500方".
        loadingWeightTxt.setText(waybillInfoBean.getLoadingWeight() + (waybillInfoBean.getCalculationMethod() == 1 ? "吨" : "方"));
        planDateTxt.setText(waybillInfoBean.getPlanDate());
        orderTimeTxt.setText(waybillInfoBean.getOrderTime());

        // A signed contract hides the agreement box and the buttons; the signature is fetched only
        // when its attachment id is above 0, so an id of 0 leaves the panel hidden.
        if (waybillInfoBean.getIsSign() == 1) {
            llAgreementCheckView.setVisibility(View.GONE);
            llBottomButtonsView.setVisibility(View.GONE);
            if (waybillInfoBean.getSignAttId() > 0) {
                llSignatureInfo.setVisibility(View.VISIBLE);
                mPresenter.getAttachmentData(String.valueOf(waybillInfoBean.getSignAttId()));
            }

        } else {
            llAgreementCheckView.setVisibility(View.VISIBLE);
            llBottomButtonsView.setVisibility(View.VISIBLE);
        }

        initTabLayout();
    }

    /**
     * Both views share one handler and are told apart by view id.
     */
    @OnClick({R.id.btnSubmit, R.id.tvAgreement})
    public void onSubmitClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                if (!cbxAgreement.isChecked()) {
                    ToastUtil.showMsg("请阅读并同意《运输服务协议》");
                    return;
                }
                //先获取权限
                mPresenter.checkWritePermissions(new RxPermissions(this));

                break;

            case R.id.tvAgreement:
                AgreementActivity.start(this, AgreementInfoBean.CODE_TRANSPORT_SERVICE);
                break;

        }
    }

    @Override
    public void takePhoto() {
        // A fixed file name, overwritten on each capture; onActivityResult rebuilds the same path,
        // so the two must stay in step.
        File file = new File(StorageUtil.getImageDir(), "camera.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final Uri uri =
                PhotoUtil.fromFile(this, intent, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // Restricts the picker to images in shared external media.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, SELECT_PHOTO);
    }

    @Override
    public void setUploadImageData(UploadImageBean bean) {
        mUploadImageBean = bean;

        llSignatureInfo.setVisibility(View.VISIBLE);
        // The upload returns a relative path, so it is joined to a fixed base here, while
        // showAttachmentData loads an attachment's URL as given.
        ImageLoader.load(this, "https://portal.example/attachments/" + bean.getUrl(), ivSignature);

        //直接签约
        mPresenter.submitWaybillSign(waybillInfoBean.getId(), bean.getAttachmentId());

    }

    @Override
    public void successSign() {

        // The event goes out on RxBus before finish, so subscribers elsewhere can refresh.
        RxBus.get().send(22);
        ToastUtil.showMsg("签约成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showAttachmentData(AttachmentInfoBean bean) {
        Glide.with(OrderContractSignActivity.this)
                .load(bean.getUrl())
                .into(ivSignature);
    }

    @Override
    public void setDetailData(WaybillInfoBean detailData) {
        // The server copy replaces the Intent copy, so loadData and the fragments built after it
        // read the fresh values.
        waybillInfoBean = detailData;
        loadData();
    }

    @Override
    public void grantWriteExternalStorage() {
        // The listener is attached only when the dialog is created, so later shows reuse it.
        if (writtenViewDialog == null) {
            writtenViewDialog = new WrittenViewDialog(this, waybillInfoBean);
            writtenViewDialog.setOnWrittenFinish(new WrittenViewDialog.OnWrittenFinish() {
                @Override
                public void onConfirm(String filePath) {
                    // The drawn signature is uploaded as-is and does not pass through compressOne.
                    mPresenter.uploadImage(new File(filePath));
                }
            });
        }
        writtenViewDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results for either request are dropped here.
        if (resultCode != RESULT_OK) {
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

                // The content URI is turned into a file path before compression.
                String path = PhotoUtil.getRealPathFromUri(this, uri);
                compressOne(new File(path));
                break;
            case REQUEST_CAMERA:
                String newCameraPath =
                        new File(StorageUtil.getImageDir(), "camera.jpg").getPath();
                compressOne(new File(newCameraPath));
                break;
            default:
                break;
        }
    }

    /**
     * Luban's custom gear caps the output at 1000 by 1000 and a maximum size of 500. Every
     * callback is posted to mHandler, so the UI work runs on the thread that created it.
     */
    private void compressOne(File photo) {
        Luban.compress(this, photo)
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
                        // The compressed file travels in obj for CompressHandler to upload.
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
     * Static, with only a weak reference to the activity, so queued messages do not keep a
     * finished screen alive; messages that arrive after it has been collected are ignored.
     */
    private static class CompressHandler extends Handler {

        private WeakReference<OrderContractSignActivity> mActivity;

        CompressHandler(OrderContractSignActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            OrderContractSignActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case COMPRESS_START:
                    activity.showLoading();
                    break;
                case COMPRESS_SUCCESS:
                    // Loading stays visible here because the upload follows on directly.
                    activity.mPresenter.uploadImage((File) msg.obj);
                    break;

                case COMPRESS_ERROR:
                    // Hides the loading view that COMPRESS_START showed.
                    activity.hideLoading();
                    ToastUtil.showMsg("压缩图片失败");
                    break;
            }
        }
    }

    /**
     * An inner class, so getItem reads the activity's current waybillInfoBean when each page is
     * created.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        String[] titles = new String[]{"托运方", "承运方"};

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // getCount is 2, so only positions 0 and 1 occur, and the final branch is a fallback
            // to the shipper page.
            if (position == 0) {
                return OrderShipperInfoFragment.newInstance(waybillInfoBean);
            } else if (position == 1) {
                return OrderCarrierInfoFragment.newInstance(waybillInfoBean);
            } else {
                return OrderShipperInfoFragment.newInstance(waybillInfoBean);
            }

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are indexed in the same order getItem uses: 0 shipper, 1 carrier.
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
