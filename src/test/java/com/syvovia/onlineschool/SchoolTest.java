package com.syvovia.onlineschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.user.User;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.jwactivity.MainActivity;
import com.syvovia.onlineschool.jwactivity.MyApplication;
import com.syvovia.onlineschool.jwdownload.limit.DownloadLimitManager;
import com.syvovia.onlineschool.jwmodel.kecheng.GetData;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.UnaryOperator;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import server.SchoolServer;

/**
 * Each test gets its own stubs/server on a fresh copy of the data file, and the app pointed at it.
 * What the app keeps in statics outlives one test's app: each test starts it afresh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SchoolTest {
    protected SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start(0, new File("stubs/server/data.json"));
        NovateUtils.Url = server.url();
        ButtonUtils.isFastDoubleClick(Integer.MIN_VALUE); // the app's tap guard keeps the last tap in a static
        // GetData holds the DAOs of the first test's database, and DownloadLimitManager the first
        // test's downloads: each test's app has its own.
        field(GetData.class, "beanDao").set(null, MyApplication.getDaoSession().getCatalogListBean1Dao());
        field(GetData.class, "beanDao2").set(null, MyApplication.getDaoSession().getCatalogListBean2Dao());
        ((AtomicReference<?>) field(DownloadLimitManager.class, "INSTANCE").get(null)).set(null);
    }

    @After
    public void stopServer() throws Exception {
        settle(); // replies under way, and ButterKnife's posted turning on of clicks, run in this test
        // The test's activities go with its app, and so do their subscriptions and sticky events.
        EventBus bus = EventBus.getDefault();
        for (Object s : new ArrayList<>(((Map<?, ?>) field(EventBus.class, "typesBySubscriber").get(bus)).keySet())) bus.unregister(s);
        bus.removeAllStickyEvents();
        server.stop();
    }

    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** Runs the main looper until cond holds: replies come on OkHttp's threads. */
    protected static void waitFor(Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.call()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until the app's requests under way have had their replies. */
    protected static void settle() throws Exception {
        Dispatcher d = ((OkHttpClient) field(NovateUtils.class, "client").get(null)).dispatcher();
        waitFor(() -> d.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Restarts the server on a copy of data.json changed by edit, beside the served files. */
    protected void data(UnaryOperator<String> edit) throws Exception {
        server.stop();
        Path d = Files.createTempDirectory("data");
        Files.createSymbolicLink(d.resolve("files"), Path.of("stubs/server/files").toAbsolutePath());
        Files.writeString(d.resolve("data.json"), edit.apply(Files.readString(Path.of("stubs/server/data.json"))));
        server = SchoolServer.start(0, d.resolve("data.json").toFile());
        NovateUtils.Url = server.url();
    }

    /** The file where the app keeps a video that the user 13800000000 downloaded. */
    protected static File video(String id) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "13800000000_" + id + ".mp4");
    }

    /** Logs in through the app's own NovateUtils, as jwLoginActivity does, and stores the user. */
    protected void login(String mobile, String pwd) throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("pwd", pwd);
        final User[] got = new User[1];
        NovateUtils.getInstance().Post(RuntimeEnvironment.getApplication(), "api/user/mobilePwdAppLogin", params, false, new NovateUtils.setRequestReturn<User>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                fail(e.getMessage());
            }

            @Override
            public void onSuccee(User user) {
                got[0] = user;
            }
        });
        waitFor(() -> got[0] != null);
        UserConfig.setUser(got[0].getData());
    }

    /** The five tabs, as the app shows them to a stored user. */
    protected static FragmentActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The page of the five tabs that a tap of the button shows. */
    protected static View tab(Activity main, int button, Class<? extends Fragment> page) {
        tap(main.findViewById(button));
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) if (page.isInstance(f)) return f.getView();
        throw new AssertionError("no " + page.getSimpleName());
    }

    /** The screen that the my tab's view opens. */
    protected static Activity fromMyTab(int id) {
        tap(main().findViewById(id));
        return next();
    }

    /** The view of the pager's page i, shown. */
    protected static View page(ViewPager pager, int i) throws Exception {
        pager.setCurrentItem(i);
        settle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    protected static View page(Activity a, int i) throws Exception {
        return page((ViewPager) a.findViewById(R.id.viewPager), i);
    }

    /** Taps v as a user would, a while after any earlier tap: the app drops a second tap within a second. */
    protected static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        ButtonUtils.isFastDoubleClick(Integer.MIN_VALUE);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent that the app started last, or null. */
    protected static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The intent that the app started last, which opens the screen. */
    protected static Intent started(Class<?> screen) {
        Intent i = started();
        assertEquals(screen.getName(), i == null ? null : i.getComponent().getClassName());
        return i;
    }

    /** Taps v and gives the intent of the screen that it opened. */
    protected static Intent opens(View v, Class<?> screen) {
        tap(v);
        return started(screen);
    }

    /** The activity that the app started last, created and shown as Android would. */
    protected static Activity next() {
        Intent intent = started();
        if (intent == null) fail("no activity started");
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The bound view of the list's row at position. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list id under v, once its rows have come. */
    protected static RecyclerView list(View v, int id) throws Exception {
        RecyclerView l = v.findViewById(id);
        waitFor(() -> l.getAdapter() != null && l.getAdapter().getItemCount() > 0);
        settle();
        return l;
    }

    protected static RecyclerView list(Activity a, int id) throws Exception {
        return list(a.getWindow().getDecorView(), id);
    }

    /** The list's row that shows the text s, or null. */
    protected static View row(RecyclerView list, String s) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (find(row(list, i), s) != null) return row(list, i);
        return null;
    }

    /** The shown text view under v whose text is s, or null. */
    protected static TextView find(View v, String s) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), s);
            if (t != null) return t;
        }
        return null;
    }

    /** Every shown text under v, in order. */
    protected static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return l;
        if (v instanceof TextView) l.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return l;
    }

    /** The text of the view id under v. */
    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }
}
