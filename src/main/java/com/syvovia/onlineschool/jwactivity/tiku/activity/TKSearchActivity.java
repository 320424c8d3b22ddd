/*
 * Shows a two-level category picker: a vertical list of first-level categories taken from the
 * intent extra "data", and a grid of the second-level children of the selected category. onCreate
 * must call init before setData, because setData fills and positions the adapters that init
 * creates. childenBean is shared by setData and both click handlers, and grid positions index into
 * it. Picking a second-level item posts an EventBus message chosen by the intent's "type",
 * carrying the selected ids, then finishes the activity.
 */
package com.syvovia.onlineschool.jwactivity.tiku.activity;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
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
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.event.EventKeys;
import com.syvovia.library.event.EventMessage;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.login.model.jwFindTwoClassifyList;
import com.syvovia.onlineschool.jwadapter.tiku.TKSearchRecyTwoAdapter;
import com.syvovia.onlineschool.jwadapter.tiku.TKSearchRecyOneAdapter;
import com.syvovia.onlineschool.jwutils.ActivityUtils;
import com.syvovia.onlineschool.jwutils.RangerEvent;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TKSearchActivity extends BaseActivity1 {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null before it runs.
     */
    @BindView(R.id.img_back)
    LinearLayout imgBack;
    @BindView(R.id.recy_one)
    RecyclerView recyOne;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.recy_two)
    RecyclerView recyTwo;
    /**
     * childenBean holds the list the grid currently shows; the second-level click handler indexes
     * into it by position, so it must always be replaced together with the grid's adapter data.
     */
    private List<jwFindTwoClassifyList.DataBean.ListBean.ChildrenBeanX> childenBean = new ArrayList<>();

    /**
     * dataBean is the category tree from the intent; first-level click positions index into its
     * list.
     */
    private jwFindTwoClassifyList.DataBean dataBean;

    TKSearchRecyTwoAdapter searchRecyTwoAdapter;

    TKSearchRecyOneAdapter searchRecyOneAdapter;
    /**
     * These ids and names are the current selection; the click handlers update them and the posted
     * event carries them.
     */
    private String oneClassifyId, twoClassifyId;
    private String oneClassifyName, twoClassifyName;
    /**
     * type is read from the intent as "1", "2" or "3"; any other value makes a second-level click
     * finish without posting.
     */
    String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view is set before binding, so the ids exist when ButterKnife looks them up.
        baseSetContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        init();

        setData();

    }

    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    /**
     * 获取屏幕的宽度px
     *
     * @param context 上下文
     * @return 屏幕宽px
     */
    public static int getScreenWidth(Context context) {
        // Returns the width in pixels. On API 17 and above it uses getRealSize, which includes
        // system decoration areas; on older versions it uses getSize, which may exclude them.
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        if (Build.VERSION.SDK_INT >= 17) {
            windowManager.getDefaultDisplay().getRealSize(outSize);
        } else {
            windowManager.getDefaultDisplay().getSize(outSize);
        }
        return outSize.x;
    }

    public void setData() {
        //上个页面传过来的数据
        dataBean = (jwFindTwoClassifyList.DataBean) getIntent().getSerializableExtra("data");
        //一级、二级分类id
        oneClassifyId = getIntent().getStringExtra("oneClassifyId");
        twoClassifyId = getIntent().getStringExtra("twoClassifyId");
        //type表示是从那个界面传过来的，1是题库，2是课程，3是直播
        type = getIntent().getStringExtra("type");
        // Names are read only for type "3", because only that branch puts names into the event.
        if ("3".equals(type)) {
            oneClassifyName = getIntent().getStringExtra("oneClassifyName");
            twoClassifyName = getIntent().getStringExtra("twoClassifyName");
        }

        //如果有层级分类的话进入
        if (Validate.isNotEmpty(dataBean.getList())) {
            searchRecyOneAdapter.replaceData(dataBean.getList());
        }

        //定位到相应分类
        searchRecyOneAdapter.setPos(oneClassifyId);

        //dataBean表示从上个页面传递过来分类相关的数据
        for (jwFindTwoClassifyList.DataBean.ListBean listTemp : dataBean.getList()) {
            if (oneClassifyId.equals(listTemp.getId())) {
                //二级目录的列表
                childenBean = listTemp.getChildren();
                //设置第二级目录对应的数据
                if (Validate.isNotEmpty(childenBean)) {
                    searchRecyTwoAdapter.replaceData(childenBean);
                    searchRecyTwoAdapter.setPos(twoClassifyId);
                }
            }

        }
    }


    public void init() {

        // First-level categories scroll vertically as a single column.
        recyOne.setLayoutManager(new LinearLayoutManager(this));

        searchRecyOneAdapter = new TKSearchRecyOneAdapter(R.layout.item_search_one, new ArrayList<>());
        recyOne.setAdapter(searchRecyOneAdapter);

        //一级目录的点击事件
        searchRecyOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //二级目录的列表
                childenBean = dataBean.getList().get(position).getChildren();
                //设置第一级目录的位置
                oneClassifyId = dataBean.getList().get(position).getId();
                //设置第一级目录的名称
                oneClassifyName = dataBean.getList().get(position).getName();
                //处理第一级目录的选中样式（设置选中的位置）
                searchRecyOneAdapter.setPos(oneClassifyId);
                //设置第二级目录对应的数据
                if (Validate.isNotEmpty(childenBean)) {
                    searchRecyTwoAdapter.replaceData(childenBean);

                } else {
                    // An empty list clears the grid, so children of the previous category can no
                    // longer be tapped.
                    searchRecyTwoAdapter.replaceData(new ArrayList<>());
                }

            }
        });


        // isPad picks three grid columns on a tablet and two otherwise.
        if (ActivityUtils.isPad(this)) { //平板的每行3个
            recyTwo.setLayoutManager(new GridLayoutManager(this, 3));
        } else {
            recyTwo.setLayoutManager(new GridLayoutManager(this, 2));
        }

        searchRecyTwoAdapter = new TKSearchRecyTwoAdapter(R.layout.item_search_two, new ArrayList<>());
        recyTwo.setAdapter(searchRecyTwoAdapter);


        searchRecyTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //设置第二级目录的位置
                twoClassifyId = childenBean.get(position).getId();
                //设置第二级目录的名称
                twoClassifyName = childenBean.get(position).getName();
                //处理二级目录的选中样式  （设置二级目录选择的位置）
                searchRecyTwoAdapter.setPos(twoClassifyId);

                // Stays null when type matches none of the branches.
                RangerEvent.RefreshCulumData refreshCulumData = null;

                // Types "1" and "2" send code "8" with bare ids; type "3" sends "9" with each id
                // joined to its name by a comma, e.g. id "12" and name "Math" become "12,Math".
                if ("1".equals(type)) {
                    refreshCulumData = new RangerEvent.RefreshCulumData("8", oneClassifyId, twoClassifyId);
                } else if ("2".equals(type)) {
                    refreshCulumData = new RangerEvent.RefreshCulumData("8", oneClassifyId, twoClassifyId);
                } else if ("3".equals(type)) {
                    refreshCulumData = new RangerEvent.RefreshCulumData("9", oneClassifyId + "," + oneClassifyName, twoClassifyId + "," + twoClassifyName);
                }

                // The event key depends on type: question data for "1", course data for "2", live
                // data for "3".
                if ("1".equals(type)) {
                    EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_QUESTION_DATA, refreshCulumData));
                } else if ("2".equals(type)) {
                    EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_KECHENG_DATA, refreshCulumData));
                } else if ("3".equals(type)) {
                    EventBus.getDefault().post(new EventMessage(EventKeys.UPDATE_LIVE_DATA, refreshCulumData));
                }

                // Finishes on every second-level click, whether or not an event was posted.
                finish();
            }
        });


    }

    /**
     * Computes m1/m2 as a percentage, formatted with at most one fraction digit in the default
     * locale, e.g. 1 and 3 give 33.333… shown as "33.3". Because the division is in float, an m2
     * of zero yields infinity or NaN rather than an exception.
     */
    public static String getPercentage(long m1, long m2) {
        float p3 = (float) m1 / (float) m2 * 100;
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(1);
        return nf.format(p3);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        // Only img_back is handled; it closes the screen.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

}
