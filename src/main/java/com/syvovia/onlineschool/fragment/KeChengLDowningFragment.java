/*
 * Shows, for one class id, the videos kept in the local database as an expandable list under a
 * horizontal row of head entries. init sets up the views and click handlers and then calls
 * findLiveList. findLiveList reads the current user's CatalogListBean1 rows for this class, takes
 * the entry at headIndex, loads its CatalogListBean2 rows whose DownState is "3" and groups them
 * into four-classify groups, video packages and videos. getList turns that grouping into the
 * adapter's tree and refills listCatalog, the flat video list that setAllSelect and the css
 * callback work on. Head clicks, EventBus messages and the host's calls through css all act on
 * this shared state, so findLiveList must not run before init has created the DAOs and adapters.
 */
package com.syvovia.onlineschool.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateFormat;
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

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下载
 */

public class KeChengLDowningFragment extends BaseLazyFragment {

    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView recyclerView;
    /**
     * Adapter for the horizontal head row; its data is the CatalogListBean1 list from the last
     * non-empty query.
     */
    private MyHeDsSvgeOffineAdapter headAdapter;
    /**
     * Adapter for the expandable list; it starts empty and gets its data from findLiveList through
     * getList.
     */
    private LiveCatalogOffineAdapter adapter;
    private String id;
    CatalogListBean1Dao beanDao;
    CatalogListBean2Dao beanDao2;
    List<CatalogListBean1> listInfo;
    /**
     * Position in the head row whose videos are shown; starts at 0 and is set back to 0 by
     * findLiveList when it is past the end of the queried list.
     */
    private int headIndex;
    private RecyclerView recycler_head;
    /**
     * Grouped result of the last findLiveList, rebuilt from scratch on each call.
     */
    List<KeChengClassVideoList.DataBean.FourClassifyVOListBean> listData;
    /**
     * Every video of the current tree in order; getList replaces the list instead of clearing it,
     * so a list handed out earlier through css keeps the old videos.
     */
    List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> listCatalog = new ArrayList<>();
    /**
     * May be null; every call through it is guarded.
     */
    public LiveCatalogOffineFragment.CallBackLiveInterface css;

    /**
     * The system uses this no-arg constructor when it re-creates the fragment; onCreate then
     * restores id from the saved state and takes css from the host activity.
     */
    public KeChengLDowningFragment(){}

    /**
     * Only id survives re-creation through onSaveInstanceState; css is taken from the activity in
     * onCreate instead.
     */
    public KeChengLDowningFragment( String id, LiveCatalogOffineFragment.CallBackLiveInterface callBack){
        this.id = id;
        this.css = callBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the fragment is re-created, the host activity must implement the callback
        // interface, or the cast throws ClassCastException.
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("id");
            css = (LiveCatalogOffineFragment.CallBackLiveInterface) getActivity();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only id is saved; headIndex and the lists are rebuilt by init through findLiveList.
        outState.putString("id", id);
    }

    //接口
    public interface CallBackLiveInterface {
        void setLiveValus(List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> listCatalog , List<CatalogListBean1> listInfo, LiveCatalogOffineAdapter adapter, MyHeDsSvgeOffineAdapter headAdapter);
    }

    /**
     * 目录全选
     * @param state
     */
    public void setAllSelect(String state) {
        // Sets the flag on every video of the current tree, so with four videos in listCatalog,
        // all four get the given state.
        for (int i = 0; i < listCatalog.size(); i++) {
            listCatalog.get(i).setIsSelect(state);
        }
        // Needs init to have created the adapter; called earlier this throws NullPointerException.
        adapter.notifyDataSetChanged();
    }

    /**
     * Same as the two-argument constructor; the values last only until the system re-creates the
     * fragment.
     */
    public static KeChengLDowningFragment getInstance( String id, LiveCatalogOffineFragment.CallBackLiveInterface callBack){
        return new KeChengLDowningFragment(id,callBack);
    }
    @Override
    protected int setLayoutId() {
        return R.layout.recyclerview;
    }

    /**
     * Static, so the value is shared by every instance and stays until seteUserBuyType is called
     * again.
     */
    static int userBuyType;
    //购买类型，为 1 时不判断是否免费直接播放
    public static void seteUserBuyType(int userBuyType1) {
        userBuyType = userBuyType1;
    }

