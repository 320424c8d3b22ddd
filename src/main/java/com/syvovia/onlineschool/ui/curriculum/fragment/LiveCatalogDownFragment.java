/*
 * Shows a class's live-lesson catalog for picking downloads: a horizontal strip of top-level
 * catalog entries, and below it an expandable list of groups, packages and videos for the chosen
 * entry. init wires both adapters and their listeners, then findLiveList posts the class id.
 * onSuccess parses the reply into listInfo, fills the strip and builds the list for the first
 * entry through getList. getList also flattens the videos into listCatalog and inserts a greenDAO
 * row for any entry or video not yet stored for the current account, so setAllSelect finds a row
 * for each listed video. After each rebuild or download-count event, css receives listCatalog
 * together with the adapters.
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean1;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.gen.CatalogListBean1Dao;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.ui.MyApplication;
import com.syvovia.onlineschool.ui.curriculum.adapter.LiveCatalogDownAdapter;
import com.syvovia.onlineschool.ui.curriculum.adapter.LiveCatalogHeadAdapter;
import com.syvovia.onlineschool.ui.curriculum.model.FindClassVideoList;
import com.syvovia.onlineschool.ui.curriculum.model.LiveCatalogBean;
import com.syvovia.onlineschool.utils.RangerEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveCatalogDownFragment extends BaseLazyLoadFragment implements BaseContract.View {

    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    /**
     * Made visible by onSuccess only when the catalog reply is empty; the image and text views
     * inside it are filled at the same time.
     */
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the listInfo entries shown in the horizontal strip; its selected position marks which
     * entry feeds the list below.
     */
    private LiveCatalogHeadAdapter headAdapter;

    private LiveCatalogDownAdapter adapter;
    BasePresenter basePresenter;
    /**
     * Full parsed catalog reply, set only in onSuccess; it stays null until the first reply
     * arrives.
     */
    List<LiveCatalogBean> listInfo;
    private String id;
    private String className;
    /**
     * Receives the current lists and adapters; every call site checks it for null first.
     */
    public CallBackLiveInterface css;
    private RecyclerView recycler_head;
    /**
     * Static, so one value is shared by all instances of this fragment; only 1 lets every video
     * start playing, any other value limits playback to free videos.
     */
    static int userBuyType = 0;
    CatalogListBean1Dao beanDao;
    CatalogListBean2Dao beanDao2;
    /**
     * Flat list of the video rows of the selected entry. getList replaces it with a new list on
     * each call, so any reference taken earlier keeps the old rows.
     */
    List<LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean> listCatalog = new ArrayList<>();

    public LiveCatalogDownFragment() {
    }

    /**
     * These values are kept in fields. A fragment built through the no-arg constructor has id,
     * className and css null, unless Android re-created it: onCreate then restores id and
     * className from the saved state and takes css from the host activity.
     */
    public LiveCatalogDownFragment(String id, String className, CallBackLiveInterface css) {
        this.id = id;
        this.className = className;
        this.css = css;
    }

    /**
     * The host activity must implement CallBackLiveInterface, because the cast would otherwise
     * throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("id");
            className = savedInstanceState.getString("className");
            css = (CallBackLiveInterface) getActivity();
        }
    }

    /**
     * css is an object reference and cannot go into the Bundle, so onCreate takes it from the
     * activity instead.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("id", id);
        outState.putString("className", className);
    }

    /**
     * info is the full entry list after a catalog reply, and null when only the selection or the
     * download count changed.
     */
    public interface CallBackLiveInterface {
        void setLiveValus(List<LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean> catalogList,
                          List<LiveCatalogBean> info, LiveCatalogDownAdapter downAdapter,
                          LiveCatalogHeadAdapter headAdapter);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.recyclerview;
    }

    /**
     * Sets the selection on every row of the current tab except those whose stored download state
     * is "2". The lookup matches the class, account, catalog type "1" and video id. notify decides
     * whether css gets the updated lists.
     */
    public void setAllSelect(String select, Boolean notify) {
        // Runs one database query for each listed video, so n videos cost n queries.
        for (int i = 0; i < listCatalog.size(); i++) {
            CatalogListBean2 catalogListBean2 = beanDao2.queryBuilder()
                    .where(CatalogListBean2Dao.Properties.ClassId.eq(id),
                            CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),
                            CatalogListBean2Dao.Properties.CatalogType.eq("1"),
                            CatalogListBean2Dao.Properties.DictVideoInfoId.eq(listCatalog.get(i).getDictVideoInfoId()))
                    .unique();
            // items in download state "2" keep their selection
            if (!"2".equals(catalogListBean2.getDownState())) {
                listCatalog.get(i).setIsSelect(select);
            }
        }
        // Redraws every row so each one shows its new isSelect value.
        adapter.notifyDataSetChanged();
        if (notify)
            if (css != null) {
                css.setLiveValus(listCatalog, listInfo, adapter, headAdapter);
            }
    }

    /**
     * The arguments go into fields, not a Bundle, so after re-creation only id and className come
     * back, through onSaveInstanceState.
     */
    public static LiveCatalogDownFragment getInstance(String classid, String className, CallBackLiveInterface css) {
        LiveCatalogDownFragment fragment1 = new LiveCatalogDownFragment(classid, className, css);
        return fragment1;
    }

    /**
     * Takes effect for every instance and for later video taps only.
     */
    public static void seteUserBuyType(int i) {
        userBuyType = i;
    }

    @Override
    protected void init() {
        // EventBus throws when an object registers twice, so registration is skipped when init
        // runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both DAOs must exist before findLiveList, because getList queries them when the reply
        // arrives.
        beanDao = MyApplication.getDaoSession().getCatalogListBean1Dao();
        beanDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();

        basePresenter = new BasePresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The strip is inflated on its own and attached through addHeaderView, so it scrolls as
        // the first row of the main list.
        View view = View.inflate(mContext, R.layout.view_fragment_class_schedule, null);
        recycler_head = view.findViewById(R.id.recycler_head);
        headAdapter = new LiveCatalogHeadAdapter();
        recycler_head.setAdapter(headAdapter);
        LinearLayoutManager headmanager = new LinearLayoutManager(mContext);
        headmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_head.setLayoutManager(headmanager);


        // Starts with no rows; setNewData fills it once a catalog reply or a strip tap has built
        // the list.
        adapter = new LiveCatalogDownAdapter(new ArrayList<>(), id);
        recyclerView.setAdapter(adapter);

        adapter.addHeaderView(view);

        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The double-click guard is keyed by position, so tapping two different entries in
                // quick succession is not blocked.
                if (!ButtonUtils.isFastDoubleClick(position)) {
                    try {
                        headAdapter.setPosition(position);
                        headAdapter.notifyDataSetChanged();
                        LiveCatalogBean item = (LiveCatalogBean) headAdapter.getItem(position);
                        // getList replaces listCatalog, so the reset loop below works on the
                        // videos of the tapped entry. For example, tapping position 2 builds the
                        // list from the third entry of listInfo.
                        LiveCatalogDownFragment.this.adapter.setNewData(LiveCatalogDownFragment.this.getList(item.getThreeClassifyId(), item.getThreeClassifyName(), item.getFourClassifyVOList()));
                        // Selections are reset to "0" only when css is set.
                        if (css != null) {
                            for (int i = 0; i < listCatalog.size(); i++) {
                                listCatalog.get(i).setIsSelect("0");
                            }
                            css.setLiveValus(listCatalog, null, LiveCatalogDownFragment.this.adapter, headAdapter);
                        }
                        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_IsLiveAllSelect, headAdapter.getData().get(position)));

                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This guard is keyed by the view id, so quick taps on two different video rows
                // count as one double click.
                if (!ButtonUtils.isFastDoubleClick(view.getId())) {
                    if (view.getId() == R.id.layout_item_3) {
                        LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean item = (LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean) LiveCatalogDownFragment.this.adapter.getItem(position);
                        // Carries only the id, catalog and name of the tapped video; the sticky
                        // type "4" event delivers it to whoever plays videos.
                        FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean classVideoInfoVOList = new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                        classVideoInfoVOList.setDictVideoInfoId(item.getDictVideoInfoId());
                        classVideoInfoVOList.setVideoCatalog(item.getVideoCatalog());
                        classVideoInfoVOList.setVideoName(item.getVideoName());

                        if (userBuyType == 1) { //0未购买，1已购买
                            LiveCatalogDownAdapter.setDictVideoInfoId(item.getDictVideoInfoId());
                            LiveCatalogDownFragment.this.adapter.notifyDataSetChanged();
                            RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.CurriculumDetails.obtain("4", item.getDictVideoInfoId(), classVideoInfoVOList));
                        } else {
                            // isFree goes through String.valueOf, so both the number 0 and the
                            // string "0" match. With userBuyType 0, a video with isFree 1 only
                            // shows a toast saying it is a paid course that needs enrolment first.
                            if ("0".equals(String.valueOf(item.getIsFree()))) {
                                LiveCatalogDownAdapter.setDictVideoInfoId(item.getDictVideoInfoId());
                                LiveCatalogDownFragment.this.adapter.notifyDataSetChanged();
                                RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.CurriculumDetails.obtain("4", item.getDictVideoInfoId(), classVideoInfoVOList));
                            } else {
                                ToastUtils.Toast(mContext, "收费课程，请先报名");
                            }
                        }
                    }
                }
            }
        });

        findLiveList();
    }

    /**
     * Needs beanDao, id and a logged-in user. The group, package and video objects are reused from
     * listInfo, so each call first clears their sub-items. Without that, picking the same entry
     * twice would add every child a second time.
     */
    public ArrayList<MultiItemEntity> getList(String threeClassifyId, String threeClassifyName, List<LiveCatalogBean.TwoLiveCatalogListBean> list) {
        listCatalog = new ArrayList<>();
        ArrayList<MultiItemEntity> res = new ArrayList();

        // One row per account, class, entry and catalog type "1". It stores the groups as JSON
        // only when the row is first inserted; later calls leave the stored JSON unchanged.
        CatalogListBean1 catalogListBean1 = beanDao.queryBuilder().where(CatalogListBean1Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean1Dao.Properties.ClassId.eq(id), CatalogListBean1Dao.Properties.ThreeClassifyId.eq(threeClassifyId), CatalogListBean1Dao.Properties.CatalogType.eq("1")).unique();
        if (Validate.isEmptyOrStrEmpty(catalogListBean1)) {
            catalogListBean1 = new CatalogListBean1(UserConfig.getUser().getMobile(), id, className, "1", threeClassifyId, threeClassifyName, new Gson().toJson(list));
            beanDao.insert(catalogListBean1);
        }

        for (LiveCatalogBean.TwoLiveCatalogListBean twoLiveCatalogListBean : list) {
            if (twoLiveCatalogListBean.hasSubItem())
                twoLiveCatalogListBean.getSubItems().clear();
            for (LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean threeClassVideoPackageListVOListBean : twoLiveCatalogListBean.getClassVideoPackageListVOList()) {
                if (threeClassVideoPackageListVOListBean.hasSubItem())
                    threeClassVideoPackageListVOListBean.getSubItems().clear();

                //直播分组
                if ("1".equals(String.valueOf(threeClassVideoPackageListVOListBean.getLiveStatus())) || "3".equals(String.valueOf(threeClassVideoPackageListVOListBean.getLiveStatus()))) {
                    // Each getList call posts a sticky type "3" event, carrying the package id and
                    // an empty video bean, for every package whose live status is 1 or 3.
                    RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.CurriculumDetails.obtain("3", threeClassVideoPackageListVOListBean.getVideoPackageId(), new FindClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean()));
                }

                for (LiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean classVideoInfoVOListBean : threeClassVideoPackageListVOListBean.getClassVideoInfoVOList()) {
                    threeClassVideoPackageListVOListBean.addSubItem(classVideoInfoVOListBean);
                    listCatalog.add(classVideoInfoVOListBean);
                    // A missing video row is inserted with the video's fields and fixed starting
                    // values. An existing row is left as it is, so a stored download state
                    // survives rebuilds.
                    CatalogListBean2 catalogListBean2 = beanDao2.queryBuilder().where(CatalogListBean2Dao.Properties.ClassId.eq(id), CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean2Dao.Properties.CatalogType.eq("1"), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(classVideoInfoVOListBean.getDictVideoInfoId())).unique();
                    if (Validate.isEmptyOrStrEmpty(catalogListBean2)) {
                        catalogListBean2 = new CatalogListBean2(UserConfig.getUser().getMobile(), id, "1", threeClassifyId, twoLiveCatalogListBean.getFourClassifyId(), twoLiveCatalogListBean.getFourClassifyName(), threeClassVideoPackageListVOListBean.getVideoPackageId(), threeClassVideoPackageListVOListBean.getDictVideoPackageName(), classVideoInfoVOListBean.getDictVideoInfoId(), classVideoInfoVOListBean.getIsFree(),
                                classVideoInfoVOListBean.getSort(), null, classVideoInfoVOListBean.getVideoLength(), "0", classVideoInfoVOListBean.getVideoName(), classVideoInfoVOListBean.getVideoSize(), "0", "1", 0, "0");
                        beanDao2.insert(catalogListBean2);
                    }
                }

                // A package is added only after its videos, giving groups that hold packages that
                // hold videos; res itself holds only the groups.
                twoLiveCatalogListBean.addSubItem(threeClassVideoPackageListVOListBean);
            }


            res.add(twoLiveCatalogListBean);
        }
        return res;
    }


    /**
     * The reply comes back to onSuccess under this same path string, which is the only url
     * onSuccess handles.
     */
    public void findLiveList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classId", id);
        basePresenter.getPostData(mContext, "api/live/findClassLiveCatalogList", map, true);
    }

    @Override
    public void onSuccess(String url, Object o) {
        // Turning o back into JSON lets Gson parse it again into typed LiveCatalogBean objects,
        // whatever generic form the presenter delivered.
        String res = new Gson().toJson(o);
        if ("api/live/findClassLiveCatalogList".equals(url)) {
            Type type = new TypeToken<List<LiveCatalogBean>>() {
            }.getType();
            listInfo = new Gson().fromJson(res, type);
            // An empty or null list shows the no-content views and leaves the strip and the list
            // as they were.
            if (Validate.isNotEmpty(listInfo)) {
                //标题
                headAdapter.replaceData(listInfo);
                try {
                    //正文
                    LiveCatalogBean item = listInfo.get(0);
                    // The strip starts with the first entry, so its list is built before css
                    // receives the full listInfo.
                    LiveCatalogDownFragment.this.adapter.setNewData(LiveCatalogDownFragment.this.getList(item.getThreeClassifyId(), item.getThreeClassifyName(), item.getFourClassifyVOList()));
                    //重置必须选中的条目
                    EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_IsLiveAllSelect, item));
                    if (css != null) {
                        css.setLiveValus(listCatalog, listInfo, adapter, headAdapter);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else {
                layNoorder.setVisibility(View.VISIBLE);
                GlideUtils.loadIMG(getContext(), imgNocontent, R.drawable.zanwuzhibo);
                tevNocontent.setText("暂无目录");
            }
        }
    }

    @Override
    public void onFail(String message) {

    }

    @Override
    protected void loadData() {
    }

    /**
     * Runs on the main thread and ignores every key except UPDATE_LIVEDOWNNUM. It passes the
     * current listCatalog with null info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if (message.getKeysEnum() == EventKeys.UPDATE_LIVEDOWNNUM) {
            if (css != null) {
                css.setLiveValus(listCatalog, null, adapter, headAdapter);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from holding this fragment and delivering events to it
        // after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
