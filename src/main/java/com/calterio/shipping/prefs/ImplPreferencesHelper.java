/*
 * Implements PreferencesHelper on top of PreferenceUtils. The device id is kept under the key uuid
 * in file_common, and user details are kept in file_user_info.
 */
package com.calterio.shipping.prefs;

import android.text.TextUtils;

import com.calterio.shipping.model.bean.UserInfoBean;
import com.calterio.shipping.util.PreferenceUtils;

import javax.inject.Inject;

public class ImplPreferencesHelper implements PreferencesHelper {
    @Inject
    public ImplPreferencesHelper() {
    }

    private static final String SHAREDPREFERENCES_NAME = "hongpan_sharepreference";

    @Override
    public String getImei() {
        // Returns an empty string when no id has been saved.
        return PreferenceUtils.getString("file_common", "uuid", "");
    }

    @Override
    public void setImei(String imei) {
        PreferenceUtils.put("file_common", "uuid", imei);

    }

    @Override
    public String getOpenId() {
        // Returns an empty string when open_id is absent.
        return PreferenceUtils.getString("file_user_info", "open_id", "");

    }

    @Override
    public void setUserInfo(UserInfoBean bean) {
        // Name, phone, audit status and level are written on every call, replacing any earlier
        // values.
        PreferenceUtils.put("file_user_info", "user_info_nickname", bean.getName());
        PreferenceUtils.put("file_user_info", "user_info_phone_number", bean.getPhone());
        // The token is written only when it is non-empty, so a bean without one leaves the
        // previously saved token in place. MessageReceiver reads this key to decide whether a
        // login exists.
        if (!TextUtils.isEmpty(bean.getAccesstoken()))
            PreferenceUtils.put("file_user_info", "user_info_access_token", bean.getAccesstoken());
        PreferenceUtils.put("file_user_info", "user_info_audit_status", bean.getAuthenticationStatus());
        PreferenceUtils.put("file_user_info", "user_info_user_level", bean.getUserLevel());

    }

}