    /**
     * Patterns for getCurrentTime; they are public and not final, so any code can change them.
     */
    public static String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static String dateFormatYMD = "yyyy-MM-dd";
    public static String dateFormatchYMD = "yyyy年MM月dd日";// 更新时间 中文格式

    /**
     * Does nothing; the list is loaded in init through findLiveList.
     */
    @Override
    protected void loadData() {

    }

    /**
     * 保存信息到文件
     *
     * @param type
     * @param str
     * @param sPATH
     */
    private static void saveInfook(String type, String str, String sPATH) {
        // Writes nothing and returns when external storage is not mounted.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 如果sd卡不可用
            return;
        }
        try {
            File dir = new File(sPATH);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // 存在文件内

            String fileName = sPATH + DateFormat.format("yyyy-MM-dd", new Date()) + ".txt";
            // The name is sPATH directly followed by the current day and ".txt", so sPATH needs a
            // trailing separator or the day is joined to the last folder name; append mode puts
            // all calls of one day in the same file.
            FileOutputStream fos = new FileOutputStream(fileName, true);
            // Each entry is the timestamp, "--" plus type when type is not empty, a newline, str
            // and a blank line.
            fos.write(DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date()).toString().getBytes());
            if (!TextUtils.isEmpty(type)) {
                fos.write(("--" + type).getBytes());
            }
            fos.write(("\n" + str + "\n\n").getBytes());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void init() {
        // EventBus throws when a subscriber registers twice, so registration only happens if it is
        // not yet registered.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The DAOs must exist before findLiveList runs, which is why the first load is the last
        // step of init.
        beanDao = MyApplication.getDaoSession().getCatalogListBean1Dao();
        beanDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The head row lives in an inflated view that becomes the header of the main list, so both
        // lists scroll as one.
        View view = View.inflate(mContext, R.layout.view_fragment_class_schedule, null);
        recycler_head = (RecyclerView) view.findViewById(R.id.recycler_head);
        headAdapter = new MyHeDsSvgeOffineAdapter();
        recycler_head.setAdapter(headAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_head.setLayoutManager(layoutManager);
        adapter = new LiveCatalogOffineAdapter(new ArrayList<>(), id, "", "");
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(view);
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated fast clicks, keyed by position, are ignored.
                if (!ButtonUtils.isFastDoubleClick(position)) {
                    try {
                        // Marks the clicked entry in the head row before the list is rebuilt.
                        headAdapter.setPosition(position);
                        headAdapter.notifyDataSetChanged();
                        // The clicked entry's videos are queried again and the tree rebuilt.
                        headIndex = position;
                        findLiveList();
                        if (css != null) {
                            // findLiveList has just rebuilt listCatalog, so clearing the flags
                            // here unselects every video of the new entry; listInfo is passed as
                            // null.
                            for (int i = 0; i < listCatalog.size(); i++) {
                                listCatalog.get(i).setIsSelect( "0");
                            }
                            css.setLiveValus(listCatalog,null,KeChengLDowningFragment.this.adapter,headAdapter);
                        }
                        //全选
                        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_IsLiveAllSelect,headAdapter.getData().get(position)));
                    } catch (Exception e) {
                        // Any exception in the rebuild is printed and dropped, leaving the views
                        // as far as they were updated.
                        e.printStackTrace();
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                // The fast-click guard is keyed by the clicked view's id, not by the row.
                if (!ButtonUtils.isFastDoubleClick(view.getId())) {
                    switch (view.getId()) {
                        // Only taps on this child view are handled; other child ids fall through
                        // the switch.
                        case R.id.layout_item_3:
                            KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean
                                    .ClassVideoInfoVOListBean tBean = (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean
                                    .ClassVideoInfoVOListBean) adapter.getItem(position);
                            // The event gets a new bean with only the video id, catalog and name
                            // copied from the tapped item.
                            KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean threeLiveCatalogListBean
                                    = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                            threeLiveCatalogListBean.setDictVideoInfoId(tBean.getDictVideoInfoId());
                            threeLiveCatalogListBean.setVideoCatalog(tBean.getVideoCatalog());
                            threeLiveCatalogListBean.setVideoName(tBean.getVideoName());
                            // Both branches that play mark the tapped video in the adapter and
                            // post the same sticky event, so a subscriber that registers later
                            // still gets the last selection.
                            if (userBuyType == 1) {
                                KeChengLDowningFragment.this.adapter.setDictVideoInfoId(tBean.getDictVideoInfoId());
                                KeChengLDowningFragment.this.adapter.notifyDataSetChanged();
                                RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.CurriculumDetails.obtain("4", tBean.getDictVideoInfoId(), threeLiveCatalogListBean));
                            } else {
                                // 判断IsFree 0 是免费 可以播放
                                if ("0".equals(String.valueOf(tBean.getIsFree()))) {
                                    // 点击的播放
                                    KeChengLDowningFragment.this.adapter.setDictVideoInfoId(tBean.getDictVideoInfoId());
                                    KeChengLDowningFragment.this.adapter.notifyDataSetChanged();
                                    RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.CurriculumDetails.obtain("4", tBean.getDictVideoInfoId(), threeLiveCatalogListBean));
                                }else {
                                    // Shown when the video's IsFree value, turned into a string,
                                    // is anything but "0", null included.
                                    ToastUtils.Toast(mContext,"收费课程，请先报名");
                                }
                            }
                            break;
                    }
                }
            }
        });
        // First load; with no matching rows the adapter stays empty.
        findLiveList();
    }

    /**
     * Builds the adapter's tree from listData: packages become sub-items of their group, videos
     * sub-items of their package. For groups f1 with packages p1 and p2 holding videos A, B and C,
     * and f2 with p3 holding D, it returns [f1, f2] and listCatalog becomes [A, B, C, D].
     */
    public ArrayList<MultiItemEntity> getList(List<KeChengClassVideoList.DataBean.FourClassifyVOListBean> liveCatalogListBeans) {
        listCatalog = new ArrayList<>();
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        //在本地数据库中的数据本身就是是否被选中的
        for (KeChengClassVideoList.DataBean.FourClassifyVOListBean lvBean : liveCatalogListBeans) {
            // Sub-items are cleared first, so building the tree again from the same beans does not
            // duplicate them.
            if (lvBean.hasSubItem()) {
                lvBean.getSubItems().clear();
            }
            // Each group and package needs a non-null list here; beans built by findLiveList and
            // dataProcessing always have one.
            for (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean liveCatalogList : lvBean.getClassVideoPackageListVOList()) {
                // 获取到liveCatalogListBean1
                if (liveCatalogList.hasSubItem()) {
                    liveCatalogList.getSubItems().clear();
                }
                for (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean liveCatalogList1 : liveCatalogList.getClassVideoInfoVOList()) {
                    liveCatalogList.addSubItem(liveCatalogList1);
                    //把所有的子Item都添加进去 主要用来全选监听响应
                    listCatalog.add(liveCatalogList1);
                }

                lvBean.addSubItem(liveCatalogList);
            }
            // Only top-level groups are returned; their sub-items carry the deeper levels.
            res.add(lvBean);
        }

        return res;
    }

    public void findLiveList() {
        // Rows must match the user's mobile, this class id and CatalogType "1".
        List<CatalogListBean1> list = beanDao.queryBuilder().where(CatalogListBean1Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean1Dao.Properties.ClassId.eq(id), CatalogListBean1Dao.Properties.CatalogType.eq("1")).list();
        // With no rows the head row, the list and headIndex keep their previous state, and no
        // event or callback is sent.
        if (list.size() == 0) {
            return;
        }
        // A headIndex past the end, for example 2 when only two entries remain, goes back to the
        // first entry.
        if (headIndex >= list.size()) {
            headIndex = 0;
        }
        headAdapter.setNewData(list);
        try {
            // Reset here so a failure below does not leave the previous videos in listCatalog.
            listCatalog = new ArrayList<>();
            listInfo = list;
            // Only the selected entry's ThreeClassifyId is queried.
            List<CatalogListBean2> list2 = beanDao2.queryBuilder().where(CatalogListBean2Dao.Properties.ThreeClassifyId.eq(listInfo.get(headIndex).getThreeClassifyId()),CatalogListBean2Dao.Properties.DownState.eq("3")).list();
            // Rows are grouped in query order. For rows A(f1,p1), B(f1,p1), C(f1,p2), D(f2,p3): A
            // creates group f1 with package p1, B is appended to p1, C adds package p2 to f1, and
            // D creates group f2.
            listData = new ArrayList<>();
            for(CatalogListBean2 bean : list2){
                if(listData.size() > 0){
                    Boolean fourStatus = false;
                    int fourClassifyPos = -1;
                    // The scan does not stop at a match, so if two groups had the same id the last
                    // one would be used.
                    for(int i = 0;i < listData.size();i++){
                        if(listData.get(i).getFourClassifyId().equals(bean.getFourClassifyId())){
                            fourStatus = true;
                            fourClassifyPos = i;
                        }
                    }
                    if(fourStatus){
                        List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> videoPackageList = listData.get(fourClassifyPos).getClassVideoPackageListVOList();
                        // A group that already has packages is searched for the row's
                        // VideoPackageId.
                        if(videoPackageList.size() > 0){
                            Boolean threeStatus = false;
                            int threePos = -1;
                            for(int i = 0;i < videoPackageList.size();i++) {
                                if (videoPackageList.get(i).getVideoPackageId().equals(bean.getVideoPackageId())) {
                                    threeStatus = true;
                                    threePos = i;
                                }
                            }
                            // The row's video is added to the matching package.
                            if(threeStatus){
                                KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean videoInfoBean = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                                videoInfoBean.setDictVideoInfoId(bean.getDictVideoInfoId());
                                videoInfoBean.setIsFree(String.valueOf(bean.getIsFree()));
                                videoInfoBean.setSort(String.valueOf(bean.getSort()));
                                videoInfoBean.setThreeClassifyId(bean.getThreeClassifyId());
                                videoInfoBean.setVideoLength(bean.getVideoLength());
                                videoInfoBean.setVideoName(bean.getVideoName());
                                videoInfoBean.setVideoSize(bean.getVideoSize());
                                List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> videoInfoList = new ArrayList<>();
                                // The package gets a new list with the old videos plus the new one
                                // instead of changing its existing list.
                                videoInfoList.addAll(videoPackageList.get(threePos).getClassVideoInfoVOList());
                                videoInfoList.add(videoInfoBean);
                                videoPackageList.get(threePos).setClassVideoInfoVOList(videoInfoList);
                            }else{
                                //三级视频包数据
                                KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean videoPackageBean = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
                                // The group has no package with this id yet, so a new package
                                // holding only this row's video is added.
                                videoPackageBean.setDictVideoPackageName(bean.getDictVideoPackageName());
                                videoPackageBean.setVideoPackageId(bean.getVideoPackageId());

                                List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> videoPackageList1 = new ArrayList<>();
                                videoPackageList1.addAll(listData.get(fourClassifyPos).getClassVideoPackageListVOList());
                                videoPackageList1.add(videoPackageBean);

                                listData.get(fourClassifyPos).setClassVideoPackageListVOList(videoPackageList1);

                                //三级视频包视频数据
                                KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean videoInfoBean = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                                videoInfoBean.setDictVideoInfoId(bean.getDictVideoInfoId());
                                videoInfoBean.setIsFree(String.valueOf(bean.getIsFree()));
                                videoInfoBean.setSort(String.valueOf(bean.getSort()));
                                videoInfoBean.setThreeClassifyId(bean.getThreeClassifyId());
                                videoInfoBean.setVideoLength(bean.getVideoLength());
                                videoInfoBean.setVideoName(bean.getVideoName());
                                videoInfoBean.setVideoSize(bean.getVideoSize());

                                List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> videoInfoList = new ArrayList<>();
                                videoInfoList.add(videoInfoBean);
                                videoPackageBean.setClassVideoInfoVOList(videoInfoList);
                            }
                        }else{
                            //三级视频包数据
                            KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean videoPackageBean = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
                            videoPackageBean.setDictVideoPackageName(bean.getDictVideoPackageName());
                            videoPackageBean.setVideoPackageId(bean.getVideoPackageId());

                            List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> videoPackageList1 = new ArrayList<>();
                            videoPackageList1.add(videoPackageBean);
                            listData.get(fourClassifyPos).setClassVideoPackageListVOList(videoPackageList1);

                            //三级视频包视频数据
                            KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean videoInfoBean = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                            videoInfoBean.setDictVideoInfoId(bean.getDictVideoInfoId());
                            videoInfoBean.setIsFree(String.valueOf(bean.getIsFree()));
                            videoInfoBean.setSort(String.valueOf(bean.getSort()));
                            videoInfoBean.setThreeClassifyId(bean.getThreeClassifyId());
                            videoInfoBean.setVideoLength(bean.getVideoLength());
                            videoInfoBean.setVideoName(bean.getVideoName());
                            videoInfoBean.setVideoSize(bean.getVideoSize());

                            List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> videoInfoList = new ArrayList<>();
                            videoInfoList.add(videoInfoBean);
                            videoPackageBean.setClassVideoInfoVOList(videoInfoList);

                            videoPackageList.add(videoPackageBean);
                        }
                    }else {
                        //添加四级分类数据
                        dataProcessing(bean, listData);
                    }
                }else {
                    //添加四级分类数据
                    dataProcessing(bean, listData);
                }
            }

            // setNewData gets only the top-level groups; getList also refills listCatalog.
            adapter.setNewData(getList(listData));
            // The select-all event carries only the selected entry's three-classify id and name.
            KeChengLiveCatalogBean liveCatalogListBean = new KeChengLiveCatalogBean();
            // headIndex was checked against listInfo's size above, so this get stays in range.
            liveCatalogListBean.setThreeClassifyId(listInfo.get(headIndex).getThreeClassifyId());
            liveCatalogListBean.setThreeClassifyName(listInfo.get(headIndex).getThreeClassifyName());

            //全选
            EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_IsLiveAllSelect, liveCatalogListBean));
           // The host receives the new videos, the head entries and both adapters.
           if (css != null) {
               css.setLiveValus(listCatalog,listInfo,adapter,headAdapter);
            }
        } catch (Exception e) {
            // A failure stops the rebuild; the exception is printed and not passed on.
            e.printStackTrace();
        }
    }
    @SuppressLint("SimpleDateFormat")
    public static String getCurrentTime(String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date date = new Date();
        String currentTime = simpleDateFormat.format(date);
        return currentTime;
    }

    /**
     * Adds a new group to listData for the row, holding one package with the row's video; the
     * row's video fields are copied with IsFree and Sort turned into strings.
     */
    public void dataProcessing(CatalogListBean2 bean, List<KeChengClassVideoList.DataBean.FourClassifyVOListBean> listData){
        //四级分类数据
        KeChengClassVideoList.DataBean.FourClassifyVOListBean fBean = new KeChengClassVideoList.DataBean.FourClassifyVOListBean();
        fBean.setFourClassifyId(bean.getFourClassifyId());
        fBean.setFourClassifyName(bean.getFourClassifyName());

        //三级视频包数据
        KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean videoPackageBean = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
        videoPackageBean.setDictVideoPackageName(bean.getDictVideoPackageName());
        videoPackageBean.setVideoPackageId(bean.getVideoPackageId());

        List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> videoPackageList = new ArrayList<>();
        videoPackageList.add(videoPackageBean);
        fBean.setClassVideoPackageListVOList(videoPackageList);

        //三级视频包视频数据
        KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean videoInfoBean = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
        videoInfoBean.setDictVideoInfoId(bean.getDictVideoInfoId());
        videoInfoBean.setIsFree(String.valueOf(bean.getIsFree()));
        videoInfoBean.setSort(String.valueOf(bean.getSort()));
        videoInfoBean.setThreeClassifyId(bean.getThreeClassifyId());
        videoInfoBean.setVideoLength(bean.getVideoLength());
        videoInfoBean.setVideoName(bean.getVideoName());
        videoInfoBean.setVideoSize(bean.getVideoSize());

        List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> videoInfoList = new ArrayList<>();
        videoInfoList.add(videoInfoBean);
        videoPackageBean.setClassVideoInfoVOList(videoInfoList);
        // The group is appended at the end, so groups keep the order in which their first row was
        // met.
        listData.add(fBean);
    }

    /**
     * Delivered on the main thread, so the adapter calls are on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        //更新下载数量
        if (message.getKeysEnum() == EventKeys.UPDATE_LIVEDOWNNUM) {
            if (css != null) {
                css.setLiveValus(listCatalog,null,adapter,headAdapter);
            }
        } else if (message.getKeysEnum() == EventKeys.UPDATE_EDITASLE) {
            //编辑状态
            boolean b = (boolean) message.getMessage();
            // The message must hold a Boolean; null or another type makes the cast or unboxing
            // throw.
            adapter.setEditState(b);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from running on a fragment that was never registered.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Only redraws the list; the adapter's data must already have been changed.
     */
    public void delect() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Same as delect: a redraw with no change to the data.
     */
    public void delectAll() {
        adapter.notifyDataSetChanged();
    }
}
