/*
 * Drives the question bank tab of the main screen through Robolectric, and each test logs in
 * first. tab() and tabShown() fetch the tab's view, open() taps a question type by its shown name
 * and returns the screen that follows, and papers() and texts() read that screen's list. ExamTest,
 * PracticeTest, QuestionActionsTest and WrongQuestionsTest build on these same helpers. A tap on
 * the third-level strip or a new subject changes what the next open() loads, so the tests open the
 * type again after such a tap rather than rereading an earlier list.
 */
package com.syvovia.onlineschool.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;
import com.syvovia.onlineschool.jwactivity.tiku.TKNeBkFragment;
import com.syvovia.onlineschool.jwactivity.tiku.activity.TKSearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The question bank tab: the stored subject's third-level strip and the question types, the paper
 * lists they open, the subject choice from the title, the prompt of a paper not bought and an
 * empty list.
 */
public class BankTabTest extends SchoolTest {

    /** The question bank tab of the main screen, once its classify reply is shown. */
    static View tab() throws Exception {
        // The types list fills only after the classify reply arrives, so this waits until its
        // adapter has items. Idling the main looper then runs posted layout work, so rows can be
        // read at once.
        View tab = tabShown();
        RecyclerView types = tab.findViewById(R.id.recyclerView_questiontype);
        waitFor(() -> types.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    /** The tab's page as the main screen shows it on a tap of its button. */
    static View tabShown() {
        // Returns at once without waiting for any reply. The no-network test needs this, because
        // there the types list stays empty until a refresh succeeds.
        return tab(main(), R.id.main_tab_four, TKNeBkFragment.class);
    }

    /** The texts of the view id in each shown row of the list. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> l = new ArrayList<>();
        // Walks every adapter position in order, so each index in the result is the same index
        // that row() and tap() take.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) l.add(text(row(list, i), id));
        return l;
    }

    /** Taps the question type of that name; the paper and wrong lists load a second later. */
    static Activity open(View tab, String type) {
        RecyclerView types = tab.findViewById(R.id.recyclerView_questiontype);
        // indexOf gives -1 for a name that is not shown, and that -1 goes straight to row().
        tap(row(types, texts(types, R.id.tev_typename).indexOf(type)));
        // For most types the screen that next() yields is a paper list. For the daily practice it
        // is the question screen itself.
        return next();
    }

    static RecyclerView papers(Activity list) throws Exception {
        return list(list, R.id.my_recyclerView);
    }

    @Test
    public void showsTheSubjectWithItsTypesAndPapers() throws Exception {
        login("13800000000", "<password>");
        View tab = tab();
        assertEquals("初级会计职称", text(tab, R.id.tv_name));
        RecyclerView strip = tab.findViewById(R.id.recyclerView_threecategory);
        // The strip holds the stored subject's third-level categories, and the first one is
        // selected for the papers opened below.
        assertEquals(Arrays.asList("初级会计实务", "经济法基础"), texts(strip, R.id.tev_tcname));
        assertEquals(Arrays.asList("章节练习", "模拟考试", "每日一练", "错题库", "收藏题库"), texts(tab.findViewById(R.id.recyclerView_questiontype), R.id.tev_typename));

        Activity chapters = open(tab, "章节练习");
        assertEquals("章节练习", text(chapters, com.syvovia.library.R.id.lib_title_left));
        RecyclerView papers = papers(chapters);
        assertEquals(Arrays.asList("第一章 会计概述", "第二章 会计要素"), texts(papers, R.id.tev_questionname));
        assertEquals(Arrays.asList("试题总数：4", "试题总数：2"), texts(papers, R.id.tev_item_name1));
        assertEquals(Arrays.asList("正确率：50%", "正确率：0%"), texts(papers, R.id.tev_item_name3));

        // Choosing the second category changes what the chapter type loads, so the list is opened
        // again and not read from the earlier screen.
        tap(row(strip, 1));
        assertEquals(Arrays.asList("经济法基础 第一章 总论"), texts(papers(open(tab, "章节练习")), R.id.tev_questionname));

        tab.findViewById(R.id.lay_type).performClick();
        // lay_type opens a popup window whose rv_type list is reached through the application
        // shadow. Its first row brings the papers back to 初级会计实务, as the exam list then shows.
        tap(row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_type), 0));
        RecyclerView exams = papers(open(tab, "模拟考试"));
        assertEquals(Arrays.asList("初级会计实务模拟卷一"), texts(exams, R.id.tev_questionname));
        assertEquals(Arrays.asList("总分：10分"), texts(exams, R.id.tev_item_name1));
    }

