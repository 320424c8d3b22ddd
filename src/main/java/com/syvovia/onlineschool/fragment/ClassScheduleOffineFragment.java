/*
 * Lists course videos stored in local greenDAO tables for one class. getSQLData loads the category
 * rows for the current user and class into a horizontal header strip. getCatalog then builds a
 * three-level tree (group, package, video) for one category from the video rows and hands it to
 * the expandable list adapter. The first load, a header tap and delect all go through getCatalog,
 * which also refills the flat classVideoInfoVOListBeans list and passes it to the host through
 * CallBackInterface. EventBus events switch edit mode and re-send the list; the fragment registers
 * in init and unregisters in onDestroy.
 */
package com.syvovia.onlineschool.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean1;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.gen.CatalogListBean1Dao;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.jwactivity.MyApplication;
import com.syvovia.onlineschool.jwadapter.my.MyCuleOxfineAdapter1;
import com.syvovia.onlineschool.jwadapter.my.MyHeDsSvgeOffineAdapter;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassVideoList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程表
 */
public class ClassScheduleOffineFragment extends BaseLazyFragment {
    /**
     * Class id; it filters both database queries and is passed to the list adapter. It is kept
     * across re-creation by onSaveInstanceState and onCreate.
     */
    private String id;
    /**
     * Passed only to the list adapter; also saved and restored with the instance state.
     */
    String title,ClassParentType;
    //存放下载视频信息
    List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOListBeans = new ArrayList<>();
    /**
     * Receives the flat video list after each rebuild. It is set by the constructor, or on
     * re-creation by casting the host activity; it stays null when the no-argument constructor is
     * used without a saved state.
     */
    public CallBackInterface callBackInterface;
    private RecyclerView recyclerView,recycler_head;
    /**
     * Expandable list of groups, packages and videos; headAdapter is the horizontal category strip
     * placed in its header view.
     */
    public MyCuleOxfineAdapter1 adapter;
    private MyHeDsSvgeOffineAdapter headAdapter;

