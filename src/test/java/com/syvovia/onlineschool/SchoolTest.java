package com.syvovia.onlineschool;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.user.User;
import com.syvovia.library.user.UserConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Callable;

import server.SchoolServer;

/**
 * Each test gets its own stubs/server on a fresh copy of the data file, and the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SchoolTest {
    protected SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start(0, new File("stubs/server/data.json"));
        NovateUtils.Url = server.url();
        // The app's tap guard keeps the last tap in a static, and each test starts the clock again.
        ButtonUtils.isFastDoubleClick(Integer.MIN_VALUE);
    }

    @After
    public void stopServer() {
        // ButterKnife turns its clicks back on in a posted task: run it before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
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

    /** Logs in through the app's own NovateUtils, as jwLoginActivity does, and stores the user. */
    protected void login(String mobile, String pwd) throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("pwd", pwd);
        final User[] got = new User[1];
        NovateUtils.getInstance().get(RuntimeEnvironment.getApplication(), "api/user/mobilePwdAppLogin", params, false, new NovateUtils.setRequestReturn<User>() {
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

    /** The activity that the app started last, created and shown as Android would. */
    protected static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) fail("no activity started");
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
