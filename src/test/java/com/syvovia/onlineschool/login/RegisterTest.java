/*
 * Exercises registration. openRegister reaches jwRegisterActivity from the login screen. withCode
 * fills the phone and the password, ticks the agreement box, requests an SMS code and waits until
 * the test server has issued one for that mobile. Tests then type that code or a spoiled one,
 * submit, and check login state, the next activity, the code button's countdown and the prompts
 * for missing input. SubjectTest also uses withCode to create a new user.
 */
package com.syvovia.onlineschool.login;

import static com.syvovia.onlineschool.login.LoginTest.openLogin;
import static com.syvovia.onlineschool.login.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;
import com.syvovia.onlineschool.jwactivity.MainActivity;
import com.syvovia.onlineschool.jwactivity.login.jwRegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.SchoolServer;

/**
 * Registration with phone, SMS code and password. The login screen hides its 注册账号 link in this
 * build, so the tests tap the hidden view.
 */
public class RegisterTest extends SchoolTest {

    /**
     * The class assertion makes a wrong screen fail here rather than at a later findViewById on
     * register-screen ids.
     */
    private static Activity openRegister() {
        openLogin().findViewById(R.id.tev_register).performClick();
        Activity a = next();
        assertTrue(a instanceof jwRegisterActivity);
        return a;
    }

    static Activity withCode(SchoolServer server, String mobile) throws Exception {
        Activity reg = openRegister();
        type(reg, R.id.phoneNum, mobile);
        type(reg, R.id.password, "pass99");
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(true);
        reg.findViewById(R.id.tev_getcode).performClick();
        // server.smsCode stays null until the app's request has reached the server, so this wait
        // marks the code as sent.
        waitFor(() -> server.smsCode(mobile) != null);
        return reg;
    }

    @Test
    public void registeringLogsInAndOpensMain() throws Exception {
        Activity reg = withCode(server, "13700000002");
        type(reg, R.id.code, server.smsCode("13700000002"));
        reg.findViewById(R.id.login).performClick();
        waitFor(reg::isFinishing);
        assertEquals("13700000002", UserConfig.getUser().getMobile());
        assertTrue(next() instanceof MainActivity);
        // After the stored user is cleared, logging in with the same mobile and pass99 shows that
        // the account and its password exist on the server.
        UserConfig.clearUser(reg);
        login("13700000002", "pass99");
    }

    @Test
    public void codeButtonCountsDownThenComesBack() throws Exception {
        TextView button = withCode(server, "13700000002").findViewById(R.id.tev_getcode);
        // The button is disabled right after sending. After 10 seconds of looper time it reads
        // 50秒后重新获取, so the count starts at 60 and drops one per second. After another 51 seconds
        // (61 in all) the text resets and the button is enabled again.
        assertFalse(button.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("50秒后重新获取", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertEquals("重新获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        Activity reg = withCode(server, "13700000002");
        // Prefixing x makes the code wrong even though it still contains the real code.
        type(reg, R.id.code, "x" + server.smsCode("13700000002"));
        reg.findViewById(R.id.login).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserConfig.isLogin());
        assertFalse(reg.isFinishing());
    }

    @Test
    public void emptyFieldsShowTheCodesPrompts() throws Exception {
        Activity reg = openRegister();
        // With no phone typed, the code request is refused locally and the button stays enabled,
        // so no countdown starts.
        reg.findViewById(R.id.tev_getcode).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(reg.findViewById(R.id.tev_getcode).isEnabled());
        type(reg, R.id.phoneNum, "13700000002");
        type(reg, R.id.password, "pass99");
        // The toasts are read right after the click, so these checks happen on the device side.
        // The missing code is reported first; the unticked box is reported only once a code is
        // typed, since openRegister does not tick it.
        reg.findViewById(R.id.login).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.code, "123456");
        reg.findViewById(R.id.login).performClick();
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
    }
}
