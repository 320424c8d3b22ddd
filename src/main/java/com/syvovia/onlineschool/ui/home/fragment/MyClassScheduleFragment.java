/*
 * Shows a class's video schedule: a horizontal strip of top-level categories sits as a header
 * above an expandable list of sub-categories, packages and videos. init builds the views once,
 * then findClassVideoList posts the class id. On success it fills the strip and shows the category
 * that matches threeClassifyId, or else the first one. getList turns a category's nested beans
 * into the expandable tree, sets each video's catalog text and collects the videos into
 * classVideoInfoVOListBeans, which is passed to CallBackInterface together with both adapters.
 * Tapping a video posts a sticky RangerEvent and marks that video in the adapter.
 */
package com.syvovia.onlineschool.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evletor.library.api.NovateUtils;
import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.curriculum.adapter.HeadClassScheduleAdapter;
import com.syvovia.onlineschool.ui.curriculum.model.FindClassVideoList;
import com.syvovia.onlineschool.ui.home.adapter.MyClassScheduleAdapter;
import com.syvovia.onlineschool.utils.RangerEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/* 我的课表*/
public class MyClassScheduleFragment extends BaseLazyLoadFragment{
    private RecyclerView recyclerView;
    private RecyclerView recycler_head;
    private MyClassScheduleAdapter adapter;
    private HeadClassScheduleAdapter headAdapter;
    /**
     * Class id sent as "classId"; when it is empty, no request is made.
     */
    private String id;
    int userBuyType;
    /**
     * Flat list of every video that getList adds; findClassVideoList swaps in a new list before
     * each rebuild, and getList appends to whichever list is current.
     */
    List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean>classVideoInfoVOListBeans=new ArrayList<>();
    /**
     * When non-empty, selects the matching category in the header and expands the whole tree.
     */
    String threeClassifyId="";
    /**
     * May be null; each call site checks it first.
     */
    public CallBackInterface callBackInterface;
    public MyClassScheduleFragment(){}
    public MyClassScheduleFragment(String id,String threeClassifyId,int userBuyType, CallBackInterface callBackInterface) {
        this.id = id;
        this.userBuyType=userBuyType;
        this.threeClassifyId=threeClassifyId;
        this.callBackInterface = callBackInterface;
    }
    /**
     * Receives the flat video list, all categories and both adapters after a load.
     */
    public interface CallBackInterface {
        void setValus(List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOListBeans, List<FindClassVideoList.DataBean>baens, MyClassScheduleAdapter adapter, HeadClassScheduleAdapter headAdapter);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_curriculum_web;
    }

    public static MyClassScheduleFragment getInstance(String id,String threeClassifyId,int userBuyType,CallBackInterface callBackInterface){

        return new MyClassScheduleFragment(id,threeClassifyId,userBuyType,callBackInterface);


    }
    @Override
    protected void init() {

        // Because adapter is set inside inits, this check builds the views only on the first init.
        if (adapter==null){
            inits();
        }
    }

    @Override
    protected void loadData() {

    }
    /**
     * Positions count the header view, which sits at position 0; the offset call puts the target
     * row at the top edge.
     */
    public void scrollToPos(int scrollToPos){
        recyclerView.scrollToPosition(scrollToPos);
        ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(scrollToPos, 0);

    }

