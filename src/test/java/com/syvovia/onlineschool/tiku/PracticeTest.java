/*
 * Exercises a chapter paper in practice mode, where each answer is marked as soon as it is given
 * and the pager moves on a second later. ExamTest and QuestionActionsTest share the static
 * helpers. paper() and shown() open a paper and wait for its pager, question() finds a built page
 * by its index, and option() and colour() read an answer's marking. second() lets the move-on
 * delay pass, and dialog() fetches the latest dialog. Stored progress links these tests: the tab's
 * last-paper name and continue button reflect what a paper saved on leaving.
 */
package com.syvovia.onlineschool.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;
import com.syvovia.onlineschool.jwactivity.my.activity.MyExanResultsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/**
 * Answering a chapter paper in practice mode: single, multiple, true/false and short answer, the
 * move to the next question, saving the progress for "continue", handing in and the score.
 */
public class PracticeTest extends SchoolTest {
    /**
     * These are the option background colours the tests expect. RED is for a wrong pick and BLUE
     * for a right one, as the answered pages below show.
     */
    static final int RED = 0xFFF3484C, BLUE = 0xFF3E83FA;

    /** The paper opened from the list row, once its questions are shown. */
    static Activity paper(RecyclerView papers, int i) throws Exception {
        // The row tap starts the paper screen, and shown() waits until its pager has an adapter,
        // which it gets once the questions are in.
        tap(row(papers, i));
        return shown(next());
    }

