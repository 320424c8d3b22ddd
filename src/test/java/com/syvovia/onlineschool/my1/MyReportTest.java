/*
 * Checks the exam times per subject and the study report of one class. The report is reached from
 * both my courses and my lives. report taps a row's study-report button on either list screen and
 * waits until the report shows its class name, so the figures read after it come from the server.
 * A recorded class shows only the recorded progress section, and a live class shows both the live
 * and the recorded sections.
 */
package com.syvovia.onlineschool.my1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;
import com.syvovia.onlineschool.jwactivity.my.activity.MySthkrtActivity;

import org.junit.Test;

/**
 * Exam times by subject, opened from the my page, and the study report of a class, opened from my
 * courses and my lives.
 */
public class MyReportTest extends SchoolTest {

    /** The report that the row's study-report button of the list screen opens. */
    static Activity report(Activity listScreen, int pos) throws Exception {
        RecyclerView list = listScreen.findViewById(R.id.my_recyclerView);
        // Waits until the adapter holds more than pos items so that row(list, pos) exists; pos 0
        // needs one item.
        waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() > pos);
        tap(row(list, pos).findViewById(R.id.tev_xxbg));
        Activity a = next();
        assertTrue(a instanceof MySthkrtActivity);
        // The name field fills once the report data has arrived.
        waitFor(() -> ((TextView) a.findViewById(R.id.tev_name)).length() > 0);
        return a;
    }

    @Test
    public void examTimesBySubject() throws Exception {
        login("13800000000", "<password>");
        Activity a = fromMyTab(R.id.tev_examinationtime);
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        // The tabs come from the server, and waiting for exactly two avoids reading a half-built
        // tab bar.
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("中级会计职称", tabs.getTabAt(1).getText().toString());
        // Takes the ViewPager's second page, whose list holds the exam rows of the subject on tab
        // 1.
        RecyclerView list = page((ViewPager) a.findViewById(R.id.viewpager), 1).findViewById(R.id.my_recyclerView);
        View row = row(list, 1);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("财务管理", text(row, R.id.tev_name));
        // Only the date shape is checked, four digits, dash, two digits, dash, two digits, then
        // anything.
        assertTrue(text(row, R.id.tev_time).matches("\\d{4}-\\d\\d-\\d\\d.*"));
    }

    @Test
    public void recordedClassReportFromMyCourses() throws Exception {
        login("13800000000", "<password>");
        Activity a = report(fromMyTab(R.id.my_course), 0);
        assertEquals("初级会计实务精讲班", text(a, R.id.tev_name));
        assertEquals("累计学习天数：2天", text(a, R.id.tev_xxts));
        assertEquals("录播节数", text(a, R.id.tev_item_name1));
        assertEquals("4", text(a, R.id.tev_num1));
        assertEquals("1", text(a, R.id.tev_num2));
        assertEquals("3", text(a, R.id.tev_num3));
        assertEquals("1", text(a, R.id.tev_num4));
        assertEquals("37%", text(a, R.id.tev_lbjunum));
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.recyclerView_lb)).getAdapter().getItemCount());
        // For a recorded-only class the recorded progress block is shown and the live block is
        // hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.lay_lbjd).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.lay_zbjd).getVisibility());
    }

    @Test
    public void liveClassReportFromMyLivesShowsBothParts() throws Exception {
        login("13800000000", "<password>");
        Activity a = report(fromMyTab(R.id.lay_livebroadcast), 0);
        assertEquals("初级会计直播特训班", text(a, R.id.tev_name));
        // For a live class, slot 1 holds the live count and slot 3 the recorded count, so the
        // labels follow the class type.
        assertEquals("直播节数", text(a, R.id.tev_item_name1));
        assertEquals("1", text(a, R.id.tev_num1));
        assertEquals("录播节数", text(a, R.id.tev_item_name3));
        assertEquals("2", text(a, R.id.tev_num3));
        assertEquals("完成套数", text(a, R.id.tev_item_name6));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recyclerView_zb)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.lay_zbjd).getVisibility());
        // A live class shows both progress blocks.
        assertEquals(View.VISIBLE, a.findViewById(R.id.lay_lbjd).getVisibility());
    }
}
