/*
 * Logs in through openStudy, which leaves the study page's lives and classes lists loaded and the
 * started intents drained, then checks the rows and the screens their parts open by reading each
 * opened screen's intent extras. The booking test grants the calendar permissions before opening
 * the page, so tapping book goes straight to the booking. It then reloads through the update event
 * to see the booked state come back from the server.
 */
package com.syvovia.onlineschool.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyv.cloudclassdemo.watch.PolyvCloudClassHomeActivity;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.KeChengCDetaActivity;
import com.syvovia.onlineschool.jwactivity.main.activity.MainMCseDilsActivity1;
import com.syvovia.onlineschool.jwactivity.my.activity.MyAgreementDetailsActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MySthkrtActivity;
import com.syvovia.onlineschool.jwmodel.main.MainFindOfficeLivePageList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The study tab of the five-tab main screen: my classes (myClass) and my lives of the next seven
 * days (nearSevenDayMyLive), each row opening its page.
 */
public class StudyTest extends StudyBase {

    @Test
    public void listsTheWeeksLivesAndMyClassesEachOpeningItsPage() throws Exception {
        openStudy("13800000000", "<password>");
        assertTrue(liveNames(lives).contains("经济法基础串讲"));
        // The coming lives are listed but not the one three days ago, which the calendar shows as
        // ended.
        assertFalse(liveNames(lives).contains("会计基础回顾"));
        List<String> names = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) classes.getAdapter()).getData()) names.add(((MainFindOfficeLivePageList.DataBean.DatasBean) o).getClassName());
        assertEquals(List.of("初级会计实务精讲班", "初级会计直播特训班"), names);

        // The two classes open different screens; only the first passes the video to continue
        // from.
        Intent i = opens(row(classes, 0), MainMCseDilsActivity1.class);
        assertEquals("101", i.getStringExtra("classId"));
        assertEquals("502", i.getStringExtra("currentLearningVideoId"));
        i = opens(row(classes, 1), KeChengCDetaActivity.class);
        assertEquals("102", i.getStringExtra("classId"));
    }

    @Test
    public void reportAgreementAndContinueLinksOpenTheirScreens() throws Exception {
        openStudy("13800000000", "<password>");
        Intent i = opens(row(classes, 0).findViewById(R.id.tev_xxbg), MySthkrtActivity.class);
        assertEquals("101", i.getStringExtra("classid"));
        assertEquals("10", i.getStringExtra("classtype"));

        // Only the first class shows the agreement link.
        assertEquals(View.VISIBLE, row(classes, 0).findViewById(R.id.rel_havexy).getVisibility());
        assertEquals(View.GONE, row(classes, 1).findViewById(R.id.rel_havexy).getVisibility());
        i = opens(row(classes, 0).findViewById(R.id.rel_havexy), MyAgreementDetailsActivity.class);
        // The default -1 tells a missing extra apart from the unsigned value 0.
        assertEquals(0, i.getIntExtra("isSign", -1));
        assertEquals("1", i.getStringExtra("id"));

        i = opens(row(classes, 0).findViewById(R.id.rel_tostudy), MainMCseDilsActivity1.class);
        assertEquals("会计职能与方法", i.getStringExtra("currentLearningVideoName"));
    }

    @Test
    public void aLiveNowEntersItsRoom() throws Exception {
        openStudy("13800000000", "<password>");
        int at = liveNames(lives).indexOf("初级会计实务直播·第一讲");
        // A live that is on now shows the enter button.
        assertEquals(View.VISIBLE, row(lives, at).findViewById(R.id.tev_state1).getVisibility());
        tap(row(lives, at).findViewById(R.id.tev_state1));
        settle();
        Intent i = started(PolyvCloudClassHomeActivity.class);
        assertEquals("ch801", i.getStringExtra("channelId"));
    }

    @Test
    public void anUpcomingLiveIsBookedAndStaysBookedOnReload() throws Exception {
        // Granted before the page opens, so tapping book books without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        openStudy("13900000001", "abc123");
        // This account has one live in the coming week.
        assertEquals(List.of("一建经济开班直播"), liveNames(lives));
        assertEquals(View.VISIBLE, row(lives, 0).findViewById(R.id.tev_state2).getVisibility());
        tap(row(lives, 0).findViewById(R.id.tev_state2));
        waitFor(() -> row(lives, 0).findViewById(R.id.tev_state3).getVisibility() == View.VISIBLE);

        // Keeps the old item so the wait below can see the list replaced by a fresh load after the
        // update event, not just re-bound.
        Object booked = ((BaseQuickAdapter<?, ?>) lives.getAdapter()).getItem(0);
        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_STUDY_DATA, null));
        waitFor(() -> ((BaseQuickAdapter<?, ?>) lives.getAdapter()).getItem(0) != booked);
        settle();
        // After the reload the live is still booked, so the booked state comes from the server's
        // answer.
        assertEquals(View.VISIBLE, row(lives, 0).findViewById(R.id.tev_state3).getVisibility());
        assertEquals(View.GONE, row(lives, 0).findViewById(R.id.tev_state2).getVisibility());
    }
}