    static Activity shown(Activity a) throws Exception {
        waitFor(() -> ((ViewPager) a.findViewById(R.id.mq_viewpager)).getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** The page of the question at that index, as the pager has built it. */
    static View question(Activity a, int index) {
        // Idling first lets pending page builds finish before the pager's children are searched.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup pager = a.findViewById(R.id.mq_viewpager);
        // A ViewPager keeps only the pages near the current one, and its child order need not
        // follow page order. The page is therefore found by the index its webview carries as a
        // tag.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (Integer.valueOf(index).equals(pager.getChildAt(i).findViewById(R.id.webview).getTag())) return pager.getChildAt(i);
        // A page the pager has not built, or has already dropped, fails the test here.
        throw new AssertionError("no page " + index);
    }

    static View option(View page, int k) {
        // Option k is row k of the page's option list. Its text view's background carries the
        // marking colour.
        return row((RecyclerView) page.findViewById(R.id.my_recyclerView), k).findViewById(R.id.tev_option);
    }

    static int colour(View v) {
        // Reads the solid colour of the option's shape. A background that is not a
        // GradientDrawable fails with a ClassCastException.
        return ((GradientDrawable) v.getBackground()).getColor().getDefaultColor();
    }

    static int current(Activity a) {
        return ((ViewPager) a.findViewById(R.id.mq_viewpager)).getCurrentItem();
    }

    /** The screen moves on to the next question a second after an answer. */
    static void second() {
        // 1100 ms is just over the one-second delay, so the move to the next page has already run
        // when this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    static Dialog dialog() {
        // Idling first lets a dialog posted by the preceding click be shown before the latest one
        // is taken.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Answers the first chapter paper: a wrong single choice, the right multiple choice and true/false, a short answer. */
    static void answerAll(Activity a) {
        // Option 1 is a wrong pick for question 0, whose answer is A, and the pager still moves on
        // after a second.
        option(question(a, 0), 1).performClick();
        second();
        assertEquals(1, current(a));
        option(question(a, 1), 0).performClick();
        option(question(a, 1), 1).performClick();
        option(question(a, 1), 2).performClick();
        // The multiple choice needs its picks A, B and C and then the confirm button before it is
        // marked and the pager moves on.
        question(a, 1).findViewById(R.id.tev_confirm).performClick();
        second();
        option(question(a, 2), 1).performClick();
        second();
        assertEquals(3, current(a));
        ((EditText) question(a, 3).findViewById(R.id.edt_studentanswer)).setText("可靠性、相关性、可理解性");
        // This is the last page, so confirming the short answer brings the no-more-questions toast
        // that the caller checks.
        question(a, 3).findViewById(R.id.tev_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedProgressIsContinuedFromTheTab() throws Exception {
        login("13800000000", "<password>");
        View tab = BankTabTest.tab();
        TextView last = tab.findViewById(R.id.tev_name);
        // Before anything is answered, the tab's last-paper line shows the stored second chapter.
        waitFor(() -> last.getText().toString().equals("第二章 会计要素"));
        Activity a = paper(BankTabTest.papers(BankTabTest.open(tab, "章节练习")), 0);
        assertEquals("练习", text(a, R.id.tv_titles1));
        assertEquals("1/4", text(a, R.id.tev_look));
        option(question(a, 0), 0).performClick();
        // A right single choice is marked BLUE and shows its explanation at once.
        assertEquals(View.VISIBLE, question(a, 0).findViewById(R.id.lay_explanation).getVisibility());
        assertEquals(BLUE, colour(option(question(a, 0), 0)));
        second();
        assertEquals("2/4", text(a, R.id.tev_look));
        option(question(a, 1), 3).performClick();
        // Option D of the multiple choice turns RED as soon as it is picked, before the confirm.
        assertEquals(RED, colour(option(question(a, 1), 3)));
        question(a, 1).findViewById(R.id.tev_confirm).performClick();
        second();

        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog d = dialog();
        assertEquals("是否保存本次做题进度？", text(d.getWindow().getDecorView(), R.id.tev_title));
        // The leave dialog counts the two answered questions.
        assertEquals("已做题数：2题", text(d.getWindow().getDecorView(), R.id.tev_text1));
        // tev_but2 saves the progress, after which the tab names this first chapter as the last
        // paper.
        d.findViewById(R.id.tev_but2).performClick();
        waitFor(a::isFinishing);
        waitFor(() -> last.getText().toString().equals("第一章 会计概述"));

        tab.findViewById(R.id.tev_continue).performClick();
        Activity b = shown(next());
        // Continue reopens the saved paper at its second question, with both earlier picks still
        // marked.
        assertEquals("2/4", text(b, R.id.tev_look));
        assertEquals(RED, colour(option(question(b, 1), 3)));
        assertEquals(BLUE, colour(option(question(b, 0), 0)));
    }

    @Test
    public void notSavingDropsTheStoredProgress() throws Exception {
        login("13800000000", "<password>");
        View tab = BankTabTest.tab();
        // lay_bottom showing means the tab has loaded a stored progress that continue can open.
        waitFor(() -> tab.findViewById(R.id.lay_bottom).getVisibility() == View.VISIBLE);
        tab.findViewById(R.id.tev_continue).performClick();
        Activity a = shown(next());
        assertEquals(BLUE, colour(option(question(a, 0), 0)));
        a.findViewById(R.id.ll_back).performClick();
        // Here tev_but1 leaves without saving, which drops the stored progress and closes the
        // paper.
        dialog().findViewById(R.id.tev_but1).performClick();
        assertTrue(a.isFinishing());

        Activity again = paper(BankTabTest.papers(BankTabTest.open(tab, "章节练习")), 1);
        // Row 1, the second chapter, now starts fresh at 1/2, with no marking and no explanation.
        assertEquals("1/2", text(again, R.id.tev_look));
        assertEquals(View.GONE, question(again, 0).findViewById(R.id.lay_explanation).getVisibility());
        assertTrue(colour(option(question(again, 0), 0)) != BLUE);
    }

    @Test
    public void handingInScoresThePaperAndMarksEachAnswer() throws Exception {
        login("13800000000", "<password>");
        View tab = BankTabTest.tab();
        Activity a = paper(BankTabTest.papers(BankTabTest.open(tab, "章节练习")), 0);
        answerAll(a);
        assertEquals("没有更多了，请交卷！", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.tev_look).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.lay_tiliang).getVisibility());
        // The number grid marks the wrong single choice RED, and its first true/false row jumps to
        // page 2.
        assertEquals(RED, colour(row(a.findViewById(R.id.rey_tiliangdx), 0).findViewById(R.id.tev_tinum1)));
        tap(row(a.findViewById(R.id.rey_tiliangpd), 0));
        assertEquals(2, current(a));

        a.findViewById(R.id.tev_endquestion).performClick();
        Dialog d = dialog();
        assertEquals("确定交卷吗？", text(d.getWindow().getDecorView(), R.id.tev_title));
        assertEquals("已做题数：4题", text(d.getWindow().getDecorView(), R.id.tev_text1));
        // tev_but1 hands in all four answered questions and hides the hand-in button.
        d.findViewById(R.id.tev_but1).performClick();
        waitFor(() -> a.findViewById(R.id.tev_endquestion).getVisibility() == View.GONE);
        Activity results = next();
        assertTrue(results instanceof MyExanResultsActivity);
        assertEquals("4.0", text(results, R.id.tev_df));
        assertEquals("4", text(results, R.id.tev_num1));
        assertEquals("3", text(results, R.id.tev_num2));
        // Three right answers out of four give 75% and the score 4.0, with no single choice and
        // one multiple choice counted as right.
        assertEquals("75%", text(results, R.id.tev_num3));
        assertEquals("答对题数：0", text(results, R.id.tev_item_dxddnum));
        assertEquals("答对题数：1", text(results, R.id.tev_item_duoxddnum));
        assertEquals(View.GONE, results.findViewById(R.id.lay_time).getVisibility());
        assertEquals(RED, colour(row(results.findViewById(R.id.rey_tiliangdx), 0).findViewById(R.id.tev_tinum1)));
        // Tapping a number in the results finishes that screen with a result.
        tap(row(results.findViewById(R.id.rey_tiliangduox), 0));
        assertTrue(results.isFinishing());
        // Robolectric does not deliver that result to the paper by itself, so receiveResult passes
        // it on, and the paper moves to page 1, the multiple choice.
        shadowOf(a).receiveResult(results.getIntent(), shadowOf(results).getResultCode(), shadowOf(results).getResultIntent());
        assertEquals(1, current(a));

        View first = question(a, 0);
        assertEquals(RED, colour(option(first, 1)));
        assertEquals("正确答案: A", text(first, R.id.tev_answer));
        assertEquals(View.VISIBLE, first.findViewById(R.id.lay_explanation).getVisibility());
        assertEquals("会计的基本职能是核算和监督。", text(first, R.id.tev_explanation));
        // After hand-in, a new tap on the right option leaves the wrong pick's marking as it was.
        option(first, 0).performClick();
        assertEquals(RED, colour(option(first, 1)));

        RecyclerView papers = BankTabTest.papers(BankTabTest.open(tab, "章节练习"));
        assertEquals(Arrays.asList("上次完成：4", "上次完成：0"), BankTabTest.texts(papers, R.id.tev_item_name2));
        assertEquals("正确率：75%", BankTabTest.texts(papers, R.id.tev_item_name3).get(0));
        // The paper list now shows four completed and 75%, and the wrong list holds three
        // questions.
        assertEquals(3, WrongQuestionsTest.questions(BankTabTest.open(tab, "错题库")).size());
    }
}
