/*
 * Tests my courses and my lives: which course rows show the unsigned-agreement entry, and which
 * extras each row's taps pass to the report, agreement and course-details screens. Rows are found
 * by class title. The lives test marks an order as paid on the stub server before opening its
 * list.
 */
package com.syvovia.onlineschool.my2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * My courses and my live courses, and what their rows open.
 */
public class MyCoursesTest extends SchoolTest {

    @Test
    public void myCoursesShowTheClassesAndOpenTheirReportAndAgreement() throws Exception {
        login("13800000000", "<password>");
        Activity courses = fromMyTab(R.id.my_course);
        assertTrue(courses instanceof MyCourseActivity);
        RecyclerView list = list(courses, R.id.my_recyclerView);
        View unsigned = row(list, "初级会计实务精讲班"), signed = row(list, "初级会计直播特训班");
        // Only the class whose agreement is unsigned shows the agreement entry.
        assertEquals(View.VISIBLE, unsigned.findViewById(R.id.rel_havexy).getVisibility());
        assertEquals(View.GONE, signed.findViewById(R.id.rel_havexy).getVisibility());
        Intent report = opens(unsigned.findViewById(R.id.tev_xxbg), MySthkrtActivity.class);
        // The report receives the class id under the key classid, while course details use
        // classId.
        assertEquals("101", report.getStringExtra("classid"));
        Intent agreement = opens(unsigned.findViewById(R.id.rel_havexy), MyAgreementDetailsActivity.class);
        assertEquals("1", agreement.getStringExtra("id"));
        // The agreement screen gets isSign 0 for this class; -1 is only the default used if the
        // extra were absent.
        assertEquals(0, agreement.getIntExtra("isSign", -1));
    }

    @Test
    public void myLivesShowTheLiveClassesAndOpenTheirDetails() throws Exception {
        login("13800000000", "<password>");
        server.markPaid("202401020002");
        Activity lives = fromMyTab(R.id.lay_livebroadcast);
        assertTrue(lives instanceof MyLiveListActivity);
        RecyclerView list = list(lives, R.id.my_recyclerView);
        View live = row(list, "初级会计直播特训班");
        assertEquals("正在直播", text(live, R.id.tev_sale));
        // The upcoming class shows its next start as month.day plus 19:00, three days from now (3
        // × 86400000 ms). Run on 05.10, for example, it expects 05.13 19:00.
        String next = new SimpleDateFormat("MM.dd").format(new Date(System.currentTimeMillis() + 3 * 86400000L)) + " 19:00";
        assertEquals(next, text(row(list, "中级会计实务全程班"), R.id.tev_sale));
        assertEquals("102", opens(live.findViewById(R.id.tev_xxbg), MySthkrtActivity.class).getStringExtra("classid"));
        // A tap on the row itself, not on a button, opens course details for class 102 with
        // tabIndex "0".
        Intent details = opens(row(list, "初级会计直播特训班"), KeChengCDetaActivity.class);
        assertEquals("102", details.getStringExtra("classId"));
        assertEquals("0", details.getStringExtra("tabIndex"));
    }
}
