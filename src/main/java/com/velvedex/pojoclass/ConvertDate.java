package com.velvedex.pojoclass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Splits a server date-time into a date and a time for display. Accepted input:
 * yyyy-MM-dd'T'HH:mm:ss, yyyy-MM-dd HH:mm:ss or MM/dd/yyyy hh:mm:ss a.
 */
public class ConvertDate {

    private static final String[] PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "MM/dd/yyyy hh:mm:ss a"};

    /**
     * dd-MM-yyyy, or the input unchanged when it is in none of the accepted forms.
     */
    public static String getDate(String dateTime) {
        Date date = parse(dateTime);
        return date == null ? dateTime : new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date);
    }

    /**
     * hh:mm a, or "" when the input is in none of the accepted forms.
     */
    public static String getTime(String dateTime) {
        Date date = parse(dateTime);
        return date == null ? "" : new SimpleDateFormat("hh:mm a", Locale.US).format(date);
    }

    private static Date parse(String dateTime) {
        if (dateTime != null) {
            for (String pattern : PATTERNS) {
                try {
                    return new SimpleDateFormat(pattern, Locale.US).parse(dateTime);
                } catch (ParseException e) {
                    // try the next form
                }
            }
        }
        return null;
    }
}
