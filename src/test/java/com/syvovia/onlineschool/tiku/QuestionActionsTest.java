/*
 * Checks what a question page offers besides answering, on the first chapter paper that
 * firstChapter() opens from the bank tab. One test covers the error report dialog: a report
 * without text is refused, and one with a type and text is sent. The other covers the collect
 * star, which sits outside the pager and follows its current page, so each check sets the page
 * first. The collect state is then read on a newly opened paper to show that it was stored.
 */
package com.syvovia.onlineschool.tiku;

import static com.syvovia.onlineschool.tiku.PracticeTest.dialog;
import static com.syvovia.onlineschool.tiku.PracticeTest.option;
import static com.syvovia.onlineschool.tiku.PracticeTest.question;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * What a question page offers besides answering: reporting an error in it and collecting it.
 */
public class QuestionActionsTest extends SchoolTest {

    static Activity firstChapter() throws Exception {
        // Each call opens the bank tab again, so a second call gives a fresh paper screen.
        return PracticeTest.paper(BankTabTest.papers(BankTabTest.open(BankTabTest.tab(), "章节练习")), 0);
    }

    @Test
    public void anErrorReportNeedsItsTextAndIsSent() throws Exception {
        login("13800000000", "<password>");
        Activity a = firstChapter();
        option(question(a, 0), 0).performClick();
        question(a, 0).findViewById(R.id.tev_jiucuo).performClick();
        Dialog d = dialog();
        d.findViewById(R.id.sure_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Sending with no text only shows this toast and keeps the dialog open.
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());

        d.findViewById(R.id.tev_type3).performClick();
        ((EditText) d.findViewById(R.id.text_content)).setText("解析少了一半");
        d.findViewById(R.id.sure_btn).performClick();
        // With a type picked and text filled in, sending closes the dialog at once, and the
        // success toast comes when the reply arrives.
        assertFalse(d.isShowing());
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aQuestionIsCollectedAndLetGo() throws Exception {
        login("13800000000", "<password>");
        Activity a = firstChapter();
        ImageView star = a.findViewById(R.id.img_collection);
        // On this paper, question 0 starts as collected and question 1 does not.
        assertEquals(R.drawable.shoucanged, shadowOf(star.getDrawable()).getCreatedFromResId());
        ((ViewPager) a.findViewById(R.id.mq_viewpager)).setCurrentItem(1, false);
        assertEquals(R.drawable.shoucang, shadowOf(star.getDrawable()).getCreatedFromResId());
        // Collecting question 1 and dropping question 0 each wait for the toast of their reply.
        a.findViewById(R.id.lay_collection).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        ((ViewPager) a.findViewById(R.id.mq_viewpager)).setCurrentItem(0, false);
        a.findViewById(R.id.lay_collection).performClick();
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        ((ViewPager) a.findViewById(R.id.mq_viewpager)).setCurrentItem(1, false);
        assertEquals(R.drawable.shoucanged, shadowOf(star.getDrawable()).getCreatedFromResId());

        Activity again = firstChapter();
        // The new screen shows the swapped states, so both changes were stored.
        assertEquals(R.drawable.shoucang, shadowOf(((ImageView) again.findViewById(R.id.img_collection)).getDrawable()).getCreatedFromResId());
        ((ViewPager) again.findViewById(R.id.mq_viewpager)).setCurrentItem(1, false);
        assertEquals(R.drawable.shoucanged, shadowOf(((ImageView) again.findViewById(R.id.img_collection)).getDrawable()).getCreatedFromResId());
    }
}
