/*
 * Brings the app up from its splash screen with the stored flag set and checks NewMainActivity's
 * three tabs. start() runs the splash, expects MainActivity first, then takes NewMainActivity's
 * launch intent from the started intents, builds the screen from it and picks each tab's root view
 * by fragment type. startAsReviewer() logs in with the fixed account, waits until all four pieces
 * of server data are shown, and drains the started intents, so later opens and started checks see
 * only what a test's own tap launched. The fields are filled by start() and read by every test.
 */
package com.syvovia.onlineschool.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyv.cloudclassdemo.watch.PolyvCloudClassHomeActivity;
import com.syvovia.library.user.User;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.fragment.OneFragment;
import com.syvovia.onlineschool.fragment.TwoFragment;
import com.syvovia.onlineschool.jwactivity.MainActivity;
import com.syvovia.onlineschool.jwactivity.NewMainActivity;
import com.syvovia.onlineschool.jwactivity.UserXYActivity;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.KeChengCDetaActivity;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.KeChengOCDetActivity;
import com.syvovia.onlineschool.jwactivity.login.jwCeTeActivity;
import com.syvovia.onlineschool.jwactivity.login.jwHWbActivity;
import com.syvovia.onlineschool.jwactivity.login.jwLoginActivity;
import com.syvovia.onlineschool.jwactivity.login.jwStActivity;
import com.syvovia.onlineschool.jwactivity.main.activity.MainLeLstActivity;
import com.syvovia.onlineschool.jwactivity.main.activity.MainLivilsHActivity;
import com.syvovia.onlineschool.jwactivity.my.OldMyFragment;
import com.syvovia.onlineschool.jwactivity.my.activity.MyAbtUsActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyChangePasrdActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyInftionActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyOrderLActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MySeFcsActivity;
import com.syvovia.onlineschool.jwactivity.tiku.activity.TKSnListActivity;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengOfficeClassPage;
import com.syvovia.onlineschool.jwmodel.main.MainFindOfficeLivePageList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The second main screen: with the stored flag "issh" the start opens NewMainActivity, whose tabs
 * show the home list (OneFragment), the course list (TwoFragment) and the old my page.
 */
public class NewMainTest extends StudyBase {
    private FragmentActivity home;
    private View one, two, my;

