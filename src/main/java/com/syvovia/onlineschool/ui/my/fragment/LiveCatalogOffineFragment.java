/*
 * Shows course videos for one class that are stored in the local greenDAO database, with a
 * horizontal header strip of sections above an expandable list. init sets up both adapters and
 * calls findLiveList, which loads the header rows for the signed-in user and opens the first one
 * through getCatalog. getCatalog turns the stored video rows of the chosen section into a
 * three-level tree, hands it to the list adapter, and reports the flat video list to the host
 * through CallBackLiveInterface. The fields listInfo, listData, listCatalog and index hold the
 * current selection, which clicks, EventBus events and the delect methods all share.
 */
package com.syvovia.onlineschool.ui.my.fragment;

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
import com.syvovia.onlineschool.ui.curriculum.model.LiveCatalogBean;
import com.syvovia.onlineschool.ui.my.adaper.HeadClassScheduleOffineAdapter;
import com.syvovia.onlineschool.ui.my.adaper.LiveCatalogOffineAdapter;
import com.syvovia.onlineschool.utils.RangerEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveCatalogOffineFragment extends BaseLazyLoadFragment {

    /**
     * Main list adapter. It is created in init with the class id, title and ClassParentType, so
     * those must be set before init runs.
     */
    private LiveCatalogOffineAdapter adapter;
    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;

    @BindView(R.id.my_recyclerView)
    RecyclerView recyclerView;

    /**
     * Adapter for the horizontal header strip. Its data are the CatalogListBean1 rows from
     * findLiveList, and its selected position marks the open section.
     */
    private HeadClassScheduleOffineAdapter headAdapter;
    private RecyclerView recycler_head;

    /**
     * DAO handles taken from the application's DaoSession in init. findLiveList and getCatalog use
     * them, so calling either before init fails.
     */
    CatalogListBean1Dao beanDao;
    CatalogListBean2Dao beanDao2;


    /**
     * Header rows from the last findLiveList. It stays null if that query returned nothing, and
     * getCatalog indexes it by header position.
     */
    List<CatalogListBean1> listInfo;
    /**
     * Tree built by getCatalog: top-level FourClassifyVOListBean nodes, each holding video
     * packages, each holding video entries.
     */
    List<FindClassVideoList.DataBean.FourClassifyVOListBean> listData;
    /**
     * Flat list of every video entry currently shown, in list order. getList rebuilds it, and
     * setAllSelect, the header click and the host callback all work on it.
     */
    List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> listCatalog = new ArrayList<>();

    /**
     * Header position last clicked, which delect reloads. It starts at 0, matching the section
     * findLiveList opens.
     */
    int index = 0;
    private String id;

    @Override
    protected int setLayoutId() {
        return R.layout.recyclerview;
    }

    /**
     * Data loading happens in init instead, so the lazy-load hook does nothing.
     */
    @Override
    protected void loadData() {
    }

    /**
     * The framework re-creates fragments through this constructor; onCreate then restores id,
     * title and ClassParentType from the saved state and takes css from the host activity.
     */
    public LiveCatalogOffineFragment() {
    }

    /**
     * Writes the given isSelect value onto every video in listCatalog, and redraws the list only
     * if init has already created the adapter.
     */
    public void setAllSelect(String Is){
        for (int i=0;i< listCatalog.size();i++){
            listCatalog.get(i).setIsSelect(Is);
        }
        if (adapter!=null) {
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Used by getInstance. The callback passed here is not saved in onSaveInstanceState, so after
     * re-creation it comes from the host activity instead.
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
        // This runs only on re-creation. The host activity must implement CallBackLiveInterface,
        // or the cast throws ClassCastException.
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("id");
            title = savedInstanceState.getString("title");
            ClassParentType = savedInstanceState.getString("ClassParentType");
            css = (CallBackLiveInterface) getActivity();
        }
    }

    /**
     * Saves the three strings that onCreate reads back; the callback is not stored.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("id", id);
        outState.putString("title", title);
        outState.putString("ClassParentType", ClassParentType);
    }

    public static LiveCatalogOffineFragment getInstance(String id, String title, String classParentType, CallBackLiveInterface css) {
        LiveCatalogOffineFragment sf = new LiveCatalogOffineFragment(id, title, classParentType, css);
        return sf;
    }

    String title;
    String ClassParentType;

    /**
     * Static, so one value is shared by every instance. When it is 1, the child click plays paid
     * videos too; otherwise it plays only free ones.
     */
    static int userBuyType;

    /**
     * Host-side hook that receives the flat video list, the header rows (null on some calls) and
     * both adapters whenever the shown list changes.
     */
    public interface CallBackLiveInterface {
        void setLiveValus(List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> list, List<CatalogListBean1> liste, LiveCatalogOffineAdapter adapters, HeadClassScheduleOffineAdapter adapterHead);
    }

    public CallBackLiveInterface css;

    public static void seteUserBuyType(int userBuyTypes) {
        userBuyType = userBuyTypes;
    }

    @Override
    protected void init() {
        // The check stops a second init from registering twice, which EventBus rejects with an
        // exception; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        beanDao = MyApplication.getDaoSession().getCatalogListBean1Dao();
        beanDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Header view holding the horizontal strip. It is added to the main adapter as a header so
        // it scrolls with the list.
        View view = View.inflate(mContext, R.layout.view_fragment_class_schedule, null);

        recycler_head = view.findViewById(R.id.recycler_head);

        headAdapter = new HeadClassScheduleOffineAdapter();
        recycler_head.setAdapter(headAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_head.setLayoutManager(manager);


        adapter = new LiveCatalogOffineAdapter(new ArrayList<>(), id, title, ClassParentType);
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(view);

        // Header click: opens the tapped section, clears all selection marks, and notifies both
        // the host and EventBus subscribers.
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fast repeat taps on the same position are ignored.
                if (ButtonUtils.isFastDoubleClick(position)) {
                    return;
                }

                try {
                    headAdapter.setPosition(position);
                    headAdapter.notifyDataSetChanged();
                    index = position;
                    getCatalog(position);
                    // getCatalog has already sent the callback with listInfo. This second call
                    // sends the list again after the isSelect reset, with null header rows.
                    if (css != null) {
                        for (int i = 0; i < listCatalog.size(); i++) {
                            listCatalog.get(i).setIsSelect("0");
                        }
                        css.setLiveValus(listCatalog, null, LiveCatalogOffineFragment.this.adapter, headAdapter);
                    }

                    // Posts the CatalogListBean1 header row itself. getCatalog has just posted a
                    // LiveCatalogBean under the same key, so subscribers receive both payload
                    // types.
                    EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_IsLiveAllSelect, headAdapter.getData().get(position)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Only taps on layout_item_3 react; they play the tapped video if it is allowed.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }

                if (view.getId() == R.id.layout_item_3) {
                    FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean bean = (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) LiveCatalogOffineFragment.this.adapter.getItem(position);
                    // A fresh entry carrying only the id, catalog and name is what goes into the
                    // sticky event.
                    FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean info = new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                    info.setDictVideoInfoId(bean.getDictVideoInfoId());
                    info.setVideoCatalog(bean.getVideoCatalog());
                    info.setVideoName(bean.getVideoName());

                    // When userBuyType is 1, any video plays. Otherwise only videos whose isFree
                    // reads "0" play, and the rest show a toast instead.
                    if(userBuyType == 1){
                        // The static id on the adapter marks which row is playing, and
                        // notifyDataSetChanged redraws the highlight. Posting the event as sticky
                        // lets a subscriber that registers later still receive it.
                        LiveCatalogOffineAdapter.setDictVideoInfoId(bean.getDictVideoInfoId());
                        LiveCatalogOffineFragment.this.adapter.notifyDataSetChanged();
                        RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.CurriculumDetails.obtain("4", bean.getDictVideoInfoId(), info));
                    }else {
                        if ("0".equals( String.valueOf(bean.getIsFree()))) {        //是否免费 0 免费 1 收费
                            LiveCatalogOffineAdapter.setDictVideoInfoId(bean.getDictVideoInfoId());
                            LiveCatalogOffineFragment.this.adapter.notifyDataSetChanged();
                            RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.CurriculumDetails.obtain("4", bean.getDictVideoInfoId(), info));
                        }else{
                            ToastUtils.Toast(mContext,"收费课程，请先报名");
                        }
                    }
                }
            }
        });

        // Loads the header rows and opens the first section once the views and adapters exist.
        findLiveList();
    }

    /**
     * Links the tree for the expandable adapter and refills listCatalog. Sub-items are cleared
     * first so that calling this again on the same nodes does not add them twice. Example: section
     * F1 with packages P1 [a, b] and P2 [c], then F2 with P3 [d], gives resultList [F1, F2] and
     * listCatalog [a, b, c, d]. Only top-level nodes are returned; the rest is reached through
     * sub-items.
     */
    public ArrayList<MultiItemEntity> getList(List<FindClassVideoList.DataBean.FourClassifyVOListBean> list) {
        listCatalog = new ArrayList<>();
        ArrayList<MultiItemEntity> resultList = new ArrayList<>();
        for (FindClassVideoList.DataBean.FourClassifyVOListBean teacherRoom : list) {
            if (teacherRoom.hasSubItem()) {
                teacherRoom.getSubItems().clear();
            }

            for (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean teacher : teacherRoom.getClassVideoPackageListVOList()) {
                if (teacher.hasSubItem()) {
                    teacher.getSubItems().clear();
                }
                //收集全部视频，便于刷新
                for (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean matter : teacher.getClassVideoInfoVOList()) {
                    teacher.addSubItem(matter);
                    listCatalog.add(matter);
                }
                teacherRoom.addSubItem(teacher);
            }
            resultList.add(teacherRoom);
        }

        return resultList;
    }


    /**
     * Reads header rows for the signed-in user's mobile, this class id and catalog type "1". With
     * no rows it returns before touching the header adapter, so the list stays as it was and
     * listInfo keeps its earlier value, null on the first call.
     */
    public void findLiveList() {
        List<CatalogListBean1> list = beanDao.queryBuilder()
                .where(CatalogListBean1Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean1Dao.Properties.ClassId.eq(id), CatalogListBean1Dao.Properties.CatalogType.eq("1")).list();
        if (list.size() == 0) {
            return;
        }
        headAdapter.setNewData(list);
        listInfo = list;
        getCatalog(0);
    }

    /**
     * Appends a new top-level node built from one database row, holding one package that holds one
     * video. getCatalog calls this whenever the row's FourClassifyId is not yet in the tree.
     */
    public void dataProcessing(CatalogListBean2 cl, List<FindClassVideoList.DataBean.FourClassifyVOListBean> list1) {

        //第一层
        FindClassVideoList.DataBean.FourClassifyVOListBean fourList = new FindClassVideoList.DataBean.FourClassifyVOListBean();
        fourList.setFourClassifyId(cl.getFourClassifyId());
        fourList.setFourClassifyName(cl.getFourClassifyName());
        //第二层
        FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean videoPackList = new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
        videoPackList.setDictVideoPackageName(cl.getDictVideoPackageName());
        videoPackList.setVideoPackageId(cl.getVideoPackageId());
        List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> classVideoPackageListVOList = new ArrayList<>();
        classVideoPackageListVOList.add(videoPackList);
        fourList.setClassVideoPackageListVOList(classVideoPackageListVOList);


        //第三层
        FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean list = new FindClassVideoList
                .DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
        list.setDictVideoInfoId(cl.getDictVideoInfoId());
        list.setIsFree(String.valueOf(cl.getIsFree()));//是否免费 0 免费 1 收费
        list.setSort(String.valueOf(cl.getSort()));
        list.setThreeClassifyId(cl.getThreeClassifyId());
        list.setVideoLength(cl.getVideoLength());
        list.setVideoName(cl.getVideoName());
        list.setVideoSize(cl.getVideoSize());
        list.setViewingtime(cl.getViewingtime());
        //第三层数据
        List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> list2 = new ArrayList<>();
        list2.add(list);
        videoPackList.setClassVideoInfoVOList(list2);
        list1.add(fourList);
    }

    /**
     * Rebuilds the list for the given header position. It queries CatalogListBean2 rows for that
     * section's ThreeClassifyId, this class id, catalog type "1" and DownState "2", groups them by
     * FourClassifyId and then by VideoPackageId, and shows the result fully expanded. Any
     * exception, such as listInfo being null or position being out of range, is only printed.
     */
    public void getCatalog(int position) {
        try {
            listCatalog = new ArrayList<>();
            List<CatalogListBean2> list = beanDao2.queryBuilder()
                    .where(CatalogListBean2Dao.Properties.ThreeClassifyId.eq(listInfo.get(position).getThreeClassifyId()),
                            CatalogListBean2Dao.Properties.ClassId.eq(id), CatalogListBean2Dao.Properties.CatalogType.eq("1"), CatalogListBean2Dao.Properties.DownState.eq("2")).list();
            listData = new ArrayList<>();
            // Example: rows a(F1,P1), b(F1,P1), c(F1,P2), d(F2,P3) arrive in that order. a starts
            // F1/P1; b finds F1 and P1 and is appended; c finds F1 but not P2, so P2 is added to
            // F1; d finds no F2 and goes to dataProcessing. The row order from the query decides
            // the order shown.
            for (CatalogListBean2 ml : list) {
                if (listData.size() > 0) {
                    Boolean isMondFour = false;
                    int num = -1;
                    // When several nodes share the id, num ends at the last match.
                    for (int a = 0; a < listData.size(); a++) {
                        if (listData.get(a).getFourClassifyId().equals(ml.getFourClassifyId())) {
                            isMondFour = true;
                            num = a;
                        }
                    }
                    if (isMondFour) {
                        //有相同的一层
                        List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> classVideoPackageListVOList = listData.get(num).getClassVideoPackageListVOList();
                        if (classVideoPackageListVOList.size() > 0) {
                            Boolean isMondFive = false;
                            int numFive = -1;
                            for (int a = 0; a < classVideoPackageListVOList.size(); a++) {
                                if (classVideoPackageListVOList.get(a).getVideoPackageId().equals(ml.getVideoPackageId())) {
                                    isMondFive = true;
                                    numFive = a;
                                }
                            }
                            if (isMondFive) {
                                //有相同的二层
                                FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean videoInfo = new FindClassVideoList
                                        .DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                                videoInfo.setDictVideoInfoId(ml.getDictVideoInfoId());
                                videoInfo.setIsFree(String.valueOf(ml.getIsFree()));
                                videoInfo.setSort(String.valueOf(ml.getSort()));
                                videoInfo.setThreeClassifyId(ml.getThreeClassifyId());
                                videoInfo.setVideoLength(ml.getVideoLength());
                                videoInfo.setVideoName(ml.getVideoName());
                                videoInfo.setVideoSize(ml.getVideoSize());
                                videoInfo.setViewingtime(ml.getViewingtime());

                                List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> videoInfoList = new ArrayList<>();
                                // The package gets a new list holding its old entries plus this
                                // video, rather than an add on its existing list.
                                videoInfoList.addAll(classVideoPackageListVOList.get(numFive).getClassVideoInfoVOList());
                                videoInfoList.add(videoInfo);
                                classVideoPackageListVOList.get(numFive).setClassVideoInfoVOList(videoInfoList);
                            } else {
                                //无相同的二层
                                FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean classVideoPackageListVOList2 = new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
                                classVideoPackageListVOList2.setDictVideoPackageName(ml.getDictVideoPackageName());
                                classVideoPackageListVOList2.setVideoPackageId(ml.getVideoPackageId());

                                List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> classVideoPackageListVOListAll = new ArrayList<>();
                                classVideoPackageListVOListAll.addAll(listData.get(num).getClassVideoPackageListVOList());
                                classVideoPackageListVOListAll.add(classVideoPackageListVOList2);

                                listData.get(num).setClassVideoPackageListVOList(classVideoPackageListVOListAll);

                                FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean videoInfo = new FindClassVideoList
                                        .DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                                videoInfo.setDictVideoInfoId(ml.getDictVideoInfoId());
                                videoInfo.setIsFree(String.valueOf(ml.getIsFree()));
                                videoInfo.setSort(String.valueOf(ml.getSort()));
                                videoInfo.setThreeClassifyId(ml.getThreeClassifyId());
                                videoInfo.setVideoLength(ml.getVideoLength());
                                videoInfo.setVideoName(ml.getVideoName());
                                videoInfo.setVideoSize(ml.getVideoSize());
                                videoInfo.setViewingtime(ml.getViewingtime());
                                //第三层数据
                                List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOList = new ArrayList<>();
                                classVideoInfoVOList.add(videoInfo);
                                classVideoPackageListVOList2.setClassVideoInfoVOList(classVideoInfoVOList);
                            }
                        } else {
                            //第二层
                            FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean classVideoPackageListVOList2 = new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
                            classVideoPackageListVOList2.setDictVideoPackageName(ml.getDictVideoPackageName());
                            classVideoPackageListVOList2.setVideoPackageId(ml.getVideoPackageId());
                            List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> classVideoPackageListVOListAll = new ArrayList<>();
                            classVideoPackageListVOListAll.add(classVideoPackageListVOList2);
                            listData.get(num).setClassVideoPackageListVOList(classVideoPackageListVOListAll);

                            FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean videoInfo = new FindClassVideoList
                                    .DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                            videoInfo.setDictVideoInfoId(ml.getDictVideoInfoId());
                            videoInfo.setIsFree(String.valueOf(ml.getIsFree()));
                            videoInfo.setSort(String.valueOf(ml.getSort()));
                            videoInfo.setThreeClassifyId(ml.getThreeClassifyId());
                            videoInfo.setVideoLength(ml.getVideoLength());
                            videoInfo.setVideoName(ml.getVideoName());
                            videoInfo.setVideoSize(ml.getVideoSize());
                            videoInfo.setViewingtime(ml.getViewingtime());
                            //第三层数据
                            List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOList = new ArrayList<>();
                            classVideoInfoVOList.add(videoInfo);
                            classVideoPackageListVOList2.setClassVideoInfoVOList(classVideoInfoVOList);
                            classVideoPackageListVOList.add(classVideoPackageListVOList2);
                        }


                    } else {
                        //无相同的一层
                        dataProcessing(ml, listData);
                    }
                } else {
                    dataProcessing(ml, listData);
                }
            }
            // getList also refills listCatalog, so the callback below sees the new videos.
            adapter.setNewData(getList(listData));
            adapter.expandAll();


            // Tells subscribers which section is now shown, by id and name.
            LiveCatalogBean bean = new LiveCatalogBean();
            bean.setThreeClassifyId(listInfo.get(position).getThreeClassifyId());
            bean.setThreeClassifyName(listInfo.get(position).getThreeClassifyName());
            EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_IsLiveAllSelect, bean));

            if (css != null) {
                css.setLiveValus(listCatalog, listInfo, adapter, headAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread. UPDATE_LIVEDOWNNUM re-sends the current list to the host, and
     * UPDATE_EDITASLE switches the adapter's edit mode using the Boolean in the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (event.getKeysEnum() == EventKeys.UPDATE_LIVEDOWNNUM) {
            if (css != null) {
                css.setLiveValus(listCatalog, null, adapter, headAdapter);
            }
        } else if (event.getKeysEnum() == EventKeys.UPDATE_EDITASLE) {
            adapter.setEditState((Boolean) event.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads the last clicked section from the database, for example after rows were removed, and
     * expands it again.
     */
    public void delect() {
        getCatalog(index);
        adapter.expandAll();
    }

    /**
     * Empties the adapter through its onClear and redraws it; listCatalog and listInfo are left as
     * they are.
     */
    public void delectAll() {
        adapter.onClear();
        adapter.notifyDataSetChanged();
    }


}
