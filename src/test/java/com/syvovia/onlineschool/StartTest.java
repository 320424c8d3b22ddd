/*
 * Launches whatever activity the manifest marks as launcher, pages its guide to the last of three
 * pages, and taps the button there. Whether a user was stored beforehand decides which screen
 * next() builds.
 */
package com.syvovia.onlineschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.viewpager.widget.ViewPager;

import com.syvovia.onlineschool.jwactivity.MainActivity;
import com.syvovia.onlineschool.jwactivity.login.jwLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the manifest's launcher shows the guide pages, whose last button opens the login
 * screen without a stored user and the five-tab main screen with one.
 */
public class StartTest extends SchoolTest {

    private Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity answering MAIN/LAUNCHER in the app's own package is the guide.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> c = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity guide = Robolectric.buildActivity(c, main).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 2 is the last of the three pages asserted just above.
        pager.setCurrentItem(2);
        // The button lives on the last page's view, which may only exist after the pager settles.
        waitFor(() -> guide.findViewById(R.id.tev_tonext) != null);
        // A direct performClick, not tap: no earlier tap exists for the double-tap guard to drop.
        guide.findViewById(R.id.tev_tonext).performClick();
        return next();
    }

    @Test
    public void withoutUserTheGuideOpensLogin() throws Exception {
        assertTrue(launch() instanceof jwLoginActivity);
    }

    @Test
    public void withUserTheGuideOpensTheFiveTabs() throws Exception {
        // Stores a user through the real login call before the guide is created, so its button
        // takes the logged-in path.
        login("13800000000", "<password>");
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        ViewPager pager = main.findViewById(R.id.home_viewpager);
        // The main screen may attach its pager adapter after setup, so the count is read only once
        // it exists.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(5, pager.getAdapter().getCount());
    }
}
