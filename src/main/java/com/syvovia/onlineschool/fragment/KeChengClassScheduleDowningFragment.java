/*
 * Builds a two-level screen for one class from the local greenDAO database rather than from
 * network data. init puts a horizontal header list of subjects (CatalogListBean1 rows for the
 * logged-in mobile number and this class id) above a vertical expandable list. getSQLData reads
 * the selected subject's CatalogListBean2 rows, groups them into four-level groups, packages and
 * videos, and gives the result to the adapter through getList. classVideoInfoVOListBeans is the
 * flat list of every video shown, passed to the host through CallBackInterface.setValus for
 * selection work. EventBus carries messages both ways: the fragment posts UPDATE_IsAllSelect with
 * the current subject and handles UPDATE_DOWNNUM and UPDATE_EDITASLE.
 */
package com.syvovia.onlineschool.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syvovia.library.basebal.Const;
import com.syvovia.library.baseutils.ButtonUtils;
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
import com.syvovia.onlineschool.jwadapter.my.MyClassScheduleOffineAdapter;
import com.syvovia.onlineschool.jwadapter.my.MyHeDsSvgeOffineAdapter;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassVideoList;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KeChengClassScheduleDowningFragment extends BaseLazyFragment {
    /**
     * Receives the current video list and both adapters after each reload or subject switch; may
     * be null, which the click and event paths check for.
     */
    public CallBackInterface callBackInterface;
    private RecyclerView recyclerView;

    /**
     * Implemented by the host; after onCreate with a saved state, the host activity itself is cast
     * to this type.
     */
    public interface CallBackInterface {
        /**
         * The second argument is always passed as null by the calls in this class.
         */
        void setValus(List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOListBeans,
                      List<KeChengClassVideoList.DataBean> dataBeans, MyClassScheduleOffineAdapter adapters, MyHeDsSvgeOffineAdapter headAdapters);
    }

    /**
     * Used by getInstance; id becomes the ClassId filter for the subject query and is also handed
     * to the list adapter.
     */
    public KeChengClassScheduleDowningFragment(String id, CallBackInterface callBackInterface) {
        this.id = id;
        this.callBackInterface = callBackInterface;
    }

    /**
     * Needed so the system can recreate the fragment, after which onCreate restores id and the
     * callback from the saved state.
     */
    public KeChengClassScheduleDowningFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is non-null only on recreation; a first launch keeps the values given
        // to the two-argument constructor.
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("id");
            // The host activity must implement CallBackInterface, or this cast throws
            // ClassCastException.
            callBackInterface = (CallBackInterface) getActivity();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only id; the callback cannot go in a Bundle, so onCreate gets it back from the
        // activity instead.
        outState.putString("id", id);
    }

    /**
     * Writes the same flag into every video of the flat list and redraws the list; init must have
     * run first so that adapter exists.
     */
    public void setAllSelect(String isSelect) {
        for (int i = 0; i < classVideoInfoVOListBeans.size(); i++) {
            classVideoInfoVOListBeans.get(i).setIsSelect(isSelect);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Class id for the ClassId filter in getSQLData; restored in onCreate after recreation.
     */
    private String id;
    private RecyclerView recycler_head;
    private MyHeDsSvgeOffineAdapter headAdapter;


    /**
     * Just wraps the two-argument constructor; with this route nothing but onSaveInstanceState
     * keeps id.
     */
    public static KeChengClassScheduleDowningFragment getInstance(String id, CallBackInterface callBackInterface) {
        KeChengClassScheduleDowningFragment sf = new KeChengClassScheduleDowningFragment(id, callBackInterface);
        return sf;
    }

    /**
     * 课程对象集合
     */
    List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOListBeans = new ArrayList<>();
    /**
     * Expandable list adapter; init creates it with an empty list, and getSQLData fills it through
     * replaceData.
     */
    public MyClassScheduleOffineAdapter adapter;
    /**
     * Subject rows of the last non-empty query; subjectIndex indexes into this list.
     */
    List<CatalogListBean1> dataBeans = new ArrayList<>();

    /**
     * Sets up the DAOs, both lists and the header click handler, then loads the first subject;
     * loadData is empty, so all loading starts here.
     */
    @Override
    protected void init() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // init from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        beanDao = MyApplication.getDaoSession().getCatalogListBean1Dao();
        beanDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();
        setUserVisibleHint(true);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The subject strip lives in its own inflated view that becomes a header of the main list,
        // so it scrolls together with the videos.
        View head = View.inflate(mContext, R.layout.view_fragment_class_schedule, null);
        recycler_head = head.findViewById(R.id.recycler_head);
        headAdapter = new MyHeDsSvgeOffineAdapter();
        recycler_head.setAdapter(headAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_head.setLayoutManager(linearLayoutManager);
        // Starts empty; the first getSQLData at the end of init fills it.
        adapter = new MyClassScheduleOffineAdapter(id, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(head);
        // A tap on a subject marks it, reloads that subject's videos, clears every selection and
        // tells the host and other subscribers about the new subject.
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // ButtonUtils.isFastDoubleClick gets the position, so quick repeated taps are
                // filtered through it before any reload starts.
                if (!ButtonUtils.isFastDoubleClick(position)) {
                    try {
                        headAdapter.setPosition(position);
                        headAdapter.notifyDataSetChanged();
                        // Must be set before getSQLData, which reads subjectIndex to pick the
                        // subject to query.
                        subjectIndex = position;
                        getSQLData();
                        if (callBackInterface != null) {
                            // getSQLData rebuilt the flat list, so selections are reset on the new
                            // items; the callback then runs a second time, now with every item set
                            // to "0".
                            for (int i = 0; i < classVideoInfoVOListBeans.size(); i++) {
                                classVideoInfoVOListBeans.get(i).setIsSelect("0");
                            }
                            callBackInterface.setValus(classVideoInfoVOListBeans, null, KeChengClassScheduleDowningFragment.this.adapter, headAdapter);
                        }
                        // getSQLData already posted this event when it found subjects; posting
                        // again here sends it after the selection reset. Any exception is only
                        // printed.
                        CatalogListBean1 o = (CatalogListBean1) headAdapter.getData().get(position);
                        KeChengClassVideoList.DataBean dataBean = new KeChengClassVideoList.DataBean();
                        dataBean.setThreeClassifyId(o.getThreeClassifyId());
                        dataBean.setThreeClassifyName(o.getThreeClassifyName());
                        EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_IsAllSelect, dataBean));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        getSQLData();

    }

    /**
     * Logs only when Const.isDebug is set; a Class gives its simple name as tag, a String is
     * itself the tag, null uses "TAG", and any other object type logs nothing.
     */
    public static void LogD(Object object, String msg) {
        String tag = "TAG";
        if (Const.isDebug) {
            if (object instanceof Class) {
                tag = ((Class<?>) object).getSimpleName().toString();
                Log.d(tag, msg);
            } else if (object instanceof String) {
                Log.d(object.toString(), msg);
            } else if (object == null) {
                Log.d(tag, msg);
            }
        }
    }

    /**
     * Turns the built groups into the adapter's top-level items, nesting packages under groups and
     * videos under packages, and appends every video to classVideoInfoVOListBeans in display
     * order.
     */
    public ArrayList<MultiItemEntity> getList(List<KeChengClassVideoList.DataBean.FourClassifyVOListBean> listData) {
        ArrayList<MultiItemEntity> data = new ArrayList<>();
        for (KeChengClassVideoList.DataBean.FourClassifyVOListBean s : listData) {
            // Children are cleared first in case getList runs again on the same listData.
            // Without this, children would be added twice.
            if (s.hasSubItem()) {
                s.getSubItems().clear();
            }
            for (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean g : s.getClassVideoPackageListVOList()) {
                if (g.hasSubItem()) {
                    g.getSubItems().clear();
                }
                for (KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean c : g.getClassVideoInfoVOList()) {
                    g.addSubItem(c);
                    // The flat list is not cleared here; getSQLData replaces it with a new list
                    // before calling getList, so a second getList on its own would add each video
                    // twice.
                    classVideoInfoVOListBeans.add(c);
                }
                s.addSubItem(g);
            }
            data.add(s);
        }
        return data;
    }

    /**
     * Unregistering in onDestroy matches the register in init, so a destroyed fragment stops
     * getting events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so the adapter can be changed here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (event.getKeysEnum() == EventKeys.UPDATE_DOWNNUM) {
            if (callBackInterface == null) {
                return;
            }
            callBackInterface.setValus(classVideoInfoVOListBeans, null, adapter, headAdapter);
        } else if (event.getKeysEnum() == EventKeys.UPDATE_EDITASLE) {
            // The message must be a Boolean for this key; any other type throws ClassCastException
            // here.
            adapter.setEditState((Boolean) event.getMessage());
        }
    }


    /**
     * Left empty on purpose of the base class contract; all loading happens in init and on subject
     * taps.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_curriculum_web;
    }

    CatalogListBean1Dao beanDao;
    CatalogListBean2Dao beanDao2;

    /**
     * Group, package, video tree built by getSQLData and handed to getList; rebuilt from scratch
     * on every reload.
     */
    List<KeChengClassVideoList.DataBean.FourClassifyVOListBean> listData;

    /**
     * Index of the selected subject in dataBeans and in the header; 0 until the user taps another
     * subject.
     */
    private int subjectIndex = 0;

    /**
     * Reloads the header and list for the selected subject from the database, then sends the new
     * flat list to the host and posts UPDATE_IsAllSelect.
     */
    public void getSQLData() {
        // Subjects are filtered by the logged-in user's mobile number, this class id and
        // CatalogType "2".
        List<CatalogListBean1> list = beanDao.queryBuilder().where(CatalogListBean1Dao.Properties.Accounts.eq(UserConfig.getUser().getMobile()), CatalogListBean1Dao.Properties.ClassId.eq(id), CatalogListBean1Dao.Properties.CatalogType.eq("2")).list();
        Log.d("tag", "科目的数据是===============" + list.size());
        // With no subjects the method returns before touching anything, so the header, list and
        // flat list keep what they showed before.
        if (list.size() == 0) {
            return;
        }
        // The header is refreshed before the try block, so it shows the new subjects even when the
        // rest fails.
        headAdapter.setNewData(list);
        try {
            // A new list, not clear(), so a list the host got earlier through setValus keeps its
            // old contents.
            classVideoInfoVOListBeans = new ArrayList<>();
            // If subjectIndex is no longer below list.size(), get(subjectIndex) below throws
            // IndexOutOfBoundsException, which the catch prints, leaving the video list unchanged.
            dataBeans = list;
            //查询全部,然后分类外面id章节id等等
            List<CatalogListBean2> listALL = new ArrayList<>();
            // Only the selected subject (header item subjectIndex, 0 at first) is read here. Rows with DownState "3", "4"
            // and "5" are fetched by three queries and concatenated in that order, so every "3"
            // row is placed before any "4" row, whatever their sort values.
            List<CatalogListBean2> list1 = beanDao2.queryBuilder().where(CatalogListBean2Dao.Properties.ThreeClassifyId.eq(dataBeans.get(subjectIndex).getThreeClassifyId()), CatalogListBean2Dao.Properties.DownState.eq("3")).list();
            List<CatalogListBean2> list2 = beanDao2.queryBuilder().where(CatalogListBean2Dao.Properties.ThreeClassifyId.eq(dataBeans.get(subjectIndex).getThreeClassifyId()), CatalogListBean2Dao.Properties.DownState.eq("4")).list();
            List<CatalogListBean2> list3 = beanDao2.queryBuilder().where(CatalogListBean2Dao.Properties.ThreeClassifyId.eq(dataBeans.get(subjectIndex).getThreeClassifyId()), CatalogListBean2Dao.Properties.DownState.eq("5")).list();
            listALL.addAll(list1);
            listALL.addAll(list2);
            listALL.addAll(list3);
            // Rows go into groups in order of first appearance. Example: rows (F1,P1,v1),
            // (F1,P1,v2), (F1,P2,v3), (F2,P3,v4) give F1 with P1[v1,v2] and P2[v3], then F2 with
            // P3[v4].
            listData = new ArrayList<>();
            for (CatalogListBean2 catalogListBean2 : listALL) {
                // The scan sets fourClassifyId to the last matching group; since a group is only
                // created when no match exists, at most one group matches each id.
                int fourClassifyId = -1;
                Boolean isFoure = false;
                if (listData.size() > 0) {
                    for (int i = 0; i < listData.size(); i++) {
                        if (listData.get(i).getFourClassifyId().equals(catalogListBean2.getFourClassifyId())) {
                            fourClassifyId = i;
                            isFoure = true;
                        }
                    }
                    // A group with this FourClassifyId exists, so the row joins it; otherwise
                    // dataProcessing makes a new group.
                    if (isFoure) {
                        //有四级id
                        int cvId = -1;
                        Boolean isCv = false;
                        List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> classVideoPackageListVOList = listData.get(fourClassifyId).getClassVideoPackageListVOList();
                        Log.d("tag", "+++++++++++++_________" + classVideoPackageListVOList.size());
                        if (classVideoPackageListVOList.size() > 0) {
                            for (int i = 0; i < classVideoPackageListVOList.size(); i++) {
                                // Packages are matched by VideoPackageId within the found group
                                // only, so equal package ids in different groups stay separate.
                                if (classVideoPackageListVOList.get(i).getVideoPackageId().equals(catalogListBean2.getVideoPackageId())) {
                                    cvId = i;
                                    isCv = true;
                                }
                            }
                            // Known package: the video is added to a copy of its video list, and
                            // the copy replaces the package's list.
                            if (isCv) {
                                KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean model = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                                model.setDictVideoInfoId(catalogListBean2.getDictVideoInfoId());
                                model.setIsFree(String.valueOf(catalogListBean2.getIsFree()));
                                model.setSort(String.valueOf(catalogListBean2.getSort()));
                                model.setThreeClassifyId(catalogListBean2.getThreeClassifyId());
                                model.setVideoLength(catalogListBean2.getVideoLength());
                                model.setVideoName(catalogListBean2.getVideoName());
                                model.setVideoSize(catalogListBean2.getVideoSize());
                                List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOList = new ArrayList<>();
                                classVideoInfoVOList.addAll(classVideoPackageListVOList.get(cvId).getClassVideoInfoVOList());
                                classVideoInfoVOList.add(model);
                                classVideoPackageListVOList.get(cvId).setClassVideoInfoVOList(classVideoInfoVOList);
                            } else {
                                // New package in a known group: it is appended to a copy of the
                                // group's package list and gets a one-video list of its own.
                                KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean model = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
                                model.setDictVideoPackageName(catalogListBean2.getDictVideoPackageName());
                                model.setVideoPackageId(catalogListBean2.getVideoPackageId());
                                List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> classVideoPackageListVOList1 = new ArrayList<>();
                                classVideoPackageListVOList1.addAll(listData.get(fourClassifyId).getClassVideoPackageListVOList());
                                classVideoPackageListVOList1.add(model);
                                listData.get(fourClassifyId).setClassVideoPackageListVOList(classVideoPackageListVOList1);

                                KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean model2 = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                                model2.setDictVideoInfoId(catalogListBean2.getDictVideoInfoId());
                                model2.setIsFree(String.valueOf(catalogListBean2.getIsFree()));
                                model2.setSort(String.valueOf(catalogListBean2.getSort()));
                                model2.setThreeClassifyId(catalogListBean2.getThreeClassifyId());
                                model2.setVideoLength(catalogListBean2.getVideoLength());
                                model2.setVideoName(catalogListBean2.getVideoName());
                                model2.setVideoSize(catalogListBean2.getVideoSize());
                                List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOList = new ArrayList<>();
                                classVideoInfoVOList.add(model2);
                                model.setClassVideoInfoVOList(classVideoInfoVOList);
                            }

                        } else {
                            // The group has no packages yet, so a new one-element package list
                            // holding this package replaces the group's list.
                            KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean model = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
                            model.setDictVideoPackageName(catalogListBean2.getDictVideoPackageName());
                            model.setVideoPackageId(catalogListBean2.getVideoPackageId());
                            List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> classVideoPackageListVOList1 = new ArrayList<>();
                            classVideoPackageListVOList1.add(model);
                            listData.get(fourClassifyId).setClassVideoPackageListVOList(classVideoPackageListVOList1);

                            KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean model2 = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
                            model2.setDictVideoInfoId(catalogListBean2.getDictVideoInfoId());
                            model2.setIsFree(String.valueOf(catalogListBean2.getIsFree()));
                            model2.setSort(String.valueOf(catalogListBean2.getSort()));
                            model2.setThreeClassifyId(catalogListBean2.getThreeClassifyId());
                            model2.setVideoLength(catalogListBean2.getVideoLength());
                            model2.setVideoName(catalogListBean2.getVideoName());
                            model2.setVideoSize(catalogListBean2.getVideoSize());
                            List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> classVideoInfoVOList = new ArrayList<>();
                            classVideoInfoVOList.add(model2);
                            model.setClassVideoInfoVOList(classVideoInfoVOList);
                            classVideoPackageListVOList.add(model);

                        }
                    } else {
                        // No group with this FourClassifyId yet, so a new group is added.
                        dataProcessing(catalogListBean2, listData);
                    }
                } else {
                    // listData is empty for the first row, so that row always starts the first
                    // group.
                    dataProcessing(catalogListBean2, listData);
                }
            }
            // replaceData swaps the whole adapter content, so videos of the previous subject do
            // not remain.
            adapter.replaceData(getList(listData));
            /**
             * 通知下面的更新UI
             */
            CatalogListBean1 o = dataBeans.get(subjectIndex);
            KeChengClassVideoList.DataBean dataBean = new KeChengClassVideoList.DataBean();
            dataBean.setThreeClassifyId(o.getThreeClassifyId());
            dataBean.setThreeClassifyName(o.getThreeClassifyName());
            EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_IsAllSelect, dataBean));
            // callBackInterface must be set here; if it is null the call throws and the catch
            // below prints it, after the list and the event are already updated.
            callBackInterface.setValus(classVideoInfoVOListBeans, null, adapter, headAdapter);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Decodes the file at full size, writes it as JPEG at quality 90 and returns the output file's
     * absolute path.
     */
    public static String compressPicok(String sourfile) {
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;// 只读边,不读内容
        // With inJustDecodeBounds true, decodeFile only fills the option's size fields and returns
        // no bitmap.
        BitmapFactory.decodeFile(sourfile, option);
        option.inJustDecodeBounds = false;
        // No inSampleSize is set, so this decode produces the image at its full pixel size.
        Bitmap bitmap = BitmapFactory.decodeFile(sourfile, option);

        File dirFile = new File("HrUtils.getPath()");
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File file = new File("HrUtils.getPath()", "");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush();
                fos.close();
            }

        } catch (Exception e) {

        }
        // Exceptions while writing are swallowed, so the path is returned whether or not writing
        // succeeded.
        return file.getAbsolutePath();
    }

    /**
     * Appends a new group holding one package with one video, all filled from the given row; used
     * for a row whose FourClassifyId is not yet in listData.
     */
    public void dataProcessing(CatalogListBean2 catalogListBean2, List<KeChengClassVideoList.DataBean.FourClassifyVOListBean> listData) {
        KeChengClassVideoList.DataBean.FourClassifyVOListBean fourClassifyVOListBean = new KeChengClassVideoList.DataBean.FourClassifyVOListBean();
        fourClassifyVOListBean.setFourClassifyId(catalogListBean2.getFourClassifyId());
        fourClassifyVOListBean.setFourClassifyName(catalogListBean2.getFourClassifyName());
        KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean classVideoPackageListVOList = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean();
        classVideoPackageListVOList.setDictVideoPackageName(catalogListBean2.getDictVideoPackageName());
        classVideoPackageListVOList.setVideoPackageId(catalogListBean2.getVideoPackageId());
        List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean> classVideoPackageListVOList1 = new ArrayList<>();
        classVideoPackageListVOList1.add(classVideoPackageListVOList);
        fourClassifyVOListBean.setClassVideoPackageListVOList(classVideoPackageListVOList1);

        KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean classVideoInfoVOList = new KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean();
        classVideoInfoVOList.setDictVideoInfoId(catalogListBean2.getDictVideoInfoId());
        classVideoInfoVOList.setIsFree(String.valueOf(catalogListBean2.getIsFree()));
        classVideoInfoVOList.setSort(String.valueOf(catalogListBean2.getSort()));
        classVideoInfoVOList.setThreeClassifyId(catalogListBean2.getThreeClassifyId());
        classVideoInfoVOList.setVideoLength(catalogListBean2.getVideoLength());
        classVideoInfoVOList.setVideoName(catalogListBean2.getVideoName());
        classVideoInfoVOList.setVideoSize(catalogListBean2.getVideoSize());
        List<KeChengClassVideoList.DataBean.FourClassifyVOListBean.ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> list = new ArrayList<>();
        list.add(classVideoInfoVOList);
        classVideoPackageListVOList.setClassVideoInfoVOList(list);

        // Appending keeps groups in the order of their first row, which is the order the list
        // shows them.
        listData.add(fourClassifyVOListBean);
    }

    /**
     * Only redraws the list; the host is expected to have changed the data behind it before
     * calling.
     */
    public void delect() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Delegates to the adapter's onClear; the flat list and listData are not changed here.
     */
    public void delectAll() {
        adapter.onClear();
    }

}
