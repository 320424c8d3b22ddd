/*
 * Shows the video schedule of one class: a horizontal header lists third-level classifications,
 * and the main expandable list shows the chosen one's fourth-level groups, their video packages
 * and the videos. findClassVideoList fetches the data by id, fills the header, picks the entry
 * whose id equals threeClassifyId (or the first), builds the list through getList and hands the
 * results to CallBackInterface. Tapping a header entry rebuilds the list for that entry; tapping a
 * video posts a sticky CurriculumDetails event and marks that video in the adapter.
 */
package com.syvovia.onlineschool.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwadapter.kec.KCHeadClassScheduleAdapter;
import com.syvovia.onlineschool.jwadapter.main.MainMyClassScheduleAdapter;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassVideoList;
import com.syvovia.onlineschool.jwutils.RangerEvent;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description:我的课表列表
 */
public class MainMyClassScheduleFragment extends BaseLazyFragment {

    /**
     * Expandable multi-level adapter behind the main list; null until inits runs, which init uses
     * as its "already built" flag.
     */
    private MainMyClassScheduleAdapter adapter;
    private KCHeadClassScheduleAdapter headAdapter;
    private String id;
    int userBuyType;
    /**
     * Receives the flattened videos, the full data list and both adapters after each load.
     */
    public CallBackInterface callBackInterface;
    private RecyclerView recyclerView;
    /**
     * Flat list of every video row in getList's order. getList appends to it; findClassVideoList
     * replaces it with a new list before each build, so the callback gets only that build's
     * videos.
     */
    List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOListBeans = new ArrayList<>();
    private RecyclerView recycler_head;
    /**
     * The header entry to select when data arrives; an empty value falls back to the first entry.
     */
    String threeClassifyId = "";

    public MainMyClassScheduleFragment() {
    }

    public MainMyClassScheduleFragment(String id, String threeClassifyId, int userBuyType, CallBackInterface callBackInterface) {
        this.id = id;
        this.userBuyType = userBuyType;
        this.threeClassifyId = threeClassifyId;
        this.callBackInterface = callBackInterface;
    }

    public static MainMyClassScheduleFragment getInstance(String id, String threeClassifyId, int userBuyType, CallBackInterface callBackInterface) {
        return new MainMyClassScheduleFragment(id, threeClassifyId, userBuyType, callBackInterface);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_curriculum_web;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void init() {
        // Builds the views and starts the request only once, even if init runs again.
        if (adapter == null) {
            inits();
        }
    }

    public void scrollToPos(int scrollToPosition) {
        recyclerView.scrollToPosition(scrollToPosition);
        LinearLayoutManager mgr = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The offset of 0 puts the item at the top of the list rather than just anywhere on
        // screen; positions are RecyclerView positions, which include the header row added in
        // inits.
        mgr.scrollToPositionWithOffset(scrollToPosition, 0);
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Activity context) {
        // Width in pixels of the window's default display.
        Display display = context.getWindowManager().getDefaultDisplay();
        return display.getWidth();
    }

    public void inits() {
        setUserVisibleHint(true);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        /**初始化头部 目录列表*/
        View headView = View.inflate(mContext, R.layout.view_fragment_class_schedule, null);
        recycler_head = headView.findViewById(R.id.recycler_head);
        headAdapter = new KCHeadClassScheduleAdapter();
        recycler_head.setAdapter(headAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_head.setLayoutManager(manager);
        adapter = new MainMyClassScheduleAdapter(new ArrayList<MultiItemEntity>());
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(headView);
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps in quick succession are dropped.
                if (ButtonUtils.isFastDoubleClick(position)) {
                    return;
                }
                try {
                    // Moves the highlight to the tapped entry; the whole header is redrawn so the
                    // previous entry loses its highlight too.
                    headAdapter.setPosition(position);
                    headAdapter.notifyDataSetChanged();
                    KeChengClassVideoList.DataBean item = (KeChengClassVideoList.DataBean) headAdapter.getItem(position);
                    // Replaces the main list with the tapped entry's groups, titled with its name;
                    // the rows are not expanded here.
                    MainMyClassScheduleFragment.this.adapter.setNewData(getList(item.getThreeClassifyName(), item.getFourClassifyVOList()));
                    if (MainMyClassScheduleFragment.this.adapter.getItemCount() > 0) {
                        recyclerView.scrollToPosition(0);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        /**子列表RecyclerView条目点击*/
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layout_item_3:
                        // Only video-level rows contain layout_item_3, so the item at this
                        // position is cast to a video bean.
                        KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean object = (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) MainMyClassScheduleFragment.this.adapter.getItem(position);
                        // Sticky posting lets a subscriber that registers later still receive the
                        // selected video.
                        RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.CurriculumDetails.obtain("2", object.getDictVideoInfoId(), object));
                        // Tells the adapter which video is now selected so it can mark that row.
                        MainMyClassScheduleFragment.this.adapter.setDictVideoInfoId(object.getDictVideoInfoId());
                        break;
                }
            }
        });


