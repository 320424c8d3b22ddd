/*
 * Runs the lesson download flow for one account against the server and checks the results in
 * greenDAO rows, files on storage and the downloading list. Each test starts in phone(), which
 * sets Wi-Fi, the storage permission and 50000 free blocks before logging in. It then reaches
 * course 102's download directory through directory() and chooses the chapter's two lessons, 505
 * and 506, with downloadBoth() or startBoth(). stored() and state() read the account's greenDAO
 * row for a lesson, and waitFor() on those states follows the downloads. Checks that need a lesson
 * still under way run while server.downloads is held, and the waits for finished lessons come
 * after that block.
 */
package com.syvovia.onlineschool.courses;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.jwactivity.MyApplication;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.DowfhvctoryActivity;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.DownLoadingActivity;
import com.syvovia.onlineschool.jwactivity.main.activity.MainMCseDilsActivity1;
import com.syvovia.onlineschool.jwdownload.limit.DownloadLimitManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Downloading a bought course's lessons: choosing them in the download directory, the downloading
 * list with pause and resume, deleting, the rows kept in greenDAO, and one course at a time.
 */
public class DownloadsTest extends CoursesTest {
    /**
     * This is the account that phone() logs in with; stored() filters rows by it, so another
     * account's rows never match.
     */
    static final String MOBILE = "13800000000";

    @Before
    public void phone() throws Exception {
        // Wi-Fi, the permission and the free space are set before login, so they are in place from
        // the first screen on.
        wifi(true);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        space(50000);
        login(MOBILE, "<password>");
    }

    /** Free space in 4 KB blocks. */
    static void space(int blocks) {
        // Registers 100000 total blocks, with the given count both free and available, for the
        // external storage directory. At 4096 bytes a block, 50000 blocks are 204800000 bytes,
        // shown as 195.31MB. 5000 blocks are about 19.53MB, which is less than the chapter's
        // 11.70MB plus 16.70MB.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, blocks, blocks);
    }