    /** The start as the app makes it for the reviewer account with the flag stored. */
    private void start() throws Exception {
        UserConfig.putBoolean("issh", true);
        UserConfig.putString("FirstLanding", "1");
        Robolectric.buildActivity(jwStActivity.class).setup();
        // Runs main-thread work due within three seconds, after which MainActivity must have been
        // launched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(next() instanceof MainActivity);
        Intent i = started();
        while (!i.getComponent().getClassName().equals(NewMainActivity.class.getName())) i = started();
        // Robolectric does not start activities from intents, so the screen is built from the
        // recorded intent, extras included.
        home = Robolectric.buildActivity(NewMainActivity.class, i).setup().get();
        // One fragment per tab; the views are then picked by type, so their order does not matter.
        waitFor(() -> home.getSupportFragmentManager().getFragments().size() == 3);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof OneFragment) one = f.getView();
            if (f instanceof TwoFragment) two = f.getView();
            if (f instanceof OldMyFragment) my = f.getView();
        }
    }

    private void startAsReviewer() throws Exception {
        login("11111111615", "123456");
        start();
        // All four must be loaded: the home lives, the home classes, the course list and the user
        // name on the my page.
        waitFor(() -> adapter(one, R.id.recy_live).getItemCount() > 0 && adapter(one, R.id.my_recyclerView).getItemCount() > 0
                && adapter(two, R.id.recyclerView).getData().size() > 0 && text(my, R.id.user_name).length() > 0);
        settle();
        while (started() != null) ;
    }

    private static BaseQuickAdapter<?, ?> adapter(View page, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(id)).getAdapter();
    }

    private static List<String> classNames(View page) {
        List<String> l = new ArrayList<>();
        // The course list's items must be class-page list beans, otherwise the cast fails.
        for (Object o : adapter(page, R.id.recyclerView).getData()) l.add(((KeChengOfficeClassPage.DataBean.ListBean) o).getClassName());
        return l;
    }

    private static String url(Intent web) {
        // The web screen gets its page through the serialized "bean" extra.
        return ((jwHWbActivity.WebBean) web.getSerializableExtra("bean")).url;
    }

    @Test
    public void theStartWithTheFlagShowsTheThreeTabsFromTheServer() throws Exception {
        startAsReviewer();
        ViewPager pager = home.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((RadioButton) home.findViewById(R.id.tab_one)).isChecked());
        assertEquals(View.VISIBLE, one.findViewById(R.id.lay_live).getVisibility());
        // The four lives come in the server's order.
        assertEquals(List.of("初级会计实务直播·第一讲", "经济法基础串讲", "一建经济开班直播", "中级会计实务精讲"), liveNames(one.findViewById(R.id.recy_live)));
        assertEquals("中级会计实务全程班", ((MainFindOfficeLivePageList.DataBean.DatasBean) adapter(one, R.id.my_recyclerView).getItem(0)).getClassName());
        assertEquals(View.VISIBLE, one.findViewById(R.id.welfare_view).getVisibility());

        // Each tab button moves the pager, to page 1 here and page 2 below.
        home.findViewById(R.id.tab_two).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("中级会计职称", text(two, R.id.tv_name));
        assertEquals(List.of("中级财务管理精讲班"), classNames(two));

        home.findViewById(R.id.tab_three).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("审核账号", text(my, R.id.user_name));
        // The login number 11111111615 is shown masked: the first three and last four digits are
        // kept and the middle four become stars.
        assertEquals("111****1615", text(my, R.id.user_phone));
    }

    @Test
    public void theHomeTabsItemsOpenTheirScreens() throws Exception {
        startAsReviewer();
        // Rows pass their ids as extras: live row 1 gives 802, class row 0 gives 104.
        assertEquals("802", opens(row(one.findViewById(R.id.recy_live), 1), MainLivilsHActivity.class).getStringExtra("officeLiveId"));
        assertEquals("104", opens(row(one.findViewById(R.id.my_recyclerView), 0), KeChengCDetaActivity.class).getStringExtra("classId"));
        opens(one.findViewById(R.id.tev_alllive), MainLeLstActivity.class);
        // The home link opens the subject choice with type "0" and state "1"; the start-up launch
        // without a subject uses the opposite pair.
        Intent i = opens(one.findViewById(R.id.tv_yix), jwCeTeActivity.class);
        assertEquals("0", i.getStringExtra("type"));
        assertEquals("1", i.getStringExtra("state"));
        ViewPager banners = (ViewPager) ((ViewGroup) one.findViewById(R.id.welfare_view)).getChildAt(0);
        View shown = null;
        // A ViewPager keeps neighbouring pages as children, and their child order is not their
        // page order; the page on screen is the child whose left edge equals the scroll offset.
        for (int k = 0; k < banners.getChildCount(); k++) if (banners.getChildAt(k).getLeft() == banners.getScrollX()) shown = banners.getChildAt(k);
        assertTrue(url(opens(shown.findViewById(R.id.welfare_image), jwHWbActivity.class)).endsWith("api/app_h5/findBannerH5?bannerId=1"));
    }

    @Test
    public void theHomeTabsLivesEnterTheRoomOrAreBookedOnceTheCalendarIsAllowed() throws Exception {
        startAsReviewer();
        RecyclerView lives = one.findViewById(R.id.recy_live);
        tap(row(lives, 0).findViewById(R.id.tev_look));
        settle();
        // The first live is running, so its button enters the room for channel ch801.
        Intent i = started(PolyvCloudClassHomeActivity.class);
        assertEquals("ch801", i.getStringExtra("channelId"));

        // The third live has not started, so the same button offers booking.
        TextView book = (TextView) row(lives, 2).findViewById(R.id.tev_look);
        assertEquals("预约直播", book.getText().toString());
        tap(book);
        // Booking first asks for the calendar permissions with code 123; the permissions are
        // granted, then the result is delivered by hand.
        assertEquals(123, shadowOf(home).getLastRequestedPermission().requestCode);
        String[] perms = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        home.onRequestPermissionsResult(123, perms, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor(() -> "已预约".equals(text(row(lives, 2), R.id.tev_look)));
    }

    @Test
    public void theCourseTabFiltersByClassTypeAndOpensEachKind() throws Exception {
        startAsReviewer();
        RecyclerView list = two.findViewById(R.id.recyclerView), types = two.findViewById(R.id.recyclerView_threecategory);
        // Before filtering, the first class opens one detail screen with id 105; after class type
        // row 1 narrows the list, the remaining class opens the other detail screen with id 104.
        assertEquals("105", opens(row(list, 0), KeChengOCDetActivity.class).getStringExtra("classId"));
        row(types, 1).performClick();
        waitFor(() -> classNames(two).equals(List.of("中级会计实务全程班")));
        assertEquals("104", opens(row(list, 0), KeChengCDetaActivity.class).getStringExtra("classId"));

        RecyclerView kinds = two.findViewById(R.id.recy_type);
        // The fourth kind row opens the question list with type "2".
        assertEquals("2", opens(row(kinds, 3), TKSnListActivity.class).getStringExtra("type"));
    }

    @Test
    public void theOldMyPagesEntriesOpenTheirScreensAndLogOutAsksFirst() throws Exception {
        startAsReviewer();
        Intent i = opens(my.findViewById(R.id.item_examination), jwCeTeActivity.class);
        assertEquals("0", i.getStringExtra("type"));
        assertEquals("1", i.getStringExtra("state"));
        opens(my.findViewById(R.id.tev_useragreement), UserXYActivity.class);
        opens(my.findViewById(R.id.layout_user), MyInftionActivity.class);
        opens(my.findViewById(R.id.item_order), MyOrderLActivity.class);
        opens(my.findViewById(R.id.item_share), MySeFcsActivity.class);
        opens(my.findViewById(R.id.item_password), MyChangePasrdActivity.class);
        opens(my.findViewById(R.id.item_about), MyAbtUsActivity.class);
        assertTrue(url(opens(my.findViewById(R.id.tev_privacypolicy), jwHWbActivity.class)).endsWith("api/app_h5/registerAgreementH5?type=2"));

        my.findViewById(R.id.item_log_out).performClick();
        // Cancelling the dialog keeps the user logged in and the screen open.
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_prompt_cancel).performClick();
        assertTrue(UserConfig.isLogin());
        assertFalse(home.isFinishing());
        tap(my.findViewById(R.id.item_log_out));
        // Confirming clears the login, starts the login screen and finishes home.
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_prompt_sure).performClick();
        assertFalse(UserConfig.isLogin());
        started(jwLoginActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void withoutASubjectChoiceItAsksForOneAndListsAllTypes() throws Exception {
        login("11111111615", "123456");
        User.DataBean u = UserConfig.getUser();
        // The subject id is emptied before start, so the start-up sees no subject choice.
        u.setTwoClassifyId("");
        UserConfig.setUser(u);
        start();
        // Without a subject the start-up launches the subject choice with type "1" and state "0".
        Intent i = started(jwCeTeActivity.class);
        assertEquals("1", i.getStringExtra("type"));
        assertEquals("0", i.getStringExtra("state"));
        waitFor(() -> adapter(two, R.id.recyclerView).getData().size() > 0);
        assertEquals("全部类型", text(two, R.id.tv_name));
        // The course list then shows every class under the all-types label.
        assertEquals(List.of("初级会计实务精讲班", "经济法基础免费体验课", "中级财务管理精讲班"), classNames(two));
    }

    @Test
    public void anUnknownTokenSendsBackToLogin() throws Exception {
        startAsReviewer();
        User.DataBean u = UserConfig.getUser();
        // The token is changed after everything has loaded, so the next request, sent by the
        // filter tap, carries it.
        u.setToken("expired");
        UserConfig.setUser(u);
        row(two.findViewById(R.id.recyclerView_threecategory), 1).performClick();
        waitFor(() -> ShadowToast.showedToast("请重新登录"));
        // The server's rejection logs the user out, starts the login screen and finishes home.
        assertFalse(UserConfig.isLogin());
        started(jwLoginActivity.class);
        assertTrue(home.isFinishing());
    }
}
