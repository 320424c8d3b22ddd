/*
 * Shows a course's detail screen: a trial video player, the course summary and price, four tabs,
 * and buttons for trial viewing, customer service and sign-up. It fetches the course info and the
 * home config in parallel. The course info fills the header and builds the tabs. The schedule tab
 * reports its lists back through setValus, which loads the first free video and marks its row.
 * Video URLs arrive either from that callback or from CurriculumDetails events, and both go
 * through findVideoUrl, which sends the host referer header and applies the watermark.
 */
package com.syvovia.onlineschool.jwactivity.kecheng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.SpeedDialog;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.syvovia.library.basebal.Const;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.ui.adapter.FindAdapter;
import com.syvovia.library.ui.base.BaseActivity;
import com.syvovia.library.user.FindHomeConfig;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.fragment.KeChengClassScheduleFragment;
import com.syvovia.onlineschool.fragment.KeChengCurriculumWebFragment;
import com.syvovia.onlineschool.fragment.KeChengExaminationInformationFragment;
import com.syvovia.onlineschool.jwactivity.my.activity.MyPaailsActivity;
import com.syvovia.onlineschool.jwadapter.kec.KCClassScheduleAdapter;
import com.syvovia.onlineschool.jwadapter.kec.KCCurmDetilsIteAdapter;
import com.syvovia.onlineschool.jwadapter.kec.KCHeadClassScheduleAdapter;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassInfo;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassVideoList;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengVideoUrl;
import com.syvovia.onlineschool.jwmodel.my.MyPayerBean;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.onlineschool.jwutils.RangerEvent;
import com.syvovia.onlineschool.jwutils.ShareImageViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KeChengOCDetActivity extends BaseActivity implements View.OnClickListener, KeChengClassScheduleFragment.CallBackInterface {
    /**
     * Course id read from the launching intent's "classId" extra; sent with every class, video and
     * order request.
     */
    private String classId;
    private VideoView mVideoView;
    private ImageView back;
    private RecyclerView recycler_type_1, recycler_type_2, recycler_type_3;
    private ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private TabLayout tabLayout;
    private TextView tv_1, tv_2, tv_3, tv_original_price;
    private ImageView share, image_tolook;
    private TextView tv_name, tv_price, tv_sign_up,examinationtime;
    /**
     * Course info from findClassInfo; null until that request succeeds, which is why the
     * trial-view button checks it.
     */
    private KeChengClassInfo.DataBean bean;
    private LinearLayout lay_bottom, lay_price, lay_jindu;
    private AppBarLayout appBarLayout;
    private TextView tv_kefu, tv_guankan, tv_baoming;
    private KCCurmDetilsIteAdapter adapter_1, adapter_2, adapter_3;
    String type;
    private StandardVideoController controller;
    /**
     * Home config from findHomeConfig; holds the online-service number used by the
     * customer-service button, and is null until loaded.
     */
    private FindHomeConfig.DataBean dataBean;
    /**
     * Schedule data handed over by the schedule fragment in setValus; getFreeId scans dataBeans.
     */
    List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> listBeans = new ArrayList<>();
    List<KeChengClassVideoList.DataBean> dataBeans = new ArrayList<>();
    KCClassScheduleAdapter adapter;
    private KCHeadClassScheduleAdapter headAdapter;
    private String videoUrl = "";

    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_curriculum_details;
    }

    /**
     * Looks up the "_data" column for the given content URI and returns the first row's value. It
     * returns null when the query yields no cursor or no rows. The finally block closes the cursor
     * even when getColumnIndexOrThrow throws because the column is absent.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {

        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        // Registration lets onEventMainThread receive CurriculumDetails events; onDestroy undoes
        // it under the same isRegistered check.
        if (!RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().register(this);
        }
        // The preview image and progress row stay hidden on this screen, while the bottom bar and
        // price row are forced visible.
        image_tolook = findViewById(R.id.image_tolook);
        image_tolook.setVisibility(View.GONE);
        classId = getIntent().getStringExtra("classId");
        mVideoView = findViewById(R.id.video_view);
        tv_name = findViewById(R.id.tv_name);
        examinationtime = findViewById(R.id.tev_examinationtime);
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_3 = findViewById(R.id.tv_3);
        back = findViewById(R.id.img_back);
        share = findViewById(R.id.img_share);
        tv_price = findViewById(R.id.tv_price);
        tv_original_price = findViewById(R.id.tv_original_price);
        tv_sign_up = findViewById(R.id.tv_sign_up);
        appBarLayout = findViewById(R.id.appBarLayout);
        lay_bottom = findViewById(R.id.lay_bottom);
        lay_price = findViewById(R.id.lay_price);
        lay_jindu = findViewById(R.id.lay_jindu);
        lay_jindu.setVisibility(View.GONE);
        lay_bottom.setVisibility(View.VISIBLE);
        lay_price.setVisibility(View.VISIBLE);
        recycler_type_1 = findViewById(R.id.recycler_type_1);
        recycler_type_2 = findViewById(R.id.recycler_type_2);
        recycler_type_3 = findViewById(R.id.recycler_type_3);
        back.setOnClickListener(this);
        share.setOnClickListener(this);
        // In the independent-app build the share button is hidden, though its click listener stays
        // attached.
        if (Const.isIndependentApp) {
            share.setVisibility(View.GONE);
        }
        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager instance
        // cannot be attached to two RecyclerViews.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_type_1.setLayoutManager(linearLayoutManager);
        recycler_type_2.setLayoutManager(linearLayoutManager1);
        recycler_type_3.setLayoutManager(linearLayoutManager2);
        adapter_1 = new KCCurmDetilsIteAdapter();
        adapter_2 = new KCCurmDetilsIteAdapter();
        adapter_3 = new KCCurmDetilsIteAdapter();
        recycler_type_1.setAdapter(adapter_1);
        recycler_type_2.setAdapter(adapter_2);
        recycler_type_3.setAdapter(adapter_3);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        tv_kefu = findViewById(R.id.tv_kefu);
        tv_guankan = findViewById(R.id.tv_guankan);
        tv_baoming = findViewById(R.id.tv_baoming);
        // The speed button opens a dialog seeded with the current speed as text, and the chosen
        // speed is applied straight to the player.
        controller = new StandardVideoController(this, mVideoView, new VodControlView.onSpeedClick() {
            @Override
            public void onSpeedClick() {
                new SpeedDialog(mContext,
                        mVideoView.getSpeed() + "",
                        new SpeedDialog.OnDialogClickListener() {
                            @Override
                            public void clickListener(float speed) {
                                mVideoView.setSpeed(speed);
                            }
                        });
            }
        });
        controller.addDefaultControlComponent("", false, null);
        mVideoView.setVideoController(controller);
        mVideoView.setScreenScaleType(3);
        // ORing in the strike-through flag keeps the paint's existing flags, so the original price
        // is crossed out without losing anti-aliasing or other set flags.
        tv_original_price.getPaint().setFlags(tv_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_guankan.setOnClickListener(this);
        tv_kefu.setOnClickListener(this);
        tv_baoming.setOnClickListener(this);
    }

    /**
     * Both requests start at once and their responses may arrive in either order; nothing here
     * depends on which finishes first.
     */
    @Override
    protected void initData() {
        findClassInfo();
        findHomeConfig();
    }

    private void findClassInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        NovateUtils.getInstance().get(mContext, "api/class/findClassInfo", map, true, new NovateUtils.setRequestReturn<KeChengClassInfo>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(KeChengClassInfo keChengClassInfo) {
                bean = keChengClassInfo.getData();
                // the video host expects a referer of the user's own host
                Map<String, String> headers = new HashMap<>();
                headers.put("referer", "http://" + UserConfig.getUser().getHostName());
                mVideoView.setUrl(bean.getHomeVideoUrl(), headers);
                videoUrl = bean.getHomeVideoUrl();
                ImageView image = mVideoView.findViewById(R.id.thumb);
                GlideUtils.loadRoundIMG(mContext, image, bean.getAppHomePicUrl(), 0);
                tv_name.setText(bean.getClassName());
                tv_1.setText(bean.getStrVideoTotalLength() + "小时");
                tv_2.setText(bean.getVideoTotalNumber() + "课时");
                tv_3.setText(bean.getValidTime());
                if (!Validate.isEmpty(bean.getTestTime())){
                    examinationtime.setVisibility(View.VISIBLE);
                    examinationtime.setText("考试时间："+bean.getTestTime());
                }
                tv_price.setText(bean.getSalePresentPrice());
                if (!Validate.isEmpty(bean.getSaleNumber()))
                    tv_sign_up.setText(bean.getSaleNumber() + "人已报名");
                tv_original_price.setText("￥"+bean.getSaleOriginalPrice());
                adapter_1.setNewData(bean.getFourClassifyNameList());
                adapter_2.setNewData(bean.getThreeClassifyNameList());
                adapter_3.setNewData(bean.getTestPaperNameList());
                initViewPager();
            }
        });
    }
    /**
     * Shorthand for the five-argument jump with clearTop false.
     */
    public static void jump(Context context, Class<?> target, int requestCode, Bundle data) {
        jump(context, target, requestCode, data, false);
    }
    /**
     * Starts target from context, which must be an Activity or the cast throws ClassCastException.
     * A requestCode of -1 means a plain start. Any other value is also stored as the "requestCode"
     * extra, and the result is awaited. For example, requestCode 5 adds requestCode=5 and calls
     * startActivityForResult with 5. With clearTop, setFlags replaces any flags with
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    public static void jump(Context context, Class<?> target, int requestCode,
                            Bundle data, boolean clearTop) {
        Intent intent = new Intent();
        intent.setClass(context, target);
        if (data != null) {
            intent.putExtras(data);
        }
        Activity activity = (Activity) context;
        if (clearTop) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        if (requestCode != -1) {
            intent.putExtra("requestCode", requestCode);
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Appends four titles and four fragments in matching order; FindAdapter pairs them by
     * position, so both lists must stay in step. The schedule fragment receives this activity as
     * its callback, which leads to setValus. Selecting item 1 opens the schedule tab first, not
     * the introduction.
     */
    private void initViewPager() {
        tabLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        titleList.add("课程介绍");
        titleList.add("课程表");
        titleList.add("常见问题");
        titleList.add("最新资讯");
        // The description page is loaded in a web fragment from the API base URL with the course
        // id and the user's host name as query parameters.
        fragmentList.add(KeChengCurriculumWebFragment.getInstance(NovateUtils.Url + "api/app_h5/findClassDescriptionH5?classParentId=" + classId + "&hostName=" + UserConfig.getUser().getHostName()));
        fragmentList.add(KeChengClassScheduleFragment.getInstance(classId, "", 2, this));
        fragmentList.add(KeChengCurriculumWebFragment.getInstance(NovateUtils.Url + "api/app_h5/findClassCommonProblemH5?classParentId=" + classId));
        fragmentList.add(KeChengExaminationInformationFragment.getInstance(bean.getOneClassifyId(), bean.getTwoClassifyId()));
        viewPager.setAdapter(new FindAdapter(getSupportFragmentManager(), titleList, fragmentList));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(1);
    }

    /**
     * Launches this screen with the "classId" extra that findViews reads.
     */
    public static void startActivity(Context mContext, String classId) {
        Intent intent = new Intent(mContext,KeChengOCDetActivity.class);
        intent.putExtra("classId",classId);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Taps repeated too quickly on the same view id are dropped, so sign-up cannot post two
        // orders from a double tap.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_baoming:
                createOrder();
                break;
            case R.id.tv_guankan:
                // The trial button does nothing before course info loads. isFreeId is filled only
                // by getFreeId after the schedule fragment calls back. Until then, or when no free
                // video exists, the user gets a toast instead of playback.
                if (bean == null) return;
                if (Validate.isEmpty(isFreeId)){
                    ToastUtils.Toast(mContext,"暂无免费试看视频");
                }else {
                    mVideoView.start();
                }
                break;
            case R.id.tv_kefu:
                // In the independent build with the xiaozhi flag set, the service number is passed
                // to KeChengKActivity and the QQ path below is skipped.
                if (Const.isIndependentApp && Const.isxiaozhiApp && dataBean != null){
                    Bundle bundle = new Bundle();
                    bundle.putString("onlineservice",dataBean.getOnlineService());
                    ActivityUtils.jump(KeChengOCDetActivity.this,KeChengKActivity.class,-1,bundle);
                    break;
                }
                if (dataBean!=null){
                    // An empty service number shows a waiting toast. Otherwise the QQ chat deep
                    // link is opened with that number as uin, if the QQ client is installed. A
                    // missing config triggers a refetch so a later tap can succeed.
                    if ("".equals(dataBean.getOnlineService())){
                        ToastUtils.Toast(mContext,"客服小姐姐正在路上，请稍等哦！");
                        break;
                    }
                    if (ShareImageViewUtils.isQQClientAvailable(mContext)){
                        String url = "mqqwpa://im/chat?chat_type=wpa&uin="+ dataBean.getOnlineService()+ "&version=1";
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }else {
                        ToastUtils.Toast(mContext,"请安装QQ客户端");
                    }
                }else {
                    findHomeConfig();
                }
                break;
        }
    }

    /**
     * Posts the course id as classParentId; the returned order data goes straight to
     * MyPaailsActivity with the flag "2".
     */
    private void createOrder(){
        HashMap<String,Object> map = new HashMap<>();
        map.put("classParentId",classId);
        NovateUtils.getInstance().Post(mContext, "api/order/createOrder", map,true ,new NovateUtils.setRequestReturn<MyPayerBean>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext,e.getMessage());
            }

            @Override
            public void onSuccee(MyPayerBean myPayerBean) {
                MyPayerBean.DataBean dataBean = myPayerBean.getData();
                MyPaailsActivity.startActivity(mContext,dataBean,"2");
            }
        });
    }

    /**
     * Stores the config for the customer-service button. When the watermark status is "1", both
     * controller watermark views load the configured image; any other status clears them. A config
     * whose status is null would throw on the equals call.
     */
    private void findHomeConfig(){
        HashMap<String,Object> map = new HashMap<>();
        NovateUtils.getInstance().Post(mContext, "api/homeIndex/findHomeConfig", map,true ,new NovateUtils.setRequestReturn<FindHomeConfig>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext,e.getMessage());
            }

            @Override
            public void onSuccee(FindHomeConfig findHomeConfig) {
                dataBean = findHomeConfig.getData();
                if (findHomeConfig.getData().getVideoWatermarkStatus().equals("1")) {
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_1, findHomeConfig.getData().getVideoWatermarkUrl(), 0);
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_2, findHomeConfig.getData().getVideoWatermarkUrl(), 0);
                } else {
                    Glide.clear(controller.image_watermark_1);
                    Glide.clear(controller.image_watermark_2);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks guard calls made before findViews has assigned the player.
        if (mVideoView != null){
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null){
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null){
            mVideoView.release();
        }
        if (RangerEvent.getInstance().getEventBus().isRegistered(this)) {
            RangerEvent.getInstance().getEventBus();
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first, and the activity closes only when the player
        // reports it did not handle it.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
    /**
     * Only events of type "1" load a video, and they use mode "1", which starts playback at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RangerEvent.CurriculumDetails event) {
        if (event.type.equals("1"))
            findVideoUrl(event.dictVideoInfoId,"1");
    }

    /**
     * An empty id returns without a request. On success the new URL is set with the host referer,
     * and the player is released so the previous stream stops. Mode "2" comes from setValus and
     * does not autoplay. Instead it selects the header item at index, expands schedule group
     * index+1 and highlights the video there. Any other mode starts playback. The watermark is
     * loaded only when its status is "1" and is never cleared here.
     */
    private void findVideoUrl(String dictVideoInfoId,String type) {
        if (Validate.isEmpty(dictVideoInfoId))return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("dictVideoInfoId", dictVideoInfoId);
        map.put("classParentId", classId);
        NovateUtils.getInstance().Post(mContext, "api/class/findVideoUrl", map, true, new NovateUtils.setRequestReturn<KeChengVideoUrl>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(KeChengVideoUrl keChengVideoUrl) {
                Map<String, String> headers = new HashMap<>();
                headers.put("referer", "http://" + UserConfig.getUser().getHostName());
                mVideoView.setUrl(keChengVideoUrl.getData().getVideoUrl(), headers);
                videoUrl=keChengVideoUrl.getData().getVideoUrl();
                mVideoView.release();
                if ("2".equals(type)){
                    // index is the position getFreeId stopped at. For example, a match in the
                    // second entry gives index 1, so header position 1 is selected and
                    // expandAll(2) opens the matching schedule group.
                    headAdapter.setPosition(index);
                    headAdapter.notifyDataSetChanged();
                    adapter.expandAll(index+1, true);
                    adapter.setDictVideoInfoId(dictVideoInfoId);
                    adapter.notifyDataSetChanged();
                }else {
                    mVideoView.start();
                }
                if (keChengVideoUrl.getData().getVideoWatermarkStatus().equals("1")) {
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_1, keChengVideoUrl.getData().getVideoWatermarkUrl(), 0);
                    GlideUtils.loadRoundIMG(mContext, controller.image_watermark_2, keChengVideoUrl.getData().getVideoWatermarkUrl(), 0);
                }
            }
        });
    }
    /**
     * Callback from the schedule fragment once its data is loaded. The adapters must be stored
     * before findVideoUrl runs, because mode "2" updates them in its success handler.
     */
    @Override
    public void setValus(List<KeChengClassVideoList.DataBean.
            FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> listBeans
            , List<KeChengClassVideoList.DataBean> dataBeans, KCClassScheduleAdapter adapter, KCHeadClassScheduleAdapter headAdapter) {
        this.listBeans = listBeans;
        this.dataBeans = dataBeans;
        this.adapter = adapter;
        this.headAdapter = headAdapter;
        findVideoUrl(getFreeId(),"2");
    }
    /**
     * Decodes the file and discards the result; it returns null on every call.
     */
    public static Bitmap compressBitmap(String filePath) {
        BitmapFactory.decodeFile(filePath);
        return null;
    }
    /**
     * Position reached by the getFreeId loop; findVideoUrl in mode "2" reads it to select and
     * expand the matching schedule entries.
     */
    int index;
    /**
     * Id of the first free video found by getFreeId; the trial button reads it to decide between a
     * toast and playback.
     */
    String isFreeId;
    /**
     * Scans the schedule entries in order, checking only the first video of the first package of
     * the first classify group in each. It returns the id of the first one whose isFree is "0" and
     * leaves index at that entry. With no match it returns "" and index ends equal to the list
     * size, and findVideoUrl then skips the request. Each nested list must hold at least one
     * element, since get(0) is called at every level.
     */
    public String getFreeId(){
        for (index = 0; index < dataBeans.size(); index++) {
            KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean bean =
                    dataBeans.get(index).getFourClassifyVOList().get(0).getClassVideoPackageListVOList().get(0).getClassVideoInfoVOList().get(0);
            String isFree = bean.getIsFree();
            if (!Validate.isEmpty(isFree)&& "0".equals(isFree)) {
                isFreeId = bean.getDictVideoInfoId();
                return isFreeId;
            }
        }
        return "";
    }

    /**
     * Recycles the bitmap only if it is not already recycled, then asks the runtime for a garbage
     * collection.
     */
    private static void closeok(Bitmap bt) {
        if (!bt.isRecycled()) {
            bt.recycle();
            System.gc();
        }
    }
}
