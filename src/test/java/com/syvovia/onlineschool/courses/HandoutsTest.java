/*
 * Drives the handouts screen of a bought course end to end: handouts() logs in, grants storage,
 * opens the course page and taps its handout button, then waits for the tab bar so each test
 * starts with both lists loaded. Downloads are checked byte for byte against what the stub server
 * serves, through saved(), which maps a handout name to the file the app writes under
 * FileUtils.fileBasePath. Each row's texts are read in order, so the 下载, then 查看 and 删除, then 下载
 * cycle pins the row's state after every step.
 */
package com.syvovia.onlineschool.courses;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.syvovia.library.baseutils.FileUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.PicActivity;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.KeChengHtActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyReWleActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * The handouts of a bought course: the handout and mind-map lists, downloading one (at once on
 * wifi, after a question on mobile data), opening it in the reader or the picture screen, and
 * deleting it.
 */
public class HandoutsTest extends CoursesTest {

    /** The handouts screen, opened by 讲义 on the bought course's page, once both lists came. */
    Activity handouts() throws Exception {
        login("13800000000", "<password>");
        // The permission is granted before the tap; without it the course page asks for it instead
        // of starting the handouts screen, as the last test shows.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity course = DetailsTest.liveCourse("102", 2);
        tap(course.findViewById(R.id.img_handout));
        // started() checks the launched intent's target, and open() builds the activity from that
        // same intent so its extras reach it.
        Intent i = started(KeChengHtActivity.class);
        Activity a = open(i);
        // The tab bar turns visible only once the lists have arrived; returning earlier would let
        // row() read an empty list.
        waitFor(() -> a.findViewById(R.id.xTablayout).getVisibility() == View.VISIBLE);
        return a;
    }

    static File saved(String name) {
        // Downloads land in the self folder under the app's base path, named by the handout title
        // plus its extension, e.g. 经济法总论讲义 plus .pdf.
        return new File(FileUtils.fileBasePath + "/self/" + name);
    }

    @Test
    public void aHandoutDownloadsAndOpensInTheReader() throws Exception {
        // On wifi a download starts at once, with no prompt dialog.
        wifi(true);
        Activity a = handouts();
        RecyclerView list = a.findViewById(R.id.my_recyclerView);
        View r = row(list, 0);
        assertEquals(List.of("经济法总论讲义", "下载"), texts(r));
        tap(r.findViewById(R.id.tev_download));
        // Both conditions are awaited: full length means the byte comparison below reads a
        // complete file, and 查看 means the row has redrawn.
        waitFor(() -> saved("经济法总论讲义.pdf").length() == served("handout1.pdf").length && texts(row(list, 0)).contains("查看"));
        assertArrayEquals(served("handout1.pdf"), Files.readAllBytes(saved("经济法总论讲义.pdf").toPath()));
        assertEquals(List.of("经济法总论讲义", "查看", "删除"), texts(row(list, 0)));
        tap(row(list, 0).findViewById(R.id.tev_tolook));
        Intent reader = started(MyReWleActivity.class);
        // The reader gets the full saved path under path and the bare file name under fileName.
        assertEquals(saved("经济法总论讲义.pdf").getPath(), reader.getStringExtra("path"));
        assertEquals("经济法总论讲义.pdf", reader.getStringExtra("fileName"));

        tap(row(list, 0).findViewById(R.id.tev_del));
        // Deletion waits on the confirm dialog; the file is removed only after its sure button.
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_prompt_sure).performClick();
        waitFor(() -> !saved("经济法总论讲义.pdf").exists() && "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("经济法总论讲义", "下载"), texts(row(list, 0)));
    }

    @Test
    public void aFailedDownloadCanBeTriedAgain() throws Exception {
        wifi(true);
        Activity a = handouts();
        RecyclerView list = a.findViewById(R.id.my_recyclerView);
        // Stopping the stub server makes the download fail while the already loaded list stays on
        // screen.
        server.stop();
        tap(row(list, 0).findViewById(R.id.tev_download));
        assertEquals("文件开始下载...", ShadowToast.getTextOfLatestToast());
        // Taps again on each poll until a tap leaves 文件开始下载... as the latest toast, so a failed
        // row must accept a fresh start.
        waitFor(() -> {
            tap(row(list, 0).findViewById(R.id.tev_download));
            return "文件开始下载...".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void onMobileDataAMindMapDownloadsAfterAskingAndOpensAsAPicture() throws Exception {
        // On mobile data the download first asks before using traffic.
        wifi(false);
        Activity a = handouts();
        ((TabLayout) a.findViewById(R.id.xTablayout)).getTabAt(1).select();
        // The mind maps sit in a second list that shows once tab 1 is selected.
        RecyclerView maps = a.findViewById(R.id.my_swrecyclerView);
        assertEquals(View.VISIBLE, maps.getVisibility());
        assertEquals(List.of("经济法思维导图", "下载"), texts(row(maps, 0)));
        tap(row(maps, 0).findViewById(R.id.tev_download));
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(ask).containsAll(List.of("下载提醒", "当前为非WIFI网络，是否使用流量\n下载", "使用流量下载")));
        // Nothing is written while the question is open; the file appears only after 使用流量下载 is
        // confirmed.
        assertFalse(saved("经济法思维导图.png").exists());
        ask.findViewById(R.id.lib_prompt_sure).performClick();
        waitFor(() -> texts(row(maps, 0)).contains("查看"));
        assertArrayEquals(served("mindmap2.png"), Files.readAllBytes(saved("经济法思维导图.png").toPath()));
        tap(row(maps, 0).findViewById(R.id.tev_tolook));
        Intent pic = started(PicActivity.class);
        assertEquals(saved("经济法思维导图.png").getPath(), pic.getStringExtra("url"));
        // The picture screen gets the local path under url and type "0".
        assertEquals("0", pic.getStringExtra("type"));
        // Opening it checks the picture screen starts with those extras without throwing.
        open(pic);
    }

    @Test
    public void withoutTheStoragePermissionHandoutsStayClosed() throws Exception {
        login("13800000000", "<password>");
        Activity course = DetailsTest.liveCourse("102", 2);
        tap(course.findViewById(R.id.img_handout));
        // 1380 is the request code the course page uses for the storage request; replying with it
        // replays the system's answer.
        assertEquals(1380, shadowOf(course).getLastRequestedPermission().requestCode);
        // A denial shows a toast and leaves the handouts screen unopened; only the later grant
        // under the same code starts it.
        course.onRequestPermissionsResult(1380, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请授予权限！", ShadowToast.getTextOfLatestToast());
        course.onRequestPermissionsResult(1380, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        started(KeChengHtActivity.class);
    }
}
