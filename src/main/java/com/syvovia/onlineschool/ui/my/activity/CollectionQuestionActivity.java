/*
 * Lists the user's own questions from /api/userCenter/findOwnQuestionList page by page and lets
 * each row be collected, un-collected or deleted. All requests go through one BasePresenter, and
 * every answer comes back to onSuccess or onFail, which branch on the request path. The click
 * handler and onSuccess share index, type and questionType to match a response to its row and
 * action. onCreate binds the views, runs init and builds the loading dialog before the first
 * getData, because getData shows that dialog and uses the adapter and presenter.
 */
package com.syvovia.onlineschool.ui.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.model.PagingModel;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.widget.LoadingDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.newquestionbank.adapter.WrongQuestionAdapter;
import com.syvovia.onlineschool.ui.newquestionbank.model.QInfoList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectionQuestionActivity extends BaseActivity1 implements BaseContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    WrongQuestionAdapter adapter;
    List<QInfoList> qInfoLists;

    int pages;
    BasePresenter basePresenter;

    String threeClassifyId, questionParentId;//筛选条件
    /**
     * index is the adapter position of the row whose action is in flight. onSuccess reads it when
     * the response arrives.
     */
    int index = 0;
    /**
     * Set when a row action is posted and cleared by onFail or by the save and delete branches of
     * onSuccess, so further taps are ignored until the current action finishes.
     */
    boolean actionPending = false;
    /**
     * The next page to request. getData resets it to 1 and every list response advances it.
     */
    int pageNo = 1;//页码
    /**
     * "1" means a collect toggle and "2" means a delete. questionType holds the list type last
     * passed to getData.
     */
    String type;
    String questionType;
    public LoadingDialog progress;
    LoadingDialog.Builder loadBuilder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.recyclerview);
        ButterKnife.bind(this);
        init();
        loadBuilder = new LoadingDialog.Builder(this).setMessage("加载中...");
        progress = loadBuilder.create();
        // The first load asks for list type "1".
        getData("", "1");
    }

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("收藏题库");
        return true;
    }

    public void init() {
        tevNocontent.setText(R.string.noquestion_hint);
        basePresenter = new BasePresenter(this);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows arrive with the first list response.
        adapter = new WrongQuestionAdapter(R.layout.item_wrongquestion, null);
        adapter.setActivity(this);
        myRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (actionPending) {
                    return;
                }
                index = position;
                QInfoList qInfoList = (QInfoList) adapter.getData().get(position);
                HashMap<String, Object> map;
                switch (view.getId()) {
                    // In list type "1" every tap removes the collection. In other lists the action
                    // toggles on collectType: a value of 1 deletes, and anything else saves.
                    case R.id.lay_collection:
                        type = "1";
                        actionPending = true;
                        if ("1".equals(questionType)) {
                            map = new HashMap<String, Object>();
                            map.put("questionInfoId", qInfoList.getId());
                            map.put("type", type);
                            basePresenter.getPostData(mContext, "/api/userCenter/delUserQuestion", map, false);
                        } else {
                            if (qInfoList.getCollectType() == 1) {
                                map = new HashMap<String, Object>();
                                map.put("questionInfoId", qInfoList.getId());
                                map.put("type", type);
                                basePresenter.getPostData(mContext, "/api/userCenter/delUserQuestion", map, false);
                            } else {
                                map = new HashMap<String, Object>();
                                map.put("questionInfoId", qInfoList.getId());
                                map.put("type", type);
                                basePresenter.getPostData(mContext, "/api/userCenter/saveUserQuestion", map, false);
                            }
                        }
                        break;
                    // Deleting uses the same endpoint as un-collecting, but with type "2".
                    case R.id.tev_del:
                        type = "2";
                        actionPending = true;
                        map = new HashMap<String, Object>();
                        map.put("questionInfoId", qInfoList.getId());
                        map.put("type", type);
                        basePresenter.getPostData(mContext, "/api/userCenter/delUserQuestion", map, false);
                        break;

                }
            }
        });
    }

    /**
     * 调取方法
     *
     * @param classyid    筛选id
     * @param questiontye 类型
     */
    public void getData(String classyid, String questiontye) {
        threeClassifyId = threeClassifyId;
        // Each call starts again from page 1.
        pageNo = 1;
        questionParentId = questionParentId;

        HashMap<String, Object> map = new HashMap<>();
        // The parent id is fixed and the classify filter is empty. onLoadMoreRequested sends the
        // same pair, so both places must change together.
        map.put("questionParentId", "1294200862464331778");
        map.put("threeClassifyId", "");
        questionType = questiontye;
        // Type "3" uses a different endpoint, with no paging and no load-more listener.
        if ("3".equals(questiontye)) {
            progress.show();
            basePresenter.getPostData(mContext, "/api/userCenter/findDailyPractice", map, false);
        } else {
            progress.show();
            adapter.setOnLoadMoreListener(this, myRecyclerView);
            map.put("type", questiontye);
            map.put("pageNo", "" + pageNo);
            basePresenter.getPostData(mContext, "/api/userCenter/findOwnQuestionList", map, false);
        }
        adapter.setType(questiontye);
    }

    @Override
    public void onFail(String path) {
        // On failure the dialog is dismissed and a pending load-more is marked as failed. The
        // argument is the error message, not the path.
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
        actionPending = false;
    }

    @Override
    public void onSuccess(String path, Object o) {
        // The presenter hands back a generic object, so it is turned back into JSON here and
        // parsed again into typed models below.
        String json = new Gson().toJson(o);
        // Row actions release the lock first, before any branching.
        if (path.equals("/api/userCenter/delUserQuestion") || path.equals("/api/userCenter/saveUserQuestion")) {
            actionPending = false;
        }

        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        if (path.equals("/api/userCenter/findOwnQuestionList")) {
            Type typeQInfoList = new TypeToken<List<QInfoList>>() {
            }.getType();
            PagingModel pageModels = new Gson().fromJson(json, PagingModel.class);
            pages = pageModels.getPages();

            // getDatas is converted through JSON again with a TypeToken, so the list holds
            // QInfoList objects instead of Gson's generic maps.
            qInfoLists = new Gson().fromJson(new Gson().toJson(pageModels.getDatas()), typeQInfoList);
            if (qInfoLists != null && qInfoLists.size() != 0) {
                // Example: page 1 with rows scrolls to the top and replaces the list, and pageNo
                // becomes 2. A later load-more that returns rows then appends them.
                if (pageNo == 1) {
                    myRecyclerView.scrollToPosition(0);
                    adapter.replaceData(qInfoLists);
                } else {
                    adapter.addData(qInfoLists);
                }
                layNoorder.setVisibility(View.GONE);
                adapter.loadMoreComplete();
            } else {
                // An empty first page clears the old rows and shows the empty layout. An empty
                // later page only ends load-more.
                if (pageNo == 1) {
                    adapter.replaceData(new ArrayList<QInfoList>());
                    layNoorder.setVisibility(View.VISIBLE);
                }
                adapter.loadMoreEnd();
            }
            adapter.disableLoadMoreIfNotFullPage();
            // pageNo advances after every list response, empty ones included.
            pageNo++;
        } else if (path.equals("/api/userCenter/delUserQuestion")) {
            // Un-collecting in list type "1" removes the row. In other lists the row stays and is
            // marked with collectType 2.
            if ("1".equals(type)) {
                if ("1".equals(questionType)) {
                    adapter.remove(index);
                } else {
                    ((QInfoList) adapter.getData().get(index)).setCollectType(2);
                    adapter.notifyItemChanged(index);
                }
                ToastUtils.Toast(mContext, "取消收藏成功");
            } else if ("2".equals(type)) {
                adapter.remove(index);
                ToastUtils.Toast(mContext, "删除成功");
            }
        } else if (path.equals("/api/userCenter/saveUserQuestion")) {
            ((QInfoList) adapter.getData().get(index)).setCollectType(1);
            // Marking the row with collectType 1 makes the next tap on it un-collect.
            adapter.notifyItemChanged(index);
            ToastUtils.Toast(mContext, "收藏成功");
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more repeats getData's filters with the current pageNo and questionType. It passes
        // true as the last argument, where every other call passes false.
        HashMap<String, Object> map = new HashMap<>();
        map.put("questionParentId", "1294200862464331778");
        map.put("threeClassifyId", "");
        map.put("type", questionType);
        map.put("pageNo", "" + pageNo);
        basePresenter.getPostData(mContext, "/api/userCenter/findOwnQuestionList", map, true);
    }
}
