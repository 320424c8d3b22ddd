package com.syvovia.library.baseutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * Seconds as mm:ss, or HH:mm:ss from an hour up: 75 gives 01:15.
     */
    public static String change(long second) {
        long h = second / 3600, m = second % 3600 / 60, s = second % 60;
        return h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s) : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" (seconds may be left off) to milliseconds.
     */
    public static long dateToStamp(String s) throws ParseException {
        return new SimpleDateFormat(s.trim().length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm", Locale.CHINA).parse(s.trim()).getTime();
    }

    /**
     * Milliseconds to "yyyy-MM-dd HH:mm".
     */
    public static String stampToDate1(String stamp) {
        return stampToDate2(stamp, "yyyy-MM-dd HH:mm");
    }

    public static String stampToDate2(String stamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(stamp)));
    }
}
