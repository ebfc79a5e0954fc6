/*
 * Collects photos of both sides of an identity card and submits them for verification. Tapping a
 * side records it in idCardType and asks the presenter to check camera permission; takePhoto then
 * captures to a fixed file. The result is compressed with Luban, and ImageHandler hands the
 * compressed file to the presenter for upload. A finished upload stores that side's image bean and
 * requests OCR, and a finished OCR fills the form and preview. Next builds an AuthenticationVO
 * from both sides' results and submits it. idCardType is shared state, so each callback applies to
 * the side tapped last.
 */
package com.calterio.shipping.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calterio.shipping.MainActivity;
import com.calterio.shipping.R;
import com.calterio.shipping.component.ImageLoader;
import com.calterio.shipping.model.bean.IdCardOCRBean;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.model.vo.AuthenticationVO;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.login.contract.UserAuditContract;
import com.calterio.shipping.ui.login.presenter.UserAuditPresenter;
import com.calterio.shipping.util.LogUtil;
import com.calterio.shipping.util.PhotoUtil;
import com.calterio.shipping.util.PreferenceUtils;
import com.calterio.shipping.util.StorageUtil;
import com.calterio.shipping.util.StringUtils;
import com.calterio.shipping.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.lang.ref.WeakReference;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

public class UserAuditActivity extends BaseActivity<UserAuditPresenter> implements
        UserAuditContract.View {
    /**
     * Intent extra key for the flag that says whether this screen was opened straight after login.
     */
    private static final String INTENT_FROM_PAGE_KEY = "intent_from_page_key";
    private static final int REQUEST_CAMERA = 2;
    /**
     * Message codes for ImageHandler; they only need to differ from one another.
     */
    private static final int COMPRESS_START = 0x0C;
    private static final int COMPRESS_SUCCESS = 0x0D;
    private static final int COMPRESS_ERROR = 0x0E;
    private final String TAG = this.getClass().getName();
    // 身份证正面、反面标识
    private String idCardType = "FRONT";
    private boolean isFromLogin;
    private AuthenticationVO authenticationVO;
    // 正面身份证扫描对象
    private IdCardOCRBean frontIdCardInfo;
    // 反面身份证扫描对象
    private IdCardOCRBean backIdCardInfo;
    // 上传正面身份证照片返回对象
    private UploadImageBean frontImageBean;
    // 上传反面身份证照片返回对象
    private UploadImageBean backImageBean;
    @BindView(R.id.ivIdCardFrontContent)
    ImageView ivIdCardFrontContent;
    @BindView(R.id.ivIdCardBackContent)
    ImageView ivIdCardBackContent;
    /**
     * 姓名
     */
    @BindView(R.id.etIdCardName)
    EditText etIdCardName;
    /**
     * 身份证号
     */
    @BindView(R.id.etIdCardNo)
    EditText etIdCardNo;
    /**
     * 身份证有效期
     */
    @BindView(R.id.tvIdCardValidDate)
    TextView tvIdCardValidDate;
    /**
     * 跳过
     */
    @BindView(R.id.tv_right)
    TextView toolBarRightBtn;
    /**
     * Created in initUI. The compression listener posts to this handler instead of doing UI work
     * itself.
     */
    private ImageHandler mHandler;
    // 用户手机号码
    private String mobileNum;

    /**
     * Passes false, so the toolbar back button keeps its default behaviour.
     */
    public static void start(Activity activity) {
        start(activity, false);
    }

    public static void start(Activity activity, boolean isFromLogin) {
        Intent intent = new Intent(activity, UserAuditActivity.class);
        intent.putExtra(INTENT_FROM_PAGE_KEY, isFromLogin);
        activity.startActivity(intent);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        // 实体类对象初始化
        authenticationVO = new AuthenticationVO();
        // 处理图片压缩结果
        mHandler = new ImageHandler(this);

    }

    @Override
    protected void initEventAndData() {
        isFromLogin = getIntent().getBooleanExtra(INTENT_FROM_PAGE_KEY, false);
        setTitle("身份认证");
        toolBarRightBtn.setText("跳过");
        mobileNum = PreferenceUtils
                .getString("file_user_info", "user_info_phone_number");

    }

    @OnClick({R.id.rlIdCardFrontUploadInfo, R.id.rlIdCardBackUploadInfo, R.id.btnNext, R.id.tv_right})
    public void onUploadClick(View v) {
        switch (v.getId()) {
            case R.id.rlIdCardFrontUploadInfo:
                idCardType = "FRONT";
                mPresenter.checkCameraPermissions(new RxPermissions(this));
                break;
            case R.id.rlIdCardBackUploadInfo:
                idCardType = "BACK";
                mPresenter.checkCameraPermissions(new RxPermissions(this));
                break;
            case R.id.btnNext:
                // Both sides must have returned OCR results before the submission is built.
                if (frontIdCardInfo == null || backIdCardInfo == null) {
                    ToastUtil.showMsg("请上传身份证");
                    return;
                }
                // Name, ID number, address and sex come only from the front OCR result, and
                // validity only from the back. The attachment ids from the two uploads are stored
                // as strings. The edit-text contents are not read here, so edits to those fields
                // are not part of the submission.
                if (!TextUtils.isEmpty(frontIdCardInfo.getName())
                        && !TextUtils.isEmpty(frontIdCardInfo.getIdNum())) {
                    authenticationVO = new AuthenticationVO();
                    authenticationVO.setIdCardNo(frontIdCardInfo.getIdNum());
                    authenticationVO.setName(frontIdCardInfo.getName());
                    authenticationVO.setValidity(backIdCardInfo.getValidDate());
                    authenticationVO.setIdCardUrl1(String.valueOf(frontImageBean.getAttachmentId()));
                    authenticationVO.setIdCardUrl2(String.valueOf(backImageBean.getAttachmentId()));
                    authenticationVO.setAddress(frontIdCardInfo.getAddress());
                    authenticationVO.setSex(frontIdCardInfo.getSex());
                    mPresenter.submitAuthentication(authenticationVO);
                } else {
                    ToastUtil.showMsg("信息不完整，请重新上传");
                }
                break;
            // Skipping opens MainActivity without submitting anything.
            case R.id.tv_right:
                MainActivity.start(this);
                finish();
                break;
        }
    }

    @Override
    protected void toolbarBack() {
        // LoginActivity finished itself before opening this screen, so back opens MainActivity
        // instead of returning to a screen that no longer exists.
        if (isFromLogin) {
            MainActivity.start(this);
            finish();
        } else {
            super.toolbarBack();
        }
    }

    @Override
    public void successUploadIdCardImage(UploadImageBean bean) {
        // The result is filed under whichever side idCardType names when this callback runs.
        if (StringUtils.stringIsEquals(idCardType, "BACK")) {
            backImageBean = bean;
        } else {
            frontImageBean = bean;
        }
        // 继续请求身份证OCR识别
        mPresenter.sendIDOCRData(bean.getUrl(), idCardType);
    }

    @Override
    public void takePhoto() {
        // The file name is fixed, so each capture overwrites the last. onActivityResult reads this
        // same path, so the two must stay in step.
        File file = new File(StorageUtil.getImageDir(), "camera.jpg");
        Intent camera = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT,
                PhotoUtil.fromFile(this, camera, file));
        startActivityForResult(camera, REQUEST_CAMERA);
    }

    @Override
    public void successSendIdOCRData(IdCardOCRBean idCardOCRBean) {
        LogUtil.d(idCardOCRBean);
        // The back side fills the validity field and the back preview. The front side fills name,
        // ID number and the front preview. Each preview URL is a fixed prefix plus the relative
        // url from that side's upload bean.
        if (StringUtils.stringIsEquals(idCardType, "BACK")) {
            backIdCardInfo = idCardOCRBean;
            // 身份证有效期
            tvIdCardValidDate.setText(backIdCardInfo.getValidDate());
            // 身份证反面图片地址
            ImageLoader.load(this,
                    "https://app.example/attachments/" + backImageBean.getUrl(),
                    ivIdCardBackContent);
        } else {
            frontIdCardInfo = idCardOCRBean;
            // 姓名
            etIdCardName.setText(frontIdCardInfo.getName());
            // 身份证号
            etIdCardNo.setText(frontIdCardInfo.getIdNum());
            // 身份证正面图片地址
            ImageLoader.load(this,
                    "https://app.example/attachments/" + frontImageBean.getUrl(),
                    ivIdCardFrontContent);
        }
    }

    @Override
    public void successSubmitAuthentication() {
        // Stores audit status 0 in the same preferences file that LoginActivity reads for the
        // token and phone number.
        PreferenceUtils.put("file_user_info", "user_info_audit_status", 0);
        ToastUtil.showMsg("认证已提交，请等待审核");
        Intent intent = new Intent(UserAuditActivity.this, MainActivity.class);
        // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
        // activities above it are closed. finish also removes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures are ignored, so the previous camera.jpg is neither
        // compressed nor uploaded.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CAMERA:
                compressOne(new File(StorageUtil.getImageDir(), "camera.jpg"));
                break;
        }
    }

    private void compressOne(File file) {
        // CUSTOM_GEAR makes Luban apply the limits set here: at most 1000 by 1000 and a maximum
        // size of 500.
        Luban.compress(this, file)
                .putGear(Luban.CUSTOM_GEAR)
                .setMaxHeight(1000)
                .setMaxWidth(1000)
                .setMaxSize(500)
                .launch(new OnCompressListener() {
                    // Listener events are turned into messages for mHandler, which does the
                    // loading and upload work.
                    @Override
                    public void onStart() {
                        mHandler.sendEmptyMessage(COMPRESS_START);
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file travels to the handler in msg.obj.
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

    @Override
    protected int getLayout() {
        return R.layout.activity_user_audit;
    }

    /**
     * A static class holding the activity weakly, so queued messages do not keep a finished
     * activity reachable. Messages that arrive after it has been collected are dropped.
     */
    private static class ImageHandler extends Handler {
        private WeakReference<UserAuditActivity> mActivity;

        ImageHandler(UserAuditActivity activity) {
            this.mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UserAuditActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case COMPRESS_START:
                    // Loading is shown when compression starts. In this handler only
                    // COMPRESS_ERROR hides it; the success case goes on to the upload.
                    activity.showLoading();
                    break;
                case COMPRESS_SUCCESS:
                    // 上传压缩后的图片
                    activity.mPresenter.uploadIdCardImage((File) msg.obj);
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
}
