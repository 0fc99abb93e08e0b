/*
 * Records the current local clock time as an HH.MM string in a lazily created singleton, so it can
 * be read back later. The string is held in a static field, so every caller sees the same value.
 */
package com.base.utility;

import android.text.format.Time;

public class LoggedInSince {
    private static LoggedInSince loggedInSince = null;
    private static String loggedInTime;

    private LoggedInSince() {
    }

    public static LoggedInSince getInstance() {
        if (loggedInSince == null) {
            loggedInSince = new LoggedInSince();
        }

        return loggedInSince;
    }

    /**
     * Zero-pads both parts to two digits, so 9:05 becomes "09.05" and 14:30 becomes "14.30".
     */
    public void setLoggedInTime() {
        Time time = new Time(Time.getCurrentTimezone());
        time.setToNow();
        int hr = time.hour;
        int min = time.minute;

        loggedInTime = null;

        if (hr < 10) {
            loggedInTime = "0" + hr;
        } else {
            loggedInTime = hr + "";
        }

        loggedInTime += ".";

        if (min < 10) {
            loggedInTime += "0" + min;
        } else {
            loggedInTime += min;
        }
    }

    /**
     * Returns null until setLoggedInTime has run at least once.
     */
    public String getLoggedInTime() {
        return loggedInTime;
    }
}
