package com.calterio.shipping.util.status;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * System bar layout of a window.
 */
public class AndroidSystemViewUtil {

    /**
     * With fullScreen true, the content is laid out under a transparent status bar (screens keep
     * their own status-bar-high filler view, see StatusBarUtils).
     */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
