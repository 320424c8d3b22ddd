/*
 * Screen where the user picks an exam intention as a pair of first- and second-level
 * classification ids. findViews builds the list, pre-selects the ids already stored on the cached
 * user and writes FirstLanding = "1"; initData reads the launch type and fetches the category list
 * that fills the adapter. Confirming posts both ids, copies them onto the cached user, then opens
 * MainActivity when type is "1" (entry from login) or posts a sticky refresh event with "3", and
 * closes. The back key follows the same type-based split without saving.
 */
package com.syvovia.onlineschool.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evletor.library.api.NovateUtils;
import com.evletor.library.ui.base.BaseActivity;
import com.evletor.library.user.User;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.StringUtil;
import com.evletor.library.utils.ToastUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.MainActivity;
import com.syvovia.onlineschool.ui.login.adapter.ChoiceTypeAdapter;
import com.syvovia.onlineschool.ui.login.model.FindTwoClassifyList;
import com.syvovia.onlineschool.utils.RangerEvent;

import java.util.HashMap;

public class ChoiceTypeActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private ChoiceTypeAdapter adapter;
    /**
     * initData overwrites the default "0" with the intent's "type" extra, which LoginActivity sets
     * to "1"; any other value takes the non-login branch.
     */
    String type ="0";// 1 登录入口

    @Override
    protected boolean isShowTitleView() {
        // Sets the title text ("exam intention") as a side effect before reporting the title bar
        // as shown.
        commonTitleView.setLeftString("考试意向");
        return true;
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_choice_type;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        // Written when the views are built, before any choice is saved, so LoginActivity's
        // FirstLanding check skips this screen on later logins even if the user leaves without
        // confirming.
        UserConfig.putString("FirstLanding","1");
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ChoiceTypeAdapter();
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_determine).setOnClickListener(this);
        // Seeding the adapter from the stored user pre-selects the current intention, and these
        // same adapter ids are what the confirm button later checks and sends.
        adapter.setOneClassifyId(UserConfig.getUser().getOneClassifyId());
        adapter.setTwoClassifyId(UserConfig.getUser().getTwoClassifyId());

    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the launching intent carries no "type" extra.
        type = getIntent().getStringExtra("type");
        findTwoClassifyList();
    }

    private void findTwoClassifyList() {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        // Sends no parameters; on success the adapter's data is replaced by the returned list, and
        // on error the message is toasted and the list stays as it was.
        NovateUtils.getInstance().get(mContext, "api/homeIndex/findTwoClassifyList", stringObjectHashMap, false, new NovateUtils.setRequestReturn<FindTwoClassifyList>() {
            @Override
            public void onError(com.tamic.novate.Throwable ex) {
                ToastUtils.Toast(mContext,ex.getMessage());
            }

            @Override
            public void onSuccee(FindTwoClassifyList findTwoClassifyList) {
                adapter.setNewData(findTwoClassifyList.getData().getList());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_determine:
                // Repeated taps in quick succession are ignored, so one confirmation sends at most
                // one save request.
                if (ButtonUtils.isFastDoubleClick()) return;
                // Both ids must be non-blank; if either is missing, a toast asks the user to
                // choose a second-level category and nothing is sent.
                if (!StringUtil.isBlank(adapter.getOneClassifyId()) && !StringUtil.isBlank(adapter.getTwoClassifyId())){
                    saveLearnIntention();
                }else {
                    ToastUtils.Toast(mContext,"请选择二级类目");
                }
                break;
        }
    }

    private void saveLearnIntention() {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("oneClassifyId",adapter.getOneClassifyId());
        stringObjectHashMap.put("twoClassifyId",adapter.getTwoClassifyId());
        NovateUtils.getInstance().Post(mContext, "api/user/saveLearnIntention", stringObjectHashMap, false, new NovateUtils.setRequestReturn<Object>() {
            @Override
            public void onError(com.tamic.novate.Throwable ex) {
                ToastUtils.Toast(mContext,ex.getMessage());
            }

            @Override
            public void onSuccee(Object o) {
                // The cached user is updated only after the server accepts the save, so a failed
                // request leaves the stored ids unchanged.
                User.DataBean user = UserConfig.getUser();
                user.setOneClassifyId(adapter.getOneClassifyId());
                user.setTwoClassifyId(adapter.getTwoClassifyId());
                UserConfig.setUser(user);

                // From login this opens the main screen; otherwise a sticky event is posted, so a
                // subscriber that registers after this screen closes still receives the refresh
                // with "3".
                if (type.equals("1")){
                    Intent intent = new Intent(mContext, MainActivity.class);
                    startActivity(intent);
                }else {
                    RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.RefreshData.obtain("3"));
                }
                // Finishing in both branches removes this screen from the back stack once the
                // choice is saved.
                finish();
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 从登录进入时，返回键直接进入主页
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // Entered from login, back opens MainActivity before closing; from elsewhere it only
            // closes. Returning true consumes the event, so super.onKeyUp is not reached for the
            // back key.
            if (type.equals("1")){
                startActivity(new Intent(mContext,MainActivity.class));
            }
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
