// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry here serves.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * A push message: a notification (notified) or a pass-through message.
 */
public class MiPushMessage implements Serializable {
    private boolean notified;

    public boolean isNotified() {
        return notified;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }
}
