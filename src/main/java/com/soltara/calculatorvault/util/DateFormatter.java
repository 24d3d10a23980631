/*
 * Formats epoch milliseconds with the given SimpleDateFormat pattern in the default locale,
 * creating a new formatter on every call.
 */
package com.soltara.calculatorvault.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
