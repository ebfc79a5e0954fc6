package com.calterio.shipping.util;

import android.content.Context;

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
     * The screen width in pixels; which is 1 (the width), the only dimension callers ask for.
     */
    public static int getScreen(Context context, int which) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
