// Stand-in for CalendarView's Calendar (com.haibin.calendarview): one day of the calendar with its
// lunar name and the scheme (mark text, colour) set on it.
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;

import java.util.ArrayList;
import java.util.List;

public class Calendar {
    private static final String NUM = "一二三四五六七八九十冬腊";
    private int year, month, day, schemeColor;
    private boolean currentMonth, currentDay, weekend;
    private String lunar = "", scheme;
    private List<Scheme> schemes;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public boolean isWeekend() {
        return weekend;
    }

    public String getLunar() {
        return lunar;
    }

    /** Solar terms are not worked out here, so this is always empty. */
    public String getSolarTerm() {
        return "";
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    /**
     * Schemes added here only count toward hasScheme; there is no getSchemes, unlike
     * CalendarView's Calendar, whose getSchemes returns this list.
     */
    public void addScheme(Scheme scheme) {
        if (schemes == null) schemes = new ArrayList<>();
        schemes.add(scheme);
    }

    public void addScheme(int schemeColor, String scheme) {
        addScheme(new Scheme(schemeColor, scheme));
    }

    public boolean hasScheme() {
        return (scheme != null && scheme.length() > 0) || (schemes != null && !schemes.isEmpty());
    }

    /** Fills the fields that follow from the date: weekend, today, shown month and lunar day. */
    void fill(int shownMonth, Calendar today) {
        java.util.GregorianCalendar g = new java.util.GregorianCalendar(year, month - 1, day);
        int w = g.get(java.util.Calendar.DAY_OF_WEEK);
        weekend = w == java.util.Calendar.SATURDAY || w == java.util.Calendar.SUNDAY;
        currentMonth = month == shownMonth;
        currentDay = equals(today);
        ChineseCalendar c = new ChineseCalendar(g.getTime());
        int d = c.get(ChineseCalendar.DAY_OF_MONTH);
        if (d == 1) {
            lunar = (c.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + (c.get(ChineseCalendar.MONTH) == 0 ? "正" : NUM.charAt(c.get(ChineseCalendar.MONTH)) + "") + "月";
        } else {
            lunar = d % 10 == 0 ? "初二三".charAt(d / 10 - 1) + "十" : "初十廿".charAt(d / 10) + "" + NUM.charAt(d % 10 - 1);
        }
    }

    void copyScheme(Calendar from) {
        scheme = from == null ? null : from.scheme;
        schemeColor = from == null ? 0 : from.schemeColor;
        schemes = from == null ? null : from.schemes;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).year == year && ((Calendar) o).month == month && ((Calendar) o).day == day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    /** yyyyMMdd, the key of setSchemeDate's map. */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }

    /**
     * Scheme holds a colour and text with no getters, unlike CalendarView's Scheme, which also has
     * a type and other text, and getters for each.
     */
    public static final class Scheme {
        private int color;
        private String scheme;

        public Scheme() {
        }

        public Scheme(int color, String scheme) {
            this.color = color;
            this.scheme = scheme;
        }
    }
}