    @Test
    public void withoutANetworkTheTabOffersARefresh() throws Exception {
        login("13800000000", "<password>");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network info is kept so that it can be restored after the offline part of the
        // test.
        NetworkInfo net = cm.getActiveNetworkInfo();
        // With no active network the tab shows its no-network panel when it is built, instead of
        // loading types.
        shadowOf(cm).setActiveNetworkInfo(null);
        View tab = tabShown();
        View panel = tab.findViewById(R.id.ic_nonetwork);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // A refresh while still offline only shows the toast and leaves the panel up.
        tab.findViewById(R.id.tev_refresh).performClick();
        assertEquals("请连接网络后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, panel.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(net);
        // After the connection is restored, idling runs any pending work before the second
        // refresh, which hides the panel and loads all five types.
        shadowOf(Looper.getMainLooper()).idle();
        tab.findViewById(R.id.tev_refresh).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        RecyclerView types = tab.findViewById(R.id.recyclerView_questiontype);
        waitFor(() -> types.getAdapter().getItemCount() == 5);
    }

    @Test
    public void theTitleChoosesAnotherSubjectWhosePaperAsksForTheCourse() throws Exception {
        login("13800000000", "<password>");
        View tab = tab();
        // Tapping the subject title opens the search screen, with categories in one list and their
        // subjects in the other.
        tab.findViewById(R.id.tv_name).performClick();
        Activity search = next();
        assertTrue(search instanceof TKSearchActivity);
        RecyclerView one = search.findViewById(R.id.recy_one), two = search.findViewById(R.id.recy_two);
        assertEquals(Arrays.asList("会计考试", "建筑工程"), texts(one, R.id.tev_onename));
        assertEquals(Arrays.asList("初级会计职称", "中级会计职称"), texts(two, R.id.tev_twoname));
        // Picking the second subject closes the search at once, and the tab switches its title and
        // strip to that subject.
        tap(row(two, 1));
        assertTrue(search.isFinishing());
        assertEquals("中级会计职称", text(tab, R.id.tv_name));
        assertEquals(Arrays.asList("中级会计实务", "财务管理"), texts(tab.findViewById(R.id.recyclerView_threecategory), R.id.tev_tcname));

        Activity chapters = open(tab, "章节练习");
        RecyclerView papers = papers(chapters);
        assertEquals(Arrays.asList("中级会计实务 第一章"), texts(papers, R.id.tev_questionname));
        // This subject's paper has not been bought, so tapping it shows the purchase prompt
        // instead of questions. Confirming the prompt finishes the chapter list.
        tap(row(papers, 0));
        TextView prompt = ShadowDialog.getLatestDialog().findViewById(com.syvovia.library.R.id.lib_prompt_content);
        assertEquals("购买课程，会赠送相应题库，去购买相应的课程吧", prompt.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(com.syvovia.library.R.id.lib_prompt_sure).performClick();
        assertTrue(chapters.isFinishing());

        // This subject's second category has no chapter papers, so the list ends on its empty
        // panel with the no-question hint.
        tap(row(tab.findViewById(R.id.recyclerView_threecategory), 1));
        Activity none = open(tab, "章节练习");
        waitFor(() -> none.findViewById(R.id.lay_noorder).getVisibility() == View.VISIBLE);
        assertEquals(none.getString(R.string.noquestion_hint), text(none, R.id.tev_nocontent));
    }
}
