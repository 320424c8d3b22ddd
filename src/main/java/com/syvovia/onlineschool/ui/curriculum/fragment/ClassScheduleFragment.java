/*
 * Shows a class's video syllabus as a horizontal row of tabs above an expandable list of sections,
 * packages and videos. findClassVideoList posts the class id, then fills the tabs and builds the
 * list for one tab. That tab is the one whose threeClassifyId matches the constructor argument, or
 * else the first tab. getList flattens a tab's nested beans into the adapter's tree and gathers
 * every video into classVideoInfoVOListBeans. After a load, callBackInterface receives those
 * videos, the raw tab data and both adapters. Tapping a tab rebuilds the list. Tapping a playable
 * video posts a sticky CurriculumDetails event.
 */
package com.syvovia.onlineschool.ui.curriculum.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evletor.library.api.NovateUtils;
import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.SharedPreferencesUtil;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.evletor.library.widget.EmptyViewUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.curriculum.adapter.ClassScheduleAdapter;
import com.syvovia.onlineschool.ui.curriculum.adapter.HeadClassScheduleAdapter;
import com.syvovia.onlineschool.ui.curriculum.model.FindClassVideoList;
import com.syvovia.onlineschool.utils.RangerEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
* @info 课程表
*/
public class ClassScheduleFragment extends BaseLazyLoadFragment {


    private RecyclerView recyclerView;
    private ClassScheduleAdapter adapter;
    private RecyclerView recycler_head;
    private HeadClassScheduleAdapter headAdapter;
    private String id;
    /**
     * Flat list of every video bean that getList has visited. findClassVideoList replaces it with
     * a new list before each build, so the callback gets only the selected tab's videos.
     */
    List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOListBeans = new ArrayList<>();
    /**
     * When non-empty, selects the tab with this id after loading and expands the whole tree. When
     * empty, the first tab is used.
     */
    String threeClassifyId = "";
    int userBuyType;
    public ClassScheduleFragment() {
    }


    /**
     * Implemented by the host. After a load it gets the flattened videos, all tab data and both
     * adapters, so it can drive playback or selection itself.
     */
    public interface CallBackInterface {
        public void setValus(List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> infoVOListBeans, List<FindClassVideoList.DataBean> o, ClassScheduleAdapter adapter, HeadClassScheduleAdapter headAdapter);
    }

    public CallBackInterface callBackInterface;

