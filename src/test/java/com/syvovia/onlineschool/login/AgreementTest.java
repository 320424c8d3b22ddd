/*
 * Drives the first-start agreement dialog on the login screen through Robolectric. Accepting
 * stores a flag and keeps the dialog from showing on the next open, while cancelling finishes the
 * login activity. The dialog's links and the login screen's own agreement view each start a web
 * activity, and the test checks what its WebView shows. openLogin from LoginTest supplies the
 * login activity, ShadowDialog exposes the dialog it shows, and UserConfig is read to confirm what
 * was persisted.
 */
package com.syvovia.onlineschool.login;

import static com.syvovia.onlineschool.login.LoginTest.openLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;
import com.syvovia.onlineschool.jwactivity.UserXYActivity;
import com.syvovia.onlineschool.jwactivity.login.jwHWbActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The agreements: the first start's dialog, the user agreement text and the registration
 * agreement's H5 page.
 */
public class AgreementTest extends SchoolTest {

    /**
     * Finds where word starts in the prompt text and fires the ClickableSpan covering its first
     * character. The Spanned cast and the [0] index assume a span exists there; without one the
     * call throws instead of failing an assertion.
     */
    private static void tapLink(Dialog d, String word) {
        TextView content = d.findViewById(com.syvovia.library.R.id.lib_prompt_content);
        int at = content.getText().toString().indexOf(word);
        ((Spanned) content.getText()).getSpans(at, at + 1, ClickableSpan.class)[0].onClick(content);
    }

    @Test
    public void agreeingOnTheFirstStartIsStored() throws Exception {
        openLogin();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(com.syvovia.library.R.id.lib_prompt_sure).performClick();
        assertFalse(d.isShowing());
        assertEquals("1", UserConfig.getString("UserAgreement", ""));
        // Clearing the recorded dialogs makes the null check below mean that the second open
        // showed no dialog, rather than finding the first one still recorded as latest.
        ShadowDialog.reset();
        openLogin();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeingClosesTheApp() throws Exception {
        Activity login = openLogin();
        ShadowDialog.getLatestDialog().findViewById(com.syvovia.library.R.id.lib_prompt_cancel).performClick();
        assertTrue(login.isFinishing());
        // The default "" coming back shows that cancelling stored nothing, so the dialog will
        // appear again on the next start.
        assertEquals("", UserConfig.getString("UserAgreement", ""));
    }

    @Test
    public void userAgreementShowsTheServersText() throws Exception {
        openLogin();
        tapLink(ShadowDialog.getLatestDialog(), "《用户协议》");
        Activity xy = next();
        assertTrue(xy instanceof UserXYActivity);
        WebView web = xy.findViewById(R.id.webView);
        // The agreement text is loaded after a request, so the test polls until
        // loadDataWithBaseURL has been called before reading its data.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("用户应妥善保管账号与密码"));
    }

    /**
     * Used for both links: the next activity must be the H5 page with the given centre title, and
     * its WebView must have loaded the registerAgreementH5 address with type=2. The privacy policy
     * and the user agreement therefore differ here only in the title.
     */
    private static void assertPage(String title) {
        Activity web = next();
        assertTrue(web instanceof jwHWbActivity);
        assertEquals(title, text(web, com.syvovia.library.R.id.lib_title_center));
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/api/app_h5/registerAgreementH5?type=2"));
    }

    @Test
    public void registrationAgreementOpensItsH5Page() throws Exception {
        Activity login = openLogin();
        tapLink(ShadowDialog.getLatestDialog(), "《隐私政策》");
        assertPage("隐私政策");
        // The login screen's own agreement view, clicked after returning from the policy page,
        // opens the same address titled 用户协议.
        login.findViewById(R.id.userAgreement).performClick();
        assertPage("用户协议");
    }
}
