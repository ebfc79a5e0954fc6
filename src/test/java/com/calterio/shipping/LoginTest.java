/*
 * Robolectric tests drive the login side of the app through its screens: privacy consent, the SMS
 * code countdown, sign-in routing by audit status, the real-name form, the main tabs, push clicks
 * and the web page. Most tests get their starting screen from Backend.signIn or loginScreen. Each
 * started intent is turned into a live activity with Backend.open. Asynchronous server replies are
 * waited for with Backend.await on a condition, while timed UI such as the countdown is moved on
 * by idling the main looper. Results are checked in toasts, started intents, shown dialogs and the
 * session values PreferenceUtils keeps under the USER file, and each test uses its own phone
 * number.
 */
package com.calterio.shipping;

import static com.calterio.shipping.Screens.click;
import static com.calterio.shipping.Screens.takePhoto;
import static com.calterio.shipping.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calterio.shipping.tpush.MiMessageReceiver;
import com.calterio.shipping.ui.login.activity.LoginActivity;
import com.calterio.shipping.ui.login.activity.UserAuditActivity;
import com.calterio.shipping.ui.web.activity.WebViewActivity;
import com.calterio.shipping.util.PreferenceUtils;
import com.calterio.shipping.util.UserInfoUtil;
import com.calterio.shipping.widget.x5webview.X5WebView;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Privacy consent, SMS code, login and session, real-name check, main tabs and audit
 * prompt, push clicks, web page. Phones 1350000xxxx.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Preference file that holds the stored session after sign-in. The tests read the phone
     * number, audit status and access token back from it to prove what the login code saved.
     */
    private static final String USER = "file_user_info";

    // ---- jobs ----

    @Test
    public void privacyConsentDeclineExitsLinksOpenPagesAgreeIsRemembered() {
        // This test builds LoginActivity itself instead of using loginScreen, so no consent flag
        // is put beforehand and the privacy dialog must appear on the first start.
        Backend.start();
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        clickInPrivacyDialog(first, R.id.btn_privacy_cancel);
        assertTrue("declining exits", first.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        clickInPrivacyDialog(login, R.id.tv_privacy_policy_link);
        // The link click only queues an intent. Backend.open turns it into a real activity, and
        // shownUrl reads the address from the loaded web view rather than from intent extras.
        assertEquals("https://app.example/privacy.html", shownUrl(Backend.open(shadowOf(login).getNextStartedActivity())));
        clickInPrivacyDialog(login, R.id.tv_service_agreement_link);
        assertEquals("https://app.example/agreement.html", shownUrl(Backend.open(shadowOf(login).getNextStartedActivity())));
        clickInPrivacyDialog(login, R.id.btn_privacy_confirm);
        // DialogFragment dismissal is committed on the main looper, so the looper must idle before
        // the fragment manager stops returning the tag.
        ShadowLooper.idleMainLooper();
        assertNull("the dialog has closed", privacyDialog(login));
        assertFalse(login.isFinishing());

        // A brand-new LoginActivity shows no dialog, which proves the agreement was persisted
        // rather than only held by the previous instance.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull("consent is remembered", privacyDialog(next));
    }

    @Test
    public void smsCodeStartsTheSixtySecondCountdown() {
        LoginActivity login = loginScreen();
        ((EditText) login.findViewById(R.id.etMobileNumber)).setText("13500000002");
        TextView getCode = login.findViewById(R.id.tvGetVCode);
        getCode.performClick();
        // The code request is asynchronous, so the success toast is awaited before Backend.smsCode
        // is asked what the server issued for this number.
        Backend.await(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull("the server sent a code", Backend.smsCode("13500000002"));
        // Right after success the label already reads 59s and the view is disabled. Idling 30 s of
        // looper time leaves 29s; another 30 s reaches zero, where the label returns to the plain
        // retry text and the view is enabled again.
        assertEquals("(59s)重新获取", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("(29s)重新获取", getCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("重新获取", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void loginRoutesByAuditStatusAndTheNextStartResumes() {
        // Signing in as an unverified user routes to UserAuditActivity with the from-page extra
        // set. The stored audit status is then 1, against 0 for the verified sign-in further down.
        Activity audit = Backend.signIn("13500000003", false);
        assertEquals(UserAuditActivity.class, audit.getClass());
        assertTrue(audit.getIntent().getBooleanExtra("intent_from_page_key", false));
        assertEquals("13500000003", PreferenceUtils.getString(USER, "user_info_phone_number"));
        assertEquals(1, PreferenceUtils.getInt(USER, "user_info_audit_status"));
        assertFalse(PreferenceUtils.getString(USER, "user_info_access_token").isEmpty());

        // With a token stored, a fresh LoginActivity finishes at once and starts MainActivity
        // instead of showing the form.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue("a stored session skips login", again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        // Logging out ends the session and brings back the login screen with the last number.
        UserInfoUtil.doLogIn();
        // The logout path starts the login screen from the application context, so the intent is
        // taken from the application's shadow; the phone field is refilled with the number last
        // stored.
        Activity login = Backend.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("13500000003", text(login, R.id.etMobileNumber));

        // A verified account goes straight to MainActivity and stores audit status 0.
        assertEquals(MainActivity.class, Backend.signIn("13500000013", true).getClass());
        assertEquals(0, PreferenceUtils.getInt(USER, "user_info_audit_status"));
    }

    @Test
    public void realNameCheckFillsFromOcrAndSubmits() throws Exception {
        UserAuditActivity audit = (UserAuditActivity) Backend.signIn("13500000004", false);
        // The name/value pairs after the view are what recognition yields for the shot, as the
        // awaited form values show: front-side fields fill the name and ID number.
        takePhoto(audit, audit.findViewById(R.id.rlIdCardFrontUploadInfo),
                "name", "李四", "idNum", "110101199003071234", "sex", "男", "address", "北京市东城区");
        Backend.await(() -> "李四".equals(text(audit, R.id.etIdCardName)));
        assertEquals("110101199003071234", text(audit, R.id.etIdCardNo));
        takePhoto(audit, audit.findViewById(R.id.rlIdCardBackUploadInfo), "validDate", "2019.03.07-2039.03.07");
        Backend.await(() -> "2019.03.07-2039.03.07".equals(text(audit, R.id.tvIdCardValidDate)));

        // Submitting is asynchronous; only after the activity finishes are the toast, the
        // MainActivity start and the stored status 0 checked.
        audit.findViewById(R.id.btnNext).performClick();
        Backend.await(audit::isFinishing);
        assertEquals("认证已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(audit).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, PreferenceUtils.getInt(USER, "user_info_audit_status"));
        // The server now holds the user as verified under the name read from the card.
        Backend.call("GET", "client/user/get/verification/code?mobileNo=13500000004");
        // The server record is checked through the raw API: a code is requested for the number and
        // then used to log in. The returned JSON must carry the card name and authenticationStatus
        // 0.
        String user = Backend.call("POST", "ship/user/app/login?phone=13500000004&validCode=" + Backend.smsCode("13500000004"));
        assertTrue(user, user.contains("\"name\":\"李四\"") && user.contains("\"authenticationStatus\":0"));
    }

    @Test
    public void mainTabsSwitchFragments() {
        FragmentActivity main = (FragmentActivity) Backend.signIn("13500000005", true);
        // The prompt is searched by its message text, so an absent dialog yields null here.
        assertNull("a verified user is not prompted", shownAuditDialog());
        // Quotation is the tab shown on arrival; each click must leave exactly the chosen fragment
        // visible and its button alone selected.
        assertShown(main, "QuotationFragment", R.id.r_btn_quotation);
        click(main.findViewById(R.id.r_btn_waybill));
        assertShown(main, "WaybillFragment", R.id.r_btn_waybill);
        click(main.findViewById(R.id.r_btn_port));
        assertShown(main, "PortFragment", R.id.r_btn_port);
        click(main.findViewById(R.id.r_btn_mine));
        assertShown(main, "MineFragment", R.id.r_btn_mine);
        click(main.findViewById(R.id.r_btn_quotation));
        assertShown(main, "QuotationFragment", R.id.r_btn_quotation);
    }

    @Test
    public void skippingTheCheckLeadsToTheAuditPromptOnMain() {
        Activity audit = Backend.signIn("13500000006", false);
        // tv_right is the skip action on the real-name screen; it must finish that screen and
        // start MainActivity.
        audit.findViewById(R.id.tv_right).performClick();
        assertTrue("跳过 leaves the check", audit.isFinishing());
        Activity main = Backend.open(shadowOf(audit).getNextStartedActivity());
        assertEquals(MainActivity.class, main.getClass());

        Dialog prompt = shownAuditDialog();
        assertNotNull("an unverified user is prompted", prompt);
        // Confirming the prompt must both close it and start the real-name screen from
        // MainActivity.
        prompt.findViewById(R.id.btn_alert_sure).performClick();
        assertFalse(prompt.isShowing());
        assertEquals(UserAuditActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushClickOpensMainWhenLoggedInElseLoginAndXiaomiTakesItsMessages() {
        Application app = RuntimeEnvironment.getApplication();
        // With no session, the push feedback broadcast must open the login screen as a new task.
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK));
        ShadowLooper.idleMainLooper();
        assertStartedNewTask(app, LoginActivity.class);

        Backend.signIn("13500000007", true);
        // Signing in starts activities of its own, so the queue is cleared to make the next
        // assertion see only the push click's start.
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK));
        ShadowLooper.idleMainLooper();
        assertStartedNewTask(app, MainActivity.class);

        // Five MiPush intents cover a register command, an arrived notification, a clicked
        // message, an empty message and an error.
        MiPushCommandMessage register = new MiPushCommandMessage();
        register.setCommand("register");
        MiPushMessage clicked = new MiPushMessage();
        clicked.setNotified(true);
        Intent[] xiaomi = {
                new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra(PushMessageReceiver.KEY_MESSAGE, register),
                new Intent("com.xiaomi.mipush.MESSAGE_ARRIVED").putExtra(PushMessageReceiver.KEY_MESSAGE, clicked),
                new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra(PushMessageReceiver.KEY_MESSAGE, clicked),
                new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra(PushMessageReceiver.KEY_MESSAGE, new MiPushMessage()),
                new Intent("com.xiaomi.mipush.ERROR").putExtra(PushMessageReceiver.KEY_MESSAGE, new MiPushCommandMessage()),
        };
        for (Intent intent : xiaomi) {
            // The manifest lookup proves MiMessageReceiver is registered for each action; without
            // it, the final null check would also pass if no receiver ran at all.
            assertTrue(intent.getAction(), app.getPackageManager().queryBroadcastReceivers(intent, 0).stream()
                    .anyMatch(r -> r.activityInfo.name.equals(MiMessageReceiver.class.getName())));
            app.sendBroadcast(intent);
        }
        ShadowLooper.idleMainLooper();
        assertNull("Xiaomi messages open nothing themselves", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void webPageShowsTheUrlInAnX5WebView() {
        LoginActivity login = loginScreen();
        // The agreement link on the form opens WebViewActivity with the agreement page loaded in
        // its web view.
        login.findViewById(R.id.tvAgreement).performClick();
        Activity web = Backend.open(shadowOf(login).getNextStartedActivity());
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals("https://app.example/agreement.html", shownUrl(web));
    }

    // ---- rules and error paths ----

    @Test
    public void loginChecksFieldsAndTheServerRefusesAWrongCode() {
        LoginActivity login = loginScreen();
        TextView getCode = login.findViewById(R.id.tvGetVCode);
        // An empty phone must give only the prompt toast: a toast count of 1 and an enabled view
        // mean no request was sent and no countdown started.
        getCode.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("an empty phone gets only its toast", "请输入手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(getCode.isEnabled());

        EditText phone = login.findViewById(R.id.etMobileNumber);
        EditText code = login.findViewById(R.id.etVCode);
        // Field checks run in order of phone, then code, then the agreement box, so each value
        // filled in moves the reported toast to the next rule.
        assertEquals("请输入手机号", clickLogin(login));
        phone.setText("13500000009");
        assertEquals("请输入验证码", clickLogin(login));
        code.setText("123456");
        assertEquals("请阅读并同意服务协议", clickLogin(login));

        getCode.performClick();
        String sent = Backend.smsCode("13500000009");
        // Whichever of the two fixed codes differs from the one sent is entered, so the server is
        // certain to refuse it.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        ((CheckBox) login.findViewById(R.id.cbxAgreement)).setChecked(true);
        ShadowLooper.idleMainLooper();
        login.findViewById(R.id.btnLogin).performClick();
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("a refused login stays on the screen", login.isFinishing());
        // A refused login must leave the stored token at the empty string.
        assertEquals("", PreferenceUtils.getString(USER, "user_info_access_token"));
    }

    @Test
    public void realNameCheckRefusesIncompleteIdData() throws Exception {
        UserAuditActivity audit = (UserAuditActivity) Backend.signIn("13500000010", false);
        audit.findViewById(R.id.rlIdCardFrontUploadInfo).performClick();
        ShadowLooper.idleMainLooper();
        // The permission request code is read from the shadow and the camera denial is fed back
        // through onRequestPermissionsResult.
        int request = shadowOf(audit).getLastRequestedPermission().requestCode;
        audit.onRequestPermissionsResult(request, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("拍照需要权限哦~", ShadowToast.getTextOfLatestToast());
        // Every queued for-result start is drained, and none may be an image capture, since the
        // camera is denied.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(audit).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals("no camera without the permission", MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        }

        assertEquals("请上传身份证", clickNext(audit));
        // A shot with only an address is not accepted as an ID card: the refusal toast shows, the
        // name stays empty and Next still asks for the card.
        takePhoto(audit, audit.findViewById(R.id.rlIdCardFrontUploadInfo), "address", "北京市东城区");
        Backend.await(() -> "未识别到身份证信息，请重新拍摄".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(audit, R.id.etIdCardName));
        assertEquals("请上传身份证", clickNext(audit));

        takePhoto(audit, audit.findViewById(R.id.rlIdCardFrontUploadInfo), "name", "王五", "idNum", "110101198001011234");
        Backend.await(() -> "王五".equals(text(audit, R.id.etIdCardName)));
        // Even with the front recognised, Next stays blocked while the back-side shot is missing.
        assertEquals("the back side is still missing", "请上传身份证", clickNext(audit));
        assertFalse(audit.isFinishing());
    }

    // ---- helpers ----

    /** The login screen after consent, as a later start shows it. */
    private static LoginActivity loginScreen() {
        Backend.start();
        // Putting the consent flag before the activity is built means the privacy dialog is
        // skipped, as on any start after agreeing.
        PreferenceUtils.put("Privacy_Policy_Dialog", "Privacy_Policy_Dialog", true);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static DialogFragment privacyDialog(FragmentActivity activity) {
        // Null when no fragment with the PrivacyPolicyDialog tag is added.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyDialog");
    }

    private static void clickInPrivacyDialog(FragmentActivity activity, int id) {
        DialogFragment dialog = privacyDialog(activity);
        // Asserting presence and visibility first makes a missing dialog fail with a message
        // instead of a NullPointerException on getDialog().
        assertNotNull("the privacy consent shows", dialog);
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(id).performClick();
    }

    private static String shownUrl(Activity web) {
        // The X5WebView is expected as the first child of the ll_webview container; if anything
        // else is there, the cast fails.
        ViewGroup holder = web.findViewById(R.id.ll_webview);
        X5WebView view = (X5WebView) holder.getChildAt(0);
        return view.getUrl();
    }

    private static Dialog shownAuditDialog() {
        // Dialogs ever shown are scanned, and the first one still showing with the audit prompt
        // text is returned. The null check on the message view skips dialogs built from other
        // layouts.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(R.id.tv_alert_message);
            if (dialog.isShowing() && message != null
                    && "您需要先通过实名认证，是否立即认证？".equals(message.getText().toString())) {
                return dialog;
            }
        }
        return null;
    }

    private static void assertShown(FragmentActivity main, String tag, int tab) {
        Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, shown);
        // The chosen fragment must be visible, and every other tab fragment either not yet added
        // or hidden. So switching tabs hides fragments instead of removing them.
        for (String other : new String[]{"QuotationFragment", "WaybillFragment", "PortFragment", "MineFragment"}) {
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(other);
            assertTrue(other, fragment == shown ? !fragment.isHidden() : fragment == null || fragment.isHidden());
        }
        // The shown fragment's view must sit inside main_content, and only the matching radio
        // button may be selected.
        assertEquals(R.id.main_content, ((ViewGroup) shown.getView().getParent()).getId());
        for (int id : new int[]{R.id.r_btn_quotation, R.id.r_btn_waybill, R.id.r_btn_port, R.id.r_btn_mine}) {
            assertEquals(id == tab, main.findViewById(id).isSelected());
        }
    }

    private static void assertStartedNewTask(Application app, Class<? extends Activity> type) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " started", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        // A broadcast receiver has no activity task to start into, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue("a receiver must start with NEW_TASK", (started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    private static String clickLogin(LoginActivity login) {
        // Idling before the click flushes pending text updates, and idling after it runs posted
        // work. The returned toast may belong to an earlier click if this one showed none.
        ShadowLooper.idleMainLooper();
        login.findViewById(R.id.btnLogin).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String clickNext(Activity audit) {
        // The same idle, click, idle order as clickLogin, applied to the real-name screen's Next
        // button.
        ShadowLooper.idleMainLooper();
        audit.findViewById(R.id.btnNext).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }
}
