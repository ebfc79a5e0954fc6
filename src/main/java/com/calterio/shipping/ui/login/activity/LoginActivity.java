/*
 * Runs the phone-number login screen. Until the user confirms the privacy-policy dialog, that
 * dialog is shown each time the UI is built, and a stored access token skips login and goes
 * straight to MainActivity. Otherwise the screen prefills the last phone number and checks taps on
 * the code, login and agreement views. It passes valid requests to the injected LoginPresenter,
 * which answers through the LoginContract.View methods loginSuccess and setVerificationCodeText.
 */
package com.calterio.shipping.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calterio.shipping.MainActivity;
import com.calterio.shipping.R;
import com.calterio.shipping.app.App;
import com.calterio.shipping.model.bean.UserInfoBean;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.dialog.PrivacyPolicyDialog;
import com.calterio.shipping.ui.login.contract.LoginContract;
import com.calterio.shipping.ui.login.presenter.LoginPresenter;
import com.calterio.shipping.ui.web.activity.WebViewActivity;
import com.calterio.shipping.util.PreferenceUtils;
import com.calterio.shipping.util.ToastUtil;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.tvGetVCode)
    TextView tvGetVCode;

    @BindView(R.id.etMobileNumber)
    EditText etMobileNumber;

    @BindView(R.id.etVCode)
    EditText etVCode;

    @BindView(R.id.cbxAgreement)
    CheckBox cbxAgreement;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this screen be started from a context that is not an Activity,
     * such as the application context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initUI() {
        super.initUI();
        // The flag is read from and written to the same file name and key, so the dialog keeps
        // coming back until onConfirmClick stores true. Cancelling exits the app and stores
        // nothing.
        if (!PreferenceUtils.getBoolean("Privacy_Policy_Dialog",
                "Privacy_Policy_Dialog")) {
            PrivacyPolicyDialog privacyPolicyDialog = PrivacyPolicyDialog.newInstance();
            privacyPolicyDialog.setOnButtonClickListener(new PrivacyPolicyDialog.OnButtonClickListener() {
                @Override
                public void onCancelClick(){
                    App.getInstance().exitApp();
                }
                @Override
                public void onConfirmClick(){
                    // In this class, app services are registered only on this confirm path, before
                    // the consent flag is saved.
                    App.getInstance().registerAppService();
                    PreferenceUtils.put("Privacy_Policy_Dialog",
                            "Privacy_Policy_Dialog", true);
                }
                @Override
                public void onYszcClick(){
                    // 打开WebView，加载隐私政策网页
                    WebViewActivity.start(LoginActivity.this,
                            "https://app.example/privacy.html");
                }
                @Override
                public void onServiceClick(){
                    // 打开WebView，加载服务协议网页
                    WebViewActivity.start(LoginActivity.this,
                            "https://app.example/agreement.html");
                }
            });
            privacyPolicyDialog.show(getSupportFragmentManager());
        }
    }

    @Override
    protected void initEventAndData() {
        // The empty default means no saved session. Any non-empty token counts as logged in, and
        // this code does not check whether it is still valid.
        String accessToken = PreferenceUtils.getString("file_user_info", "user_info_access_token", "");
        if (!TextUtils.isEmpty(accessToken)) {
            // 已经登录
            MainActivity.start(this);
            // Finishing here takes the login screen off the back stack, so Back from MainActivity
            // does not return to it.
            finish();
        } else {
            // 上次使用的手机号码
            String loginName = PreferenceUtils.getString("file_user_info", "user_info_phone_number", "");
            // With nothing stored, the empty default leaves the field blank.
            etMobileNumber.setText(loginName);
        }
    }

    @Override
    public void loginSuccess(UserInfoBean userInfo) {
        // Status 1 opens UserAuditActivity with isFromLogin true, which makes that screen's
        // toolbar back go to MainActivity. Any other value goes straight to MainActivity. Both
        // paths finish this activity.
        if (userInfo.getAuthenticationStatus() == 1) {
            // 个人认证
            UserAuditActivity.start(this, true);
        } else {
            MainActivity.start(this);
        }
        finish();
    }

    @Override
    public void setVerificationCodeText(boolean enabled, String content) {
        tvGetVCode.setText(content);
        // When enabled is false, the button stays disabled and no further code requests can be
        // sent.
        tvGetVCode.setEnabled(enabled);
    }

    @OnClick({R.id.tvGetVCode, R.id.btnLogin, R.id.tvAgreement})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.tvGetVCode:
                //获取验证码
                String mobileNumber = etMobileNumber.getText().toString();
                // Only an empty field is rejected here. The number's format is not checked before
                // the presenter is asked for a code.
                if (TextUtils.isEmpty(mobileNumber)) {
                    ToastUtil.showMsg("请输入手机号");
                    return;
                }
                mPresenter.getVerificationCode(mobileNumber);
                break;
            case R.id.btnLogin:
                String etMobile = etMobileNumber.getText().toString();
                String etCode = etVCode.getText().toString();
                // The checks run in order: phone, then code, then agreement checkbox. The first
                // failure shows its toast and returns, so a tap produces at most one message.
                if (TextUtils.isEmpty(etMobile)) {
                    ToastUtil.showMsg("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etCode)) {
                    ToastUtil.showMsg("请输入验证码");
                    return;
                }
                if (!cbxAgreement.isChecked()) {
                    ToastUtil.showMsg("请阅读并同意服务协议");
                    return;
                }
                mPresenter.login(etMobile, etCode);
                break;
            case R.id.tvAgreement:
                // 打开WebView，加载服务协议网页
                WebViewActivity.start(this,
                        "https://app.example/agreement.html");
                break;
        }
    }
}
