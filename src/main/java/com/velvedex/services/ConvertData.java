package com.velvedex.services;

import com.velvedex.pojoclass.ConvertDate;

/**
 * Formats a server date-time for display; the accepted input is that of ConvertDate.
 */
public class ConvertData {

    /**
     * "dd-MM-yyyy hh:mm a", or the input unchanged when it cannot be read.
     */
    public static String changeDateFormat(String dateTime) {
        String time = ConvertDate.getTime(dateTime);
        return time.isEmpty() ? dateTime : ConvertDate.getDate(dateTime) + " " + time;
    }
}
