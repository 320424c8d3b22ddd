/*
 * Tests offline courses built from local storage. downloaded writes the course, a chapter heading
 * and one row per video into the DAO tables, and copies a stub video to each video's file, so no
 * download runs. Each test opens the course list and taps a course to reach its catalogue, then
 * taps a video to start the player and checks the played path. A course whose files are gone drops
 * out of the list. A course the user no longer has shows a notice whose buttons open a pay screen
 * or delete the course.
 */
package com.syvovia.onlineschool.my2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean1;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;
import com.syvovia.onlineschool.jwactivity.MyApplication;
import com.syvovia.onlineschool.jwactivity.my.activity.MyOfxurseActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyPaailsActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyVideoActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.OfflineCourseCatalogActivity;
import com.syvovia.onlineschool.jwmodel.my.OfflineCourseBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Offline courses: the downloaded courses, their catalogue played from the stored files, and a
 * course the user no longer has.
 */
public class OfflineCoursesTest extends SchoolTest {
    /**
     * Every stored row uses this number as its owner, and the tests log in with it so the list
     * finds those rows.
     */
    static final String MOBILE = "13800000000";

    /** What a finished download leaves: the course, its chapter heading, the videos' rows and files. */
    static void downloaded(String classId, String name, int type, String... videos) throws Exception {
        // Type 1 is stored under catalog "1" and any other type under "2". The heading and every
        // video row share this value, which links them.
        String catalog = type == 1 ? "1" : "2";
        MyApplication.getDaoSession().getOfflineCourseBeanDao().insert(new OfflineCourseBean("", MOBILE, classId, "", "", null, name, type, 0));
        MyApplication.getDaoSession().getCatalogListBean1Dao().insert(new CatalogListBean1(MOBILE, classId, name, catalog, "111", "初级会计实务", ""));
        for (String v : videos) {
            MyApplication.getDaoSession().getCatalogListBean2Dao().insert(new CatalogListBean2(MOBILE, classId, catalog, "111", "1111", "第一章 会计概述", "3001",
                    "第一节 会计概念与职能", v, 0, 1, null, "600", "0", "视频" + v, "10485760", "0", "2", 0, "100"));
            // Files.copy without REPLACE_EXISTING throws if the target already exists, so each
            // video id may appear only once per test.
            Files.copy(new File("stubs/server/files/video1.mp4").toPath(), video(v).toPath());
        }
    }

    static RecyclerView videos(Activity catalogue) throws Exception {
        // The catalogue holds its list in its first fragment. That page has either a recyclerView
        // or a my_recyclerView, so the id present on the page is used.
        View page = ((FragmentActivity) catalogue).getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = page.findViewById(page.findViewById(R.id.recyclerView) != null ? R.id.recyclerView : R.id.my_recyclerView);
        // Waits for more than one item so that rows beyond the first can be found.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        return list;
    }

    static Activity tapCourse(Activity courses, int i) throws Exception {
        tap(row((RecyclerView) courses.findViewById(R.id.my_recyclerView), i));
        // settle lets the tap's follow-up work finish before the caller looks for the next screen
        // or dialog.
        settle();
        return courses;
    }

    @Test
    public void aDownloadedCoursePlaysItsStoredFileAndResumesWhereLeft() throws Exception {
        login(MOBILE, "<password>");
        downloaded("101", "初级会计实务精讲班", 0, "501", "502");
        Activity courses = fromMyTab(R.id.tev_offlinecourse);
        assertTrue(courses instanceof MyOfxurseActivity);
        View course = row((RecyclerView) courses.findViewById(R.id.my_recyclerView), 0);
        assertEquals("初级会计实务精讲班", text(course, R.id.tev_livename));
        // The course's two video rows give a count of two files.
        assertEquals("共2个文件", text(course, R.id.file_num));
        tapCourse(courses, 0);
        Activity catalogue = next();
        assertTrue(catalogue instanceof OfflineCourseCatalogActivity);
        assertEquals("初级会计实务精讲班", text(catalogue, R.id.tv_titles));
        // The tap target is the row's layout_item_4 child, not the row itself.
        tap(row(videos(catalogue), "视频502").findViewById(R.id.layout_item_4));
        Activity player = next();
        assertTrue(player instanceof MyVideoActivity);
        ViewGroup video = player.findViewById(R.id.video_view);
        // The player shows its source as text, and that text must contain the stored file's path.
        assertTrue(((TextView) video.getChildAt(0)).getText().toString().contains(video("502").getPath()));
        // 75 seconds of main-looper time pass while playing, so the saved position is 75 s, shown
        // later as 1 min 15 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(75));
        tap(player.findViewById(R.id.img_back));
        assertTrue(player.isFinishing());
        // Leaving the player starts a fresh catalogue, whose row shows the position reached.
        Activity again = next();
        assertEquals("已学到：1分15秒", text(row(videos(again), "视频502"), R.id.tv_videosize));
    }

