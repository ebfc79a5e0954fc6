// Stand-in for the Tencent push SDK (com.tencent.android.tpush), which no registry here serves.
package com.tencent.android.tpush;

import android.content.Context;

/**
 * Push settings. This stand-in has no vendor channels, so there is nothing to switch on.
 */
public class XGPushConfig {

    public static void enableOtherPush(Context context, boolean enable) {
    }
}
