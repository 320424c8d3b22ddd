package com.syvovia.onlineschool.home;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;
import com.syvovia.onlineschool.jwactivity.MainActivity;
import com.syvovia.onlineschool.jwactivity.main.activity.MainMCseDilsActivity1;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import server.SchoolServer;

/**
 * The home tab's tests start from the five tabs of a logged-in user, as the app shows them, on a
 * phone whose screen holds a few rows of each list.
 */
@Config(qualifiers = "w360dp-h760dp")
public abstract class HomeTest extends SchoolTest {

    /** Each test starts the app afresh: no tap of an earlier test counts as a second tap. */
    @Before
    public void freshTaps() throws Exception {
        Field f = ButtonUtils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0);
    }

    /** Lets the replies to requests still under way arrive before the server stops, in this test. */
    @After
    public void settle() throws Exception {
        Field f = NovateUtils.class.getDeclaredField("client");
        f.setAccessible(true);
        Dispatcher d = ((OkHttpClient) f.get(null)).dispatcher();
        waitFor(() -> d.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in and opens the five tabs; the home tab has its lives, teachers and courses. */
    protected Activity home(String mobile, String pwd) throws Exception {
        login(mobile, pwd);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> count(main, R.id.recy_live) > 0 && count(main, R.id.recy_ter) > 0 && count(main, R.id.recommend_recy) > 0);
        return main;
    }

    /** The bought course 初级会计实务精讲班, opened from the home page with its schedule shown. */
    protected MainMCseDilsActivity1 course() throws Exception {
        tapRow(home("13800000000", "<password>"), "初级会计实务精讲班");
        MainMCseDilsActivity1 course = (MainMCseDilsActivity1) next();
        waitFor(() -> ((TabLayout) course.findViewById(R.id.tabLayout)).getTabCount() == 3);
        waitFor(() -> text(page(course, 0), "会计职能与方法") != null);
        return course;
    }

    /** Selects tab i of a, and gives the view of its page i. */
    protected static View page(Activity a, int i) {
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(i).select();
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter()).getItem(i).getView();
    }

    /** Restarts the server on a copy of data.json changed by edit. */
    protected void data(UnaryOperator<String> edit) throws Exception {
        server.stop();
        File f = File.createTempFile("data", ".json");
        f.deleteOnExit();
        Files.writeString(f.toPath(), edit.apply(Files.readString(Path.of("stubs/server/data.json"))));
        server = SchoolServer.start(0, f);
        NovateUtils.Url = server.url();
    }

    /** The class name of the activity the app started last, or null. */
    protected static String started() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    protected static int count(Activity a, int id) {
        RecyclerView r = a.findViewById(id);
        return r == null || r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    /** Every text shown under v, in order. */
    protected static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return l;
        if (v instanceof TextView) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return l;
    }

    /** The shown text view under v whose text is s. */
    protected static TextView text(View v, String s) {
        if (v != null && v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return (TextView) v;
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = text(((ViewGroup) v).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static long lastTap;

    /** Taps v a second after the last tap, as a user would: the app drops quicker taps on one view. */
    protected static void tap(View v) throws InterruptedException {
        if (v == null) fail("nothing to tap");
        Thread.sleep(Math.max(0, lastTap + 1000 - System.currentTimeMillis()));
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        lastTap = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list row that shows s. */
    protected static void tapRow(Activity a, String s) throws InterruptedException {
        tapRow(a.getWindow().getDecorView(), s);
    }

    protected static void tapRow(View root, String s) throws InterruptedException {
        View v = text(root, s);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        tap(v);
    }

    /** Taps the view with id in the list row that shows s. */
    protected static void tapIn(Activity a, String s, int id) throws InterruptedException {
        View v = text(a.getWindow().getDecorView(), s);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        tap(v == null ? null : v.findViewById(id));
    }
}
