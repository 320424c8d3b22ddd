/*
 * Covers the wrong-question and collected lists that the bank tab opens, both shown in
 * my_recyclerView with a BaseQuickAdapter. questions() waits for the first page and returns the
 * adapter's data list. The tests watch that list for a row to go after a delete or an uncollect.
 * Counts are then checked on freshly opened lists, which shows that collecting from the wrong list
 * adds to the collected list.
 */
package com.syvovia.onlineschool.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The wrong-question and collected lists of the question bank tab: each question with its answer
 * and explanation on demand, removed from the list or collected.
 */
public class WrongQuestionsTest extends SchoolTest {

    /** The question rows of the list, once the first page is shown (the adapter adds a load-more row). */
    static List<?> questions(Activity a) throws Exception {
        RecyclerView list = a.findViewById(R.id.my_recyclerView);
        // The adapter check comes first because the screen may not have set one yet.
        waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0);
        // The tests later wait on this same list for removals.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    @Test
    public void wrongQuestionsAreReviewedAndRemoved() throws Exception {
        login("13800000000", "<password>");
        View tab = BankTabTest.tab();
        Activity wrong = BankTabTest.open(tab, "错题库");
        List<?> rows = questions(wrong);
        RecyclerView list = wrong.findViewById(R.id.my_recyclerView);
        assertEquals(2, rows.size());
        View first = row(list, 0);
        // The description carries both the type label and the question text.
        assertTrue(text(first, R.id.tev_questionDescription).contains("多选题"));
        assertTrue(text(first, R.id.tev_questionDescription).contains("下列属于会计核算方法的有"));
        assertEquals(View.GONE, first.findViewById(R.id.lay_explanation).getVisibility());
        // The look-answer button toggles the answer and explanation panel on each tap.
        first.findViewById(R.id.tev_lookanswer).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.lay_explanation).getVisibility());
        assertEquals("【正确答案】 ABC", text(first, R.id.tev_answer));
        first.findViewById(R.id.tev_lookanswer).performClick();
        assertEquals(View.GONE, first.findViewById(R.id.lay_explanation).getVisibility());

        first.findViewById(R.id.lay_collection).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Collecting a wrong question keeps it in this list and switches its star to the collected
        // image.
        assertEquals(R.drawable.shoucanged, shadowOf(((ImageView) row(list, 0).findViewById(R.id.img_collection)).getDrawable()).getCreatedFromResId());
        // Deleting the second row removes it from the data list once the reply arrives.
        row(list, 1).findViewById(R.id.tev_del).performClick();
        waitFor(() -> rows.size() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        assertEquals(1, questions(BankTabTest.open(tab, "错题库")).size());
        // One wrong question is left, and two are now collected: the earlier one plus the new one.
        assertEquals(2, questions(BankTabTest.open(tab, "收藏题库")).size());
    }

    @Test
    public void aCollectedQuestionLeavesItsListAndTheEmptyListSaysSo() throws Exception {
        login("13800000000", "<password>");
        View tab = BankTabTest.tab();
        Activity collected = BankTabTest.open(tab, "收藏题库");
        List<?> rows = questions(collected);
        RecyclerView list = collected.findViewById(R.id.my_recyclerView);
        assertEquals(1, rows.size());
        View first = row(list, 0);
        assertTrue(text(first, R.id.tev_questionDescription).contains("会计的基本职能是"));
        // The collected list hides the delete button that the wrong list shows.
        assertEquals(View.GONE, first.findViewById(R.id.tev_del).getVisibility());
        // Uncollecting removes the row from this list once the reply arrives.
        first.findViewById(R.id.lay_collection).performClick();
        waitFor(rows::isEmpty);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());

        Activity empty = BankTabTest.open(tab, "收藏题库");
        // The reopened empty list shows the no-content panel with the no-question hint.
        waitFor(() -> empty.findViewById(R.id.lay_noorder).getVisibility() == View.VISIBLE);
        assertEquals(empty.getString(R.string.noquestion_hint), text(empty, R.id.tev_nocontent));
    }
}
