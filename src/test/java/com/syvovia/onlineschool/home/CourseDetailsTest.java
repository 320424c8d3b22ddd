/*
 * Uses the bought course page from course() to check two of its three tabs: page 0 is the
 * schedule, whose lesson rows switch both the player's video and the shown lesson name, and page 2
 * holds notes, saved from the text box and deleted through a confirm dialog. The player's state is
 * read from the texts the video view renders, the first of which starts with the stream URL.
 */
package com.syvovia.onlineschool.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.main.activity.MainMCseDilsActivity1;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * A bought course's details: its schedule plays the chosen video, and notes are saved and deleted.
 */
public class CourseDetailsTest extends HomeTest {

    /**
     * The current lesson's name, as the page's title view shows it.
     */
    private static String name(MainMCseDilsActivity1 course) {
        return text(course, R.id.tv_name);
    }

    @Test
    public void theScheduleShowsAndPlaysTheChosenVideo() throws Exception {
        MainMCseDilsActivity1 course = course();
        assertEquals("初级会计实务精讲班", text(course, R.id.tv_coursename));
        assertTrue(texts(page(course, 0)).containsAll(List.of("初级会计实务", "第一章 会计概述", "第一节 会计概念与职能", "会计的概念与目标", "已学完", "50%")));
        assertEquals("会计的概念与目标", name(course));
        // The player's first text begins with the URL of the video it plays.
        assertTrue(texts(course.findViewById(R.id.video_view)).get(0).startsWith(server.url() + "files/video1.mp4"));
        // find() returns the text view; climbing to its layout_item_3 ancestor reaches the row
        // that handles the click.
        View video = find(page(course, 0), "会计职能与方法");
        while (video.getId() != R.id.layout_item_3) video = (View) video.getParent();
        tap(video);
        waitFor(() -> "会计职能与方法".equals(name(course)));
        waitFor(() -> texts(course.findViewById(R.id.video_view)).get(0).startsWith(server.url() + "files/video2.mp4"));
    }

    @Test
    public void aNoteIsSavedAndDeleted() throws Exception {
        MainMCseDilsActivity1 course = course();
        View notes = page(course, 2);
        RecyclerView list = notes.findViewById(R.id.my_recyclerView);
        waitFor(() -> find(list, "会计的基本职能：核算与监督。") != null);
        tap(notes.findViewById(R.id.tev_save));
        // An empty box is refused with a toast before any request is made.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) notes.findViewById(R.id.edt_note)).setText("借方记增加");
        tap(notes.findViewById(R.id.tev_save));
        waitFor(() -> find(list, "借方记增加") != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // After saving, the box is cleared for the next note.
        assertEquals("", text(notes, R.id.edt_note));
        tap(row(list, "会计的基本职能：核算与监督。").findViewById(R.id.tev_del));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "确定要删除该笔记吗？"));
        tap(dialog.findViewById(R.id.lib_prompt_sure));
        waitFor(() -> find(list, "会计的基本职能：核算与监督。") == null);
        // Deleting one note leaves the other in the list.
        assertNotNull(find(list, "借方记增加"));
    }
}
