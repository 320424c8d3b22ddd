package com.syvovia.onlineschool.my2;

import static com.syvovia.onlineschool.my2.OfflineCoursesTest.row;
import static com.syvovia.onlineschool.my2.OrdersTest.fromMyTab;
import static com.syvovia.onlineschool.my2.OrdersTest.idle;
import static com.syvovia.onlineschool.my2.OrdersTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.KeChengCDetaActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyAgreementDetailsActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyCourseActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyLiveListActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MySthkrtActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * My courses and my live courses, and what their rows open.
 */
public class MyCoursesTest extends SchoolTest {

    static RecyclerView list(Activity a, int n) throws Exception {
        RecyclerView list = a.findViewById(R.id.my_recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == n);
        idle();
        return list;
    }

    /** The intent that the tap started, for the screen it names. */
    static Intent started(View v, Class<?> screen) {
        v.performClick();
        idle();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void myCoursesShowTheClassesAndOpenTheirReportAndAgreement() throws Exception {
        login("13800000000", "<password>");
        Activity courses = fromMyTab(R.id.my_course);
        assertTrue(courses instanceof MyCourseActivity);
        RecyclerView list = list(courses, 2);
        View unsigned = row(list, R.id.tv_name, "初级会计实务精讲班"), signed = row(list, R.id.tv_name, "初级会计直播特训班");
        assertEquals(View.VISIBLE, unsigned.findViewById(R.id.rel_havexy).getVisibility());
        assertEquals(View.GONE, signed.findViewById(R.id.rel_havexy).getVisibility());
        Intent report = started(unsigned.findViewById(R.id.tev_xxbg), MySthkrtActivity.class);
        assertEquals("101", report.getStringExtra("classid"));
        Intent agreement = started(unsigned.findViewById(R.id.rel_havexy), MyAgreementDetailsActivity.class);
        assertEquals("1", agreement.getStringExtra("id"));
        assertEquals(0, agreement.getIntExtra("isSign", -1));
    }

    @Test
    public void myLivesShowTheLiveClassesAndOpenTheirDetails() throws Exception {
        login("13800000000", "<password>");
        server.markPaid("202401020002");
        Activity lives = fromMyTab(R.id.lay_livebroadcast);
        assertTrue(lives instanceof MyLiveListActivity);
        RecyclerView list = list(lives, 2);
        View live = row(list, R.id.tev_livename, "初级会计直播特训班");
        assertEquals("正在直播", text(live, R.id.tev_sale));
        String next = new SimpleDateFormat("MM.dd").format(new Date(System.currentTimeMillis() + 3 * 86400000L)) + " 19:00";
        assertEquals(next, text(row(list, R.id.tev_livename, "中级会计实务全程班"), R.id.tev_sale));
        assertEquals("102", started(live.findViewById(R.id.tev_xxbg), MySthkrtActivity.class).getStringExtra("classid"));
        Intent details = started(row(list, R.id.tev_livename, "初级会计直播特训班"), KeChengCDetaActivity.class);
        assertEquals("102", details.getStringExtra("classId"));
        assertEquals("0", details.getStringExtra("tabIndex"));
    }
}
