package com.syvovia.onlineschool.courses;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;
import com.syvovia.onlineschool.jwactivity.kecheng.KeChengFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * The courses tab's tests start where the app reaches each screen: the tab, a course's page, its
 * handouts and downloads.
 */
public abstract class CoursesTest extends SchoolTest {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The courses tab of the five tabs, once its list has come. */
    static View coursesTab() throws Exception {
        View page = tab(main(), R.id.main_tab_two, KeChengFragment.class);
        list(page, R.id.recyclerView);
        while (started() != null) ;
        return page;
    }

    private static final Map<Activity, ActivityController<? extends Activity>> SHOWN = new HashMap<>();

    /** The activity of the intent, created and shown as Android would. */
    static Activity open(Intent intent) throws Exception {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        SHOWN.put(c.get(), c);
        return c.get();
    }

    /** Android re-creates the activity, as after a rotation: a new one from the old one's saved state. */
    static Activity recreate(Activity a) {
        ActivityController<? extends Activity> c = SHOWN.remove(a).recreate().visible();
        SHOWN.put(c.get(), c);
        return c.get();
    }

    /** The view of the pager's page i, shown: after a re-creation, the page that Android restored. */
    static View shown(Activity a, int i) throws Exception {
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(i);
        settle();
        return ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i).getView();
    }

    /** Android destroys a finished activity. */
    static void destroy(Activity a) {
        SHOWN.remove(a).pause().stop().destroy();
    }

    static byte[] served(String name) throws Exception {
        return Files.readAllBytes(Path.of("stubs/server/files", name));
    }

    static void wifi(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                on ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }
}
