/*
 * Profile tab of the app. Each time it resumes, it posts an empty request to api/user/findAppUser.
 * It copies the returned avatar and nickname into the cached user from UserConfig, then shows the
 * avatar, the nickname and the mobile number passed through StringUtil.getStarMobile. init must
 * run first, because it binds the views that the response callback writes to. Taps on the menu
 * rows all go through the single onClick, which opens the matching screen; the log-out row shows a
 * prompt dialog first.
 */
package com.syvovia.onlineschool.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.evletor.library.api.NovateUtils;
import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.evletor.library.user.User;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.ImageLoaderUtils;
import com.evletor.library.utils.StatusBarUtil;
import com.evletor.library.utils.StringUtil;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.widget.CircleImageView;
import com.evletor.library.widget.PromptDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.login.ChoiceTypeActivity;
import com.syvovia.onlineschool.ui.login.LoginActivity;
import com.syvovia.onlineschool.ui.my.activity.AboutUsActivity;
import com.syvovia.onlineschool.ui.my.activity.ChangePasswordActivity;
import com.syvovia.onlineschool.ui.my.activity.InformationActivity;
import com.syvovia.onlineschool.ui.my.activity.OrderListActivity;
import com.syvovia.onlineschool.ui.my.activity.ShareFriendsActivity;
import com.syvovia.onlineschool.ui.my.model.FindAppUser;
import com.syvovia.onlineschool.utils.ActivityUtils;
import com.syvovia.onlineschool.utils.Utils;

import java.util.HashMap;

/**
 * The views are kept in fields because two callbacks update them after init: the scroll listener
 * changes the toolbar and the findAppUser response fills in the header.
 */
public class OldMyFragment extends BaseLazyLoadFragment implements View.OnClickListener {
    private CircleImageView user_pic;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private TextView user_name, user_phone;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_oldmy;
    }

    /**
     * Left empty. The profile is fetched from onResume instead, so it is refreshed every time this
     * tab becomes visible again.
     */
    @Override

    protected void loadData() {

    }

    @Override
    protected void init() {
        StatusBarUtil.setStatus(mContext, findViewById(R.id.layout_home));
        user_pic = (CircleImageView) findViewById(R.id.user_pic);
        user_name = (TextView) findViewById(R.id.user_name);
        user_phone = (TextView) findViewById(R.id.user_phone);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        // Fades the toolbar colour in as the app bar collapses. The alpha is the absolute offset
        // divided by the total scroll range, so an offset of -150 with a range of 300 gives 0.5,
        // and a fully collapsed bar gives 1.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                toolbar.setBackgroundColor(Utils.changeAlpha(getResources().getColor(R.color.mainColor), Math.abs(i * 1.0f) / appBarLayout
                        .getTotalScrollRange()));
            }
        });
        // Every row shares this fragment as its listener and onClick tells them apart by view id.
        // A new row therefore needs both a registration here and a case there.
        findViewById(R.id.layout_user).setOnClickListener(this);
        findViewById(R.id.item_share).setOnClickListener(this);
        findViewById(R.id.item_order).setOnClickListener(this);
        findViewById(R.id.item_password).setOnClickListener(this);
        findViewById(R.id.item_about).setOnClickListener(this);
        findViewById(R.id.item_log_out).setOnClickListener(this);
        findViewById(R.id.item_examination).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        findAppUser();
    }

    /**
     * 获取个人信息
     */
    private void findAppUser() {
        // The endpoint takes no parameters, so an empty map is sent.
        HashMap<String, Object> hashMap = new HashMap<>();
        NovateUtils.getInstance().Post(mContext, "api/user/findAppUser", hashMap, false, new NovateUtils.setRequestReturn<FindAppUser>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                // On failure the previous texts stay on screen and only the error message is
                // toasted.
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(FindAppUser t) {
                FindAppUser.DataBean.UserBean userBean = t.getData().getUser();
                // The cached user is read, patched with the two fields and written back, so other
                // screens reading UserConfig see the new avatar and nickname. The other cached
                // fields are kept as they were.
                User.DataBean user = UserConfig.getUser();
                user.setHeadPicUrl(userBean.getHeadPicUrl());
                user.setNickName(userBean.getNickName());
                UserConfig.setUser(user);
                ImageLoaderUtils.loadUrl(mContext, userBean.getHeadPicUrl(), user_pic);
                user_name.setText(userBean.getNickName());
                user_phone.setText(StringUtil.getStarMobile(userBean.getMobile()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps that ButtonUtils reports as too quick for the same view id are dropped, so one tap
        // opens one screen.
        if (ButtonUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.item_share:
                ShareFriendsActivity.startActivity(mContext);
                break;
            case R.id.item_order:
                OrderListActivity.startActivity(mContext);
                break;
            case R.id.layout_user:
                InformationActivity.startActivity(mContext);
                break;
            case R.id.item_log_out:
                showExitDialog();
                break;
            case R.id.item_about:
                AboutUsActivity.startActivity(mContext);
                break;
            case R.id.item_password:
                ChangePasswordActivity.startActivity(mContext);
                break;

            // Opens ChoiceTypeActivity with the extra "type" set to "0" and a request code of -1
            // passed to ActivityUtils.jump.
            case R.id.item_examination:
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                ActivityUtils.jump(mContext, ChoiceTypeActivity.class, -1, bundle);
                break;
        }
    }

    /**
     * 退出登录
     */
    private void showExitDialog() {
        new PromptDialog(mContext, "确定要退出登录吗？", new PromptDialog.OnDialogClickListener() {
            @Override
            public void clickListener(String comment, int type) {
                // Only callback type 1 clears the cached user, opens LoginActivity and finishes
                // the host activity. Any other type does nothing.
                if (type == 1) {
                    UserConfig.clearUser(mContext);
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    // The host activity is finished so that pressing back from the login screen
                    // does not return to this signed-out tab.
                    getActivity().finish();
                }
            }

        }).showDialog();
    }

}
