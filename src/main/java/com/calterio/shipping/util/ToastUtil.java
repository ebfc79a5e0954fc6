package com.calterio.shipping.util;

import android.widget.Toast;

import com.calterio.shipping.app.App;

/**
 * Short toasts on the application context.
 */
public class ToastUtil {

    public static void showMsg(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
