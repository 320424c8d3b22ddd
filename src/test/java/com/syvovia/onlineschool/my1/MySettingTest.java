/*
 * Tests the settings screen. Changing the password logs the user out and opens login, the change
 * form refuses bad input, and log-out goes through a confirmation dialog. settings grants storage
 * permission before opening the screen from the my page, because without the grant that tap starts
 * a permission request. change fills the three fields and submits, so each call is one save
 * attempt.
 */
package com.syvovia.onlineschool.my1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;
import com.syvovia.onlineschool.jwactivity.login.jwLoginActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyChangePasrdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings, opened from the my page: change the password, log out.
 */
public class MySettingTest extends SchoolTest {

    static Activity settings() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return fromMyTab(R.id.img_setting);
    }

    /** Fills old, new and repeated password and taps save. */
    static void change(Activity a, String old, String pwd, String again) {
        ((EditText) a.findViewById(R.id.et_1)).setText(old);
        ((EditText) a.findViewById(R.id.et_2)).setText(pwd);
        ((EditText) a.findViewById(R.id.et_3)).setText(again);
        // The save button's id is tv_search, and the tap submits whatever the three fields hold.
        tap(a.findViewById(R.id.tv_search));
    }

    @Test
    public void changesThePasswordAndOpensLogin() throws Exception {
        login("13900000001", "abc123");
        Activity settings = settings();
        tap(settings.findViewById(R.id.tev_changepassword));
        Activity a = next();
        change(a, "abc123", "new456", "new456");
        // The change screen finishes once the server accepts the new password.
        waitFor(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // After the change, the stored login is cleared, settings closes and the login screen
        // opens.
        assertFalse(UserConfig.isLogin());
        assertTrue(settings.isFinishing());
        assertTrue(next() instanceof jwLoginActivity);
        // Logging in with the new password proves that the server stored it.
        login("13900000001", "new456");
    }

    @Test
    public void wrongOldOrUnequalPasswordsAreRefused() throws Exception {
        login("13900000001", "abc123");
        // Builds the change screen directly, because only its form checks are under test.
        Activity a = Robolectric.buildActivity(MyChangePasrdActivity.class).setup().get();
        change(a, "nope12", "new456", "new456");
        // A wrong old password is reported by the server, so this toast is awaited. The next two
        // refusals are asserted at once with no wait.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        change(a, "abc123", "abc123", "abc123");
        assertEquals("新旧密码不能相同", ShadowToast.getTextOfLatestToast());
        change(a, "abc123", "new456", "new789");
        assertEquals("两次新密码不一致", ShadowToast.getTextOfLatestToast());
        // Refusals keep the user logged in, and the old password still works.
        assertTrue(UserConfig.isLogin());
        login("13900000001", "abc123");
    }

    @Test
    public void logOutClearsTheUserAfterConfirming() throws Exception {
        login("13900000001", "abc123");
        Activity settings = settings();
        settings.findViewById(R.id.tev_log_out).performClick();
        // Cancelling the prompt keeps the user; idling runs any posted work before the check.
        ShadowDialog.getLatestDialog().findViewById(com.syvovia.library.R.id.lib_prompt_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UserConfig.isLogin());

        settings.findViewById(R.id.tev_log_out).performClick();
        // Confirming the prompt clears the user, closes settings and opens the login screen.
        ShadowDialog.getLatestDialog().findViewById(com.syvovia.library.R.id.lib_prompt_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserConfig.isLogin());
        assertTrue(settings.isFinishing());
        assertTrue(next() instanceof jwLoginActivity);
    }
}
