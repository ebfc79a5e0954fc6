/*
 * Declares access to the stored device id, the open id and the user details, so callers depend on
 * this interface rather than the storage.
 */
package com.calterio.shipping.prefs;

import com.calterio.shipping.model.bean.UserInfoBean;

public interface PreferencesHelper {
    String getImei();

    void setImei(String imei);

    String getOpenId();

    void setUserInfo(UserInfoBean bean);


}
