/*
 * Shows the course videos that are stored locally and fully downloaded as an expandable list of
 * chapter, package and video, with a horizontal strip of top-level catalog entries above it. init
 * registers with EventBus, gets the DAOs and builds both adapters, then findLiveList loads the
 * strip and calls getCatalog(0). getCatalog queries the second-level table for the chosen entry
 * and groups its rows into bean trees. getList flattens those trees into the adapter and into
 * listCatalog, and the lists and adapters are then passed to the host through
 * CallBackLiveInterface. listCatalog and index are shared by the strip click, select-all and
 * delete paths.
 */
package com.syvovia.onlineschool.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.syvovia.onlineschool.jwadapter.my.LiveCatalogOffineAdapter;
import com.syvovia.onlineschool.jwadapter.my.MyHeDsSvgeOffineAdapter;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassVideoList;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengLiveCatalogBean;
import com.syvovia.onlineschool.jwutils.RangerEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 课程章节列表
 */

public class LiveCatalogOffineFragment extends BaseLazyFragment {

    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView recyclerView;
    private LiveCatalogOffineAdapter adapter;
    /**
     * Strip entries loaded by findLiveList, which getCatalog indexes into; it stays null when
     * findLiveList finds no rows.
     */
    List<CatalogListBean1> listInfo;
    private MyHeDsSvgeOffineAdapter headAdapter;
    private RecyclerView recycler_head;
    private String id;
    /**
     * Flat list of every video leaf in display order; getList rebuilds it on each getCatalog, and
     * setAllSelect and the strip click write selection flags into it.
     */
    List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> listCatalog = new ArrayList<>();
    CatalogListBean1Dao beanDao;//一级
    CatalogListBean2Dao beanDao2;//二级
    /**
     * Chapter tree built by the last getCatalog.
     */
    List<KeChengClassVideoList.DataBean.FourClassifyVOListBean> listData;

    /**
     * Host callback; every use checks it for null.
     */
    public CallBackLiveInterface css;
    /**
     * Strip position last clicked; delect reloads this entry.
     */
    int index = 0;
    String title;
    String ClassParentType;
    /**
     * Static, so one value applies to every instance. Value 1 lets any video be opened; any other
     * value allows only videos whose isFree is "0".
     */
    static int userBuyType;

    /**
     * The framework uses this constructor when it recreates the fragment. onCreate then restores
     * id, title and type from the saved state and takes css from the host activity.
     */
    public LiveCatalogOffineFragment() {
    }

    /**
     * id, title and type are also written by onSaveInstanceState so that onCreate can restore
     * them.
     */
    public LiveCatalogOffineFragment(String id, String title, String classParentType, CallBackLiveInterface css) {
        this.id = id;
        this.css = css;
        this.title = title;
        this.ClassParentType = classParentType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on recreation; the cast needs the host activity to implement
        // CallBackLiveInterface, otherwise it throws ClassCastException.
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("id");
            title = savedInstanceState.getString("title");
            ClassParentType = savedInstanceState.getString("ClassParentType");
            css = (CallBackLiveInterface) getActivity();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("id", id);
        outState.putString("title", title);
        outState.putString("ClassParentType", ClassParentType);
    }

    /**
     * Receives the flat video list, the strip entries (null when only the video list or selection
     * changed), and both adapters.
     */
    public interface CallBackLiveInterface {
        void setLiveValus(List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> list,
                          List<CatalogListBean1> listNum, LiveCatalogOffineAdapter adapter,
                          MyHeDsSvgeOffineAdapter headAdapter);
    }

