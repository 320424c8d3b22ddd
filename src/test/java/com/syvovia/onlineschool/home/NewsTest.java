/*
 * Opens 最新资讯 from the home tab and switches its two drop-downs: tv_type_one picks the exam and
 * tv_type_two the type within it. choose() taps a drop-down, then the row showing the wanted text
 * inside the popup window Robolectric last recorded. Changing the exam resets the type to 全部类型, so
 * the list then holds news of every type of that exam.
 */
package com.syvovia.onlineschool.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.main.activity.MainRlTiListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * 最新资讯: the news of the user's subject, chosen by exam and type, and a news page.
 */
public class NewsTest extends HomeTest {

    private Activity news() throws Exception {
        Activity main = home("13800000000", "<password>");
        tap(main.findViewById(R.id.tev_home_zxzx));
        Activity news = next();
        assertTrue(news instanceof MainRlTiListActivity);
        // The first notice of the default exam marks the list as loaded.
        waitFor(() -> find(news.findViewById(R.id.recyclerView), "初级会计职称考试报名通知") != null);
        return news;
    }

    /** Taps the choice s in the drop-down that tapping v opens. */
    private static void choose(View v, String s) {
        tap(v);
        // The popup sits outside the activity's view tree, so its own content view is searched.
        tap(rowOf(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), s));
    }

    @Test
    public void newsByTypeAndANewsPage() throws Exception {
        Activity news = news();
        List<String> shown = texts(news.findViewById(R.id.recyclerView));
        assertTrue(shown.contains("初级会计考试大纲发布"));
        assertFalse(shown.contains("中级会计职称考试时间公布"));
        choose(news.findViewById(R.id.tv_type_two), "中级会计职称");
        waitFor(() -> find(news.findViewById(R.id.recyclerView), "中级会计职称考试时间公布") != null);
        // Picking a type removes the other type's news.
        assertEquals(null, find(news.findViewById(R.id.recyclerView), "初级会计考试大纲发布"));
        tapRow(news, "中级会计职称考试时间公布");
        Activity page = next();
        // The news page loads the server's H5 page for the chosen news id into its WebView.
        assertEquals(server.url() + "api/app_h5/findLatestNewsDescriptionH5?latestNewsId=3", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void anotherExamShowsAllItsTypes() throws Exception {
        Activity news = news();
        choose(news.findViewById(R.id.tv_type_one), "建筑工程");
        assertEquals("全部类型", text(news, R.id.tv_type_two));
        waitFor(() -> find(news.findViewById(R.id.recyclerView), "一级建造师报名条件解读") != null);
        choose(news.findViewById(R.id.tv_type_one), "会计考试");
        waitFor(() -> find(news.findViewById(R.id.recyclerView), "中级会计职称考试时间公布") != null);
        // Going back to the accounting exam shows both types again, since its type is now 全部类型.
        assertTrue(texts(news.findViewById(R.id.recyclerView)).contains("初级会计考试大纲发布"));
    }
}
