package com.calterio.shipping.util;

/**
 * String helpers for display and comparison.
 */
public class StringUtils {

    /**
     * Null-safe equality: two nulls are equal, a null and a non-null are not.
     */
    public static boolean stringIsEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * A port name laid out for the narrow port labels of the lists and the waybill header (4 ems
     * wide, see QuoteListAdapter): a line break after every 4 characters, so "连云港港口" gives
     * "连云港港\n口". A null name gives "".
     */
    public static String getPortName(String portName) {
        if (portName == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(portName.length() + portName.length() / 4);
        for (int i = 0; i < portName.length(); i += 4) {
            if (i > 0) {
                sb.append('\n');
            }
            sb.append(portName, i, Math.min(i + 4, portName.length()));
        }
        return sb.toString();
    }
}
