/*
 * Shows a paged, pull-to-refresh list of news items filtered by a first-level category and an
 * optional second-level category. On start it loads the category tree, picks the first-level entry
 * matching the stored user's id (or falls back to the first entry), labels both selectors and then
 * requests page 1. Tapping either selector opens a dropdown built from that tree; a choice updates
 * the ids and labels and reloads from page 1. Refresh resets the page counter, while load-more
 * reuses the counter that each successful response advances. Tapping an item opens a web page
 * whose URL carries the item's id.
 */
package com.syvovia.onlineschool.jwactivity.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.StringUtil;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.ui.base.BaseActivity;
import com.syvovia.library.user.UserConfig;
import com.syvovia.library.view.EmptyViewUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.login.jwHWbActivity;
import com.syvovia.onlineschool.jwactivity.login.model.jwFindTwoClassifyList;
import com.syvovia.onlineschool.jwadapter.kec.KCExaminationInformationAdapter;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengHomeLatestNewsPage;
import com.syvovia.onlineschool.jwmodel.main.MainCurriculumBean;
import com.syvovia.onlineschool.jwutils.Utils;
import com.syvovia.onlineschool.jwwidget.ChoiceTypePopupWindow;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class MainRlTiListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    private LinearLayout           layout_type;
    private TextView               tv_type_one;
    private TextView               tv_type_two;
    private RecyclerView           recyclerView;
    private SwipeRefreshLayout     swipe_view;
    private KCExaminationInformationAdapter   adapter;
    /**
     * Page number sent with the next list request; set to 1 before every fresh load and otherwise
     * replaced by the result of each successful response.
     */
    private int page = 1;

    private String oneClassifyId;
    private String twoClassifyId;

    /**
     * Category tree from the server; null until the first category request succeeds, which is why
     * the first selector checks it before opening.
     */
    private ArrayList<jwFindTwoClassifyList.DataBean.ListBean> list;
    /**
     * Selected first-level entry whose children fill the second selector; stays null until the
     * tree loads.
     */
    private jwFindTwoClassifyList.DataBean.ListBean            oneBean;

    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("最新资讯");
        return true;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        layout_type = (LinearLayout) findViewById(R.id.layout_type);
        tv_type_one = (TextView) findViewById(R.id.tv_type_one);
        tv_type_two = (TextView) findViewById(R.id.tv_type_two);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        swipe_view = (SwipeRefreshLayout) findViewById(R.id.swipe_view);
        swipe_view.setOnRefreshListener(this);
        swipe_view.setColorSchemeResources(R.color.mainColor);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new KCExaminationInformationAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(Utils.getRecyclerViewDivider(mContext,R.drawable.search_history_solid));
        adapter.setOnLoadMoreListener(this, recyclerView);
        // Start from the ids stored on the user; the category response may replace them if the
        // first-level id is not in the tree.
        oneClassifyId =   UserConfig.getUser().getOneClassifyId();
        twoClassifyId =   UserConfig.getUser().getTwoClassifyId();

        tv_type_one.setOnClickListener(this);
        tv_type_two.setOnClickListener(this);



        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores rapid repeat taps so the detail page is not opened twice.
                if(!ButtonUtils.isFastDoubleClick()) {

                    KeChengHomeLatestNewsPage.DataBean.DatasBean bean = ((KeChengHomeLatestNewsPage.DataBean.DatasBean)MainRlTiListActivity.this.adapter.getItem(position));
                    // The detail URL is the networking base URL plus a fixed path with the item id
                    // as a query parameter.
                    jwHWbActivity.startActivity(mContext, new jwHWbActivity.WebBean("1", "资讯详情", NovateUtils.Url + "api/app_h5/findLatestNewsDescriptionH5?latestNewsId=" +bean.getId() ));

                }
            }
        });

    }


    @Override
    protected int setLayoutRes() {
        return R.layout.activity_real_time_info_list;
    }

    @Override
    protected void initData() {

        findTwoClassifyList();

    }

    /**
     * Replaces whatever is in the container with the fragment and pushes the change on the back
     * stack, using the fragment's class name as both back-stack name and tag; arguments are set
     * only when a bundle is given, and committing allowing state loss lets this run after the
     * activity state is saved.
     */
    public static void startFragmentAdd(FragmentActivity activity, Fragment newFragment, int containerId, Bundle bundle) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (bundle != null) {
            newFragment.setArguments(bundle);
        }
        transaction.addToBackStack(newFragment.getClass().getName());

        transaction.replace(containerId, newFragment, newFragment.getClass().getName()).commitAllowingStateLoss();
    }

    private void findTwoClassifyList() {

        HashMap<String, Object> map = new HashMap<>();


        NovateUtils.getInstance().get(mContext, "api/homeIndex/findTwoClassifyList", map, false, new NovateUtils.setRequestReturn<jwFindTwoClassifyList>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(jwFindTwoClassifyList bean) {

                // The list is read from the response and cast to ArrayList so the click handler
                // can build selector entries from it later.
                list = ( ArrayList<jwFindTwoClassifyList.DataBean.ListBean>)bean.getData().getList();
                if (list.isEmpty()) {
                    return;
                }

                // No break here, so if several entries share the stored id the last one is kept.
                for (jwFindTwoClassifyList.DataBean.ListBean item:list){

                    if(oneClassifyId.equals(item.getId())){

                        oneBean = item;
                    }
                }

                // When the stored first-level id is not in the tree, the first entry is used and
                // the second-level id is cleared, so the request covers all of its subtypes.
                if (oneBean == null) {
                    oneBean = list.get(0);
                    oneClassifyId = oneBean.getId();
                    twoClassifyId = "";
                }

                tv_type_one.setText(oneBean.getName());

                // The second label changes only when a child id matches; otherwise it keeps its
                // current text.
                for (jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX item:oneBean.getChildren()){
                    if(twoClassifyId.equals(item.getId())){
                        tv_type_two.setText(item.getName());
                    }
                }

                // The first list request waits for the category tree, so it always runs with
                // resolved ids.
                page = 1;
                findHomeLatestNewsPage();

            }

        });

    }


    private void findHomeLatestNewsPage() {


        // Without a first-level id no request is made; the refresh spinner is stopped so it does
        // not spin forever.
        if(StringUtil.isBlank(oneClassifyId)){
            swipe_view.setRefreshing(false);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", Integer.toString(page));

        map.put("oneClassifyId", oneClassifyId);
        // A blank second-level id means all types, so the parameter is left out and the server
        // filters by first level only.
        if(!StringUtil.isBlank(twoClassifyId)){
            map.put("twoClassifyId", twoClassifyId);
        }



        NovateUtils.getInstance().get(mContext, "api/homeIndex/findHomeLatestNewsPage", map, false, new NovateUtils.setRequestReturn<KeChengHomeLatestNewsPage>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
                if (swipe_view.isRefreshing()) {
                    swipe_view.setRefreshing(false);
                }
                // Marks the load-more footer as failed so the user can retry the same page.
                adapter.loadMoreFail();

            }

            @Override
            public void onSuccee(KeChengHomeLatestNewsPage bean) {

                // The helper receives the current page and the returned items and its result
                // becomes the page for the next load-more call.
                page = EmptyViewUtils.changeRefreshState(adapter, swipe_view, page, bean.getData().getDatas(), 10, 1);

                // The empty view is set after each success so an empty result shows the
                // placeholder instead of a blank list.
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(mContext, "暂无相关信息", -1));
            }
        });
    }

    /**
     * 将图片尺寸放大两倍
     */
    private static Rect scale2(Drawable drawable) {
        int width = drawable.getIntrinsicWidth() * 2;
        int height =
                drawable.getIntrinsicHeight() * 2;
        return new Rect(0, 0, width, height);
    }

    @Override
    public void onClick(View v) {

        if (!ButtonUtils.isFastDoubleClick()) {
            // A fresh list of selector entries is built on each tap; type "1" marks first-level
            // entries and type "2" second-level ones.
            ArrayList<MainCurriculumBean> list1 = new ArrayList<>();
            switch (v.getId()) {
                case R.id.tv_type_one:

                    if(list!=null){

                        for (jwFindTwoClassifyList.DataBean.ListBean item:list){
                            // First-level entries carry their tree node so the choice handler can
                            // store it as the new selected entry.
                            list1.add(new MainCurriculumBean(item.getName(),item.getId(),"1",item));
                        }

                        setChoiceType(list1,oneClassifyId);

                    }

                    break;
                case R.id.tv_type_two:


                    if(oneBean!=null){
                        // The leading entry has an empty id; choosing it blanks the second-level
                        // id, which drops the parameter from the request.
                        list1.add(new MainCurriculumBean("全部类型", "", "2"));
                        for (jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX item:oneBean.getChildren()){
                            list1.add(new MainCurriculumBean(item.getName(),item.getId(),"2"));
                        }

                        setChoiceType(list1,twoClassifyId);
                    }

                    break;

            }
        }
    }


    private void setChoiceType(ArrayList<MainCurriculumBean> list, String classifyId) {
        new ChoiceTypePopupWindow(mContext, list, classifyId, new ChoiceTypePopupWindow.onChooseClickListener() {

            @Override
            public void onChoose(MainCurriculumBean bean) {

                // Choosing a first level resets the second level to all types, since the old child
                // id belongs to the previous parent.
                if (bean.getType().equals("1")) {
                    oneClassifyId = bean.getId();
                    tv_type_one.setText(bean.getName());
                    twoClassifyId = "";
                    tv_type_two.setText("全部类型");

                    oneBean =  bean.getBean();
                } else {

                    twoClassifyId = bean.getId();
                    tv_type_two.setText(bean.getName());
                }

                // Any selection restarts paging so results from the old filter are replaced, not
                // appended.
                page = 1;
                findHomeLatestNewsPage();
            }

        }).showAsDropDown(layout_type);
    }


    @Override
    public void onRefresh() {

        page = 1;
        findHomeLatestNewsPage();

    }


    @Override
    public void onLoadMoreRequested() {
        // Page is not reset here; it holds the value left by the previous successful response.
        findHomeLatestNewsPage();
    }


    public static void setTartActivity(Context mContext) {
        Intent intent = new Intent(mContext, MainRlTiListActivity.class);

        mContext.startActivity(intent);
    }

    public static String getFiles(String path) {
        String endPath = "";
        // 得到该路径文件夹下所有的文件
        File fileAll = new File("");
        if (!fileAll.exists()) {
            fileAll.mkdirs();
        }
        try {
            File[] files = fileAll.listFiles();
            for (File file : files) {
                FileInputStream in = new FileInputStream(file);
                int size;
                try {
                    size = in.available();
                } finally {
                    in.close();
                }
                // A file matches when its name is the size reported by available() joined to the
                // path with three underscores, or the path alone; the first match ends the search
                // and an empty string is returned when none matches.
                if (file.getName().equals(size  +"___"+ path)) {
                    endPath = file.getAbsolutePath();
                    break;
                }
                if (file.getName().equals( path)) {
                    endPath = file.getAbsolutePath();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return endPath;

    }

}