    /**
     * Tree built by getCatalog for the selected category; each call replaces it with a new list.
     */
    List<KeChengClassVideoList.DataBean.FourClassifyVOListBean> listData;
    /**
     * Category rows shown in the header strip, in the same order, so a header position indexes
     * this list. It is replaced only when getSQLData finds at least one row.
     */
    List<CatalogListBean1> dataBeans = new ArrayList<CatalogListBean1>();
    CatalogListBean1Dao beanDao; // 查询
    CatalogListBean2Dao beanDao2; // 查询
    /**
     * Last tapped header position; delect reloads this category. It is set before the fast-click
     * check, so a blocked tap still updates it.
     */
    int index = 0;
    /**
     * Sets the given select flag on every video of the current category and redraws the list.
     * getList puts the same video objects into the tree and into this list, so the rows show the
     * change.
     */
    public void setAllSelect(String IsSelect){
        for (int i = 0; i < classVideoInfoVOListBeans.size(); i++) {
            classVideoInfoVOListBeans.get(i).setIsSelect(IsSelect);
        }
        // adapter is null until init has run.
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Acts only on the boot-completed action; any other action is ignored.
     */
    public void onReceiveok(Context context, Intent intent) {
        if(intent.getAction().equals("android.intent.action.BOOT_COMPLETED")){
            Intent service = new Intent();
            service.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(service);
        }

    }
    /**
     * The framework uses this constructor when it re-creates the fragment. onCreate then restores
     * the fields from the saved state and takes the callback from the host activity.
     */
    public ClassScheduleOffineFragment(){

    }
    /**
     * Lint's ValidFragment warning about a constructor with arguments is suppressed here; the
     * values reach the fragment only through these fields.
     */
    @SuppressLint("ValidFragment")
    public ClassScheduleOffineFragment(String id,String title, String ClassParentType,CallBackInterface callBackInterface) {
        this.id = id;
        this.title = title;
        this.ClassParentType = ClassParentType;
        this.callBackInterface = callBackInterface;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the framework uses the no-argument constructor, so the fields are read
        // back from the keys written in onSaveInstanceState.
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("id");
            title = savedInstanceState.getString("title");
            ClassParentType = savedInstanceState.getString("ClassParentType");
            // The host activity must implement CallBackInterface, or this cast throws
            // ClassCastException.
            callBackInterface = (CallBackInterface) getActivity();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The callback is an object reference and is not saved; onCreate takes it from the
        // activity.
        super.onSaveInstanceState(outState);
        outState.putString("id", id);
        outState.putString("title", title);
        outState.putString("ClassParentType", ClassParentType);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_curriculum_web;
    }

    /**
     * Data is loaded in init through getSQLData, so this hook does nothing.
     */
    @Override
    protected void loadData() {
    }

    /**
     * The arguments are kept in fields, not in the arguments Bundle; onCreate restores them on a
     * re-creation.
     */
    public static ClassScheduleOffineFragment getInstance(String id,String title, String ClassParentType,CallBackInterface callBackInterface) {
        return new ClassScheduleOffineFragment(id,title, ClassParentType,callBackInterface);
    }

    @Override
    protected void init() {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both DAOs come from the application's shared greenDAO session and must be set before
        // getSQLData runs below.
        beanDao = MyApplication.getDaoSession().getCatalogListBean1Dao();
        beanDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();

        setUserVisibleHint(true);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The category strip is inflated as a header view of the main list, so it scrolls with the
        // rows.
        View view = View.inflate(mContext, R.layout.view_fragment_class_schedule,null);
        recycler_head = (RecyclerView)view.findViewById(R.id.recycler_head);
        headAdapter = new MyHeDsSvgeOffineAdapter();
        recycler_head.setAdapter(headAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为水平布局，
        recycler_head.setLayoutManager(linearLayoutManager);
        // Starts with an empty list; getCatalog fills it through replaceData.
        adapter = new MyCuleOxfineAdapter1(id,title,ClassParentType,new ArrayList<MultiItemEntity>());
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(view);
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                index = i;
                // Taps are filtered by position through ButtonUtils; a filtered tap leaves the
                // list unchanged.
                if (ButtonUtils.isFastDoubleClick(i)) {
                    return;//快速点击拦截
                }
                try {
                    // Any failure, such as a position past the header data, is printed and
                    // swallowed, so the tap does nothing further.
                    headAdapter.setPosition(i);
                    headAdapter.notifyDataSetChanged();
                    // getCatalog replaces classVideoInfoVOListBeans and already calls the callback
                    // once; the loop below then clears every selection on the new list and sends
                    // it again.
                    getCatalog(i);
                    //全部取消选择
                    if(callBackInterface!=null){
                        for (int i1 = 0; i1 < classVideoInfoVOListBeans.size(); i1++) {
                            classVideoInfoVOListBeans.get(i1).setIsSelect("0");
                        }
                        callBackInterface.setValus(classVideoInfoVOListBeans,null,ClassScheduleOffineFragment.this.adapter,headAdapter);
                    }
                    // Posts the same category id and name that getCatalog has just posted for this
                    // position.
                    CatalogListBean1 bean = (CatalogListBean1) headAdapter.getData().get(i);
                    KeChengClassVideoList.DataBean dataBean = new KeChengClassVideoList.DataBean();
                    dataBean.setThreeClassifyId(bean.getThreeClassifyId());
                    dataBean.setThreeClassifyName(bean.getThreeClassifyName());
                    EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_IsAllSelect,dataBean));

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        getSQLData();
    }
    /**
     * Converts dp to pixels with the screen density, adding 0.5 before the int cast to round. With
     * density 2.0, 10.3 dp gives 20.6 + 0.5 = 21.1, so 21 px. The rounding holds only for
     * non-negative values, because the cast truncates toward zero.
     */
    public static int dp2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    //px轉成dp
    public static int px2dp(Context context, float pxValue) {
        // Divides by the density and rounds the same way: 45 px at density 1.5 gives 30 + 0.5, so
        // 30 dp.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }



    //子条目集合
    public ArrayList<MultiItemEntity> getList(List<KeChengClassVideoList.DataBean.FourClassifyVOListBean> listData){
        // Attaches sub items for the expandable adapter: each group gets its packages and each
        // package its videos, while every video is also appended to classVideoInfoVOListBeans.
        // Only the groups are returned; their children become rows when the adapter expands them.
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (KeChengClassVideoList.DataBean.FourClassifyVOListBean bean : listData ) {
            // Existing sub items are cleared first, so a second call on the same beans does not
            // add children twice.
            if(bean.hasSubItem()){
                bean.getSubItems().clear();
            }
            for(KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean classVideoPackageListVOListBean : bean.getClassVideoPackageListVOList()){
                if(classVideoPackageListVOListBean.hasSubItem()){
                    classVideoPackageListVOListBean.getSubItems().clear();
                }
                for(KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean classVideoInfoVOListBean : classVideoPackageListVOListBean.getClassVideoInfoVOList() ){
                    // The flat list is appended to, not reset; getCatalog resets it before calling
                    // this, so it holds only the current category's videos.
                    classVideoPackageListVOListBean.addSubItem(classVideoInfoVOListBean);
                    //存放所有视频
                    classVideoInfoVOListBeans.add(classVideoInfoVOListBean);
                }
                bean.addSubItem(classVideoPackageListVOListBean);
            }
            res.add(bean);
        }
        return res;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Runs on the main thread, so it can touch the adapters directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // UPDATE_DOWNNUM re-sends the current flat list and both adapters to the host.
        if(event.getKeysEnum()==EventKeys.UPDATE_DOWNNUM){
            if(callBackInterface!=null){
                callBackInterface.setValus(classVideoInfoVOListBeans,null,adapter,headAdapter);
            }

        }else if(event.getKeysEnum()==EventKeys.UPDATE_EDITASLE){
            // The message must be a Boolean; another type or null throws here.
            boolean IsEdit = (boolean)event.getMessage();
            adapter.setEditState(IsEdit);
        }
    }


    //获取数据库分组目录
    public void getSQLData(){
        // Category rows matching the mobile number from UserConfig.getUser(), this class id and
        // CatalogType "2".
        List<CatalogListBean1> code = beanDao.queryBuilder().where(CatalogListBean1Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),
                CatalogListBean1Dao.Properties.ClassId.eq(id),CatalogListBean1Dao.Properties.CatalogType.eq("2")
        ).list();
        // With no rows, the header strip, dataBeans and the list stay as they were.
        if(code.size()==0){
            return;
        }
        headAdapter.setNewData(code);
        // dataBeans holds the same list as the header so positions match; the first category is
        // then loaded.
        dataBeans = code;
        getCatalog(0);
    }

    //获取目录表 二级目录
    public void getCatalog(int index ){
        try {
            // Reset before the query so that getList below fills it with this category's videos
            // only. If anything throws later, it stays empty while the adapter keeps its previous
            // rows.
            classVideoInfoVOListBeans = new ArrayList<>();
             // Video rows for the user, the category at the given position in dataBeans, this
             // class and CatalogType "2", limited to DownState "2". They are grouped in the order
             // the query returns them.
             List<CatalogListBean2> code = beanDao2.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),
                    CatalogListBean2Dao.Properties.ThreeClassifyId.eq(dataBeans.get(index).getThreeClassifyId()),
                    CatalogListBean2Dao.Properties.ClassId.eq(id),
                     CatalogListBean2Dao.Properties.CatalogType.eq("2"),
                     CatalogListBean2Dao.Properties.DownState.eq("2")
            ).list();
            listData = new ArrayList<>();
            KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean packBean  ;
            KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean vidBean  ;

            // Groups rows by FourClassifyId, then by VideoPackageId. For rows (F1,P1,V1),
            // (F1,P1,V2), (F1,P2,V3), (F2,P3,V4): the first makes group F1 with package P1 holding
            // V1. The second finds F1 and P1 and appends V2. The third finds F1 but not P2 and
            // adds P2 holding V3. The fourth finds no F2 and makes a new group.
            for (int i = 0; i < code.size(); i++) {
                CatalogListBean2 bean = code.get(i);
                if(listData.size()>0){
                    boolean is1 = false;
                    int index1= -1;
                    // There is no break, so the last match wins; a group is only created when no
                    // match exists, so each FourClassifyId appears once.
                    for (int r = 0; r < listData.size(); r++) {
                        if(listData.get(r).getFourClassifyId().equals(bean.getFourClassifyId())){
                            index1 = r;
                            is1 = true;
                        }
                    }
                    if(is1){
                        List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> classVideoPackageList = listData.get(index1).getClassVideoPackageListVOList();
                        if(classVideoPackageList.size()>0){
                            boolean is2 = false;
                            int index2= -1;
                            // Package ids are unique within a group for the same reason: a package
                            // is only added when no match exists.
                            for (int y = 0; y < classVideoPackageList.size(); y++) {
                                if(classVideoPackageList.get(y).getVideoPackageId().equals(bean.getVideoPackageId())){
                                    index2 = y;
                                    is2 = true;
                                }
                            }
                            if(is2) {
                                //第三级视频
                                vidBean = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                                // Copies the eight display fields from the row; the same copy
                                // appears in the other branches and in dataProcessing. The
                                // package's video list is copied, extended and set back rather
                                // than appended in place.
                                vidBean.setDictVideoInfoId(bean.getDictVideoInfoId());
                                vidBean.setIsFree(String.valueOf(bean.getIsFree()));
                                vidBean.setSort(String.valueOf(bean.getSort()));
                                vidBean.setThreeClassifyId(bean.getThreeClassifyId());
                                vidBean.setVideoLength(bean.getVideoLength());
                                vidBean.setVideoName(bean.getVideoName());
                                vidBean.setVideoSize(bean.getVideoSize());
                                vidBean.setViewingtime(bean.getViewingtime());
                                List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOList = new ArrayList<>();
                                classVideoInfoVOList.addAll(classVideoPackageList.get(index2).getClassVideoInfoVOList());
                                classVideoInfoVOList.add(vidBean);
                                classVideoPackageList.get(index2).setClassVideoInfoVOList(classVideoInfoVOList);
                            }else {
                                //第二级目录
                                packBean = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
                                // New package in an existing group: the group's package list is
                                // copied with the package added, and the package gets a one-video
                                // list.
                                packBean.setDictVideoPackageName(bean.getDictVideoPackageName());
                                packBean.setVideoPackageId(bean.getVideoPackageId());
                                List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> classVideoPackageList2 = new ArrayList<>();
                                classVideoPackageList2.addAll(listData.get(index1).getClassVideoPackageListVOList());
                                classVideoPackageList2.add(packBean);
                                listData.get(index1).setClassVideoPackageListVOList(classVideoPackageList2);
                                //第三级视频
                                vidBean = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                                vidBean.setDictVideoInfoId(bean.getDictVideoInfoId());
                                vidBean.setIsFree(String.valueOf(bean.getIsFree()));
                                vidBean.setSort(String.valueOf(bean.getSort()));
                                vidBean.setThreeClassifyId(bean.getThreeClassifyId());
                                vidBean.setVideoLength(bean.getVideoLength());
                                vidBean.setVideoName(bean.getVideoName());
                                vidBean.setVideoSize(bean.getVideoSize());
                                vidBean.setViewingtime(bean.getViewingtime());
                                List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOList = new ArrayList<>();
                                classVideoInfoVOList.add(vidBean);
                                packBean.setClassVideoInfoVOList(classVideoInfoVOList);
                            }
                        }else {
                            // Group whose package list is empty: it gets a new list holding just
                            // this package with one video.
                            packBean = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
                            packBean.setDictVideoPackageName(bean.getDictVideoPackageName());
                            packBean.setVideoPackageId(bean.getVideoPackageId());
                            List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> classVideoPackageList2 = new ArrayList<>();
                            classVideoPackageList2.add(packBean);
                            listData.get(index1).setClassVideoPackageListVOList(classVideoPackageList2);
                            //第三级视频
                            vidBean = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                            vidBean.setDictVideoInfoId(bean.getDictVideoInfoId());
                            vidBean.setIsFree(String.valueOf(bean.getIsFree()));
                            vidBean.setSort(String.valueOf(bean.getSort()));
                            vidBean.setThreeClassifyId(bean.getThreeClassifyId());
                            vidBean.setVideoLength(bean.getVideoLength());
                            vidBean.setVideoName(bean.getVideoName());
                            vidBean.setVideoSize(bean.getVideoSize());
                            vidBean.setViewingtime(bean.getViewingtime());
                            List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOList = new ArrayList<>();
                            classVideoInfoVOList.add(vidBean);
                            packBean.setClassVideoInfoVOList(classVideoInfoVOList);
                            classVideoPackageList.add(packBean);
                        }
                    }else {
                        //该一级目录没有
                        dataProcessing(bean,listData);
                    }
                }else {
                    //一级目录没有
                    dataProcessing(bean,listData);
                }
            }
            // getList fills classVideoInfoVOListBeans from the new tree; expandAll then opens
            // every group and package.
            adapter.replaceData(getList(listData));
            adapter.expandAll();
            CatalogListBean1 bean = dataBeans.get(index);
            KeChengClassVideoList.DataBean dataBean = new KeChengClassVideoList.DataBean();
            dataBean.setThreeClassifyId(bean.getThreeClassifyId());
            dataBean.setThreeClassifyName(bean.getThreeClassifyName());
            // Tells subscribers which category is now shown, by id and name.
            EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_IsAllSelect,dataBean));
            // Every call in this class passes null for the second argument. With no callback set,
            // this call throws after the list and the event above have been applied, and the catch
            // prints it.
            callBackInterface.setValus(classVideoInfoVOListBeans,null,adapter,headAdapter);


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Appends a new group for a row whose FourClassifyId is not yet in listData, holding one
     * package with one video; it changes the list passed in.
     */
    public void dataProcessing( CatalogListBean2 bean,List<KeChengClassVideoList.DataBean.FourClassifyVOListBean> listData){

            //一级目录
            KeChengClassVideoList.DataBean.FourClassifyVOListBean fourClassifyBean = new KeChengClassVideoList.DataBean.FourClassifyVOListBean();
            fourClassifyBean.setFourClassifyId(bean.getFourClassifyId());
            fourClassifyBean.setFourClassifyName(bean.getFourClassifyName());
            KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean packBean  ;
            KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean vidBean  ;
            //第二级目录
            packBean = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
            packBean.setDictVideoPackageName(bean.getDictVideoPackageName());
            packBean.setVideoPackageId(bean.getVideoPackageId());
            List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> classVideoPackageList = new ArrayList<>();
            classVideoPackageList.add(packBean);
            fourClassifyBean.setClassVideoPackageListVOList(classVideoPackageList);
            //第三级主体
            vidBean = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
            vidBean.setDictVideoInfoId(bean.getDictVideoInfoId());
            vidBean.setIsFree(String.valueOf(bean.getIsFree()));
            vidBean.setSort(String.valueOf(bean.getSort()));
            vidBean.setThreeClassifyId(bean.getThreeClassifyId());
            vidBean.setVideoLength(bean.getVideoLength());
            vidBean.setVideoName(bean.getVideoName());
            vidBean.setVideoSize(bean.getVideoSize());
            vidBean.setViewingtime(bean.getViewingtime());
            List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOList = new ArrayList<>();
            classVideoInfoVOList.add(vidBean);
            packBean.setClassVideoInfoVOList(classVideoInfoVOList);
            listData.add(fourClassifyBean);
    }

    /**
     * The host activity is cast to this type in onCreate; setValus receives the flat video list
     * and both adapters after each rebuild.
     */
    public interface CallBackInterface{
        void setValus(List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOListBeans,List<KeChengClassVideoList.DataBean> listData,MyCuleOxfineAdapter1 adapter,MyHeDsSvgeOffineAdapter headAdapter);
    }

    /**
     * Reloads the category at index from the database, so rows removed elsewhere disappear. The
     * toast is shown even if the reload fails, because getCatalog swallows its errors.
     */
    public void delect(){
        getCatalog(index);
        adapter.expandAll();
        ToastUtils.Toast(mContext,"删除成功");
    }

    /**
     * Clears only the list adapter; this method itself leaves the header strip and
     * classVideoInfoVOListBeans as they are.
     */
    public void delectAll(){
        adapter.onClear();
        ToastUtils.Toast(mContext,"删除成功");
    }


}
