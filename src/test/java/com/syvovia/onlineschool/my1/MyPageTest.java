/*
 * Tests the my page, the fifth tab of the main screen, for a logged-in user. It checks the name
 * and line shown from the refreshed user, and that every row opens its screen. It also checks that
 * the online-service row needs the home config first, that settings needs storage permission, and
 * that rows need a network. myPage waits for the name to leave its placeholder nickname, which
 * shows the server refresh has landed. Tests must log in before calling it.
 */
package com.syvovia.onlineschool.my1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;
import com.syvovia.onlineschool.jwactivity.login.jwCeTeActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyAbtUsActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyAgreementActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyCouponsActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyCourseActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyExamimeActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyInftionActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyLiveListActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyOfxurseActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyOrderLActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyQuesdfckActivity1;
import com.syvovia.onlineschool.jwactivity.my.activity.MyQuestionBankActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MySettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The fifth tab of the main screen: the stored user refreshed from the server, and its rows.
 */
public class MyPageTest extends SchoolTest {

    /** The main screen with a stored user; its fifth tab is the my page. */
    static Activity myPage() throws Exception {
        Activity main = main();
        TextView name = main.findViewById(R.id.user_name);
        // The name view starts with a placeholder, and waiting for any other text avoids asserting
        // on values from before the refresh.
        waitFor(() -> !"昵称".equals(name.getText().toString()));
        return main;
    }

    @Test
    public void showsTheUserAndOpensItsRows() throws Exception {
        login("13900000001", "abc123");
        // Granting storage permission up front lets the settings row start its screen, where the
        // last test shows a permission request instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = myPage();
        assertEquals("李同学", text(main, R.id.user_name));
        assertEquals("在示例网校轻松学习", text(main, R.id.user_phone));
        // screens and rows are parallel arrays matched by index, so the picture and the name both
        // open the information screen. Adding a row means adding an entry at the same position in
        // both arrays.
        Class<?>[] screens = {MyInftionActivity.class, MyInftionActivity.class, MySettingActivity.class, MyAbtUsActivity.class, MyAgreementActivity.class,
                MyQuesdfckActivity1.class, MyExamimeActivity.class, jwCeTeActivity.class, MyCourseActivity.class, MyQuestionBankActivity.class,
                MyLiveListActivity.class, MyOrderLActivity.class, MyOfxurseActivity.class, MyCouponsActivity.class};
        int[] rows = {R.id.user_pic, R.id.user_name, R.id.img_setting, R.id.my_about, R.id.tev_agreement, R.id.tev_questionfeedback, R.id.tev_examinationtime,
                R.id.my_ksyx, R.id.my_course, R.id.my_tiku, R.id.lay_livebroadcast, R.id.my_order, R.id.tev_offlinecourse, R.id.tev_coupon};
        for (int i = 0; i < rows.length; i++) {
            // Each tap must start exactly the screen class at the same index.
            opens(main.findViewById(rows[i]), screens[i]);
        }
    }

    @Test
    public void onlineServiceFetchesTheConfigThenAsksToWait() throws Exception {
        login("13900000001", "abc123");
        Activity main = myPage();
        // The first tap fetches the home config, and the second tap, made after the config is
        // stored, shows the please-wait toast.
        tap(main.findViewById(R.id.tev_xkzx));
        waitFor(() -> UserConfig.getHomeConfig() != null);
        tap(main.findViewById(R.id.tev_xkzx));
        assertEquals("客服小姐姐正在路上，请稍等哦！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsWaitForStoragePermissionAndRowsForTheNetwork() throws Exception {
        login("13900000001", "abc123");
        Activity main = myPage();
        tap(main.findViewById(R.id.img_setting));
        // Without the permission grant, the settings tap starts the system permission request with
        // request code 20216 instead of the settings screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started().getAction());
        assertEquals(20216, shadowOf(main).getLastRequestedPermission().requestCode);

        // Removing the active network makes the rows treat the device as offline.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.my_about).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请连接网络后重试", ShadowToast.getTextOfLatestToast());
        // No screen starts while offline; only the reconnect toast shows.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
