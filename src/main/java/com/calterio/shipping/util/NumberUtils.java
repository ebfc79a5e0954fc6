package com.calterio.shipping.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number display and input.
 */
public class NumberUtils {

    /**
     * At most two decimals, rounded half up, without trailing zeros and without grouping:
     * 120.0 gives "120", 12.5 gives "12.5", 3.14159 gives "3.14".
     */
    public static String formatDouble(double value) {
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /** A decimal input also takes a lone "." or nothing at all: neither is a number. */
    public static boolean isNumber(String text) {
        return text.matches("\\d+\\.?\\d*|\\.\\d+");
    }
}
