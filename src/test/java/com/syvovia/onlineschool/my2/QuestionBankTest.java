/*
 * Logs in, opens the question bank from the my tab and checks the list of the user's classes, the
 * chosen class's subject label and its papers. It then switches to the collected questions and
 * closes the screen through a real touch on the back arrow.
 */
package com.syvovia.onlineschool.my2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;
import com.syvovia.onlineschool.jwactivity.my.activity.MyQuestionBankActivity;

import org.junit.Test;

/**
 * My question bank: the question banks of the user's classes, and the collected questions among
 * them.
 */
public class QuestionBankTest extends SchoolTest {

    @Test
    public void theBankShowsTheClassesPapersAndTheCollectedQuestions() throws Exception {
        login("13800000000", "<password>");
        Activity bank = fromMyTab(R.id.my_tiku);
        assertTrue(bank instanceof MyQuestionBankActivity);
        assertNotNull(row(list(bank.findViewById(R.id.recyclerView1), R.id.recyclerView1), "初级会计直播特训班"));
        assertEquals("(初级会计职称)", text(bank.findViewById(android.R.id.content), R.id.tv_twoclassifyname));
        View papers = bank.findViewById(R.id.fragment_container);
        assertNotNull(row(list(papers, R.id.my_recyclerView), "第一章 会计概述"));
        // Tapping the collected entry swaps the two fragment containers: the collected one is
        // shown and the papers one is hidden.
        tap(row(list(bank.findViewById(R.id.recyclerView3), R.id.recyclerView3), "收藏题库"));
        View collected = bank.findViewById(R.id.fragment_wrongcontainer);
        assertEquals(View.VISIBLE, collected.getVisibility());
        assertEquals(View.GONE, papers.getVisibility());
        RecyclerView questions = list(collected, R.id.my_recyclerView);
        // Exactly one question has been collected.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) questions.getAdapter()).getData().size());
        assertTrue(text(row(questions, 0), R.id.tev_questionDescription).contains("会计的基本职能是"));

        // A finger on the back arrow closes the screen.
        int[] at = new int[2];
        // The arrow's window position plus 10 pixels each way puts the touch inside it; sending
        // DOWN and UP through the decor view goes through the normal touch path instead of calling
        // performClick.
        bank.findViewById(R.id.iv_left_icon).getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            bank.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 10, at[1] + 10, 0));
        }
        // A click that comes from a touch is posted to the main looper, so the looper is idled
        // before checking that the screen finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bank.isFinishing());
    }
}
