package com.calterio.shipping.util.status;

import android.app.Activity;
import android.content.res.TypedArray;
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
     * their own status-bar-high filler view, see StatusBarUtils). With false, the content starts
     * below the status bar again, in the theme's status bar color.
     */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        if (fullScreen) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.statusBarColor});
            window.setStatusBarColor(a.getColor(0, Color.BLACK));
            a.recycle();
        }
    }
}