        findClassVideoList();
        if (!Validate.isEmpty(threeClassifyId)) {
            // The success handler also calls expandAll after it fills the list whenever
            // threeClassifyId is set.
            adapter.expandAll();
        }
    }

    public interface CallBackInterface {
        void setValus(List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOListBeans, List<KeChengClassVideoList.DataBean> list, MainMyClassScheduleAdapter adapter, KCHeadClassScheduleAdapter headAdapter);
    }

    public static void LogLong(String msg) {
    }

    public static Drawable getImageFromNetwork(String photoUrl) {
        // Reads the image with a blocking HTTP request on the calling thread; any exception is
        // printed and null is returned.
        try {
            URL url1 = new URL(photoUrl);
            HttpURLConnection conn = (HttpURLConnection) url1.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            Drawable d = Drawable.createFromStream(is, null);
            is.close();
            return d;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设置条目排版和数据
     */
    public ArrayList<MultiItemEntity> getList(String title, List<KeChengClassVideoList.DataBean.FourClassifyVOListBean> list) {
        // Links each group to its packages and each package to its videos as sub-items and returns
        // only the groups; deeper rows appear when a group is expanded. Existing sub-items are
        // cleared first so rebuilding the same beans does not duplicate children. Example: title
        // "Math", group "Unit 1", package "Pack A" and video "Intro" give the catalog "Math-Unit
        // 1-Pack A-Intro".
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (KeChengClassVideoList.DataBean.FourClassifyVOListBean lv0 : list) {
            String lv0Title = lv0.getFourClassifyName();
            if (lv0.hasSubItem()) {
                lv0.getSubItems().clear();
            }
            for (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean lv1 : lv0.getClassVideoPackageListVOList()) {
                String lv1Title = lv1.getDictVideoPackageName();
                if (lv1.hasSubItem()) {
                    lv1.getSubItems().clear();
                }
                for (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean lv2 : lv1.getClassVideoInfoVOList()) {
                    lv2.setVideoCatalog(title + "-" + lv0Title + "-" + lv1Title + "-" + lv2.getVideoName());
                    lv1.addSubItem(lv2);
                    classVideoInfoVOListBeans.add(lv2);
                }
                lv0.addSubItem(lv1);
            }
            res.add(lv0);
        }
        return res;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取我的课程列表
     */
    private void findClassVideoList() {
        // With no class id, no request is made and the lists stay empty.
        if (!Validate.isEmpty(id)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("classId", id);
            NovateUtils.getInstance().Post(mContext, "/api/userCenter/findUserClassVideoList", params, false, new NovateUtils.setRequestReturn<KeChengClassVideoList>() {
                @Override
                public void onError(com.tamic.novate.Throwable throwable) {
                    // On failure only the error message is shown; the lists are left as they were.
                    ToastUtils.Toast(mContext, throwable.getMessage());
                }

                @Override
                public void onSuccee(KeChengClassVideoList model) {
                    // The header always receives every classification, whichever one is selected
                    // below.
                    headAdapter.setNewData(model.getData());
                    if (!Validate.isEmpty(threeClassifyId)) {
                        // First pass only checks whether any entry matches threeClassifyId; the
                        // second pass finds that entry's index, selects it and builds its list.
                        Boolean is_is = false;
                        for (int i = 0; i < model.getData().size(); i++) {
                            if (model.getData().get(i).getThreeClassifyId().equals(threeClassifyId)) {
                                is_is = true;
                                continue;
                            }
                        }
                        if (is_is) {
                            for (int i = 0; i < model.getData().size(); i++) {
                                if (model.getData().get(i).getThreeClassifyId().equals(threeClassifyId)) {
                                    headAdapter.setPosition(i);
                                    try {
                                        classVideoInfoVOListBeans = new ArrayList<>();
                                        adapter.setNewData(getList(model.getData().get(i).getThreeClassifyName(), model.getData().get(i).getFourClassifyVOList()));
                                        // With a requested classification the list is fully
                                        // expanded; the fallback below does the same.
                                        adapter.expandAll();
                                        if (callBackInterface != null) {
                                            callBackInterface.setValus(classVideoInfoVOListBeans, model.getData(), adapter, headAdapter);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    break;
                                }
                            }
                        } else {
                            // No entry matched, so the first entry's list is shown, but the header
                            // selection is not changed.
                            try {
                                classVideoInfoVOListBeans = new ArrayList<>();
                                adapter.setNewData(getList(model.getData().get(0).getThreeClassifyName(), model.getData().get(0).getFourClassifyVOList()));
                                adapter.expandAll();
                                if (callBackInterface != null) {
                                    callBackInterface.setValus(classVideoInfoVOListBeans, model.getData(), adapter, headAdapter);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        return;
                    }
                    // No classification was requested: the first entry's list is shown without
                    // expanding it. If the data list is empty, get(0) throws inside the try, the
                    // exception is printed and the callback is not called.
                    try {
                        classVideoInfoVOListBeans = new ArrayList<>();
                        adapter.setNewData(getList(model.getData().get(0).getThreeClassifyName(), model.getData().get(0).getFourClassifyVOList()));
                        if (callBackInterface != null) {
                            callBackInterface.setValus(classVideoInfoVOListBeans, model.getData(), adapter, headAdapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }
}
