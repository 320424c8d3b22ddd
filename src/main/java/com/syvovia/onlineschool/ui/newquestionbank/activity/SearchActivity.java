/*
 * Lets the user pick a first-level and then a second-level classification from two lists, and
 * reports the choice over EventBus before closing. onCreate calls init to build both RecyclerViews
 * and adapters, then setData to fill them from the "data" extra and mark the ids passed in. init
 * must run first because setData uses the adapters. Tapping a first-level row swaps the contents
 * of the second list. Tapping a second-level row posts an event chosen by type and finishes the
 * activity.
 */
package com.syvovia.onlineschool.ui.newquestionbank.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evletor.library.event.EventKeys;
import com.evletor.library.event.EventMessage;
import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.login.model.FindTwoClassifyList;
import com.syvovia.onlineschool.ui.newquestionbank.adapter.SearchRecyOneAdapter;
import com.syvovia.onlineschool.ui.newquestionbank.adapter.SearchRecyTwoAdapter;
import com.syvovia.onlineschool.utils.ActivityUtils;
import com.syvovia.onlineschool.utils.RangerEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActivity1 {

    @BindView(R.id.img_back)
    LinearLayout imgBack;
    @BindView(R.id.recy_one)
    RecyclerView recyOne;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.recy_two)
    RecyclerView recyTwo;
    private FindTwoClassifyList.DataBean dataBean;
    /**
     * Children of the currently selected first-level entry; positions in the second list index
     * into it, so it must match what searchRecyTwoAdapter shows.
     */
    private List<FindTwoClassifyList.DataBean.ListBean.ChildrenBeanX> childenBean=new ArrayList<>();
    SearchRecyOneAdapter searchRecyOneAdapter;
    SearchRecyTwoAdapter searchRecyTwoAdapter;
    /**
     * "1", "2" or "3" decides which event key is posted; "3" also sends names.
     */
    String type;
    private String oneClassifyId;
    private String twoClassifyId;
    private String oneClassifyName;
    private String twoClassifyName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        init();
        setData();
    }

    public void setData(){
        dataBean=(FindTwoClassifyList.DataBean) getIntent().getSerializableExtra("data");
        oneClassifyId=getIntent().getStringExtra("oneClassifyId");
        twoClassifyId=getIntent().getStringExtra("twoClassifyId");
        type=getIntent().getStringExtra("type");
        // The names are read only for type "3", which is the only case that sends them.
        if("3".equals(type)){//直播课
            oneClassifyName=getIntent().getStringExtra("oneClassifyName");
            twoClassifyName=getIntent().getStringExtra("twoClassifyName");
        }
        if(Validate.isNotEmpty(dataBean.getList())){
            searchRecyOneAdapter.replaceData(dataBean.getList());
        }
        // The adapter is given the selected id rather than a position.
        searchRecyOneAdapter.setPos(oneClassifyId);
        // Scans every entry for the one matching oneClassifyId and loads its children; with no
        // match, the second list stays empty and childenBean keeps its initial empty list.
        for (FindTwoClassifyList.DataBean.ListBean bean:dataBean.getList()) {
            if(oneClassifyId.equals(bean.getId())){
                childenBean=bean.getChildren();
                if(Validate.isNotEmpty(childenBean)){
                    searchRecyTwoAdapter.replaceData(childenBean);
                    searchRecyTwoAdapter.setPos(twoClassifyId);
                }
            }
        }
    }

    public void init(){
        recyOne.setLayoutManager(new LinearLayoutManager(this));
        searchRecyOneAdapter=new SearchRecyOneAdapter(R.layout.item_search_one,new ArrayList<>());
        recyOne.setAdapter(searchRecyOneAdapter);
        searchRecyOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Updates the selection and reloads the second list, using an empty list when the
                // entry has no children, so no stale rows from the previous entry can be tapped.
                childenBean=dataBean.getList().get(position).getChildren();
                oneClassifyId=dataBean.getList().get(position).getId();
                oneClassifyName=dataBean.getList().get(position).getName();
                searchRecyOneAdapter.setPos(oneClassifyId);
                if(Validate.isNotEmpty(childenBean)){
                    searchRecyTwoAdapter.replaceData(childenBean);
                }else{
                    searchRecyTwoAdapter.replaceData(new ArrayList<>());
                }
            }
        });
        // Three columns on a pad, two otherwise.
        if(ActivityUtils.isPad(this)){
            recyTwo.setLayoutManager(new GridLayoutManager(this,3));
        }else{
            recyTwo.setLayoutManager(new GridLayoutManager(this,2));
        }
        searchRecyTwoAdapter=new SearchRecyTwoAdapter(R.layout.item_search_two,new ArrayList<>());
        recyTwo.setAdapter(searchRecyTwoAdapter);
        searchRecyTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                twoClassifyId=childenBean.get(position).getId();
                twoClassifyName=childenBean.get(position).getName();
                searchRecyTwoAdapter.setPos(twoClassifyId);
                // Code "8" with the two ids; this object is posted only for type "1" or "2".
                RangerEvent.RefreshCulumData data = new RangerEvent.RefreshCulumData("8", oneClassifyId, twoClassifyId);
                if("1".equals(type)){
                    EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_QUESTION_DATA, data));
                }else if("2".equals(type)){
                    EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_KECHENG_DATA, data));
                }else if("3".equals(type)){
                    // For type "3", code "9" carries each id joined to its name by a comma, for
                    // example "id1,nameA" and "id2,nameB".
                    RangerEvent.RefreshCulumData data2 = new RangerEvent.RefreshCulumData("9", oneClassifyId+","+oneClassifyName, twoClassifyId+","+twoClassifyName);
                    EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_LIVE_DATA, data2));
                }
                // Runs for every type, so an unmatched type closes the screen without posting
                // anything.
                finish();
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        // img_back is the only id bound to this handler, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.img_back:
               finish();
                break;
            default:
        }
    }

    @Override
    protected boolean isShowTitleView() {
        // Returning false hides the base title bar; this layout has its own back view.
        return false;
    }
}
