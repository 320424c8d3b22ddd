/*
 * Static helpers for list dividers, color alpha and calendar reminders. setReminders first finds
 * or creates a calendar through getCalendarId, then inserts the event and, only when that insert
 * returns a URI, a reminder tied to the new event's id.
 */
package com.syvovia.onlineschool.jwutils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 列表分割线、颜色透明度、直播日历提醒
 */
public class Utils {
    /**
     * Used as calendar name, account name and owner when a local calendar is created.
     */
    private static final String ACCOUNT = "onlineschool";

    /** 纵向列表的分割线，样式取自drawable */
    public static RecyclerView.ItemDecoration getRecyclerViewDivider(Context context, int drawableId) {
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(context, drawableId));
        return divider;
    }

    /** 按比例（0~1）改变颜色的透明度 */
    public static int changeAlpha(int color, float fraction) {
        // The fraction is clamped to 0 to 1 and the product truncated: alpha 255 at 0.5 gives 127,
        // and a fraction of 2 keeps 255.
        int alpha = (int) (Color.alpha(color) * Math.max(0f, Math.min(1f, fraction)));
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * 把直播加入系统日历，开始前10分钟提醒；时间格式yyyy-MM-dd HH:mm(:ss)。调用前需已有日历读写权限
     */
    public static void setReminders(Context context, String timeStart, String timeEnd, String title) {
        // Any failure, such as an unparsable time or a missing calendar permission, is printed,
        // and the call returns without an event.
        try {
            // The pattern stops at minutes and parse ignores trailing text, so a time with seconds
            // loses them. Times are read in the default time zone, the same one stored with the
            // event.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            ContentResolver resolver = context.getContentResolver();
            long calendarId = getCalendarId(resolver);
            // No calendar could be found or created, so nothing is added.
            if (calendarId < 0) {
                return;
            }
            ContentValues event = new ContentValues();
            event.put(Events.CALENDAR_ID, calendarId);
            event.put(Events.TITLE, title);
            // Start and end are stored as milliseconds since the epoch.
            event.put(Events.DTSTART, format.parse(timeStart).getTime());
            event.put(Events.DTEND, format.parse(timeEnd).getTime());
            event.put(Events.HAS_ALARM, 1);
            event.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri uri = resolver.insert(Events.CONTENT_URI, event);
            if (uri == null) {
                return;
            }
            ContentValues reminder = new ContentValues();
            // The reminder is linked to the event by the id at the end of the returned URI.
            reminder.put(Reminders.EVENT_ID, ContentUris.parseId(uri));
            reminder.put(Reminders.MINUTES, 10);
            reminder.put(Reminders.METHOD, Reminders.METHOD_ALERT);
            resolver.insert(Reminders.CONTENT_URI, reminder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 第一个日历账户的id，没有时新建一个本地日历，失败返回-1 */
    private static long getCalendarId(ContentResolver resolver) {
        // No selection or sort order is given, so the first row is whichever calendar the provider
        // lists first, not necessarily one the user sees.
        Cursor cursor = resolver.query(Calendars.CONTENT_URI, new String[]{Calendars._ID}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
        }
        ContentValues values = new ContentValues();
        values.put(Calendars.NAME, ACCOUNT);
        values.put(Calendars.ACCOUNT_NAME, ACCOUNT);
        values.put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(Calendars.CALENDAR_DISPLAY_NAME, "直播提醒");
        values.put(Calendars.OWNER_ACCOUNT, ACCOUNT);
        values.put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER);
        values.put(Calendars.VISIBLE, 1);
        values.put(Calendars.SYNC_EVENTS, 1);
        // The sync-adapter parameters with account name and type are needed because the calendar
        // provider accepts new calendars only from sync adapters.
        Uri uri = resolver.insert(Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(Calendars.ACCOUNT_NAME, ACCOUNT)
                .appendQueryParameter(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL).build(), values);
        return uri == null ? -1 : ContentUris.parseId(uri);
    }
}
