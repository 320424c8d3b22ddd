/*
 * Logs in, opens the study tab and taps its calendar link, then checks the week row and the day
 * list together. The week row is read by drawing it into a Canvas that records text: week()
 * collects each drawn day number and notes which ones follow the mark text. choose() pages from
 * today's week to the target's week with the arrows, then touches the middle of the target day's
 * column; sunday() gives the week start that both use. The lists and marks arrive from requests,
 * so the tests poll with waitFor instead of asserting once.
 */
package com.syvovia.onlineschool.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.xuexi.activity.XueXIRiLiActivity;
import com.syvovia.onlineschool.jwwidget.CustomWeekView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The live calendar (XueXIRiLiActivity), opened from the study tab: its one-week row marks the
 * days that hold my lives (findCalendarLive) and the list shows the chosen day's (findDateLive).
 */
public class CalendarTest extends StudyBase {
    /**
     * Both fields are set by openCalendar, which each test calls first.
     */
    private Activity cal;
    private RecyclerView list;

    private void openCalendar(String mobile, String pwd) throws Exception {
        openStudy(mobile, pwd).findViewById(R.id.tev_rili).performClick();
        // The calendar is launched from the study page, so it is taken from the started screens.
        cal = next();
        assertTrue(cal instanceof XueXIRiLiActivity);
        list = cal.findViewById(R.id.my_recyclerView);
        settle();
    }

