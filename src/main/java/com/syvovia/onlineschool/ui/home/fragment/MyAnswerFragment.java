/*
 * Shows a paged, pull-to-refresh list of the user's questions for one class, loaded through a
 * BasePresenter that reports back to onSuccess or onFail with the request path. init registers
 * with EventBus, builds the adapter and asks for page 1. Refresh, load-more and the
 * UPDATE_ASWERLIST event all go through getData, and onSuccess tells the two requests apart by
 * their URL string. pageNo is shared state: it is reset to 1 before a fresh load and increased
 * after each list response. A delete goes through a confirm dialog and a two-second timer, then
 * delData records delQuestionId so onSuccess can remove the matching row.
 */
package com.syvovia.onlineschool.ui.home.fragment;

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
import com.evletor.library.contract.BaseContract;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.model.PagingModel;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.evletor.library.widget.EmptyViewUtils;
import com.evletor.library.widget.PromptDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.home.activity.AskingQuestionsActivity;
import com.syvovia.onlineschool.ui.home.adapter.MyAnswerAdapter;
import com.syvovia.onlineschool.ui.home.model.MyAnswerBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAnswerFragment extends BaseLazyLoadFragment implements SwipeRefreshLayout.OnRefreshListener, BaseContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    /**
     * Created in init; getData and delData call it, so neither may run before init.
     */
    BasePresenter basePresenter;
    /**
     * Set on every row child click. A successful delete removes the row whose id matches the
     * deleted question.
     */
    public int index;
    /**
     * Holds only the id of the latest delete request; onSuccess compares row ids against it.
     */
    private String delQuestionId;
    /**
     * Next page to request. For example, page 1 arrives and it becomes 2; a load-more then asks
     * for 2 and it becomes 3.
     */
    int pageNo=1;
    MyAnswerAdapter mAdapter;
    String classId;
    Activity activity;
    public MyAnswerFragment(){}
    /**
     * Used by getInstance; after recreation the no-arg constructor runs instead, and onCreate
     * restores both fields.
     */
    public MyAnswerFragment(String classId,Activity activity){
        this.classId=classId;
        this.activity=activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only classId survives in the bundle, under the same "classId" key written in
        // onSaveInstanceState; activity is taken from the host again.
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
    public static MyAnswerFragment getInstance(String classId,Activity activity){
        return new MyAnswerFragment(classId,activity);
    }
    @Override
    protected void init() {
        pageNo=1;
        // init may run more than once, and greenrobot EventBus throws if the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tevNocontent.setText("暂无内容");
        basePresenter = new BasePresenter(this);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAnswerAdapter(R.layout.item_myanswer,new ArrayList<>());
        mAdapter.bindToRecyclerView(myRecyclerView);
        myRecyclerView.setAdapter(mAdapter);
        // Fires onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this,myRecyclerView);
        swipeView.setOnRefreshListener(this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyAnswerBean bean=mAdapter.getData().get(position);
                index=position;
                switch (view.getId()){
                    case R.id.tev_more:
                        // Flips showType between "0" and "1" and redraws only that row; any other
                        // value is left as it is.
                        if ("0".equals(bean.getShowType())){
                            bean.setShowType("1");
                        }else if ("1".equals(bean.getShowType())){
                            bean.setShowType("0");
                        }
                        adapter.notifyItemChanged(index);
                        break;
                    case R.id.tev_del1:
                        // The prompt wording depends on whether the question already has answers;
                        // either way the question id is passed on.
                        if (Validate.isNotEmpty(bean.getAnswerList())){
                            showExitDialog("确定要删除这个问题下的追问和官方回复吗？",bean.getId());
                        }else {
                            showExitDialog("确定要删除这个问题吗？",bean.getId());
                        }
                        break;
                    case R.id.tev_zhuiwen:
                        // Passes the class id, the literal "2", the question text and its id to
                        // the asking screen.
                        AskingQuestionsActivity.setTartActivity1(activity,classId,"2",bean.getQuestionContent(),bean.getId());
                        break;
                    default:
                        break;
                }
            }
        });
        getData(classId);
    }

    private void showExitDialog(String content,String id) {
        PromptDialog dialog = new PromptDialog(mContext, content, new PromptDialog.OnDialogClickListener() {
            @Override
            public void clickListener(String result, int position) {
                // Only position 1 from the dialog leads to a delete; any other value does nothing.
                if (position==1){
                    // The task runs on the Timer's own thread after 2000 ms and moves to the UI
                    // thread for the toast and request. If the fragment has no activity by then,
                    // the delete is skipped, and the timer is cancelled after its single run.
                    final Timer timer = new java.util.Timer();
                    timer.schedule(new java.util.TimerTask() {
                                                       @Override
                                                       public void run() {
                                                           Activity act = getActivity();
                                                           if (act != null) {
                                                           act.runOnUiThread(new Runnable() {
                                                               public void run() {
                                                                   ToastUtils.Toast(mContext,"正在删除，请稍后...");
                                                                   delData(id);
                                                               }
                                                           });
                                                           }
                                                           timer.cancel();
                                                       }
                                                   }
                            , 2000 // 设定指定的时间time
                    );
                }
            }
        });
        dialog.setTextSureBtn("确定");
        dialog.showDialog();
    }
    /**
     * Saves the id before posting so the success callback knows which row to drop.
     */
    public void delData(String questionId) {
        HashMap<String, Object> map;
        map = new HashMap<>();
        map.put("questionId", questionId);
        delQuestionId = questionId;
        basePresenter.getPostData(mContext, "api/class/delQuestion", map, false);
    }
    /**
     * Sends the class id through Validate.isEmptyReturnStr, with the current pageNo as a string.
     */
    public void getData(String classId) {
        HashMap<String, Object> map;
        map = new HashMap<>();
        map.put("classParentId", Validate.isEmptyReturnStr(classId));
        map.put("pageNo", String.valueOf(pageNo));
        basePresenter.getPostData(mContext, "api/class/findUserClassQuestion", map, false);
    }
    @Override
    protected int setLayoutId() {
        return R.layout.recyclerview_refresh;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onSuccess replace the list rather than append to it.
        pageNo=1;
        getData(classId);
    }

    @Override
    public void onLoadMoreRequested() {
        // pageNo is not changed here because the previous response already advanced it.
        getData(classId);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // Any UPDATE_ASWERLIST message reloads from the first page.
        if (message.getKeysEnum() == EventKeys.UPDATE_ASWERLIST) {
            pageNo=1;
            getData(classId);
        }
    }
    /**
     * Unregisters the subscription made in init, so no events reach a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解除绑定
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onSuccess(String url, Object o) {
        // The URLs compared here must match the paths passed to getPostData in delData and
        // getData.
        if ("api/class/delQuestion".equals(url)){
            // Removes only the first row whose id equals delQuestionId.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (delQuestionId != null && delQuestionId.equals(mAdapter.getData().get(i).getId())) {
                    mAdapter.remove(i);
                    break;
                }
            }
            // Shows the empty view once the last row has been deleted.
            if (mAdapter.getData().size()==0){
                mAdapter.setEmptyView(EmptyViewUtils.getEmptyView(mContext,"暂无内容",-1));
            }
        }else if ("api/class/findUserClassQuestion".equals(url)){
            if (swipeView.isRefreshing()) {
                swipeView.setRefreshing(false);
            }
            // The result is serialised and parsed again to turn the generic object into a
            // PagingModel. Its datas go through the same round trip with a TypeToken, because
            // List<MyAnswerBean> cannot be named as a class.
            String json = new Gson().toJson(o);
            PagingModel pagingModel = new Gson().fromJson(json, PagingModel.class);
            Type type = new TypeToken<List<MyAnswerBean>>() {
            }.getType();
            List<MyAnswerBean> dataList = new Gson().fromJson(new Gson().toJson(pagingModel.getDatas()), type);
            // Page 1 with data replaces the list and scrolls to the top; a later page with data
            // appends. Page 1 with no data clears the list and shows the empty view; a later empty
            // page calls loadMoreEnd. For example, pageNo 3 returning an empty list ends paging
            // and pageNo becomes 4.
            if (pageNo ==1||Validate.isNotEmpty(dataList)){
                if (Validate.isNotEmpty(dataList)){
                    if (pageNo ==1){
                        ((LinearLayoutManager)myRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                        mAdapter.replaceData(dataList);
                        myRecyclerView.smoothScrollToPosition(0);
                    }else {
                        mAdapter.addData(dataList);
                    }
                    mAdapter.loadMoreComplete();
                }else {
                    mAdapter.replaceData(new ArrayList<>());
                    mAdapter.setEmptyView(EmptyViewUtils.getEmptyView(mContext,"暂无内容",-1));
                }
            }else {
                mAdapter.loadMoreEnd();
            }
            // This runs in every branch, including an empty page.
            pageNo++;
        }
    }

    @Override
    public void onFail(String message) {
        // pageNo is left unchanged on failure, so a retry asks for the same page again.
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }
    @OnClick(R.id.tev_nocontent)
    public void onViewClicked() {

    }
}
