/*
 * Shows, for one class id, the videos stored in the local greenDAO database whose download state
 * is "3", "4" or "5", under a horizontal strip of chapters. init registers on EventBus, builds
 * both lists and calls getSQLData. getSQLData loads the signed-in account's chapter rows of
 * catalog type "2", then the video rows of the chapter at headPosition, and groups them into a
 * classify → package → video tree in listData. getList flattens that tree into the expandable
 * adapter. A chapter tap changes headPosition and repeats the load. Each load refills
 * classVideoInfoVOListBeans, the flat video list shared with the host through
 * CallBackInterface.setValus and with setAllSelect, and posts UPDATE_IsAllSelect with the
 * chapter's id and name.
 */
package com.syvovia.onlineschool.ui.curriculum.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.ButtonUtils;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean1;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.gen.CatalogListBean1Dao;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.ui.MyApplication;
import com.syvovia.onlineschool.ui.curriculum.model.FindClassVideoList;
import com.syvovia.onlineschool.ui.my.adaper.ClassScheduleOffineAdapter;
import com.syvovia.onlineschool.ui.my.adaper.HeadClassScheduleOffineAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频页面
 */
public class ClassScheduleDowningFragment extends BaseLazyLoadFragment {
    private RecyclerView recyclerView;
    /**
     * Horizontal chapter strip; it lives in a header view added to recyclerView, not in the
     * fragment's own layout.
     */
    private RecyclerView recycler_head;
    /**
     * Public so the host can reach it; setValus also hands it over on every report.
     */
    public ClassScheduleOffineAdapter adapter;
    private  HeadClassScheduleOffineAdapter  headAdapter;
    /**
     * Class id that filters the CatalogListBean1 rows and is passed to ClassScheduleOffineAdapter;
     * kept across re-creation through onSaveInstanceState.
     */
    private  String id;
    public CallBackInterface callBackInterface;
    /**
     * Flat list of every video in the current tree. getList adds the same instances it puts in the
     * tree, so a flag set here shows in the adapter rows. getSQLData replaces it on each load.
     */
    List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOListBeans = new ArrayList<>();

    CatalogListBean1Dao beanDao;
    CatalogListBean2Dao beanDao2;
   //要下载的章
    List<CatalogListBean1> dataBeans=new ArrayList<>();
    //选中的章
    private int headPosition;
    /**
     * Grouped tree for the current chapter, rebuilt from empty on each load and keyed by
     * FourClassifyId, then VideoPackageId.
     */
    List<FindClassVideoList.DataBean.FourClassifyVOListBean> listData;
    /**
     * Android needs a public no-arg constructor to re-create the fragment; id and callback are
     * then restored in onCreate.
     */
    public ClassScheduleDowningFragment(){

    }
    public ClassScheduleDowningFragment(String id,CallBackInterface callBackInterface){
        this.id=id;
        this.callBackInterface=callBackInterface;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on re-creation. The callback is taken from the host activity, so that activity
        // must implement CallBackInterface or the cast throws ClassCastException.
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("id");
            callBackInterface = (CallBackInterface) getActivity();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("id", id);
    }

