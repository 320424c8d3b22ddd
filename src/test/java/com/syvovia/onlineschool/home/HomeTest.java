package com.syvovia.onlineschool.home;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;
import com.syvovia.onlineschool.jwactivity.main.activity.MainMCseDilsActivity1;

import org.robolectric.annotation.Config;

/**
 * The home tab's tests start from the five tabs of a logged-in user, as the app shows them, on a
 * phone whose screen holds a few rows of each list.
 */
@Config(qualifiers = "w360dp-h760dp")
public abstract class HomeTest extends SchoolTest {

    /** A content provider of the phone; a subclass answers what the app asks of it. */
    public abstract static class Provider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Logs in and opens the five tabs; the home tab has its lives, teachers and courses. */
    protected Activity home(String mobile, String pwd) throws Exception {
        login(mobile, pwd);
        Activity main = main();
        waitFor(() -> count(main, R.id.recy_live) > 0 && count(main, R.id.recy_ter) > 0 && count(main, R.id.recommend_recy) > 0);
        return main;
    }

    /** The bought course 初级会计实务精讲班, opened from the home page with its schedule shown. */
    protected MainMCseDilsActivity1 course() throws Exception {
        tapRow(home("13800000000", "<password>"), "初级会计实务精讲班");
        MainMCseDilsActivity1 course = (MainMCseDilsActivity1) next();
        waitFor(() -> ((TabLayout) course.findViewById(R.id.tabLayout)).getTabCount() == 3);
        waitFor(() -> find(page(course, 0), "会计职能与方法") != null);
        return course;
    }

    protected static int count(Activity a, int id) {
        RecyclerView r = a.findViewById(id);
        return r == null || r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    /** The list row under root that shows s. */
    protected static View rowOf(View root, String s) {
        View v = find(root, s);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Taps the list row of the screen that shows s. */
    protected static void tapRow(Activity a, String s) {
        tap(rowOf(a.getWindow().getDecorView(), s));
    }

    /** Taps the view with id in the list row of the screen that shows s. */
    protected static void tapIn(Activity a, String s, int id) {
        tap(rowOf(a.getWindow().getDecorView(), s).findViewById(id));
    }
}
