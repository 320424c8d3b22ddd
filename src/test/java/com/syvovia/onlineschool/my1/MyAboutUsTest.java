/*
 * Logs in and opens About us from the my tab. The list must hold three server titles, the second
 * being 联系我们, and tapping that row must open a WebView page ending in findAboutUsH5 with
 * aboutUsId=2. Row index 1 therefore maps to id 2.
 */
package com.syvovia.onlineschool.my1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;

import org.junit.Test;

/**
 * About us, opened from the my page: the server's titles, each opening its page.
 */
public class MyAboutUsTest extends SchoolTest {

    @Test
    public void listsTheTitlesAndOpensOne() throws Exception {
        login("13900000001", "abc123");
        Activity a = fromMyTab(R.id.my_about);
        RecyclerView list = list(a, R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("联系我们", text(row(list, 1), R.id.tv_content));
        tap(row(list, 1));
        Activity page = next();
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("api/app_h5/findAboutUsH5?aboutUsId=2"));
    }
}