    /**
     * The arguments live only in fields. onSaveInstanceState and onCreate carry id,
     * threeClassifyId and userBuyType across re-creation, but not the callback.
     */
    public ClassScheduleFragment(String id, String threeClassifyId, int userBuyType, CallBackInterface callBackInterface) {
        this.id = id;
        this.userBuyType = userBuyType;
        this.threeClassifyId = threeClassifyId;
        this.callBackInterface = callBackInterface;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the callback is taken from the host activity. An activity that does not
        // implement CallBackInterface makes this cast throw ClassCastException.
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

    public static ClassScheduleFragment getInstance(String id, String threeClassifyId, int userBuyType, CallBackInterface callBackInterface) {
        return new ClassScheduleFragment(id, threeClassifyId, userBuyType, callBackInterface);
    }

    @Override
    protected void init() {
        // The adapter acts as an "already built" flag, so repeated init calls do not inflate views
        // or send the request again.
        if (adapter == null) {
            inits();
        }
    }

    /**
     * @Info: 滚动到指定位置
     */
    public void scrollToPos(int pos) {
        // scrollToPositionWithOffset with offset 0 then pins the item to the top edge instead of
        // just bringing it into view.
        recyclerView.scrollToPosition(pos);
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(pos, 0);

    }

    public void inits() {
        setUserVisibleHint(true);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        // The tab strip is inflated from its own layout and added as a header view of the vertical
        // list, so it scrolls away with the content.
        View headRecyclerView = View.inflate(mContext, R.layout.view_fragment_class_schedule, null);
        recycler_head = headRecyclerView.findViewById(R.id.recycler_head);
        headAdapter = new HeadClassScheduleAdapter();
        recycler_head.setAdapter(headAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_head.setLayoutManager(mLayoutManager);





        adapter = new ClassScheduleAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(headRecyclerView);
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is passed to the double-click guard, so quick taps on the same tab
                // are dropped.
                if (!ButtonUtils.isFastDoubleClick(position)) {
                    try {
                        // Marks the tapped tab as selected and redraws all tabs to move the
                        // highlight, then swaps the list to that tab's sections. Any exception
                        // from a malformed bean is printed and ignored.
                        headAdapter.setPosition(position);
                        headAdapter.notifyDataSetChanged();
                        FindClassVideoList.DataBean findClassVideoList = (FindClassVideoList.DataBean) headAdapter.getItem(position);

                        ClassScheduleFragment.this.adapter.setNewData(getList(findClassVideoList.getThreeClassifyName(), findClassVideoList.getFourClassifyVOList()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
        });
        //这里就会使用到ItemChildClick了
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layout_item_3:
                        FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean item = (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) ClassScheduleFragment.this.adapter.getItem(position);
                        // Reads userBuyType from shared preferences (default -1) into a local that
                        // hides the field set in the constructor. Only this stored value decides
                        // access.
                        int userBuyType = (int) SharedPreferencesUtil.getData(mContext, "userBuyType", -1);
                        // An item plays when its isFree is "0" or the stored userBuyType is 1. Any
                        // other case only shows the sign-up toast.
                        if (item.getIsFree().equals("0") || userBuyType == 1) {
                            // Highlights the chosen video in the list and blanks the stored
                            // currentLearningVideoId before posting the sticky event. Because it
                            // is sticky, a subscriber registered later still receives the
                            // selection.
                            ClassScheduleFragment.this.adapter.setDictVideoInfoId(item.getDictVideoInfoId());
                            SharedPreferencesUtil.saveData(mContext, "currentLearningVideoId", "");

                            RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.CurriculumDetails.obtain("1", item.getDictVideoInfoId(),item));
                        } else {
                            ToastUtils.Toast(mContext, "收费课程，请先报名");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        findClassVideoList();
        // Expands whatever the adapter holds at this moment. The success callback calls expandAll
        // again after it fills the list.
        if (!Validate.isEmpty(threeClassifyId)) {
            adapter.expandAll();

        }
    }
    /**
     * Builds a two-level tree: each section bean gets its package beans as children, and each
     * package gets its video beans. Only the sections are returned, as top-level entries. Children
     * are cleared first, so running this again on the same beans, such as tapping a tab twice,
     * does not duplicate them. Each video's catalog becomes the names joined by dashes. For
     * example, tab "A", section "B", package "C" and video "D" give "A-B-C-D".
     */
    public ArrayList<MultiItemEntity> getList(String threeClassifyName, List<FindClassVideoList.DataBean.FourClassifyVOListBean> classVideoPackageListVOList) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (FindClassVideoList.DataBean.FourClassifyVOListBean infoBean : classVideoPackageListVOList) {
            if (infoBean.hasSubItem()) {
                infoBean.getSubItems().clear();
            }
            String fourClassifyName = infoBean.getFourClassifyName();
            for (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean packageListVOListBean : infoBean.getClassVideoPackageListVOList()) {
                String dictVideoPackageName = packageListVOListBean.getDictVideoPackageName();
                if (packageListVOListBean.hasSubItem()) {
                    packageListVOListBean.getSubItems().clear();
                }
                for (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean classVideoInfoVOListBeans : packageListVOListBean.getClassVideoInfoVOList()) {
                    classVideoInfoVOListBeans.setVideoCatalog(threeClassifyName + "-" + fourClassifyName + "-" + dictVideoPackageName + "-" + classVideoInfoVOListBeans.getVideoName());
                    packageListVOListBean.addSubItem(classVideoInfoVOListBeans);
                    // Appends to the field, not to a local list. Callers that want only this tab's
                    // videos must reset the field first.
                    this.classVideoInfoVOListBeans.add(classVideoInfoVOListBeans);
                }
                infoBean.addSubItem(packageListVOListBean);
            }
            res.add(infoBean);
        }
        return res;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void findClassVideoList() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("classId", id);
        NovateUtils.getInstance().Post(mContext, "/api/userCenter/findUserClassVideoList", paramsMap, true, new NovateUtils.setRequestReturn<FindClassVideoList>() {

            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(FindClassVideoList findClassVideoList) {
                // The tabs always show the full data list. Only the content list depends on which
                // tab is chosen below.
                headAdapter.setNewData(findClassVideoList.getData());
                if (!Validate.isEmpty(threeClassifyId)) {
                    for (int i = 0; i < findClassVideoList.getData().size(); i++) {
                        // The scan stops at the first tab whose threeClassifyId matches. If none
                        // matches, the tabs load but the content list and callback stay untouched.
                        if (findClassVideoList.getData().get(i).getThreeClassifyId().equals(threeClassifyId)) {
                            headAdapter.setPosition(i);
                            try {
                                classVideoInfoVOListBeans = new ArrayList<>();
                                adapter.setNewData(getList(findClassVideoList.getData().get(i).getThreeClassifyName(), findClassVideoList.getData().get(i).getFourClassifyVOList()));
                                adapter.expandAll();

                                // The "no content" view is attached only in this branch, after
                                // data is set.
                                adapter.setEmptyView(EmptyViewUtils.getEmptyView(mContext, "暂无内容", -1));
                                if (callBackInterface != null) {
                                    callBackInterface.setValus(classVideoInfoVOListBeans, findClassVideoList.getData(), adapter, headAdapter);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    }

                } else {
                    try {
                        classVideoInfoVOListBeans = new ArrayList<>();
                        // With no target id the first tab's data is shown without expanding. An
                        // empty data list makes get(0) throw, and the catch prints it and skips
                        // the callback.
                        adapter.setNewData(getList(findClassVideoList.getData().get(0).getThreeClassifyName(), findClassVideoList.getData().get(0).getFourClassifyVOList()));
                        if (callBackInterface != null) {
                            callBackInterface.setValus(classVideoInfoVOListBeans, findClassVideoList.getData(), adapter, headAdapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        });
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_curriculum_web;
    }
}
