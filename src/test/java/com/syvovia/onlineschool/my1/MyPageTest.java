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
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;
import com.syvovia.onlineschool.jwactivity.MainActivity;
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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The fifth tab of the main screen: the stored user refreshed from the server, and its rows.
 */
public class MyPageTest extends SchoolTest {

    /** The main screen with a stored user; its fifth tab is the my page. */
    static Activity myPage() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView name = main.findViewById(R.id.user_name);
        waitFor(() -> !"昵称".equals(name.getText().toString()));
        return main;
    }

    static Activity tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return next();
    }

    /** The view of the list's row at pos, once the list has laid out its rows. */
    static View row(RecyclerView list, int pos) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void showsTheUserAndOpensItsRows() throws Exception {
        login("13900000001", "abc123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = myPage();
        assertEquals("李同学", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
        assertEquals("在示例网校轻松学习", ((TextView) main.findViewById(R.id.user_phone)).getText().toString());
        Class<?>[] screens = {MyInftionActivity.class, MyInftionActivity.class, MySettingActivity.class, MyAbtUsActivity.class, MyAgreementActivity.class,
                MyQuesdfckActivity1.class, MyExamimeActivity.class, jwCeTeActivity.class, MyCourseActivity.class, MyQuestionBankActivity.class,
                MyLiveListActivity.class, MyOrderLActivity.class, MyOfxurseActivity.class, MyCouponsActivity.class};
        int[] rows = {R.id.user_pic, R.id.user_name, R.id.img_setting, R.id.my_about, R.id.tev_agreement, R.id.tev_questionfeedback, R.id.tev_examinationtime,
                R.id.my_ksyx, R.id.my_course, R.id.my_tiku, R.id.lay_livebroadcast, R.id.my_order, R.id.tev_offlinecourse, R.id.tev_coupon};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void onlineServiceFetchesTheConfigThenAsksToWait() throws Exception {
        login("13900000001", "abc123");
        Activity main = myPage();
        main.findViewById(R.id.tev_xkzx).performClick();
        waitFor(() -> UserConfig.getHomeConfig() != null);
        Thread.sleep(1100);
        main.findViewById(R.id.tev_xkzx).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("客服小姐姐正在路上，请稍等哦！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsWaitForStoragePermissionAndRowsForTheNetwork() throws Exception {
        login("13900000001", "abc123");
        Activity main = myPage();
        main.findViewById(R.id.img_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertEquals(20216, shadowOf(main).getLastRequestedPermission().requestCode);

        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.my_about).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请连接网络后重试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
