/*
 * Shows the learner's study page: a list of purchased courses and a list of the user's lives
 * within the next seven days, each with its own empty-state view. Loading starts in getData,
 * called from loadData or an UPDATE_STUDY_DATA event; it fires two presenter POSTs whose results
 * come back to onSuccess, told apart by API path, and fill the two adapters. Row taps open course,
 * agreement or report screens, or for lives fetch the live URL or add a calendar reminder plus a
 * subscription request. The reminder path shares homeLiveBean and subscribeLiveId between the
 * click handler, the permission callback and onSuccess, so those fields must be set before the
 * request returns.
 */
package com.syvovia.onlineschool.jwactivity.xuexi;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.library.baseutils.SharedPreferencesUtil;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.library.user.UserConfig;
import com.syvovia.library.view.LoadingDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.KeChengCDetaActivity;
import com.syvovia.onlineschool.jwactivity.main.activity.MainMCseDilsActivity1;
import com.syvovia.onlineschool.jwactivity.my.activity.MyAgreementDetailsActivity;
import com.syvovia.onlineschool.jwactivity.my.activity.MySthkrtActivity;
import com.syvovia.onlineschool.jwactivity.xuexi.activity.XueXIRiLiActivity;
import com.syvovia.onlineschool.jwadapter.my.MyLiveListAdapter;
import com.syvovia.onlineschool.jwadapter.xuexi.XueXiLiAdapter;
import com.syvovia.onlineschool.jwapi.Interface;
import com.syvovia.onlineschool.jwmodel.main.HomeLiveBean;
import com.syvovia.onlineschool.jwmodel.main.LiveInfoBean;
import com.syvovia.onlineschool.jwmodel.main.MainFindOfficeLivePageList;
import com.syvovia.onlineschool.jwmodel.main.MainGetLiveUrl;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.onlineschool.jwutils.PolyvLoginUtils;
import com.syvovia.onlineschool.jwutils.Utils;
import com.kproduce.roundcorners.RoundTextView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the BaseContract view for its own BasePresenter, so every POST sent through
 * basePresenter reports back to onSuccess or onFail here.
 */
