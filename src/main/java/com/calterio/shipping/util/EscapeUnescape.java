package com.calterio.shipping.util;

/**
 * Undoes JavaScript escape(), as the server applies it to HTML content.
 */
public class EscapeUnescape {

    /**
     * Like JavaScript unescape(): "%uXXXX" and "%XX" become the char with that hex code, and a
     * "%" not followed by a valid sequence is kept as it is. For example "%3Cp%3E%u4F60" gives
     * "<p>你". A null argument gives null.
     */
    public static String unescape(String src) {
        if (src == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(src.length());
        int i = 0;
        while (i < src.length()) {
            char c = src.charAt(i);
            if (c == '%') {
                if (i + 6 <= src.length() && src.charAt(i + 1) == 'u' && isHex(src, i + 2, i + 6)) {
                    sb.append((char) Integer.parseInt(src.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                }
                if (i + 3 <= src.length() && isHex(src, i + 1, i + 3)) {
                    sb.append((char) Integer.parseInt(src.substring(i + 1, i + 3), 16));
                    i += 3;
                    continue;
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }

    private static boolean isHex(String s, int start, int end) {
        for (int i = start; i < end; i++) {
            if (Character.digit(s.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
