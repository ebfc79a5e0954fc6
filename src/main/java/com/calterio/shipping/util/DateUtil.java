package com.calterio.shipping.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for the pickers and request parameters.
 */
public class DateUtil {

    /**
     * Formats date with the given SimpleDateFormat pattern, e.g. "yyyy-MM-dd HH:mm".
     */
    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * The current time as epoch milliseconds, in text.
     */
    public static String getNowTime() {
        return String.valueOf(System.currentTimeMillis());
    }
}
