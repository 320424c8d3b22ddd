/*
 * Shows the user's live courses in a pull-to-refresh list. init sets up the adapter and click
 * handlers, shows a loading dialog and calls getData. getData posts to the list endpoint through
 * BasePresenter, which reports back to onSuccess or onFail with the endpoint path as TAG.
 * onSuccess turns the response into a course list and shows it or an empty-state panel. Row and
 * button taps save learning state in SharedPreferences before opening the course detail, agreement
 * or study report screens; returning from the agreement screen reloads the list.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.syvovia.library.baseutils.SharedPreferencesUtil;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.library.view.LoadingDialog;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.kecheng.activity.KeChengCDetaActivity;
import com.syvovia.onlineschool.jwadapter.my.MyLiveListAdapter;
import com.syvovia.onlineschool.jwmodel.main.MainFindOfficeLivePageList;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.onlineschool.jwutils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyLiveListActivity extends BaseActivity1 implements SwipeRefreshLayout.OnRefreshListener
        , BaseContract.View {
    @BindView(R.id.swipe_view)
    SwipeRefreshLayout swipeView;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.img_nocontent)
    ImageView imgNocontent;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;


    /**
     * Carries out the network calls and routes each result back to this activity's
     * BaseContract.View callbacks.
     */
    BasePresenter basePresenter;
    /**
     * Holds the last parsed response; the adapter keeps its own copy, set through replaceData.
     */
    List<MainFindOfficeLivePageList.DataBean.DatasBean> datasBeans;
    MyLiveListAdapter myLiveListAdapter;
    public LoadingDialog progress;
    List<MainFindOfficeLivePageList.DataBean.DatasBean> lits =new ArrayList<>();

    /**
     * ButterKnife.bind must run after the layout is set and before init, because init uses the
     * bound views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.recyclerview_refresh);
        ButterKnife.bind(this);
        init();
    }
    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("我的直播课程");
        return true;
    }
    /**
     * A pull-to-refresh reloads the whole list; the spinner is stopped in onSuccess or onFail.
     */
    @Override
    public void onRefresh() {
        getData();
    }

    public void init() {
        basePresenter = new BasePresenter(this);
        progress = new LoadingDialog.Builder(this).setMessage("加载中...").create();
        // The dialog is shown once here and dismissed by the first result, success or failure;
        // later refreshes rely only on the swipe spinner.
        progress.show();
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        myLiveListAdapter = new MyLiveListAdapter(R.layout.item_mylivelist, new ArrayList<>());
        myRecyclerView.setAdapter(myLiveListAdapter);
        swipeView.setOnRefreshListener(this);
        swipeView.setColorSchemeResources(R.color.mainColor);
        View footerView = View.inflate(mContext, R.layout.mylivelist_bottom, null);

        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.jump(mContext, MyOveCouActivity.class, -1);
            }
        });
        myRecyclerView.addItemDecoration(Utils.getRecyclerViewDivider(mContext, R.drawable.search_history_solid_120));
        myLiveListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a click at an index equal to the data size, where there is no course to
                // read; get(position) would throw there.
                if(position !=adapter.getData().size()){
                MainFindOfficeLivePageList.DataBean.DatasBean item = (MainFindOfficeLivePageList.DataBean.DatasBean) adapter.getData().get(position);
                // The detail screen reads these preference values. Mode "0" opens the course
                // without a current classify or video, which is why null and empty strings are
                // passed.
                SharedPreferencesUtil.saveData(mContext, "userBuyType", 1);
                Log.d("tag","xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx====vvvvvvvvvvvvvvvvvvv"+item.getCurrentLearningVideoId());
                SharedPreferencesUtil.saveData(mContext, "currentLearningVideoId", item.getCurrentLearningVideoId());
                KeChengCDetaActivity.startActivity(mContext, "0", item.getId(), item.getLiveAndRecord(),null,"","","");
            }}
        });
        myLiveListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MainFindOfficeLivePageList.DataBean.DatasBean item = (MainFindOfficeLivePageList.DataBean.DatasBean) adapter.getData().get(position);

                // A rapid repeat tap on the same child view does nothing; only the else branch
                // does anything.
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                } else {
                    switch (view.getId()) {
                        case R.id.rel_havexy:
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("isSign", item.getIsSign());
                            bundle1.putString("id", item.getUserClassId());
                            // Request code 110 ties to onActivityResult, which reloads the list
                            // when the agreement screen returns, so its signed state can update.
                            ActivityUtils.jump(MyLiveListActivity.this, MyAgreementDetailsActivity.class, 110, bundle1);
                            break;
                        case R.id.rel_tostudy:
                            // Opens the course in mode "1" with the last classify and video
                            // position so study can resume; "isshowbut" is stored as the string
                            // "1", while userBuyType is an int.
                            SharedPreferencesUtil.saveData(mContext, "userBuyType", 1);
                            SharedPreferencesUtil.saveData(mContext, "isshowbut", "1");
                            SharedPreferencesUtil.saveData(mContext, "currentLearningVideoId", item.getCurrentLearningVideoId());
                            KeChengCDetaActivity.startActivity(mContext, "1", item.getId(), item.getLiveAndRecord(),item.getCurrentClassifyId(),
                                    item.getCurrentLearningVideoId(),item.getCurrentLearningVideoLength(),item.getCurrentLearningVideoName());
                            break;
                        case R.id.tev_xxbg:
                            Bundle bundle4 = new Bundle();
                            bundle4.putString("classid", item.getId());
                            bundle4.putString("classtype", String.valueOf(item.getLiveAndRecord()));
                            ActivityUtils.jump(mContext, MySthkrtActivity.class, -1, bundle4);
                            break;
                    }
                }
            }
        });
        getData();
    }

    /**
     * Reads the "_data" column of the first row the content resolver returns for the uri. It
     * returns null when the query gives no cursor or no rows, and throws if the column is missing.
     * The finally block closes the cursor even when the query or read throws.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {
                column
        };
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * The request has no paging parameters, so each call fetches the list the server returns by
     * default and replaces what is shown.
     */
    public void getData() {
        HashMap map = new HashMap();
        basePresenter.getPostData(this, "api/live/findMyOfficeLivePageList", map, false);
    }

    public static void setTartActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, MyLiveListActivity.class));
    }

    /**
     * Stops both loading indicators so a failed load does not leave a spinner running; the list
     * keeps its previous contents.
     */
    @Override
    public void onFail(String TAG) {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        if (swipeView.isRefreshing()) {
            swipeView.setRefreshing(false);
        }
    }

    private static Intent getHtmlFileIntent(String Path) {
        Uri uri = Uri.parse(Path).buildUpon().encodedAuthority("com.android.htmlfileprovider").scheme("content").encodedPath(Path).build();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(uri, "text/html");
        return intent;
    }

    @Override
    public void onSuccess(String TAG, Object o) {
        // The presenter hands over an already-parsed object, so it is turned back into JSON and
        // parsed again with the TypeToken to get a typed list of DatasBean.
        String json = new Gson().toJson(o);
        // The dialog is dismissed for any TAG, but the refresh spinner is stopped only inside the
        // list branch below.
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        if ("api/live/findMyOfficeLivePageList".equals(TAG)) {
                Type type = new TypeToken<List<MainFindOfficeLivePageList.DataBean.DatasBean>>() {
                }.getType();
                if (swipeView.isRefreshing()) {
                    swipeView.setRefreshing(false);
                }
               datasBeans = new Gson().fromJson(json, type);
                // A non-empty list replaces the adapter data and hides the empty panel. A null or
                // empty list hides the RecyclerView and shows the "no live courses" image and
                // text, leaving the adapter's old data in place.
                if(Validate.isNotEmpty(datasBeans)){
                    myLiveListAdapter.replaceData(datasBeans);
                    layNoorder.setVisibility(View.GONE);
                    myRecyclerView.setVisibility(View.VISIBLE);}
                else{
                    layNoorder.setVisibility(View.VISIBLE);
                myRecyclerView.setVisibility(View.GONE);
                    GlideUtils.loadIMG(this,imgNocontent, R.drawable.zanwuzhibo);
                    tevNocontent.setText("您暂时还没有直播哦");}
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the agreement screen, started with 110, trigger a reload; other
        // request codes are passed to the superclass only.
        if(requestCode==110){
            getData();
        }
    }
}
