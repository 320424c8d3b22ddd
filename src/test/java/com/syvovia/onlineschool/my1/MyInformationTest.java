/*
 * Drives the personal-information screen with Robolectric and checks what the server returns. One
 * test reads the loaded profile, then edits nickname, sex, birthday and head picture, saves, and
 * reopens the screen to confirm the server kept each value. The other test checks the guards on
 * the save button. Both tests log in first. The open helper returns only once the birthday field
 * is filled, which marks the profile as loaded.
 */
package com.syvovia.onlineschool.my1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;
import com.syvovia.onlineschool.jwactivity.my.activity.MyInftionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * My information, opened from the my page's name: nickname, sex, birthday and head picture saved
 * to the server.
 */
public class MyInformationTest extends SchoolTest {

    /**
     * Builds the screen directly instead of going through the my page. It returns only after the
     * birthday text is non-empty, so callers can read the loaded fields at once.
     */
    static MyInftionActivity open() throws Exception {
        MyInftionActivity a = Robolectric.buildActivity(MyInftionActivity.class).setup().get();
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_time)).length() > 0);
        return a;
    }

    @Test
    public void savesNicknameSexBirthdayAndANewHeadPicture() throws Exception {
        login("13900000001", "abc123");
        Activity a = fromMyTab(R.id.user_name);
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_time)).length() > 0);
        assertEquals("1996-09-12", text(a, R.id.tv_time));
        // The stored phone number is shown with its middle four digits masked.
        assertEquals("139****0001", text(a, R.id.user_phone));
        assertTrue(((RadioButton) a.findViewById(R.id.radioButton_female)).isChecked());

        ((EditText) a.findViewById(R.id.tickName)).setText("小李");
        a.findViewById(R.id.radioButton_male).performClick();
        tap(a.findViewById(R.id.tv_time));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(0)).updateDate(1997, 2, 8);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the positive button before the birthday
        // is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1997-03-08", text(a, R.id.tv_time));

        tap(a.findViewById(R.id.userPhoto));
        // The photo tap opens a popup, and its album entry starts a pick request for a result.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.syvovia.library.R.id.lib_picture_album).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick request with a file from the stub server's files, so the save has a
        // real image to upload.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("stubs/server/files/pic1.png"))));
        tap(a.findViewById(R.id.tev_save));
        // The screen finishes itself after a successful save, which shows that the request has
        // completed.
        waitFor(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // The reopened screen reads the server's values, so these checks prove the save persisted
        // beyond the local form.
        MyInftionActivity again = open();
        assertEquals("小李", text(again, R.id.tickName));
        assertEquals("1997-03-08", text(again, R.id.tv_time));
        assertTrue(((RadioButton) again.findViewById(R.id.radioButton_male)).isChecked());
        // The head picture URL now points into the upload folder, so the picked file was uploaded
        // and the stored user was updated.
        assertTrue(UserConfig.getUser().getHeadPicUrl().contains("files/upload/"));
    }

    @Test
    public void saveWantsAChangeAndANickname() throws Exception {
        login("13900000001", "abc123");
        MyInftionActivity a = open();
        tap(a.findViewById(R.id.tev_save));
        // Saving with untouched fields is refused with the no-change toast.
        assertEquals("请修改内容后再保存", ShadowToast.getTextOfLatestToast());

        EditText name = a.findViewById(R.id.tickName);
        name.setText("");
        tap(a.findViewById(R.id.tev_save));
        // An empty nickname is refused.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        // Restoring the loaded nickname counts as no change again, so the comparison is against
        // the loaded values and not against whether a field was edited.
        name.setText("李同学");
        tap(a.findViewById(R.id.tev_save));
        assertEquals("请修改内容后再保存", ShadowToast.getTextOfLatestToast());
    }
}
