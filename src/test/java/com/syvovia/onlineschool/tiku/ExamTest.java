/*
 * Checks the two timed question flows reached from the bank tab. The mock exam paper has a running
 * countdown, the number grid, a leave dialog and hand-in with the time used. The daily practice
 * opens its questions directly with no paper list. Both tests reuse BankTabTest's tab and list
 * helpers and PracticeTest's page, option, dialog and timing helpers.
 */
package com.syvovia.onlineschool.tiku;

import static com.syvovia.onlineschool.tiku.PracticeTest.current;
import static com.syvovia.onlineschool.tiku.PracticeTest.dialog;
import static com.syvovia.onlineschool.tiku.PracticeTest.option;
import static com.syvovia.onlineschool.tiku.PracticeTest.question;
import static com.syvovia.onlineschool.tiku.PracticeTest.second;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;
import com.syvovia.onlineschool.jwactivity.tiku.activity.TKMakeQnActivity;

import org.junit.Test;

import java.util.Arrays;

/**
 * The timed paper of the mock exam type and the daily practice: the countdown, the number grid,
 * leaving and handing in with the time used.
 */
public class ExamTest extends SchoolTest {

    @Test
    public void theMockExamCountsDownAndHandsInWithTheTimeUsed() throws Exception {
        login("13800000000", "<password>");
        View tab = BankTabTest.tab();
        Activity a = PracticeTest.paper(BankTabTest.papers(BankTabTest.open(tab, "模拟考试")), 0);
        assertEquals(View.GONE, a.findViewById(R.id.lay_auto).getVisibility());
        // The title shows the remaining time, and reaching 149:58 shows the countdown advancing as
        // the main looper runs.
        waitFor(() -> text(a, R.id.tv_titles).equals("倒计时：149:58"));
        // Answering a single choice moves the pager on after the one-second delay that second()
        // lets pass.
        option(question(a, 0), 0).performClick();
        second();
        assertEquals(1, current(a));

        a.findViewById(R.id.tev_look).performClick();
        // The first row of the multiple-choice grid jumps to index 2, so this paper's first
        // multiple choice sits there. The grid panel then closes.
        tap(row(a.findViewById(R.id.rey_tiliangduox), 0));
        assertEquals(2, current(a));
        assertEquals(View.GONE, a.findViewById(R.id.lay_tiliang).getVisibility());

        // The back key asks before leaving and shows the time still left. tev_but2 keeps the paper
        // open.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog d = dialog();
        assertEquals("确定退出答题吗？", text(d.getWindow().getDecorView(), R.id.tev_title));
        waitFor(() -> text(d.getWindow().getDecorView(), R.id.tev_text3).startsWith("剩余时间：149:5"));
        d.findViewById(R.id.tev_but2).performClick();
        assertFalse(a.isFinishing());

        a.findViewById(R.id.tev_endquestion).performClick();
        // tev_but1 in the hand-in dialog hands in. The hand-in button then hides, and the results
        // screen follows.
        dialog().findViewById(R.id.tev_but1).performClick();
        waitFor(() -> a.findViewById(R.id.tev_endquestion).getVisibility() == View.GONE);
        Activity results = next();
        // One right answer gives the score 2.0 and 25%.
        assertEquals("2.0", text(results, R.id.tev_df));
        assertEquals("1", text(results, R.id.tev_num2));
        assertEquals("25%", text(results, R.id.tev_num3));
        assertEquals(View.VISIBLE, results.findViewById(R.id.lay_time).getVisibility());
        // The pattern accepts 0:02 to 0:59 as the time used, since the run takes at least the two
        // seconds waited for above.
        assertTrue(text(results, R.id.tev_num4).matches("0:0[2-9]|0:[1-5]\\d"));
        // Once handed in, the paper no longer offers the error report button on its pages.
        assertEquals(View.GONE, question(a, 0).findViewById(R.id.tev_jiucuo).getVisibility());

        RecyclerView exams = BankTabTest.papers(BankTabTest.open(tab, "模拟考试"));
        // The reopened exam list reports the handed-in score as the last score.
        assertEquals(Arrays.asList("上次得分：2.0分"), BankTabTest.texts(exams, R.id.tev_item_name2));
    }

    @Test
    public void theDailyPracticeGoesStraightToItsScore() throws Exception {
        login("13800000000", "<password>");
        // The daily practice type opens the question screen itself, so shown() is applied directly
        // to what open() returns.
        Activity a = PracticeTest.shown(BankTabTest.open(BankTabTest.tab(), "每日一练"));
        assertTrue(a instanceof TKMakeQnActivity);
        assertEquals("每日一练", text(a, R.id.tv_titles1));
        assertEquals("1/5", text(a, R.id.tev_look));
        // Handing in with nothing answered still gives a results screen. It counts all five
        // questions and shows no time panel.
        a.findViewById(R.id.tev_endquestion).performClick();
        dialog().findViewById(R.id.tev_but1).performClick();
        Activity results = next();
        assertEquals("5", text(results, R.id.tev_num1));
        assertEquals(View.GONE, results.findViewById(R.id.lay_time).getVisibility());
    }
}
