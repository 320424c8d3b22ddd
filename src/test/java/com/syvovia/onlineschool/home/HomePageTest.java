/*
 * Checks the home tab against the stub server's data: which lives, teachers and courses show,
 * where banners and course rows lead, and the pop-up when a live is under way. Each test starts
 * from home(), which waits until the three lists hold rows; data() edits the server's JSON before
 * login, so one test can flip a live to started and drop the coupons on offer.
 */
package com.syvovia.onlineschool.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.JWLiveXActivity;
import com.syvovia.onlineschool.jwactivity.login.jwHWbActivity;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.KeChengCDetaActivity;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.KeChengOCDetActivity;
import com.syvovia.onlineschool.jwactivity.main.activity.MainLeLstActivity;
import com.syvovia.onlineschool.jwactivity.main.activity.MainLivilsHActivity;
import com.syvovia.onlineschool.jwactivity.main.activity.MainMCseDilsActivity1;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The home page: the server's banners, lives, teachers of the chosen subject and recommended
 * courses, and the pages they open.
 */
public class HomePageTest extends HomeTest {

    @Test
    public void showsTheServersContentForTheSubject() throws Exception {
        Activity main = home("13800000000", "<password>");
        // started() gives null when no screen was launched, so no pop-up opened on its own.
        assertNull(started()); // data.json's pop-up is off
        List<String> shown = texts(main.findViewById(R.id.home_viewpager));
        assertTrue(shown.containsAll(List.of("初级会计实务直播·第一讲", "直播中", "立即观看", "王老师", "初级会计实务主讲，授课十年", "赵老师",
                "初级会计实务精讲班", "初级会计直播特训班", "中级财务管理精讲班")));
        // The teacher of another subject is left out of this subject's list.
        assertFalse(shown.contains("刘老师"));
        waitFor(() -> main.findViewById(R.id.img_coupon).getVisibility() == View.VISIBLE);
    }

    @Test
    public void bannersOpenTheirPagesByLinkType() throws Exception {
        Activity main = home("13800000000", "<password>");
        // The banner view wraps its pager as its first child; the pages are added only once the
        // banners come back.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.welfare_view)).getChildAt(0);
        waitFor(() -> pager.getChildCount() > 0);
        Set<String> opened = new TreeSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            tap(pager.getChildAt(i).findViewById(R.id.welfare_image));
            Intent next = started();
            // Only banners that start a screen are recorded, by their URL with the server's base
            // removed, e.g. api/app_h5/findBannerH5?bannerId=1; the TreeSet makes the result
            // independent of tap order.
            if (next != null) opened.add(((jwHWbActivity.WebBean) next.getSerializableExtra("bean")).url.replace(server.url(), ""));
        }
        // banner 3 links nowhere
        assertEquals(Set.of("api/app_h5/findBannerH5?bannerId=1", "api/app_h5/findBannerH5?bannerId=2"), opened);
    }

    @Test
    public void aCourseOpensItsDetailsOrTheBoughtCourse() throws Exception {
        Activity main = home("13800000000", "<password>");
        tapRow(main, "初级会计实务精讲班");
        // The bought course opens its own page; the other courses open the detail screen of their
        // kind.
        assertTrue(next() instanceof MainMCseDilsActivity1);
        tapRow(main, "中级财务管理精讲班");
        started(KeChengOCDetActivity.class);
        tapRow(main, "初级会计直播特训班");
        started(KeChengCDetaActivity.class);
        tapRow(main, "初级会计实务直播·第一讲");
        // The live row passes its id as officeLiveId.
        assertEquals("801", started(MainLivilsHActivity.class).getStringExtra("officeLiveId"));
        // Each tap started one screen, and nothing is left queued.
        assertNull(started());
    }

    @Test
    public void aLiveUnderWayPopsUpAndLeadsToTheLives() throws Exception {
        // State 1 makes the live under way, and an empty officeCoupons hides the coupon entry.
        data(s -> s.replace("\"state\": 0", "\"state\": 1").replaceAll("\"officeCoupons\": \\[[^\\]]*\\]", "\"officeCoupons\": []"));
        Activity main = home("13800000000", "<password>");
        // The pop-up starts after the lists load, so the test waits for it to be queued.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(View.GONE, main.findViewById(R.id.img_coupon).getVisibility()); // no coupons on offer
        Activity pop = next();
        assertTrue(pop instanceof JWLiveXActivity);
        tap(pop.findViewById(R.id.tev_tostudy));
        // Its button closes the pop-up and opens the lives list.
        assertTrue(pop.isFinishing());
        started(MainLeLstActivity.class);
    }
}
