/*
 * Lets the user pick a first-level and second-level classification, which the code saves as a
 * learning intention. findViews stores the FirstLanding flag and builds the list, seeding the
 * adapter with the cached user's two ids. initData reads the "type" and "state" extras, then loads
 * the classification list from the server into the adapter. On confirm, both ids must be non-blank
 * before the save request is posted. A successful save writes the ids onto the cached user, then
 * either opens MainActivity (type "1") or posts a sticky refresh event before finishing; the back
 * key follows the same type "1" rule.
 */
package com.syvovia.onlineschool.jwactivity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvovia.library.basebal.Const;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.StringUtil;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.ui.base.BaseActivity;
import com.syvovia.library.user.User;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.adapter.jwChoiceTypeAdapter;
import com.syvovia.onlineschool.jwactivity.MainActivity;
import com.syvovia.onlineschool.jwactivity.login.model.jwFindTwoClassifyList;
import com.syvovia.onlineschool.jwutils.RangerEvent;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class jwCeTeActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private jwChoiceTypeAdapter adapter;
    /**
     * Starts as "0" but is overwritten by the intent extra in initData, so it becomes null when
     * the extra is absent; every check is written as "1".equals(type), so null simply counts as
     * not "1".
     */
    String type="0";
    /**
     * Only the value "1" makes the layout's own ralay_title bar visible; any other value,
     * including null, leaves it as the layout defines it.
     */
    String state;
    RelativeLayout ralay_title;
    @Override
    protected boolean isShowTitleView() {

        // Sets the left label on the inherited commonTitleView even though the method then returns
        // false.
        commonTitleView.setLeftString("考试意向") ;
        return false;

    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_choice_type;
    }

    /**
     * 通过反射读取 clazz 中名为 layoutName 的 int 字段，失败时返回 -1
     *
     * @param layoutName
     */
    public static int getResource(String layoutName,Class clazz) {
        try {

            // getField finds only public fields. For a static field the object passed to getInt is
            // ignored; any failure, such as a missing field or a non-int type, falls to the catch
            // and yields -1.
            Field field = clazz.getField(layoutName);
            int viewId = field.getInt(field.getName());
            return viewId;

        } catch (Exception localException) {
            // 找不到字段时返回 -1
        }
        return -1;
    }
    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        // The flag is stored as soon as this screen is built, not after saving. jwLoginActivity
        // checks it for blank, so later logins go straight to MainActivity even if the user left
        // here without confirming.
        UserConfig.putString("FirstLanding", "1");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new jwChoiceTypeAdapter();
        recyclerView.setAdapter(adapter);

        findViewById(R.id.tv_determine).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ralay_title = (RelativeLayout) findViewById(R.id.ralay_title);

        // Seeds the adapter with the ids already on the cached user; the confirm check and the
        // save request later read the ids back through the adapter's getters.
        adapter.setOneClassifyId(UserConfig.getUser().getOneClassifyId());
        adapter.setTwoClassifyId(UserConfig.getUser().getTwoClassifyId());



    }

    @Override
    protected void initData() {
        // jwLoginActivity launches this screen with type "1" and state "0". initData uses
        // ralay_title and adapter, which are only assigned in findViews.
        type = getIntent().getStringExtra("type");
        state = getIntent().getStringExtra("state");
        if ("1".equals(state)){
            ralay_title.setVisibility(View.VISIBLE);
        }

        findTwoClassifyList();

    }

    /**
     * Sends a GET with no parameters. On success the adapter's data is replaced by the returned
     * list; on error only a toast with the exception message is shown.
     */
    private void findTwoClassifyList() {
        HashMap<String, Object> params = new HashMap<>();
        NovateUtils.getInstance().get(mContext, "api/homeIndex/findTwoClassifyList", params, false, new NovateUtils.setRequestReturn<jwFindTwoClassifyList>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext,e.getMessage());
            }

            @Override
            public void onSuccee(jwFindTwoClassifyList bean) {
                adapter.setNewData(bean.getData().getList());

            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();

                break;
            case R.id.tv_determine:
                // Ignores a rapid second tap, so a double tap cannot post the save request twice.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // Both levels must be chosen; if either id is blank, a prompt is shown and nothing
                // is sent.
                if (StringUtil.isBlank(adapter.getOneClassifyId())|| StringUtil.isBlank(adapter.getTwoClassifyId())) {
                    ToastUtils.Toast(mContext, "请选择二级类目");
                    return;
                }
                saveLearnIntention();



                break;
        }
    }

    /**
     * Logs only when Const.isDebug is set. A Class argument uses its simple name as the tag and a
     * String is used as-is; any other type logs nothing.
     */
    public static void LogE(Object className, String text) {
        if (Const.isDebug) {
            if (className instanceof Class) {
                Log.e(((Class) className).getSimpleName().toString(), text);
            } else if (className instanceof String) {
                Log.e(className.toString(), text);
            }

        }
    }
    /**
     * Posts the adapter's two ids. Only the success callback updates local state, so a failed
     * request leaves the cached user unchanged.
     */
    private void saveLearnIntention() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("oneClassifyId", adapter.getOneClassifyId());
        params.put("twoClassifyId", adapter.getTwoClassifyId());
        NovateUtils.getInstance().Post(mContext, "api/user/saveLearnIntention", params, false, new NovateUtils.setRequestReturn<Object>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext,e.getMessage());
            }

            @Override
            public void onSuccee(Object bean) {
                //完成填写信息

                User.DataBean user = UserConfig.getUser();
                user.setOneClassifyId(adapter.getOneClassifyId());
                user.setTwoClassifyId(adapter.getTwoClassifyId());
                // Writes the updated user back through UserConfig, so later reads of
                // UserConfig.getUser() return the new ids.
                UserConfig.setUser(user);
                // type "1" is the value the login flow passes, so that path opens MainActivity.
                // Otherwise a sticky RefreshData event with "3" is posted; because it is sticky, a
                // subscriber that registers afterwards still receives it.
                if ("1".equals(type)){
                    Intent it = new Intent(mContext, MainActivity.class);
                    startActivity(it);

                }else {
                    RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.RefreshData.obtain("3"));
                }
                finish();
            }

        });
    }

    @SuppressLint("SimpleDateFormat")
    public static Date strToDate(String strDate, String fomt) {
        Date fromatDate = null;
        try {
            fromatDate = new SimpleDateFormat(fomt).parse(strDate);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        return fromatDate;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Acts on the key-up of BACK and consumes it by returning true. When type is "1",
        // MainActivity is opened first, so leaving without saving still reaches the main screen,
        // as a successful save does.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP
        ) {
            if ("1".equals(type)){
                Intent it = new Intent(mContext, MainActivity.class);
                startActivity(it);

            }
            finish();
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }
}
