/*
 * Covers the agreements list opened from the my tab. Rows show a class name and a button whose
 * label depends on whether the agreement is signed. details opens a row's agreement, waits for its
 * text5 to fill and then fires the WebView client's onPageFinished, and sign fills the name and
 * the ID number and taps save. The signing test hands a cancelled result back to the list, which
 * then shows the row as signed; the other test checks the local checks on an empty name and an
 * invalid ID.
 */
package com.syvovia.onlineschool.my1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * My agreements, opened from the my page: the user's classes with their agreements, an
 * agreement's details and signing it.
 */
public class MyAgreementTest extends SchoolTest {

    static String button(RecyclerView list, int pos) {
        return text(row(list, pos), R.id.tev_but);
    }

    /** Taps the row's button and shows its details once the contract's page has loaded. */
    static Activity details(RecyclerView list, int pos) throws Exception {
        // The button is tapped in the row, not the row itself; the tev_but label tells whether it
        // signs or views.
        tap(row(list, pos).findViewById(R.id.tev_but));
        Activity d = next();
        // text5 fills once the agreement data has arrived. Robolectric's WebView does not load
        // pages, so onPageFinished is called on the app's own client by hand.
        waitFor(() -> ((TextView) d.findViewById(R.id.text5)).length() > 0);
        WebView web = d.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        return d;
    }

    /**
     * Fills edit1 with the name and edit2 with the ID number, then taps tev_save; the result shows
     * only as a toast.
     */
    static void sign(Activity d, String name, String id) {
        ((EditText) d.findViewById(R.id.edit1)).setText(name);
        ((EditText) d.findViewById(R.id.edit2)).setText(id);
        tap(d.findViewById(R.id.tev_save));
    }

    @Test
    public void signsAnAgreementAndShowsItSigned() throws Exception {
        login("13800000000", "<password>");
        Activity a = fromMyTab(R.id.tev_agreement);
        RecyclerView list = list(a, R.id.my_recyclerView);
        assertEquals("初级会计实务精讲班", text(row(list, 0), R.id.tev_classname));
        assertEquals("去签署协议", button(list, 0));
        assertEquals("查看协议", button(list, 1));

        Activity d = details(list, 0);
        assertEquals("示例教育科技有限公司", text(d, R.id.text5));
        assertEquals(View.VISIBLE, d.findViewById(R.id.ray_b).getVisibility());
        sign(d, "张同学", "110105194901011235");
        waitFor(() -> "协议签署成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful signing the save button is gone and the name field is disabled, so
        // the signed agreement can't be edited on this screen.
        assertEquals(View.GONE, d.findViewById(R.id.tev_save).getVisibility());
        assertFalse(d.findViewById(R.id.edit1).isEnabled());

        // The details screen was started for a result. Handing RESULT_CANCELED back to the list
        // makes it reload, after which row 0's button reads 查看协议.
        Intent back = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(back, Activity.RESULT_CANCELED, null);
        waitFor(() -> "查看协议".equals(button(list, 0)));
        Activity signed = details(list, 0);
        // Reopened, the agreement shows the stored name and ID number and no save button.
        assertEquals("张同学", text(signed, R.id.edit1));
        assertEquals("110105194901011235", text(signed, R.id.edit2));
        assertEquals(View.GONE, signed.findViewById(R.id.tev_save).getVisibility());
    }

    @Test
    public void signingWantsANameAndAValidIdNumber() throws Exception {
        login("13800000000", "<password>");
        RecyclerView list = list(fromMyTab(R.id.tev_agreement), R.id.my_recyclerView);
        Activity d = details(list, 0);
        assertEquals(View.VISIBLE, d.findViewById(R.id.tev_save).getVisibility());
        sign(d, "", "110105194901011235");
        assertEquals("请完善信息后再进行保存！", ShadowToast.getTextOfLatestToast());
        // The ID differs from the accepted one only in its last character, and that is enough for
        // the check to reject it while save stays visible.
        sign(d, "张同学", "110105194901011234");
        assertEquals("身份证无效，不是合法的身份证号码。", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, d.findViewById(R.id.tev_save).getVisibility());
    }
}
