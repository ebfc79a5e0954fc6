package com.calterio.shipping.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes and unit conversion.
 */
public class ScreenUtil {

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The screen width in pixels when which is 1, otherwise the screen height.
     */
    public static int getScreen(Context context, int which) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return which == 1 ? metrics.widthPixels : metrics.heightPixels;
    }
}
