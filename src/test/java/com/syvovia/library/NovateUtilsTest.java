/*
 * Drives BasePresenter.getPostData against the test server and records, in got, what the view
 * callback receives. Both onSuccess and onFail set got[1], so waitFor on it ends with either
 * outcome. JUnit makes a new instance per test, so got starts empty in each.
 */
package com.syvovia.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.onlineschool.SchoolTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/**
 * The library's BasePresenter and BaseModel over NovateUtils against stubs/server: what a view
 * gets for "0" and for another code.
 */
public class NovateUtilsTest extends SchoolTest {

    /**
     * got[0] is the url from onSuccess; got[1] is the result as JSON, or "fail:" plus the message.
     */
    private final String[] got = new String[2];

    private BasePresenter presenter() {
        return new BasePresenter(new BaseContract.View() {
            @Override
            public void onSuccess(String url, Object object) {
                got[0] = url;
                // JSON lets the assertions search the parsed result for names as text.
                got[1] = new Gson().toJson(object);
            }

            @Override
            public void onFail(String msg) {
                got[1] = "fail:" + msg;
            }
        });
    }

    private static HashMap<String, Object> map(Object... kv) {
        HashMap<String, Object> m = new HashMap<>();
        // Takes keys at even indexes and values at the following odd ones; an odd count runs past
        // the end.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void aFindReachesTheViewWithOnlyTheMatchingRecords() throws Exception {
        presenter().getPostData(RuntimeEnvironment.getApplication(), "api/homeIndex/findTeacherPage", map("pageNo", 1, "oneClassifyId", "1", "twoClassifyId", "12"), false);
        waitFor(() -> got[1] != null);
        assertEquals("api/homeIndex/findTeacherPage", got[0]);
        // The filter must keep the teachers of classify 1/12 and drop the rest, so both presence
        // and absence are checked.
        assertTrue(got[1], got[1].contains("刘老师") && got[1].contains("陈老师"));
        assertTrue(got[1], !got[1].contains("王老师") && !got[1].contains("孙老师"));
    }

    @Test
    public void anotherCodeReachesOnFailWithTheServersMessage() throws Exception {
        presenter().getPostData(RuntimeEnvironment.getApplication(), "api/user/mobilePwdAppLogin", map("mobile", "13800000000", "pwd", "wrong"), false);
        waitFor(() -> got[1] != null);
        // A reply code other than "0" gives onFail with the server's msg, and onSuccess never sets
        // got[0].
        assertEquals("fail:密码错误", got[1]);
    }
}
