/*
 * Lets the user pick a first-level classification and one of its children from two side-by-side
 * lists, in a window pinned to the right edge whose height fits its content. It reads the tree and
 * the current ids and names from the intent, puts a "全部" child with an empty id in front of the
 * children lists, and highlights rows whose id equals the selected id. Row taps only update fields
 * and highlights. The confirm button posts an UPDATE_LIVE_DATA event carrying each level as
 * "id,name", which LiveListActivity.onEvent splits back apart, and then closes the screen.
 */
package com.syvovia.onlineschool.ui.home.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.utils.ButtonUtils;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.login.model.FindTwoClassifyList;
import com.syvovia.onlineschool.utils.RangerEvent;
import com.syvovia.onlineschool.utils.Utils;
import com.kproduce.roundcorners.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveListCatalogScreenActivity extends Activity {
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.recy_one)
    RecyclerView recyOne;
    @BindView(R.id.recy_two)
    RecyclerView recyTwo;
    @BindView(R.id.tev_confirm)
    RoundTextView tevConfirm;
    SearchRecyOneAdapter searchRecyOneAdapter;
    SearchRecyTwoAdapters searchRecyTwoAdapter;
    private List<FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX> childenBean = new ArrayList<>();
    private FindTwoClassifyList.DataBean dataBean;
    private String oneClassifyId;
    private String twoClassifyId;
    private String oneClassifyName;
    private String twoClassifyName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_livelistcatalogscreen);
        //1.窗口贴右
        getWindow().getAttributes().gravity = Gravity.RIGHT;
        //2.窗口高度自适应
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        // Binding must come before init, which uses the bound RecyclerViews, and init must come
        // before setData, which fills the adapters that init creates.
        ButterKnife.bind(this);
        init();
        setData();
    }

    /**
     * Reads the extras "data", "oneClassifyId", "twoClassifyId", "oneClassifyName" and
     * "twoClassifyName" and fills the left column. For the first-level entry whose id matches, it
     * fills the right column with that entry's children behind a new "全部" entry.
     */
    public void setData() {
        dataBean = (FindTwoClassifyList.DataBean) getIntent().getSerializableExtra("data");
        oneClassifyId = getIntent().getStringExtra("oneClassifyId");
        twoClassifyId = getIntent().getStringExtra("twoClassifyId");
        oneClassifyName = getIntent().getStringExtra("oneClassifyName");
        twoClassifyName = getIntent().getStringExtra("twoClassifyName");
        if (Validate.isNotEmpty(dataBean.getList())) {
            // The left column shows dataBean's own list in the same order, which the left click
            // handler relies on when it indexes dataBean.getList() by position.
            searchRecyOneAdapter.replaceData(dataBean.getList());
        }
        searchRecyOneAdapter.setPos(oneClassifyId);
        for (FindTwoClassifyList.DataBean.ListBean listBean : dataBean.getList()) {
            if (oneClassifyId.equals(listBean.getId())) {
                List<FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX>  children=listBean.getChildren();
                FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX childrenBeanX = new FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX();
                childrenBeanX.setId("");
                childrenBeanX.setName("全部");
                if (children != null) {
                    // The entry is inserted into the list that dataBean holds, so it stays in
                    // place for later taps on this row.
                    children.add(0, childrenBeanX);
                }
                if (Validate.isNotEmpty(children)) {
                    searchRecyTwoAdapter.replaceData(children);
                    searchRecyTwoAdapter.setPos(twoClassifyId);
                }
            }
        }

    }

    public void init() {
        recyOne.setLayoutManager(new LinearLayoutManager(this));
        recyOne.addItemDecoration(Utils.getRecyclerViewDivider(this, R.drawable.search_history_solidwrite));
        searchRecyOneAdapter = new SearchRecyOneAdapter(R.layout.textview, new ArrayList<>());
        recyOne.setAdapter(searchRecyOneAdapter);
        searchRecyOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Children are read from dataBean at the tapped position, not from the adapter
                // item.
                List<FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX> children = dataBean.getList().get(position).getChildren();
                // "全部" is added only when the first child is not already one, so repeated taps do
                // not stack entries.
                if (Validate.isNotEmpty(children) && !"全部".equals(children.get(0).getName())) {
                    FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX childrenBeanX = new FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX();
                    childrenBeanX.setId("");
                    childrenBeanX.setName("全部");
                    children.add(0, childrenBeanX);
                }
                String newOneClassifyId = dataBean.getList().get(position).getId();
                // Moving to a different first level resets the second level to "全部" with an empty
                // id, while tapping the row already selected keeps the current child.
                if (!newOneClassifyId.equals(oneClassifyId)) {
                    twoClassifyId = "";
                    twoClassifyName = "全部";
                }
                oneClassifyId = newOneClassifyId;
                oneClassifyName = dataBean.getList().get(position).getName();
                searchRecyOneAdapter.setPos(oneClassifyId);
                // A one-level entry with no children empties the second column.
                if (Validate.isNotEmpty(children)) {
                    searchRecyTwoAdapter.replaceData(children);
                } else {
                    searchRecyTwoAdapter.replaceData(new ArrayList<>());
                }
                // An empty id highlights the "全部" row, because that entry was given the id "".
                searchRecyTwoAdapter.setPos(twoClassifyId);
            }
        });
        recyTwo.setLayoutManager(new LinearLayoutManager(this));
        searchRecyTwoAdapter = new SearchRecyTwoAdapters(R.layout.textview, new ArrayList<>());
        recyTwo.setAdapter(searchRecyTwoAdapter);
        searchRecyTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX item = searchRecyTwoAdapter.getItem(position);
                // Only the fields and the highlight change here; nothing is sent until confirm is
                // tapped.
                twoClassifyId = item.getId();
                twoClassifyName = item.getName();
                searchRecyTwoAdapter.setPos(twoClassifyId);
            }
        });
    }


    @OnClick(R.id.tev_confirm)
    public void onViewClicked(View view) {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tev_confirm:
                // Each level is joined as id and name with a comma. For example, oneClassifyId "3"
                // with the name "A" gives "3,A", and an empty twoClassifyId with "全部" gives ",全部".
                RangerEvent.RefreshCulumData refreshCulumData= new RangerEvent.RefreshCulumData("9",oneClassifyId+","+oneClassifyName, twoClassifyId+","+twoClassifyName);
                EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_LIVE_DATA, refreshCulumData));
                finish();
                break;
        }
    }

    public class SearchRecyTwoAdapters extends BaseQuickAdapter<FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX, BaseViewHolder> {
        /**
         * Id of the selected child; the row whose id equals it gets the highlight colour. It holds
         * "0" until setPos is first called.
         */
        private String index = "0";

        public SearchRecyTwoAdapters(int layoutResId, @Nullable List<FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX> data) {
            super(layoutResId, data);
        }

        /**
         * Stores the selected id and redraws every row so the earlier highlight is cleared.
         */
        public void setPos(String index) {
            this.index = index;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder holder, FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX childrenBean) {
            holder.setText(R.id.tev_onename, childrenBean.getName());
            // The else branch must reset the colour because recycled row views keep whatever
            // colour they were last given.
            if (childrenBean.getId().equals(index)) {
                holder.setTextColor(R.id.tev_onename, mContext.getResources().getColor(R.color.main_tab_text));

            } else {
                holder.setTextColor(R.id.tev_onename, mContext.getResources().getColor(R.color.question_column_color1));

            }
        }
    }

    public class SearchRecyOneAdapter extends BaseQuickAdapter<FindTwoClassifyList.DataBean.ListBean, BaseViewHolder> {
        /**
         * Selected first-level id; setData replaces the initial "0" with the id from the intent.
         */
        private String index = "0";

        public SearchRecyOneAdapter(int layoutResId, @Nullable List<FindTwoClassifyList.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        public void setPos(String index) {
            this.index = index;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder holder, FindTwoClassifyList.DataBean.ListBean listBean) {
            holder.setText(R.id.tev_onename, listBean.getName());
            TextView view = holder.getView(R.id.tev_onename);
            // The selected row gets a filled background and white text, and every other row is set
            // back to the default background and text colour.
            if (listBean.getId().equals(index)) {
                holder.setBackgroundColor(R.id.lay_item,mContext.getResources().getColor(R.color.main_tab_text));
                holder.setTextColor(R.id.tev_onename, mContext.getResources().getColor(R.color.white));
            } else {
                holder.setBackgroundColor(R.id.lay_item,mContext.getResources().getColor(R.color.search_bag));
                holder.setTextColor(R.id.tev_onename, mContext.getResources().getColor(R.color.question_title_color));
            }

        }
    }
}
