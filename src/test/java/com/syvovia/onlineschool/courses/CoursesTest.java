package com.syvovia.onlineschool.courses;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;
import com.syvovia.onlineschool.jwactivity.MainActivity;
import com.syvovia.onlineschool.jwactivity.kecheng.KeChengFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

import server.SchoolServer;

/**
 * The courses tab's tests start where the app reaches each screen: the tab, a course's page, its
 * handouts and downloads.
 */
public abstract class CoursesTest extends SchoolTest {

    @Before
    @After
    public void forgetStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The courses tab of the five tabs, once its list has come. */
    static View coursesTab() throws Exception {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.main_tab_two).hasOnClickListeners());
        main.findViewById(R.id.main_tab_two).performClick();
        View page = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof KeChengFragment) page = f.getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        settle();
        while (started() != null) ;
        return page;
    }

    /** Lets the posted work and the replies in flight run. */
    static void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap a while after the last one: the app drops a second tap within a second or a frame. */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        ButtonUtils.isFastDoubleClick(Integer.MIN_VALUE);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final Map<Activity, ActivityController<? extends Activity>> SHOWN = new HashMap<>();

    /** The activity of the intent, created and shown as Android would. */
    static Activity open(Intent intent) throws Exception {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        SHOWN.put(c.get(), c);
        return c.get();
    }

    /** Android destroys a finished activity. */
    static void destroy(Activity a) {
        SHOWN.remove(a).pause().stop().destroy();
    }

    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void wifi(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                on ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Restarts the server on a copy of data.json changed by edit. */
    void data(UnaryOperator<String> edit) throws Exception {
        server.stop();
        Path d = Files.createTempDirectory("data");
        Files.createSymbolicLink(d.resolve("files"), Path.of("stubs/server/files").toAbsolutePath());
        Files.writeString(d.resolve("data.json"), edit.apply(Files.readString(Path.of("stubs/server/data.json"))));
        server = SchoolServer.start(0, d.resolve("data.json").toFile());
        NovateUtils.Url = server.url();
    }

    /** The bound view of the list's row at position. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Every shown text under v, in order. */
    static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return l;
        if (v instanceof TextView) l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return l;
    }
}
