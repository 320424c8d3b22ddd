/*
 * Shows the downloaded videos of one class's live catalog, read from the local greenDAO tables
 * rather than the network. findLiveList loads the head entries (CatalogListBean1 rows for the
 * current user's mobile, this class id and CatalogType "1") into a horizontal header strip. It
 * then groups the selected entry's downloaded videos (DownState "3") into four-classify groups,
 * packages and videos for the main adapter. Tapping a head entry changes headIndex and repeats
 * that rebuild, while tapping a video posts a sticky playback event if the purchase type or free
 * flag allows. Each rebuild passes the flat video list and both adapters to the css callback and
 * posts the selected entry on EventBus.
 */
package com.syvovia.onlineschool.ui.curriculum.fragment;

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
import com.syvovia.onlineschool.ui.my.fragment.LiveCatalogOffineFragment;
import com.syvovia.onlineschool.utils.RangerEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Lazy-load fragment whose data is loaded from init, not loadData; it is registered with EventBus
 * from init until onDestroy so that onEvent receives edit-mode and download-count updates.
 */
public class LiveCatalogDowningFragment extends BaseLazyLoadFragment {


    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    /**
     * Main list; it shows the grouped catalog, with the head-entry strip added as its header view
     * in init.
     */
    @BindView(R.id.my_recyclerView)
    RecyclerView recyclerView;
    /**
     * Class id that filters the CatalogListBean1 query; it is written to the bundle in
     * onSaveInstanceState and read back in onCreate, because the no-argument constructor leaves it
     * null.
     */
    private String id;
    private RecyclerView recycler_head;
    /**
     * Receiver of each rebuilt catalog; every call on it is null-checked, and after re-creation it
     * is the host activity.
     */
    public LiveCatalogOffineFragment.CallBackLiveInterface css;
    private HeadClassScheduleOffineAdapter headAdapter;
    private LiveCatalogOffineAdapter adapter;

