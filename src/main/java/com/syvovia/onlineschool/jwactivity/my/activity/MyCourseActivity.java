/*
 * Lists the user's enrolled courses with pull-to-refresh and an empty-state view. onCreate runs
 * init, which creates the presenter, shows the loading dialog and wires the adapter; getData then
 * posts findUserClassList. onSuccess parses the reply into course rows or, when none come back,
 * shows the empty layout. A row's agreement button opens the agreement screen for a result, and
 * any return with request code 100 asks for the list again. Both callbacks close the dialog and
 * stop the refresh spinner, so neither stays on after a reply.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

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
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.library.view.LoadingDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwadapter.main.MainMyCourseAdapter;
import com.syvovia.onlineschool.jwmodel.main.MainFindUserClassList;
import com.syvovia.onlineschool.jwutils.ActivityUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * 说明：我的课程
 */
public class MyCourseActivity extends BaseActivity1 implements SwipeRefreshLayout.OnRefreshListener, BaseContract.View {
    private MainMyCourseAdapter adapter;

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
    BasePresenter basePresenter;
    public LoadingDialog progress;
    @BindView(R.id.re1)
    RelativeLayout re1;
    @BindView(R.id.re2)
    RelativeLayout re2;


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
        progress = new LoadingDialog.Builder(MyCourseActivity.this)
                .setMessage("加载中...").create();
        // Shown here and dismissed by the first onSuccess or onFail.
        progress.show();
        swipeView.setOnRefreshListener(this);
        swipeView.setColorSchemeResources(R.color.mainColor);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        myRecyclerView.setNestedScrollingEnabled(false);
        adapter = new MainMyCourseAdapter();
        myRecyclerView.setAdapter(adapter);

        // Footer view whose tap opens MyOveCouActivity.
        View inflate = View.inflate(mContext, R.layout.mylivelist_bottom, null);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.jump(MyCourseActivity.this.mContext, MyOveCouActivity.class, -1);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores the tap when isFastDoubleClick reports true for this position.
                if (ButtonUtils.isFastDoubleClick(position)) {
                    return;
                }
                MainFindUserClassList.DataBean orderListBean = (MainFindUserClassList.DataBean) MyCourseActivity.this.adapter.getItem(position);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapters, View view, int positions) {

                // The item is looked up before the double-click guard, and that guard is keyed on
                // the view id rather than the position.
                MainFindUserClassList.DataBean orderListBean = (MainFindUserClassList.DataBean) MyCourseActivity.this.adapter.getItem(positions);
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                switch (view.getId()) {
                    // Passes the signing state and course id, and uses request code 100, which
                    // onActivityResult watches in order to reload the list.
                    case R.id.rel_havexy:
                        Bundle bundle = new Bundle();
                        bundle.putInt("isSign", orderListBean.getIsSign());
                        bundle.putString("id", orderListBean.getId());
                        ActivityUtils.jump(MyCourseActivity.this, MyAgreementDetailsActivity.class, 100, bundle);
                        break;
                    // Opens MySthkrtActivity for the course's parent class id, with classtype
                    // fixed at "10".
                    case R.id.tev_xxbg:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("classid", orderListBean.getClassParentId());
                        bundle1.putString("classtype", "10");
                        ActivityUtils.jump(MyCourseActivity.this.mContext, MySthkrtActivity.class, -1, bundle1);
                        break;
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on request code 100 whatever the result code is.
        if (requestCode == 100) {
            HashMap<String, Object> hashMaps = new HashMap<>();
            // The path has no leading slash and must equal the string compared in onSuccess.
            basePresenter.getPostData(mContext, "api/userCenter/findUserClassList", hashMaps, false);
        }
    }

    public void getData() {
        // No parameters are sent; the request alone selects the list.
        HashMap<String, Object> hashMaps = new HashMap<>();
        basePresenter.getPostData(mContext, "api/userCenter/findUserClassList", hashMaps, false);
    }

    @Override
    public void onFail(String paths) {
        if (null != progress && progress.isShowing()) {
            progress.dismiss();
        }
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
    }

    @Override
    public void onSuccess(String path, Object t) {
        Gson gson = new Gson();
        String json = gson.toJson(t);
        if (null != progress && progress.isShowing()) {
            progress.dismiss();
        }
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
        // The reply is read directly as a list of DataBean, with no paging wrapper. Example: with
        // two courses, setNewData shows them and the empty layout is hidden; with an empty or null
        // list, the list is hidden and the placeholder image and text are shown.
        if (path.equals("api/userCenter/findUserClassList")) {
            Type type = new TypeToken<List<MainFindUserClassList.DataBean>>() {
            }.getType();
            List<MainFindUserClassList.DataBean> orderListBeans = new Gson().fromJson(json, type);
            if (Validate.isNotEmpty(orderListBeans)) {
                adapter.setNewData(orderListBeans);
                layNoorder.setVisibility(View.GONE);
                myRecyclerView.setVisibility(View.VISIBLE);
            } else {
                layNoorder.setVisibility(View.VISIBLE);
                myRecyclerView.setVisibility(View.GONE);

                GlideUtils.loadIMG(MyCourseActivity.this, imgNocontent, R.drawable.zanwuzhibo);
                tevNocontent.setText("您暂时还没有录播课程哦");
            }
        } else if (path.equals("api/class/findOfficeClassRecommend")) {
        }
    }

    @Override
    public void onRefresh() {

        getData();
    }
}
