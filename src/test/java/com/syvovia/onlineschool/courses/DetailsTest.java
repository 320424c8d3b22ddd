/*
 * Opens course pages as a logged-in user and checks them against the server's data: price, bottom
 * buttons, tab titles, the web pages and catalogues behind each tab, sign-up, free lessons and the
 * customer-service button. Live course pages come from liveCourse(), which calls the activity's
 * own starter and then opens the intent it sent. Recorded course pages are reached by tapping the
 * second row of the courses tab. tabs() reads the tab titles and url() finds what a page's web
 * view last loaded, so pages are checked without being drawn. Tests that re-create an activity
 * read its pages through shown().
 */
package com.syvovia.onlineschool.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.KeChengCDetaActivity;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.KeChengOCDetActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyPaailsActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyPayQRCeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * A course's page before it is bought: its introduction, catalogues and common problems, signing
 * up, the free lessons and customer service.
 */
public class DetailsTest extends CoursesTest {

    /** A live course's page as a row of the courses tab opens it. */
    static Activity liveCourse(String classId, int liveAndRecord) throws Exception {
        // The starter gets the application context and fixed values, with only the id and
        // liveAndRecord varying. started() then takes the intent it sent, so that open() can build
        // the activity.
        KeChengCDetaActivity.startActivity(app(), "0", classId, liveAndRecord, null, "", "", "");
        Activity page = open(started());
        // The test treats the first tab appearing as the page having loaded; settle() then lets
        // the remaining pending work finish before anything is read.
        waitFor(() -> ((TabLayout) page.findViewById(R.id.tabLayout)).getTabCount() > 0);
        settle();
        return page;
    }

    static List<String> tabs(Activity page) {
        TabLayout t = page.findViewById(R.id.tabLayout);
        List<String> l = new ArrayList<>();
        // getText() may be null, and String.valueOf turns that into "null" rather than failing.
        for (int i = 0; i < t.getTabCount(); i++) l.add(String.valueOf(t.getTabAt(i).getText()));
        return l;
    }

