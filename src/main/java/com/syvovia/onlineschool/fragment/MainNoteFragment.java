/*
 * Lists a course's notes page by page, lets the user add a note from a text box, and deletes a
 * note after a confirmation dialog. The findNote, delNote and saveOrEditNote calls all go through
 * one BasePresenter, and their results return to a single onSuccess that branches on the endpoint
 * name. Shared state ties them together: pageNo picks the next page and is reset to 1 whenever the
 * list must restart, and index remembers the row whose delete button was tapped so the delete
 * response removes that row. An EventBus subscription, held from init until onDestroy, reloads
 * from page one when answer-list updates are posted.
 */
package com.syvovia.onlineschool.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.library.view.EmptyViewUtils;
import com.syvovia.library.view.PromptDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.KeChengCDetaActivity;
import com.syvovia.onlineschool.jwactivity.main.activity.MainMCseDilsActivity1;
import com.syvovia.onlineschool.jwadapter.main.MainNeAdapter;
import com.syvovia.onlineschool.jwapi.Interface;
import com.syvovia.onlineschool.jwmodel.main.MainNoteLtInfo;
import com.syvovia.onlineschool.jwutils.SoftKeyBoardListener;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainNoteFragment extends BaseLazyFragment implements BaseContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.edt_note)
    EditText edtNote;
    @BindView(R.id.sokl)
    LinearLayout sokl;
    BasePresenter basePresenter;
    MainNeAdapter mAdapter;
    /**
     * Next page to request. Each findNote response moves it on by one, whether or not that page
     * had rows.
     */
    int pageNo = 1;
    /**
     * Adapter position of the row last tapped. A successful delete removes this position, so a tap
     * on another row before the response arrives changes which row is removed.
     */
    public int index;
    String dictVideoInfoId, videoCatalog, classId, type;
    /**
     * Host used to watch the soft keyboard. It is set by the three-argument constructor, or taken
     * from the host in init.
     */
    Activity activity;

    /**
     * The system needs this constructor to recreate the fragment. In that case init restores
     * classId and type from the arguments and activity from the host.
     */
    public MainNoteFragment() {

    }

    /**
     * Also writes classId and type into the arguments bundle, so a fragment rebuilt through the
     * no-argument constructor can read them back in init.
     */
    public MainNoteFragment(String classId, String type, Activity activity) {
        this.classId = classId;
        this.activity = activity;
        this.type = type;
        Bundle args = new Bundle();
        args.putString("classId", classId);
        args.putString("type", type);
        setArguments(args);
    }

    /**
     * Scans the entries of the directory built at the start and returns the absolute path of the
     * first entry whose name is either absoultPath itself or the entry's available byte count,
     * three underscores and absoultPath. For example, a 2048-byte entry named 2048___clip.mp4
     * matches clip.mp4. Any exception, including one from reading an entry, ends the scan. The
     * method then returns an empty string, which is also the result when nothing matches.
     */
    public static String getFiles(String absoultPath) {
        File file = new File("");
        if (!file.exists()) {
            file.mkdirs();
        }
        File[] files = file.listFiles();
        try {
            for (File f : files) {
                if (f.getName().equals(availableOf(f) + "___" + absoultPath)) {
                    return f.getAbsolutePath();
                } else if (f.getName().equals(absoultPath)) {
                    return f.getAbsolutePath();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Opens the file only to ask FileInputStream.available, which for a freshly opened file gives
     * the bytes readable without blocking. try-with-resources closes the stream even when
     * available throws.
     */
    private static int availableOf(File f) throws Exception {
        try (FileInputStream in = new FileInputStream(f)) {
            return in.available();
        }
    }

    public static MainNoteFragment getInstance(String classId, String type, Activity activity) {
        return new MainNoteFragment(classId, type, activity);
    }

    @Override
    public void onFail(String error) {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Only button code 1 starts the delete; any other code does nothing here. The delete runs two
     * seconds later on a Timer thread, which is why the toast and the request are posted back to
     * the UI thread. If the fragment has lost its host by then, the timer is cancelled and nothing
     * is deleted.
     */
    private void showExitDialog(String mString, String id) {
        PromptDialog promptDialog = new PromptDialog(mContext, mString, new PromptDialog.OnDialogClickListener() {
            @Override
            public void clickListener(String content, int btn) {
                switch (btn) {
                    case 1:
                        final Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            public void run() {
                                Activity host = getActivity();
                                if (host == null) {
                                    timer.cancel();
                                    return;
                                }
                                host.runOnUiThread(new Runnable() {
                                    public void run() {
                                        ToastUtils.Toast(mContext, "正在删除，请稍后...");
                                        delData(id);
                                    }
                                });
                                // Cancelling after the single scheduled run ends the Timer's
                                // background thread.
                                timer.cancel();
                            }
                        }, 2000);
                        break;
                }
            }
        });

        promptDialog.setTextSureBtn("确定");
        promptDialog.showDialog();
    }

    @Override
    protected void init() {
        // init can run again for the same instance, so paging restarts from the first page.
        pageNo = 1;
        // Only the no-argument path leaves classId null. In that case the values saved by the
        // three-argument constructor come back from the arguments.
        if (classId == null && getArguments() != null) {
            classId = getArguments().getString("classId");
            type = getArguments().getString("type");
        }
        if (activity == null) {
            activity = getActivity();
        }
        // The check avoids a second registration, which EventBus rejects with an exception, if
        // init runs again before onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Uses the activity passed to the three-argument constructor, or the host after recreation.
        setSoftKeyBoardListener();
        tevNocontent.setText("暂无内容");
        basePresenter = new BasePresenter(this);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MainNeAdapter(R.layout.item_note, new ArrayList<>());
        mAdapter.bindToRecyclerView(myRecyclerView);
        myRecyclerView.setAdapter(mAdapter);
        // When the list is scrolled to its end, the adapter calls onLoadMoreRequested, which
        // fetches the page that pageNo points to.
        mAdapter.setOnLoadMoreListener(this, myRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int postion) {
                MainNoteLtInfo.DataListBean dataListBean = (MainNoteLtInfo.DataListBean) mAdapter.getData().get(postion);
                // Recorded before the dialog opens, so onSuccess knows which row to drop once
                // delNote succeeds.
                index = postion;

                switch (view.getId()) {
                    case R.id.tev_del:
                        showExitDialog("确定要删除该笔记吗？", ((MainNoteLtInfo.DataListBean) mAdapter.getData().get(postion)).getId());
                        break;
                }
            }
        });
        // The first page is requested here rather than in loadData, which is empty.
        getData(classId);
    }

    public static void startFragmentAdd(FragmentActivity activity, Fragment fragment, int containerId, Bundle args) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

        if (args != null) {
            fragment.setArguments(args);
        }

        transaction.addToBackStack(fragment.getClass().getName());

        transaction.replace(containerId, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
    }

    /**
     * The row is removed only in onSuccess after the server answers, not here.
     */
    public void delData(String id) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        basePresenter.getPostData(mContext, Interface.delNote, paramsMap, false);
    }

    /**
     * Sends the current pageNo without changing it; the findNote branch of onSuccess advances it.
     */
    public void getData(String classParentId) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("classParentId", classParentId);
        paramsMap.put("pageNo", pageNo);
        basePresenter.getPostData(mContext, Interface.findNote, paramsMap, false);
    }

    @Override
    public void onLoadMoreRequested() {
        getData(classId);
    }

    /**
     * Delivered on the main thread, so it may reset pageNo and trigger adapter updates directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if (message.getKeysEnum() == EventKeys.UPDATE_ASWERLIST) {
            pageNo = 1;
            getData(classId);
        }
    }

    /**
     * Unregistering mirrors the registration in init, so the bus holds no reference to a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onSuccess(String api, Object data) {
        if (Interface.delNote.equals(api)) {
            // Removes the row remembered in index. When that was the last one, the empty view
            // takes its place.
            mAdapter.remove(index);
            if (mAdapter.getData().size() == 0) {
                mAdapter.setEmptyView(EmptyViewUtils.getEmptyView(mContext, "暂无内容", -1));
            }
        } else if (Interface.findNote.equals(api)) {
            // The presenter hands back a generic object, so it is turned into JSON and parsed
            // again as MainNoteLtInfo. Its dataList is then parsed once more as a typed list of
            // rows.
            Gson gson = new Gson();
            String json = gson.toJson(data);
            MainNoteLtInfo mfInfo = new Gson().fromJson(json, MainNoteLtInfo.class);

            Type listType = new TypeToken<List<MainNoteLtInfo.DataListBean>>() {
            }.getType();
            List<MainNoteLtInfo.DataListBean> infosList = new Gson().fromJson(new Gson().toJson(mfInfo.getDataList()), listType);
            // With pageNo 1 and three rows, the list is replaced and scrolled to the top. With
            // pageNo 3 and two rows, they are appended. An empty first page shows the empty view,
            // and an empty later page ends load-more. In every case pageNo then rises by one.
            if (pageNo == 1 || Validate.isNotEmpty(infosList)) {
                if (Validate.isNotEmpty(infosList)) {
                    if (pageNo == 1) {
                        ((LinearLayoutManager) myRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                        mAdapter.replaceData(infosList);
                        myRecyclerView.smoothScrollToPosition(0);
                    } else {
                        mAdapter.addData(infosList);
                    }
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.setEmptyView(EmptyViewUtils.getEmptyView(mContext, "暂无内容", -1));
                }
            } else {
                mAdapter.loadMoreEnd();
            }
            // Turns load-more off when the rows do not fill the screen, so a short first page does
            // not by itself trigger a fetch of page 2.
            mAdapter.disableLoadMoreIfNotFullPage();
            pageNo++;
        } else if (Interface.saveOrEditNote.equals(api)) {
            // After a save, the list restarts from page one so the new note appears, and the text
            // box is cleared.
            pageNo = 1;
            edtNote.setText("");
            getData(classId);
            SmartToast.show("保存成功");
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_note;
    }

    /**
     * Width in pixels of the default display of the given activity's window manager.
     */
    public static int getScreenWidth(Activity context) {
        return context.getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * Shows the cursor in the note box while the soft keyboard is up and hides it when the
     * keyboard goes away. It needs activity to be set, which init ensures before calling it.
     */
    private void setSoftKeyBoardListener() {
        new SoftKeyBoardListener(activity).setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
                edtNote.setCursorVisible(true);
                Log.d("tag", "--------------显示===============");
            }

            @Override
            public void keyBoardHide(int height) {
                Log.d("tag", "--------------隐藏+++++++++++++++++++++");
                edtNote.setCursorVisible(false);
            }
        });
    }

    @OnClick(R.id.tev_save)
    public void onViewClicked() {
        // Blank or whitespace-only text is refused with a toast, and nothing is sent.
        if ("".equals(edtNote.getText().toString().trim())) {
            SmartToast.show("内容不能为空");
        } else {
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("classParentId", classId);
            // Type 1 takes the video catalog and video id from the MainMCseDilsActivity1 instance,
            // and type 2 takes them from the KeChengCDetaActivity instance. Any other type sends
            // the note without either field.
            if ("1".equals(type)) {
                paramsMap.put("videoCatalog", Validate.isEmptyReturnStr(MainMCseDilsActivity1.getInstance().getvideoCatalog()));
                paramsMap.put("dictVideoInfoId", Validate.isEmptyReturnStr(MainMCseDilsActivity1.getInstance().getdictVideoInfoId()));
            } else if ("2".equals(type)) {
                paramsMap.put("videoCatalog", Validate.isEmptyReturnStr(KeChengCDetaActivity.getInstance().getvideoCatalog()));
                paramsMap.put("dictVideoInfoId", Validate.isEmptyReturnStr(KeChengCDetaActivity.getInstance().getdictVideoInfoId()));
            }
            paramsMap.put("noteContent", edtNote.getText().toString().trim());
            basePresenter.getPostData(mContext, Interface.saveOrEditNote, paramsMap, true);
        }
    }
}