    public void inits() {
        setUserVisibleHint(true);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The category strip is inflated on its own and added as a header of the main adapter, so
        // it scrolls with the list.
        View headView = View.inflate(mContext, R.layout.view_fragment_class_schedule, null);
        recycler_head = headView.findViewById(R.id.recycler_head);
        headAdapter = new HeadClassScheduleAdapter();
        recycler_head.setAdapter(headAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平滑动
        recycler_head.setLayoutManager(layoutManager);

        adapter = new MyClassScheduleAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(headView);
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated fast taps on the same position are ignored.
                if (!ButtonUtils.isFastDoubleClick(position)) {
                    try {
                        // Highlights the tapped category, then rebuilds the list from it; any
                        // exception from the casts or from iterating its lists is caught and
                        // printed.
                        headAdapter.setPosition(position);
                        headAdapter.notifyDataSetChanged();
                        FindClassVideoList.DataBean beans = (FindClassVideoList.DataBean) headAdapter.getItem(position);
                        MyClassScheduleFragment.this.adapter.setNewData(getList(beans.getThreeClassifyName(),beans.getFourClassifyVOList()));
                        if (MyClassScheduleFragment.this.adapter.getItemCount()>0){
                            recyclerView.scrollToPosition(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    // Only the layout_item_3 child reacts, and the row item is cast to a video
                    // bean.
                    case R.id.layout_item_3:
                        FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean videoInfoVOListBean= (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) MyClassScheduleFragment.this.adapter.getItem(position);

                        // A sticky post is kept by the bus, so a subscriber that registers later
                        // still receives it; "2" is passed as is.
                        RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.CurriculumDetails.obtain("2", videoInfoVOListBean.getDictVideoInfoId() ,videoInfoVOListBean));
                        // Tells the adapter which video is now current.
                        MyClassScheduleFragment.this.adapter.setDictVideoInfoId(videoInfoVOListBean.getDictVideoInfoId() );
                        break;
                    default:
                        break;
                }
            }
        });
        findClassVideoList();
        if (!Validate.isEmpty(threeClassifyId)){
            adapter.expandAll();
        }
    }
    /**
     * Returns only the sub-category items; packages and videos are reached through them as
     * children. Each video gets a catalog like "Math-Algebra-Unit 1-Intro", made from the
     * category, sub-category, package and video names.
     */
    public ArrayList<MultiItemEntity> getList(String threeClassifyName,List<FindClassVideoList.DataBean.FourClassifyVOListBean>beans) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (FindClassVideoList.DataBean.FourClassifyVOListBean bean : beans) {

            String fourClassifyName=bean.getFourClassifyName();
            if (bean.hasSubItem()){
                // The beans are reused when the same category is chosen again, so old children are
                // cleared first to avoid duplicates.
                bean.getSubItems().clear();
            }
            for (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean beanss : bean.getClassVideoPackageListVOList()) {
                String dictVideoPackageName=beanss.getDictVideoPackageName();
                if (beanss.hasSubItem()){
                    beanss.getSubItems().clear();
                }
                for (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean beanss1 : beanss.getClassVideoInfoVOList()) {
                    beanss1.setVideoCatalog(threeClassifyName+"-"+fourClassifyName+"-"+dictVideoPackageName+"-"+beanss1.getVideoName());
                    beanss.addSubItem(beanss1);
                    // Appends to the shared flat list as well as to the tree.
                    classVideoInfoVOListBeans.add(beanss1);
                }
                bean.addSubItem(beanss);
            }
            res.add(bean);

        }
        return res;
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    private void findClassVideoList() {
        if (!Validate.isEmpty(id)) {



            HashMap<String, Object> map = new HashMap<>();
            map.put("classId", id);

            // Posts classId to the schedule path; on error the message is shown as a toast.
            NovateUtils.getInstance().Post(mContext, "/api/userCenter/findUserClassVideoList", map, false, new NovateUtils.setRequestReturn<FindClassVideoList>() {
                @Override
                public void onError(com.tamic.novate.Throwable e) {
                    ToastUtils.Toast(getActivity(), e.getMessage());
                }

                @Override
                public void onSuccee(FindClassVideoList bean) {
                    // The header always receives the full category list, whichever category is
                    // shown below.
                    headAdapter.setNewData(bean.getData());
                    if (!Validate.isEmpty(threeClassifyId)){
                        boolean isSelect=false;
                        // Stops at the first category whose threeClassifyId equals the requested
                        // one.
                        for (int i = 0; i < bean.getData().size(); i++) {
                            if (bean.getData().get(i).getThreeClassifyId().equals(threeClassifyId)){
                                isSelect=true;
                                // Keeps the header highlight in step with the category shown.
                                headAdapter.setPosition(i);
                                try {
                                    // A fresh list makes the callback receive only this category's
                                    // videos.
                                    classVideoInfoVOListBeans=new ArrayList<>();
                                    MyClassScheduleFragment.this.adapter.setNewData(getList(bean.getData().get(i).getThreeClassifyName(),bean.getData().get(i).getFourClassifyVOList()));
                                    MyClassScheduleFragment.this.adapter.expandAll();
                                    if (callBackInterface!=null){
                                        callBackInterface.setValus(classVideoInfoVOListBeans,bean.getData(), MyClassScheduleFragment.this.adapter, headAdapter);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                        // No match falls back to the first category; if the data is empty, get(0)
                        // throws inside the try and the list stays empty.
                        if (!isSelect){
                            try {
                                classVideoInfoVOListBeans=new ArrayList<>();
                                MyClassScheduleFragment.this.adapter.setNewData(getList(bean.getData().get(0).getThreeClassifyName(),bean.getData().get(0).getFourClassifyVOList()));
                                MyClassScheduleFragment.this.adapter.expandAll();
                                if (callBackInterface!=null){
                                    callBackInterface.setValus(classVideoInfoVOListBeans,bean.getData(), MyClassScheduleFragment.this.adapter, headAdapter);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    }else {
                        // Without a requested category, the first one is shown but left collapsed.
                        try {
                            classVideoInfoVOListBeans=new ArrayList<>();
                            MyClassScheduleFragment.this.adapter.setNewData(getList(bean.getData().get(0).getThreeClassifyName(),bean.getData().get(0).getFourClassifyVOList()));
                            if (callBackInterface!=null){
                                callBackInterface.setValus(classVideoInfoVOListBeans,bean.getData(), MyClassScheduleFragment.this.adapter, headAdapter);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                }
            });
        }
    }
}
