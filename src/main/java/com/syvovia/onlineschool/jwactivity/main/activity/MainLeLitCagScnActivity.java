/*
 * Shows a right-anchored window for picking a first-level and then a second-level classification
 * from a tree passed in the intent. onCreate binds the views, init builds both lists and their
 * click handlers, and setData fills them from the extras. The left list shows the first-level
 * entries. The right list shows the children of the selected entry, headed by a "全部" item with an
 * empty id. Clicks update the id and name fields and the highlighting. The confirm click posts
 * those values through EventBus and closes the activity.
 */
package com.syvovia.onlineschool.jwactivity.main.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.library.basebal.Const;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.login.model.jwFindTwoClassifyList;
import com.syvovia.onlineschool.jwutils.RangerEvent;
import com.syvovia.onlineschool.jwutils.Utils;
import com.kproduce.roundcorners.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//MainLeLitCagScnActivity栏目选择界面
public class MainLeLitCagScnActivity extends Activity {
    /**
     * These fields are set by ButterKnife.bind in onCreate, so they are null before that and after
     * the binding's unbind.
     */
    @BindView(R.id.recy_one)
    RecyclerView recyOne;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.recy_two)
    RecyclerView recyTwo;
    @BindView(R.id.tev_confirm)
    RoundTextView tevConfirm;
    /**
     * Read from the "data" extra in setData; its child lists are changed in place when the "全部"
     * entry is prepended.
     */
    private jwFindTwoClassifyList.DataBean dataBean;//栏目推荐二级数据

    /**
     * Current selection: it starts from the intent extras, item clicks replace it, and the confirm
     * click sends it together with the matching names.
     */
    private String oneClassifyId;//一级标签
    private String twoClassifyId;//二级标签

    private List<jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX> childenBean = new ArrayList<>();



    private String oneClassifyName;
    private String twoClassifyName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_livelistcatalogscreen);
        Window window = getWindow();
        // Anchors the window to the right edge and lets its height follow the content;
        // setAttributes applies the changed parameters.
        window.getAttributes().gravity= Gravity.RIGHT;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Binding must follow setContentView so the ids can be found, and init must run before
        // setData because setData calls the adapters that init creates.
        ButterKnife.bind(this);
        init();
        setData();

    }

    /**
     * Returns a rect twice the drawable's intrinsic size from the origin, e.g. 24x16 gives
     * (0,0,48,32).
     */
    private static Rect scale2(Drawable img  ){
        int width = img .getIntrinsicWidth();
        int height = img .getIntrinsicHeight();
        Rect rect  = new Rect(0,0,width*2,height*2);
        return rect;
    }

    public void setData() {

        // Expects the caller to supply the "data" and "oneClassifyId" extras, since both are used
        // below without a null check.
        dataBean = (jwFindTwoClassifyList.DataBean) getIntent().getSerializableExtra("data");

        oneClassifyId = getIntent().getStringExtra("oneClassifyId");
        twoClassifyId = getIntent().getStringExtra("twoClassifyId");

        oneClassifyName = getIntent().getStringExtra("oneClassifyName");
        twoClassifyName = getIntent().getStringExtra("twoClassifyName");


        if (Validate.isNotEmpty(dataBean.getList())) {
            searchRecyOneAdapter.replaceData(dataBean.getList());
        }

        // Highlighting matches by id, so only the row whose id equals oneClassifyId is coloured,
        // and none is coloured when nothing matches.
        searchRecyOneAdapter.setPos(oneClassifyId);

        // For the matching first-level entry, a "全部" child with an empty id goes to the head of
        // its children, so an incoming twoClassifyId of "" highlights that row.
        for (jwFindTwoClassifyList.DataBean.ListBean listBean : dataBean.getList()) {
            if (oneClassifyId.equals(listBean.getId())) {
                final List<jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX> childenS = listBean.getChildren();
                jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX childrenBeanX = new jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX();
                childrenBeanX.setId("");
                childrenBeanX.setName("全部");

                childenS.add(0, childrenBeanX);
                if (Validate.isNotEmpty(childenS)) {
                    searchRecyTwoAdapter.replaceData(childenS);
                    searchRecyTwoAdapter.setPos(twoClassifyId);
                }

            }
        }

    }

    SearchRecyOneAdapter searchRecyOneAdapter;

    SearchRecyTwoAdapters searchRecyTwoAdapter;


    /**
     * Strips only trailing newline characters, e.g. "ab\n\n" becomes "ab" and "\n" becomes an
     * empty sequence, while null and empty input are returned as they are.
     */
    @Nullable
    private static CharSequence removeHtmlBottomPadding(@Nullable CharSequence source) {
        if (source == null) {
            return null;
        }

        if (source.length() == 0) {
            return source;
        }

        while (source.length() > 0 && source.charAt(source.length() - 1) == '\n') {
            source = source.subSequence(0, source.length() - 1);
        }

        return source;
    }

    public void init() {

        recyOne.setLayoutManager(new LinearLayoutManager(MainLeLitCagScnActivity.this));
        recyOne.addItemDecoration(Utils.getRecyclerViewDivider(MainLeLitCagScnActivity.this, R.drawable.search_history_solidwrite));
        searchRecyOneAdapter = new SearchRecyOneAdapter(R.layout.textview, new ArrayList<jwFindTwoClassifyList.DataBean.ListBean>());
        recyOne.setAdapter(searchRecyOneAdapter);

        // Switches the second list to the clicked entry's children and keeps the ids and names in
        // step for the confirm click.
        searchRecyOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final List<jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX> childenBean = dataBean.getList().get(position).getChildren();

                if (Validate.isNotEmpty(childenBean)) {
                    // Prevents a second "全部" entry, because setData and earlier clicks insert it
                    // into the same shared child list.
                    if (!"全部".equals(childenBean.get(0).getName())) {
                        jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX childrenBeanX = new jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX();
                        childrenBeanX.setId("");
                        childrenBeanX.setName("全部");
                        childenBean.add(0, childrenBeanX);
                    }
                }


                // Picking a different entry resets the second level, e.g. going from id "12" to
                // "15" sets twoClassifyId to "", so setPos("") highlights the "全部" row.
                // Re-clicking the current entry keeps the earlier second-level choice.
                if (!dataBean.getList().get(position).getId().equals(oneClassifyId)) {
                    twoClassifyId = "";
                    twoClassifyName = "全部";
                }
                oneClassifyId = dataBean.getList().get(position).getId();//更换

                oneClassifyName = dataBean.getList().get(position).getName();//更换


                searchRecyOneAdapter.setPos(oneClassifyId);
                // With no children the second list is emptied, so items from the previous entry do
                // not stay visible.
                if (Validate.isNotEmpty(childenBean)) {
                    if (Validate.isNotEmpty(childenBean)) {
                        searchRecyTwoAdapter.replaceData(childenBean);
                    }
                } else {
                    searchRecyTwoAdapter.replaceData(new ArrayList<jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX>());
                }
                searchRecyTwoAdapter.setPos(twoClassifyId);
            }
        });

        recyTwo.setLayoutManager(new LinearLayoutManager(MainLeLitCagScnActivity.this));
        searchRecyTwoAdapter = new SearchRecyTwoAdapters(R.layout.textview, new ArrayList<jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX>());
        recyTwo.setAdapter(searchRecyTwoAdapter);

        searchRecyTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken from the adapter, not from dataBean, so its position includes
                // the prepended "全部" row.
                jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX itemData = searchRecyTwoAdapter.getItem(position);

                twoClassifyId = itemData.getId();//更换


                twoClassifyName = itemData.getName();//更换

                searchRecyTwoAdapter.setPos(twoClassifyId);


            }
        });

    }

    public class SearchRecyOneAdapter extends BaseQuickAdapter<jwFindTwoClassifyList.DataBean.ListBean, BaseViewHolder> {
        /**
         * Compared against item ids in convert; it stays "0" until setPos is called.
         */
        private String index = "0";

        public SearchRecyOneAdapter(int layoutResId, @Nullable List<jwFindTwoClassifyList.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        /**
         * Rebinds every row, because the previously highlighted position is not tracked.
         */
        public void setPos(String index) {
            this.index = index;
            notifyDataSetChanged();
        }


        @Override
        protected void convert(BaseViewHolder helper, jwFindTwoClassifyList.DataBean.ListBean item) {
            helper.setText(R.id.tev_onename, item.getName());
            TextView tev_onename = helper.getView(R.id.tev_onename);
            // Both branches set the colours because recycled holders would otherwise keep the
            // previous row's highlight.
            if (item.getId().equals(index)) {
                helper.setBackgroundColor(R.id.lay_item, mContext.getResources().getColor(R.color.main_tab_text));
                helper.setTextColor(R.id.tev_onename, mContext.getResources().getColor(R.color.white));
            } else {
                helper.setBackgroundColor(R.id.lay_item, mContext.getResources().getColor(R.color.search_bag));
                helper.setTextColor(R.id.tev_onename, mContext.getResources().getColor(R.color.question_title_color));
            }


        }
    }

    public class SearchRecyTwoAdapters extends BaseQuickAdapter<jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX, BaseViewHolder> {
        private String index = "0";

        public SearchRecyTwoAdapters(int layoutResId, @Nullable List<jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX> data) {
            super(layoutResId, data);
        }

        public void setPos(String index) {
            this.index = index;
            notifyDataSetChanged();
        }


        @Override
        protected void convert(BaseViewHolder helper, jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX item) {
            helper.setText(R.id.tev_onename, item.getName());

            // Only the text colour marks the selected second-level row.
            if (item.getId().equals(index)) {
                helper.setTextColor(R.id.tev_onename, mContext.getResources().getColor(R.color.main_tab_text));
            } else {
                helper.setTextColor(R.id.tev_onename, mContext.getResources().getColor(R.color.question_column_color1));
            }

        }
    }

    @OnClick(R.id.tev_confirm)
    public void onViewClicked(View view) {
        // Ignores a click that ButtonUtils judges to come too soon after the previous one.
        if(ButtonUtils.isFastDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.tev_confirm:
                // Each value is an "id,name" pair, e.g. "15,Math" and ",全部" when the "全部" entry is
                // chosen.
                RangerEvent.RefreshCulumData refreshCulumData = new RangerEvent.RefreshCulumData("9", oneClassifyId + "," + oneClassifyName, twoClassifyId + "," + twoClassifyName);
                EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_LIVE_DATA, refreshCulumData));
                // Subscribers get the choice only from the posted EventBus message, since no
                // result is set before finishing.
                finish();
                break;

        }
    }

    public static void LogE(Object tagsName, String msg) {
        // Logs only when Const.isDebug is set; a Class tag uses its simple name, a String is used
        // as is, and any other tag type drops the message.
        if (Const.isDebug) {
            if (tagsName instanceof Class) {
                Log.e(((Class) tagsName).getSimpleName().toString(), msg);
            } else if (tagsName instanceof String) {
                Log.e(tagsName.toString(), msg);
            }
        }
    }


}
