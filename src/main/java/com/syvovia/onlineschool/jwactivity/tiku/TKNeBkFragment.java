/*
 * Shows a question-bank screen. The code gets the user's first- and second-level classification
 * ids from UserConfig and requests the third-level classification list. onSuccess turns the reply
 * into question-type tiles, and setTypeName fills the horizontal third-level strip and selects its
 * first entry. The selected third-level entry (childrenBeanX, threeClassifyId, index) is shared
 * state. Strip taps, the dropdown popup and setTypeName write it, and a tap on a question-type
 * tile reads it to build the launch Bundle. loadData and the UPDATE_LASTQUESID event fetch the
 * last question, whose reply shows or hides the bottom continue bar.
 */
package com.syvovia.onlineschool.jwactivity.tiku;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvovia.library.baseutils.StringUtil;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.login.model.jwFindTwoClassifyList;
import com.syvovia.onlineschool.jwactivity.my.MyFragment;
import com.syvovia.onlineschool.jwactivity.tiku.activity.TKMakeQnActivity;
import com.syvovia.onlineschool.jwactivity.tiku.activity.TKSearchActivity;
import com.syvovia.onlineschool.jwactivity.tiku.activity.TKSnListActivity;
import com.syvovia.onlineschool.jwadapter.tiku.TKRecyQuestionTypeAdapter;
import com.syvovia.onlineschool.jwadapter.tiku.ThreecategoryAdapter;
import com.syvovia.onlineschool.jwapi.Interface;
import com.syvovia.onlineschool.jwmodel.main.MainFindHomePicList;
import com.syvovia.onlineschool.jwmodel.tiku.TKLastQuesIdInfo;
import com.syvovia.onlineschool.jwmodel.tiku.TKUrQonTieListInfo;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.onlineschool.jwutils.RangerEvent;
import com.syvovia.onlineschool.jwwidget.NewChoiceTypePopupWindow;
import com.syvovia.onlineschool.jwwidget.WelfareView;
import com.kproduce.roundcorners.RoundTextView;
import com.tamic.novate.util.NetworkUtil;

import imageloader.libin.com.images.utils.ImageUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Acts as the view for its BasePresenter: every request goes out through nqbFragmentPresenter, and
 * each reply comes back to onSuccess or onFail, keyed by the request path string.
 */
public class TKNeBkFragment extends BaseLazyFragment implements View.OnClickListener, BaseContract.View {

    BasePresenter nqbFragmentPresenter;

    jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX childrenBeanX;

    ThreecategoryAdapter tAdapter;
    RecyclerView recyclerViewThreecategory;
    RecyclerView recyquestiontype;
    private jwFindTwoClassifyList.DataBean dataBean;


    TKRecyQuestionTypeAdapter recyQuestionTypeAdapter;

    TextView tvName;
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingTopbarLayout;
    LinearLayout layoutType;
    RelativeLayout laySearch;
    RelativeLayout relay, layType;
    ImageView imgType;
    List<jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX> threeBean;
    WelfareView welfareView;
    LinearLayout lay_noorder;
    private String twoClassifyId;
    private String oneClassifyId;
    private jwFindTwoClassifyList.DataBean.ListBean oneBean;
    private List<jwFindTwoClassifyList.DataBean.ListBean> list;

    @BindView(R.id.ic_nonetwork)
    LinearLayout icNonetwork;
    List<String> data;
    @BindView(R.id.tev_refresh)
    RoundTextView tevRefresh;
    @BindView(R.id.tev_name)
    TextView tevName;
    @BindView(R.id.lay_bottom)
    RelativeLayout layBottom;
    /**
     * Starts empty and is set from whichever third-level entry is currently selected.
     */
    private String threeClassifyId = "";
    /**
     * Position of the selected entry in threeBean; it is handed to the dropdown popup as its
     * initial selection.
     */
    int index = 0;
    int page = 0;
    /**
     * Set only when a findLastQuesId reply is non-empty; the continue button reads it to reopen
     * that question.
     */
    TKLastQuesIdInfo result;
    //刷题数据
    TKUrQonTieListInfo userQuestionTitleListInfo;
    public static String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Static and shared by all callers; it is cleared on every initPermissionok call, so it holds
     * only the permissions found missing by the latest check.
     */
    public static List<String> mPermissionList = new ArrayList<>();

