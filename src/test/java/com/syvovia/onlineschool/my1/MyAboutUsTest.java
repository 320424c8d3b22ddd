package com.syvovia.onlineschool.my1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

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
        Activity a = MyPageTest.tap(MyPageTest.myPage(), R.id.my_about);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("联系我们", ((TextView) MyPageTest.row(list, 1).findViewById(R.id.tv_content)).getText().toString());
        MyPageTest.row(list, 1).performClick();
        Activity page = next();
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("api/app_h5/findAboutUsH5?aboutUsId=2"));
    }
}