    @Test
    public void aLiveCoursePlaysItsStoredReplayFromTheLiveCatalogue() throws Exception {
        login(MOBILE, "<password>");
        // Type 1 stores the course under catalog "1", and the catalogue reached plays the stored
        // replay.
        downloaded("102", "初级会计直播特训班", 1, "509");
        tapCourse(fromMyTab(R.id.tev_offlinecourse), 0);
        Activity catalogue = next();
        tap(row(videos(catalogue), "视频509").findViewById(R.id.layout_item_4));
        Activity player = next();
        assertTrue(player instanceof MyVideoActivity);
        assertTrue(((TextView) ((ViewGroup) player.findViewById(R.id.video_view)).getChildAt(0)).getText().toString().contains(video("509").getPath()));
    }

    @Test
    public void aRecreatedCataloguePlaysItsStoredFile() throws Exception {
        login(MOBILE, "<password>");
        downloaded("101", "初级会计实务精讲班", 0, "501", "502");
        tapCourse(fromMyTab(R.id.tev_offlinecourse), 0);
        // started() gives the intent that the course tap used. Rebuilding from it and recreating
        // checks that the restored catalogue still finds the stored file.
        Activity catalogue = Robolectric.buildActivity(OfflineCourseCatalogActivity.class, started()).setup().recreate().visible().get();
        tap(row(videos(catalogue), "视频502").findViewById(R.id.layout_item_4));
        assertTrue(((TextView) ((ViewGroup) next().findViewById(R.id.video_view)).getChildAt(0)).getText().toString().contains(video("502").getPath()));
    }

    @Test
    public void aCourseWhoseFilesAreGoneLeavesTheList() throws Exception {
        login(MOBILE, "<password>");
        downloaded("101", "初级会计实务精讲班", 0, "501");
        // Deleting the only video file leaves a stored course with no files.
        assertTrue(video("501").delete());
        Activity courses = fromMyTab(R.id.tev_offlinecourse);
        // Such a course is dropped from the list, and the empty placeholder shows.
        assertEquals(0, ((RecyclerView) courses.findViewById(R.id.my_recyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, courses.findViewById(R.id.lay_noorder).getVisibility());
    }

    /** The offline courses after a tap on a course that the user no longer has: its notice shows. */
    private Activity expired() throws Exception {
        login(MOBILE, "<password>");
        // With class 105 the tap shows the no-longer-yours notice instead of opening the
        // catalogue.
        downloaded("105", "中级财务管理精讲班", 0, "501");
        Activity courses = tapCourse(fromMyTab(R.id.tev_offlinecourse), 0);
        assertEquals("您的课程已过期或退课请重新开课", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tev_text1));
        return courses;
    }

    @Test
    public void anExpiredCourseShowsTheNoticeAndOpensAnOrder() throws Exception {
        expired();
        // tev_but2 opens a pay screen for that order, showing its number with the bottom bar
        // visible and the cancel entry hidden.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tev_but2));
        settle();
        Activity pay = next();
        assertTrue(pay instanceof MyPaailsActivity);
        assertEquals("202401010001", text(pay, R.id.tv_number));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.lay_bottom1).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.tv_cancellationorder).getVisibility());
    }

    @Test
    public void deletingAnExpiredCourseRemovesItsFiles() throws Exception {
        Activity courses = expired();
        // tev_but1 deletes the course, removing its video file and emptying the list.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tev_but1));
        assertFalse(video("501").exists());
        assertEquals(0, ((RecyclerView) courses.findViewById(R.id.my_recyclerView)).getAdapter().getItemCount());
    }
}