    /**
     * Used when the system re-creates the fragment; onCreate then restores id from the saved state
     * and takes css from the host activity.
     */
    public LiveCatalogDowningFragment(){
    }
    /**
     * Writes the same isSelect flag to every video in listCatalog and redraws; listCatalog holds
     * the same bean objects the adapter shows, so the rows change with it. Requires init to have
     * run, as adapter is created there.
     */
    public void setAllSelect(String isSelect){
        for (int i = 0; i <listCatalog.size() ; i++) {
            listCatalog.get(i).setIsSelect(isSelect);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Used by getInstance; the callback given here is what receives every rebuilt catalog.
     */
    public LiveCatalogDowningFragment(String id, LiveCatalogOffineFragment.CallBackLiveInterface css) {
        this.id = id;
        this.css=css;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on re-creation: id comes back from the "id" key written in onSaveInstanceState, and
        // css is obtained by casting the host activity, so that activity must implement the
        // callback interface or the cast throws.
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("id");
            css = (LiveCatalogOffineFragment.CallBackLiveInterface) getActivity();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("id", id);
    }
    public static LiveCatalogDowningFragment getInstance(String id, LiveCatalogOffineFragment.CallBackLiveInterface css){
        return new LiveCatalogDowningFragment(id,css);
    }

    /**
     * Static, so one value is shared by every instance; set through seteUserBuyType. The value 1
     * lets any video item start playback, and any other value allows only items whose isFree reads
     * "0".
     */
    static int  userBuyType;
    public static  void  seteUserBuyType(int userBuyType){
        LiveCatalogDowningFragment.userBuyType=userBuyType;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.recyclerview;
    }
    CatalogListBean1Dao beanDao;
    CatalogListBean2Dao beanDao2;
    /**
     * Registers for events, creates the header and main adapters with their click handlers, then
     * loads the first catalog, so the data appears as soon as the view is set up.
     */
    @Override
    protected void init() {
        // The isRegistered check keeps a repeated init from registering this fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        beanDao = MyApplication.getDaoSession().getCatalogListBean1Dao();
        beanDao2= MyApplication.getDaoSession().getCatalogListBean2Dao();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The inflated header holds a horizontal RecyclerView of head entries and scrolls with the
        // main list because it is added as that list's header.
        View view= View.inflate(mContext,R.layout.view_fragment_class_schedule,null);
        recycler_head=view.findViewById(R.id.recycler_head);
        headAdapter=new HeadClassScheduleOffineAdapter();
        recycler_head.setAdapter(headAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_head.setLayoutManager(manager);
        // Starts empty; findLiveList fills it through setNewData.
        adapter=new LiveCatalogOffineAdapter(new ArrayList<>(),id,"","");
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(view);
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated fast taps are dropped, with the position passed to ButtonUtils as the
                // key.
                if(ButtonUtils.isFastDoubleClick(position)){
                    return;
                }
                try {
                    headAdapter.setPosition(position);
                    headAdapter.notifyDataSetChanged();
                    // The tapped entry's videos are queried again and the catalog rebuilt from them.
                    headIndex=position;
                    findLiveList();
                    // findLiveList has just passed the new list and listInfo to css; this second
                    // call sends the same list after setting every isSelect flag to "0", with null
                    // in place of listInfo.
                    if(css!=null){
                        for (int i = 0; i <listCatalog.size() ; i++) {
                            listCatalog.get(i).setIsSelect("0");
                        }
                        css.setLiveValus(listCatalog,null,LiveCatalogDowningFragment.this.adapter,headAdapter);
                    }
                    // Posts the tapped CatalogListBean1 under the same key that findLiveList just
                    // used for a LiveCatalogBean, so UPDATE_IsLiveAllSelect subscribers receive
                    // both payload types.
                    EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_IsLiveAllSelect, headAdapter.getData().get(position)));
                }catch (Exception e){
                    // Any exception in this handler is printed and the tap ends there.
                    e.printStackTrace();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This listener filters double taps by view id, not by position.
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                switch (view.getId()) {
                    // Only layout_item_3 is handled, and the item at position is cast to a video
                    // bean, so this id must appear only in video rows.
                    case R.id.layout_item_3:
                        FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean bean = (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean) LiveCatalogDowningFragment.this.adapter.getItem(position);
                        // The event payload carries only the video id, catalog and name copied
                        // from the tapped item.
                        FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean allBean
                                = new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                        allBean.setDictVideoInfoId(bean.getDictVideoInfoId());
                        allBean.setVideoCatalog(bean.getVideoCatalog());
                        allBean.setVideoName(bean.getVideoName());
                        // Purchase type 1 plays any item; otherwise isFree must read "0", and
                        // String.valueOf turns a null flag into "null", which falls into the paid
                        // branch.
                        if (userBuyType==1) {
                            // Stores the playing id statically in the adapter, redraws so the row
                            // shows as current, then posts a sticky CurriculumDetails event of
                            // type "4", which a subscriber registering later still receives.
                            LiveCatalogOffineAdapter.setDictVideoInfoId(bean.getDictVideoInfoId());
                            LiveCatalogDowningFragment.this.adapter.notifyDataSetChanged();
                            RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.CurriculumDetails.obtain("4", bean.getDictVideoInfoId(),allBean));
                        }else {
                            if ("0".equals(String.valueOf(bean.getIsFree()))) {
                                LiveCatalogOffineAdapter.setDictVideoInfoId(bean.getDictVideoInfoId());
                                LiveCatalogDowningFragment.this.adapter.notifyDataSetChanged();
                                RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.CurriculumDetails.obtain("4", bean.getDictVideoInfoId(),allBean));
                            } else {
                                // Paid item without purchase: only a toast is shown and no event
                                // is posted.
                                ToastUtils.Toast(mContext, "收费课程，请先报名");
                            }
                        }
                        break;
                }
            }
        });

        // First load uses headIndex 0, the first head entry.
        findLiveList();
    }

    /**
     * Rebuilds the expandable tree from the grouped beans. Each level's sub-items are cleared
     * first, so calling this again on the same beans does not duplicate children. Only the
     * top-level groups are returned, and listCatalog is replaced by a new flat list of every video
     * in display order. Example: F1[P1[V1,V4],P2[V2]] and F2[P1[V3]] give res [F1,F2] and
     * listCatalog [V1,V4,V2,V3].
     */
    public ArrayList<MultiItemEntity> getList(List<FindClassVideoList.DataBean.FourClassifyVOListBean> bean_all) {
        listCatalog=new ArrayList<>();
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (FindClassVideoList.DataBean.FourClassifyVOListBean lv0 : bean_all) {
            if (lv0.hasSubItem()){
                lv0.getSubItems().clear();
            }
            for (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean lv1 : lv0.getClassVideoPackageListVOList()) {
                if (lv1.hasSubItem()){
                    lv1.getSubItems().clear();
                }
                for (FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean lvi : lv1.getClassVideoInfoVOList()) {
                    lv1.addSubItem(lvi);
                    listCatalog.add(lvi);
                }
                lv0.addSubItem(lv1);
            }
            res.add(lv0);
        }
        return res;
    }
    /**
     * Grouped tree built by findLiveList and handed to getList.
     */
    List<FindClassVideoList.DataBean.FourClassifyVOListBean> listData;
    /**
     * Head rows from the last non-empty query; headIndex indexes into it.
     */
    List<CatalogListBean1> listInfo;
    /**
     * Selected head entry; set by a header tap and reset to 0 by findLiveList when it falls
     * outside the rows.
     */
    private int headIndex;
    /**
     * 查询直播课程信息
     */
    public  void findLiveList(){
        // UserConfig.getUser() is dereferenced before the try block, so a missing user throws out
        // of this method.
        QueryBuilder<CatalogListBean1> qb = beanDao.queryBuilder();
        List<CatalogListBean1> list = qb.where(CatalogListBean1Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),
                CatalogListBean1Dao.Properties.ClassId.eq(id),CatalogListBean1Dao.Properties.CatalogType.eq("1")).list();
        // With no head entries it returns before touching either adapter, so the screen keeps what
        // it showed before.
        if (list.size()==0){
            return;
        }
        // Clamps a stale selection back to the first entry, for example headIndex 3 when only 2
        // rows remain.
        if (headIndex>=list.size()){
            headIndex=0;
        }
        headAdapter.setNewData(list);
        try {
            // From here on, an exception is caught and printed, so the lists can be left half
            // rebuilt.
            listCatalog=new ArrayList<>();
            listInfo=list;
            QueryBuilder<CatalogListBean2> builder = beanDao2.queryBuilder();
            // Videos are loaded only for the selected head entry's ThreeClassifyId with DownState
            // "3". Other head entries are not queried here.
            List<CatalogListBean2> list2 = builder.where(CatalogListBean2Dao.Properties.ThreeClassifyId.eq(listInfo.get(headIndex).getThreeClassifyId()),
                    CatalogListBean2Dao.Properties.DownState.eq("3")).list();
             listData=new ArrayList<>();
            // 按四级分类和视频包对视频分组
            for (CatalogListBean2 info:list2) {
                // Each row is placed by linear search, first for the group with an equal
                // FourClassifyId and then for the package with an equal VideoPackageId. A missing
                // level is created with the row's video as its first child, so groups and packages
                // keep the order in which their first row arrives. Example: rows (F1,P1,V1),
                // (F1,P2,V2), (F2,P1,V3), (F1,P1,V4) give F1[P1[V1,V4],P2[V2]] and F2[P1[V3]].
                if (listData.size()>0){
                    Boolean isFour=false;
                    int fourId=-1;
                    for (int i = 0; i <listData.size() ; i++) {
                        if (listData.get(i).getFourClassifyId().equals(info.getFourClassifyId())){
                            isFour=true;
                            fourId=i;
                        }
                    }
                    if (isFour){
                        List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> classVideoPackageListVOList = listData.get(fourId).getClassVideoPackageListVOList();
                        if (classVideoPackageListVOList.size()>0){
                            Boolean isThree=false;
                            int ThreeId=-1;
                            for (int i = 0; i <classVideoPackageListVOList.size() ; i++) {
                                if (classVideoPackageListVOList.get(i).getVideoPackageId().equals(info.getVideoPackageId())){
                                    isThree=true;
                                    ThreeId=i;
                                }
                            }
                            // Known package: its videos are copied into a new list, the new video
                            // is appended, and the copy is set back, leaving the earlier list
                            // object unchanged.
                            if (isThree){
                                FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean ai=
                                        new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                                ai.setDictVideoInfoId(info.getDictVideoInfoId());
                                ai.setIsFree(String.valueOf(info.getIsFree()));
                                ai.setSort(String.valueOf(info.getSort()));
                                ai.setThreeClassifyId(info.getThreeClassifyId());
                                ai.setVideoLength(info.getVideoLength());
                                ai.setVideoName(info.getVideoName());
                                ai.setVideoSize(info.getVideoSize());
                                List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> zList=new ArrayList<>();
                                zList.addAll(classVideoPackageListVOList.get(ThreeId).getClassVideoInfoVOList());
                                zList.add(ai);
                                classVideoPackageListVOList.get(ThreeId).setClassVideoInfoVOList(zList);
                            }else {
                                FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean bs=
                                        new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
                                bs.setDictVideoPackageName(info.getDictVideoPackageName());
                                bs.setVideoPackageId(info.getVideoPackageId());
                                List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> mList=new ArrayList<>();
                                mList.addAll(listData.get(fourId).getClassVideoPackageListVOList());
                                mList.add(bs);
                                listData.get(fourId).setClassVideoPackageListVOList(mList);
                                FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean ai=
                                        new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                                ai.setDictVideoInfoId(info.getDictVideoInfoId());
                                ai.setIsFree(String.valueOf(info.getIsFree()));
                                ai.setSort(String.valueOf(info.getSort()));
                                ai.setThreeClassifyId(info.getThreeClassifyId());
                                ai.setVideoLength(info.getVideoLength());
                                ai.setVideoName(info.getVideoName());
                                ai.setVideoSize(info.getVideoSize());
                                List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> hList=new ArrayList<>();
                                hList.add(ai);
                                bs.setClassVideoInfoVOList(hList);
                            }
                        }else {
                            FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean  bs=
                                    new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
                            bs.setDictVideoPackageName(info.getDictVideoPackageName());
                            bs.setVideoPackageId(info.getVideoPackageId());
                            List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> mList=new ArrayList<>();
                            mList.add(bs);
                            listData.get(fourId).setClassVideoPackageListVOList(mList);
                            FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean ai=
                                    new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                            ai.setDictVideoInfoId(info.getDictVideoInfoId());
                            ai.setIsFree(String.valueOf(info.getIsFree()));
                            ai.setSort(String.valueOf(info.getSort()));
                            ai.setThreeClassifyId(info.getThreeClassifyId());
                            ai.setVideoLength(info.getVideoLength());
                            ai.setVideoName(info.getVideoName());
                            ai.setVideoSize(info.getVideoSize());
                            List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> hList=new ArrayList<>();
                            hList.add(ai);
                            bs.setClassVideoInfoVOList(hList);
                            classVideoPackageListVOList.add(bs);
                        }
                    }else {
                        // No group has this FourClassifyId yet, so dataProcessing appends a new
                        // one.
                        dataProcessing(info,listData);
                    }
                }else {
                    // The first row always starts a new group.
                    dataProcessing(info,listData);
                }
            }
            // getList has to run before the css call below, because it is what replaces
            // listCatalog with the new flat list.
            adapter.setNewData(getList(listData));
            // Announces the selected head entry's three-classify id and name to
            // UPDATE_IsLiveAllSelect subscribers.
            LiveCatalogBean b=new  LiveCatalogBean();
            b.setThreeClassifyId(listInfo.get(headIndex).getThreeClassifyId());
            b.setThreeClassifyName(listInfo.get(headIndex).getThreeClassifyName());
            EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_IsLiveAllSelect, b));
            if(css!=null){
                css.setLiveValus(listCatalog,listInfo,adapter,headAdapter);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Appends to listData a new group holding one package, which holds one video, with all three
     * levels filled from the same row. The video copies id, free flag, sort, three-classify id,
     * length, name and size, and isFree and sort are stored as strings.
     */
    public void  dataProcessing(CatalogListBean2 info,  List<FindClassVideoList.DataBean.FourClassifyVOListBean> listData){
        FindClassVideoList.DataBean.FourClassifyVOListBean bean=
                new FindClassVideoList.DataBean.FourClassifyVOListBean();
        bean.setFourClassifyId(info.getFourClassifyId());
        bean.setFourClassifyName(info.getFourClassifyName());
        FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean bs=
                new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
        bs.setDictVideoPackageName(info.getDictVideoPackageName());
        bs.setVideoPackageId(info.getVideoPackageId());
        List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> mList=new ArrayList<>();
        mList.add(bs);
        bean.setClassVideoPackageListVOList(mList);
        FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean ai=
                new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
        ai.setDictVideoInfoId(info.getDictVideoInfoId());
        ai.setIsFree(String.valueOf(info.getIsFree()));
        ai.setSort(String.valueOf(info.getSort()));
        ai.setThreeClassifyId(info.getThreeClassifyId());
        ai.setVideoLength(info.getVideoLength());
        ai.setVideoName(info.getVideoName());
        ai.setVideoSize(info.getVideoSize());
        List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> hList=new ArrayList<>();
        hList.add(ai);
        bs.setClassVideoInfoVOList(hList);
        listData.add(bean);
    }

    /**
     * 处理事件
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        //更新视图
        if (message.getKeysEnum() == EventKeys.UPDATE_LIVEDOWNNUM) {
            // A download-count update resends the current flat list and both adapters with null
            // head rows, without querying again.
            if(css!=null){
                css.setLiveValus(listCatalog,null,adapter,headAdapter);
            }
        } else if (message.getKeysEnum() == EventKeys.UPDATE_EDITASLE) {
            // The payload is cast to Boolean, so an UPDATE_EDITASLE message must carry one or the
            // cast throws.
            adapter.setEditState((Boolean) message.getMessage());
        }
    }
    /**
     * Flat list of the video beans in the current tree, in display order; each rebuild replaces it
     * with a new list, and css receives the new reference every time.
     */
    List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> listCatalog=new ArrayList<>();
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters what init registered, so no events reach a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Left empty because init already queries the database.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Only redraws, so any removal must already have been made in the adapter's data.
     */
    public void delect(){
        adapter.notifyDataSetChanged();
    }
    /**
     * Same as delect: only redraws data changed elsewhere.
     */
    public void delectAll(){
        adapter.notifyDataSetChanged();
    }

    /**
     * Same shape as LiveCatalogOffineFragment.CallBackLiveInterface, the type css uses: the flat
     * video list, the head rows or null, and both adapters.
     */
    public interface CallBackLiveInterface {
        void  setLiveValus(List<FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> listCatalog,
                           List<CatalogListBean1> listInfo,LiveCatalogOffineAdapter adapters, HeadClassScheduleOffineAdapter headAdapters);
    }
}
