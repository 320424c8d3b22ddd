/*
 * Shows a class's live-lesson catalog as a horizontal row of top-level sections above an
 * expandable list, and records each catalog and lesson in the local GreenDAO store. init wires
 * both lists and their click handlers, then findLiveList requests the catalog, and onSuccess
 * parses the reply, fills the row and expands the first section through getList. getList rebuilds
 * listCatalog, the flat list of leaf lessons that setAllSelect, a row click and the
 * UPDATE_LIVEDOWNNUM event pass to the CallBackLiveInterface together with both adapters. EventBus
 * registration in init is undone in onDestroy.
 */
package com.syvovia.onlineschool.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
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
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean1;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.gen.CatalogListBean1Dao;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.jwactivity.MyApplication;
import com.syvovia.onlineschool.jwadapter.kec.KCLiveCatalogHeadAdapter;
import com.syvovia.onlineschool.jwadapter.kec.KCLiveCatalogDownAdapter;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassVideoList;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengLiveCatalogBean;
import com.syvovia.onlineschool.jwutils.RangerEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KeChengLDownFragment extends BaseLazyFragment implements BaseContract.View {

    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView recyclerView;

    /**
     * Class id sent to the server and used as a key in every DAO query; restored from saved state
     * after recreation.
     */
    private String id;
    private String className;
    private KCLiveCatalogDownAdapter adapter;
    private RecyclerView recycler_head;
    private KCLiveCatalogHeadAdapter headAdapter;
    /**
     * Top-level items from the last successful reply; null until onSuccess parses a response.
     */
    List<KeChengLiveCatalogBean> listInfo;
    BasePresenter basePresenter;

    CatalogListBean1Dao beanDao;
    CatalogListBean2Dao beanDao2;
    /**
     * Static, so one value is shared by every instance; when it is 1, any lesson can be opened
     * regardless of its free flag.
     */
    static int userBuyType;
    public CallBackLiveInterface css;

    /**
     * Flat list of all leaf lessons of the shown section. getList assigns a new list rather than
     * clearing this one, so a reference taken earlier keeps the previous section's leaves.
     */
    List<KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean> listCatalog = new ArrayList<>();

    /**
     * Used when the system recreates the fragment; id, className and css are then filled in
     * onCreate.
     */
    public KeChengLDownFragment() {

    }

    /**
     * Returns false for null; otherwise starts a thread that prepares and runs its own Looper,
     * then returns true without waiting for it.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                Looper.loop();
            }
        }.start();
        return true;
    }

    /**
     * Sets selectAll on every shown leaf and, when isApply is true, pushes the result to the
     * callback. The lookup matches the class, account, catalog type "1" and video id.
     */
    public void setAllSelect(String selectAll,Boolean isApply) {
        // The lookup relies on getList having inserted a row for every leaf of the current list,
        // using the same class, account, type and video-id keys.
        for (int i = 0; i < listCatalog.size(); i++) {
            CatalogListBean2 bean2 = beanDao2.queryBuilder()
                    .where(CatalogListBean2Dao.Properties.ClassId.eq(id),
                            CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),
                            CatalogListBean2Dao.Properties.CatalogType.eq("1"),
                            CatalogListBean2Dao.Properties.DictVideoInfoId.eq(listCatalog.get(i).getDictVideoInfoId())
                    ).unique();
            // entries in download state "2" keep their selection
            if (!"2".equals(bean2.getDownState())) {
                listCatalog.get(i).setIsSelect(selectAll);
            }
        }
        // Refreshes the list before handing it on, so the callback sees the rows already redrawn.
        adapter.notifyDataSetChanged();
        if (isApply) {
            if (css != null) {
                css.setLiveValus(listCatalog, listInfo, adapter, headAdapter);

            }
        }
    }

    /**
     * Receives the leaf list, the top-level list (null when called from a row click or the
     * download-count event) and both adapters.
     */
    public interface CallBackLiveInterface {
        public void setLiveValus(List<KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean> listCatalog1,
                                 List<KeChengLiveCatalogBean> listInfo,
                                 KCLiveCatalogDownAdapter adapter,
                                 KCLiveCatalogHeadAdapter headAdapter);
    }

    public static KeChengLDownFragment getInstance(String id, String className, CallBackLiveInterface css) {
        KeChengLDownFragment announcementFragment = new KeChengLDownFragment(id, className, css);
        return announcementFragment;
    }

    public KeChengLDownFragment(String id, String className, CallBackLiveInterface css) {
        this.id = id;
        this.className = className;
        this.css = css;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved bundle means the no-arg constructor was used; the callback cannot be stored in
        // the bundle, so it is taken from the hosting activity instead.
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("id");
            className = savedInstanceState.getString("className");
            css = (CallBackLiveInterface) getActivity();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("id", id);
        outState.putString("className", className);
    }

    /**
     * Sets the shared static value read by the lesson click handler of every instance.
     */
    public static void seteUserBuyType(int userBuyType) {
        KeChengLDownFragment.userBuyType = userBuyType;
    }

    @Override
    protected void init() {
        // 注册eventBus内容
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        beanDao = MyApplication.getDaoSession().getCatalogListBean1Dao();
        beanDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();
        basePresenter = new BasePresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager((mContext)));
        // The horizontal section row is inflated separately and added as a header of the main
        // list, so it scrolls with it.
        View headView = View.inflate(mContext, R.layout.view_fragment_class_schedule, null);
        recycler_head = headView.findViewById(R.id.recycler_head);
        headAdapter = new KCLiveCatalogHeadAdapter();
        recycler_head.setAdapter(headAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_head.setLayoutManager(linearLayoutManager);

        // Starts empty; rows arrive once onSuccess or a section click calls setNewData.
        adapter = new KCLiveCatalogDownAdapter(new ArrayList<>(), id);
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(headView);
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Double-click guard keyed by position, so quick taps on the same section are
                // ignored.
                if (ButtonUtils.isFastDoubleClick(position)) {
                    return;
                }
                try {
                    headAdapter.setPosition(position);
                    headAdapter.notifyDataSetChanged();
                    KeChengLiveCatalogBean bean = (KeChengLiveCatalogBean) headAdapter.getItem(position);

                    // getList also replaces listCatalog, so the loop below works on the newly
                    // chosen section's leaves.
                    KeChengLDownFragment.this.adapter.setNewData(getList(bean.getThreeClassifyId(),
                            bean.getThreeClassifyName(),
                            bean.getFourClassifyVOList()));
                    if (css != null) {
                        // Every leaf is reset to "0" when the section changes, clearing any
                        // previous selection before the callback.
                        for (int i = 0; i < listCatalog.size(); i++) {
                            listCatalog.get(i).setIsSelect("0");
                        }
                        css.setLiveValus(listCatalog, null, KeChengLDownFragment.this.adapter, headAdapter);

                    }
                    // 通知选中课程被修改
                    EventMessage msg = new EventMessage(EventKeys.UPDATE_IsLiveAllSelect, headAdapter.getData().get(position));
                    EventBus.getDefault().post(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Only taps on the R.id.layout_item_3 child are handled; the double-click guard is keyed
        // by that view id.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                if (view.getId() == R.id.layout_item_3) {

                    KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean bean =
                            (KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean) KeChengLDownFragment.this.adapter.getItem(position);

                    // Copies id, catalog and name from the tapped leaf into the type carried by
                    // the sticky CurriculumDetails event.
                    KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean classVideoInfoVOList = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                    classVideoInfoVOList.setDictVideoInfoId(bean.getDictVideoInfoId());
                    classVideoInfoVOList.setVideoCatalog(bean.getVideoCatalog());
                    classVideoInfoVOList.setVideoName(bean.getVideoName());

                    // Buyers (userBuyType 1) may open any lesson; others only lessons whose isFree
                    // value reads "0". Opening stores the id statically on the adapter, redraws to
                    // mark it and posts a sticky "4" event with that id.
                    if (userBuyType == 1) {
                        KCLiveCatalogDownAdapter.setDictVideoInfoId(bean.getDictVideoInfoId());
                        KeChengLDownFragment.this.adapter.notifyDataSetChanged();
                        RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.CurriculumDetails.obtain("4", bean.getDictVideoInfoId(), classVideoInfoVOList));
                    } else if ("0".equals(String.valueOf(bean.getIsFree()))) {
                        KCLiveCatalogDownAdapter.setDictVideoInfoId(bean.getDictVideoInfoId());
                        KeChengLDownFragment.this.adapter.notifyDataSetChanged();
                        RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.CurriculumDetails.obtain("4", bean.getDictVideoInfoId(), classVideoInfoVOList));
                    } else {
                        ToastUtils.Toast(mContext, "收费课程，请先报名");
                    }

                }
            }
        });
        findLiveList();
    }

    /**
     * Prints ex and each nested cause into a StringWriter, then writes the contents of sb to
     * crash/<fileName> under external storage when it is mounted.
     */
    private String saveCrashInfo2Fileok(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();
        try {
            long timestamp = System.currentTimeMillis();
            // Example: a call at 1700000000000 ms names the file crash--1700000000000.log.
            String fileName = "crash--" + timestamp + ".log";
            //保存到SD卡里面
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path = Environment.getExternalStorageDirectory() + "/crash/";
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(path + fileName);
                fos.write(sb.toString().getBytes());
                fos.close();
            }

            // The name is returned even when storage is not mounted and nothing was written; null
            // comes back only when an exception is caught.
            return fileName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Turns one section's nested catalog into the rows of the expandable adapter and refills
     * listCatalog with its leaves. Example: 2 groups holding 3 packages of 4 lessons each give 2
     * entries in the returned list and 24 in listCatalog.
     */
    public ArrayList<MultiItemEntity> getList(String threeClassifyId, String threeClassifyName, List<KeChengLiveCatalogBean.TwoLiveCatalogListBean> list) {
        listCatalog = new ArrayList<>();
        ArrayList<MultiItemEntity> mList = new ArrayList<>();
        //判断是否有缓存
        CatalogListBean1 bean1 = beanDao.queryBuilder()
                .where(CatalogListBean1Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),
                        CatalogListBean1Dao.Properties.ClassId.eq(id),
                        CatalogListBean1Dao.Properties.ThreeClassifyId.eq(threeClassifyId),
                        CatalogListBean1Dao.Properties.CatalogType.eq("1")).unique();
        // A section row is inserted only when missing; an existing row keeps its earlier JSON
        // snapshot and is not updated.
        if (Validate.isEmptyOrStrEmpty(bean1)) {
            CatalogListBean1 bean = new CatalogListBean1(UserConfig.getUser().getMobile(), id, className, "1",
                    threeClassifyId,
                    threeClassifyName,
                    new Gson().toJson(list));
            beanDao.insert(bean);
        }
        for (KeChengLiveCatalogBean.TwoLiveCatalogListBean bean : list) {
            if (bean.hasSubItem()) {
                // The same bean objects are reused when a section is picked again, so children are
                // cleared first; otherwise every rebuild would append them a second time.
                bean.getSubItems().clear();
            }
            for (KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean bin : bean.getClassVideoPackageListVOList()) {
                if (bin.hasSubItem()) {
                    bin.getSubItems().clear();
                }
                // Packages with live status 1 or 3 trigger a sticky "3" event carrying the package
                // id and an empty video info object.
                if ("1".equals(String.valueOf(bin.getLiveStatus())) ||
                        "3".equals(String.valueOf(bin.getLiveStatus()))) {
                    RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.CurriculumDetails.obtain("3",
                            bin.getVideoPackageId(),
                            new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean()));
                }
                for (KeChengLiveCatalogBean.TwoLiveCatalogListBean.ThreeLiveCatalogListBean.FourLiveCatalogListBean binb : bin.getClassVideoInfoVOList()) {
                    bin.addSubItem(binb);
                    listCatalog.add(binb);
                    CatalogListBean2 bean3 = beanDao2.queryBuilder()
                            .where(CatalogListBean2Dao.Properties.ClassId.eq(id),
                                    CatalogListBean2Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()),
                                    CatalogListBean2Dao.Properties.CatalogType.eq("1"),
                                    CatalogListBean2Dao.Properties.DictVideoInfoId.eq(binb.getDictVideoInfoId())
                            ).unique();
                    // Each lesson gets a row the first time it is seen, with default values for
                    // its later state fields; existing rows, including their download state, are
                    // left untouched.
                    if (Validate.isEmptyOrStrEmpty(bean3)) {
                        bean3 = new CatalogListBean2(UserConfig.getUser().getMobile(), id,
                                "1", threeClassifyId,
                                bean.getFourClassifyId(),
                                bean.getFourClassifyName(),
                                bin.getVideoPackageId(),
                                bin.getDictVideoPackageName(),
                                binb.getDictVideoInfoId(),
                                binb.getIsFree(),
                                binb.getSort(),
                                null,
                                binb.getVideoLength(), "0", binb.getVideoName(), binb.getVideoSize(), "0", "1", 0, "0");
                        beanDao2.insert(bean3);
                    }
                }
                bean.addSubItem(bin);
            }
            // Only group-level beans go into the returned list; packages and lessons are reached
            // through their sub-items.
            mList.add(bean);
        }
        return mList;
    }

    /**
     * Delivered on the main thread; on UPDATE_LIVEDOWNNUM it pushes the current leaves and
     * adapters to the callback again, with no top-level list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        if (msg.getKeysEnum() == EventKeys.UPDATE_LIVEDOWNNUM) {
            if (css != null) {
                css.setLiveValus(listCatalog, null, adapter, headAdapter);
            }
        }
    }


    /**
     * The reply arrives in onSuccess, which matches on this same URL string.
     */
    public void findLiveList() {
        HashMap<String, Object> headers = new HashMap<>();
        headers.put("classId", id);
        basePresenter.getPostData(mContext, "api/live/findClassLiveCatalogList", headers, true);
    }

    @Override
    public void onSuccess(String url, Object object) {
        // The presenter's object is serialized back to JSON so Gson can rebuild it as a typed
        // List<KeChengLiveCatalogBean>.
        String result = new Gson().toJson(object);
        if ("api/live/findClassLiveCatalogList".equals(url)) {
            Type listType = new TypeToken<List<KeChengLiveCatalogBean>>() {
            }.getType();
            listInfo = new Gson().fromJson(result, listType);
            if (Validate.isNotEmpty(listInfo)) {
                headAdapter.replaceData(listInfo);
                try {
                    // Shows the first section, then posts the same selection event as a section
                    // click and passes the full listInfo to the callback.
                    adapter.setNewData(getList(listInfo.get(0).getThreeClassifyId(),
                            listInfo.get(0).getThreeClassifyName(), listInfo.get(0).getFourClassifyVOList()));
                    // 通知选中课程被修改
                    EventMessage msg = new EventMessage(EventKeys.UPDATE_IsLiveAllSelect, listInfo.get(0));
                    EventBus.getDefault().post(msg);
                    if (css != null) {
                        css.setLiveValus(listCatalog, listInfo, adapter, headAdapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else {
                // An empty or missing list shows the no-content layout instead of the catalog.
                layNoorder.setVisibility(View.VISIBLE);
                GlideUtils.loadIMG(getContext(), imgNocontent, R.drawable.zanwuzhibo);
                tevNocontent.setText("暂无目录");
            }
        }
    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in init so the bus no longer holds this fragment after it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.recyclerview;
    }
}
