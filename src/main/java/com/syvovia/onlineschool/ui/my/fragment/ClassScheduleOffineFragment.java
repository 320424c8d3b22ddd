/*
 * Shows a class's downloaded videos from the local greenDAO database as a row of chapter tabs
 * above an expandable list of groups, packages and videos, and reports the shown videos to a host
 * callback. init opens both DAOs, builds the horizontal header list inside the main adapter's
 * header view, and calls getSQLData. getSQLData fills the header with chapter rows and loads the
 * first one through getCatalog. getCatalog rebuilds the listData tree from matching video rows,
 * getList flattens its leaves into classVideoInfoVOListBeans and adapter items, and the result
 * goes to callBackInterface. Header clicks, delect and EventBus messages rerun or reuse this path,
 * so they rely on init having run first.
 */
package com.syvovia.onlineschool.ui.my.fragment;

import android.os.Bundle;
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
import com.evletor.library.utils.ToastUtils;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean1;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.gen.CatalogListBean1Dao;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.ui.MyApplication;
import com.syvovia.onlineschool.ui.curriculum.model.FindClassVideoList;
import com.syvovia.onlineschool.ui.my.adaper.ClassScheduleOffineAdapter1;
import com.syvovia.onlineschool.ui.my.adaper.HeadClassScheduleOffineAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassScheduleOffineFragment extends BaseLazyLoadFragment {
    /**
     * recycler_head is not in the fragment layout: it lives inside the header view that init
     * inflates, and it scrolls horizontally.
     */
    private RecyclerView recyclerView, recycler_head;
    /**
     * Class id that filters both database queries; together with title and ClassParentType it is
     * passed to ClassScheduleOffineAdapter1.
     */
    private String id;
    String title, ClassParentType;
    public ClassScheduleOffineAdapter1 adapter;
    private HeadClassScheduleOffineAdapter headAdapter;
    /**
     * Flat list of every video in the chapter now shown. getCatalog replaces it with a new list
     * and getList fills it. Its objects are the adapter's child items, so flags written through
     * setAllSelect show in the list. A reference handed to the callback earlier keeps the old list
     * after the next getCatalog.
     */
    List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean>
            classVideoInfoVOListBeans = new ArrayList<>();
    /**
     * Chapter rows from getSQLData, in the same order as the header adapter's data, so one header
     * position indexes both; empty until the query returns rows.
     */
    List<CatalogListBean1> dataBeans = new ArrayList<>();
    /**
     * Group tree built by getCatalog: four-classify groups, each holding video packages, each
     * holding videos.
     */
    List<FindClassVideoList.DataBean.FourClassifyVOListBean> listData;
    /**
     * Header position last clicked, which delect reloads; starts at 0, matching the chapter
     * getSQLData loads first.
     */
    int index = 0;
    CatalogListBean1Dao beanDao;
    CatalogListBean2Dao beanDao2;

    /**
     * Writes the given flag to every video of the current chapter and redraws; header clicks clear
     * the same flags with "0". Before init the adapter is null, so only the flags change.
     */
    public void setAllSelect(String isselect) {
        for (int i = 0; i < classVideoInfoVOListBeans.size(); i++) {
            classVideoInfoVOListBeans.get(i).setIsSelect(isselect);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives the current video list and both adapters after chapter loads; set by the
     * constructor or, after recreation, taken from the host activity in onCreate.
     */
    public CallBackInterface callBackInterface;

    /**
     * Public no-arg constructor so the platform can recreate the fragment. onCreate then restores
     * id, title and ClassParentType from the saved state and takes callBackInterface from the host
     * activity.
     */
    public ClassScheduleOffineFragment() {

    }

    /**
     * The arguments are only stored here; init passes id, title and ClassParentType to the list
     * adapter it builds.
     */
    public ClassScheduleOffineFragment(String id, String title, String classParentType, CallBackInterface
            callBackInterface) {
        this.id = id;
        this.title = title;
        this.ClassParentType = classParentType;
        this.callBackInterface = callBackInterface;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("id");
            title = savedInstanceState.getString("title");
            ClassParentType = savedInstanceState.getString("ClassParentType");
            // The cast requires the host activity to implement CallBackInterface, otherwise it
            // throws ClassCastException.
            callBackInterface = (CallBackInterface) getActivity();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match those read in onCreate; the callback is not a Bundle value and is not
        // written.
        outState.putString("id", id);
        outState.putString("title", title);
        outState.putString("ClassParentType", ClassParentType);
    }

    /**
     * The values reach the fragment as fields, not as fragment arguments, so after recreation they
     * come back only through onSaveInstanceState.
     */
    public static ClassScheduleOffineFragment getInstance(String id, String title, String ClassParentType,
                                                          CallBackInterface callBackInterface) {

        return new ClassScheduleOffineFragment(id, title, ClassParentType, callBackInterface);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_curriculum_web;
    }

    @Override
    protected void init() {
        // The isRegistered guard keeps a repeated init from registering twice, which EventBus
        // rejects with an exception; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        beanDao = MyApplication.getDaoSession().getCatalogListBean1Dao();
        beanDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();
        setUserVisibleHint(true);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Inflated without a parent and added as the main adapter's header view, so the chapter
        // tabs scroll away with the list.
        View headview = View.inflate(mContext, R.layout.view_fragment_class_schedule, null);
        recycler_head = headview.findViewById(R.id.recycler_head);


        headAdapter = new HeadClassScheduleOffineAdapter();
        recycler_head.setAdapter(headAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_head.setLayoutManager(manager);

        // Starts empty; getCatalog fills it with replaceData.
        adapter = new ClassScheduleOffineAdapter1(id, title, ClassParentType, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(headview);
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // index is stored before the fast-click check, so a dropped repeat click still
                // changes the position that delect reloads.
                index = position;
                if (ButtonUtils.isFastDoubleClick(position)) {
                    return;
                }
                try {
                    // Mark the tapped chapter and reload its videos. Then clear every new video's
                    // selection flag before handing the list to the callback.
                    headAdapter.setPosition(position);

                    headAdapter.notifyDataSetChanged();
                    getCatalog(position);
                    if (callBackInterface != null) {
                        for (int i = 0; i < classVideoInfoVOListBeans.size(); i++) {
                            classVideoInfoVOListBeans.get(i).setIsSelect("0");
                        }
                        callBackInterface.setValus(classVideoInfoVOListBeans, null, ClassScheduleOffineFragment.this.adapter, headAdapter);
                    }
                    //目录
                    CatalogListBean1 res =
                            (CatalogListBean1) headAdapter.getData().get(position);
                    FindClassVideoList.DataBean dataBean = new FindClassVideoList.DataBean();
                    dataBean.setThreeClassifyId(res.getThreeClassifyId());
                    dataBean.setThreeClassifyName(res.getThreeClassifyName());
                    EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_IsAllSelect, dataBean));
                } catch (Exception e) {
                    // A failure anywhere in the click path is printed and the click otherwise
                    // ignored.
                    e.printStackTrace();
                }
            }
        });
        getSQLData();
    }

    /**
     * Turns the group tree into adapter items. First it clears each group's and package's
     * children, then it re-adds packages under groups and videos under packages, appending each
     * video to classVideoInfoVOListBeans. Clearing first keeps a second call on the same beans
     * from doubling children, but the flat list is not cleared, so callers start it fresh as
     * getCatalog does. Example: group F1 with packages P1 [V1,V2] and P2 [V3] returns one item F1
     * and appends V1, V2, V3. Only groups are returned; expanding shows the rest.
     */
    public ArrayList<MultiItemEntity> getList(List<FindClassVideoList.DataBean.FourClassifyVOListBean> listData) {
        ArrayList<MultiItemEntity> items = new ArrayList<>();
        for (FindClassVideoList.DataBean.FourClassifyVOListBean headBean : listData) {
            if (headBean.hasSubItem()) {
                headBean.getSubItems().clear();
            }

            for (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean bean : headBean.getClassVideoPackageListVOList()) {
                if (bean.hasSubItem()) {
                    bean.getSubItems().clear();
                }
                //添加知识树视频
                for (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean subBean : bean.getClassVideoInfoVOList()) {
                    bean.addSubItem(subBean);
                    classVideoInfoVOListBeans.add(subBean);
                }
                //添加节视频

                headBean.addSubItem(bean);
            }

            //添加章节视频

            items.add(headBean);
        }

        return items;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread. UPDATE_DOWNNUM resends the current list and adapters unchanged.
     * UPDATE_EDITASLE needs a Boolean payload; the cast throws on any other type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (event.getKeysEnum() == EventKeys.UPDATE_DOWNNUM) {
            if (callBackInterface != null) {

                callBackInterface.setValus(classVideoInfoVOListBeans, null, adapter, headAdapter);
            }
        } else if (event.getKeysEnum() == EventKeys.UPDATE_EDITASLE) {
            adapter.setEditState((Boolean) event.getMessage());
        }
    }

    /**
     * Left empty because the data come from the local database in init through getSQLData.
     */
    @Override
    protected void loadData() {

    }

    //本地数据库读取
    public void getSQLData() {
        // Chapter rows for the logged-in user's mobile, this class and catalog type "2". With
        // none, the method returns and the header, dataBeans and list keep their earlier contents.
        List<CatalogListBean1> dataBeanList = beanDao.queryBuilder()
                .where(CatalogListBean1Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())
                        , CatalogListBean1Dao.Properties.ClassId.eq(id)
                        , CatalogListBean1Dao.Properties.CatalogType.eq("2"))
                .list();
        if (dataBeanList.size() == 0) {
            return;
        }
        // The header and dataBeans get the same list so their positions match; the first chapter
        // loads at once.
        headAdapter.setNewData(dataBeanList);

        this.dataBeans = dataBeanList;
        getCatalog(0);
    }

    /**
     * Rebuilds the video tree for the chapter at postion. It queries downloaded rows (DownState
     * "2") for the user, this class and that chapter's ThreeClassifyId, then groups them by
     * FourClassifyId and then VideoPackageId in query order. It shows the result expanded, posts
     * the chapter with UPDATE_IsAllSelect and passes the new video list to the callback. A postion
     * beyond dataBeans, as when no chapters were loaded, throws inside the try and the exception
     * is only printed.
     */
    public void getCatalog(int postion) {
        try {
            // Reset before getList appends to it, so the previous chapter's videos do not carry
            // over.
            classVideoInfoVOListBeans = new ArrayList<>();
            List<CatalogListBean2> dataBeanList2 = beanDao2.queryBuilder()
                    .where(CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile())
                            , CatalogListBean2Dao.Properties.ThreeClassifyId.eq(dataBeans.get(postion).getThreeClassifyId())
                            , CatalogListBean2Dao.Properties.ClassId.eq(id)
                            , CatalogListBean2Dao.Properties.CatalogType.eq("2")
                            , CatalogListBean2Dao.Properties.DownState.eq("2"))
                    .list();
            listData = new ArrayList<>();
            // Example: rows (F1,P1,V1), (F1,P1,V2), (F1,P2,V3), (F2,P3,V4) give F1 with P1 [V1,V2]
            // and P2 [V3], then F2 with P3 [V4]; the first row of each new group goes through
            // dataProcessing.
            for (CatalogListBean2 data : dataBeanList2) {
                if (listData.size() > 0) {
                    Boolean isSelect = false;
                    int isSelectIndex = -1;
                    // The loop has no break, so if two groups share the id, the last match is
                    // used.
                    for (int j = 0; j < listData.size(); j++) {
                        if (listData.get(j).getFourClassifyId().equals(data.getFourClassifyId())) {
                            isSelect = true;
                            isSelectIndex = j;
                        }
                    }
                    if (isSelect) {
                        List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean>
                                classVideoPackageListVOListBeans = listData.get(isSelectIndex).getClassVideoPackageListVOList();
                        // Group found: attach the row to its package if that package exists, else
                        // add a new package holding it.
                        if (classVideoPackageListVOListBeans.size() > 0) {
                            Boolean isPackageIdNull = false;
                            int isPackageIdIndex = -1;
                            // As above, the last package with a matching VideoPackageId wins.
                            for (int k = 0; k < classVideoPackageListVOListBeans.size(); k++) {
                                if (classVideoPackageListVOListBeans.get(k).getVideoPackageId().equals(data.getVideoPackageId())) {
                                    isPackageIdNull = true;
                                    isPackageIdIndex = k;
                                }
                            }
                            if (isPackageIdNull) {                              //是否存在VideoPackageId
                                // This local shadows the field of the same name; here it is only
                                // the new video object, not the flat list.
                                FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean
                                        classVideoInfoVOListBeans = new
                                        FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                                classVideoInfoVOListBeans.setDictVideoInfoId(data.getDictVideoInfoId());
                                classVideoInfoVOListBeans.setIsFree(String.valueOf(data.getIsFree()));
                                classVideoInfoVOListBeans.setSort(String.valueOf(data.getSort()));
                                classVideoInfoVOListBeans.setThreeClassifyId(data.getThreeClassifyId());
                                classVideoInfoVOListBeans.setVideoLength(data.getVideoLength());
                                classVideoInfoVOListBeans.setVideoName(data.getVideoName());
                                classVideoInfoVOListBeans.setVideoSize(data.getVideoSize());
                                classVideoInfoVOListBeans.setViewingtime(data.getViewingtime());

                                List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean>
                                        classVideoInfoVOLists = new ArrayList<>();
                                // Copies the package's videos into a new list, appends the row and
                                // sets that list back, so the package ends up holding a list built
                                // here.
                                classVideoInfoVOLists.addAll(classVideoPackageListVOListBeans.get(isPackageIdIndex).getClassVideoInfoVOList());
                                classVideoInfoVOLists.add(classVideoInfoVOListBeans);
                                classVideoPackageListVOListBeans.get(isPackageIdIndex).setClassVideoInfoVOList(classVideoInfoVOLists);
                            } else {                                         //添加VideoPackageId
                                // New package for an unseen VideoPackageId, appended to a copy of
                                // the group's package list that replaces the original; its video
                                // list holds only this row.
                                FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean
                                        classVideoPackageListVOListBeans1 = new
                                        FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
                                classVideoPackageListVOListBeans1.setDictVideoPackageName(data.getDictVideoPackageName());
                                classVideoPackageListVOListBeans1.setVideoPackageId(data.getVideoPackageId());
                                List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean>
                                        classVideoPackageLists = new ArrayList<>();
                                classVideoPackageLists.addAll(listData.get(isSelectIndex).getClassVideoPackageListVOList());
                                classVideoPackageLists.add(classVideoPackageListVOListBeans1);


                                listData.get(isSelectIndex).setClassVideoPackageListVOList(classVideoPackageLists);

                                FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean
                                        classVideoInfoVOListBeans = new
                                        FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                                classVideoInfoVOListBeans.setDictVideoInfoId(data.getDictVideoInfoId());
                                classVideoInfoVOListBeans.setIsFree(String.valueOf(data.getIsFree()));
                                classVideoInfoVOListBeans.setSort(String.valueOf(data.getSort()));
                                classVideoInfoVOListBeans.setThreeClassifyId(data.getThreeClassifyId());
                                classVideoInfoVOListBeans.setVideoLength(data.getVideoLength());
                                classVideoInfoVOListBeans.setVideoName(data.getVideoName());
                                classVideoInfoVOListBeans.setVideoSize(data.getVideoSize());
                                classVideoInfoVOListBeans.setViewingtime(data.getViewingtime());

                                List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean>
                                        classVideoInfoVOLists = new ArrayList<>();
                                classVideoInfoVOLists.add(classVideoInfoVOListBeans);

                                classVideoPackageListVOListBeans1.setClassVideoInfoVOList(classVideoInfoVOLists);
                            }

                        } else {
                            // The group has an empty package list, so a new package holding this
                            // row becomes the group's only package.
                            FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean
                                    classVideoPackageListVOListBeans1 = new
                                    FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
                            classVideoPackageListVOListBeans1.setDictVideoPackageName(data.getDictVideoPackageName());
                            classVideoPackageListVOListBeans1.setVideoPackageId(data.getVideoPackageId());

                            List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean>
                                    classVideoPackageLists = new ArrayList<>();
                            classVideoPackageLists.add(classVideoPackageListVOListBeans1);
                            listData.get(isSelectIndex).setClassVideoPackageListVOList(classVideoPackageLists);

                            FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean
                                    classVideoInfoVOListBeans = new
                                    FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                            classVideoInfoVOListBeans.setDictVideoInfoId(data.getDictVideoInfoId());
                            classVideoInfoVOListBeans.setIsFree(String.valueOf(data.getIsFree()));
                            classVideoInfoVOListBeans.setSort(String.valueOf(data.getSort()));
                            classVideoInfoVOListBeans.setThreeClassifyId(data.getThreeClassifyId());
                            classVideoInfoVOListBeans.setVideoLength(data.getVideoLength());
                            classVideoInfoVOListBeans.setVideoName(data.getVideoName());
                            classVideoInfoVOListBeans.setVideoSize(data.getVideoSize());
                            classVideoInfoVOListBeans.setViewingtime(data.getViewingtime());

                            List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean>
                                    classVideoInfoVOLists = new ArrayList<>();
                            classVideoInfoVOLists.add(classVideoInfoVOListBeans);

                            classVideoPackageListVOListBeans1.setClassVideoInfoVOList(classVideoInfoVOLists);
                            classVideoPackageListVOListBeans.add(classVideoPackageListVOListBeans1);
                        }

                    } else {                                            //添加FourClassifyId
                        // No group has this FourClassifyId yet, or listData is empty; in both
                        // cases dataProcessing appends a new group.
                        dataProcessing(data, listData);
                    }
                } else {
                    dataProcessing(data, listData);
                }
            }
            // getList fills classVideoInfoVOListBeans from the tree; expandAll opens every group
            // and package so the videos show without taps.
            adapter.replaceData(getList(listData));
            adapter.expandAll();
            //目录
            CatalogListBean1 res = dataBeans.get(postion);
            FindClassVideoList.DataBean dataBean = new FindClassVideoList.DataBean();
            dataBean.setThreeClassifyId(res.getThreeClassifyId());
            dataBean.setThreeClassifyName(res.getThreeClassifyName());
            EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_IsAllSelect, dataBean));
            callBackInterface.setValus(classVideoInfoVOListBeans, null, adapter, headAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //处理数据
    public void dataProcessing(CatalogListBean2 data, List<FindClassVideoList.DataBean.FourClassifyVOListBean> listData) {
        // Builds a new group from one row, with a single package holding a single video, and
        // appends it to listData. isFree and sort are copied as strings. Example: row (F2,P3,V4)
        // adds F2 with P3 [V4].
        FindClassVideoList.DataBean.FourClassifyVOListBean fourClassifyVOList = new
                FindClassVideoList.DataBean.FourClassifyVOListBean();
        fourClassifyVOList.setFourClassifyId(data.getFourClassifyId());
        fourClassifyVOList.setFourClassifyName(data.getFourClassifyName());

        FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean
                classVideoPackageListVOListBeans = new
                FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
        classVideoPackageListVOListBeans.setDictVideoPackageName(data.getDictVideoPackageName());
        classVideoPackageListVOListBeans.setVideoPackageId(data.getVideoPackageId());
        List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean>
                classVideoPackageLists = new ArrayList<>();
        classVideoPackageLists.add(classVideoPackageListVOListBeans);
        fourClassifyVOList.setClassVideoPackageListVOList(classVideoPackageLists);

        FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean
                classVideoInfoVOListBeans = new
                FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
        classVideoInfoVOListBeans.setDictVideoInfoId(data.getDictVideoInfoId());
        classVideoInfoVOListBeans.setIsFree(String.valueOf(data.getIsFree()));
        classVideoInfoVOListBeans.setSort(String.valueOf(data.getSort()));
        classVideoInfoVOListBeans.setThreeClassifyId(data.getThreeClassifyId());
        classVideoInfoVOListBeans.setVideoLength(data.getVideoLength());
        classVideoInfoVOListBeans.setVideoName(data.getVideoName());
        classVideoInfoVOListBeans.setVideoSize(data.getVideoSize());
        classVideoInfoVOListBeans.setViewingtime(data.getViewingtime());

        List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean>
                classVideoInfoVOLists = new ArrayList<>();
        classVideoInfoVOLists.add(classVideoInfoVOListBeans);
        classVideoPackageListVOListBeans.setClassVideoInfoVOList(classVideoInfoVOLists);
        listData.add(fourClassifyVOList);
    }

    //删除后刷新
    public void delect() {
        // Reloads the chapter at index from the database, so deleted rows drop out of the list.
        getCatalog(index);
        adapter.expandAll();

        ToastUtils.Toast(mContext, "删除成功");
    }

    //删除所有后刷新
    public void delectAll() {
        // Empties the list through the adapter's onClear; the header chapters, dataBeans and
        // classVideoInfoVOListBeans stay as they were.
        adapter.onClear();
        ToastUtils.Toast(mContext, "删除成功");
    }

    /**
     * Host hook fed the flat video list and both adapters after chapter loads, header clicks and
     * UPDATE_DOWNNUM; every call in this class passes null for dataBeans.
     */
    public interface CallBackInterface {
        void setValus(List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOListBeans,
                      List<FindClassVideoList.DataBean> dataBeans, ClassScheduleOffineAdapter1 adapter, HeadClassScheduleOffineAdapter headAdapter);
    }
}