    /**
     * Searches the view tree depth first, in child order, and returns the URL last loaded by the
     * first WebView that has one. A WebView with no load gives null, and the search moves on to
     * the next child. The result is null when no WebView in the tree has loaded anything.
     */
    static String url(View v) {
        if (v instanceof WebView) return shadowOf((WebView) v).getLastLoadedUrl();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            String u = url(((ViewGroup) v).getChildAt(i));
            if (u != null) return u;
        }
        return null;
    }

    @Test
    public void aCourseNotBoughtShowsItsIntroductionCataloguesAndProblems() throws Exception {
        login("13800000000", "<password>");
        Activity a = liveCourse("106", 2);
        assertEquals(List.of("一级建造师经济精讲班"), texts(a.findViewById(R.id.tv_name)));
        // The currency sign, price, original price and sign-up count are separate texts inside
        // lay_price.
        assertEquals(List.of("￥", "1280", "￥1580", "67人已报名"), texts(a.findViewById(R.id.lay_price)));
        assertEquals(List.of("客服", "免费试看", "立即报名"), texts(a.findViewById(R.id.lay_bottom)));
        // A course that is not bought shows neither the download button nor the handout button.
        assertEquals(View.GONE, a.findViewById(R.id.img_download).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.img_handout).getVisibility());
        assertEquals(List.of("课程介绍", "直播目录", "录播目录", "常见问题"), tabs(a));
        assertTrue(url(page(a, 0)).endsWith("api/app_h5/findClassDescriptionH5?classParentId=106&hostName=" + server.url().substring(7, server.url().length() - 1)));
        assertTrue(texts(page(a, 1)).containsAll(List.of("建设工程经济", "开班直播")));
        assertTrue(texts(page(a, 2)).containsAll(List.of("建设工程经济", "1Z101000 工程经济")));
        // Unlike the introduction, the common-problems page is expected to end at classParentId,
        // with no hostName.
        assertTrue(url(page(a, 3)).endsWith("api/app_h5/findClassCommonProblemH5?classParentId=106"));
        tap(a.findViewById(R.id.tv_guankan));
        // The free-trial button on this live course, which has no live video, directs the user to
        // the recorded free lessons.
        assertEquals("暂无直播课视频，请选择录播课免费视频", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecreatedCoursePageKeepsItsIntroductionAndCatalogues() throws Exception {
        login("13800000000", "<password>");
        // The re-created activity is a new instance, so the wait for its tabs is repeated before
        // it is read.
        Activity a = recreate(liveCourse("106", 2));
        waitFor(() -> ((TabLayout) a.findViewById(R.id.tabLayout)).getTabCount() > 0);
        settle();
        // shown() is used instead of page() because after re-creation the pages are the fragments
        // Android restored under the pager's tags.
        assertTrue(url(shown(a, 0)).endsWith("api/app_h5/findClassDescriptionH5?classParentId=106&hostName=" + server.url().substring(7, server.url().length() - 1)));
        assertTrue(texts(shown(a, 1)).containsAll(List.of("建设工程经济", "开班直播")));
        assertTrue(texts(shown(a, 2)).containsAll(List.of("建设工程经济", "1Z101000 工程经济")));
    }

    @Test
    public void aRecordedCourseOpensOnItsScheduleAndPlaysTheFreeLesson() throws Exception {
        login("13800000000", "<password>");
        // Row 1 of the first class type is the course that opens KeChengOCDetActivity.
        tap(row(coursesTab().findViewById(R.id.recyclerView), 1));
        Activity a = open(started());
        assertTrue(a instanceof KeChengOCDetActivity);
        // This page is only read once it has exactly four tabs.
        waitFor(() -> ((TabLayout) a.findViewById(R.id.tabLayout)).getTabCount() == 4);
        settle();
        assertEquals(List.of("课程介绍", "课程表", "常见问题", "最新资讯"), tabs(a));
        // This page opens on its second tab, the schedule, rather than on the introduction.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(List.of("￥", "9.9", "￥99", "340人已报名"), texts(a.findViewById(R.id.lay_price)));
        assertTrue(texts(page(a, 1)).containsAll(List.of("体验课", "法律基础")));
        assertTrue(texts(page(a, 3)).containsAll(List.of("初级会计职称考试报名通知", "初级会计考试大纲发布")));
        tap(a.findViewById(R.id.tv_guankan));
        settle();
        // The video view's first text joins the played URL and a status line with a newline. The
        // URL is the server's own path to the file.
        assertEquals(server.url() + "files/video1.mp4\n播放中", texts(a.findViewById(R.id.video_view)).get(0));
    }

    @Test
    public void aRecreatedRecordedCourseKeepsItsScheduleAndNews() throws Exception {
        login("13800000000", "<password>");
        tap(row(coursesTab().findViewById(R.id.recyclerView), 1));
        Activity first = open(started());
        waitFor(() -> ((TabLayout) first.findViewById(R.id.tabLayout)).getTabCount() == 4);
        // The news page and then the schedule page are shown before re-creation, so both have been
        // created when the activity is re-created, and the schedule is the current page.
        shown(first, 3);
        shown(first, 1);
        Activity a = recreate(first);
        waitFor(() -> ((TabLayout) a.findViewById(R.id.tabLayout)).getTabCount() == 4);
        settle();
        assertTrue(texts(shown(a, 3)).containsAll(List.of("初级会计职称考试报名通知", "初级会计考试大纲发布")));
        assertTrue(texts(shown(a, 1)).containsAll(List.of("体验课", "法律基础")));
    }

    @Test
    public void aPaidLessonAsksToSignUpAndAFreeOnePlays() throws Exception {
        login("13900000001", "abc123");
        Activity a = liveCourse("102", 2);
        RecyclerView list = page(a, 2).findViewById(R.id.recyclerView);
        // Rows 1 and 2 are tapped first, on layout_item_1 and layout_item_2; only then are rows 3
        // and 4 tapped on layout_item_3.
        tap(row(list, 1).findViewById(R.id.layout_item_1));
        tap(row(list, 2).findViewById(R.id.layout_item_2));
        tap(row(list, 4).findViewById(R.id.layout_item_3));
        // Row 4 is a paid lesson, so tapping it only shows this toast.
        assertEquals("收费课程，请先报名", ShadowToast.getTextOfLatestToast());
        tap(row(list, 3).findViewById(R.id.layout_item_3));
        // The test waits until the status text ends in 播放中 before checking the URL.
        waitFor(() -> texts(a.findViewById(R.id.video_view)).get(0).endsWith("播放中"));
        assertEquals(server.url() + "files/video1.mp4\n播放中", texts(a.findViewById(R.id.video_view)).get(0));
        // The progress area names the playing lesson and starts at 0%.
        assertEquals(List.of("法律基础", "0%"), texts(a.findViewById(R.id.lay_jindu)));
    }

    @Test
    public void signingUpOpensTheOrderAndItsPayScreen() throws Exception {
        login("13800000000", "<password>");
        Activity a = liveCourse("104", 1);
        tap(a.findViewById(R.id.tv_baoming));
        // The order screen does not start at once after signing up, so the test waits until an
        // activity has been started.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Activity order = open(started());
        assertTrue(order instanceof MyPaailsActivity);
        assertEquals("中级会计实务全程班", text(order, R.id.tv_order_name));
        String orderNo = text(order, R.id.tv_number);
        // Here the order number is only checked to be longer than twelve characters; its exact
        // value is compared with the pay screen's extra below.
        assertTrue(orderNo.length() > 12);
        settle();
        // Choosing checkbox_wx before paying is what the test ties to payMethod "2" on the pay
        // screen's intent.
        tap(order.findViewById(R.id.checkbox_wx));
        tap(order.findViewById(R.id.tv_pay));
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent pay = started(MyPayQRCeActivity.class);
        assertEquals(orderNo, pay.getStringExtra("orderNo"));
        assertEquals("2", pay.getStringExtra("payMethod"));
    }

    @Test
    public void customerServiceWaitsForItsNumber() throws Exception {
        login("13800000000", "<password>");
        // With the server's onlineService empty, the button only shows a waiting toast.
        tap(liveCourse("106", 2).findViewById(R.id.tv_kefu));
        assertEquals("客服小姐姐正在路上，请稍等哦！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customerServiceOpensAQQChatWithTheNumber() throws Exception {
        // Giving onlineService a number before login and before the page opens is what switches
        // the button to the chat path.
        data(s -> s.replace("\"onlineService\": \"\"", "\"onlineService\": \"800012345\""));
        login("13800000000", "<password>");
        Activity a = liveCourse("106", 2);
        tap(a.findViewById(R.id.tv_kefu));
        // Without the chat app's package installed, the first tap only shows a toast asking to
        // install it.
        assertEquals("请安装QQ客户端", ShadowToast.getTextOfLatestToast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Installing a PackageInfo with that package name through Robolectric's package manager
        // makes the app count as installed for the second tap.
        shadowOf(app().getPackageManager()).installPackage(qq);
        tap(a.findViewById(R.id.tv_kefu));
        Intent chat = started();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The uin parameter is the number put into onlineService.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345&version=1", chat.getDataString());
    }
}
