/*
 * Shows the user's avatar and nickname above a menu of entries, each of which opens another
 * screen. On init it sets menu visibility from a stored flag and build constants, registers with
 * EventBus and, when online, posts to api/user/findAppUser to refresh the cached user and the
 * header views. Every menu tap goes through onViewClicked, which drops rapid repeats and offline
 * taps and then routes by view id. The settings entry needs both storage permissions; toSetting
 * and onRequestPermissionsResult work together on request code 20216. The online-service entry
 * reads a home config cached in UserConfig, which findHomeConfig loads when it is absent, and an
 * UPDATE_HEADIMG event runs the user fetch again.
 */
package com.syvovia.onlineschool.jwactivity.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovia.library.basebal.Const;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.library.user.FindHomeConfig;
import com.syvovia.library.user.User;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.KeChengKActivity;
import com.syvovia.onlineschool.jwactivity.login.jwCeTeActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyAbtUsActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyAgreementActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyCouponsActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyCourseActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyExamimeActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyInftionActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyLiveListActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyOfxurseActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyOrderLActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MyQuesdfckActivity1;
import com.syvovia.onlineschool.jwactivity.my.activity.MyQuestionBankActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MySettingActivity;
import com.syvovia.onlineschool.jwmodel.my.MyFinpKUser;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.onlineschool.jwutils.ShareImageViewUtils;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.tamic.novate.util.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseLazyFragment {
    /**
     * MyFragment_ViewBinding fills these fields after the layout is inflated and sets them back to
     * null in unbind. They stay non-private so that it can reach them, and they must not be used
     * once unbind has run.
     */
    @BindView(R.id.user_pic)
    ImageView userPic;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.layout_user)
    RelativeLayout layoutUser;
    @BindView(R.id.my_tiku)
    TextView myTiku;
    @BindView(R.id.my_course)
    LinearLayout myCourse;
    @BindView(R.id.my_ksyx)
    TextView myKsyx;
    @BindView(R.id.my_about)
    RelativeLayout myAbout;
    @BindView(R.id.tev_agreement)
    TextView tevAgreement;
    @BindView(R.id.tev_examinationtime)
    RelativeLayout tevExaminationtime;
    @BindView(R.id.tev_yqhy)
    RelativeLayout tevYqhy;
    /**
     * init hides this row when the stored flag issh is true.
     */
    @BindView(R.id.lay_df)
    RoundLinearLayout layDf;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void init() {

        // The flag is read with a default of false, so when it was never stored, layDf stays
        // visible.
        if (UserConfig.getBoolean("issh", false)) {
            layDf.setVisibility(View.GONE);
        }

        // EventBus throws when the same object registers twice, so the guard lets init run again
        // without failing.
        if (!EventBus.getDefault().isRegistered(MyFragment.this)) {
            EventBus.getDefault().register(MyFragment.this);
        }
        if (Const.isIndependentApp){
            tevYqhy.setVisibility(View.GONE);
        }
        // INVISIBLE keeps the agreement row's space in the layout, unlike the GONE used for the
        // other two rows.
        if (!Const.isShow){
            tevAgreement.setVisibility(View.INVISIBLE);
        }

        // When offline, the header keeps what the layout shows until an UPDATE_HEADIMG event
        // triggers a fetch.
        if (NetworkUtil.isNetworkAvailable(mContext)) {
            findAppUser();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts an empty parameter map. From the response it copies only the head picture URL and the
     * nickname onto the user cached in UserConfig, then writes that user back, so its other cached
     * fields are kept.
     */
    private void findAppUser() {
        HashMap<String, Object> map = new HashMap<>();
        NovateUtils.getInstance().Post(mContext, "api/user/findAppUser", map, false, new NovateUtils.setRequestReturn<MyFinpKUser>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                // A failed request only shows the error message as a toast and leaves the header
                // unchanged.
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(MyFinpKUser user) {
                MyFinpKUser.DataBean.UserBean userBean = user.getData().getUser();
                User.DataBean dataBean = UserConfig.getUser();
                dataBean.setHeadPicUrl(userBean.getHeadPicUrl());
                dataBean.setNickName(userBean.getNickName());
                // An empty URL skips the image load, so the picture already in userPic stays,
                // although the empty URL was still stored on the cached user above.
                if (!Validate.isEmpty(userBean.getHeadPicUrl())) {
                    GlideUtils.loadRoundIMG(mContext, userPic, userBean.getHeadPicUrl(), 50);
                }
                UserConfig.setUser(dataBean);
                userName.setText(userBean.getNickName());
                // The second header line gets fixed text, not a value from the response.
                userPhone.setText("在示例网校轻松学习");
            }
        });
    }


    /**
     * Every id listed here must exist in the layout. tev_yqhy is listed but has no case in the
     * switch, so a tap on it ends after the two guards.
     */
    @OnClick({R.id.user_pic, R.id.user_name, R.id.my_tiku, R.id.my_course, R.id.my_ksyx, R.id.my_about, R.id.img_setting, R.id.lay_livebroadcast, R.id.my_order, R.id.tev_questionfeedback, R.id.tev_offlinecourse
            , R.id.tev_coupon, R.id.tev_examinationtime, R.id.tev_agreement, R.id.tev_xkzx, R.id.tev_yqhy
    })
    public void onViewClicked(View view) {
        // A per-id repeat filter from ButtonUtils that runs before the network check.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        // All entries are blocked while offline, including ones that open local screens such as
        // about or settings.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            ToastUtils.Toast(mContext, "请连接网络后重试");
            return;
        }
        // The cases that pass extras share bundle, and each of them assigns it just before use.
        Bundle bundle;
        switch (view.getId()) {
            case R.id.lay_livebroadcast:
                MyLiveListActivity.setTartActivity(mContext);
                break;
            case R.id.user_pic:
                MyInftionActivity.startActivity(mContext);
                break;
            case R.id.user_name:
                MyInftionActivity.startActivity(mContext);
                break;
            case R.id.my_tiku:
                // ActivityUtils.jump gets -1 here and in most cases; only the tev_xkzx branch
                // passes 196.
                ActivityUtils.jump(mContext, MyQuestionBankActivity.class, -1);
                break;
            case R.id.my_course:
                ActivityUtils.jump(mContext, MyCourseActivity.class, -1);
                break;
            case R.id.my_ksyx:
                // Passes two string extras to jwCeTeActivity: type "0" and state "1".
                bundle = new Bundle();
                bundle.putString("type", "0");
                bundle.putString("state", "1");
                ActivityUtils.jump(mContext, jwCeTeActivity.class, -1, bundle);
                break;
            case R.id.my_about:
                MyAbtUsActivity.startActivity(mContext);
                break;
            case R.id.my_order:
                MyOrderLActivity.startActivity(mContext);
                break;

            case R.id.tev_questionfeedback:
                // These four cases pass getActivity() as the context instead of mContext.
                ActivityUtils.jump(getActivity(), MyQuesdfckActivity1.class, -1);
                break;
            case R.id.tev_offlinecourse:
                ActivityUtils.jump(getActivity(), MyOfxurseActivity.class, -1);
                break;
            case R.id.tev_coupon:
                ActivityUtils.jump(getActivity(), MyCouponsActivity.class, -1);
                break;
            case R.id.tev_agreement:
                ActivityUtils.jump(getActivity(), MyAgreementActivity.class, -1);
                break;
            case R.id.tev_examinationtime:
                ActivityUtils.jump(mContext, MyExamimeActivity.class, -1);
                break;
            case R.id.img_setting:
                    toSetting();
                break;
            case R.id.tev_xkzx://学科在线
                // Taken only when both build flags are set and a home config is cached. It opens
                // KeChengKActivity with the online-service value, and the return acts like break
                // here because nothing follows the switch.
                if (Const.isIndependentApp && Const.isxiaozhiApp && UserConfig.getHomeConfig()!=null){
                    bundle=new Bundle();
                    bundle.putString("onlineservice",UserConfig.getHomeConfig().getOnlineService());
                    ActivityUtils.jump(mContext, KeChengKActivity.class, 196,bundle);
                    return;
                }
                // Otherwise a cached config chooses between three outcomes: a toast for an empty
                // service value, opening the chat URL, or a toast when the chat client is missing.
                if (UserConfig.getHomeConfig()!=null){
                    // Only the exact empty string is caught here; a null service value goes on and
                    // is joined into the URL as the text "null".
                    if ("".equals(UserConfig.getHomeConfig().getOnlineService())){
                        ToastUtils.Toast(mContext,"客服小姐姐正在路上，请稍等哦！");
                        return;
                    }
                    if (ShareImageViewUtils.isQQClientAvailable(mContext)) {
                        // The service value becomes the uin parameter, so for 12345 the URL ends
                        // with uin=12345&version=1.
                        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + UserConfig.getHomeConfig().getOnlineService() + "&version=1";
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } else {
                        ToastUtils.Toast(mContext, "请安装QQ客户端");
                    }
                }else {
                    // With no cached config, this tap only fetches it, and the user must tap again
                    // once findHomeConfig has stored it.
                    findHomeConfig();
                }

                break;

        }
    }

    /**
     * Opens settings only when both storage permissions are granted. Otherwise it requests both
     * under code 20216, and onRequestPermissionsResult calls back into this method so the check
     * runs again.
     */
    private void toSetting() {
        int readStorage = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStorage = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readStorage == PackageManager.PERMISSION_GRANTED && writeStorage == PackageManager.PERMISSION_GRANTED) {
            ActivityUtils.jump(getActivity(), MySettingActivity.class, -1);
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 20216);
        }
    }

    // 将字符低八位转为 %XX 形式
    public static String char2Unicode(char paramChar) {
        // Shift binds tighter than &, so this is (paramChar >> 4) & 0xF. For 'A' (0x41), c1 is
        // '4', c2 is '1' and the result is "%41"; forDigit returns lowercase, so 0xAB gives "%ab".
        char c1 = Character.forDigit(0xF & paramChar >> 4, 16);
        Character.isLetter(c1);
        char c2 = Character.forDigit(paramChar & 0xF, 16);
        Character.isLetter(c2);
        return "%" + c1 + c2;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 20216) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toSetting();
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 20216);
                Toast.makeText(this.getActivity(), "需要您的存储权限!", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * The permission set that initPermission checks; it is public, static and mutable.
     */
    public static String[] permissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * A static list shared by all callers. After initPermission returns, it holds the permissions
     * that were not granted at check time.
     */
    public static List<String> mPermissionList = new ArrayList<>();

    /**
     * Returns true only when every entry of permissions is granted. Otherwise it requests the
     * whole array under the caller's code, granted entries included, and returns false, leaving
     * the caller to handle its own result. For example, with only CAMERA denied, mPermissionList
     * becomes [CAMERA] and all three permissions are requested.
     */
    public static Boolean initPermission(Activity activity, int code) {

        mPermissionList.clear();//清空没有通过的权限

        //逐个判断你要的权限是否已经通过
        for (int i = 0; i < permissions.length; i++) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(activity, permissions[i]);
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);//添加还未授予的权限到mPermissionList中
            }
        }

        //申请权限
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            ActivityCompat.requestPermissions(activity, permissions, code);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only stores the response data in UserConfig. It changes no view and does not repeat the tap
     * that led here.
     */
    private void findHomeConfig() {
        HashMap<String, Object> map = new HashMap<>();

        NovateUtils.getInstance().Post(mContext, "api/homeIndex/findHomeConfig", map, false, new NovateUtils.setRequestReturn<FindHomeConfig>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(FindHomeConfig findHomeConfig) {
                UserConfig.setHomeConfig(findHomeConfig.getData());

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(MyFragment.this)) {
            EventBus.getDefault().unregister(MyFragment.this);
        }
    }

    /**
     * MAIN mode delivers this on the UI thread, and any event key other than UPDATE_HEADIMG is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        if (eventMessage.getKeysEnum() == EventKeys.UPDATE_HEADIMG) {
            findAppUser();
        }
    }
}
