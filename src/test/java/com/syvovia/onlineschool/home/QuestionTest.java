/*
 * Exercises the questions part of a bought course: asking with text and up to four pictures, the
 * character counter and submit button, following up an answered question, and deleting one.
 * Pictures registers as the media provider and offers two image files from the stub server's
 * folder, which the picker screen lists. The picker's result is handed back by hand with
 * receiveResult, since Robolectric does not deliver it on its own. question() waits on page 1 of
 * the course page, the 我的答疑 list, for the row of a given question.
 */
package com.syvovia.onlineschool.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ShadowPictureFile;
import com.syvovia.onlineschool.jwactivity.main.activity.MainAgQnsActivity;
import com.syvovia.onlineschool.jwactivity.main.activity.MainMCseDilsActivity1;
import com.syvovia.onlineschool.jwactivity.my.activity.MySeleageActivity;
import com.syvovia.onlineschool.jwadapter.my.SelectedImageAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Asking a teacher about a bought course, with text and chosen pictures, and reading the teachers'
 * answers in 我的答疑.
 */
public class QuestionTest extends HomeTest {

    /** The phone's pictures: two images of the server's files. */
    public static class Pictures extends Provider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{1L, new File("stubs/server/files/pic1.png").getAbsolutePath()});
            c.addRow(new Object[]{2L, new File("stubs/server/files/pic2.png").getAbsolutePath()});
            return c;
        }
    }

    /** The 我的答疑 row of the question q, once the list shows it. */
    private static View question(MainMCseDilsActivity1 course, String q) throws Exception {
        RecyclerView list = page(course, 1).findViewById(R.id.my_recyclerView);
        // Rows show the question after 问 and two spaces.
        waitFor(() -> find(list, "问  " + q) != null);
        return row(list, "问  " + q);
    }

    @Test
    @Config(shadows = ShadowPictureFile.class)
    public void askWithTextAndChosenPictures() throws Exception {
        // Registered under the media authority before the picker queries it.
        Robolectric.setupContentProvider(Pictures.class, "media");
        // Both storage permissions are granted up front so no request interrupts the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainMCseDilsActivity1 course = course();
        tap(course.findViewById(R.id.image_answer_questions));
        MainAgQnsActivity ask = (MainAgQnsActivity) next();
        ((EditText) ask.findViewById(R.id.id_editor_detail)).setText("借贷记账法怎么记？");
        // The counter shows characters typed out of 300; the question has nine.
        assertEquals("9/300", text(ask, R.id.id_editor_detail_font_count));
        RecyclerView pictures = ask.findViewById(R.id.rv_selected_image);
        // The first tile is the add tile, which starts the picker for a result.
        tap(pictures.getChildAt(0));
        ShadowActivity.IntentForResult pick = shadowOf(ask).getNextStartedActivityForResult();
        // The picker is built from the exact intent the ask screen sent, so its extras are kept.
        MySeleageActivity picker = Robolectric.buildActivity(MySeleageActivity.class, pick.intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.rv);
        waitFor(() -> grid.getChildCount() == 2);
        tap(grid.getChildAt(0));
        tap(grid.getChildAt(1));
        // Two of at most four pictures are chosen.
        assertEquals("完成(2/4)", text(picker, R.id.tv_ok));
        tap(picker.findViewById(R.id.tv_ok));
        // The picker's result code and data are passed back to the ask screen by hand.
        shadowOf(ask).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        SelectedImageAdapter chosen = (SelectedImageAdapter) pictures.getAdapter();
        assertEquals(3, chosen.getItemCount()); // two pictures and the add tile
        // The file paths are filled in after the result arrives; the test submits only once both
        // are set.
        waitFor(() -> chosen.getData().get(0).getAbsolutelyFilePath() != null && chosen.getData().get(1).getAbsolutelyFilePath() != null);
        tap(ask.findViewById(R.id.tev_submit));
        waitFor(() -> "提问成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ask.isFinishing());
        View row = question(course, "借贷记账法怎么记？");
        // The posted question shows both pictures in its grid.
        assertEquals(2, ((ViewGroup) row.findViewById(R.id.layout_nine_grid)).getChildCount());
        assertNotNull(find(row, "等待老师回复"));
    }

    @Test
    public void onlyTextCanBeSubmitted() throws Exception {
        MainMCseDilsActivity1 course = course();
        tap(course.findViewById(R.id.image_answer_questions));
        Activity ask = next();
        // Submit starts disabled and stays so for whitespace only.
        assertFalse(ask.findViewById(R.id.tev_submit).isEnabled());
        ((EditText) ask.findViewById(R.id.id_editor_detail)).setText("   ");
        assertFalse(ask.findViewById(R.id.tev_submit).isEnabled());
        // The counter still counts the three spaces.
        assertEquals("3/300", text(ask, R.id.id_editor_detail_font_count));
    }

    @Test
    public void theTeachersAnswerIsReadAndFollowedUp() throws Exception {
        MainMCseDilsActivity1 course = course();
        View row = question(course, "会计主体和法律主体有什么区别？");
        assertNotNull(find(row, "官方回复:法律主体一定是会计主体，会计主体不一定是法律主体。"));
        // tev_zhuiwen opens the ask screen for a follow-up, with the original question shown above
        // the box.
        tap(row.findViewById(R.id.tev_zhuiwen));
        Activity ask = next();
        assertEquals("会计主体和法律主体有什么区别？", text(ask, R.id.id_question));
        ((EditText) ask.findViewById(R.id.id_editor_detail)).setText("那分公司呢？");
        tap(ask.findViewById(R.id.tev_submit));
        waitFor(() -> "追问成功".equals(ShadowToast.getTextOfLatestToast()));
        // The follow-up appears in the same row, after 追问 and two spaces.
        waitFor(() -> find(question(course, "会计主体和法律主体有什么区别？"), "追问  那分公司呢？") != null);
    }

    @Test
    public void aQuestionIsDeletedAfterConfirming() throws Exception {
        MainMCseDilsActivity1 course = course();
        tap(question(course, "会计等式在什么情况下会变化？").findViewById(R.id.tev_del1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "确定要删除这个问题吗？"));
        // The question leaves the list only after the sure button.
        tap(dialog.findViewById(R.id.lib_prompt_sure));
        RecyclerView list = page(course, 1).findViewById(R.id.my_recyclerView);
        waitFor(() -> find(list, "问  会计等式在什么情况下会变化？") == null);
    }
}
