// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry here serves.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * Receives Xiaomi push events: the broadcasts the manifest registers it for carry a MiPushMessage
 * or MiPushCommandMessage under KEY_MESSAGE, and onReceive hands each to its callback.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String KEY_MESSAGE = "key_message";
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    public static final String COMMAND_REGISTER = "register";

    /**
     * A command result goes to onCommandResult (a registration also to onReceiveRegisterResult);
     * a message to onNotificationMessageArrived on MESSAGE_ARRIVED, else to
     * onNotificationMessageClicked when notified, else to onReceivePassThroughMessage.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable message = intent.getSerializableExtra(KEY_MESSAGE);
        if (message instanceof MiPushCommandMessage) {
            MiPushCommandMessage command = (MiPushCommandMessage) message;
            onCommandResult(context, command);
            if (COMMAND_REGISTER.equals(command.getCommand())) {
                onReceiveRegisterResult(context, command);
            }
        } else if (message instanceof MiPushMessage) {
            MiPushMessage push = (MiPushMessage) message;
            if (ACTION_MESSAGE_ARRIVED.equals(intent.getAction())) {
                onNotificationMessageArrived(context, push);
            } else if (push.isNotified()) {
                onNotificationMessageClicked(context, push);
            } else {
                onReceivePassThroughMessage(context, push);
            }
        }
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