    //全选
    public void setAllSelect(String state) {
        // Marks every leaf; the refresh is skipped before init has created the adapter.
        for (int i = 0; i < listCatalog.size(); i++) {
            listCatalog.get(i).setIsSelect(state);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Scales by scaledDensity and adds 0.5 so the cast rounds to nearest, e.g. 14sp at 2.75 gives
     * 38.5 + 0.5 = 39.0, so 39px.
     */
    public static int sp2px(Context context, float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * Same as calling the four-argument constructor.
     */
    public static LiveCatalogOffineFragment getInstance(String id, String title, String classParentType, CallBackLiveInterface cssq) {
        LiveCatalogOffineFragment sf = new LiveCatalogOffineFragment(id, title, classParentType, cssq);
        return sf;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.recyclerview;
    }

    @Override
    protected void loadData() {

    }


    public static void seteUserBuyType(int userBuyType1) {
        userBuyType = userBuyType1;
    }

    @Override
    protected void init() {
        // The guard avoids a second registration if init runs again, which EventBus would reject
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        beanDao = MyApplication.getDaoSession().getCatalogListBean1Dao();
        beanDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The strip lives inside this inflated view, added as the list's header so it scrolls with
        // the videos.
        View viewNext = View.inflate(mContext, R.layout.view_fragment_class_schedule, null);
        recycler_head = (RecyclerView) viewNext.findViewById(R.id.recycler_head);
        headAdapter = new MyHeDsSvgeOffineAdapter();
        recycler_head.setAdapter(headAdapter);
        LinearLayoutManager headManager = new LinearLayoutManager(mContext);
        headManager.setOrientation(RecyclerView.HORIZONTAL);
        recycler_head.setLayoutManager(headManager);
        // Starts empty; getCatalog fills it.
        adapter = new LiveCatalogOffineAdapter(new ArrayList<>(), id, title, ClassParentType);
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(viewNext);
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Debounce keyed on the clicked position.
                if (ButtonUtils.isFastDoubleClick(position)) {
                    return;
                }
                try {
                    headAdapter.setPosition(position);
                    headAdapter.notifyDataSetChanged();
                    // index is stored before getCatalog so a later delect reloads the same entry.
                    index = position;
                    getCatalog(index);
                    if (css != null) {
                        // getCatalog has already sent the host the lists with listInfo; this
                        // second call clears the flags of the new leaves and sends them with a
                        // null strip list.
                        for (int i = 0; i < listCatalog.size(); i++) {
                            listCatalog.get(i).setIsSelect("0");
                        }
                        css.setLiveValus(listCatalog, null, LiveCatalogOffineFragment.this.adapter, headAdapter);
                    }
                    // getCatalog has already posted a KeChengLiveCatalogBean under this key, so
                    // subscribers get two messages per click, this one carrying the clicked strip
                    // entry.
                    EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_IsLiveAllSelect,
                            headAdapter.getData().get(position)));
                } catch (Exception e) {
                    // Catches failures such as a bad position.
                    e.printStackTrace();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Debounce keyed on the view id, not the position.
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.layout_item_3://课程
                        // The cast assumes layout_item_3 exists only on video rows.
                        KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean liveCatalog =
                                (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) LiveCatalogOffineFragment.this.adapter.getItem(position);
                        // Copy with only the id, catalog and name, used as the event payload.
                        KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean book =
                                new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                        book.setDictVideoInfoId(liveCatalog.getDictVideoInfoId());
                        book.setVideoCatalog(liveCatalog.getVideoCatalog());
                        book.setVideoName(liveCatalog.getVideoName());
                        if (userBuyType == 1) {
                            // The static setter marks the playing video inside the adapter, and
                            // the refresh redraws the highlight.
                            LiveCatalogOffineAdapter.setDictVideoInfoId(liveCatalog.getDictVideoInfoId());
                            LiveCatalogOffineFragment.this.adapter.notifyDataSetChanged();
                            // Posted as sticky so a subscriber that registers later still receives
                            // it.
                            RangerEvent.getInstance().getEventBus().postSticky(
                                    RangerEvent.CurriculumDetails.obtain("4", liveCatalog.getDictVideoInfoId(), book));
                        } else {
                            if ("0".equals(String.valueOf(liveCatalog.getIsFree()))) {
                                LiveCatalogOffineAdapter.setDictVideoInfoId(liveCatalog.getDictVideoInfoId());
                                LiveCatalogOffineFragment.this.adapter.notifyDataSetChanged();
                                RangerEvent.getInstance().getEventBus().postSticky(
                                        RangerEvent.CurriculumDetails.obtain("4", liveCatalog.getDictVideoInfoId(), book));
                            } else {
                                // Shown for a paid video when userBuyType is not 1.
                                ToastUtils.Toast(mContext, "收费课程，请先报名");
                            }
                        }
                        break;
                }
            }
        });
        findLiveList();
    }

    /**
     * Inverse of sp2px with the same rounding, e.g. 42px at 3.0 gives 14.0 + 0.5 = 14.5, so 14sp.
     */
    public static int px2sp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Returns only the chapters and relies on the adapter to expand them. A chapter A holding
     * P1(v1,v2) and P2(v3) gives res [A] and listCatalog [v1,v2,v3].
     */
    public ArrayList<MultiItemEntity> getList(List<KeChengClassVideoList.DataBean.FourClassifyVOListBean> allData) {
        listCatalog = new ArrayList<>();
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (KeChengClassVideoList.DataBean.FourClassifyVOListBean bean1 : allData) {
            // Clearing old sub-items stops them from doubling when the same beans are listed
            // again.
            if (bean1.hasSubItem()) {
                bean1.getSubItems().clear();
            }
            for (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean bean2 : bean1.getClassVideoPackageListVOList()) {
                if (bean2.hasSubItem()) {
                    bean2.getSubItems().clear();
                }
                for (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean bean3 : bean2.getClassVideoInfoVOList()) {
                    bean2.addSubItem(bean3);
                    listCatalog.add(bean3);
                }
                // The package is attached only after its videos, so the chapter holds fully filled
                // packages.
                bean1.addSubItem(bean2);
            }
            res.add(bean1);
        }
        return res;
    }

    //本地章节
    public void findLiveList() {
        // Only rows for the logged-in user's mobile, this class id and catalog type "1" are read.
        List<CatalogListBean1> list = beanDao.queryBuilder().where(CatalogListBean1Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())
                , CatalogListBean1Dao.Properties.ClassId.eq(id),
                CatalogListBean1Dao.Properties.CatalogType.eq("1")).list();
        // With no rows, the strip and list keep whatever they showed before.
        if (list.size() == 0) {
            return;
        }
        headAdapter.setNewData(list);
        this.listInfo = list;
        getCatalog(0);
    }

    //数据处理
    public void dataProcessing(CatalogListBean2 bean, List<KeChengClassVideoList.DataBean.FourClassifyVOListBean> listData) {
        KeChengClassVideoList.DataBean.FourClassifyVOListBean bean1 = new KeChengClassVideoList.DataBean.FourClassifyVOListBean();
        bean1.setFourClassifyId(bean.getFourClassifyId());
        bean1.setFourClassifyName(bean.getFourClassifyName());
        KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean bean2 =
                new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
        bean2.setDictVideoPackageName(bean.getDictVideoPackageName());
        bean2.setVideoPackageId(bean.getVideoPackageId());
        List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> list2 = new ArrayList<>();
        list2.add(bean2);
        bean1.setClassVideoPackageListVOList(list2);
        KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean bean3 =
                new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
        bean3.setDictVideoInfoId(bean.getDictVideoInfoId());
        // isFree and sort are stored as strings on the video bean.
        bean3.setIsFree(String.valueOf(bean.getIsFree()));
        bean3.setSort(String.valueOf(bean.getSort()));
        bean3.setThreeClassifyId(bean.getThreeClassifyId());
        bean3.setVideoLength(bean.getVideoLength());
        bean3.setVideoName(bean.getVideoName());
        bean3.setVideoSize(bean.getVideoSize());
        bean3.setViewingtime(bean.getViewingtime());
        List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> list3 = new ArrayList<>();
        list3.add(bean3);
        bean2.setClassVideoInfoVOList(list3);
        listData.add(bean1);
    }

    //课程列表：1.判断大章节是否相同
    public void getCatalog(int index) {
        // Groups downloaded rows (downState "2") for the selected entry's three-classify id. For
        // each row, a chapter is found by fourClassifyId and a package by videoPackageId, and the
        // video is appended or a new chapter or package is created. Rows (A,P1,v1), (A,P1,v2),
        // (A,P2,v3), (B,P3,v4) give chapter A with P1[v1,v2] and P2[v3], plus chapter B with
        // P3[v4].
        try {
            // Reset first; getList refills it.
            listCatalog = new ArrayList<>();
            List<CatalogListBean2> list2 = beanDao2.queryBuilder().
                    where(CatalogListBean2Dao.Properties.ThreeClassifyId.eq(listInfo.get(index).getThreeClassifyId()),
                            CatalogListBean2Dao.Properties.ClassId.eq(id),
                            CatalogListBean2Dao.Properties.CatalogType.eq("1")
                            , CatalogListBean2Dao.Properties.DownState.eq("2")).list();
            listData = new ArrayList<>();
            for (CatalogListBean2 bean : list2) {
                // listData is empty for the first row, which goes straight to dataProcessing.
                if (listData.size() > 0) {//存在大章节
                    Boolean isdate = false;
                    int positiono = -1;
                    // The loop does not break, so the last matching chapter wins.
                    for (int i = 0; i < listData.size(); i++) {
                        if (listData.get(i).getFourClassifyId().equals(bean.getFourClassifyId())) {//1.相同
                            isdate = true;
                            positiono = i;
                        }
                    }
                    if (isdate) {//2.相同(处理套餐)
                        List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> listPackage = listData.get(positiono).getClassVideoPackageListVOList();
                        // An empty package list falls to the branch further down.
                        if (listPackage.size() > 0) {
                            Boolean isdatePackage = false;
                            int nim = -1;
                            for (int k = 0; k < listPackage.size(); k++) {
                                if (listPackage.get(k).getVideoPackageId().equals(bean.getVideoPackageId())) {
                                    isdatePackage = true;
                                    nim = k;
                                }
                            }
                            if (isdatePackage) {//2.1套餐相同，直接累加到走入中
                                KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean bean4 =
                                        new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                                bean4.setDictVideoInfoId(bean.getDictVideoInfoId());
                                bean4.setIsFree(String.valueOf(bean.getIsFree()));
                                bean4.setSort(String.valueOf(bean.getSort()));
                                bean4.setThreeClassifyId(bean.getThreeClassifyId());
                                bean4.setVideoLength(bean.getVideoLength());
                                bean4.setVideoName(bean.getVideoName());
                                bean4.setVideoSize(bean.getVideoSize());
                                bean4.setViewingtime(bean.getViewingtime());
                                List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> list3 = new ArrayList<>();
                                // Copies the existing videos into a new list and appends, then
                                // swaps the list in.
                                list3.addAll(listPackage.get(nim).getClassVideoInfoVOList());
                                list3.add(bean4);
                                listPackage.get(nim).setClassVideoInfoVOList(list3);
                            } else {//2.2套餐不相同（新做一个套餐）
                                KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean bean2 =
                                        new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
                                bean2.setDictVideoPackageName(bean.getDictVideoPackageName());
                                bean2.setVideoPackageId(bean.getVideoPackageId());
                                List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> list2Package = new ArrayList<>();
                                // The chapter gets a new package list holding the old packages
                                // plus the new one.
                                list2Package.addAll(listData.get(positiono).getClassVideoPackageListVOList());
                                list2Package.add(bean2);
                                listData.get(positiono).setClassVideoPackageListVOList(list2Package);
                                KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean bean3 =
                                        new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                                bean3.setDictVideoInfoId(bean.getDictVideoInfoId());
                                bean3.setIsFree(String.valueOf(bean.getIsFree()));
                                bean3.setSort(String.valueOf(bean.getSort()));
                                bean3.setThreeClassifyId(bean.getThreeClassifyId());
                                bean3.setVideoLength(bean.getVideoLength());
                                bean3.setVideoName(bean.getVideoName());
                                bean3.setVideoSize(bean.getVideoSize());
                                bean3.setViewingtime(bean.getViewingtime());
                                List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> list3 = new ArrayList<>();
                                list3.add(bean3);
                                bean2.setClassVideoInfoVOList(list3);
                            }
                        } else {//第一次添加
                            KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean bean2 =
                                    new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
                            bean2.setDictVideoPackageName(bean.getDictVideoPackageName());
                            bean2.setVideoPackageId(bean.getVideoPackageId());
                            List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> list2Package = new ArrayList<>();
                            list2Package.add(bean2);
                            listData.get(positiono).setClassVideoPackageListVOList(list2Package);
                            KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean bean3 =
                                    new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                            bean3.setDictVideoInfoId(bean.getDictVideoInfoId());
                            bean3.setIsFree(String.valueOf(bean.getIsFree()));
                            bean3.setSort(String.valueOf(bean.getSort()));
                            bean3.setThreeClassifyId(bean.getThreeClassifyId());
                            bean3.setVideoLength(bean.getVideoLength());
                            bean3.setVideoName(bean.getVideoName());
                            bean3.setVideoSize(bean.getVideoSize());
                            bean3.setViewingtime(bean.getViewingtime());
                            List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> list3 = new ArrayList<>();
                            list3.add(bean3);
                            bean2.setClassVideoInfoVOList(list3);
                            listPackage.add(bean2);
                        }
                    } else {//不相同直接添加
                        dataProcessing(bean, listData);
                    }
                } else {//第一次添加
                    dataProcessing(bean, listData);
                }
            }
            // getList also refills listCatalog before it is passed to the host below.
            adapter.setNewData(getList(listData));
            adapter.expandAll();
            // Announces the selected strip entry's three-classify id and name.
            KeChengLiveCatalogBean bean = new KeChengLiveCatalogBean();
            bean.setThreeClassifyId(listInfo.get(index).getThreeClassifyId());
            bean.setThreeClassifyName(listInfo.get(index).getThreeClassifyName());
            EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_IsLiveAllSelect, bean));
            if (css != null) {
                css.setLiveValus(listCatalog, listInfo, adapter, headAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        if (eventMessage.getKeysEnum() == EventKeys.UPDATE_LIVEDOWNNUM) {
            if (css != null) {
                // Sends the current lists to the host again with a null strip list.
                css.setLiveValus(listCatalog, null, adapter, headAdapter);
            }
        } else if (eventMessage.getKeysEnum() == EventKeys.UPDATE_EDITASLE) {
            // The message must be a Boolean or the cast throws.
            adapter.setEditState((Boolean) eventMessage.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only in onDestroy, so events still reach the fragment while its view is
        // gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Rebuilds the list for the current strip entry from the database, so rows already removed
     * there drop out.
     */
    public void delect() {
        getCatalog(index);
        adapter.expandAll();
    }

    public void delectAll() {
        // Clears only the adapter; listCatalog and listData are left as they were.
        adapter.onClear();
        adapter.notifyDataSetChanged();
    }
}
