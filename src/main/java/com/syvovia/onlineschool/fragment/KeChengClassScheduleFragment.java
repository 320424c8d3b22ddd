/*
 * Shows a class's video schedule as a horizontal strip of courses above an expandable course,
 * package and video list. findClassVideoList posts the class id, fills the strip and picks the
 * course matching threeClassifyId, or the first one when none is given. getList links each
 * course's entries into a tree for the list adapter and appends every video to the shared
 * classVideoInfoVOListBeans. It then hands that list and both adapters to the callback. Tapping a
 * course rebuilds the list. Tapping a video either posts a sticky event or shows a toast.
 */
package com.syvovia.onlineschool.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syvovia.library.basebal.Const;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.SharedPreferencesUtil;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.library.view.EmptyViewUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwadapter.kec.KCClassScheduleAdapter;
import com.syvovia.onlineschool.jwadapter.kec.KCHeadClassScheduleAdapter;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassVideoList;
import com.syvovia.onlineschool.jwutils.RangerEvent;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class KeChengClassScheduleFragment extends BaseLazyFragment {

    /**
     * Flat list of every video that getList has visited, each already tagged with its catalog
     * path. findClassVideoList replaces it with a new list before each call to getList, but the
     * course-strip click handler does not, so videos keep piling up there.
     */
    List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOListBeans = new ArrayList<>();
    private RecyclerView recyclerView;
    private KCClassScheduleAdapter adapter;
    private KCHeadClassScheduleAdapter headAdapter;
    private RecyclerView recycler_head;

    /**
     * Builds the fragment through the argument constructor. After the system recreates it, the
     * values come back from the saved Bundle instead.
     */
    public static KeChengClassScheduleFragment getInstance(String id, String threeClassifyId, int userBuyType, CallBackInterface callBackInterface) {
        return new KeChengClassScheduleFragment(id, threeClassifyId, userBuyType, callBackInterface);
    }

    public KeChengClassScheduleFragment(String id, String threeClassifyId, int userBuyType, CallBackInterface callBackInterface) {
        this.id = id;
        this.userBuyType = userBuyType;
        this.threeClassifyId = threeClassifyId;
        this.callBackInterface = callBackInterface;
    }

    public KeChengClassScheduleFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On restore the callback is taken from the host activity, so that activity must implement
        // CallBackInterface or the cast throws ClassCastException.
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("id");
            userBuyType = savedInstanceState.getInt("userBuyType");
            threeClassifyId = savedInstanceState.getString("threeClassifyId");
            callBackInterface = (CallBackInterface) getActivity();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("id", id);
        outState.putInt("userBuyType", userBuyType);
        outState.putString("threeClassifyId", threeClassifyId);
    }

    /**
     * When Validate.isEmpty reports this empty, findClassVideoList shows the first course instead
     * of searching for a matching id.
     */
    String threeClassifyId = "";
    private String id;
    /**
     * Saved and restored with the other arguments, but the video click handler reads its own value
     * from SharedPreferences rather than this field.
     */
    int userBuyType;

    @Override
    protected void init() {
        // adapter is only assigned in inits, so the views are wired and the schedule is requested
        // only the first time init runs on this instance.
        if (adapter == null) {
            inits();
        }
    }

    /**
     * Decodes the whole file at full size with no BitmapFactory options. It returns null when the
     * file can't be opened or decoded, and close errors are only printed.
     */
    public static Bitmap readBitmapAutoSizeok(String filePath,
                                              int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        try {
            fis = new FileInputStream(filePath);
            bis = new BufferedInputStream(fis);
            bitmap = BitmapFactory.decodeStream(bis, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                bis.close();
                fis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 滚动到某个item的位置
     */
    public void scrollToPos(int pos) {
        // Calls scrollToPositionWithOffset with offset 0 after the plain scroll. This places the
        // item's top edge at the top of the list instead of just bringing it into view.
        recyclerView.scrollToPosition(pos);
        LinearLayoutManager mgr = (LinearLayoutManager) recyclerView.getLayoutManager();
        mgr.scrollToPositionWithOffset(pos, 0);
    }

    public void inits() {
        setUserVisibleHint(true);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        //头部
        View view = View.inflate(mContext, R.layout.view_fragment_class_schedule, null);
        recycler_head = view.findViewById(R.id.recycler_head);
        headAdapter = new KCHeadClassScheduleAdapter();
        recycler_head.setAdapter(headAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_head.setLayoutManager(manager);
        adapter = new KCClassScheduleAdapter(new ArrayList<MultiItemEntity>());
        recyclerView.setAdapter(adapter);

        adapter.addHeaderView(view);

        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passing the position lets the double-click check ignore rapid repeat taps.
                if (ButtonUtils.isFastDoubleClick(position)) {
                    return;
                }
                try {
                    // Records the selected index, then redraws every strip item so the highlight
                    // can move.
                    headAdapter.setPosition(position);
                    headAdapter.notifyDataSetChanged();
                    KeChengClassVideoList.DataBean dataBean = headAdapter.getItem(position);
                    // Rebuilds the lower list from the tapped course. Unlike findClassVideoList,
                    // this does not reset classVideoInfoVOListBeans or notify the callback.
                    KeChengClassScheduleFragment.this.adapter.setNewData(getList(dataBean.getThreeClassifyName(), dataBean.getFourClassifyVOList()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //目录
                if (view.getId() == R.id.layout_item_3) {
                    // Only child clicks on layout_item_3 are handled. The adapter position is cast
                    // straight to a video bean, so the view must belong to a video row.
                    KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean bean
                            = (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) KeChengClassScheduleFragment.this.adapter.getItem(position);

                    // Reads the buy type saved in SharedPreferences, defaulting to -1, and shadows
                    // the field of the same name.
                    int userBuyType = (int) SharedPreferencesUtil.getData(mContext, "userBuyType", -1);
                    // Playback proceeds when getIsFree() equals "0" or the stored buy type is 1. A
                    // null getIsFree() would throw here.
                    if (bean.getIsFree().equals("0") || userBuyType == 1) {
                        KeChengClassScheduleFragment.this.adapter.setDictVideoInfoId(bean.getDictVideoInfoId());
                        // Clears the saved current-learning id before announcing the new video.
                        SharedPreferencesUtil.saveData(mContext, "currentLearningVideoId", "");
                        // The event is sticky, so a subscriber that registers after this post
                        // still receives it.
                        RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.CurriculumDetails.
                                obtain("1", bean.getDictVideoInfoId(), bean));
                    } else {
                        ToastUtils.Toast(mContext, "收费课程，请先报名");
                    }
                }
            }
        });
        findClassVideoList();
    }

    public interface CallBackInterface {
        void setValus(List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOListBeans, List<KeChengClassVideoList.DataBean> data, KCClassScheduleAdapter adapter, KCHeadClassScheduleAdapter headAdapter);
    }

    public CallBackInterface callBackInterface;

    /**
     * Logs only when Const.isDebug is set. The tag is the simple name for a Class, the string
     * itself for a String and "TAG" for null; any other object logs nothing.
     */
    public static void LogV(Object object, String msg) {
        if (!Const.isDebug)
            return;
        if (object instanceof Class<?>) {//用户在Debug模式下打印信息
            Class<?> clas = (Class<?>) object;
            android.util.Log.v(clas.getSimpleName().toString(), msg);
        } else if (object instanceof String) {
            android.util.Log.v(object.toString(), msg);
        } else if (object == null) {
            android.util.Log.v("TAG", msg);
        }

    }

    /**
     * Walks three levels and returns only the top-level items, with packages and videos attached
     * as sub items so the adapter can expand them. Each video gets a catalog such as
     * "Math-Algebra-Pack1-Intro" built from the four names. A null data list throws.
     */
    public ArrayList<MultiItemEntity> getList(String threeClassifyName, List<KeChengClassVideoList.DataBean.FourClassifyVOListBean> data) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        //一级

        for (KeChengClassVideoList.DataBean.FourClassifyVOListBean item : data) {
            // Old sub items are cleared first, so calling this again on the same beans does not
            // duplicate the children.
            if (item.hasSubItem()) {
                item.getSubItems().clear();
            }
            String fourClassifyName = item.getFourClassifyName();

            //二级
            for (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean elementSub2 : item.getClassVideoPackageListVOList()) {
                String dictVideoPackageName = elementSub2.getDictVideoPackageName();
                if (elementSub2.hasSubItem()) {
                    elementSub2.getSubItems().clear();
                }
                //三级
                for (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean elementSub3 : elementSub2.getClassVideoInfoVOList()) {
                    String videoName = elementSub3.getVideoName();
                    elementSub3.setVideoCatalog(threeClassifyName + "-" + fourClassifyName + "-" + dictVideoPackageName + "-" + videoName);
                    elementSub2.addSubItem(elementSub3);
                    classVideoInfoVOListBeans.add(elementSub3);

                }
                item.addSubItem(elementSub2);
            }
            res.add(item);
        }
        return res;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_curriculum_web;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * @describe 获取课表
     **/

    private void findClassVideoList() {
        HashMap<String, Object> paMap = new HashMap<>();
        // The request carries only the class id; the course to show is chosen locally once the
        // response arrives.
        paMap.put("classId", id);
        NovateUtils.getInstance().
                Post(mContext, "/api/userCenter/findUserClassVideoList"
                        , paMap, true, new NovateUtils.setRequestReturn<KeChengClassVideoList>() {
                    @Override
                    public void onError(com.tamic.novate.Throwable e) {
                        ToastUtils.Toast(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccee(KeChengClassVideoList classVideoList) {
                        headAdapter.setNewData(classVideoList.getData());
                        //未指定课程时取第一课
                        if (Validate.isEmpty(threeClassifyId)) {
                            try {
                                classVideoInfoVOListBeans = new ArrayList<>();
                                adapter.setNewData(getList(classVideoList.getData().get(0).getThreeClassifyName(), classVideoList.getData().get(0).getFourClassifyVOList()));
                                if (callBackInterface != null)
                                    callBackInterface.setValus(classVideoInfoVOListBeans, classVideoList.getData(), adapter, headAdapter);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            //指定课程
                        } else {
                            // Stops at the first matching course. If no id matches, nothing after
                            // the strip update runs: no list, no empty view, no callback.
                            for (int i = 0; i < classVideoList.getData().size(); i++) {
                                if (classVideoList.getData().get(i).getThreeClassifyId().equals(threeClassifyId)) {
                                    headAdapter.setPosition(i);
                                    try {
                                        classVideoInfoVOListBeans = new ArrayList<>();
                                        adapter.setNewData(getList(classVideoList.getData().get(i).getThreeClassifyName(), classVideoList.getData().get(i).getFourClassifyVOList()));
                                        // Only this branch expands every package and sets the
                                        // empty view; the first-course branch leaves the list
                                        // collapsed.
                                        adapter.expandAll();
                                        adapter.setEmptyView(EmptyViewUtils.getEmptyView(mContext, "暂无内容", -1));
                                        if (callBackInterface != null)
                                            callBackInterface.setValus(classVideoInfoVOListBeans, classVideoList.getData(), adapter, headAdapter);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return;
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void loadData() {

    }

}
