/*
 * Drives a question-bank screen with three parts: a horizontal strip of third-level categories, a
 * grid of question types and a list of practice papers. All three are loaded through one
 * BasePresenter, and onSuccess routes each response by its request URL. init sets up the adapters
 * and reads the first- and second-level ids from UserConfig, then requests the category tree. That
 * response fills the question-type grid, and setTypeName then picks the first third-level category
 * and loads its papers. Every later reload goes through findUserQuestionTitleListRandom, which
 * reads the shared oneClassifyId, twoClassifyId and threeClassifyId fields.
 */
package com.syvovia.onlineschool.ui.newquestionbank;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseLazyLoadFragment;
import com.evletor.library.user.UserConfig;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.StringUtil;
import com.evletor.library.utils.ToastUtils;
import com.evletor.library.utils.Validate;
import com.evletor.library.widget.PromptDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.home.model.FindHomePicList;
import com.syvovia.onlineschool.ui.login.model.FindTwoClassifyList;
import com.syvovia.onlineschool.ui.newquestionbank.activity.MakeQuestionActivity;
import com.syvovia.onlineschool.ui.newquestionbank.activity.QuestionListActivity;
import com.syvovia.onlineschool.ui.newquestionbank.activity.SearchActivity;
import com.syvovia.onlineschool.ui.newquestionbank.adapter.PaperAdapter;
import com.syvovia.onlineschool.ui.newquestionbank.adapter.RecyQuestionTypeAdapter;
import com.syvovia.onlineschool.ui.newquestionbank.adapter.ThreecategoryAdapter;
import com.syvovia.onlineschool.ui.newquestionbank.model.RecommendQuestBean;
import com.syvovia.onlineschool.ui.newquestionbank.model.UserQuestionTitleListInfo;
import com.syvovia.onlineschool.utils.ActivityUtils;
import com.syvovia.onlineschool.utils.RangerEvent;
import com.syvovia.onlineschool.utils.Utils;
import com.syvovia.onlineschool.widget.NewChoiceTypePopupWindow;
import com.syvovia.onlineschool.widget.WelfareView;
import com.kproduce.roundcorners.RoundTextView;
import com.tamic.novate.util.NetworkUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BaseContract.View so the presenter created in initView can report results back
 * through onSuccess and onFail.
 */
public class NewQuestionBankFragment extends BaseLazyLoadFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseContract.View {

    TextView tvName;
    RelativeLayout laySearch;
    RelativeLayout layType;
    ImageView imgType;
    CollapsingToolbarLayout collapsingTopbarLayout;
    LinearLayout layoutType;
    AppBarLayout appBarLayout;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeView;
    WelfareView welfareView;
    RecyclerView recyclerViewThreecategory;
    RecyclerView recyquestiontype;

    LinearLayout lay_noorder;

    List<String> data;
    /**
     * This view is bound by NewQuestionBankFragment_ViewBinding and not by findViewById in
     * initView.
     */
    @BindView(R.id.ic_nonetwork)
    LinearLayout icNonetwork;
    BasePresenter nqbFragmentPresenter;

    //三级分类
    ThreecategoryAdapter tAdapter;

    //对应三级分类做题
    PaperAdapter paperAdapter;

    //题型
    RecyQuestionTypeAdapter recyQuestionTypeAdapter;

    /**
     * Serves as the anchor under which the third-level category popup drops down.
     */
    RelativeLayout relay;

    /**
     * Holds the last category-tree response and is passed whole to SearchActivity; it stays null
     * until the first category load succeeds.
     */
    private FindTwoClassifyList.DataBean dataBean;
    /**
     * Holds the first-level categories; setTypeName searches this list for oneClassifyId.
     */
    private List<FindTwoClassifyList.DataBean.ListBean> list;

    private FindTwoClassifyList.DataBean.ListBean oneBean;//一级分类的选择
    private String oneClassifyId;//一级分类ID

    private String twoClassifyId;//二级分类id
    /**
     * Overwritten whenever a third-level category is chosen, and sent unchanged with every
     * paper-list request.
     */
    private String threeClassifyId = "";//三级分类id