    /** The shown week's row, drawn: each day's number, and which of them carry the mark. */
    private CustomWeekView week(List<String> days, Set<String> marked) {
        // A one-element array lets the recursive find hand back its result; if several week views
        // exist, the last one met in the traversal wins.
        CustomWeekView[] row = new CustomWeekView[1];
        find(cal.findViewById(R.id.calendarView), row);
        row[0].draw(new Canvas() {
            // The mark text sets this flag and the next day number takes it and clears it, so a
            // mark counts for the day whose number is drawn right after it.
            boolean mark;

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (text.equals("多")) {
                    mark = true;
                } else if (text.matches("\\d+")) {
                    days.add(text);
                    if (mark) marked.add(text);
                    mark = false;
                }
            }
        });
        return row[0];
    }

    private static void find(View v, CustomWeekView[] out) {
        if (v instanceof CustomWeekView) out[0] = (CustomWeekView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), out);
    }

    private static LocalDate sunday(LocalDate d) {
        // getValue runs from 1 for Monday to 7 for Sunday, and % 7 turns Sunday into 0, so a
        // Wednesday goes back 3 days and a Sunday stays where it is.
        return d.minusDays(d.getDayOfWeek().getValue() % 7);
    }

    /** Pages the week row to the day's week and taps the day. */
    private void choose(LocalDate d) {
        // Both ends are Sundays, so they lie a whole number of weeks apart; a positive count pages
        // right, a negative one pages left.
        long weeks = ChronoUnit.WEEKS.between(sunday(LocalDate.now()), sunday(d));
        for (long i = 0; i < Math.abs(weeks); i++) tap(cal.findViewById(weeks > 0 ? R.id.tev_right : R.id.tev_left));
        CustomWeekView row = week(new ArrayList<>(), new TreeSet<>());
        // The row's centre of the day's column: for a width of 700, Wednesday is (3 + 0.5) * 100 =
        // 350.
        float x = (d.getDayOfWeek().getValue() % 7 + 0.5f) * row.getWidth() / 7, y = row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // DOWN and UP at the same point and time make a tap on that day.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    private String header() {
        return text(cal, R.id.tev_date);
    }

    /** The day numbers of the day's week, Sunday first. */
    private static List<String> weekOf(LocalDate d) {
        List<String> l = new ArrayList<>();
        // Day-of-month numbers, so a week that crosses a month end reads like 30, 31, 1, 2 and so
        // on.
        for (int i = 0; i < 7; i++) l.add(String.valueOf(sunday(d).plusDays(i).getDayOfMonth()));
        return l;
    }

    private static String month(LocalDate d) {
        // The month is not zero-padded, so month 3 reads as 3.
        return d.getYear() + "年" + d.getMonthValue() + "月";
    }

    @Test
    public void marksTheWeeksLiveDaysAndListsTheChosenDay() throws Exception {
        openCalendar("13800000000", "<password>");
        LocalDate today = LocalDate.now(), day = today.plusDays(1);
        waitFor(() -> liveNames(list).equals(List.of("初级会计实务直播·第一讲")));
        assertEquals(month(today), header());
        // The back-to-today button is hidden while today is the chosen day.
        assertEquals(View.GONE, cal.findViewById(R.id.tev_today).getVisibility());

        choose(day);
        waitFor(() -> liveNames(list).equals(List.of("经济法基础串讲")));
        assertEquals(month(day), header());
        assertEquals(View.VISIBLE, cal.findViewById(R.id.tev_today).getVisibility());
        assertEquals(View.GONE, cal.findViewById(R.id.lay_noorder).getVisibility());
        List<String> shown = new ArrayList<>();
        Set<String> expected = new TreeSet<>(), marked = new TreeSet<>();
        // The live days are today, tomorrow and three days ago; only those inside the shown week
        // and in the chosen day's month are expected to be marked.
        List<LocalDate> liveDays = List.of(today, day, today.minusDays(3));
        for (int i = 0; i < 7; i++) {
            LocalDate d = sunday(day).plusDays(i);
            if (liveDays.contains(d) && d.getMonth() == day.getMonth()) expected.add(String.valueOf(d.getDayOfMonth()));
        }
        // The marks come in later than the list, so both sets are cleared and redrawn on each
        // poll.
        waitFor(() -> {
            shown.clear();
            marked.clear();
            week(shown, marked);
            return marked.equals(expected);
        });
        assertEquals(weekOf(day), shown);

        cal.findViewById(R.id.tev_today).performClick();
        waitFor(() -> liveNames(list).equals(List.of("初级会计实务直播·第一讲")));
        assertEquals(month(today), header());
        assertEquals(View.GONE, cal.findViewById(R.id.tev_today).getVisibility());
    }

    @Test
    public void aPastDayListsItsEndedLiveAndAWeekLaterDayWithoutLivesTheCodesText() throws Exception {
        openCalendar("13800000000", "<password>");
        // Three days back may fall in the previous week, in which case choose pages left once.
        choose(LocalDate.now().minusDays(3));
        waitFor(() -> liveNames(list).equals(List.of("会计基础回顾")));
        settle();
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tev_state5).getVisibility());

        // Nine days ahead is one or two pages on: from a Sunday it lands on the next Tuesday, one
        // week ahead; from a Saturday it lands on the Monday two weeks later.
        LocalDate later = LocalDate.now().plusDays(9);
        choose(later);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        List<String> shown = new ArrayList<>();
        week(shown, new TreeSet<>());
        assertEquals(weekOf(later), shown);
        assertEquals(month(later), header());
        assertEquals(View.VISIBLE, cal.findViewById(R.id.lay_noorder).getVisibility());
        assertEquals("今天没有直播课程～", text(cal, R.id.tev_nocontent));
    }

    @Test
    public void bookingAsksForTheCalendarAndBooksOnceAllowed() throws Exception {
        openCalendar("13900000001", "abc123");
        choose(LocalDate.now().plusDays(2));
        waitFor(() -> liveNames(list).equals(List.of("一建经济开班直播")));
        settle();
        row(list, 0).findViewById(R.id.tev_state2).performClick();
        // Booking first asks for the calendar permissions with request code 123; the answer is
        // delivered by hand.
        assertEquals(123, shadowOf(cal).getLastRequestedPermission().requestCode);
        String[] perms = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
        cal.onRequestPermissionsResult(123, perms, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请授予权限！", ShadowToast.getTextOfLatestToast());
        // After a denial the book button stays.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tev_state2).getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        // The permissions are granted in the application before the result arrives, so the
        // delivered result and the permission state agree; the booked label then replaces the book
        // button.
        cal.onRequestPermissionsResult(123, perms, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor(() -> row(list, 0).findViewById(R.id.tev_state3).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tev_state2).getVisibility());
    }
}
