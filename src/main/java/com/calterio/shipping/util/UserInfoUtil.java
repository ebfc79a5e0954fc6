package com.calterio.shipping.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.calterio.shipping.app.App;
import com.calterio.shipping.ui.login.activity.LoginActivity;

/**
 * The stored login session.
 */
public class UserInfoUtil {

    /**
     * Logs out and brings up the login screen. Everything in "file_user_info" is removed (access
     * token, nickname, audit status, level) except "user_info_phone_number", which LoginActivity
     * prefills as the last used number.
     */
    public static void doLogIn() {
        App app = App.getInstance();
        SharedPreferences sp = app.getSharedPreferences("file_user_info", Context.MODE_PRIVATE);
        String phone = sp.getString("user_info_phone_number", null);
        sp.edit().clear().putString("user_info_phone_number", phone).apply();
        LoginActivity.start(app);
    }
}
