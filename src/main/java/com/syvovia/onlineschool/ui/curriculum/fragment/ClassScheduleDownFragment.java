/*
 * Shows a class's video catalogue for download: a network call by class id fills a horizontal
 * strip of third-level classifications and an expandable list of packages and videos for the
 * chosen one. Building that list also writes catalogue rows into two greenDAO tables, adding one
 * only when none exists yet for the user's mobile, this class and type "2", and marks each video
 * by whether its mp4 is already on disk. The flat list of shown videos, the adapter and the header
 * adapter are handed to a CallBackInterface on load, on a header click, on select-all and on
 * UPDATE_DOWNNUM events. init must run before getList or setAllSelect, since it creates the DAOs
 * and adapters they use.
 */
package com.syvovia.onlineschool.ui.curriculum.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.evletor.library.api.NovateUtils;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean1;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.gen.CatalogListBean1Dao;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.ui.MyApplication;
import com.syvovia.onlineschool.ui.curriculum.adapter.ClassScheduleDownAdapter;
import com.syvovia.onlineschool.ui.curriculum.adapter.HeadClassScheduleAdapter;
import com.syvovia.onlineschool.ui.curriculum.model.FindClassVideoList;
import com.syvovia.onlineschool.utils.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassScheduleDownFragment extends BaseLazyLoadFragment {
    private RecyclerView recyclerView, recycler_head;
    private HeadClassScheduleAdapter headAdapter;
    private ClassScheduleDownAdapter adapter;
    CatalogListBean1Dao beanDao;
    CatalogListBean2Dao beanDao2;
    private String id;
    private String className;
     /**
      * Flat list of every video in the classification now shown. getList replaces it with a new
      * list on each call, so the host only sees the current one through the next setValus call.
      */
     List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOListBeans=new ArrayList<>();

    /**
     * Third-level classifications from the last response; an index here matches a position in
     * headAdapter.
     */
    List<FindClassVideoList.DataBean> dataBeans=new ArrayList<>();

    public ClassScheduleDownFragment(){

    }
    /**
     * Values are held in fields. An instance built with the no-arg constructor has a null id,
     * className and callback, unless Android re-created it: onCreate then restores id and
     * className from the saved state and takes the callback from the host activity.
     */
    public ClassScheduleDownFragment(String id, String className, CallBackInterface callBackInterface){
        this.id=id;
        this.className=className;
        this.callBackInterface=callBackInterface;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("id");
            className = savedInstanceState.getString("className");
            // On re-creation the callback can only come from the host activity, so that activity
            // has to implement CallBackInterface or this cast throws ClassCastException.
            callBackInterface = (CallBackInterface) getActivity();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putString("id", id);
        outState.putString("className", className);
    }
    public CallBackInterface callBackInterface;
    /**
     * Sets isSelect to isAllSelect on each shown video, but leaves alone any video whose
     * CatalogListBean2 row has downState "2". flag decides whether the host is told; the adapter
     * is refreshed either way. greenDAO's unique() throws if more than one row matches.
     */
    public void setAllSelect(String isAllSelect, Boolean flag){
        for (int i=0;i<classVideoInfoVOListBeans.size();i++){
           CatalogListBean2 catalog= beanDao2.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),CatalogListBean2Dao.Properties.CatalogType.eq("2"),CatalogListBean2Dao.Properties.ClassId.eq(id),CatalogListBean2Dao.Properties.DictVideoInfoId.eq(classVideoInfoVOListBeans.get(i).getDictVideoInfoId())).unique() ;
           // The empty branch is the skip: videos with downState "2" keep their current selection.
           if(catalog!=null&&"2".equals(catalog.getDownState())){
           }else {
               classVideoInfoVOListBeans.get(i).setIsSelect(isAllSelect);
           }
       }
        adapter.notifyDataSetChanged();
        if(flag&&callBackInterface!=null){
            callBackInterface.setValus(classVideoInfoVOListBeans,null,adapter,headAdapter);
        }

    }

    /**
     * Every call in this fragment passes null for dataBeans, so implementations get the
     * classification list only through other means.
     */
    public interface CallBackInterface{
        void setValus(List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOListBeans, List<FindClassVideoList.DataBean> dataBeans, ClassScheduleDownAdapter adapter, HeadClassScheduleAdapter headAdapter);
    }

    public static ClassScheduleDownFragment getInstance(String id,String className,CallBackInterface callBackInterface){
        ClassScheduleDownFragment sf = new ClassScheduleDownFragment(id,className,callBackInterface);
        return sf;
    }

    @Override
    protected void loadData() {
    }
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_curriculum_web;
    }
    @Override
    protected void init() {
        // EventBus throws if a subscriber registers twice, so registration is guarded in case init
        // runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        beanDao = MyApplication.getDaoSession().getCatalogListBean1Dao();
        beanDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();
        setUserVisibleHint(true);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The classification strip is added as a header view of the main adapter, so it scrolls
        // with the video list.
        View directoryView = View.inflate(mContext, R.layout.view_fragment_class_schedule, null);
        recycler_head = directoryView.findViewById(R.id.recycler_head);


        headAdapter = new HeadClassScheduleAdapter();
        recycler_head.setAdapter(headAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_head.setLayoutManager(linearLayoutManager);



        // The list starts empty and is filled by replaceData once the response arrives.
        adapter = new ClassScheduleDownAdapter(new ArrayList<>(),id);
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(directoryView);
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                try {
                    // Marks the clicked classification as selected before its videos are loaded.
                    headAdapter.setPosition(position);
                    headAdapter.notifyDataSetChanged();

                    FindClassVideoList.DataBean dataBean  = dataBeans.get(position);
                    // getList rebuilds classVideoInfoVOListBeans for the clicked classification,
                    // so the reset loop below only touches that classification's videos.
                    adapter.replaceData(getList(dataBean.getThreeClassifyId(),dataBean.getThreeClassifyName(),dataBean.getFourClassifyVOList()));
                    if(callBackInterface!=null){
                        for (int i=0;i<classVideoInfoVOListBeans.size();i++){
                            // Switching classification clears every selection ("0") before the
                            // host is told.
                            classVideoInfoVOListBeans.get(i).setIsSelect("0");
                        }
                        callBackInterface.setValus(classVideoInfoVOListBeans,null,adapter,headAdapter);
                    }
                    // Posts the clicked classification so subscribers can update their select-all
                    // state; headAdapter's data is the same response list as dataBeans.
                    EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_IsAllSelect,headAdapter.getData().get(position)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // If this check skips the request, both lists stay empty until init runs again.
        if (!ButtonUtils.isFastDoubleClick())
        findClassVideoList();

    }



    /**
     * Turns one classification's data into adapter rows: each four-level entry gets its packages
     * as sub-items and each package gets its videos. For example, two packages of three videos
     * give one row in res, two package sub-items and six entries in classVideoInfoVOListBeans.
     * Integer.parseInt on isFree or sort throws on non-numeric text; both callers catch it.
     */
    public ArrayList<MultiItemEntity> getList(String threeClassifyId,String threeClassifyName, List<FindClassVideoList.DataBean.FourClassifyVOListBean> fourClassifyVOList) {
        classVideoInfoVOListBeans = new ArrayList<>();
        CatalogListBean1 catalog1 = beanDao.queryBuilder().where(CatalogListBean1Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),CatalogListBean1Dao.Properties.ClassId.eq(id),CatalogListBean1Dao.Properties.ThreeClassifyId.eq(threeClassifyId),CatalogListBean1Dao.Properties.CatalogType.eq("2")).unique();

        // Only the first visit stores the classification, with its four-level data as JSON; later
        // calls leave that row as it is.
        if (Validate.isEmptyOrStrEmpty(catalog1)) {

            CatalogListBean1 bean = new CatalogListBean1(UserConfig.getUser().getMobile(),
                    id,
                    className,
                    "2",
                    threeClassifyId,
                    threeClassifyName,
                    new Gson().toJson(fourClassifyVOList));

            beanDao.insert(bean);
        }

        ArrayList<MultiItemEntity> res = new ArrayList<>();
        // The same bean objects are rebuilt on each header click, so old sub-items are cleared
        // first; without this the packages and videos would be added again each time.
        for (FindClassVideoList.DataBean.FourClassifyVOListBean bean : fourClassifyVOList) {
            if (bean.hasSubItem()) {
                bean.getSubItems().clear();
            }
            for (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean classVideoPackageListVOList : bean.getClassVideoPackageListVOList()) {
                if (classVideoPackageListVOList.hasSubItem()) {
                    classVideoPackageListVOList.getSubItems().clear();
                }
                for (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean classVideoInfoVOList : classVideoPackageListVOList.getClassVideoInfoVOList()) {
                    // A video counts as present when files-dir/<mobile>_<dictVideoInfoId>.mp4
                    // exists, for example ending in "_42.mp4" for video id 42; isHave becomes "1"
                    // or "0".
                    boolean b=FileUtils.fileIsExists(mContext.getFilesDir()+"/"+ UserConfig.getUser().getMobile() +"_"+classVideoInfoVOList.getDictVideoInfoId()+".mp4");
                    if(b) {
                        classVideoInfoVOList.setIsHave("1");
                    }else {
                        classVideoInfoVOList.setIsHave("0");
                    }
                    classVideoPackageListVOList.addSubItem(classVideoInfoVOList);
                    classVideoInfoVOListBeans.add(classVideoInfoVOList);

                    CatalogListBean2 catalog = beanDao2.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),
                            CatalogListBean2Dao.Properties.CatalogType.eq("2"),
                            CatalogListBean2Dao.Properties.ClassId.eq(id),
                            CatalogListBean2Dao.Properties.DictVideoInfoId.eq(classVideoInfoVOList.getDictVideoInfoId())).unique();

                    // A per-video row is added only when none exists, so stored download progress
                    // on existing rows is never overwritten here.
                    if (Validate.isEmptyOrStrEmpty(catalog)) {
                        CatalogListBean2 catalogListBean2 = new CatalogListBean2(UserConfig.getUser().getMobile(),
                                id,
                                "2",
                                threeClassifyId,
                                bean.getFourClassifyId(),
                                bean.getFourClassifyName(),
                                classVideoPackageListVOList.getVideoPackageId(),
                                classVideoPackageListVOList.getDictVideoPackageName(),
                                classVideoInfoVOList.getDictVideoInfoId(),
                                Integer.parseInt(classVideoInfoVOList.getIsFree()),
                               Integer.parseInt(classVideoInfoVOList.getSort()),
                                null,
                                classVideoInfoVOList.getVideoLength(),
                                "0",
                                classVideoInfoVOList.getVideoName(),
                                classVideoInfoVOList.getVideoSize(),
                                "0",
                                "1",
                                0
                                ,"0");
                         beanDao2.insert(catalogListBean2);
                    }
                }

                // Each package is attached after its own videos have been added to it.
                bean.addSubItem(classVideoPackageListVOList);
            }

            res.add(bean);
        }
        return res;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the registration in init so no events reach a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    private void findClassVideoList() {


        HashMap<String, Object> map = new HashMap<>();
        // The request's only parameter is the class id given at creation or restored in onCreate.
        map.put("classId", id);
        NovateUtils.getInstance().get(mContext, "api/class/findClassVideoList", map, true, new NovateUtils.setRequestReturn<FindClassVideoList>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext,e.getMessage());
            }
            @Override
            public void onSuccee(FindClassVideoList o) {
                // The strip is filled before the try block, so it still shows if building the
                // first classification's list fails.
                headAdapter.setNewData(o.getData());
                try {
                    classVideoInfoVOListBeans=new ArrayList<>();
                    dataBeans=o.getData();
                    // The first classification is shown by default. An empty data list throws
                    // here, the catch absorbs it and the main list keeps its previous rows.
                    adapter.replaceData(getList(dataBeans.get(0).getThreeClassifyId(),dataBeans.get(0).getThreeClassifyName(),dataBeans.get(0).getFourClassifyVOList()));
                    // Same event as a header click, carrying the first classification.
                    EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_IsAllSelect,o.getData().get(0)));
                    callBackInterface.setValus(classVideoInfoVOListBeans,null,adapter,headAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs on the main thread. Only UPDATE_DOWNNUM is handled: it re-sends the current lists so
     * the host can recount after a download change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        if (eventMessage.getKeysEnum() == EventKeys.UPDATE_DOWNNUM) {
            if (callBackInterface != null)
                callBackInterface.setValus(classVideoInfoVOListBeans,null,adapter,headAdapter);
        }
    }
}
