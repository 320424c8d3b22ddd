/*
 * A lazily loaded fragment listing question titles in a pull-to-refresh RecyclerView. init shows a
 * loading dialog and creates the presenter and two adapters; the host then calls getData, which
 * either fills a fixed two-entry list into the collection adapter for type "3" or posts a request
 * whose result returns through onSuccess or onFail. getData stores its arguments so onRefresh can
 * repeat the last load. Tapping a title either offers a purchase prompt or opens TKMakeQnActivity,
 * depending on isPay and the item's purchase flag.
 */
package com.syvovia.onlineschool.jwactivity.tiku.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.library.view.LoadingDialog;
import com.syvovia.library.view.PromptDialog;
import com.syvovia.library.view.SetTimeDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.my.activity.MyConQuestionActivity;
import com.syvovia.onlineschool.jwactivity.tiku.activity.TKMakeQnActivity;
import com.syvovia.onlineschool.jwadapter.tiku.TKCollectionAdapter;
import com.syvovia.onlineschool.jwadapter.tiku.TKQuestionListAdapter;
import com.syvovia.onlineschool.jwmodel.my.MyQonTNameBean;
import com.syvovia.onlineschool.jwmodel.tiku.TKUrQonTieListInfo;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.onlineschool.jwutils.RangerEvent;
import com.syvovia.onlineschool.jwutils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TKQuestionListFragment extends BaseLazyFragment implements BaseContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    /**
     * adapter shows server results and cAdapter only the fixed type "3" list; getData decides
     * which one the RecyclerView uses.
     */
    TKQuestionListAdapter adapter;
    TKCollectionAdapter cAdapter;
    /**
     * Last tapped row, set in the click listener and passed on as "info".
     */
    TKUrQonTieListInfo userQuestionTitleListInfo;
    BasePresenter basePresenter;
    public LoadingDialog progress;

    /**
     * Android recreates fragments through this no-argument constructor; isPay and the classify ids
     * then stay null, so every tap skips the purchase check.
     */
    public TKQuestionListFragment() {
    }

    String isPay;

    String oneClassifyId;

    String twoClassifyId;

    public TKQuestionListFragment(String isPay, String oneClassifyId, String twoClassifyId) {
        this.isPay = isPay;
        this.oneClassifyId = oneClassifyId;
        this.twoClassifyId = twoClassifyId;
    }

    /**
     * Arguments go through the constructor rather than a Bundle, so they are not kept when the
     * system recreates the fragment.
     */
    public static TKQuestionListFragment getInstance(String isPay, String oneClassifyId, String twoClassifyId) {
        TKQuestionListFragment newsFragment = new TKQuestionListFragment(isPay, oneClassifyId, twoClassifyId);
        return newsFragment;
    }

    /**
     * Set by getData and reused by onRefresh; before the first getData they are null, and a
     * refresh then sends nulls.
     */
    String threeClassifyId;
    String questionTypeId;
    String type;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_questionlist;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void init() {

        // Stays visible until the first result is shown or onFail dismisses it.
        progress = new LoadingDialog.Builder(mContext)
                .setMessage("加载中...")
                .create();
        progress.show();

        tevNocontent.setText(R.string.noquestion_hint);
        basePresenter = new BasePresenter(this);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeView = (SwipeRefreshLayout) findViewById(R.id.swipe_view);
        swipeView.setOnRefreshListener(this);
        swipeView.setColorSchemeResources(R.color.mainColor);
        // Both adapters start with null data; rows arrive later through replaceData.
        adapter = new TKQuestionListAdapter(R.layout.questionlist_item, null);
        cAdapter = new TKCollectionAdapter(R.layout.questionlist_item, null);

        myRecyclerView.addItemDecoration(Utils.getRecyclerViewDivider(mContext, R.drawable.search_history_solid_120));


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because this listener sits on adapter, which getData and
                // onSuccess fill only with TKUrQonTieListInfo rows.
                userQuestionTitleListInfo = (TKUrQonTieListInfo) adapter.getData().get(position);
                String sta = "0";
                // Example: isPay "0" with getIsBuy() 0 shows the purchase prompt; isPay "0" with
                // any other getIsBuy(), or any other isPay, opens the question screen.
                if (sta.equals(isPay)) {
                    if (userQuestionTitleListInfo.getIsBuy() == 0) {
                        //购买课程
                        if (!ButtonUtils.isFastDoubleClick(position)) {
                            new PromptDialog(mContext, "购买课程，会赠送相应题库，去购买相应的课程吧", new PromptDialog.OnDialogClickListener() {
                                @Override
                                public void clickListener(String v, int which) {
                                    // Only which == 1 acts: it posts a sticky RefreshData event
                                    // with "5" and this fragment's classify ids, then finishes the
                                    // host activity; a sticky post stays available to subscribers
                                    // registered later.
                                    if (which == 1) {
                                        RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.RefreshData.obtain("5",
                                                oneClassifyId, twoClassifyId));
                                        getActivity().finish();
                                    }
                                }
                            }).showDialog();
                        }

                    } else {
                        // "time" is "0" and "questiontype" is the last type given to getData; this
                        // branch and the one below build the same bundle.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("info", userQuestionTitleListInfo);
                        bundle.putString("time", "0");
                        bundle.putString("questiontype", type);
                        ActivityUtils.jump(mContext, TKMakeQnActivity.class, -1, bundle);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", userQuestionTitleListInfo);
                    bundle.putString("time", "0");
                    bundle.putString("questiontype", type);
                    ActivityUtils.jump(mContext, TKMakeQnActivity.class, -1, bundle);
                }
            }
        });

        // Position is ignored: every row opens MyConQuestionActivity with an empty bundle.
        cAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                ActivityUtils.jump(mContext, MyConQuestionActivity.class, -1, bundle);
            }
        });

    }

    private void imgReset(WebView mWebView) {
        mWebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';" +
                "}" +
                "})()");
    }

    private void addImageClickListner(WebView mWebView) {

        mWebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "    objs[i].onclick =" + "function()  " + "    {  " + "        window.imagelistner.openImage(this.src);  " + "    }" + "  }" + "})()");
        mWebView.loadUrl("javascript:imagelistner.processHTML(document.documentElement.outerHTML);");
    }




    private void showExitDialog() {
        new SetTimeDialog(mContext, "请填写考试时长（分钟）", new SetTimeDialog.OnDialogClickListener() {
            @Override
            public void clickListener(String v, int which) {
                if (which == 1) {
                    if ("".equals(v.trim())) {
                        ToastUtils.Toast(getContext(), "时间不能为空");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("info", userQuestionTitleListInfo);
                        bundle.putString("time", v.trim());
                        ActivityUtils.jump(mContext, TKMakeQnActivity.class, -1, bundle);
                    }
                }
            }
        }).showDialog();
    }


    /**
     * Must run after init, since adapter, cAdapter and basePresenter are created there; called
     * earlier, it throws NullPointerException.
     */
    public void getData(final String threeClassifyId, final String questionTypeId, final String type) {
        this.threeClassifyId = threeClassifyId;
        this.questionTypeId = questionTypeId;
        this.type = type;
        // The type reaches adapter even for type "3", where adapter is not the one shown.
        adapter.setType(type);

        // onSuccess matches on this same string, so both must change together.
        String url = "/api/userCenter/findUserQuestionTitleListV2";
        HashMap<String, Object> map = new HashMap<>();

        map.put("questionTypeId", questionTypeId);
        map.put("threeClassifyId", threeClassifyId);
        // Type "3" makes no request: it shows two fixed entries with counts 60 and 62 and
        // dismisses the dialog itself, since no onSuccess follows.
        if ("3".equals(type)) {

            MyQonTNameBean model = new MyQonTNameBean();
            model.setId("1");
            model.setQuestionNum(60);
            model.setQuestionTypeName("单选题");
            MyQonTNameBean model1 = new MyQonTNameBean();
            model1.setId("2");
            model1.setQuestionNum(62);
            model1.setQuestionTypeName("多选题");

            List<MyQonTNameBean> qonTNameBeans = new ArrayList<>();
            qonTNameBeans.add(model);
            qonTNameBeans.add(model1);
            // The else branch swaps back to adapter, so a later call with another type shows the
            // right list.
            myRecyclerView.setAdapter(cAdapter);
            cAdapter.replaceData(qonTNameBeans);
            layNoorder.setVisibility(View.GONE);
            swipeView.setVisibility(View.VISIBLE);
            swipeView.setRefreshing(false);
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }
        } else {
            myRecyclerView.setAdapter(adapter);
            // The response arrives in onSuccess with this url, or in onFail.
            basePresenter.getPostData(mContext, url, map, false);
        }
    }

    /**
     * Empties the list and shows the no-content layout; unlike onSuccess it leaves swipeView
     * visible and does not stop a running refresh.
     */
    public void setLayNoorder() {
        adapter.replaceData(new ArrayList<>());
        layNoorder.setVisibility(View.VISIBLE);
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    /**
     * Only stops the dialog and the refresh indicator; the list keeps whatever rows it had.
     */
    @Override
    public void onFail(String msg) {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        swipeView.setRefreshing(false);
    }


    @Override
    public void onSuccess(String url, Object data) {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        // The data is serialized back to JSON so Gson can rebuild it as typed objects; null data
        // becomes the text "null", which parses to a null list and shows the empty layout.
        String json = new Gson().toJson(data);

        // Only the list URL is handled.
        if (url.equals("/api/userCenter/findUserQuestionTitleListV2")) {
            if (swipeView.isRefreshing()) {
                swipeView.setRefreshing(false);
            }
            if (null == json || "".equals(json)) {
                layNoorder.setVisibility(View.VISIBLE);
                swipeView.setVisibility(View.GONE);
                adapter.replaceData(new ArrayList<>());
            } else {
                // The anonymous TypeToken subclass keeps the element type
                // List<TKUrQonTieListInfo>, which a plain class literal loses to erasure.
                Type listTypeMemberInfo = new TypeToken<List<TKUrQonTieListInfo>>() {
                }.getType();
                List<TKUrQonTieListInfo> person = new Gson().fromJson(json, listTypeMemberInfo);
                // Hides swipeView; it is shown again only by a non-empty result or a type "3"
                // load, so pulling to refresh is unavailable meanwhile.
                if (person == null || person.size() == 0) {
                    adapter.replaceData(new ArrayList<>());
                    layNoorder.setVisibility(View.VISIBLE);
                    swipeView.setVisibility(View.GONE);
                } else {
                    layNoorder.setVisibility(View.GONE);
                    swipeView.setVisibility(View.VISIBLE);
                    adapter.replaceData(person);
                }
            }
        } else if (url.equals("")) {

        }
    }

    /**
     * Repeats the last getData with its stored arguments; for type "3" this rebuilds the fixed
     * list without a request.
     */
    @Override
    public void onRefresh() {
        getData(threeClassifyId, questionTypeId, type);
    }
}
