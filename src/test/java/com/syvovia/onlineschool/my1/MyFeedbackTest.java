/*
 * Tests the feedback area under the my tab, with ShadowPictureFile installed for the whole class
 * through @Config. feedback opens the screen and waits for its category tabs. readState calls the
 * findFeedbackRead endpoint directly through a BasePresenter with an anonymous view and returns
 * either the success payload as a string or the failure message. The tests follow common questions
 * per category to their answers and send feedback with a type, a picked picture, a description and
 * a phone. They also check the character counter and when submit is enabled, and that opening the
 * records clears the unread mark both on screen and on the server.
 */
package com.syvovia.onlineschool.my1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ShadowPictureFile;
import com.syvovia.onlineschool.SchoolTest;
import com.syvovia.onlineschool.jwactivity.PreViewImageViewActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyFeackRerdActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyQnDilsActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyQucvxbackActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MySeleageActivity;
import com.syvovia.onlineschool.jwadapter.my.SelectedImageAdapter;
import com.syvovia.onlineschool.jwapi.Interface;
import com.syvovia.onlineschool.jwmodel.my.Image;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Feedback, opened from the my page: common questions by category, sending feedback with a type
 * and pictures, and the records with the official replies.
 */
@Config(shadows = ShadowPictureFile.class)
public class MyFeedbackTest extends SchoolTest {

    static Activity feedback() throws Exception {
        Activity a = fromMyTab(R.id.tev_questionfeedback);
        // The tabs are filled from the server, so the screen is only used once at least one tab
        // exists.
        waitFor(() -> ((TabLayout) a.findViewById(R.id.tabLayout)).getTabCount() > 0);
        return a;
    }

