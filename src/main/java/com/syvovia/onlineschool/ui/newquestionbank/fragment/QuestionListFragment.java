/*
 * Lists the question sets of one category in a pull-to-refresh RecyclerView and opens
 * MakeQuestionActivity when one is tapped. The owner calls getData with the category ids and a
 * type. Type "3" attaches CollectionAdapter with two fixed entries. Any other type attaches
 * QuestionListAdapter and requests /api/userCenter/findUserQuestionTitleListV2 through
 * BasePresenter, whose reply comes back to onSuccess or onFail. onRefresh repeats the last getData
 * arguments. When isPay is "0", a tap on an unbought set asks the user to buy a course instead of
 * opening it.
 */
package com.syvovia.onlineschool.ui.newquestionbank.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.widget.PromptDialog;
import com.evletor.library.widget.SetTimeDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.my.activity.CollectionQuestionActivity;
import com.syvovia.onlineschool.ui.my.model.QuestionTypeNameBean;
import com.syvovia.onlineschool.ui.newquestionbank.activity.MakeQuestionActivity;
import com.syvovia.onlineschool.ui.newquestionbank.adapter.CollectionAdapter;
import com.syvovia.onlineschool.ui.newquestionbank.adapter.QuestionListAdapter;
import com.syvovia.onlineschool.ui.newquestionbank.model.UserQuestionTitleListInfo;
import com.syvovia.onlineschool.utils.ActivityUtils;
import com.syvovia.onlineschool.utils.RangerEvent;
import com.syvovia.onlineschool.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuestionListFragment extends BaseLazyLoadFragment implements BaseContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    BasePresenter basePresenter;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    QuestionListAdapter adapter;
    CollectionAdapter cAdapter;
    /**
     * The last tapped question set; it is what MakeQuestionActivity receives, both from a tap and
     * from showExitDialog.
     */
    UserQuestionTitleListInfo userQuestionTitleListInfo;
    /**
     * threeClassifyId, questionTypeId and type keep the last getData arguments so onRefresh can
     * repeat the request.
     */
    String threeClassifyId;
    String questionTypeId;
    String type;
    String isPay;
    String oneClassifyId;
    String twoClassifyId;

    public QuestionListFragment() {
    }

    /**
     * Only this constructor sets isPay and the classify ids. An instance made with the empty one
     * has them null, so taps skip the purchase check.
     */
    public QuestionListFragment(String isPay,String oneClassifyId,String twoClassifyId) {
        this.isPay = isPay;
        this.oneClassifyId = oneClassifyId;
        this.twoClassifyId = twoClassifyId;
    }
    public static QuestionListFragment getInstance(String isPay,String oneClassifyId,String twoClassifyId) {
        QuestionListFragment fragment = new QuestionListFragment(isPay,oneClassifyId,twoClassifyId);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_questionlist;
    }

    @Override
    protected void init() {
        tevNocontent.setText(R.string.noquestion_hint);
        basePresenter = new BasePresenter(this);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeView = (SwipeRefreshLayout) findViewById(R.id.swipe_view);
        swipeView.setOnRefreshListener(this);
        swipeView.setColorSchemeResources(R.color.mainColor);
        // Both adapters start empty; getData decides which one the RecyclerView shows.
        adapter = new QuestionListAdapter(R.layout.questionlist_item, null);
        cAdapter = new CollectionAdapter(R.layout.questionlist_item, null);
        myRecyclerView.addItemDecoration(Utils.getRecyclerViewDivider(mContext, R.drawable.search_history_solid_120));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                view.getId();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                userQuestionTitleListInfo = (UserQuestionTitleListInfo) adapter.getData().get(position);
                // The purchase check applies only when isPay is "0". An unbought set (getIsBuy 0)
                // shows a buy prompt; anything else opens the practice screen just as the other
                // branch does.
                if ("0".equals(isPay)) {
                    if (userQuestionTitleListInfo.getIsBuy()==0){
                        if (!ButtonUtils.isFastDoubleClick(position)){
                            new PromptDialog(mContext, "购买课程，会赠送相应题库，去购买相应的课程吧", new PromptDialog.OnDialogClickListener() {
                                @Override
                                public void clickListener(String text, int which) {
                                    // Confirming (which 1) posts a sticky RangerEvent.RefreshData
                                    // carrying "5" and the two classify ids, then closes the host
                                    // activity.
                                    if (which ==1){
                                        RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.RefreshData.obtain("5",oneClassifyId,twoClassifyId));
                                        getActivity().finish();
                                    }
                                }
                            }).showDialog();
                        }
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("info", userQuestionTitleListInfo);
                        //填写时长
                        bundle.putString("time", "0");
                        // questiontype forwards the type from the last getData call; it is null if
                        // getData has not run.
                        bundle.putString("questiontype", type);
                        ActivityUtils.jump(mContext, MakeQuestionActivity.class, -1, bundle);
                    }

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", userQuestionTitleListInfo);
                    //填写时长
                    bundle.putString("time", "0");
                    bundle.putString("questiontype", type);
                    ActivityUtils.jump(mContext, MakeQuestionActivity.class, -1, bundle);
                }
            }
        });
        cAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every collection entry opens the same screen with an empty bundle; the tapped
                // position is not passed.
                Bundle bundle = new Bundle();
                ActivityUtils.jump(mContext, CollectionQuestionActivity.class, -1, bundle);
            }
        });
    }

    /**
     * Asks for an exam length in minutes. Blank or whitespace-only input only shows a toast. Other
     * input is trimmed and sent as "time" with the last tapped set, without a "questiontype" key.
     */
    private void showExitDialog() {
        new SetTimeDialog(mContext, "请填写考试时长（分钟）", new SetTimeDialog.OnDialogClickListener() {
            @Override
            public void clickListener(String text, int which) {
                if (which == 1) {
                    if ("".equals(text.trim())) {
                        ToastUtils.Toast(getContext(), "时间不能为空");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("info", userQuestionTitleListInfo);
                        bundle.putString("time", text.trim());
                        ActivityUtils.jump(mContext, MakeQuestionActivity.class, -1, bundle);
                    }
                }
            }
        }).showDialog();
    }

    /**
     * Must run after init, since it uses the adapter, presenter and views set up there. The type
     * is passed to QuestionListAdapter first so its rows bind with it.
     */
    public void getData(String threeClassifyId, String questionTypeId,String type) {
        this.threeClassifyId = threeClassifyId;
        this.questionTypeId = questionTypeId;
        this.type = type;
        adapter.setType(type);
        HashMap<String, Object> mapCondition = new HashMap<>();
        mapCondition.put("questionTypeId", questionTypeId);
        mapCondition.put("threeClassifyId", threeClassifyId);
        // Type "3" shows a fixed two-entry list (ids "1" and "2", counts 60 and 62) without a
        // request, so the spinner is stopped here instead of in onSuccess.
        if ("3".equals(type)) {
            QuestionTypeNameBean bean = new QuestionTypeNameBean();
            bean.setId("1");
            bean.setQuestionNum(60);
            bean.setQuestionTypeName("单选题");

            QuestionTypeNameBean bean2 = new QuestionTypeNameBean();
            bean2.setId("2");
            bean2.setQuestionNum(62);
            bean2.setQuestionTypeName("多选题");

            List<QuestionTypeNameBean> list = new ArrayList<>();
            list.add(bean);
            list.add(bean2);
            myRecyclerView.setAdapter(cAdapter);
            cAdapter.replaceData(list);
            swipeView.setRefreshing(false);
        } else {
            myRecyclerView.setAdapter(adapter);
            // The reply is delivered to onSuccess with this same path string, or to onFail.
            basePresenter.getPostData(mContext, "/api/userCenter/findUserQuestionTitleListV2", mapCondition, true);
        }
    }

    /**
     * Unlike the empty case in onSuccess, this keeps the swipe view visible and leaves the
     * collection adapter untouched.
     */
    public void setLayNoorder(){
        adapter.replaceData(new ArrayList<>());
        layNoorder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(String url, Object obj) {
        // The presenter's object is turned back into JSON and parsed as a list. A null object
        // becomes the text "null", which parses to a null list and takes the empty-state branch.
        String data = new Gson().toJson(obj);
        if (url.equals("/api/userCenter/findUserQuestionTitleListV2")) {
            if (swipeView.isRefreshing()) {
                swipeView.setRefreshing(false);
            }
            if (data != null && !"".equals(data)) {
                Type listType = new TypeToken<List<UserQuestionTitleListInfo>>() {
                }.getType();
                List<UserQuestionTitleListInfo> userQuestionTitleList = new Gson().fromJson(data, listType);
                // An empty result hides the list and shows the placeholder, and a non-empty one
                // does the reverse, so both views are reset on every reply.
                if (userQuestionTitleList == null || userQuestionTitleList.size() == 0) {
                    adapter.replaceData(new ArrayList<>());
                    layNoorder.setVisibility(View.VISIBLE);
                    swipeView.setVisibility(View.GONE);
                }else {
                    layNoorder.setVisibility(View.GONE);
                    swipeView.setVisibility(View.VISIBLE);
                    adapter.replaceData(userQuestionTitleList);
                }
            } else {
                layNoorder.setVisibility(View.VISIBLE);
                swipeView.setVisibility(View.GONE);
                adapter.replaceData(new ArrayList<>());
            }

        } else if (url.equals("")) {
        }
    }

    @Override
    public void onFail(String msg) {
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        getData(threeClassifyId, questionTypeId,type);
    }

    @Override
    protected void loadData() {

    }
}