public class XueXiFragment extends BaseLazyFragment implements BaseContract.View {
    /**
     * Loading dialog opened by getData; it is closed when the course list arrives or any request
     * fails, and replaced on every reload.
     */
    public LoadingDialog progress;
    /**
     * Binary size units for displayFileSize: MB is 1,048,576 and GB is 1,073,741,824 bytes, held
     * as long so GB stays exact.
     */
    public static final long KB = 1024;
    public static final long MB = KB * KB;
    public static final long GB = KB * KB * KB;
    @BindView(R.id.tev_rili)
    RoundTextView tevRili;
    @BindView(R.id.recy_nearlive)
    RecyclerView recyNearlive;
    @BindView(R.id.my_recyclerView)
    RecyclerView recyMycurriculum;
    @BindView(R.id.tev_nolive)
    TextView tevNolive;
    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.scoll)
    ScrollView scoll;
    @BindView(R.id.lay_zhibo)
    LinearLayout layZhibo;
    /**
     * Adapter for purchased courses; its rows are MainFindOfficeLivePageList.DataBean.DatasBean.
     */
    private MyLiveListAdapter myLiveListAdapter;

    /**
     * Live last tapped in the near-live list; onRequestPermissionsResult reads it again to retry
     * the reminder after calendar access is granted, so it must be set before setReminders can ask
     * for permission.
     */
    HomeLiveBean homeLiveBean;

    /**
     * Adapter for the seven-day live list; its rows are HomeLiveBean, and its data is scanned when
     * a subscription succeeds.
     */
    XueXiLiAdapter nAdapter;


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_study;
    }

    /**
     * Wires up both lists and their click handlers and creates basePresenter; getData dereferences
     * basePresenter, so it relies on init having run first.
     */
    @Override
    protected void init() {

        // The guard keeps a repeated init on the same instance from registering twice; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tevNocontent.setText("您还没有购买任何课程～");
        GlideUtils.loadIMG(mContext, imgNocontent, R.drawable.nocourse);

        basePresenter = new BasePresenter(this);
        // When the stored issh flag is true the whole live section is hidden, though its list is
        // still set up and filled.
        if (UserConfig.getBoolean("issh", false)) {
            layZhibo.setVisibility(View.GONE);
        }

        recyNearlive.setLayoutManager(new LinearLayoutManager(getContext()));
        nAdapter = new XueXiLiAdapter(R.layout.item_nearlive, new ArrayList<>());
        recyNearlive.setAdapter(nAdapter);
        nAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Debounce per view id: a quick repeat tap on the same button is ignored.
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                livePostion = position;
                // Kept in a field so the permission callback can reuse the tapped live.
                homeLiveBean = (HomeLiveBean) adapter.getData().get(position);
                // tev_state1 and tev_state4 both open the live through getLiveUrl; tev_state2
                // books a reminder.
                if (view.getId() == R.id.tev_state1) {
                    getLiveUrl(homeLiveBean.getId());
                } else if (view.getId() == R.id.tev_state2) {
                    setReminders(homeLiveBean.getId(), homeLiveBean.getTimeStart(),
                            homeLiveBean.getTimeEnd(), homeLiveBean.getLiveName());
                } else if (view.getId() == R.id.tev_state4) {
                    getLiveUrl(homeLiveBean.getId());
                }
            }
        });

        recyMycurriculum.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off so this list moves with the outer ScrollView instead of
        // scrolling on its own.
        recyMycurriculum.setNestedScrollingEnabled(false);
        myLiveListAdapter = new MyLiveListAdapter(R.layout.item_newmylivelist, new ArrayList<>());
        recyMycurriculum.setAdapter(myLiveListAdapter);
        myLiveListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MainFindOfficeLivePageList.DataBean.DatasBean datasBean = (MainFindOfficeLivePageList.DataBean.DatasBean) adapter.getData().get(position);
                // Type 0 opens MainMCseDilsActivity1 at the current lesson; other types first
                // write userBuyType and currentLearningVideoId to shared preferences, then open
                // KeChengCDetaActivity with the parent class id.
                if (((MainFindOfficeLivePageList.DataBean.DatasBean) myLiveListAdapter.getData().get(position)).getClassParentType() == 0) {
                    MainMCseDilsActivity1.startActivity(mContext, datasBean.getClassParentId(), datasBean.getCurrentClassifyId(), datasBean.getCurrentLearningVideoId(), datasBean.getCurrentLearningVideoLength(), datasBean.getCurrentLearningVideoName());
                } else {
                    if (position == adapter.getData().size()) {
                    } else {
                        SharedPreferencesUtil.saveData(mContext, "userBuyType", 1);
                        SharedPreferencesUtil.saveData(mContext, "currentLearningVideoId", datasBean.getCurrentLearningVideoId());
                        KeChengCDetaActivity.startActivity(mContext, "0", datasBean.getClassParentId(), datasBean.getLiveAndRecord(), null, "", "", "");
                    }
                }
            }
        });
        myLiveListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                MainFindOfficeLivePageList.DataBean.DatasBean datasBean = (MainFindOfficeLivePageList.DataBean.DatasBean) adapter.getData().get(position);
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                switch (view.getId()) {

                    // The agreement screen gets the signed flag plus the row id with request code
                    // 100 for type 0, or the user-class id with request code 110 for other types.
                    case R.id.rel_havexy:
                        if (((MainFindOfficeLivePageList.DataBean.DatasBean) myLiveListAdapter.getData().get(position)).getClassParentType() == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("isSign", datasBean.getIsSign());
                            bundle.putString("id", datasBean.getId());
                            ActivityUtils.jump(mContext, MyAgreementDetailsActivity.class, 100, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("isSign", datasBean.getIsSign());
                            bundle.putString("id", datasBean.getUserClassId());
                            ActivityUtils.jump(mContext, MyAgreementDetailsActivity.class, 110, bundle);
                        }
                        break;

                    // Unlike a row tap, for non-zero types this button also saves isshowbut and
                    // launches KeChengCDetaActivity with the row id and the current lesson details
                    // rather than the parent class id.
                    case R.id.rel_tostudy:

                        if (((MainFindOfficeLivePageList.DataBean.DatasBean) myLiveListAdapter.getData().get(position)).getClassParentType() == 0) {
                            MainMCseDilsActivity1.startActivity(mContext, datasBean.getClassParentId(), datasBean.getCurrentClassifyId(), datasBean.getCurrentLearningVideoId(), datasBean.getCurrentLearningVideoLength(), datasBean.getCurrentLearningVideoName());
                        } else {
                            SharedPreferencesUtil.saveData(mContext, "userBuyType", 1);
                            SharedPreferencesUtil.saveData(mContext, "isshowbut", "1");
                            SharedPreferencesUtil.saveData(mContext, "currentLearningVideoId", datasBean.getCurrentLearningVideoId());
                            KeChengCDetaActivity.startActivity(mContext, "1", datasBean.getId(), datasBean.getLiveAndRecord(), datasBean.getCurrentClassifyId(), datasBean.getCurrentLearningVideoId(), datasBean.getCurrentLearningVideoLength(), datasBean.getCurrentLearningVideoName());
                        }
                        break;
                    // Report screen: type 0 sends classtype "10", other types send liveAndRecord
                    // converted to a string.
                    case R.id.tev_xxbg:
                        if (((MainFindOfficeLivePageList.DataBean.DatasBean) myLiveListAdapter.getData().get(position)).getClassParentType() == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("classid", datasBean.getClassParentId());
                            bundle.putString("classtype", "10");
                            ActivityUtils.jump(mContext, MySthkrtActivity.class, -1, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("classid", datasBean.getClassParentId());
                            bundle.putString("classtype", datasBean.getLiveAndRecord() + "");
                            ActivityUtils.jump(mContext, MySthkrtActivity.class, -1, bundle);
                        }
                        break;
                }
            }
        });
    }

    private int livePostion;
    private String subscribeLiveId;

    /**
     * Requests the URL data for a live; on success the returned LiveInfoBean, together with the
     * user's mobile and nickname, goes to PolyvLoginUtils.requestLiveStatus, and on error the
     * message is shown as a toast.
     */
    private void getLiveUrl(String liveId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("liveId", liveId);
        NovateUtils.getInstance().Post(mContext, "api/live/getLiveUrl", map, false, new NovateUtils.setRequestReturn<MainGetLiveUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(MainGetLiveUrl t) {
                LiveInfoBean liveInfoBean = t.getData();
                PolyvLoginUtils.requestLiveStatus(getActivity(), UserConfig.getUser().getMobile(), UserConfig.getUser().getNickName(), liveInfoBean);
            }
        });
    }

    /**
     * With both calendar permissions, the live is subscribed on the server and a local calendar
     * reminder is added at once, before the subscription result is known; otherwise both
     * permissions are requested with code 12305 and the answer arrives in
     * onRequestPermissionsResult.
     */
    public void setReminders(String id, String starttime, String endtime, String title) {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            //具有读写日历权限
            HashMap<String, Object> map = new HashMap<>();
            map.put("liveId", id);
            // Recorded before the POST so onSuccess can find which row to mark as subscribed.
            subscribeLiveId = id;
            basePresenter.getPostData(mContext, "/api/live/userLiveSubscribe", map, false);
            Utils.setReminders(getContext(), starttime, endtime, title);
        } else {
            // Casts mContext to Activity, so the host context must be an Activity.
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, 12305);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 12305) {
            // grantResults[0] is the READ_CALENDAR entry, given the request order; on a grant,
            // setReminders runs again with the stored homeLiveBean and rechecks both permissions.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 同意权限被授予
                setReminders(homeLiveBean.getId(), homeLiveBean.getTimeStart(),
                        homeLiveBean.getTimeEnd(), homeLiveBean.getLiveName());
            } else {
                // 权限被拒绝
                Toast.makeText(mContext, "请授予权限！", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Places a popup beside anchorView: after an unconstrained measure it goes below the anchor
     * when it fits in the space underneath, otherwise above, and its left edge is screenWidth
     * minus its width either way. Example: screen height 1920, anchor top 1700, anchor height 100,
     * popup height 200 gives 1920 - 1700 - 100 = 120 < 200, so y = 1700 - 200 = 1500.
     */
    public static int[] calculatePopWindowPos(final Activity activity, final View anchorView, final View contentView) {
        final int windowPos[] = {0, 0};
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = ActivityUtils.getScreenHeight(activity);
        final int screenWidth = ActivityUtils.getScreenWidth(activity);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }


    /**
     * Returns the full display width; on API 17 and above getRealSize includes system decorations,
     * while older versions fall back to getSize.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= 17) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point.x;
    }


    /**
     * Formats a byte count in 1024-based units, dropping the decimal above 100 in the MB and KB
     * ranges; the default locale picks the decimal separator. Example: 1536 is at least KB and
     * 1536 / 1024 = 1.5, not over 100, so "1.5 KB"; 157,286,400 is 150.0 MB, over 100, so "150 M";
     * 512 gives "512 B".
     */
    public static String displayFileSize(long size) {
        if (size >= GB) {
            return String.format("%.1f GB", (float) size / GB);
        } else if (size >= MB) {
            float f = (float) size / MB;
            return String.format(f > 100 ? "%.0f M" : "%.1f M", f);
        } else if (size >= KB) {
            float f = (float) size / KB;
            return String.format(f > 100 ? "%.0f KB" : "%.1f KB", f);
        } else {
            return String.format("%d B", size);
        }
    }

    /**
     * Reloads both lists: a dialog still showing is dismissed before a new one replaces it, then
     * the course list and the seven-day live list are requested with empty bodies, and their
     * answers reach onSuccess separately.
     */
    public void getData() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        progress = new LoadingDialog.Builder(mContext)
                .setMessage("加载中...")
                .create();
        progress.show();
        HashMap<String, Object> map = new HashMap<>();
        basePresenter.getPostData(getActivity(), Interface.myClass, map, false);
        HashMap<String, Object> hashMap = new HashMap<>();
        basePresenter.getPostData(getActivity(), Interface.nearSevenDayMyLive, hashMap, false);
    }

    @Override
    protected void loadData() {
        getData();
    }

    BasePresenter basePresenter;

    /**
     * A failure of any request, whether a list or a subscription, closes the loading dialog.
     */
    @Override
    public void onFail(String msg) {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    @Override
    public void onSuccess(String mApiPath, Object object) {
        // The presenter hands back an untyped object; writing it back to JSON lets Gson rebuild it
        // as the typed list each path expects.
        String listbean = new Gson().toJson(object);
        if (mApiPath.equals(Interface.myClass)) {
            // Only the course response closes the dialog; the live list result does not.
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }
            Type type = new TypeToken<List<MainFindOfficeLivePageList.DataBean.DatasBean>>() {
            }.getType();
            List<MainFindOfficeLivePageList.DataBean.DatasBean> dataBeanList = new Gson().fromJson(listbean, type);
            // A null or empty list shows the placeholder and clears the adapter's previous rows.
            if (Validate.isNotEmpty(dataBeanList)) {
                layNoorder.setVisibility(View.GONE);
                myLiveListAdapter.setNewData(dataBeanList);
            } else {
                layNoorder.setVisibility(View.VISIBLE);
                myLiveListAdapter.setNewData(new ArrayList<>());
            }
        } else if (Interface.nearSevenDayMyLive.equals(mApiPath)) {
            Type type = new TypeToken<List<HomeLiveBean>>() {
            }.getType();
            List<HomeLiveBean> dataBeanList = new Gson().fromJson(listbean, type);
            // An empty or null live list shows the no-live text and empties the adapter.
            if (Validate.isNotEmpty(dataBeanList)) {
                tevNolive.setVisibility(View.GONE);
                nAdapter.replaceData(dataBeanList);
            } else {
                tevNolive.setVisibility(View.VISIBLE);
                nAdapter.replaceData(new ArrayList<>());
            }
            // Runs after every live-list result and returns the page to the top.
            scoll.scrollTo(0, 0);
        } else if ("/api/live/userLiveSubscribe".equals(mApiPath)) {
            // Each row whose id matches subscribeLiveId gets subscribeStatus 0 and is redrawn;
            // rows with a null id are skipped.
            for (int i = 0; i < nAdapter.getData().size(); i++) {
                HomeLiveBean item = (HomeLiveBean) nAdapter.getData().get(i);
                if (item.getId() != null && item.getId().equals(subscribeLiveId)) {
                    item.setSubscribeStatus(0);
                    nAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the bus no longer holds this fragment.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新学习列表的数据 刷新时通过key来鉴别是哪个页面的
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventData) {
        // Any UPDATE_STUDY_DATA post reloads both lists on the main thread.
        if (eventData.getKeysEnum() == EventKeys.UPDATE_STUDY_DATA) {
            getData();
        }
    }


    /**
     * Opens XueXIRiLiActivity; the click reaches here through the binding class's debounced
     * listener.
     */
    @OnClick(R.id.tev_rili)
    public void onViewClicked() {
        ActivityUtils.jump(mContext, XueXIRiLiActivity.class, -1);
    }


}