    /** The server's answer to the unread check that the feedback screen makes. */
    static String readState() throws Exception {
        // The one-element array lets the anonymous callbacks store a result that the waitFor
        // lambda can read.
        String[] got = new String[1];
        new BasePresenter<>(new BaseContract.View() {
            @Override
            public void onSuccess(String url, Object o) {
                // String.valueOf turns the payload into text, so callers can compare it with
                // unread or read.
                got[0] = String.valueOf(o);
            }

            @Override
            public void onFail(String msg) {
                got[0] = msg;
            }
        }).getPostData(RuntimeEnvironment.getApplication(), Interface.findFeedbackRead, new HashMap<>(), false);
        waitFor(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void commonQuestionsByCategoryOpenTheirAnswers() throws Exception {
        login("13800000000", "<password>");
        Activity a = feedback();
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        // Three categories are expected. Tab 1 is 课程问题, and the second row on its page opens
        // MyQnDilsActivity with the same question and an answer starting with 课程详情页点击.
        assertEquals(3, tabs.getTabCount());
        assertEquals("课程问题", tabs.getTabAt(1).getText().toString());
        RecyclerView list = page((ViewPager) a.findViewById(R.id.viewpager), 1).findViewById(R.id.my_recyclerView);
        assertEquals("讲义在哪里下载？", text(row(list, 1), R.id.tev_name));
        tap(row(list, 1));
        Activity answer = next();
        assertTrue(answer instanceof MyQnDilsActivity);
        assertEquals("讲义在哪里下载？", text(answer, R.id.tev_name));
        assertTrue(text(answer, R.id.tev_detail).startsWith("课程详情页点击"));
    }

    @Test
    public void sendsFeedbackWithTypeAndPicture() throws Exception {
        login("13900000001", "abc123");
        // Storage permissions are granted up front, so the picture picker is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(feedback().findViewById(R.id.tev_edit));
        Activity f = next();
        assertTrue(f instanceof MyQucvxbackActivity);
        RecyclerView types = f.findViewById(R.id.my_recyclerviewqtype);
        // The four question types load asynchronously; row 2, 支付问题, is chosen.
        waitFor(() -> types.getAdapter().getItemCount() == 4);
        assertEquals("支付问题", text(row(types, 2), R.id.tv_content));
        tap(row(types, 2));

        RecyclerView pictures = f.findViewById(R.id.rv_selected_image);
        tap(row(pictures, 0));
        ShadowActivity.IntentForResult pick = shadowOf(f).getNextStartedActivityForResult();
        // A cancelled pick is handed back first, to check that closing the picker without a choice
        // adds nothing; the same slot is then tapped again for a real pick.
        shadowOf(f).receiveResult(pick.intent, Activity.RESULT_CANCELED, null); // closed without a choice
        tap(row(pictures, 0));
        pick = shadowOf(f).getNextStartedActivityForResult();
        assertEquals(MySeleageActivity.class.getName(), pick.intent.getComponent().getClassName());
        File png = new File(f.getCacheDir(), "shot.png");
        // The picked picture is a copy of a stub server image in the app's cache directory, and
        // the Image carries its path with an empty file name.
        Files.copy(new File("stubs/server/files/pic2.png").toPath(), png.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Image image = new Image();
        image.setPath(png.getPath());
        image.setFileName("");
        ArrayList<Image> picked = new ArrayList<>();
        picked.add(image);
        // The result carries the list under EXTRA_RESULT, and the adapter then holds two items.
        // Submitting waits until the first item's getAbsolutelyFilePath is no longer null.
        shadowOf(f).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("EXTRA_RESULT", picked));
        assertEquals(2, pictures.getAdapter().getItemCount());
        waitFor(() -> ((SelectedImageAdapter) pictures.getAdapter()).getData().get(0).getAbsolutelyFilePath() != null);

        ((EditText) f.findViewById(R.id.id_editor_detail)).setText("付款后没有开通课程");
        ((EditText) f.findViewById(R.id.id_editor_phnoe)).setText("13900000001");
        f.findViewById(R.id.tev_submit).performClick();
        waitFor(f::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The records screen is built directly instead of being reached by navigation. Its first
        // row must show the chosen type, the description, the phone and one picture in the
        // nine-grid.
        Activity records = Robolectric.buildActivity(MyFeackRerdActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.my_recyclerView);
        waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() > 0);
        View row = row(list, 0);
        assertEquals("支付问题", text(row, R.id.tev_questiontype));
        assertEquals("付款后没有开通课程", text(row, R.id.tev_problemdescription));
        assertEquals("13900000001", text(row, R.id.tev_phonenumber));
        assertEquals(1, ((ViewGroup) row.findViewById(R.id.layout_nine_grid)).getChildCount());
    }

    @Test
    public void submitWaitsForADescriptionAndCountsIt() throws Exception {
        login("13900000001", "abc123");
        Activity f = Robolectric.buildActivity(MyQucvxbackActivity.class).setup().get();
        // Submit follows the description: disabled when empty, enabled with three characters while
        // the counter reads 3/200, and disabled again when the text is cleared.
        assertFalse(f.findViewById(R.id.tev_submit).isEnabled());
        EditText detail = f.findViewById(R.id.id_editor_detail);
        detail.setText("声音小");
        assertTrue(f.findViewById(R.id.tev_submit).isEnabled());
        assertEquals("3/200", text(f, R.id.id_editor_detail_font_count));
        detail.setText("");
        assertFalse(f.findViewById(R.id.tev_submit).isEnabled());
    }

    @Test
    public void recordsShowTheOfficialRepliesAndClearTheUnreadMark() throws Exception {
        login("13800000000", "<password>");
        // Before the feedback screen opens, the server reports unread; after the records are
        // viewed it reports read. The mark is therefore cleared on the server, not only in the
        // view.
        assertEquals("unread", readState());
        Activity a = feedback();
        waitFor(() -> a.findViewById(R.id.tev_num).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.fay_list).performClick();
        // The tev_num badge hides as soon as fay_list is clicked, before the records have loaded.
        assertEquals(View.GONE, a.findViewById(R.id.tev_num).getVisibility());
        Activity records = next();
        RecyclerView list = records.findViewById(R.id.my_recyclerView);
        waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 2);
        View plain = row(list, 0), answered = row(list, 1);
        assertEquals("功能异常", text(plain, R.id.tev_questiontype));
        // The record without a reply hides lay_huifu, while the answered one shows it with exactly
        // one official reply.
        assertEquals(View.GONE, plain.findViewById(R.id.lay_huifu).getVisibility());
        assertEquals("课程问题", text(answered, R.id.tev_questiontype));
        assertEquals(View.VISIBLE, answered.findViewById(R.id.lay_huifu).getVisibility());
        RecyclerView replies = answered.findViewById(R.id.my_recyclerviewreply);
        assertEquals(1, replies.getAdapter().getItemCount());
        assertEquals("已调整音量，感谢反馈！", text(row(replies, 0), R.id.tev_officialreply));
        ((ViewGroup) answered.findViewById(R.id.layout_nine_grid)).getChildAt(0).performClick();
        // Tapping the first picture in the answered record's nine-grid opens
        // PreViewImageViewActivity, whose url extra ends with files/pic1.png.
        Activity preview = next();
        assertTrue(preview instanceof PreViewImageViewActivity);
        assertTrue(preview.getIntent().getStringExtra("url").endsWith("files/pic1.png"));
        assertEquals("read", readState());
    }
}
