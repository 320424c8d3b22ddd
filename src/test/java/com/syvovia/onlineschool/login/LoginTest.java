/*
 * Tests phone-and-password login starting from the start activity. openLogin builds jwStActivity
 * and, depending on whether FirstLanding is stored, either pages the guide to its last item and
 * taps its button or lets three seconds of main-looper time pass; it then returns the login
 * activity. The other login tests reuse openLogin and type. Each test fills the fields, clicks
 * login, waits for the activity to finish or for an expected toast, and then checks UserConfig.
 * One test points NovateUtils.Url at a local HttpServer to capture the raw request.
 */
package com.syvovia.onlineschool.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;
import com.syvovia.onlineschool.jwactivity.MainActivity;
import com.syvovia.onlineschool.jwactivity.NewMainActivity;
import com.syvovia.onlineschool.jwactivity.login.jwCeTeActivity;
import com.syvovia.onlineschool.jwactivity.login.jwLoginActivity;
import com.syvovia.onlineschool.jwactivity.login.jwStActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * Login with phone and password, from the guide pages of the first start.
 */
public class LoginTest extends SchoolTest {

    /** The login screen as the start opens it: the guide's last button, or the picture's delay. */
    static jwLoginActivity openLogin() {
        Activity start = Robolectric.buildActivity(jwStActivity.class).setup().get();
        // An empty FirstLanding means the guide pages show. Moving the pager to item 2 and idling
        // the looper brings up the page whose tev_tonext button leads on.
        if (UserConfig.getString("FirstLanding", "").isEmpty()) {
            ((ViewPager) start.findViewById(R.id.viewpager)).setCurrentItem(2);
            shadowOf(Looper.getMainLooper()).idle();
            start.findViewById(R.id.tev_tonext).performClick();
        } else {
            // With FirstLanding stored, the start screen moves on by itself after a delay; three
            // seconds of looper time covers that delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        return (jwLoginActivity) next();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Clicks login and polls until the latest toast equals the expected text, so the prompt may
     * come from a local check or from the server's reply.
     */
    private static void tapLoginFor(Activity a, String toast) throws Exception {
        a.findViewById(R.id.login).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loginStoresUserAndNextStartOpensMain() throws Exception {
        Activity login = openLogin();
        type(login, R.id.phoneNum, "13900000001");
        type(login, R.id.password, "abc123");
        login.findViewById(R.id.login).performClick();
        // Success is marked by the login activity finishing. The stored user then carries the
        // typed mobile and a non-empty token, and the next activity is jwCeTeActivity.
        waitFor(login::isFinishing);
        assertEquals("13900000001", UserConfig.getUser().getMobile());
        assertFalse(UserConfig.getUser().getToken().isEmpty());
        assertTrue(next() instanceof jwCeTeActivity);

        // A second start with the user still stored lands on MainActivity after the same
        // three-second delay, without the guide or the login screen.
        Robolectric.buildActivity(jwStActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(next() instanceof MainActivity);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        // Only the password is typed. The 密码错误 toast must appear while the user stays logged out
        // and the login screen stays open.
        Activity login = openLogin();
        type(login, R.id.password, "wrong");
        tapLoginFor(login, "密码错误");
        assertFalse(UserConfig.isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void thePasswordGoesInTheBodyNotTheAddress() throws Exception {
        Activity login = openLogin();
        String[] seen = new String[1];
        // Port 0 lets the system choose a free port. The handler records the request URI and the
        // body as one string, then answers 500 with no body so that the app's call fails.
        HttpServer rec = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        rec.createContext("/", x -> {
            seen[0] = x.getRequestURI() + " " + new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            x.sendResponseHeaders(500, -1);
            x.close();
        });
        rec.start();
        // Repoints the app's base URL at the recorder, so the login request goes to it.
        NovateUtils.Url = "http://127.0.0.1:" + rec.getAddress().getPort() + "/";
        type(login, R.id.password, "abc123");
        login.findViewById(R.id.login).performClick();
        waitFor(() -> seen[0] != null);
        // settle runs before the recorder stops, while its socket is still open.
        settle();
        rec.stop(0);
        // The captured text is the assertion message, so a failure shows what was sent. A '?'
        // would mean the URI carried a query string, while pwd=abc123 has to appear in the body
        // part.
        assertFalse(seen[0], seen[0].contains("?"));
        assertTrue(seen[0], seen[0].contains("pwd=abc123"));
    }

    @Test
    public void emptyOrShortFieldsShowTheCodesPrompts() throws Exception {
        Activity login = openLogin();
        // The checks run in order on one screen: an empty phone, seven digits, then eleven digits
        // with an empty password. Each tap must produce its own prompt, and no login happens.
        type(login, R.id.phoneNum, "");
        tapLoginFor(login, "手机号不能为空");
        type(login, R.id.phoneNum, "1380000");
        tapLoginFor(login, "手机号不得少于11位");
        type(login, R.id.phoneNum, "13800000000");
        type(login, R.id.password, "");
        tapLoginFor(login, "请输入密码");
        assertFalse(UserConfig.isLogin());
    }

    @Test
    public void returningReviewerGoesToTheOtherMainScreen() throws Exception {
        // Storing FirstLanding makes openLogin take the delayed path instead of the guide pages.
        UserConfig.putString("FirstLanding", "1");
        Activity login = openLogin();
        type(login, R.id.phoneNum, "11111111615");
        type(login, R.id.password, "123456");
        login.findViewById(R.id.login).performClick();
        waitFor(login::isFinishing);
        // For this account the issh flag is stored as true, and MainActivity is started followed
        // by NewMainActivity.
        assertTrue(UserConfig.getBoolean("issh", false));
        assertTrue(next() instanceof MainActivity);
        assertTrue(next() instanceof NewMainActivity);
    }
}
