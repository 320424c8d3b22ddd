package com.syvovia.onlineschool.login;

import static com.syvovia.onlineschool.login.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;
import com.syvovia.onlineschool.jwactivity.MainActivity;
import com.syvovia.onlineschool.jwactivity.kecheng.KeChengFragment;
import com.syvovia.onlineschool.jwactivity.login.jwCeTeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The exam subject: a two-level list, saved to the user and shown by the courses tab.
 */
public class SubjectTest extends SchoolTest {

    private static View text(View v, String t) {
        if (v instanceof TextView && t.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = text(((ViewGroup) v).getChildAt(i), t);
            if (f != null) return f;
        }
        return null;
    }

    private static TextView item(Activity a, String name) throws Exception {
        waitFor(() -> text(a.findViewById(R.id.recyclerView), name) != null);
        return (TextView) text(a.findViewById(R.id.recyclerView), name);
    }

    private static String coursesLabel(Activity main) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        for (Object f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof KeChengFragment) {
                TextView label = ((KeChengFragment) f).getView().findViewById(R.id.tv_name);
                waitFor(() -> label.length() > 0);
                return label.getText().toString();
            }
        throw new AssertionError("no courses tab");
    }

    /** A new user's main screen asks for the subject. */
    private Activity askedForSubject() throws Exception {
        Activity reg = RegisterTest.withCode(server, "13700000002");
        type(reg, R.id.code, server.smsCode("13700000002"));
        reg.findViewById(R.id.login).performClick();
        waitFor(reg::isFinishing);
        assertTrue(next() instanceof MainActivity);
        shadowOf(Looper.getMainLooper()).idle();
        return next();
    }

    private static void confirm(Activity a) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.tv_determine).performClick();
    }

    @Test
    public void chosenSubjectIsSavedAndShown() throws Exception {
        Activity choice = askedForSubject();
        assertTrue(choice instanceof jwCeTeActivity);
        item(choice, "一级建造师").performClick();
        assertEquals(Color.WHITE, item(choice, "一级建造师").getCurrentTextColor());
        confirm(choice);
        waitFor(choice::isFinishing);
        assertEquals("21", UserConfig.getUser().getTwoClassifyId());
        assertEquals("一级建造师", coursesLabel(next()));
        login("13700000002", "pass99");
        assertEquals("2", UserConfig.getUser().getOneClassifyId());
        assertEquals("21", UserConfig.getUser().getTwoClassifyId());
    }

    @Test
    public void confirmingWithoutChoiceAsksForOne() throws Exception {
        Activity choice = askedForSubject();
        item(choice, "一级建造师");
        confirm(choice);
        assertEquals("请选择二级类目", ShadowToast.getTextOfLatestToast());
        assertFalse(choice.isFinishing());
    }

    @Test
    public void changingFromTheMyTabUpdatesTheCoursesTab() throws Exception {
        login("13800000000", "<password>");
        UserConfig.putString("FirstLanding", "1");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("初级会计职称", coursesLabel(main));
        main.findViewById(R.id.main_tab_five).performClick();
        main.findViewById(R.id.my_ksyx).performClick();
        Activity choice = next();
        assertEquals(View.VISIBLE, choice.findViewById(R.id.ralay_title).getVisibility());
        assertEquals(Color.WHITE, item(choice, "初级会计职称").getCurrentTextColor());
        item(choice, "中级会计职称").performClick();
        confirm(choice);
        waitFor(choice::isFinishing);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("中级会计职称", coursesLabel(main));
    }
}
