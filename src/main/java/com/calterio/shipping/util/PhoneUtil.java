package com.calterio.shipping.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Phone calls. The caller must hold CALL_PHONE.
 */
public class PhoneUtil {

    /**
     * Dials phone straight away (ACTION_CALL).
     */
    public static void callPhone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }
}
