package com.calterio.shipping.util;

import android.content.Context;

/**
 * Status bar metrics.
 */
public class StatusBarUtils {

    /**
     * The system status bar height in pixels, or 0 when the system defines none.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
