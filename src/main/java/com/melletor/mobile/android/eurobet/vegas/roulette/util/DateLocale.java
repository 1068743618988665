/*
 * Shifts a Date so that reading it in the default zone shows what the input showed in GMT. One
 * shared formatter is switched to GMT to format the input, then back to the default zone to parse
 * the result.
 */
package com.melletor.mobile.android.eurobet.vegas.roulette.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateLocale {

    public static final String DATE_FORMAT = "dd-MM-yyyy HH:mm:ss";

    // Format Date
    private static final SimpleDateFormat dateFormat;

    static {
        dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.ITALY);
        dateFormat.setTimeZone(TimeZone
                .getDefault());
    }


    /**
     * Precision stops at seconds, so milliseconds are dropped; any failure returns null.
     */
    public static Date getDateNoTimeZone(Date dateInput) {
        Date dateWithTimezoneExcluded = null;
        try {
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            String dateFormatted = dateFormat.format(dateInput);
            dateFormat.setTimeZone(TimeZone.getDefault());
            dateWithTimezoneExcluded = dateFormat.parse(dateFormatted);
        } catch (Throwable ignored) {
        }
        return dateWithTimezoneExcluded;
    }
}
