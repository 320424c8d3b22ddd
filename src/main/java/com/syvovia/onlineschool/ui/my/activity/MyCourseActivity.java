/*
 * Lists the user's recorded courses, fetched from api/userCenter/findUserClassList through
 * BasePresenter, with pull-to-refresh and an empty-state panel. onCreate binds views, init builds
 * the presenter, loading dialog, list and click handlers, then getData posts the request. The
 * presenter answers through onSuccess or onFail, and both close the loading dialog and the refresh
 * indicator. Row taps open the course details screen; buttons inside a row open the same screen,
 * the agreement screen or the study report. Coming back from the agreement screen reloads the
 * list.
 */
package com.syvovia.onlineschool.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evletor.library.contract.BaseContract;
import com.evletor.library.presenter.BasePresenter;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.GlideUtils;
import com.evletor.library.utils.Validate;
import com.evletor.library.widget.LoadingDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.home.activity.MyCourseDetailsActivity1;
import com.syvovia.onlineschool.ui.home.adapter.MyCourseAdapter;
import com.syvovia.onlineschool.ui.home.model.FindUserClassList;
import com.syvovia.onlineschool.utils.ActivityUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * 我的-我的课程
 */
public class MyCourseActivity extends BaseActivity1 implements SwipeRefreshLayout.OnRefreshListener, BaseContract.View {
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.tev_tuijian)
    TextView tevTuijian;
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.re1)
    RelativeLayout re1;
    @BindView(R.id.re2)
    RelativeLayout re2;
    private MyCourseAdapter adapter;
    /**
     * Shown once in init and dismissed by the first response; later refreshes rely on the swipe
     * indicator instead.
     */
    public LoadingDialog progress;
    BasePresenter basePresenter;

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString(R.string.my_course);
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_mycourse);
        ButterKnife.bind(this);
        init();
        getData();
    }


    public void init() {
        basePresenter = new BasePresenter(this);
        progress = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .create();
        progress.show();
        swipeView.setOnRefreshListener(this);
        swipeView.setColorSchemeResources(R.color.mainColor);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myRecyclerView.setNestedScrollingEnabled(false);
        adapter = new MyCourseAdapter();
        myRecyclerView.setAdapter(adapter);
        View view2 = View.inflate(mContext, R.layout.mylivelist_bottom, null);
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.jump(mContext, OverdueCoursesActivity.class, -1);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ButtonUtils.isFastDoubleClick(position)) {
                    // Reads the row from the activity's adapter field rather than the callback's
                    // adapter parameter, which shadows it.
                    FindUserClassList.DataBean dataBean = (FindUserClassList.DataBean) MyCourseActivity.this.adapter.getItem(position);
                    // Passes the parent class id, the current classify id and the last video's id,
                    // length and name so the details screen can continue from that video.
                    MyCourseDetailsActivity1.startActivity(mContext, dataBean.getClassParentId(), dataBean.getCurrentClassifyId(),dataBean.getCurrentLearningVideoId(),dataBean.getCurrentLearningVideoLength(),dataBean.getCurrentLearningVideoName());
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read before the double-click check, so it is fetched even for ignored
                // taps.
                FindUserClassList.DataBean dataBean = (FindUserClassList.DataBean) MyCourseActivity.this.adapter.getItem(position);
                // The double-click key is the tapped button's id, not the row position used by the
                // row handler above.
                if (!ButtonUtils.isFastDoubleClick(view.getId())) {
                    switch (view.getId()) {
                        case R.id.rel_tostudy:
                            MyCourseDetailsActivity1.startActivity(mContext, dataBean.getClassParentId(), dataBean.getCurrentClassifyId(),dataBean.getCurrentLearningVideoId(),dataBean.getCurrentLearningVideoLength(),dataBean.getCurrentLearningVideoName());
                            break;
                        case R.id.rel_havexy:
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("isSign", dataBean.getIsSign());
                            bundle2.putString("id", dataBean.getId());
                            // Request code 100 ties this launch to the reload in onActivityResult;
                            // isSign and id go to the agreement screen.
                            ActivityUtils.jump(MyCourseActivity.this, MyAgreementDetailsActivity.class, 100, bundle2);
                            break;
                        case R.id.tev_xxbg:
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("classid", dataBean.getClassParentId());
                            // Sends the parent class id together with a fixed class type string to
                            // the study report screen.
                            bundle1.putString("classtype", "10");
                            ActivityUtils.jump(mContext, StudyReportActivity.class, -1, bundle1);
                            break;
                    }
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any result code, since the agreement screen may have changed signing state;
        // the empty map means the request carries no parameters.
        if (requestCode == 100) {   //电子协议阅读，重新请求列表
            HashMap<String, Object> map = new HashMap<>();
            basePresenter.getPostData(mContext, "api/userCenter/findUserClassList", map, false);
        }
    }

    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        basePresenter.getPostData(mContext, "api/userCenter/findUserClassList", map, false);
    }

    @Override
    public void onFail(String fail) {
        if (progress != null && progress.isShowing())
            progress.dismiss();
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
    }

    @Override
    public void onSuccess(String tag, Object o) {
        // The presenter hands over an already parsed object, so it is serialized back to JSON and
        // parsed again below into a typed list.
        Gson gson = new Gson();
        String data = gson.toJson(o);
        if (progress != null && progress.isShowing())
            progress.dismiss();
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        // The tag is the endpoint path given to getPostData, used to route each response.
        if (tag.equals("api/userCenter/findUserClassList")) {
            // TypeToken keeps the generic element type, so Gson builds DataBean items rather than
            // generic maps.
            Type type = new TypeToken<List<FindUserClassList.DataBean>>() {
            }.getType();
            List<FindUserClassList.DataBean> myLiveList = gson.fromJson(data, type);
            // A non-empty list replaces the adapter's data and hides the empty panel; an empty
            // result hides the list and shows the placeholder image and text.
            if (Validate.isNotEmpty(myLiveList)) {
                adapter.setNewData(myLiveList);
                layNoorder.setVisibility(View.GONE);
                myRecyclerView.setVisibility(View.VISIBLE);
            } else {
                layNoorder.setVisibility(View.VISIBLE);
                myRecyclerView.setVisibility(View.GONE);
                GlideUtils.loadIMG(this, imgNocontent, R.drawable.zanwuzhibo);
                tevNocontent.setText("您暂时还没有录播课程哦");
            }
        } else if (tag.equals("api/class/findOfficeClassRecommend")) {
        }
    }

    @Override
    public void onRefresh() {
        // Reissues the same request. The refresh indicator is cleared in onSuccess and onFail.
        getData();
    }
}
