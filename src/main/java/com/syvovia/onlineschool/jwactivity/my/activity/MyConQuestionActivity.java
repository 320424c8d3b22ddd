/*
 * Shows the user's saved questions in a paged list and lets each row be unfavourited, favourited
 * again or deleted through the shared presenter. onCreate binds views, builds the adapter and
 * loading dialog, then getData sends the first list request, and onLoadMoreRequested fetches later
 * pages as the list scrolls. Every reply comes back to onSuccess or onFail keyed by request path,
 * so the path strings used when posting must match the ones compared there. A row action records
 * the tapped row in index and the action kind in type, and the reply handler reads both to update
 * that same row; actionPending blocks a second tap until the reply arrives.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.info.PagingModel;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.library.view.LoadingDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwadapter.tiku.TKWrongQuestionAdapter;
import com.syvovia.onlineschool.jwmodel.tiku.TKQIoList;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：收藏题目
 **/
public class MyConQuestionActivity extends BaseActivity1 implements BaseContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Sends every request and routes its reply to this activity's onSuccess or onFail.
     */
    BasePresenter basePresenter;
    /**
     * index is the adapter position of the row last acted on; pageNo is the next page to request,
     * reset to 1 by getData and raised by one after each list reply; pages holds the page count
     * from the last list reply.
     */
    int index = 0, pageNo = 1, pages;
    /**
     * True from a row tap until that action's reply or any failure comes back.
     */
    boolean actionPending = false;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;

    LoadingDialog.Builder loadBuilder;
    public LoadingDialog progress;
    TKWrongQuestionAdapter adapter;
    /**
     * type is "1" for a favourite toggle and "2" for a delete; it is set on tap and read when the
     * delUserQuestion reply arrives. questionType is the list kind passed to getData.
     */
    String threeClassifyId, questionParentId, type, questionType;
    /**
     * Rows parsed from the most recent list reply.
     */
    List<TKQIoList> qInfoLists;

    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("收藏题库");
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.recyclerview);
        ButterKnife.bind(this);
        init();
        // The dialog must exist before getData runs, because both of its branches call
        // progress.show().
        loadBuilder = new LoadingDialog.Builder(MyConQuestionActivity.this)
                .setMessage("加载中...");
        progress = loadBuilder.create();
        // An empty classify id and list kind "1" load the first page of the favourites list.
        getData("", "1");
    }

    public void init() {
        tevNocontent.setText(R.string.noquestion_hint);
        basePresenter = new BasePresenter(this);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows arrive through replaceData or addData in onSuccess.
        adapter = new TKWrongQuestionAdapter(R.layout.item_wrongquestion, null);
        adapter.setActivity(this);
        myRecyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapters, View view, int positions) {
                // The position is kept so the response handler can update or remove the same row.
                // Further taps wait until the reply to this one has come.
                if (actionPending) {
                    return;
                }
                index = positions;
                TKQIoList popupWindowData = (TKQIoList) adapters.getData().get(positions);
                switch (view.getId()) {
                    // All three collection branches send type "1", and the endpoint decides the
                    // action. In list kind "1" the tap always sends delUserQuestion. In other
                    // kinds, collectType 1 sends delUserQuestion and any other value sends
                    // saveUserQuestion.
                    case R.id.lay_collection:
                        actionPending = true;
                        // 取消收藏
                        if ("1".equals(MyConQuestionActivity.this.questionType)) {
                            type = "1";
                            HashMap<String, Object> hashMaps = new HashMap<>();
                            hashMaps.put("questionInfoId", popupWindowData.getId());
                            hashMaps.put("type", type);
                            basePresenter.getPostData(mContext, "/api/userCenter/delUserQuestion", hashMaps, false);
                        } else {
                            if (popupWindowData.getCollectType() == 1) {
                                type = "1";
                                HashMap<String, Object> hashMap = new HashMap<>();
                                hashMap.put("questionInfoId", popupWindowData.getId());
                                hashMap.put("type", type);
                                basePresenter.getPostData(mContext, "/api/userCenter/delUserQuestion", hashMap, false);
                            } else {
                                // 收藏
                                type = "1";
                                HashMap<String, Object> hashMap = new HashMap<>();
                                hashMap.put("questionInfoId", popupWindowData.getId());
                                hashMap.put("type", type);
                                basePresenter.getPostData(mContext, "/api/userCenter/saveUserQuestion", hashMap, false);
                            }
                        }
                        break;
                    // Deleting uses the same endpoint as unfavouriting; only type "2" tells the
                    // reply handler to drop the row rather than just mark it.
                    case R.id.tev_del:
                        // 删除
                        type = "2";
                        actionPending = true;
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("questionInfoId", popupWindowData.getId());
                        hashMap.put("type", type);
                        basePresenter.getPostData(mContext, "/api/userCenter/delUserQuestion", hashMap, false);
                        break;
                }
            }
        });
    }


    /**
     * 判断是否含有SD卡
     *
     * @return boolean
     */
    @SuppressLint("SdCardPath")
    public static boolean HasSDCard() {
        // Returns true when the external storage state is mounted, and otherwise falls back to
        // whether the /sdcard path is a directory. If either call throws, only the mounted check
        // is used.
        try {
            File pathFile = new File("/sdcard");
            String string = Environment.getExternalStorageState();
            return string.equals(Environment.MEDIA_MOUNTED) ? true : pathFile.isDirectory();
        } catch (Exception ex) {
            return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        }
    }

    public void getData(String classifyId, String questionType) {
        threeClassifyId = this.threeClassifyId = threeClassifyId;
        // Each new query starts again at page 1, so its reply replaces the list instead of
        // appending to it.
        pageNo = 1;
        questionParentId = this.questionParentId = questionParentId;
        HashMap<String, Object> hashMaps = new HashMap<>();
        hashMaps.put("questionParentId", "1294200862464331778");
        hashMaps.put("threeClassifyId", "");
        this.questionType = questionType;
        // List kind "3" posts findDailyPractice with no page number and without attaching the
        // load-more listener. Every other kind posts findOwnQuestionList with type and pageNo.
        if ("3".equals(questionType)) {
            progress.show();
            basePresenter.getPostData(mContext, "/api/userCenter/findDailyPractice", hashMaps, false);
        } else {
            progress.show();
            adapter.setOnLoadMoreListener(this, myRecyclerView);
            hashMaps.put("type", questionType);
            hashMaps.put("pageNo", "" + pageNo);
            basePresenter.getPostData(mContext, "/api/userCenter/findOwnQuestionList", hashMaps, false);
        }
        adapter.setType(questionType);
    }

    @Override
    public void onFail(String paths) {
        // Closes the dialog and marks a pending page load as failed. actionPending is cleared
        // whatever path failed, so a failed row action does not leave taps blocked.
        if (null != progress && progress.isShowing()) {
            progress.dismiss();
        }
        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
        actionPending = false;
    }

    @Override
    public void onSuccess(String path, Object t) {
        // The reply object is serialised back to JSON so Gson can map it onto typed models.
        Gson gson = new Gson();
        String json = gson.toJson(t);
        // Only row-action replies release the tap lock; list replies leave it as it is.
        if (path.equals("/api/userCenter/delUserQuestion") || path.equals("/api/userCenter/saveUserQuestion")) {
            actionPending = false;
        }
        if (null != progress && progress.isShowing()) {
            progress.dismiss();
        }
        if (path.equals("/api/userCenter/findOwnQuestionList")) {
            Type type = new TypeToken<List<TKQIoList>>() {
            }.getType();
            // The paged wrapper is read first, then its datas part is converted again into a
            // List<TKQIoList> using the TypeToken type.
            PagingModel pagingModel = new Gson().fromJson(json, PagingModel.class);
            pages = pagingModel.getPages();
            qInfoLists = new Gson().fromJson(new Gson().toJson(pagingModel.getDatas()), type);
            // Example: a page-1 reply with 10 rows replaces the list and scrolls to the top;
            // pageNo then becomes 2, and the next reply's rows are appended. An empty reply on
            // page 1 clears the list and shows the empty layout; an empty reply on a later page
            // only ends loading.
            if (qInfoLists != null && qInfoLists.size() != 0) {
                if (pageNo == 1) {
                    myRecyclerView.scrollToPosition(0);
                    adapter.replaceData(qInfoLists);
                } else {
                    adapter.addData(qInfoLists);
                }
                layNoorder.setVisibility(View.GONE);
                adapter.loadMoreComplete();
            } else {
                if (pageNo == 1) {
                    adapter.replaceData(new ArrayList<>());
                    layNoorder.setVisibility(View.VISIBLE);
                }
                adapter.loadMoreEnd();
            }
            adapter.disableLoadMoreIfNotFullPage();
            // Raised after every list reply, empty or not, so onLoadMoreRequested asks for the
            // following page.
            pageNo++;
        } else if (path.equals("/api/userCenter/delUserQuestion")) {// 取消收藏或删除
            // type here is the String field set on tap, not the local Type declared in the list
            // branch.
            if ("1".equals(type)) {
                // In list kind "1" the unfavourited row leaves the list; in other kinds it stays
                // and is redrawn with collectType 2.
                if ("1".equals(questionType)) {
                    adapter.remove(index);
                } else {
                    ((TKQIoList) adapter.getData().get(index)).setCollectType(2);
                    adapter.notifyItemChanged(index);
                }
                SmartToast.show("取消收藏成功");
            } else if ("2".equals(type)) {
                adapter.remove(index);
                ToastUtils.Toast(MyConQuestionActivity.this.mContext, "删除成功");
            }
        } else if (path.equals("/api/userCenter/saveUserQuestion")) {// 收藏
            ((TKQIoList) adapter.getData().get(index)).setCollectType(1);
            adapter.notifyItemChanged(index);
            ToastUtils.Toast(this.mContext, "收藏成功");
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Sends the same fields as getData for the current questionType and pageNo, but shows no
        // dialog, and its final argument is true, unlike the other calls.
        HashMap<String, Object> hashMaps = new HashMap<>();
        hashMaps.put("questionParentId", "1294200862464331778");
        hashMaps.put("threeClassifyId", "");
        hashMaps.put("type", questionType);
        hashMaps.put("pageNo", "" + pageNo);
        basePresenter.getPostData(mContext, "/api/userCenter/findOwnQuestionList", hashMaps, true);
    }

    /**
     * 暂不支持按文件类型打开，始终返回 null。
     *
     * @param filePath
     * @return
     */
    public static Intent openFile(String filePath) {
        filePath.toLowerCase();
        return null;
    }
}
