/*
 * Works the lives list reached from the home tab: the rows of the user's subject, the type filter
 * screen, a live's details and tabs, booking a live not yet started, entering one under way, and a
 * paid live blocked for a user without its course. Calendar registers as the phone's calendar
 * provider and records the events the app inserts, so a booking is checked by its event title.
 * lives() opens the list and waits for a given title, so each test begins with the server's rows
 * in place.
 */
package com.syvovia.onlineschool.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.main.activity.MainLeLstActivity;
import com.syvovia.onlineschool.jwactivity.main.activity.MainLivilsHActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The lives: the list with its type filter, a live's details with its catalogue, booking a live
 * that has not started and entering one under way.
 */
public class LiveTest extends HomeTest {

    /** The phone's calendar: one calendar, and the events that the app adds. */
    public static class Calendar extends Provider {
        /**
         * Event rows the app inserts, kept in insertion order; inserts into other tables are not
         * kept.
         */
        final List<ContentValues> events = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id"});
            c.addRow(new Object[]{1L});
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only event inserts are recorded; other inserts still get an id but add no entry.
            if (uri.equals(CalendarContract.Events.CONTENT_URI)) events.add(values);
            // The id returned is the count of recorded events, e.g. 1 after the first event; an
            // insert that is not an event repeats the current count.
            return ContentUris.withAppendedId(uri, events.size());
        }
    }

    /**
     * Opens the lives list from a fresh login and waits until shows is among its rows.
     */
    private MainLeLstActivity lives(String mobile, String pwd, String shows) throws Exception {
        Activity main = home(mobile, pwd);
        tap(main.findViewById(R.id.tev_alllive));
        MainLeLstActivity list = (MainLeLstActivity) next();
        waitFor(() -> find(list.findViewById(R.id.recyclerView), shows) != null);
        return list;
    }

    @Test
    public void theListShowsTheSubjectsLivesAndFiltersByType() throws Exception {
        MainLeLstActivity list = lives("13800000000", "<password>", "初级会计实务直播·第一讲");
        List<String> shown = texts(list.findViewById(R.id.recyclerView));
        assertTrue(shown.containsAll(List.of("经济法基础串讲", "已预约", "立即观看", "会计基础回顾", "已结束")));
        // That live belongs to another exam type and appears only after filtering.
        assertFalse(shown.contains("中级会计实务精讲"));
        tap(list.findViewById(R.id.layout_type));
        Activity filter = next();
        // Choosing a type closes the filter screen and reloads the list.
        tapRow(filter, "中级会计职称");
        assertTrue(filter.isFinishing());
        waitFor(() -> find(list.findViewById(R.id.recyclerView), "中级会计实务精讲") != null);
        assertTrue(texts(list.findViewById(R.id.recyclerView)).containsAll(List.of("主讲人：刘老师", "预约直播")));
        // After filtering, the adapter holds exactly one live.
        assertEquals(1, ((BaseQuickAdapter) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter()).getData().size());
        assertEquals("中级会计职称", text(list, R.id.tv_type_two));
    }

    @Test
    public void aLivesDetailsShowItsCatalogueAndCourses() throws Exception {
        MainLeLstActivity list = lives("13800000000", "<password>", "初级会计实务直播·第一讲");
        tapRow(list, "初级会计实务直播·第一讲");
        Activity details = next();
        assertTrue(details instanceof MainLivilsHActivity);
        // The catalogue in the view pager answers first.
        waitFor(() -> find(details.findViewById(R.id.viewPager), "会计基础回顾") != null);
        settle(); // the details come by their own request
        List<String> shown = texts(details.getWindow().getDecorView());
        assertTrue(shown.containsAll(List.of("讲师: 王老师", "免费观看", "正在直播", "经济法基础串讲", "已直播")));
        ((TabLayout) details.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitFor(() -> find(details.findViewById(R.id.viewPager), "初级会计直播特训班") != null);
    }

    @Test
    public void aLiveNotStartedIsBookedWithACalendarReminderOnceTheCalendarIsAllowed() throws Exception {
        // The provider is set up before login so the app's calendar calls reach it.
        Calendar calendar = Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
        // This user's list holds a live not yet started, 一建经济开班直播.
        MainLeLstActivity list = lives("13900000001", "abc123", "一建经济开班直播");
        tapIn(list, "一建经济开班直播", R.id.tev_look);
        String[] asked = {Manifest.permission.READ_CALENDAR};
        assertEquals(asked[0], shadowOf(list).getLastRequestedPermission().requestedPermissions[0]);
        // 123 is the calendar request's code; a denial only shows a toast.
        list.onRequestPermissionsResult(123, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请授予权限！", ShadowToast.getTextOfLatestToast());
        // Adding an event needs WRITE_CALENDAR as well, so both are granted before the second
        // reply.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked[0], Manifest.permission.WRITE_CALENDAR);
        list.onRequestPermissionsResult(123, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> find(rows, "已预约") != null);
        assertEquals("一建经济开班直播", calendar.events.get(0).getAsString(CalendarContract.Events.TITLE));
        // The current row object is kept so the wait below can tell refreshed data from the old.
        Object before = ((BaseQuickAdapter) rows.getAdapter()).getData().get(0);
        list.onRefresh(); // the server's list has it booked too
        // onRefresh replaces the adapter's items; the wait ends once the first item is a new
        // object.
        waitFor(() -> ((BaseQuickAdapter) rows.getAdapter()).getData().get(0) != before);
        assertNotNull(find(rows, "已预约"));
    }

    @Test
    public void aLiveUnderWayOpensTheLiveRoom() throws Exception {
        MainLeLstActivity list = lives("13800000000", "<password>", "初级会计实务直播·第一讲");
        tapIn(list, "初级会计实务直播·第一讲", R.id.tev_look);
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        // The live room's first text names channel ch801.
        assertTrue(texts(next().getWindow().getDecorView()).get(0).startsWith("直播间 ch801"));
    }

    @Test
    public void aPaidLiveNeedsItsCourse() throws Exception {
        // Marks the live as paid; this user has not bought its course.
        data(s -> s.replace("\"liveIsFree\": \"0\"", "\"liveIsFree\": \"1\""));
        Activity main = home("13900000001", "abc123");
        tapIn(main, "初级会计实务直播·第一讲", R.id.tev_look);
        waitFor(() -> "购买班型后才能观看".equals(ShadowToast.getTextOfLatestToast()));
        // No screen starts; the toast is the only answer.
        assertNull(started());
    }
}
