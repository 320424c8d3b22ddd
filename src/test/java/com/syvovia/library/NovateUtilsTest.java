package com.syvovia.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.user.User;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.SchoolTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/**
 * The library's BaseModel and NovateUtils against stubs/server: what a view gets for "0", for
 * another code, and for an expired token.
 */
public class NovateUtilsTest extends SchoolTest {

    private final String[] got = new String[2];

    private BasePresenter presenter() {
        return new BasePresenter(new BaseContract.View() {
            @Override
            public void onSuccess(String url, Object object) {
                got[0] = url;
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
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void aFindReachesTheViewWithOnlyTheMatchingRecords() throws Exception {
        presenter().getPostData(RuntimeEnvironment.getApplication(), "api/homeIndex/findTeacherPage", map("pageNo", 1, "oneClassifyId", "1", "twoClassifyId", "12"), false);
        waitFor(() -> got[1] != null);
        assertEquals("api/homeIndex/findTeacherPage", got[0]);
        assertTrue(got[1], got[1].contains("刘老师") && got[1].contains("陈老师"));
        assertTrue(got[1], !got[1].contains("王老师") && !got[1].contains("孙老师"));
    }

    @Test
    public void anotherCodeReachesOnFailWithTheServersMessage() throws Exception {
        presenter().getPostData(RuntimeEnvironment.getApplication(), "api/user/mobilePwdAppLogin", map("mobile", "13800000000", "pwd", "wrong"), false);
        waitFor(() -> got[1] != null);
        assertEquals("fail:密码错误", got[1]);
    }

    @Test
    public void aSavedNoteShowsInTheNextFind() throws Exception {
        login("13800000000", "<password>");
        presenter().getPostData(RuntimeEnvironment.getApplication(), "api/class/saveOrEditNote", map("classParentId", "101", "dictVideoInfoId", "501", "noteContent", "复式记账"), false);
        waitFor(() -> got[0] != null);
        got[1] = null;
        presenter().getPostData(RuntimeEnvironment.getApplication(), "api/class/findNote", map("classParentId", "101"), false);
        waitFor(() -> got[1] != null);
        assertTrue(got[1], got[1].contains("复式记账"));
    }

    @Test
    public void anUnknownTokenCallsTheTokenInvalidationCallback() throws Exception {
        UserConfig.setUser(new User.DataBean().setToken("stale"));
        final String[] expired = new String[1];
        NovateUtils.getInstance().setSetReturnTokenInvalidation(new NovateUtils.setReturnTokenInvalidation() {
            @Override
            public void onTokenInvalidation(String token) {
                expired[0] = token;
            }
        });
        presenter().getPostData(RuntimeEnvironment.getApplication(), "api/userCenter/myClass", map(), false);
        waitFor(() -> expired[0] != null);
        assertEquals("stale", expired[0]);
        assertEquals("fail:令牌失效", got[1]);
    }
}
