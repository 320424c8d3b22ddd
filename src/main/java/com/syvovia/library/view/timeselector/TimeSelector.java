/*
 * Builds a DatePicker inside an AlertDialog on each call to show, plus a 24-hour TimePicker in
 * YMDHM mode, bounded by the parsed start and end. On confirm it reads both pickers into a
 * Calendar and formats the result by the mode. setMode must come before show, and
 * setDefaultCurrentTime after it, because the pickers only exist once show has run.
 */
package com.syvovia.library.view.timeselector;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a date (MODE.YMD, "yyyy-MM-dd") or a date and time (MODE.YMDHM, "yyyy-MM-dd HH:mm")
 * between a start and an end given as "yyyy-MM-dd HH:mm", and hands it to the ResultHandler.
 */
public class TimeSelector {

    public enum MODE {YMD, YMDHM}

    public interface ResultHandler {
        void handle(String time);
    }

    private final Context context;
    private final ResultHandler handler;
    /**
     * Both start at the current time; end keeps that value if parsing fails.
     */
    private final Calendar start = Calendar.getInstance(), end = Calendar.getInstance();
    private MODE mode = MODE.YMDHM;
    private DatePicker datePicker;
    private TimePicker timePicker;

    public TimeSelector(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            start.setTime(f.parse(startDate));
            end.setTime(f.parse(endDate));
        } catch (Exception e) {
            // If either string fails to parse, start falls back to a fixed early date; when
            // startDate is the one that failed, endDate is never parsed and end stays at the time
            // of construction.
            start.set(1900, 0, 1);
        }
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        // The minimum and maximum come from the parsed bounds, so the user cannot pick a date
        // outside them.
        datePicker.setMinDate(start.getTimeInMillis());
        datePicker.setMaxDate(end.getTimeInMillis());
        layout.addView(datePicker);
        // The TimePicker is built in both modes so the confirm handler can always read it; in YMD
        // it is not added to the layout, and the format drops its fields.
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        if (mode == MODE.YMDHM) layout.addView(timePicker);
        new AlertDialog.Builder(context).setView(layout).setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    Calendar c = Calendar.getInstance();
                    // DatePicker and Calendar both count months from 0, so getMonth passes through
                    // unchanged; seconds keep the current value, but neither format shows them.
                    c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getHour(), timePicker.getMinute());
                    handler.handle(new SimpleDateFormat(mode == MODE.YMD ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm", Locale.CHINA).format(c.getTime()));
                }).show();
    }

    /**
     * Sets the pickers to now, or to the end when now lies beyond it.
     */
    public void setDefaultCurrentTime() {
        // Before show has run, datePicker and timePicker are null, so this must be called after
        // show.
        Calendar c = Calendar.getInstance().after(end) ? end : Calendar.getInstance();
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(c.get(Calendar.MINUTE));
    }
}
