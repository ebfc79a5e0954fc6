// Stand-in for the Tencent push SDK (com.tencent.android.tpush), which no registry here serves.
package com.tencent.android.tpush;

import android.content.Context;

/**
 * Push settings. This stand-in has no vendor channels, so the flag is only kept.
 */
public class XGPushConfig {
    private static boolean otherPushEnabled;

    public static void enableOtherPush(Context context, boolean enable) {
        otherPushEnabled = enable;
    }
}