    // 权限检测
    public static Boolean initPermissionok(Activity activity, final int PERMISSION_REQUESTCODE) {
        // Returns true only when all three permissions are granted. Otherwise it requests the
        // whole permissions array, not just the missing ones, with the caller's request code and
        // returns false, so the user's answer arrives later through the activity's permission
        // callback.
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (mPermissionList.size() > 0) {
            ActivityCompat.requestPermissions(activity, permissions, PERMISSION_REQUESTCODE);
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void init() {
        // Without a network the no-network panel is shown, and the classification request further
        // down is skipped; tev_refresh is then the way to load it.
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            icNonetwork.setVisibility(View.VISIBLE);
        }
        // The guard keeps a second init call from registering the fragment with EventBus twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView has to run first because it assigns the two RecyclerViews and the presenter
        // used below.
        initView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewThreecategory.setLayoutManager(linearLayoutManager);
        tAdapter = new ThreecategoryAdapter(R.layout.item_threecategory, new ArrayList());
        recyclerViewThreecategory.setAdapter(tAdapter);
        tAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A strip tap only changes the shared selection that tile taps read; nothing is
                // reloaded.
                index = position;
                childrenBeanX = (jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX) adapter.getData().get(position);
                tAdapter.setPostion(position);
                threeClassifyId = childrenBeanX.getId();
            }
        });

        recyQuestionTypeAdapter = new TKRecyQuestionTypeAdapter(getActivity(), R.layout.item_questiontype, new ArrayList<jwFindTwoClassifyList.DataBean.ListQuestionTypeBean>());
        recyquestiontype.setAdapter(recyQuestionTypeAdapter);
        recyQuestionTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<jwFindTwoClassifyList.DataBean.ListQuestionTypeBean> data = adapter.getData();
                String questionTypeName = data.get(position).getQuestionTypeName();
                // With no third-level entry selected, for example before the list loads or when
                // threeBean is empty, the tap opens nothing.
                if (childrenBeanX == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("questionParentId", childrenBeanX.getParentId());
                bundle.putString("threeClassifyId", childrenBeanX.getId());
                bundle.putString("questionTypeId", data.get(position).getId());
                bundle.putString("questionTypeName", questionTypeName);
                bundle.putString("oneClassifyId", oneClassifyId);
                bundle.putString("twoClassifyId", twoClassifyId);
                // The tile's display name picks the screen. TKSnListActivity gets type 1 for the
                // favourites bank, 2 for the wrong-question bank, 4 for chapter practice and 5 for
                // any other name.
                if ("收藏题库".equals(questionTypeName)) {
                    bundle.putString("type", "1");
                    ActivityUtils.jump(getActivity(), TKSnListActivity.class, -1, bundle);
                } else if ("错题库".equals(questionTypeName)) {
                    bundle.putString("type", "2");
                    ActivityUtils.jump(getActivity(), TKSnListActivity.class, -1, bundle);
                } else if ("每日一练".equals(questionTypeName)) {
                    // Daily practice goes to TKMakeQnActivity instead, with its own bundle holding
                    // questiontype 11 and only the parent and third-level ids.
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("questiontype", "11");
                    bundle1.putString("questionParentId", childrenBeanX.getParentId());
                    bundle1.putString("threeClassifyId", childrenBeanX.getId());
                    ActivityUtils.jump(mContext, TKMakeQnActivity.class, -1, bundle1);

                } else if ("章节练习".equals(questionTypeName)) {
                    bundle.putString("type", "4");
                    ActivityUtils.jump(getActivity(), TKSnListActivity.class, -1, bundle);
                } else {
                    bundle.putString("type", "5");
                    ActivityUtils.jump(getActivity(), TKSnListActivity.class, -1, bundle);

                }
            }
        });

        addOnClick();
        // The stored ids are read before findThreeClassifyList, which sends them as request
        // parameters.
        twoClassifyId = UserConfig.getUser().getTwoClassifyId();
        oneClassifyId = UserConfig.getUser().getOneClassifyId();
        if (NetworkUtil.isNetworkAvailable(mContext)) {
            findThreeClassifyList();
        }

    }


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
        welfareView = findViewById(R.id.welfare_view);
    }


    /**
     * Hex-encodes the MD5 digest of the key's bytes in the platform default charset through
     * ImageUtil. If MD5 is unavailable, it falls back to the decimal String.hashCode.
     */
    public static String hashKey(String key) {
        String cacheKey;
        try {
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes());
            cacheKey = ImageUtil.bytesToHexString(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }


    public void addOnClick() {
        tvName.setOnClickListener(this);
        laySearch.setOnClickListener(this);
        layType.setOnClickListener(this);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_newquestion_bank;
    }

    @Override
    protected void loadData() {
        // Posts an empty-parameter request to findLastQuesId; the reply in onSuccess decides
        // whether layBottom is shown.
        if (NetworkUtil.isNetworkAvailable(mContext)) {
            HashMap<String, Object> hashMap = new HashMap<>();
            nqbFragmentPresenter.getPostData(mContext, Interface.findLastQuesId, hashMap, false);
        } else {
            icNonetwork.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_type: {
                // threeBean stays null until setTypeName finds the matching second-level entry;
                // until then only the arrow icon changes.
                if (threeBean != null) {
                    setChoiceType(threeBean, index);
                }
                // The icon stays in its open state while the popup shows, and the popup's
                // onDismiss puts the closed icon back.
                imgType.setImageResource(R.drawable.icon_tiku_feilei_x);
                break;
            }
            case R.id.tv_name: {
                // dataBean is set only after the classification reply arrives, so earlier taps do
                // nothing.
                if (dataBean != null) {

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", dataBean);
                    bundle.putString("oneClassifyId", oneClassifyId);
                    bundle.putString("twoClassifyId", twoClassifyId);
                    bundle.putString("type", "1");
                    ActivityUtils.jump(getActivity(), TKSearchActivity.class, -1, bundle);
                }
                break;
            }
        }
    }

    private void setChoiceType(List<jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX> list, int position) {
        // Choosing in the popup updates the same selection a strip tap does, and also scrolls the
        // strip so the choice is visible.
        NewChoiceTypePopupWindow popupWindow = new NewChoiceTypePopupWindow(mContext, list, position, new NewChoiceTypePopupWindow.onChooseClickListener() {
            @Override
            public void onChoose(int position) {
                TKNeBkFragment.this.index = position;
                TKNeBkFragment.this.childrenBeanX = list.get(position);
                threeClassifyId = childrenBeanX.getId();
                tAdapter.setPostion(position);
                recyclerViewThreecategory.scrollToPosition(position);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgType.setImageResource(R.drawable.icon_tiku_feilei);
                popupWindow.dismiss();
            }
        });
        popupWindow.showAsDropDown(relay);
    }

    @Override
    public void onFail(String message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        welfareView.stopHandler();
    }

    private void findThreeClassifyList() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("oneClassifyId", oneClassifyId);
        hashMap.put("twoClassifyId", twoClassifyId);
        hashMap.put("type", "1");
        // The reply is matched in onSuccess by this same path string.
        nqbFragmentPresenter.getData(mContext, "api/homeIndex/findThreeClassifyList", hashMap, false);
    }


    private void setTypeName() {
        // setTypeName runs after the classification reply and on UPDATE_QUESTION_DATA; it returns
        // early until the list has loaded.
        if (list == null) {
            return;
        }
        if (tvName == null) {
            return;
        }
        oneBean = null;
        // Linear scan over first-level entries; if ids repeat, the last match wins.
        for (jwFindTwoClassifyList.DataBean.ListBean data : list) {
            if (oneClassifyId.equals(data.getId())) {
                oneBean = data;
            }
        }
        // For example, if the stored oneClassifyId is not in the list, the first entry is taken
        // and oneClassifyId is overwritten, so later requests send that entry's id.
        if (oneBean == null) {
            //本地没有相应id,默认为第一个
            oneBean = list.get(0);
            oneClassifyId = oneBean.getId();
        }
        // A blank second-level id shows the all-types label and leaves the strip and selection as
        // they were.
        if (StringUtil.isBlank(twoClassifyId)) {
            tvName.setText("全部类型");
        } else {
            // If no second-level child matches, the label and the strip keep their previous
            // contents.
            for (jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX two : oneBean.getChildren()) {
                if (twoClassifyId.equals(two.getId())) {
                    tvName.setText(two.getName());
                    threeBean = two.getChildren();
                    //三级分类赋值
                    tAdapter.replaceData(threeBean);
                    //三级分类默认选中第一个
                    if (threeBean.size() > 0) {
                        // The first third-level entry becomes the selection. For example, a reply
                        // with three entries selects entry 0 and scrolls the strip back to the
                        // start.
                        childrenBeanX = threeBean.get(0);
                        tAdapter.setPostion(0);
                        threeClassifyId = childrenBeanX.getId();
                        recyclerViewThreecategory.scrollToPosition(0);
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(@NotNull EventMessage event) {
        // The new ids come from the event payload, and setTypeName relabels from the already
        // loaded list; no new classification request is sent.
        if (event.getKeysEnum() == EventKeys.UPDATE_QUESTION_DATA) {
            RangerEvent.RefreshCulumData data = (RangerEvent.RefreshCulumData) event.getMessage();

            oneClassifyId = data.oneClassifyId;
            twoClassifyId = data.twoClassifyId;
            setTypeName();
        }
        // Repeats the loadData request so the continue bar reflects the latest question.
        if (event.getKeysEnum() == EventKeys.UPDATE_LASTQUESID) {
            HashMap<String, Object> hashMap = new HashMap<>();
            nqbFragmentPresenter.getPostData(mContext, Interface.findLastQuesId, hashMap, false);
        }
    }


    private static String URIEncoding(String param, String charset) throws UnsupportedEncodingException {
        StringBuffer sb = new StringBuffer();
        byte[] bs = param.getBytes(charset);
        for (int i = 0; i < bs.length; i++) {
            sb.append(MyFragment.char2Unicode((char) bs[i]));
        }
        return sb.toString();
    }

    @Override
    public void onSuccess(String event, Object o) {
        switch (event) {
            case "api/homeIndex/findThreeClassifyList":
                // Round-trips the presenter's object through Gson JSON so it can be mapped onto
                // DataBean.
                jwFindTwoClassifyList.DataBean modelListBean = new Gson().fromJson(new Gson().toJson(o), jwFindTwoClassifyList.DataBean.class);
                list = modelListBean.getList();
                int sublist = modelListBean.getQuestionTypes().size() % 2;//余数
                int recyWidth = modelListBean.getQuestionTypes().size() / 2;

                // Question types are laid out two per row, and the layout manager is set again on
                // each reply.
                recyquestiontype.setLayoutManager(new GridLayoutManager(getContext(), 2));
                recyQuestionTypeAdapter.replaceData(modelListBean.getQuestionTypes());
                // Stored before setTypeName; the tv_name click forwards it to TKSearchActivity.
                dataBean = modelListBean;
                setTypeName();
                break;

            case "api/homeIndex/findHomePicList":
                MainFindHomePicList.DataBean homePicList = new Gson().fromJson
                        (new Gson().toJson(o), MainFindHomePicList.DataBean.class);
                List<MainFindHomePicList.DataBean.BannerListBean> bannerList = homePicList.getBannerList();
                welfareView.setWelfareData(bannerList);


                break;
            case Interface.findLastQuesId:
                final Type type = new TypeToken<TKLastQuesIdInfo>() {
                }.getType();
                // An empty reply hides the bottom bar; otherwise the parsed result is kept and its
                // title name is shown.
                if (Validate.isEmptyOrStrEmpty(o)) {
                    layBottom.setVisibility(View.GONE);
                } else {
                    result = new Gson().fromJson(new Gson().toJson(o), type);
                    layBottom.setVisibility(View.VISIBLE);
                    tevName.setText(result.getQuestionTitleName());
                }
                break;
        }
    }


    @OnClick(R.id.tev_refresh)
    public void onViewClicked() {
        // Retry reloads only the classification list. The no-network panel is hidden as soon as
        // the request is sent, without waiting for the reply.
        if (NetworkUtil.isNetworkAvailable(mContext)) {
            findThreeClassifyList();
            icNonetwork.setVisibility(View.GONE);
        } else {
            ToastUtils.Toast(mContext, "请连接网络后重试");
        }
    }


    @OnClick({R.id.img_close, R.id.tev_continue})
    public void onViewClicked(@NotNull View view) {
        switch (view.getId()) {
            case R.id.img_close:
                // Close only hides the bar; the next findLastQuesId reply with data shows it
                // again.
                layBottom.setVisibility(View.GONE);
                break;
            case R.id.tev_continue:
                // Continue rebuilds a TKUrQonTieListInfo from the saved result (question title id,
                // parent id, total score) and opens TKMakeQnActivity with time 0 and questiontype
                // 1.
                userQuestionTitleListInfo = new TKUrQonTieListInfo();
                userQuestionTitleListInfo.setId(result.getQuestionTitleId());
                userQuestionTitleListInfo.setQuestionParentId(result.getQuestionParentId());
                userQuestionTitleListInfo.setTotalScore(result.getTotalScore());
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", userQuestionTitleListInfo);
                bundle.putString("time", "0");
                bundle.putString("questiontype", "1");
                ActivityUtils.jump(mContext, TKMakeQnActivity.class, -1, bundle);
                break;
            default:
                break;
        }
    }
}
