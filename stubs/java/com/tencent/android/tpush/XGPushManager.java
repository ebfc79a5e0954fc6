// Stand-in for the Tencent push SDK (com.tencent.android.tpush), which no registry here serves.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Push registration. There is no push service behind this stand-in, so registration never
 * happens: the callback is answered on the main thread with onFail, without any network.
 */
public class XGPushManager {
    private static final int ERROR_NO_SERVICE = -1;

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onFail("", ERROR_NO_SERVICE, "no push service in this build"));
    }
}
