/*
 * Handles callbacks from the Tencent XG push SDK. Most result callbacks only write a log line, and
 * pass-through text messages are logged with their text form. When a notification is clicked, the
 * handler checks the access token that ImplPreferencesHelper.setUserInfo saves. If the token is
 * non-empty it opens the main screen; otherwise it opens the login screen.
 */
package com.calterio.shipping.tpush;

import android.content.Context;
import android.text.TextUtils;

import com.calterio.shipping.MainActivity;
import com.calterio.shipping.ui.login.activity.LoginActivity;
import com.calterio.shipping.util.LogUtil;
import com.calterio.shipping.util.PreferenceUtils;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 腾讯push
 */

public class MessageReceiver extends XGPushBaseReceiver {

    private Queue<String> queue = new LinkedList<String>();
    private boolean isFirst = true;
    private static final String TAG = "TPush";

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        LogUtil.i("TPush ++++++++++++++++onRegisterResult");
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        LogUtil.i("TPush ++++++++++++++++onUnregisterResult");
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        LogUtil.i("TPush ++++++++++++++++onSetTagResult");
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        LogUtil.i("TPush ++++++++++++++++onDeleteTagResult");
    }

    @Override
    public void onSetAccountResult(Context context, int errorCode, String account) {
        LogUtil.i("TPush ++++++++++++++++onSetAccountResult");
    }

    @Override
    public void onDeleteAccountResult(Context context, int errorCode, String account) {
        LogUtil.i("TPush ++++++++++++++++onDeleteAccountResult");

    }

    @Override
    public void onSetAttributeResult(Context context, int errorCode, String attributeName) {
        LogUtil.i("TPush ++++++++++++++++onSetAttributeResult");
    }

    @Override
    public void onQueryTagsResult(Context context, int errorCode, String message, String operateName) {
        LogUtil.i("TPush ++++++++++++++++onQueryTagsResult");
    }

    @Override
    public void onDeleteAttributeResult(Context context, int errorCode, String attributeName) {
        LogUtil.i("TPush ++++++++++++++++onDeleteAttributeResult");
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // The logged content is whatever the SDK message's toString produces.
        String content = "收到消息:" + message.toString();
        LogUtil.i("TPush ++++++++++++++++透传消息");
        LogUtil.i(TAG + content);
    }

    @Override
    public void onNotificationClickedResult(Context context,
            XGPushClickedResult message) {
        LogUtil.i("TPush ++++++++++++++++onNotificationClickedResult");
        // 已登录进入主页，否则进入登录页
        String accessToken = PreferenceUtils.getString("file_user_info", "user_info_access_token", "");

        // Only emptiness is tested. Any stored token, for example a stale one, still opens
        // MainActivity.
        if (!TextUtils.isEmpty(accessToken))
            MainActivity.start(context);
        else {
            LoginActivity.start(context);
        }

    }

    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        // Logs the callback; it does not change which screen is shown.
        LogUtil.i("TPush ++++++++++++++++onNotificationShowedResult");
        String title = notifiShowedRlt.getTitle();
        String content=notifiShowedRlt.getContent();
        String text=title+"，"+content;
    }
}
