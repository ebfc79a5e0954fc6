/*
 * Handles callbacks from the Xiaomi push SDK. Each override first calls the SDK base method and
 * then logs which callback fired. The arrived and clicked handlers also fetch a bundle through
 * getBundle and return when it is null.
 */
package com.calterio.shipping.tpush;

import android.content.Context;
import android.os.Bundle;

import com.calterio.shipping.util.LogUtil;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class MiMessageReceiver extends PushMessageReceiver {
    private static final String TAG = "TPush";
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        // Calls the SDK's own handling before logging, so the base behaviour is kept for every
        // callback.
        super.onCommandResult(context, message);
        LogUtil.i("TPush ++++++++++++++++onCommandResult");
    }
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        LogUtil.i("TPush ++++++++++++++++onNotificationMessageArrived");
        // getBundle returns a new empty Bundle, so the handler carries no data from the message.
        Bundle bundle = getBundle(message);
        if (bundle == null) {
            return;
        }
    }
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        LogUtil.i("TPush ++++++++++++++++onNotificationMessageClicked");
        Bundle bundle = getBundle(message);
        if (bundle == null) {
            return;
        }
    }
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        LogUtil.i("TPush ++++++++++++++++onReceivePassThroughMessage");
    }
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        LogUtil.i("TPush ++++++++++++++++onReceiveRegisterResult");
    }
    /**
     * Returns a fresh empty Bundle for any input; the message argument is not read.
     */
    private Bundle getBundle(MiPushMessage message) {
        return new Bundle();
    }
}
