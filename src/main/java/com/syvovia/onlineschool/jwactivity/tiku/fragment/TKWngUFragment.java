/*
 * Shows a list of the user's own questions, or a daily practice set, and lets each row be
 * collected, uncollected or deleted. init must run before getData, because getData uses the
 * adapter, presenter and dialog that init creates. getData resets paging and posts one of two list
 * requests. Every response comes back through onSuccess, which picks a branch by URL. The click
 * listener stores the clicked row in index and the action in type. onSuccess reads both when the
 * collect or delete response arrives, so a later click overwrites what an earlier pending response
 * will use.
 */
package com.syvovia.onlineschool.jwactivity.tiku.fragment;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.info.PagingModel;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.library.view.LoadingDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.tiku.activity.TKSnListActivity;
import com.syvovia.onlineschool.jwadapter.tiku.TKWrongQuestionAdapter;
import com.syvovia.onlineschool.jwmodel.tiku.TKQIoList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TKWngUFragment extends BaseLazyFragment implements BaseContract.View,BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    BasePresenter basePresenter;

    TKWrongQuestionAdapter adapter;

    /**
     * Holds the last decoded page or practice set; the adapter owns the displayed rows.
     */
    List<TKQIoList> qInfoLists;
    /**
     * The Activity passed to this instance's constructor, or the host Activity when none was passed.
     */
    Activity activity;
    /**
     * "1" is treated as the collection list and "3" as daily practice; any other value goes to the
     * paged list request.
     */
    String questionType;
    public LoadingDialog progress;
    LoadingDialog.Builder loadBuilder;
    String threeClassifyId;
    String questionParentId;
    /**
     * Next page to request; getData sets it to 1 and each list response increments it.
     */
    int pageNo=1;
    /**
     * Adapter position of the last clicked row, used by onSuccess to find that row again.
     */
    int index=0;
    /**
     * Last click action: "1" for collect or uncollect, "2" for delete.
     */
    String type;
    int pages;

    public TKWngUFragment() {
    }

    /**
     * Keeps the caller's Activity; when this is null, including after the no-argument constructor,
     * init falls back to getActivity().
     */
    public TKWngUFragment(Activity con) {
        this.activity = con;
    }

    public static TKWngUFragment getInstance(Activity c) {

        return new TKWngUFragment(c);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.recyclerview;
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected void init() {
        // onDestroyView sets progress to null, so every later use checks it for null first.
        loadBuilder = new LoadingDialog.Builder(mContext).setMessage("加载中...");
        progress = loadBuilder.create();
        tevNocontent.setText(R.string.noquestion_hint);
        basePresenter = new BasePresenter(this);
        if (activity == null) {
            activity = getActivity();
        }
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; rows arrive only through replaceData or addData in onSuccess.
        adapter = new TKWrongQuestionAdapter(R.layout.item_wrongquestion,null);
        adapter.setActivity(activity);
        myRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is saved before the request is sent, so it must still point at the
                // same row when the response arrives.
                index=position;
                TKQIoList tkqIoList=(TKQIoList)adapter.getData().get(position);
                switch (view.getId()){
                    //收藏
                    case R.id.lay_collection:
                         type = "1";
                         // In the collection list every row is already collected, so the click
                         // always removes it; elsewhere a collectType of 1 means collected and the
                         // click toggles it off, otherwise on.
                         if ("1".equals(questionType)){//移除
                              HashMap<String, Object> map = new HashMap<>();
                              map.put("questionInfoId", tkqIoList.getId());
                              map.put("type", type);
                              basePresenter.getPostData(activity, "/api/userCenter/delUserQuestion", map, false);
                         }else {
                             if (tkqIoList.getCollectType()==1){//收藏了的
                                 HashMap<String, Object> map = new HashMap<>();
                                 map.put("questionInfoId", tkqIoList.getId());
                                 map.put("type", type);
                                 basePresenter.getPostData(activity, "/api/userCenter/delUserQuestion", map, false);
                             }else {
                                 HashMap<String, Object> map = new HashMap<>();
                                 map.put("questionInfoId", tkqIoList.getId());
                                 map.put("type", type);
                                 basePresenter.getPostData(activity, "/api/userCenter/saveUserQuestion", map, false);
                             }
                         }
                        break;
                    //删除
                    case R.id.tev_del:
                        // A type of "2" makes onSuccess remove the row instead of updating its
                        // collect state.
                        type="2";
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("questionInfoId",tkqIoList.getId());
                        map.put("type",type );
                        basePresenter.getPostData(activity,"/api/userCenter/delUserQuestion",map,false);
                        break;
                }
            }

        });

    }

    public void getData(String questionParentId,String threeClassifyId,String questionType) {
        this.threeClassifyId=threeClassifyId;
         // Resetting to 1 makes the first response replace the list instead of appending to it.
         pageNo=1;
        this.questionParentId=questionParentId;
        HashMap<String, Object> parmas = new HashMap<>();
        parmas.put("questionParentId", questionParentId);
        parmas.put("threeClassifyId", threeClassifyId);
        this.questionType=questionType;
        // Daily practice is not paged, so this branch registers no load-more listener and sends no
        // page number.
        if ("3".equals(questionType)){//每日一练
            // The dialog is shown only while a TKSnListActivity instance exists.
            if(TKSnListActivity.getInstance() != null){
                if(progress!=null){
                    progress.show();
                }
            }
            basePresenter.getPostData(mContext, "/api/userCenter/findDailyPractice", parmas, false);
        }else {//其它获取题目
            if(TKSnListActivity.getInstance() != null){
                if(progress!=null){
                    progress.show();
                }
            }
            // Lets the adapter call onLoadMoreRequested when the list scrolls to its end.
            adapter.setOnLoadMoreListener(this,myRecyclerView);
            parmas.put("type", questionType);
            parmas.put("pageNo", pageNo+"");
            basePresenter.getPostData(mContext, "/api/userCenter/findOwnQuestionList", parmas, false);
        }
        // Runs after the request is posted, whichever branch was taken.
        adapter.setType(questionType);
    }

        @Override
        public void onFail(String error) {
            Log.d("tag", "===============++++++++++" + error);
            // A failure hides the dialog and ends a pending load-more; the list and pageNo stay as they were.
            if(progress!=null&&progress.isShowing()){
                progress.dismiss();
            }
            if(adapter!=null&&adapter.isLoading()){
                adapter.loadMoreFail();
            }

        }
    @Override
    public void onDestroyView() {

        super.onDestroyView();

        // Nulled so callbacks arriving after the view is gone skip showing or dismissing the
        // dialog.
        progress = null;

    }

        @Override
        public void onSuccess(String url, Object o) {
            Log.d("tag", "===============" + o.toString());
            // Serialises the presenter's object back to JSON so Gson can rebuild it as typed
            // models.
            String return_data=new Gson().toJson(o);
            if(progress!=null&&progress.isShowing()){
                progress.dismiss();
            }
            if(url.equals("/api/userCenter/findDailyPractice")){//每日一练
                Type listType = new TypeToken<List<TKQIoList>>() {}.getType();
                qInfoLists=new Gson().fromJson(return_data, listType);
                // A null or empty set clears the list and shows the empty-state layout.
                if (qInfoLists != null && qInfoLists.size() != 0) {
                    layNoorder.setVisibility(View.GONE);
                    myRecyclerView.scrollToPosition(0);
                        adapter.replaceData(qInfoLists);
                } else {
                    adapter.replaceData(new ArrayList<>());
                    layNoorder.setVisibility(View.VISIBLE);
                }
            }else  if(url.equals("/api/userCenter/findOwnQuestionList")){//获取题库
                Type listType = new TypeToken<List<TKQIoList>>() {}.getType();
                PagingModel model=new Gson().fromJson(return_data, PagingModel.class);
                pages=model.getPages();
                // The page's datas are round-tripped through JSON again to turn them into
                // TKQIoList items.
                qInfoLists=new Gson().fromJson(new Gson().toJson(model.getDatas()), listType);
                if (qInfoLists != null && qInfoLists.size() != 0) {
                    // For example, right after getData, page 1 replaces the rows; the next
                    // load-more sends pageNo 2 and its rows are appended.
                    if(pageNo==1){
                        myRecyclerView.scrollToPosition(0);
                        adapter.replaceData(qInfoLists);
                    }else {
                        adapter.addData(qInfoLists);
                    }
                    layNoorder.setVisibility(View.GONE);
                    adapter.loadMoreComplete();
                } else {
                    // An empty first page shows the empty state; loadMoreEnd stops further
                    // load-more calls on any empty page.
                    if(pageNo==1){
                        adapter.replaceData(new ArrayList<>());
                        layNoorder.setVisibility(View.VISIBLE);
                    }
                    adapter.loadMoreEnd();
                }
                // Runs for empty pages too, so pageNo is always one past the last page received.
                pageNo++;
            }else if (url.equals("/api/userCenter/delUserQuestion")){//取消收藏或者删除
                // Acts on the last click's action and row, not on anything in the response.
                if("1".equals(type)){//取消收藏
                    // In the collection list the uncollected row is removed; elsewhere it stays
                    // and is redrawn with collectType 2.
                    if ("1".equals(questionType)){//在收藏里面拿掉
                        adapter.remove(index);
                    }else {
                        TKQIoList tkqIoList=(TKQIoList) adapter.getData().get(index);
                        tkqIoList.setCollectType(2);
                        adapter.notifyItemChanged(index);
                    }
                    SmartToast.show("取消收藏成功");
                }else if ("2".equals(type)){//删除
                    adapter.remove(index);
                    ToastUtils.Toast(activity, "删除成功");
                }
            }else if (url.equals("/api/userCenter/saveUserQuestion")){//收藏
                // Marks the clicked row as collected (collectType 1) and redraws only that row.
                TKQIoList tkqIoList=(TKQIoList) adapter.getData().get(index);
                tkqIoList.setCollectType(1);
                adapter.notifyItemChanged(index);
                ToastUtils.Toast(activity, "收藏成功");
            }
        }

    @Override
    public void onLoadMoreRequested() {
        // Rebuilds the same parameters as getData's paged branch, using the current pageNo without
        // resetting it.
        HashMap<String, Object> parmas = new HashMap<>();
        parmas.put("questionParentId", questionParentId);
        parmas.put("threeClassifyId", threeClassifyId);
        parmas.put("type", questionType);
        parmas.put("pageNo", pageNo+"");
        basePresenter.getPostData(mContext, "/api/userCenter/findOwnQuestionList", parmas, false);
    }

}
