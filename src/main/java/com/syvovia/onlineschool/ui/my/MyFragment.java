/*
 * Drives the account tab screen: it shows the signed-in user's avatar, nickname and a gender icon
 * fetched from the server, and routes taps on its menu rows to other screens. init registers the
 * fragment on the default EventBus and, when a network is up, calls findAppUser. onEvent repeats
 * that fetch whenever an UPDATE_HEADIMG message arrives, and onDestroy unregisters. findAppUser
 * also writes the fetched picture URL and nickname back into UserConfig, so the stored user stays
 * in step with the server. Every tap goes through onViewClicked, which drops rapid repeats and
 * offline taps before choosing a destination by view id.
 */
package com.syvovia.onlineschool.ui.my;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletor.library.api.NovateUtils;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.global.Const;
import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.evletor.library.user.User;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.evletor.library.widget.PromptDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.home.activity.RealTimeInfoListActivity;
import com.syvovia.onlineschool.ui.login.ChoiceTypeActivity;
import com.syvovia.onlineschool.ui.login.HomeWebActivity;
import com.syvovia.onlineschool.ui.my.activity.AboutUsActivity;
import com.syvovia.onlineschool.ui.my.activity.ExaminationTimeActivity;
import com.syvovia.onlineschool.ui.my.activity.InformationActivity;
import com.syvovia.onlineschool.ui.my.activity.MyAgreementActivity;
import com.syvovia.onlineschool.ui.my.activity.MyCouponsActivity;
import com.syvovia.onlineschool.ui.my.activity.MyCourseActivity;
import com.syvovia.onlineschool.ui.my.activity.MyLiveListActivity;
import com.syvovia.onlineschool.ui.my.activity.MyQuestionBankActivity;
import com.syvovia.onlineschool.ui.my.activity.OfflineCourseActivity;
import com.syvovia.onlineschool.ui.my.activity.OrderListActivity;
import com.syvovia.onlineschool.ui.my.activity.QuestionFeedbackActivity1;
import com.syvovia.onlineschool.ui.my.activity.SettingActivity;
import com.syvovia.onlineschool.ui.my.model.FindAppUser;
import com.syvovia.onlineschool.utils.ActivityUtils;
import com.tamic.novate.util.NetworkUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseLazyLoadFragment {
    @BindView(R.id.img_information)
    ImageView imgInformation;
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
    @BindView(R.id.my_clear)
    TextView myClear;
    @BindView(R.id.my_about)
    TextView myAbout;
    @BindView(R.id.my_setting)
    TextView mySetting;
    @BindView(R.id.tev_agreement)
    TextView tevAgreement;
    @BindView(R.id.tev_examinationtime)
    TextView tevExaminationtime;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Must run after the views are bound, since it touches tevAgreement directly. The isRegistered
     * check keeps a repeated init from registering the same subscriber twice, which EventBus
     * rejects with an exception.
     */
    @Override
    protected void init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // INVISIBLE rather than GONE keeps the agreement row's space in the layout, so the items
        // around it do not shift when Const.isShow is false.
        if (!Const.isShow) {
            tevAgreement.setVisibility(View.INVISIBLE);
        }
        // When offline, no request is made and the header keeps its layout defaults until an
        // UPDATE_HEADIMG event triggers another fetch.
        if (NetworkUtil.isNetworkAvailable(mContext)) {
            findAppUser();
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Posts an empty parameter map to api/user/findAppUser. On error the exception message is
     * shown as a toast; on success both the header views and the stored user are refreshed from
     * the response.
     */
    private void findAppUser() {
        HashMap<String, Object> map = new HashMap<>();
        NovateUtils.getInstance().Post(mContext, "api/user/findAppUser", map, false, new NovateUtils.setRequestReturn<FindAppUser>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(FindAppUser model) {
                FindAppUser.DataBean.UserBean userinfo = model.getData().getUser();
                // Takes the locally stored user, overwrites only the avatar URL and nickname, and
                // saves it back with setUser below, so the other stored fields survive the
                // refresh.
                User.DataBean user = UserConfig.getUser();
                user.setHeadPicUrl(userinfo.getHeadPicUrl());
                user.setNickName(userinfo.getNickName());
                // An empty URL skips the image load and leaves the current picture in userPic,
                // although the empty value has already been copied into the stored user above.
                if (!Validate.isEmpty(userinfo.getHeadPicUrl())) {
                    GlideUtils.loadRoundIMG(mContext, userPic, userinfo.getHeadPicUrl(), 50);
                }
                UserConfig.setUser(user);
                userName.setText(userinfo.getNickName());
                // The second header line gets a fixed slogan rather than a value from the
                // response.
                userPhone.setText("在知学，轻松学习！");
                // Only the exact string "女" selects the female icon; any other string, including
                // an empty one, gets the male icon.
                if (userinfo.getSex().equals("女")) {
                    Drawable image = mContext.getResources().getDrawable(R.drawable.female);
                    // setCompoundDrawables draws nothing useful unless the drawable has bounds, so
                    // they are set to its minimum size. The third argument places the icon on the
                    // right, after the nickname.
                    image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
                    userName.setCompoundDrawables(null, null, image, null);
                } else {
                    Drawable image = mContext.getResources().getDrawable(R.drawable.man);
                    image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
                    userName.setCompoundDrawables(null, null, image, null);
                }
            }
        });
    }

    /**
     * One handler serves all seventeen ids; the binding class attaches it to each of them. An id
     * added to this list needs a matching view in fragment_my, or binding fails.
     */
    @OnClick({R.id.img_information, R.id.user_pic, R.id.my_tiku, R.id.my_course, R.id.my_ksyx, R.id.my_clear,
            R.id.my_about, R.id.my_setting, R.id.tev_agreement, R.id.tev_examinationtime, R.id.lay_edit, R.id.lay_livebroadcast, R.id.my_order, R.id.tev_questionfeedback, R.id.tev_offlinecourse, R.id.tev_coupon, R.id.tev_ysxy})
    public void onViewClicked(View view) {
        // Per-id guard against a second tap arriving too soon after the first, on top of the
        // debouncing listener that the binder already installs.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        // Every item, including cache clearing and the purely local screens, is blocked with a
        // toast while offline.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            ToastUtils.Toast(mContext, "请连接网络后重试");
        } else {
            switch (view.getId()) {
                case R.id.img_information://通知
                    RealTimeInfoListActivity.setTartActivity(mContext);
                    break;
                // The edit row and the avatar (user_pic case below) both open InformationActivity.
                case R.id.lay_edit:
                    InformationActivity.startActivity(mContext);
                    break;
                case R.id.lay_livebroadcast://直播
                    MyLiveListActivity.setTartActivity(mContext);
                    break;
                case R.id.user_pic:
                    InformationActivity.startActivity(mContext);
                    break;
                case R.id.tev_agreement://我的协议
                    // Some jumps pass getActivity() and others mContext; in every call the -1 is
                    // passed to ActivityUtils.jump unchanged.
                    ActivityUtils.jump(getActivity(), MyAgreementActivity.class, -1);
                    break;
                case R.id.tev_coupon://优惠卷
                    ActivityUtils.jump(getActivity(), MyCouponsActivity.class, -1);
                    break;
                case R.id.tev_examinationtime://考场时间
                    ActivityUtils.jump(mContext, ExaminationTimeActivity.class, -1);
                    break;
                case R.id.tev_offlinecourse: //离线课程
                    ActivityUtils.jump(getActivity(), OfflineCourseActivity.class, -1);
                    break;
                case R.id.my_tiku://我的题库
                    ActivityUtils.jump(mContext, MyQuestionBankActivity.class, -1);
                    break;
                case R.id.my_course://我的课程
                    ActivityUtils.jump(mContext, MyCourseActivity.class, -1);
                    break;
                case R.id.my_ksyx://考试意向
                    // This is the only jump that passes a Bundle: ChoiceTypeActivity receives
                    // "type" set to "0".
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "0");
                    ActivityUtils.jump(mContext, ChoiceTypeActivity.class, -1, bundle);
                    break;
                case R.id.my_order://我的订单
                    OrderListActivity.startActivity(mContext);
                    break;
                case R.id.my_setting://设置
                    ActivityUtils.jump(getActivity(), SettingActivity.class, -1);
                    break;
                case R.id.my_about://关于
                    AboutUsActivity.startActivity(mContext);

                    break;
                case R.id.tev_questionfeedback: //问题反馈
                    ActivityUtils.jump(getActivity(), QuestionFeedbackActivity1.class, -1);
                    break;
                case R.id.my_clear://清理缓存
                    showExitDialog();
                    break;
                case R.id.tev_ysxy:
                    // Opens the privacy agreement page in HomeWebActivity. The address is
                    // NovateUtils.Url followed directly by the relative path with type=2, so
                    // NovateUtils.Url must end with a slash.
                    HomeWebActivity.startActivity(mContext, new HomeWebActivity.WebBean("1", "隐私协议", NovateUtils.Url + "api/app_h5/registerAgreementH5?type=2"));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Asks for confirmation with a PromptDialog. A listener type of 0 does nothing, and 1 shows
     * the completion toast two seconds later.
     */
    private void showExitDialog() {
        PromptDialog promptDialog = new PromptDialog(mContext, "是否确定清除缓存？", new PromptDialog.OnDialogClickListener() {
            @Override
            public void clickListener(String inputContent, int type) {
                switch (type) {
                    case 0://取消 没做处理
                        break;
                    case 1:
                        // The delayed task runs on the Timer's background thread, so it looks up
                        // the activity itself and hands the toast to the UI thread.
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // getActivity() returns null once the fragment has been detached,
                                // for example when the user leaves within the 2000 ms. In that
                                // case the task ends without a toast.
                                final Activity activity = getActivity();
                                if (activity == null) {
                                    this.cancel();
                                    return;
                                }
                                // runOnUiThread is needed because a Toast must be shown from a
                                // thread with a Looper; the captured activity is the one just
                                // checked for null.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.Toast(activity, "缓存清理完成！");
                                    }
                                });
                                this.cancel();
                            }
                        }, 2000);
                        break;
                }
            }
        });
        promptDialog.setTextSureBtn("确定");
        promptDialog.showDialog();
    }

    /**
     * Pairs with the registration in init; the isRegistered check lets this run safely even if
     * init never registered the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so findAppUser starts from the same thread as it does in init.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Other message keys are ignored; UPDATE_HEADIMG refetches the user so that the header
        // shows the new avatar and nickname.
        if (event.getKeysEnum() == EventKeys.UPDATE_HEADIMG) {
            findAppUser();
        }
    }
}
