/*
 * Shows the signed-in user's questions for one class as a paged list with swipe-to-refresh and
 * load-more, all fetched by POSTing to "api/class/findUserClassQuestion" through a BasePresenter
 * that calls back into onSuccess or onFail by method name. pageNo is the shared cursor: refresh,
 * the UPDATE_ASWERLIST event and init reset it to 1, and each successful list response advances
 * it. Deleting a row asks for confirmation, waits two seconds, posts "api/class/delQuestion" and,
 * on success, removes the row whose id matches delQuestionId. The fragment registers with EventBus
 * in init and unregisters in onDestroy.
 */
package com.syvovia.onlineschool.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.info.PagingModel;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.library.view.EmptyViewUtils;
import com.syvovia.library.view.PromptDialog;
import com.syvovia.onlineschool.GlobalHr;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.main.activity.MainAgQnsActivity;
import com.syvovia.onlineschool.jwadapter.main.MainMyAnswerAdapter;
import com.syvovia.onlineschool.jwmodel.main.MainMyAnswerBean;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 我的问答列表
 */

public class MainMAnerFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, BaseContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    /**
     * Next page to request. It is advanced only after a successful list response, so a failed
     * request leaves it unchanged and the retry asks for the same page.
     */
    int pageNo = 1;
    /**
     * Adapter position of the last tapped row, used to redraw just that row after its expand state
     * flips.
     */
    public int index;
    /**
     * Id of the question most recently sent for deletion; onSuccess matches rows against it. Only
     * one id is held, so a second delete sent before the first returns replaces it.
     */
    private String delQuestionId;
    /**
     * Sent as "classParentId" and saved in onSaveInstanceState so it survives recreation.
     */
    String classId;
    MainMyAnswerAdapter mAdapter;
    BasePresenter basePresenter;
    /**
     * Used as the starting context for the follow-up screen; after a restore it is taken from
     * getActivity() instead of the constructor.
     */
    Activity activity;

    public MainMAnerFragment() {
    }

    /**
     * Arguments are kept in fields, not in an arguments Bundle; on recreation the system uses the
     * no-argument constructor and onCreate restores classId from saved state.
     */
    public MainMAnerFragment(String classId, Activity activity) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the fragment was recreated, so the constructor fields are empty
        // and must be refilled here.
        if (savedInstanceState != null) {
            classId = savedInstanceState.getString("classId");
            activity = getActivity();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("classId", classId);
    }

    public static MainMAnerFragment getInstance(String classId, Activity activity) {
        return new MainMAnerFragment(classId, activity);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.recyclerview_refresh;
    }

    /**
     * Nothing is fetched here; the first page is requested at the end of init.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void init() {
        pageNo = 1;
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // init from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tevNocontent.setText("暂无内容");
        basePresenter = new BasePresenter(this);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MainMyAnswerAdapter(R.layout.item_myanswer, new ArrayList<MainMyAnswerBean>());
        mAdapter.bindToRecyclerView(myRecyclerView);
        myRecyclerView.setAdapter(mAdapter);
        // Makes the adapter call onLoadMoreRequested when the list scrolls to its end.
        mAdapter.setOnLoadMoreListener(this, myRecyclerView);
        swipeView.setOnRefreshListener(this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read by the position the adapter reports, and that position is
                // stored in index for the redraw below.
                MainMyAnswerBean mainMyerBean = (MainMyAnswerBean) mAdapter.getData().get(position);
                index = position;
                switch (view.getId()) {
                    case R.id.tev_del1:  //删除
                        // The confirmation text changes when the question already has answers,
                        // since those are removed with it.
                        if (Validate.isNotEmpty(mainMyerBean.getAnswerList())) {
                            showExitDialog("确定要删除这个问题下的追问和官方回复吗？", mainMyerBean.getId());
                        } else {
                            showExitDialog("确定要删除这个问题吗？", mainMyerBean.getId());
                        }
                        break;
                    case R.id.tev_more:  //查看更多
                        // Toggles the row's expanded state: "0" becomes "1" and "1" becomes "0";
                        // any other value is left as is and the row is only redrawn.
                        if ("0".equals(mainMyerBean.getShowType())) {
                            mainMyerBean.setShowType("1");
                        } else if ("1".equals(mainMyerBean.getShowType())) {
                            mainMyerBean.setShowType("0");
                        }
                        adapter.notifyItemChanged(index);
                        break;
                    case R.id.tev_zhuiwen:  //追问
                        // Opens the follow-up question screen for this class, passing "2", the
                        // original question text and its id.
                        MainAgQnsActivity.setTartActivity1(activity, classId, "2", mainMyerBean.getQuestionContent(), mainMyerBean.getId());
                        break;
                }
            }
        });

        getData(classId);
    }

    /**
     * On confirm (sureOrCancel == 1) a one-shot Timer fires after 2000 ms on its own thread, so
     * the toast and delete request are moved to the UI thread; if the fragment is no longer
     * attached by then, getActivity() is null and no delete is sent. The timer is cancelled after
     * its single run so its thread ends.
     */
    private void showExitDialog(String title, String id) {
        PromptDialog promptDialog = new PromptDialog(mContext, title, new PromptDialog.OnDialogClickListener() {
            @Override
            public void clickListener(String inputContent, int sureOrCancel) {
                if (sureOrCancel == 1) {
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            Activity act = getActivity();
                            if (act != null) {
                                act.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.Toast(mContext, "正在删除，请稍后...");
                                        delData(id);
                                    }
                                });
                            }
                            timer.cancel();
                        }
                    }, 2 * 1000);
                }
            }
        });
        promptDialog.setTextSureBtn("确定");
        promptDialog.showDialog();
    }


    /**
     * 用当前时间和原扩展名在视频目录下生成新的文件路径
     */
    public static String getExtensionName(String filename) {
        // Builds a new name from the current time plus the old extension, placed under
        // GlobalHr.VIDEO. Example: "clip.mp4" gives a path ending in a yyyyMMddHHmmssSSS stamp
        // followed by ".mp4"; "clip" or "clip." gives the stamp with no extension, because dot
        // must exist and not be the last character. Null or empty input is returned unchanged.
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS"); //格式化当前系统日期
           String fileName = formatter.format(new Date()) + (((dot > -1) && (dot < (filename.length() - 1))) ? (filename.substring(dot)) : "");
            File file = new File(filename);
            return new File(GlobalHr.VIDEO, fileName).getAbsolutePath();
        }
        return filename;
    }

    @OnClick(R.id.tev_nocontent)
    public void onViewClicked() {
    }

    public void delData(String id) {
        HashMap<String, Object> params = new HashMap<>(); //组装请求参数
        params.put("questionId", id);
        delQuestionId = id;
        // The id is stored before the request so onSuccess knows which row to remove.
        basePresenter.getPostData(mContext, "api/class/delQuestion", params, false);
    }

    public void getData(String classId) {
        HashMap<String, Object> params = new HashMap<>(); //组装请求参数
        // Validate.isEmptyReturnStr keeps the parameter from being put in as a raw null when
        // classId is missing.
        params.put("classParentId", Validate.isEmptyReturnStr(classId));
        params.put("pageNo", String.valueOf(pageNo));
        basePresenter.getPostData(mContext, "api/class/findUserClassQuestion", params, false);
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        getData(classId);
    }

    @Override
    public void onLoadMoreRequested() {
        // No reset here: pageNo was already advanced by the previous successful response, so this
        // fetches the following page.
        getData(classId);
    }

    @Override
    public void onSuccess(String method, Object result) {
        // Removes the row of the deleted question and shows the empty view once nothing is left.
        if ("api/class/delQuestion".equals(method)) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (delQuestionId != null && delQuestionId.equals(mAdapter.getData().get(i).getId())) {
                    mAdapter.remove(i);
                    break;
                }
            }
            if (mAdapter.getData().size() == 0) {
                mAdapter.setEmptyView(EmptyViewUtils.getEmptyView(mContext, "暂无内容", -1));
            }
            return;
        }

        if ("api/class/findUserClassQuestion".equals(method)) {
            // Only the list response stops the refresh spinner; delete responses return earlier.
            if (swipeView.isRefreshing()) {
                swipeView.setRefreshing(false);
            }
            Gson gson = new Gson();
            // The result is re-serialised and parsed twice because its paged list needs a
            // TypeToken to become List<MainMyAnswerBean>.
            String json = gson.toJson(result);
            PagingModel pagingModel = gson.fromJson(json, PagingModel.class);
            Type type = new TypeToken<List<MainMyAnswerBean>>() {
            }.getType();
            List<MainMyAnswerBean> topics = gson.fromJson(gson.toJson(pagingModel.getDatas()), type);
            // Four outcomes. Later page and empty: the footer shows the end. Page 1 with rows:
            // scroll to the top and replace the data. Later page with rows: append. Page 1 and
            // empty: clear and show the empty view. Example: pageNo 3 returning nothing ends
            // loading and pageNo becomes 4.
            if (pageNo != 1 && !Validate.isNotEmpty(topics)) {
                mAdapter.loadMoreEnd();
            } else if (Validate.isNotEmpty(topics)) {
                if (pageNo == 1) {
                    ((LinearLayoutManager) myRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);/**置顶*/
                    mAdapter.replaceData(topics);
                    myRecyclerView.smoothScrollToPosition(0);
                } else {
                    mAdapter.addData(topics);
                }
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.replaceData(new ArrayList<MainMyAnswerBean>());
                mAdapter.setEmptyView(EmptyViewUtils.getEmptyView(mContext, "暂无内容", -1));
            }
            // Runs for every list response, including the one that ended loading.
            pageNo++;
        }
    }

    /**
     * 更新所有数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // Only UPDATE_ASWERLIST is handled; it reloads from page 1 as a refresh does.
        switch (message.getKeysEnum()) {
            case UPDATE_ASWERLIST:
                pageNo = 1;
                getData(classId);
                break;
        }
    }

    public static void getBuddys(JSONObject serializableObject) {
    }

    @Override
    public void onFail(String method) {
        // Whichever request failed, the spinner stops and a pending load-more is marked failed so
        // the footer can offer a retry; pageNo is not changed.
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so EventBus stops delivering to a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