    /**
     * Holds the selected third-level category; taps on a question type are ignored while this is
     * null.
     */
    FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX childrenBeanX;
    /**
     * Holds the third-level children of the matched second-level category, shared by the strip
     * adapter and the popup chooser.
     */
    List<FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX> threeBean;


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_newquestion_bank;
    }

    UserQuestionTitleListInfo userQuestionTitleListInfo;

    /**
     * Stores the position of the selected third-level category, so the popup opens with that entry
     * preselected.
     */
    int index = 0;
    int page = 0;

    @Override
    protected void init() {
        // Shows the no-network panel at once; onViewClicked hides it again after a successful
        // retry.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            icNonetwork.setVisibility(View.VISIBLE);
        }
        // EventBus rejects registering the same subscriber twice, so this guard lets init run
        // again safely.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run before anything below, because every view field and the presenter are null
        // until initView assigns them.
        initView();
        swipeView.setOnRefreshListener(this);
        swipeView.setColorSchemeResources(R.color.mainColor);
        //创建横向的LinearLayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(mLayoutManager.HORIZONTAL);//设置为横向布局
        recyclerViewThreecategory.setLayoutManager(mLayoutManager);
        tAdapter = new ThreecategoryAdapter(R.layout.item_threecategory, new ArrayList<>());
        recyclerViewThreecategory.setAdapter(tAdapter);
        // A tap records the position, highlights it, stores the category id and reloads the papers
        // for it.
        tAdapter.setOnItemClickListener((adapter, view, position) -> {
            index = position;
            childrenBeanX = (FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX) adapter.getData().get(position);
            tAdapter.setPostion(position);
            threeClassifyId = childrenBeanX.getId();
            findUserQuestionTitleListRandom();
        });
        //做题列表
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));//设置RecyclerView 布局
        paperAdapter = new PaperAdapter(R.layout.item_question_bank, new ArrayList<>());
        recyclerView.setAdapter(paperAdapter);
        recyclerView.addItemDecoration(Utils.getRecyclerViewDivider(mContext, R.drawable.recyclerviewline));
        // Child clicks that ButtonUtils reports as fast double clicks are dropped.
        paperAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!ButtonUtils.isFastDoubleClick()) {
                switch (view.getId()) {
                    case R.id.tv_sign_up:
                        // An isBuy of 1 opens the exercise screen and 0 shows a purchase prompt;
                        // any other value does nothing.
                        if (paperAdapter.getItem(position).getIsBuy() == 1) {
                            // Only the id, the parent id and the type are copied from the tapped
                            // paper into the info passed on.
                            userQuestionTitleListInfo = new UserQuestionTitleListInfo();
                            //给 userquestiontitlelistinfo 赋值
                            userQuestionTitleListInfo.setId(paperAdapter.getItem(position).getId());
                            userQuestionTitleListInfo.setQuestionParentId(paperAdapter.getItem(position).getQuestionParentId());
                            userQuestionTitleListInfo.setType(paperAdapter.getItem(position).getType());

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("info", userQuestionTitleListInfo);
                            bundle.putString("time", "100");
                            // The two codes are swapped: type 1 sends questiontype "2" and type 2
                            // sends "1". Any other type leaves questiontype out of the bundle.
                            if (userQuestionTitleListInfo.getType() == 1) {
                                bundle.putString("questiontype", "2");
                            } else if (userQuestionTitleListInfo.getType() == 2) {
                                bundle.putString("questiontype", "1");
                            }
                            ActivityUtils.jump(mContext, MakeQuestionActivity.class, -1, bundle);
                        } else if (paperAdapter.getItem(position).getIsBuy() == 0) {
                            new PromptDialog(mContext, "购买课程，会赠送相应题库，去购买相应的课程吧", new PromptDialog.OnDialogClickListener() {
                                @Override
                                public void clickListener(String msg, int type) {
                                    // Only a dialog result of type 1 posts the sticky RefreshData,
                                    // carrying "5" and the current first- and second-level ids.
                                    if (type == 1) {
                                        RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.RefreshData.
                                                obtain("5", oneClassifyId, twoClassifyId));
                                    }


                                }
                            }).showDialog();
                        }
                        break;
                }
            }

        });

        //题型
        recyQuestionTypeAdapter = new RecyQuestionTypeAdapter(R.layout.recyquestiontype_item, new ArrayList<>());
        recyquestiontype.setAdapter(recyQuestionTypeAdapter);
        recyQuestionTypeAdapter.setOnItemClickListener((adapter, view, i) -> {
            List<FindTwoClassifyList.DataBean.ListQuestionTypeBean> list = adapter.getData();
            // Nothing opens until a third-level category has been selected, because the bundle
            // needs its id and parent id.
            if (childrenBeanX == null) {
                return;
            }
            String questionTypeName = list.get(i).getQuestionTypeName();
            Bundle bundle = new Bundle();
            bundle.putString("questionParentId", childrenBeanX.getParentId());
            bundle.putString("threeClassifyId", childrenBeanX.getId());
            bundle.putString("questionTypeId", list.get(i).getId());
            bundle.putString("questionTypeName", questionTypeName);
            bundle.putString("oneClassifyId", oneClassifyId);
            bundle.putString("twoClassifyId", twoClassifyId);
            // The four known type names map to the codes "1" to "4"; every other name falls
            // through to "5".
            if ("收藏题库".equals(questionTypeName)) {
                bundle.putString("type", "1");
            } else if ("错题库".equals(questionTypeName)) {
                bundle.putString("type", "2");
            } else if ("每日一练".equals(questionTypeName)) {
                bundle.putString("type", "3");
            } else if ("章节练习".equals(questionTypeName)) {
                bundle.putString("type", "4");
            } else {
                bundle.putString("type", "5");
            }
            ActivityUtils.jump(getActivity(), QuestionListActivity.class, -1, bundle);
        });
        addOnClick();
        // The ids are read after the adapters are built but before findThreeClassifyList, which
        // sends them.
        twoClassifyId = UserConfig.getUser().getTwoClassifyId();
        oneClassifyId = UserConfig.getUser().getOneClassifyId();
        // Only the second check decides the outcome: pull-to-refresh ends up enabled only when the
        // list cannot scroll further up, meaning it is at its top.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.canScrollVertically(1)) {
                    //true
                    swipeView.setEnabled(false);
                } else {
                    //false
                    swipeView.setEnabled(false);
                }

                if (recyclerView.canScrollVertically(-1)) {
                    //true
                    swipeView.setEnabled(false);
                } else {
                    //false
                    swipeView.setEnabled(true);
                }
            }
        });
        // When offline, the category tree is not requested here; the retry button in the
        // no-network panel requests it later.
        if (NetworkUtil.isNetworkAvailable(mContext)) {
            findThreeClassifyList();
        }
    }

    /**
     * Creates the presenter bound to this fragment, then looks up every view that the binding
     * class does not cover.
     */
    public void initView() {
        nqbFragmentPresenter = new BasePresenter(this);
        lay_noorder = findViewById(R.id.lay_noorder);
        recyclerViewThreecategory = findViewById(R.id.recyclerView_threecategory);
        recyquestiontype = findViewById(R.id.recyclerView_questiontype);
        relay = findViewById(R.id.relay);
        tvName = findViewById(R.id.tv_name);
        laySearch = findViewById(R.id.lay_search);
        layType = findViewById(R.id.lay_type);
        imgType = findViewById(R.id.img_type);
        collapsingTopbarLayout = findViewById(R.id.collapsing_topbar_layout);
        layoutType = findViewById(R.id.layout_type);
        appBarLayout = findViewById(R.id.appBarLayout);
        recyclerView = findViewById(R.id.recyclerView);
        swipeView = findViewById(R.id.swipe_view);
        welfareView = findViewById(R.id.welfare_view);
    }

    public void addOnClick() {
        tvName.setOnClickListener(this);
        laySearch.setOnClickListener(this);
        layType.setOnClickListener(this);
    }

    /**
     * Called by the lazy-load base class, and requests papers using whatever ids are current at
     * that moment.
     */
    @Override
    protected void loadData() {
        if (NetworkUtil.isNetworkAvailable(mContext)) {
            findUserQuestionTitleListRandom();
        } else {
            icNonetwork.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_name:
                // Before the category tree has arrived, tapping the name does nothing.
                if (dataBean != null) {
                    bundle = new Bundle();
                    bundle.putSerializable("data", dataBean);
                    bundle.putString("oneClassifyId", oneClassifyId);
                    bundle.putString("twoClassifyId", twoClassifyId);
                    bundle.putString("type", "1");
                    ActivityUtils.jump(getActivity(), SearchActivity.class, -1, bundle);
                }
                break;
            // The icon switches to the open state even when no categories are loaded; the popup's
            // dismiss listener sets it back.
            case R.id.lay_type:
                if (threeBean != null) {
                    setChoiceType(threeBean, index);
                }
                imgType.setImageResource(R.drawable.icon_tiku_feilei_x);
                break;
        }
    }


    /**
     * Builds a chooser over the given categories with the entry at index preselected; choosing one
     * does the same work as tapping it in the strip.
     */
    private void setChoiceType(List<FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX> children, int index) {
        NewChoiceTypePopupWindow popupWindow = new NewChoiceTypePopupWindow(mContext, children, index, new NewChoiceTypePopupWindow.onChooseClickListener() {

            @Override
            public void onChoose(int position) {
                // The qualified name is needed because the index parameter shadows the field.
                NewQuestionBankFragment.this.index = position;
                childrenBeanX = children.get(position);
                threeClassifyId = childrenBeanX.getId();
                tAdapter.setPostion(position);
                // Scrolls the strip so that a choice made in the popup is visible there too.
                recyclerViewThreecategory.scrollToPosition(position);
                findUserQuestionTitleListRandom();
            }
        });
        popupWindow.setOnDismissListener(() -> {
            imgType.setImageResource(R.drawable.icon_tiku_feilei);
            popupWindow.dismiss();
        });
        popupWindow.showAsDropDown(relay);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the banner's handler so that it no longer drives the view after the fragment is
        // destroyed.
        welfareView.stopHandler();
    }

    //按一级、二级、三级分类获取做题列表
    private void findUserQuestionTitleListRandom() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("oneClassifyId", oneClassifyId);
        param.put("twoClassifyId", twoClassifyId);
        param.put("threeClassifyId", threeClassifyId);
        // This path has a leading slash, and onSuccess compares against exactly this string to
        // recognise the reply.
        nqbFragmentPresenter.getPostData(mContext, "/api/class/findUserQuestionTitleListRandom", param, false);
    }

    //获取 分类
    private void findThreeClassifyList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("oneClassifyId", oneClassifyId);
        map.put("twoClassifyId", twoClassifyId);
        map.put("type", "1");
        // This path has no leading slash; it must match the literal that onSuccess checks,
        // character for character.
        nqbFragmentPresenter.getData(mContext, "api/homeIndex/findThreeClassifyList", map, false);
    }

    /**
     * Resolves the current ids against the cached tree, updates the label and strip, and loads
     * papers for the first third-level category.
     */
    private void setTypeName() {
        // Returns quietly until the category tree has arrived, so an early event leaves the screen
        // unchanged.
        if (list == null) return;
        if (tvName == null) return;
        oneBean = null;
        // The loop does not stop at a match, so if ids repeat, the last matching entry wins.
        for (FindTwoClassifyList.DataBean.ListBean bean : list) {
            if (oneClassifyId.equals(bean.getId())) {
                oneBean = bean;
            }
        }
        // When no first-level entry matches, the first one is used and its id replaces
        // oneClassifyId.
        if (oneBean == null) {
            oneBean = list.get(0);
            oneClassifyId = oneBean.getId();
        }
        // A blank second-level id changes only the label; the strip and the paper list keep their
        // old contents.
        if (StringUtil.isBlank(twoClassifyId)) {
            tvName.setText("全部类型");
        } else {
            for (FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX childrenBeanX : oneBean.getChildren()) {
                if (twoClassifyId.equals(childrenBeanX.getId())) {
                    tvName.setText(childrenBeanX.getName());
                    threeBean = childrenBeanX.getChildren();
                    tAdapter.replaceData(threeBean);
                    //默认加载第一个
                    if (threeBean.size() > 0) {
                        this.childrenBeanX = threeBean.get(0);
                        tAdapter.setPostion(0);
                        threeClassifyId = this.childrenBeanX.getId();
                        recyclerViewThreecategory.scrollToPosition(0);
                        findUserQuestionTitleListRandom();
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread, stores the ids carried by the event and re-resolves them against
     * the cached tree.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        if (eventMessage.getKeysEnum() == EventKeys.UPDATE_QUESTION_DATA) {
            RangerEvent.RefreshCulumData data = (RangerEvent.RefreshCulumData) eventMessage.getMessage();
            oneClassifyId = data.oneClassifyId;
            twoClassifyId = data.twoClassifyId;
            setTypeName();
        }
    }


    @Override
    public void onRefresh() {
        // Starts a new paper request; the spinner stops in onSuccess or onFail.
        page = 0;
        findUserQuestionTitleListRandom();
    }

    @Override
    public void onSuccess(String url, Object response) {
        if ("api/homeIndex/findThreeClassifyList".equals(url)) {
            // Converts the untyped response to JSON and back to give it the expected bean type.
            FindTwoClassifyList.DataBean dataBean = new Gson().fromJson(new Gson().toJson(response), FindTwoClassifyList.DataBean.class);
            list = dataBean.getList();
            // Sets the grid's column count to half the number of types, rounded up. For example, 5
            // types give 2 + 1 = 3 columns, so the grid fills two rows.
            int yu = dataBean.getQuestionTypes().size() % 2;
            int zhengshu = dataBean.getQuestionTypes().size() / 2;
            recyquestiontype.setLayoutManager(new GridLayoutManager(getContext(), zhengshu + yu));
            recyQuestionTypeAdapter.replaceData(dataBean.getQuestionTypes());

            // Kept for the search jump from the name label; setTypeName then uses the list stored
            // above.
            this.dataBean = dataBean;
            setTypeName();
        } else if ("api/homeIndex/findHomePicList".equals(url)) {
            FindHomePicList.DataBean data = new Gson().fromJson(new Gson().toJson(response), FindHomePicList.DataBean.class);
            List<FindHomePicList.DataBean.BannerListBean> bannerList = data.getBannerList();
            // The banner response goes straight to the welfare view.
            welfareView.setWelfareData(bannerList);
        } else if (url.equals("/api/class/findUserQuestionTitleListRandom")) {
            if (swipeView.isRefreshing()) {
                swipeView.setRefreshing(false);
            }
            // TypeToken preserves the List element type, which Gson needs to build
            // RecommendQuestBean items.
            Type type = new TypeToken<List<RecommendQuestBean>>() {
            }.getType();
            List<RecommendQuestBean> recommendQuestBeans = new Gson().fromJson(new Gson().toJson(response), type);
            // A null or empty result shows the empty-state layout and hides the list; the adapter
            // keeps its old items.
            if (Validate.isNotEmpty(recommendQuestBeans)) {
                paperAdapter.replaceData(recommendQuestBeans);
                lay_noorder.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                lay_noorder.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFail(String message) {
        // The null check guards against a failure that arrives before initView has assigned the
        // view.
        if (swipeView != null && swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
    }

    @OnClick(R.id.tev_refresh)
    public void onViewClicked() {
        // Re-requests both the category tree and the papers, then hides the no-network panel
        // without waiting for either reply.
        if (NetworkUtil.isNetworkAvailable(mContext)) {
            findThreeClassifyList();
            findUserQuestionTitleListRandom();
            icNonetwork.setVisibility(View.GONE);
        } else {
            ToastUtils.Toast(mContext, "请连接网络后重试");
        }
    }

}
