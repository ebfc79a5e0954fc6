/*
 * All three methods check the flag and pass String.valueOf of the message, so a null message is
 * logged as the text "null".
 */
package com.calterio.shipping.util;

import android.util.Log;

import com.calterio.shipping.BuildConfig;

/**
 * Logcat output, written only when BuildConfig.SHOW_LOG is true.
 */
public class LogUtil {

    /**
     * i and d(Object) log under this tag, while d(String, String) uses the caller's tag.
     */
    private static final String TAG = "shipping";

    public static void i(String msg) {
        if (BuildConfig.SHOW_LOG) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (BuildConfig.SHOW_LOG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    /**
     * Logs String.valueOf(obj).
     */
    public static void d(Object obj) {
        if (BuildConfig.SHOW_LOG) {
            Log.d(TAG, String.valueOf(obj));
        }
    }
}
