/*
 * Shows the user's own questions in a RecyclerView and lets each row be collected, uncollected or
 * deleted. getData starts a load: questionType "3" fetches one unpaged list, and any other type
 * fetches page 1 of a paged list with load-more turned on, after which onLoadMoreRequested asks
 * for the next pages. Every server reply comes back through onSuccess, keyed by endpoint path. So
 * the row click handler records the row position in index and the action in type before posting,
 * and onSuccess reads both back to update that row. init must run before getData, because getData
 * uses basePresenter and adapter, which init creates.
 */
package com.syvovia.onlineschool.ui.newquestionbank.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.model.PagingModel;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.widget.LoadingDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.newquestionbank.activity.QuestionListActivity;
import com.syvovia.onlineschool.ui.newquestionbank.adapter.WrongQuestionAdapter;
import com.syvovia.onlineschool.ui.newquestionbank.model.QInfoList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * As a BaseContract.View, it is where the presenter delivers each reply (onSuccess) and each
 * failure (onFail); the load-more listener drives paging.
 */
public class WrongQuestionFragment extends BaseLazyLoadFragment implements BaseContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    WrongQuestionAdapter adapter;
    List<QInfoList> qInfoLists;
    /**
     * The next page to request: getData resets it to 1, and each findOwnQuestionList reply
     * increments it.
     */
    int pageNo = 1;
    BasePresenter basePresenter;
    LoadingDialog.Builder loadBuilder;
    public LoadingDialog progress;
    /**
     * Set by a row click before its request is posted; onSuccess uses it to find the row to update
     * or remove, so a second click before the first reply arrives replaces it.
     */
    int index = 0;// 记录item下标
    /**
     * "1" means a collect/uncollect tap and "2" means a delete; both send delUserQuestion, so
     * onSuccess needs this to tell what a delUserQuestion reply means.
     */
    String type;
    String questionType;
    String questionParentId;
    String threeClassifyId;

    int pages;//总页数

    /**
     * The Activity passed to this instance's constructor, or the host Activity when none was passed.
     */
    Activity activity;


    public WrongQuestionFragment() {
    }

    @SuppressLint("ValidFragment")
    public WrongQuestionFragment(Activity activitys) {
        activity = activitys;
    }

    public static WrongQuestionFragment getInstance(Activity activity) {
        return new WrongQuestionFragment(activity);

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.recyclerview;
    }

    @Override
    protected void init() {
        // The dialog is rebuilt here on each init, and onDestroyView sets it to null, which is why
        // every use checks for null.
        loadBuilder = new LoadingDialog.Builder(mContext).setMessage("加载中...");
        progress = loadBuilder.create();
        tevNocontent.setText(R.string.noquestion_hint);
        basePresenter = new BasePresenter(this);
        if (activity == null) {
            activity = getActivity();
        }
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no rows; onSuccess fills it with replaceData or addData.
        adapter = new WrongQuestionAdapter(R.layout.item_wrongquestion, null);
        adapter.setActivity(activity);
        myRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                index = position;
                QInfoList item = (QInfoList) adapter.getData().get(position);
                HashMap<String, Object> map = new HashMap<String, Object>();

                switch (view.getId()) {
                    case R.id.lay_collection:
                        type = "1";
                        // Rows of questionType "1" are treated as already collected: a tap always
                        // sends delUserQuestion, and the reply removes the row rather than
                        // redrawing it.
                        if ("1".equals(questionType)) {
                            map.put("questionInfoId", item.getId());
                            map.put("type", type);
                            basePresenter.getPostData(activity, "/api/userCenter/delUserQuestion", map, false);
                        } else {
                            // collectType 1 marks a collected row; onSuccess sets it to 1 after a
                            // save and to 2 after an uncollect, so the next tap sends the opposite
                            // request.
                            if (item.getCollectType() == 1) {
                                map.put("questionInfoId", item.getId());
                                map.put("type", type);
                                basePresenter.getPostData(activity, "/api/userCenter/delUserQuestion", map, false);
                            } else {
                                map.put("questionInfoId", item.getId());
                                map.put("type", type);
                                basePresenter.getPostData(activity, "/api/userCenter/saveUserQuestion", map, false);
                            }
                        }


                        break;
                    case R.id.tev_del:
                        type = "2";
                        map.put("questionInfoId", item.getId());
                        map.put("type", type);
                        basePresenter.getPostData(activity, "/api/userCenter/delUserQuestion", map, false);
                        break;
                }

            }


        });
    }

    /**
     * Starts a fresh load for the given category and question type, replacing whatever the list
     * shows once the reply arrives.
     */
    public void getData(String questionParentId, String threeClassifyId, String questionType) {
        this.threeClassifyId = threeClassifyId;
        // Resetting to 1 makes the paged reply replace the rows instead of appending to them.
        pageNo = 1;
        this.questionParentId = questionParentId;
        HashMap<String, Object> map = new HashMap<>();
        map.put("questionParentId", questionParentId);
        map.put("threeClassifyId", threeClassifyId);
        this.questionType = questionType;
        // Daily practice is one unpaged request: it sends no type or pageNo and attaches no
        // load-more listener.
        if ("3".equals(questionType)) {
            // The progress dialog is shown only while QuestionListActivity has a live instance.
            if (QuestionListActivity.getInstance() != null) {
                if (progress != null) {
                    progress.show();
                }
            }
            basePresenter.getPostData(mContext, "/api/userCenter/findDailyPractice", map, false);
        } else {
            if (QuestionListActivity.getInstance() != null) {
                if (progress != null) {
                    progress.show();
                }
            }
            adapter.setOnLoadMoreListener(this, myRecyclerView);
            map.put("type", questionType);
            map.put("pageNo", pageNo + "");
            basePresenter.getPostData(mContext, "/api/userCenter/findOwnQuestionList", map, false);
        }
        // Passed to the adapter so that the rows can draw according to the current question type.
        adapter.setType(questionType);
    }

    @Override
    public void onFail(String msg) {
        // loadMoreFail ends the load-more spinner in its failed state, so the user can retry the
        // same pageNo, which was not incremented.
        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreFail();
        }
        if (!QuestionListActivity.getInstance().isFinishing()) {
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        progress = null;
    }

    @Override
    public void onSuccess(String type, Object data) {
        // data arrives as an untyped Object; turning it back into JSON lets it be parsed again
        // with a TypeToken into List<QInfoList>.
        Gson gson = new Gson();
        String dataJson = gson.toJson(data);
        if (!QuestionListActivity.getInstance().isFinishing()) {
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }
        }
        // The daily practice reply always replaces the whole list, and an empty or null result
        // shows the empty layout.
        if (type.equals("/api/userCenter/findDailyPractice")) {

            Type nodeType = new TypeToken<List<QInfoList>>() {
            }.getType();
            qInfoLists = new Gson().fromJson(dataJson, nodeType);
            if (qInfoLists == null || qInfoLists.size() == 0) {
                adapter.replaceData(new ArrayList<>());
                layNoorder.setVisibility(View.VISIBLE);
            } else {
                layNoorder.setVisibility(View.GONE);
                myRecyclerView.scrollToPosition(0);
                adapter.replaceData(qInfoLists);
            }


        } else if (type.equals("/api/userCenter/findOwnQuestionList")) {
            if (QuestionListActivity.getInstance().isFinishing()) {
                return;
            }
            Type nodeType = new TypeToken<List<QInfoList>>() {
            }.getType();
            // The paged reply is read as PagingModel; its datas are turned back into JSON and
            // parsed into question rows.
            PagingModel par = new Gson().fromJson(dataJson, PagingModel.class);
            pages = par.getPages();
            String tmp = new Gson().toJson(par.getDatas());
            qInfoLists = new Gson().fromJson(tmp, nodeType);
            if (qInfoLists == null || qInfoLists.size() == 0) {

                // An empty first page clears the list and shows the empty layout, while an empty
                // later page keeps the rows already loaded; in both cases loadMoreEnd stops
                // further requests.
                if (pageNo == 1) {
                    adapter.replaceData(new ArrayList<>());
                    layNoorder.setVisibility(View.VISIBLE);
                }
                adapter.loadMoreEnd();
            } else {

                // For example, page 1 replaces the rows and scrolls to the top, while page 2 and
                // later append below the existing rows.
                if (pageNo == 1) {
                    myRecyclerView.scrollToPosition(0);
                    adapter.replaceData(qInfoLists);
                } else {
                    adapter.addData(qInfoLists);
                }
                layNoorder.setVisibility(View.GONE);
                adapter.loadMoreComplete();
            }
            // Incremented after every paged reply, including an empty one; after the first reply
            // pageNo is 2, so the next onLoadMoreRequested asks for page 2.
            pageNo++;

        } else if (type.equals("/api/userCenter/delUserQuestion")) {
            // Here the parameter type is the endpoint path, and this.type is the action recorded
            // by the click handler.
            if ("1".equals(this.type)) {
                // In the questionType "1" list the uncollected row leaves the list; in other lists
                // it stays, but is redrawn as uncollected.
                if ("1".equals(questionType)) {
                    adapter.remove(index);
                } else {
                    QInfoList item = (QInfoList) adapter.getData().get(index);
                    item.setCollectType(2);
                    adapter.notifyItemChanged(index);
                }
                ToastUtils.Toast(activity, "取消收藏成功");
            } else if ("2".equals(this.type)) {
                adapter.remove(index);
                ToastUtils.Toast(activity, "删除成功");
            }
        } else if (type.equals("/api/userCenter/saveUserQuestion")) {
            // Marks the clicked row as collected and redraws only that row.
            QInfoList item = (QInfoList) adapter.getData().get(index);
            item.setCollectType(1);
            adapter.notifyItemChanged(index);
            ToastUtils.Toast(activity, "收藏成功");
        }
    }

    @Override
    public void onLoadMoreRequested() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("questionParentId", questionParentId);
        map.put("threeClassifyId", threeClassifyId);
        map.put("type", questionType);
        map.put("pageNo", pageNo + "");
        basePresenter.getPostData(mContext, "/api/userCenter/findOwnQuestionList", map, true);

    }
}
