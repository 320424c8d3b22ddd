/*
 * Drives the profile tab: it shows the user's nickname and avatar and sends each menu entry to its
 * screen. init registers with EventBus, hides entries according to the Const flags and, when
 * online, calls findAppUser; that reply updates both the stored user and the header views, and an
 * UPDATE_HEADIMG event repeats the request. onViewClicked drops fast repeat taps and offline taps
 * before switching on the view id. Opening settings first needs both storage permissions. The
 * customer-service entry needs the home config, which findHomeConfig fetches into UserConfig when
 * it is missing. The EventBus registration made in init is removed in onDestroy.
 */
package com.syvovia.onlineschool.fragment;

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

/**
 * @Package: com.syvovia.onlineschool.fragment
 * @Description: 我的
 */
public class ThreeFragment extends BaseLazyFragment {
    @BindView(R.id.my_tiku)
    TextView myTiku;
    @BindView(R.id.my_ksyx)
    TextView myKsyx;
    @BindView(R.id.tev_yqhy)
    RelativeLayout tevYqhy;
    @BindView(R.id.tev_examinationtime)
    RelativeLayout tevExaminationtime;
    @BindView(R.id.my_about)
    RelativeLayout myAbout;
    @BindView(R.id.lay_df)
    RoundLinearLayout layDf;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.layout_user)
    RelativeLayout layoutUser;
    @BindView(R.id.tev_agreement)
    TextView tevAgreement;
    @BindView(R.id.my_course)
    LinearLayout myCourse;
    @BindView(R.id.user_pic)
    ImageView userPic;
    /**
     * The permissions that initPermission checks and requests together.
     */
    public static String[] permissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Static and shared by every caller; each initPermission call refills it with the permissions
     * not yet granted.
     */
    public static List<String> mPermissionList = new ArrayList<>();
    /**
     * Returns true only when all three permissions are granted. Otherwise it requests the full
     * array, not just the missing entries, and returns false at once. The grant outcome then
     * arrives later through the permission callback, under PERMISSION_REQUEST_CODE.
     */
    public static Boolean initPermission(Activity activity, int PERMISSION_REQUEST_CODE) {
        mPermissionList.clear();//清空没有通过的权限
        //逐个判断你要的权限是否已经通过
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);//添加还未授予的权限
            }
        }
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            ActivityCompat.requestPermissions(activity, permissions, PERMISSION_REQUEST_CODE);
            return false;
        } else {//说明权限都已经通过，可以做你想做的事情去
            return true;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts an empty parameter map to api/user/findAppUser. On success it copies the head picture
     * URL and nickname into the stored user, saves it with UserConfig.setUser and refreshes the
     * header. On error it only shows the message as a toast.
     */
    private void findAppUser() {
        final HashMap<String, Object> map = new HashMap<>();
        NovateUtils.getInstance().Post(mContext, "api/user/findAppUser", map, false,
                new NovateUtils.setRequestReturn<MyFinpKUser>() {
                    @Override
                    public void onError(com.tamic.novate.Throwable e) {
                        ToastUtils.Toast(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccee(MyFinpKUser data) {
                        User.DataBean user = null;

                        MyFinpKUser.DataBean.UserBean userd= data.getData().getUser();

                        // Updates the user already held by UserConfig instead of building a new
                        // one, so its other fields carry over when it is saved.
                        user= UserConfig.getUser();
                        user.setHeadPicUrl(userd.getHeadPicUrl());
                        user.setNickName(userd.getNickName());
                        // The avatar is reloaded only for a non-empty URL; otherwise the image
                        // view keeps what it already shows.
                        if(!Validate.isEmpty(userd.getHeadPicUrl())){
                            GlideUtils.loadRoundIMG(mContext, userPic, userd.getHeadPicUrl(), 50);
                        }
                        UserConfig.setUser(user);

                        userName.setText(userd.getNickName());
                        // The subtitle is fixed text, not a value from the reply.
                        userPhone.setText("在星辰轻松学习");
                    }
                });
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void init() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded here;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if(Const.isIndependentApp){
            // GONE removes the tev_yqhy row from the layout entirely when Const.isIndependentApp
            // is set.
            tevYqhy.setVisibility(View.GONE);
        }
        if(!Const.isShow) {
            // INVISIBLE keeps the agreement entry's space in the layout, unlike the GONE above.
            tevAgreement.setVisibility(View.INVISIBLE);
        }
        // When offline, the header keeps its layout defaults until an UPDATE_HEADIMG event
        // triggers another fetch.
        if (NetworkUtil.isNetworkAvailable(mContext)) {
            findAppUser();
        }
    }
    @Override
    protected void loadData() {
    }
    @OnClick({R.id.img_setting, R.id.user_name, R.id.user_pic, R.id.my_order,
            R.id.lay_livebroadcast, R.id.tev_coupon, R.id.tev_offlinecourse, R.id.tev_xkzx, R.id.tev_yqhy, R.id.tev_agreement, R.id.tev_examinationtime, R.id.tev_questionfeedback, R.id.my_about, R.id.my_ksyx,
            R.id.my_course, R.id.my_tiku})
    public void onViewClicked(View view) {
        // Taps that ButtonUtils.isFastDoubleClick reports as repeats for this view id are dropped.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        // Every entry is blocked while offline, including screens such as settings and about.
        if(!NetworkUtil.isNetworkAvailable(mContext)) {
            ToastUtils.Toast(mContext,"请连接网络后重试");
            return;
        }
        switch (view.getId()) {
            case R.id.img_setting:
                toSetting();
                break;
            case R.id.lay_livebroadcast://直播
                //直播
               MyLiveListActivity.setTartActivity(mContext);
                break;
            // The name and the avatar both open the personal info screen.
            case R.id.user_name://个人信息
            case R.id.user_pic://个人信息
                MyInftionActivity.startActivity(mContext);
                break;
            case R.id.my_order:
                //我的订单
                MyOrderLActivity.startActivity(mContext);
                break;
            case R.id.tev_examinationtime:
                //考试时间
                ActivityUtils.jump(mContext, MyExamimeActivity.class, -1);
                break;
            case R.id.tev_xkzx:
                    //客服
                if (Const.isIndependentApp && Const.isxiaozhiApp && UserConfig.getHomeConfig() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("onlineservice", UserConfig.getHomeConfig().getOnlineService());
                    ActivityUtils.jump(mContext, KeChengKActivity.class, 196,bundle);
                }else{
                    // Without a home config nothing opens, because findHomeConfig only stores it,
                    // so the user has to tap again.
                    if(UserConfig.getHomeConfig()!=null) {
                        // Only an exactly empty service value shows the waiting toast.
                        if( "".equals(UserConfig.getHomeConfig().getOnlineService())){
                            ToastUtils.Toast(mContext,"客服小姐姐正在路上，请稍等哦！");
                        }else {
                            if (ShareImageViewUtils.isQQClientAvailable(mContext)) {
                                // The service value is placed as the uin parameter of the QQ chat
                                // URI, which ACTION_VIEW hands to the installed client.
                                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + UserConfig.getHomeConfig().getOnlineService() + "&version=1";
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            } else {
                                ToastUtils.Toast(mContext, "请安装QQ客户端");
                            }
                        }
                    }else{
                        findHomeConfig();
                    }
                }
                break;
            case R.id.tev_questionfeedback:
                //问题反馈
                ActivityUtils.jump(getActivity(), MyQuesdfckActivity1.class, -1);
                break;
            case R.id.tev_offlinecourse:
                //线下课程
                ActivityUtils.jump(getActivity(), MyOfxurseActivity.class, -1);
                break;
            case R.id.my_about:
                //关于
                MyAbtUsActivity.startActivity(mContext);
                break;
            case R.id.my_ksyx://考试宣讲
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                bundle.putString("state", "1");
                ActivityUtils.jump(mContext, jwCeTeActivity.class, -1, bundle);
                break;
            case R.id.my_tiku://题库
                ActivityUtils.jump(mContext, MyQuestionBankActivity.class, -1);
                break;
            case R.id.my_course://课程
                    ActivityUtils.jump(mContext, MyCourseActivity.class, -1);
                break;
            case R.id.tev_agreement:
                ActivityUtils.jump(getActivity(), MyAgreementActivity.class, -1);
                break;
            case R.id.tev_coupon:
                ActivityUtils.jump(getActivity(), MyCouponsActivity.class, -1);
                break;
        }
    }
    /**
     * Opens settings only when read and write storage are both granted. Otherwise it requests both
     * under code 20216 and returns, and onRequestPermissionsResult calls it again after a grant,
     * so the check runs once more.
     */
    private void toSetting() {
        int REQUEST_CODE_CONTACT = 20216;
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        //验证是否许可权限
        int readPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED) {
            ActivityUtils.jump(getActivity(), MySettingActivity.class, -1);
        } else {
            ActivityCompat.requestPermissions(getActivity(), permissions, REQUEST_CODE_CONTACT);
        }
    }
    /**
     * Encodes the low 8 bits of ch as % followed by two lowercase hex digits: ' ' (0x20) gives
     * "%20" and 'é' (0xE9) gives "%e9". Higher bits are dropped, so U+4E2D gives "%2d".
     */
    public static String char2Unicode(char ch) {
        String hex = String.valueOf(Character.forDigit((ch >> 4) & 0x0F, 16))
                + Character.forDigit(ch & 0x0F, 16);
        return "%" + hex;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 20216 is the request code that toSetting uses.
            case 20216:
                // Only the first result, read storage, is checked here; toSetting then rechecks
                // both before opening settings.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toSetting();
                } else {
                    // On denial the same two-permission request is made again at once, alongside
                    // the toast.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 20216);
                    Toast t = Toast.makeText(getActivity(), "需要您的存储权限!", Toast.LENGTH_SHORT);
                    t.show();
                }
                break;
        }
    }

    /**
     * Fetches the home config and stores it in UserConfig for later customer-service taps; it
     * opens nothing by itself.
     */
    private void findHomeConfig() {
        final HashMap<String, Object> map = new HashMap<>();
        NovateUtils.getInstance().Post(mContext, "api/homeIndex/findHomeConfig", map, false,
                new NovateUtils.setRequestReturn<FindHomeConfig>() {
                    @Override
                    public void onError(com.tamic.novate.Throwable e) {
                        ToastUtils.Toast(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccee(FindHomeConfig data) {
                        UserConfig.setHomeConfig(data.getData());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in init so the destroyed fragment receives no further events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because findAppUser's reply updates views. An UPDATE_HEADIMG event
     * refetches the user so the new avatar and nickname appear, and any other key is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        //头像修改成功，就重新获取用户信息
        if (msg.getKeysEnum() == EventKeys.UPDATE_HEADIMG) {
            findAppUser();
        }
    }
}