    /** The download directory that 下载 on the course's page opens, on its recorded tab with the chapter open. */
    static Activity directory() throws Exception {
        Activity course = DetailsTest.liveCourse("102", 2);
        // The test waits for course 102's download button to become visible rather than tapping it
        // at once.
        waitFor(() -> course.findViewById(R.id.img_download).getVisibility() == View.VISIBLE);
        tap(course.findViewById(R.id.img_download));
        Activity dir = open(started());
        assertTrue(dir instanceof DowfhvctoryActivity);
        ((TabLayout) dir.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 is the recorded lessons; their rows are only read after two of them have come.
        RecyclerView list = dir.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Tapping row 1's layout_item_1 and then row 2's lay_zhan opens the chapter and lists its
        // two lessons under it.
        tap(row(list, 1).findViewById(R.id.layout_item_1));
        tap(row(list, 2).findViewById(R.id.lay_zhan));
        row(list, 0);
        return dir;
    }

    /** Chooses the chapter's two lessons and taps 下载. */
    static void downloadBoth(Activity dir) {
        // lay_select on the chapter row chooses both of its lessons at once, so the count reads 2.
        tap(row(dir.findViewById(R.id.recyclerView), 2).findViewById(R.id.lay_select));
        assertEquals("下载（2)", text(dir, R.id.tv_downnum));
        // The same tv_downnum view that shows the count also starts the download.
        tap(dir.findViewById(R.id.tv_downnum));
    }

    /** The downloading list that 下载 of both lessons opens, once the first lesson is under way. */
    static Activity startBoth(Activity dir) throws Exception {
        downloadBoth(dir);
        Activity a = open(started());
        // getDownloadUrl("505") turning true marks the first lesson as under way, so callers read
        // the list while it is still running.
        waitFor(() -> DownloadLimitManager.getInstance().getDownloadUrl("505"));
        return a;
    }

    static CatalogListBean2 stored(String video) {
        // greenDAO's unique() returns null when the account has no row for the video, and state()
        // would then throw. It also throws if the account has two rows for the same video.
        return MyApplication.getDaoSession().getCatalogListBean2Dao().queryBuilder()
                .where(CatalogListBean2Dao.Properties.Accounts.eq(MOBILE), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(video)).unique();
    }

    static String state(String video) {
        return stored(video).getDownState();
    }

    /** The downloading list's course opened on its recorded lessons (录播). */
    static void recorded(Activity downloading) {
        // tev_tab2 on the first course row switches that row to its recorded lessons, which
        // lesson() then reads.
        row(downloading.findViewById(R.id.my_recyclerView), 0).findViewById(R.id.tev_tab2).performClick();
    }

    /** The downloading list's row of the video. */
    static View lesson(Activity downloading, String name) {
        // Looks a row up by its displayed name inside the first course row's own list; tests
        // expect null when no lesson has that name.
        return row((RecyclerView) row(downloading.findViewById(R.id.my_recyclerView), 0).findViewById(R.id.recyclerView), name);
    }

    static int icon(View lesson) {
        // Icons are compared by the drawable resource that the fanhui_2 background was created
        // from, read through Robolectric's shadow.
        return shadowOf(lesson.findViewById(R.id.fanhui_2).getBackground()).getCreatedFromResId();
    }

    @Test
    public void chosenLessonsDownloadAndStayDownloaded() throws Exception {
        Activity dir = directory();
        // Texts 3 to 6 of the open chapter are the two lessons' names and sizes.
        assertEquals(List.of("法律基础", "11.70MB", "劳动合同法", "16.70MB"), texts(dir.findViewById(R.id.recyclerView)).subList(3, 7));
        // Nothing is used yet, and 50000 free blocks of 4 KB show as 195.31MB.
        assertEquals("已使用0B/可使用空间195.31MB", text(dir, R.id.tv_filesize));
        downloadBoth(dir);
        // Starting the download closes the directory and starts DownLoadingActivity, which the
        // test then opens from the intent.
        assertTrue(dir.isFinishing());
        Intent i = started(DownLoadingActivity.class);
        Activity downloading = open(i);
        // Both lessons must reach state "2" before their files are compared byte for byte with the
        // files the server serves.
        waitFor(() -> "2".equals(state("505")) && "2".equals(state("506")));
        assertArrayEquals(served("video1.mp4"), Files.readAllBytes(video("505").toPath()));
        assertArrayEquals(served("video2.mp4"), Files.readAllBytes(video("506").toPath()));
        // lay_noorder becomes visible once the downloading list has nothing left.
        waitFor(() -> downloading.findViewById(R.id.lay_noorder).getVisibility() == View.VISIBLE);
        // The finished course is kept as an offline course row under its class name.
        assertEquals("初级会计直播特训班", MyApplication.getDaoSession().getOfflineCourseBeanDao().loadAll().get(0).getClassName());
        // The finished list is destroyed before the directory opens again, as Android would do
        // after leaving it.
        destroy(downloading);

        RecyclerView again = directory().findViewById(R.id.recyclerView);
        int grey = app().getColor(R.color.color_cccccc);
        // In the reopened directory, both downloaded lessons are greyed with color_cccccc.
        assertEquals(grey, ((android.widget.TextView) row(again, 3).findViewById(R.id.tv_name_4)).getCurrentTextColor());
        assertEquals(grey, ((android.widget.TextView) row(again, 4).findViewById(R.id.tv_name_4)).getCurrentTextColor());
        tap(row(again, 3).findViewById(R.id.layout_item_4));
        // Tapping a downloaded lesson chooses nothing, so the button shows no count.
        assertEquals("下载", text(again.getRootView(), R.id.tv_downnum));
    }

    @Test
    public void aRecreatedDirectoryStillListsAndChoosesItsLessons() throws Exception {
        // The re-created directory is a new instance, so the chapter is opened and chosen again on
        // it.
        Activity dir = recreate(directory());
        RecyclerView list = list(dir, R.id.recyclerView);
        tap(row(list, 1).findViewById(R.id.layout_item_1));
        tap(row(list, 2).findViewById(R.id.lay_select));
        assertEquals("下载（2)", text(dir, R.id.tv_downnum));
    }

    @Test
    public void allLessonsAreChosenThoughAnotherAccountKeptThemToo() throws Exception {
        // A row for lesson 505 of course 102 under another account, inserted before the directory
        // opens, must not count as this account's lesson.
        CatalogListBean2 other = new CatalogListBean2();
        other.setAccounts("13900000001");
        other.setClassId("102");
        other.setCatalogType("2");
        other.setDictVideoInfoId("505");
        other.setDownState("1");
        MyApplication.getDaoSession().getCatalogListBean2Dao().insert(other);
        Activity dir = directory();
        tap(dir.findViewById(R.id.tv_select));
        assertEquals("取消全选", text(dir, R.id.tv_select));
        // Select all still takes both lessons despite that row, and the button switches to 取消全选.
        assertEquals("下载（2)", text(dir, R.id.tv_downnum));
    }

    @Test
    public void aPhoneWritingDecimalCommasStillDownloads() throws Exception {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // sizes are written "11,70MB"
        // Both lessons must still reach state "2" while the German locale is the default.
        try {
            downloadBoth(directory());
            started(DownLoadingActivity.class);
            waitFor(() -> "2".equals(state("505")) && "2".equals(state("506")));
        } finally {
            // The default locale is restored in finally, so that a failing wait does not leave it
            // set for later tests.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aDownloadPausesAndResumesFromTheListKeptForLater() throws Exception {
        Activity dir = directory();
        Activity downloading;
        // The test relies on lesson 505 still being under way while it holds server.downloads.
        // Every check of the running state sits inside this block.
        synchronized (server.downloads) {
            downloading = startBoth(dir);
            recorded(downloading);
            waitFor(() -> "全部暂停".equals(text(downloading, R.id.tv_stoptext)));
            // With 505 running, its state is "3" and its icon is xzz, while 506 shows dd.
            assertEquals("3", state("505"));
            assertEquals(R.drawable.xzz, icon(lesson(downloading, "法律基础")));
            assertEquals(R.drawable.dd, icon(lesson(downloading, "劳动合同法")));

            // Tapping lay_zhan pauses 505. The test waits for its transfer to stop and its icon to
            // become zt, then expects state "4" and no bytes in the file, since File.length() is 0
            // for an empty or missing file.
            tap(lesson(downloading, "法律基础").findViewById(R.id.lay_zhan));
            waitFor(() -> !DownloadLimitManager.getInstance().getDownloadUrl("505") && icon(lesson(downloading, "法律基础")) == R.drawable.zt);
            assertEquals("4", state("505"));
            assertFalse(video("505").length() > 0);
        }
        // Once the lock is released, 506 goes on and finishes while 505 stays paused.
        waitFor(() -> "2".equals(state("506")));
        destroy(downloading);

        Activity again = directory();
        // The reopened directory counts one lesson left to download, the paused one.
        assertEquals("1", text(again, R.id.tev_downnum));
        tap(again.findViewById(R.id.fra_down));
        Activity list = open(started());
        recorded(list);
        assertEquals(R.drawable.zt, icon(lesson(list, "法律基础")));
        // The finished lesson has no row in the downloading list.
        assertNull(lesson(list, "劳动合同法"));
        // Tapping the paused lesson resumes it: its state is "3" right after the tap, and it then
        // finishes with the whole file.
        tap(lesson(list, "法律基础").findViewById(R.id.lay_zhan));
        assertEquals("3", state("505"));
        waitFor(() -> "2".equals(state("505")));
        assertArrayEquals(served("video1.mp4"), Files.readAllBytes(video("505").toPath()));
        waitFor(() -> list.findViewById(R.id.lay_noorder).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aResumedLessonIsWholeWhenTheServerSendsItAll() throws Exception {
        Activity dir = directory();
        Activity downloading;
        synchronized (server.downloads) {
            downloading = startBoth(dir);
            recorded(downloading);
            waitFor(() -> "全部暂停".equals(text(downloading, R.id.tv_stoptext)));
            tap(lesson(downloading, "法律基础").findViewById(R.id.lay_zhan));
            waitFor(() -> !DownloadLimitManager.getInstance().getDownloadUrl("505"));
            // The first ten bytes of the video are written so that a partial file is in place when
            // the lesson resumes.
            Files.write(video("505").toPath(), Arrays.copyOf(served("video1.mp4"), 10)); // paused half way
        }
        waitFor(() -> "2".equals(state("506")));
        tap(lesson(downloading, "法律基础").findViewById(R.id.lay_zhan));
        waitFor(() -> "2".equals(state("505")));
        // The file is expected to equal the served one exactly, not the ten bytes followed by the
        // whole body.
        assertArrayEquals(served("video1.mp4"), Files.readAllBytes(video("505").toPath()));
    }

    @Test
    public void theClosedDownloadingListStopsListening() throws Exception {
        synchronized (server.downloads) {
            Activity downloading = startBoth(directory());
            recorded(downloading);
            // The list is destroyed while 505 is still under way.
            destroy(downloading);
        }
        // Once the list is destroyed, no receiver registered for the com.scott.sayhi action may
        // remain.
        assertTrue(shadowOf(app()).getRegisteredReceivers().stream().noneMatch(w -> w.intentFilter.hasAction("com.scott.sayhi")));
    }

    @Test
    public void pausedLessonsAreDeleted() throws Exception {
        Activity dir = directory();
        Activity downloading;
        synchronized (server.downloads) {
            downloading = startBoth(dir);
            // Entering edit mode pauses both lessons, so both states are "4" before anything is
            // chosen.
            tap(downloading.findViewById(R.id.tev_edit));
            assertEquals(List.of("4", "4"), List.of(state("505"), state("506")));
            assertEquals(View.VISIBLE, downloading.findViewById(R.id.lay_bottombut).getVisibility());
            tap(downloading.findViewById(R.id.tv_select));
            // The test waits for the delete button's count to read 2 before deleting.
            waitFor(() -> "删除(2)".equals(text(downloading, R.id.tv_delect)));
            tap(downloading.findViewById(R.id.tv_delect));
            // Deleting asks for confirmation in a dialog, and clicking its lib_prompt_sure is what
            // deletes; both rows then go back to state "1".
            ShadowDialog.getLatestDialog().findViewById(R.id.lib_prompt_sure).performClick();
            assertEquals(List.of("1", "1"), List.of(state("505"), state("506")));
        }
        waitFor(() -> !DownloadLimitManager.getInstance().getDownloadUrl("505"));
        // After 505's transfer ends, no file is left for 506.
        assertFalse(video("506").exists());
    }

    @Test
    public void anotherCourseWaitsWhileOneHasDownloadsLeft() throws Exception {
        Activity dir = directory();
        synchronized (server.downloads) {
            // Edit mode pauses both lessons of course 102, so they stay unfinished.
            tap(startBoth(dir).findViewById(R.id.tev_edit));
        }
        waitFor(() -> !DownloadLimitManager.getInstance().getDownloadUrl("505"));
        settle();
        assertEquals(List.of("4", "4"), List.of(state("505"), state("506")));
        // Course 101 is opened through MainMCseDilsActivity1's own starter; its recorded list has
        // three rows before the chapter opens.
        MainMCseDilsActivity1.startActivity(app(), "101", null, "", "", "");
        Activity course = open(started());
        waitFor(() -> course.findViewById(R.id.img_download).getVisibility() == View.VISIBLE);
        tap(course.findViewById(R.id.img_download));
        Activity other = open(started());
        RecyclerView list = other.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        tap(row(list, 1).findViewById(R.id.layout_item_1));
        tap(row(list, 2).findViewById(R.id.lay_select));
        tap(other.findViewById(R.id.tv_downnum));
        // Choosing lessons of another course while course 102 still has lessons left is refused
        // with this toast. Lesson 501 stays at "1" and the directory stays open.
        assertEquals("有其他课程的视频正在下载，下载完成后再下载本课程视频", ShadowToast.getTextOfLatestToast());
        assertEquals("1", state("501"));
        assertFalse(other.isFinishing());
    }

    @Test
    public void withoutRoomOrWifiTheDownloadWaits() throws Exception {
        Activity dir = directory();
        // 5000 blocks are about 19.53MB, less than the two lessons' 28.40MB, so the download stops
        // at a dialog, the directory stays open and 505 stays at "1".
        space(5000);
        downloadBoth(dir);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).size() > 0);
        assertFalse(dir.isFinishing());
        assertEquals("1", state("505"));

        space(50000);
        // With room again but on mobile data, the same button asks whether to use mobile data and
        // changes nothing until the user confirms.
        wifi(false);
        tap(dir.findViewById(R.id.tv_downnum));
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(ask).contains("当前为非WiFi网络，是否使用流量下载"));
        assertEquals("1", state("505"));
        ask.findViewById(R.id.lib_prompt_sure).performClick();
        // Confirming moves 506 to "5" at once, and both lessons then finish.
        assertEquals("5", state("506"));
        waitFor(() -> "2".equals(state("505")) && "2".equals(state("506")));
    }
}
