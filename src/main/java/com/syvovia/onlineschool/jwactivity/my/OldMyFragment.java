/*
 * Shows the signed-in user's profile page: a collapsing header whose toolbar fades in as it
 * scrolls, a name and masked phone number fetched from the server each time the page resumes, and
 * a set of rows that open other screens. init wires the views and click listeners once. onResume
 * then calls findAppUser, whose success callback both updates the stored user in UserConfig and
 * fills the header text. Every row click goes through one onClick switch behind a
 * fast-double-click guard, and the logout row asks for confirmation before clearing the stored
 * user and returning to the login screen.
 */
package com.syvovia.onlineschool.jwactivity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.StatusBarUtil;
import com.syvovia.library.baseutils.StringUtil;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.library.user.User;
import com.syvovia.library.user.UserConfig;
import com.syvovia.library.view.CircleImageView;
import com.syvovia.library.view.PromptDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.UserXYActivity;
import com.syvovia.onlineschool.jwactivity.login.jwCeTeActivity;
import com.syvovia.onlineschool.jwactivity.login.jwHWbActivity;
import com.syvovia.onlineschool.jwactivity.login.jwLoginActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyAbtUsActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyChangePasrdActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyInftionActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyOrderLActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MySeFcsActivity;
import com.syvovia.onlineschool.jwmodel.my.MyFinpKUser;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.onlineschool.jwutils.Utils;

import java.util.HashMap;

public class OldMyFragment extends BaseLazyFragment implements View.OnClickListener {

    private CircleImageView user_pic;
    private TextView user_name, user_phone;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;

    /**
     * Left empty because the profile fetch happens in onResume instead, so it repeats on every
     * return to this page.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_oldmy;
    }

    @Override
    protected void init() {
        StatusBarUtil.setStatus(mContext, findViewById(R.id.layout_home));
        user_pic = findViewById(R.id.user_pic);
        user_name = findViewById(R.id.user_name);
        user_phone = findViewById(R.id.user_phone);
        toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(R.id.appBarLayout);
        // verticalOffset runs from 0 when the bar is expanded to minus the total scroll range when
        // it is collapsed, so abs(offset)/range gives an alpha fraction from 0 to 1. With a range
        // of 300 and an offset of -150, the toolbar gets the main color at half opacity.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fade the toolbar background in as the app bar collapses
                toolbar.setBackgroundColor(Utils.changeAlpha(getResources().getColor(R.color.mainColor), Math.abs(verticalOffset * 1.0f) / (appBarLayout.getTotalScrollRange())));
            }
        });
        // All rows share this fragment as their listener, and onClick tells them apart by view id.
        findViewById(R.id.layout_user).setOnClickListener(this);
        findViewById(R.id.item_share).setOnClickListener(this);
        findViewById(R.id.item_order).setOnClickListener(this);
        findViewById(R.id.item_password).setOnClickListener(this);
        findViewById(R.id.tev_privacypolicy).setOnClickListener(this);
        findViewById(R.id.tev_useragreement).setOnClickListener(this);
        findViewById(R.id.item_about).setOnClickListener(this);
        findViewById(R.id.item_log_out).setOnClickListener(this);
        findViewById(R.id.item_examination).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching here keeps the header current after returning from any screen opened from
        // this page.
        findAppUser();
    }

    /**
     * Posts an empty parameter map to the user endpoint. On failure, a toast shows the error
     * message and the header keeps its previous text.
     */
    private void findAppUser() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        NovateUtils.getInstance().Post(mContext, "api/user/findAppUser", map, false, new NovateUtils.setRequestReturn<MyFinpKUser>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(MyFinpKUser object) {
                MyFinpKUser.DataBean.UserBean userBean = object.getData().getUser();
                // Copies only the avatar URL and nickname onto the locally stored user and saves
                // it back, so the user's other cached fields stay as they were.
                User.DataBean user = UserConfig.getUser();
                user.setHeadPicUrl(userBean.getHeadPicUrl());
                user.setNickName(userBean.getNickName());
                UserConfig.setUser(user);
                user_name.setText(userBean.getNickName());
                // The phone number is shown through StringUtil.getStarMobile rather than in full.
                user_phone.setText(StringUtil.getStarMobile(userBean.getMobile()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps that the guard, keyed by the view id, reports as a fast repeat are dropped
        // entirely.
        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
            switch (v.getId()) {
                case R.id.layout_user:
                    //进入个人中心
                    MyInftionActivity.startActivity(mContext);
                    break;
                case R.id.item_share:
                    MySeFcsActivity.startActivity(mContext);
                    break;
                case R.id.item_order:
                    //我的订单
                    MyOrderLActivity.startActivity(mContext);
                    break;
                case R.id.item_examination:
                    // Opens jwCeTeActivity with the string extras type "0" and state "1", passing
                    // -1 as the request code argument of ActivityUtils.jump.
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "0");
                    bundle.putString("state", "1");
                    ActivityUtils.jump(mContext, jwCeTeActivity.class, -1, bundle);
                    break;
                case R.id.item_password:
                    //修改密码
                    MyChangePasrdActivity.startActivity(mContext);
                    break;
                // Opens the web screen on the registration agreement page, with type=2 appended to
                // the base URL held in NovateUtils.Url.
                case R.id.tev_privacypolicy:
                    //隐私政策
                    jwHWbActivity.startActivity(mContext, new jwHWbActivity.WebBean("1", "用户协议和隐私政策", NovateUtils.Url + "api/app_h5/registerAgreementH5?type=2"));
                    break;

                case R.id.item_about:
                    //关于我们
                    MyAbtUsActivity.startActivity(mContext);
                    break;
                case R.id.item_log_out:
                    showExitDialog();
                    break;
                // Unlike the privacy row, this row opens UserXYActivity directly through a plain
                // Intent.
                case R.id.tev_useragreement:
                    //用户协议
                    Intent intent = new Intent(mContext, UserXYActivity.class);
                    mContext.startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Only a dialog callback with index 1 logs out; any other index does nothing here and leaves
     * the session as it is.
     */
    private void showExitDialog() {
        new PromptDialog(mContext, "确定要退出登录吗？", new PromptDialog.OnDialogClickListener() {
            @Override
            public void clickListener(String rs, int index) {
                if (index == 1) {
                    // The stored user is cleared before the login screen starts. The host activity
                    // is then finished so that Back cannot return to this signed-in page.
                    UserConfig.clearUser(mContext);
                    Intent intent1 = new Intent(mContext, jwLoginActivity.class);
                    OldMyFragment.this.startActivity(intent1);
                    getActivity().finish();
                }
            }
        }).showDialog();
    }
}
