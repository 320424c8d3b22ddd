/*
 * Checks the exam subject picker, jwCeTeActivity. askedForSubject registers a fresh user and
 * follows MainActivity to the picker it opens, while item polls the recyclerView for a TextView
 * with the given text. Picking a second-level entry turns its text white. Confirming stores the
 * classify ids on the user and finishes, after which the main screen's courses tab shows the
 * subject name. Reached from the my tab, the picker shows its title bar, marks the current subject
 * and, on confirm, updates the already open main screen without starting another activity.
 */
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
import android.widget.TextView;

import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.SchoolTest;
import com.syvovia.onlineschool.jwactivity.MainActivity;
import com.syvovia.onlineschool.jwactivity.kecheng.KeChengFragment;
import com.syvovia.onlineschool.jwactivity.login.jwCeTeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


/**
 * The exam subject: a two-level list, saved to the user and shown by the courses tab.
 */
public class SubjectTest extends SchoolTest {

    /**
     * The items arrive asynchronously. find returns null until a matching view exists, so the
     * lookup is repeated once the wait has succeeded.
     */
    private static TextView item(Activity a, String name) throws Exception {
        waitFor(() -> find(a.findViewById(R.id.recyclerView), name) != null);
        return find(a.findViewById(R.id.recyclerView), name);
    }

    private static String coursesLabel(Activity main) throws Exception {
        // Switches to the second tab, which holds a KeChengFragment, and reads its tv_name label
        // after settling.
        View page = tab(main, R.id.main_tab_two, KeChengFragment.class);
        settle(); // the layout's own text shows until the subjects have come
        return text(page, R.id.tv_name);
    }

    /** A new user's main screen asks for the subject. */
    private Activity askedForSubject() throws Exception {
        Activity reg = RegisterTest.withCode(server, "13700000002");
        type(reg, R.id.code, server.smsCode("13700000002"));
        reg.findViewById(R.id.login).performClick();
        waitFor(reg::isFinishing);
        assertTrue(next() instanceof MainActivity);
        // Idling the looper lets MainActivity start the picker, which next then returns.
        shadowOf(Looper.getMainLooper()).idle();
        return next();
    }

    @Test
    public void chosenSubjectIsSavedAndShown() throws Exception {
        Activity choice = askedForSubject();
        assertTrue(choice instanceof jwCeTeActivity);
        item(choice, "一级建造师").performClick();
        assertEquals(Color.WHITE, item(choice, "一级建造师").getCurrentTextColor());
        tap(choice.findViewById(R.id.tv_determine));
        waitFor(choice::isFinishing);
        // Choosing 一级建造师 stores 21 as the second-level id. After a new login the user again has 2
        // and 21, so the choice was also saved on the server.
        assertEquals("21", UserConfig.getUser().getTwoClassifyId());
        assertEquals("一级建造师", coursesLabel(next()));
        login("13700000002", "pass99");
        assertEquals("2", UserConfig.getUser().getOneClassifyId());
        assertEquals("21", UserConfig.getUser().getTwoClassifyId());
    }

    @Test
    public void confirmingWithoutChoiceAsksForOne() throws Exception {
        Activity choice = askedForSubject();
        // The item lookup only waits for the list to load; nothing is selected before confirming,
        // so the 请选择二级类目 prompt shows.
        item(choice, "一级建造师");
        tap(choice.findViewById(R.id.tv_determine));
        assertEquals("请选择二级类目", ShadowToast.getTextOfLatestToast());
        assertFalse(choice.isFinishing());
    }

    @Test
    public void changingFromTheMyTabUpdatesTheCoursesTab() throws Exception {
        login("13800000000", "<password>");
        UserConfig.putString("FirstLanding", "1");
        Activity main = main();
        // The account starts with 初级会计职称, which must be marked white when the picker opens.
        assertEquals("初级会计职称", coursesLabel(main));
        main.findViewById(R.id.main_tab_five).performClick();
        main.findViewById(R.id.my_ksyx).performClick();
        Activity choice = next();
        // Reached from the my page, the picker shows its ralay_title bar.
        assertEquals(View.VISIBLE, choice.findViewById(R.id.ralay_title).getVisibility());
        assertEquals(Color.WHITE, item(choice, "初级会计职称").getCurrentTextColor());
        item(choice, "中级会计职称").performClick();
        tap(choice.findViewById(R.id.tv_determine));
        waitFor(choice::isFinishing);
        // started() being null means confirming from the my tab opened nothing new; the same main
        // screen's courses label then changes to the new subject.
        assertNull(started());
        assertEquals("中级会计职称", coursesLabel(main));
    }
}