    /**
     * Writes the flag to each video of the flat list. Because these are the same objects as the
     * tree rows, one notifyDataSetChanged redraws them all. adapter exists only after init has
     * run.
     */
    public void setAllSelect(String isselect){//修改全选
        for (int i = 0; i < classVideoInfoVOListBeans.size(); i++) {
            classVideoInfoVOListBeans.get(i).setIsSelect(isselect);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * id and the callback are held in fields of the new instance; onCreate restores them when
     * Android re-creates it.
     */
    public static ClassScheduleDowningFragment getInstance(String id, CallBackInterface callBackInterface) {
        ClassScheduleDowningFragment sf = new ClassScheduleDowningFragment(id,callBackInterface);
        return sf;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_curriculum_web;
    }

    @Override
    protected void init() {
        // The guard keeps a repeated init from registering twice, which EventBus rejects by
        // throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //获取数据库Dao
        beanDao = MyApplication.getDaoSession().getCatalogListBean1Dao();
        beanDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();
        setUserVisibleHint(true);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The chapter strip is inflated on its own and attached as the adapter's header, so it
        // scrolls with the video list.
        View view = View.inflate(mContext, R.layout.view_fragment_class_schedule, null);
        recycler_head = (RecyclerView) view.findViewById(R.id.recycler_head);

        headAdapter=new HeadClassScheduleOffineAdapter();

        recycler_head.setAdapter(headAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_head.setLayoutManager(linearLayoutManager);
        // Starts empty; getSQLData fills it through replaceData.
        adapter=new ClassScheduleOffineAdapter(id, new ArrayList<>());

        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(view);
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view1, int position) {
                // Taps that ButtonUtils reports as a fast repeat are ignored.
                if (!ButtonUtils.isFastDoubleClick(position)) {
                    try {
                        //记录选中状态
                        headAdapter.setPosition(position);
                        headAdapter.notifyDataSetChanged();
                        // Reloads the tapped chapter from the database through getSQLData.
                        headPosition = position;
                        getSQLData();
                        //回调
                        if (callBackInterface != null) {
                            // getSQLData has already reported the reloaded videos. Their flags are
                            // reset to "0" here and the list is reported again.
                            for (int i = 0; i < classVideoInfoVOListBeans.size(); i++) {
                                classVideoInfoVOListBeans.get(i).setIsSelect("0");
                            }
                            callBackInterface.setValus(classVideoInfoVOListBeans, null,adapter,headAdapter);
                        }
                        //更新主界面
                        CatalogListBean1 dataBean = (CatalogListBean1) headAdapter.getData().get(position);
                        FindClassVideoList.DataBean daa=new FindClassVideoList.DataBean();
                        daa.setThreeClassifyId(dataBean.getThreeClassifyId());
                        daa.setThreeClassifyName(dataBean.getThreeClassifyName());

                        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_IsAllSelect,daa ));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        getSQLData();

    }


    /**
     *  组装多级列表数据
     *
     */
    public ArrayList<MultiItemEntity> getList(List<FindClassVideoList.DataBean.FourClassifyVOListBean> data) {
        // 四级
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        // Existing sub-items are cleared first, so a repeated call on the same beans doesn't add
        // packages and videos twice. Each video is also appended to classVideoInfoVOListBeans,
        // which the caller must empty beforehand, as getSQLData does.
        for (FindClassVideoList.DataBean.FourClassifyVOListBean threeClassifyVOListBean : data) {
            if (threeClassifyVOListBean.hasSubItem()) {
                threeClassifyVOListBean.getSubItems().clear();
            }

            for (final FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean classVideoPackageListVOListBean : threeClassifyVOListBean.getClassVideoPackageListVOList()) {
                if (classVideoPackageListVOListBean.hasSubItem()) {
                    classVideoPackageListVOListBean.getSubItems().clear();
                }

                for (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean classVideoInfoVOListBean : classVideoPackageListVOListBean.getClassVideoInfoVOList()) {
                    classVideoPackageListVOListBean.addSubItem(classVideoInfoVOListBean);
                    classVideoInfoVOListBeans.add(classVideoInfoVOListBean);
                }
                threeClassifyVOListBean.addSubItem(classVideoPackageListVOListBean);
            }
            // Only the top-level classify items go into res; packages and videos are reached
            // through their sub-items.
            res.add(threeClassifyVOListBean);
        }
        return res;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so a destroyed fragment no longer receives events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // UPDATE_DOWNNUM re-sends the current flat list and both adapters to the host without
        // reading the database.
        if (event.getKeysEnum() == EventKeys.UPDATE_DOWNNUM) {
           if (callBackInterface!=null){
               callBackInterface.setValus(classVideoInfoVOListBeans,null,adapter,headAdapter);
           }
        } else if (event.getKeysEnum() == EventKeys.UPDATE_EDITASLE) {//编辑
            // The message must be a Boolean. Anything else fails the cast, and null fails the
            // unboxing.
            adapter.setEditState((boolean) event.getMessage());
        }
    }

    //接口
    public interface CallBackInterface {
        /**
         * Every call in this class passes null for dataBeans.
         */
        void setValus(List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOListBeans
                , List<FindClassVideoList.DataBean> dataBeans,ClassScheduleOffineAdapter adapter,HeadClassScheduleOffineAdapter headAdapter);
    }

    //从数据库找数据
    public void getSQLData() {
        // Chapter rows are filtered by the signed-in user's mobile, this fragment's class id and
        // catalog type "2".
        List<CatalogListBean1> list = beanDao.queryBuilder().where(CatalogListBean1Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean1Dao.Properties.ClassId.eq(id), CatalogListBean1Dao.Properties.CatalogType.eq("2")).list();
        Log.d("tag","科目的数据是==============="+list.size());
        // With no chapters nothing changes: the header, the video list and
        // classVideoInfoVOListBeans keep their previous content, and the host isn't called.
        if (list.size()==0){
            return;
        }
        //将数据引进到记录中
        headAdapter.setNewData(list);
        try {
            // Reset before replaceData calls getList, which appends to this list; without it the
            // previous chapter's videos would remain.
            classVideoInfoVOListBeans = new ArrayList<>();
            dataBeans=list;
            List<CatalogListBean2> list2=new ArrayList<>();
            // Only the selected catalog entry's ThreeClassifyId is queried. The three DownState lists
            // are joined in the order "3", "4", "5", and that order sets the order in which
            // classifies, packages and videos first appear in listData.
            List<CatalogListBean2> list1   = beanDao2.queryBuilder().where(CatalogListBean2Dao.Properties.ThreeClassifyId.eq(dataBeans.get(headPosition).getThreeClassifyId()), CatalogListBean2Dao.Properties.DownState.eq("3")).list();
            List<CatalogListBean2> list3   = beanDao2.queryBuilder().where(CatalogListBean2Dao.Properties.ThreeClassifyId.eq(dataBeans.get(headPosition).getThreeClassifyId()), CatalogListBean2Dao.Properties.DownState.eq("4")).list();
            List<CatalogListBean2> list4   = beanDao2.queryBuilder().where(CatalogListBean2Dao.Properties.ThreeClassifyId.eq(dataBeans.get(headPosition).getThreeClassifyId()), CatalogListBean2Dao.Properties.DownState.eq("5")).list();
            list2.addAll(list1);
            list2.addAll(list3);
            list2.addAll(list4);
            listData = new ArrayList<>();

            // Example: rows A(F1,P1,V1), B(F1,P1,V2), C(F1,P2,V3), D(F2,P3,V4). A meets an empty
            // listData and goes through dataProcessing, giving [F1{P1{V1}}]. B matches F1 and P1,
            // giving P1{V1,V2}. C matches F1 but not P2, giving F1{P1{V1,V2},P2{V3}}. D matches no
            // classify and goes through dataProcessing, giving [F1{…},F2{P3{V4}}].
            for (CatalogListBean2 bb : list2) {
                if (listData.size()>0){
                    //找重叠的那一结
                    boolean isLieship = false;
                    int index=-1;
                    // The loop doesn't stop at a match and keeps the last one. A FourClassifyId
                    // enters listData only through dataProcessing when it is absent, so there is
                    // at most one.
                    for (int i=0;i<listData.size();i++){
                        if (listData.get(i).getFourClassifyId().equals(bb.getFourClassifyId())){
                            isLieship=true;
                            index=i;
                        }
                    }
                    if (isLieship){//有重叠的
                        List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> classVideoPackageListVOList = listData.get(index).getClassVideoPackageListVOList();
                        Log.d("tag","+++++++++++++_________"+classVideoPackageListVOList.size());

                        if (classVideoPackageListVOList.size()>0){
                            //找里面的数据有没有重叠的
                            boolean isLieship1 = false;
                            int index1=-1;
                            for (int b=0;b<classVideoPackageListVOList.size();b++){
                                if (classVideoPackageListVOList.get(b).getVideoPackageId().equals(bb.getVideoPackageId())){
                                    isLieship1=true;
                                    index1=b;
                                }
                            }
                            if (isLieship1){//里面的有重叠的
                                // Same package: the video goes at the end of a new copy of that
                                // package's video list, and the copy replaces the old list.
                                FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean cf=new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                                cf.setDictVideoInfoId(bb.getDictVideoInfoId());
                                cf.setIsFree(bb.getIsFree()+"");
                                cf.setSort(bb.getSort()+"");
                                cf.setThreeClassifyId(bb.getThreeClassifyId());
                                cf.setVideoLength(bb.getVideoLength());
                                cf.setVideoName(bb.getVideoName());
                                cf.setVideoSize(bb.getVideoSize());
                                 List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> s = new ArrayList<>();
                                 s.addAll(classVideoPackageListVOList.get(index1).getClassVideoInfoVOList());
                                 s.add(cf);
                                 classVideoPackageListVOList.get(index1).setClassVideoInfoVOList(s);
                            }else {//里面的没有重叠的
                                //创建一个空间
                                FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean xx=new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
                                xx.setDictVideoPackageName(bb.getDictVideoPackageName());
                                xx.setVideoPackageId(bb.getVideoPackageId());

                                FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean cf=new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                                cf.setDictVideoInfoId(bb.getDictVideoInfoId());
                                cf.setIsFree(bb.getIsFree()+"");
                                cf.setSort(bb.getSort()+"");
                                cf.setThreeClassifyId(bb.getThreeClassifyId());
                                cf.setVideoLength(bb.getVideoLength());
                                cf.setVideoName(bb.getVideoName());
                                cf.setVideoSize(bb.getVideoSize());
                                List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> s=new ArrayList<>();
                                s.add(cf);

                                List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> l=new ArrayList<>();
                                l.addAll(listData.get(index).getClassVideoPackageListVOList());
                                l.add(xx);
                                listData.get(index).setClassVideoPackageListVOList(l);
                                xx.setClassVideoInfoVOList(s);
                            }
                        }else {//里面数据还没有新建
                            //创建一个空间
                            FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean xx=new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
                            xx.setDictVideoPackageName(bb.getDictVideoPackageName());
                            xx.setVideoPackageId(bb.getVideoPackageId());

                            FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean cf=new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                            cf.setDictVideoInfoId(bb.getDictVideoInfoId());
                            cf.setIsFree(bb.getIsFree()+"");
                            cf.setSort(bb.getSort()+"");
                            cf.setThreeClassifyId(bb.getThreeClassifyId());
                            cf.setVideoLength(bb.getVideoLength());
                            cf.setVideoName(bb.getVideoName());
                            cf.setVideoSize(bb.getVideoSize());
                            List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> s=new ArrayList<>();
                            s.add(cf);

                            List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> l=new ArrayList<>();
                            l.add(xx);
                            listData.get(index).setClassVideoPackageListVOList(l);
                            xx.setClassVideoInfoVOList(s);
                            classVideoPackageListVOList.add(xx);
                        }
                    }else {//没有重叠的
                        dataProcessing(bb,listData);
                    }
                }else {//第一次数据
                  dataProcessing(bb,listData);
                }
            }

            // getList also refills classVideoInfoVOListBeans at this point, so the flat list is
            // complete before the callback below.
            adapter.replaceData(getList(listData));
            CatalogListBean1  daa=dataBeans.get(headPosition);
            FindClassVideoList.DataBean dd=new FindClassVideoList.DataBean();
            dd.setThreeClassifyId(daa.getThreeClassifyId());
            dd.setThreeClassifyName(daa.getThreeClassifyName());
            // The same event a chapter tap posts, carrying the selected chapter's id and name to
            // other subscribers.
            EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_IsAllSelect,dd ));
            callBackInterface.setValus(classVideoInfoVOListBeans,null,adapter,headAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Wraps one row as a new classify that holds one package holding one video, and appends it to
     * listData. Used for the first row and for rows whose FourClassifyId isn't present yet.
     */
    public  void dataProcessing(CatalogListBean2 bb,List<FindClassVideoList.DataBean.FourClassifyVOListBean> listData){//分成对象
        //分类
        FindClassVideoList.DataBean.FourClassifyVOListBean  cc=new  FindClassVideoList.DataBean.FourClassifyVOListBean();//分类
        cc.setFourClassifyId(bb.getFourClassifyId());
        cc.setFourClassifyName(bb.getFourClassifyName());

        //套餐
        FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean xx=new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();//套餐
        xx.setDictVideoPackageName(bb.getDictVideoPackageName());
        xx.setVideoPackageId(bb.getVideoPackageId());
        List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> s=new ArrayList<>();
        s.add(xx);
        cc.setClassVideoPackageListVOList(s);

        // Video fields are copied the same way as in each branch of getSQLData. isFree and sort
        // become strings by concatenation, and FourClassifyId and VideoPackageId are not copied
        // onto the video.
        FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean cf=new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
        cf.setDictVideoInfoId(bb.getDictVideoInfoId());
        cf.setIsFree(bb.getIsFree()+"");
        cf.setSort(bb.getSort()+"");
        cf.setThreeClassifyId(bb.getThreeClassifyId());
        cf.setVideoLength(bb.getVideoLength());
        cf.setVideoName(bb.getVideoName());
        cf.setVideoSize(bb.getVideoSize());
        List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> d=new ArrayList<>();
        d.add(cf);
        xx.setClassVideoInfoVOList(d);
        //添加
        listData.add(cc);
    }
    /**
     * Only redraws the list; it changes no data itself.
     */
    public void delect(){
      adapter.notifyDataSetChanged();
    }
    /**
     * Delegates to the adapter's onClear; classVideoInfoVOListBeans and listData are left as they
     * are.
     */
    public void delectAll(){
       adapter.onClear();
    }
}
