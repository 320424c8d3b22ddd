/*
 * Shows one class's video catalog so videos can be picked for download. findClassVideoList fetches
 * the catalog by class id. The third-level classifications fill a horizontal header strip, and the
 * chosen one's fourth-level groups, packages and videos fill an expandable list built by getList.
 * getList also rebuilds the flat list classVideoInfoVOListBeans, marks each video as present or
 * not on disk, and inserts missing catalog rows into two greenDAO tables keyed by the user's
 * mobile. After each rebuild, the host gets the flat list and both adapters through
 * CallBackInterface.setValus; init must run first because it creates the DAOs and adapters.
 */
package com.syvovia.onlineschool.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.syvovia.library.basebal.Const;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean1;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.gen.CatalogListBean1Dao;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.jwactivity.MyApplication;
import com.syvovia.onlineschool.jwadapter.kec.KCClassScheduleDownAdapter;
import com.syvovia.onlineschool.jwadapter.kec.KCHeadClassScheduleAdapter;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassVideoList;
import com.syvovia.library.baseutils.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KeChengClassScheduleDownFragment  extends BaseLazyFragment {
    private RecyclerView recyclerView;
    private KCClassScheduleDownAdapter adapter;
    private RecyclerView recycler_head;
    private KCHeadClassScheduleAdapter headAdapter;
    /**
     * Class id, sent as the request parameter and used in every database query; className is only
     * written into new CatalogListBean1 rows.
     */
    private String id;
    private String className;
    /**
     * Used when the system recreates the fragment; onCreate then restores id and className from
     * the saved state and takes callBackInterface from the host activity.
     */
    public KeChengClassScheduleDownFragment(){}

    /**
     * Sets isSelect on every video in the current flat list except those whose stored
     * CatalogListBean2 row has downState "2", which keep their value. It relies on getList having
     * already inserted a row for each video of the list.
     */
    public void setAllSelect(String isSelect,Boolean isCallback){
            for (int j= 0; j < classVideoInfoVOListBeans.size(); j++) {
                CatalogListBean2 unique = beanDao2.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.CatalogType.eq("2"), CatalogListBean2Dao.Properties.ClassId.eq(id), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(classVideoInfoVOListBeans.get(j).getDictVideoInfoId())).unique();
                if (!"2".equals(unique.getDownState())) {
                    classVideoInfoVOListBeans.get(j).setIsSelect(isSelect);
                }
            }
            adapter.notifyDataSetChanged();
        // Passing isCallback false updates the list without pushing the change back to the host.
        if(isCallback&&null!=callBackInterface)   callBackInterface.setValus(classVideoInfoVOListBeans,null,adapter,headAdapter);
    }
    /**
     * Used by getInstance; the callback comes from the caller here, while a system-recreated
     * instance takes it from the activity in onCreate.
     */
    public KeChengClassScheduleDownFragment( String id,String className,CallBackInterface callBackInterface) {
            this.id=id;
            this.className=className;
        this.callBackInterface = callBackInterface;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("id");
            className = savedInstanceState.getString("className");
            // On recreation the host activity must implement CallBackInterface, or this cast
            // throws ClassCastException.
            callBackInterface = (CallBackInterface) getActivity();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match the ones read back in onCreate.
        outState.putString("id", id);
        outState.putString("className", className);
    }
    public static KeChengClassScheduleDownFragment getInstance(String id,String className,CallBackInterface callBackInterface){
        return new KeChengClassScheduleDownFragment(id,className,callBackInterface);
    }
    @Override
    protected void loadData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_curriculum_web;
    }
    /**
     * Receives the flat video list after every rebuild; every call in this fragment passes null
     * for dataBeans.
     */
    public CallBackInterface callBackInterface;
    public interface CallBackInterface{
       void setValus(List <KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOListBeans, List<KeChengClassVideoList.DataBean> dataBeans, KCClassScheduleDownAdapter adapter, KCHeadClassScheduleAdapter headAdapter);
    }


    /**
     * Assigned in init, so getList and setAllSelect must not run before it.
     */
    CatalogListBean1Dao beanDao;
    CatalogListBean2Dao beanDao2;
    @Override
    protected void init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        beanDao = MyApplication.getDaoSession().getCatalogListBean1Dao();
        beanDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();
        setUserVisibleHint(true);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The strip is a header view of the main adapter, so it scrolls away with the catalog
        // list.
        View view = View.inflate(mContext, R.layout.view_fragment_class_schedule, null);
        recycler_head = view.findViewById(R.id.recycler_head);
        headAdapter = new KCHeadClassScheduleAdapter();
        recycler_head.setAdapter(headAdapter);
        LinearLayoutManager manager2 = new LinearLayoutManager(mContext);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_head.setLayoutManager(manager2);
        // Starts empty; findClassVideoList supplies the first classification's content.
        adapter = new KCClassScheduleDownAdapter(new ArrayList<>(), id);
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(view);
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    headAdapter.setPosition(position);
                    headAdapter.notifyDataSetChanged();
                    KeChengClassVideoList.DataBean dataBean = dataBeans.get(position);
                    KCClassScheduleDownAdapter thisAdapter = KeChengClassScheduleDownFragment.this.adapter;
                    ArrayList<MultiItemEntity> list = getList(dataBean.getThreeClassifyId(), dataBean.getThreeClassifyName(), dataBean.getFourClassifyVOList());
                    thisAdapter.replaceData(list);
                    if(null!=callBackInterface){
                        for (int j= 0; j < classVideoInfoVOListBeans.size(); j++) {
                            classVideoInfoVOListBeans.get(j).setIsSelect("0");
                        }
                        callBackInterface.setValus(classVideoInfoVOListBeans,null,KeChengClassScheduleDownFragment.this.adapter,headAdapter);
                    }
                    // The event carries the tapped DataBean taken from the header adapter's data.
                    EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_IsAllSelect,headAdapter.getData().get(position)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The fetch is skipped when ButtonUtils reports a rapid repeat.
        if (!ButtonUtils.isFastDoubleClick()){
            findClassVideoList();
        }
    }
    /**
     * getList assigns a new list object on each call, so a holder of an earlier reference will not
     * see later rebuilds; the host receives the current one through setValus.
     */
    List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOListBeans=new ArrayList<>();
    List<KeChengClassVideoList.DataBean> dataBeans =new ArrayList<>();

    private void findClassVideoList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("classId", id);
        NovateUtils.getInstance().get(mContext, "api/class/findClassVideoList", params, true, new NovateUtils.setRequestReturn<KeChengClassVideoList>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }
            @Override
            public void onSuccee(KeChengClassVideoList bean) {
                // The header gets every third-level item; the list below shows the first one by
                // default.
                headAdapter.setNewData(bean.getData());
                try {
                    classVideoInfoVOListBeans = new ArrayList<>();
                    dataBeans = bean.getData();
                    // Empty data makes get(0) throw. The catch prints it, so the header keeps the
                    // new data while the list stays as it was.
                    adapter.replaceData(getList(dataBeans.get(0).getThreeClassifyId(),dataBeans.get(0).getThreeClassifyName(),dataBeans.get(0).getFourClassifyVOList()));
                    EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_IsAllSelect,bean.getData().get(0)));
                    callBackInterface.setValus(classVideoInfoVOListBeans,null,adapter,headAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Logs text in 2000-character pieces, adding the piece index to the tag, and only when
     * Const.isDebug is set. At most 100 pieces (200,000 characters) are logged, and the rest is
     * dropped. Example: 4500 characters log as tag0 [0,2000), tag1 [2000,4000), tag2 [4000,4500).
     */
    public static void LogLongok(String tag, String text) {
        if (!Const.isDebug) {
            return;
        }
        final int MAXLENTH = 2000;  //设置最大打印长度
        int len = text.length();
        int start = 0;
        int end = MAXLENTH;
        int n = 100;//分段如果大于100行 就不打印了
        for (int i = 0; i < n; i++) {
            if (len > end) {
                Log.d(tag + i, text.substring(start, end));
                start = end;
                end = end + MAXLENTH;
            } else {
                Log.d(tag + i, text.substring(start, len));
                break;
            }
        }
    }

    /**
     * Fits a bitmap inside 800 wide by 600 high with one uniform scale factor. It returns the same
     * bitmap only when it is under both limits. Otherwise the smaller of 600/h and 800/w is used,
     * so the scale can go above 1. Example: 1600x900 gives 0.667 and 0.5, so 0.5 yields 800x450. A
     * 700x650 image gives 0.923 and 1.14, so it becomes about 646x600.
     */
    public static Bitmap PicZoomok(Bitmap bit) {
        int w = bit.getWidth();
        int h = bit.getHeight();
        int nw = 800;
        int nh = 600;
        if (nh > h && nw > w) {
            return bit;
        }
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) nh) / h;
        float scaleHeight = ((float) nw) / w;
        // 缩放图片动作
        if (scaleWidth < scaleHeight)
            matrix.postScale(scaleWidth, scaleWidth);
        else
            matrix.postScale(scaleHeight, scaleHeight);
        // The last argument turns on filtering so the scaled pixels are smoothed.
        Bitmap bmp = Bitmap.createBitmap(bit, 0, 0, w, h, matrix, true);
        return bmp;
    }

    /**
     * Builds the three-level expandable list for one third-level classification and refills the
     * flat video list in the same order. It stores catalog rows the first time each item is seen.
     */
    public ArrayList<MultiItemEntity> getList(String threeClassifyId, String threeClassifyName, List<KeChengClassVideoList.DataBean.FourClassifyVOListBean> dataBeans) {
        classVideoInfoVOListBeans=new ArrayList<>();
        // One CatalogListBean1 row per account, class and classification with catalog type "2". It
        // holds the fourth-level list as JSON and is written only when absent, so later changes to
        // that list are not saved.
        CatalogListBean1 unique = beanDao.queryBuilder().where(CatalogListBean1Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),CatalogListBean1Dao.Properties.ClassId.eq(id),CatalogListBean1Dao.Properties.ThreeClassifyId.eq(threeClassifyId), CatalogListBean1Dao.Properties.CatalogType.eq("2")).unique();
        if(Validate.isEmptyOrStrEmpty(unique)){
            CatalogListBean1 bean = new CatalogListBean1(UserConfig.getUser().getMobile(),id, className,  "2",threeClassifyId, threeClassifyName,new Gson().toJson(dataBeans));
            beanDao.insert(bean);
        }
        ArrayList<MultiItemEntity> tempList = new ArrayList<>();
        // Children are cleared before being re-added, so rebuilding the same classification on
        // another header tap does not duplicate them.
        for (KeChengClassVideoList.DataBean.FourClassifyVOListBean bean : dataBeans) {
            if (bean.hasSubItem()) {
                bean.getSubItems().clear();
            }
            for (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean subject : bean.getClassVideoPackageListVOList()) {
                if (subject.hasSubItem()) {
                    subject.getSubItems().clear();
                }
                for (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean bean1 : subject.getClassVideoInfoVOList()) {
                    // A video counts as downloaded when the file mobile_dictVideoInfoId.mp4 exists
                    // in the app's files directory.
                    if (FileUtils.fileIsExists(mContext.getFilesDir() + "/" +UserConfig.getUser().getMobile()+"_"+bean1.getDictVideoInfoId() + ".mp4")) {
                        bean1.setIsHave("1");
                    } else {
                        bean1.setIsHave("0");
                    }
                    subject.addSubItem(bean1);
                    classVideoInfoVOListBeans.add(bean1);
                    // One CatalogListBean2 row per account, class and video, inserted only when
                    // missing. parseInt of isFree or sort throws NumberFormatException on
                    // non-numeric text, which reaches the callers' catch blocks.
                    CatalogListBean2 unique1 = beanDao2.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.CatalogType.eq("2"), CatalogListBean2Dao.Properties.ClassId.eq(id), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(bean1.getDictVideoInfoId())).unique();
                    if(Validate.isEmptyOrStrEmpty(unique1)){
                        CatalogListBean2 bean2 = new CatalogListBean2(UserConfig.getUser().getMobile(),
                                id,"2",
                                threeClassifyId,
                                bean.getFourClassifyId(),
                                bean.getFourClassifyName(),
                                subject.getVideoPackageId(),
                                subject.getDictVideoPackageName(),
                                bean1.getDictVideoInfoId(),
                                Integer.parseInt(bean1.getIsFree()),
                                Integer.parseInt(bean1.getSort()),null,
                                bean1.getVideoLength(),
                                "0",
                                bean1.getVideoName(),
                                bean1.getVideoSize(),
                                "0",
                                "1",0,"0");
                        beanDao2.insert(bean2);
                    }
                }
                bean.addSubItem(subject);
            }
            // Only the fourth-level groups go into the returned list; packages and videos are
            // reached through their sub-items.
            tempList.add(bean);
        }
        return tempList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in init, so the fragment gets no events after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * On UPDATE_DOWNNUM, resends the current flat list and both adapters to the host on the main
     * thread; other event keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (event.getKeysEnum() == EventKeys.UPDATE_DOWNNUM) {
            if(null!=callBackInterface) callBackInterface.setValus(classVideoInfoVOListBeans,null,adapter,headAdapter);
        }
    }
}
