/*
 * Shows the user's question bank as three horizontal lists that drive each other: parent
 * categories, then their subjects, then the subjects' question types. One POST request loads the
 * whole tree, and onSuccess hands it to setData. setData, setData2 and setData3 each select the
 * first entry of their level and pass it down. Clicks do the same from the chosen position. The
 * chosen subject and type ids are kept in fields that getQuestionData reads. That method shows one
 * of two fragment containers and asks the fragment inside to load questions.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.contract.BaseContract;
import com.syvovia.library.presenter.BasePresenter;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.tiku.fragment.TKQuestionListFragment;
import com.syvovia.onlineschool.jwactivity.tiku.fragment.TKWngUFragment;
import com.syvovia.onlineschool.jwadapter.my.MyClassParentQuestionAdapter;
import com.syvovia.onlineschool.jwadapter.my.MyQuestionTypeAdapter;
import com.syvovia.onlineschool.jwadapter.my.SubjectAdapter;
import com.syvovia.onlineschool.jwmodel.my.MyCPantQpkionListBean;
import com.syvovia.onlineschool.jwmodel.my.MyQonTNameBean;
import com.syvovia.onlineschool.jwmodel.my.ThreeClassifyListBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的题库
 */
public class MyQuestionBankActivity extends BaseActivity1 implements BaseContract.View {
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @BindView(R.id.fragment_wrongcontainer)
    FrameLayout wrongcontainer;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.iv_left_icon)
    ImageView ivLeftIcon;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.lay_noquestion)
    LinearLayout layNoquestion;
    @BindView(R.id.tv_twoclassifyname)
    TextView tvTwoclassifyname;
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noquestion1)
    LinearLayout layNoquestion1;
    /**
     * Each fragment lives in its own container. getQuestionData decides which one shows by
     * toggling the containers' visibility.
     */
    TKQuestionListFragment questionListFragment;
    TKWngUFragment wrongQuestionFragment;
    /**
     * These three ids hold the current selection. setData2, setData3 and the click handlers write
     * them, and getQuestionData reads them, so they must be set before a load is triggered.
     */
    String questionTypeId;
    String threeClassifyId;
    String questionParentId;
    BasePresenter basePresenter;
    List<MyCPantQpkionListBean> parentQuestionData;
    MyClassParentQuestionAdapter cAdapter;
    MyQuestionTypeAdapter qAdapter;
    SubjectAdapter sAdapter;
    /**
     * The subjects currently shown in recyclerView2. The subject click handler looks up entries by
     * position in this list.
     */
    List<ThreeClassifyListBean> tBeanList;
    ThreeClassifyListBean tBean;
    MyQonTNameBean questionTypeNameBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_myquestionbank);
        ButterKnife.bind(this);

        init();
        getData();
    }

    public void init() {
        // Both fragments are created and attached before any data arrives, so the setData methods
        // can call them as soon as the reply comes in.
        questionListFragment = TKQuestionListFragment.getInstance("1", "", "");
        wrongQuestionFragment = TKWngUFragment.getInstance(this);
        // Each fragment is attached in its own transaction. commit() runs later, not at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, questionListFragment).commit();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_wrongcontainer, wrongQuestionFragment).commit();

        // The presenter must exist before onCreate calls getData, which uses it.
        basePresenter = new BasePresenter(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView1.setLayoutManager(manager);
        cAdapter = new MyClassParentQuestionAdapter(R.layout.item_threecategory, new ArrayList<>());
        recyclerView1.setAdapter(cAdapter);
        cAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a parent category highlights it, updates the category label and cascades
                // through setData2. That call resets the subject selection to the first subject of
                // the new category.
                cAdapter.setPostion(position);
                tvTwoclassifyname.setText("(" + parentQuestionData.get(position).getTwoClassifyName() + ")");
                setData2(parentQuestionData.get(position).getThreeClassifyList());
            }
        });

        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView2.setLayoutManager(manager1);
        sAdapter = new SubjectAdapter(R.layout.item_subject, new ArrayList<>());
        recyclerView2.setAdapter(sAdapter);
        sAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                sAdapter.setPostion(position);
                // The subject ids are stored before setData3 runs, because setData3 may call
                // getQuestionData at once, and that method reads them.
                threeClassifyId = tBeanList.get(position).getThreeClassifyId();
                questionParentId = tBeanList.get(position).getQuestionParentId();
                setData3(tBeanList.get(position).getQuestionTypeVOList());
            }
        });

        LinearLayoutManager manager2 = new LinearLayoutManager(mContext);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView3.setLayoutManager(manager2);
        qAdapter = new MyQuestionTypeAdapter(R.layout.item_threecategory, new ArrayList<>());
        recyclerView3.setAdapter(qAdapter);
        qAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                qAdapter.setPostion(position);
                // Takes the bean from the adapter's own data, so the clicked position always
                // matches the list on screen.
                questionTypeNameBean = (MyQonTNameBean) adapter.getData().get(position);
                questionTypeId = questionTypeNameBean.getId();
                getQuestionData(questionTypeNameBean.getQuestionTypeName());
            }
        });
    }

    /**
     * Queries the content resolver for the "_data" column of uri and returns that value from the
     * first row. It returns null when the query gives no cursor or no rows. The finally block
     * closes the cursor even when getColumnIndexOrThrow throws.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    public void getData() {
        HashMap<String, Object> params = new HashMap<>();
        // The reply comes back through onSuccess, keyed by this same path string.
        basePresenter.getPostData(this, "/api/userCenter/findUserClassParentQuestionList", params, false);

    }

    @Override
    protected boolean isShowTitleView() {
        return false;
    }

    @Override
    public void onSuccess(String path, Object args) {
        // The untyped reply is serialized again and parsed with a TypeToken into a
        // List<MyCPantQpkionListBean>.
        String json = new Gson().toJson(args);
        if (path.equals("/api/userCenter/findUserClassParentQuestionList")) {
            Type type = new TypeToken<List<MyCPantQpkionListBean>>() {
            }.getType();
            parentQuestionData = new Gson().fromJson(json, type);
            // When Validate.isNotEmpty accepts the list, the empty layout is hidden and the lists
            // are filled; otherwise only the empty layout is shown and the lists stay as they
            // were.
            if (Validate.isNotEmpty(parentQuestionData)) {
                layNoquestion1.setVisibility(View.GONE);
                setData();
            } else {
                layNoquestion1.setVisibility(View.VISIBLE);
            }

        }
    }

    @OnClick(R.id.iv_left_icon)
    public void onViewClicked() {
        finish();
    }

    /**
     * Preselects the first parent category. If that category has no subjects, only the question
     * fragment's empty state is set, and the subject and type lists keep their earlier contents.
     */
    public void setData() {
        if (parentQuestionData.size() > 0) {
            tvTwoclassifyname.setText("(" + parentQuestionData.get(0).getTwoClassifyName() + ")");
            cAdapter.replaceData(parentQuestionData);
            tBeanList = parentQuestionData.get(0).getThreeClassifyList();
            if (tBeanList.size() > 0) {
                setData2(tBeanList);
            } else {
                questionListFragment.setLayNoorder();
            }
        }
    }

    /**
     * Replaces tBeanList so that later subject clicks index into the list now shown. For example,
     * with three subjects whose first has two types, subject 0 is highlighted, its ids are stored,
     * and setData3 selects type 0 and loads it.
     */
    public void setData2(List<ThreeClassifyListBean> beanList) {
        tBeanList = beanList;
        if (beanList.size() > 0) {
            tBean = beanList.get(0);
            threeClassifyId = tBean.getThreeClassifyId();
            questionParentId = tBean.getQuestionParentId();
            sAdapter.setPostion(0);
            sAdapter.replaceData(beanList);
            recyclerView2.scrollToPosition(0);
            // If the first subject has no question types, the type list is emptied and the
            // question list fragment shows its empty state.
            if (tBean.getQuestionTypeVOList().size() > 0) {
                setData3(tBean.getQuestionTypeVOList());
            } else {
                qAdapter.replaceData(new ArrayList<>());
                wrongcontainer.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.VISIBLE);
                questionListFragment.setLayNoorder();
            }
        } else {
            sAdapter.replaceData(new ArrayList<>());
            qAdapter.replaceData(new ArrayList<>());
            questionListFragment.setLayNoorder();
        }
    }

    /**
     * Selects the first type and loads it at once. An empty list clears the types and shows the
     * question list container in its empty state.
     */
    public void setData3(List<MyQonTNameBean> beanList) {
        if (beanList.size() > 0) {
            qAdapter.replaceData(beanList);
            qAdapter.setPostion(0);
            recyclerView3.scrollToPosition(0);
            questionTypeNameBean = beanList.get(0);
            questionTypeId = questionTypeNameBean.getId();
            getQuestionData(questionTypeNameBean.getQuestionTypeName());
        } else {
            qAdapter.replaceData(new ArrayList<>());
            wrongcontainer.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);
            questionListFragment.setLayNoorder();
        }
    }

    /**
     * Chooses the loader by the type's display name, not its id. The first three names show the
     * wrong-question container, with modes "1", "2" and "3"; only the third of these passes
     * threeClassifyId. The fourth name uses the question list fragment with mode "1". Any other
     * name also uses the question list, with mode "2".
     */
    public void getQuestionData(String questionId) {
        if ("收藏题库".equals(questionId)) {
            wrongcontainer.setVisibility(View.VISIBLE);
            fragmentContainer.setVisibility(View.GONE);
            wrongQuestionFragment.getData(Validate.isEmptyReturnStr(questionParentId), "", "1");
        } else if ("错题库".equals(questionId)) {
            wrongcontainer.setVisibility(View.VISIBLE);
            fragmentContainer.setVisibility(View.GONE);
            wrongQuestionFragment.getData(Validate.isEmptyReturnStr(questionParentId), "", "2");
        } else if ("每日一练".equals(questionId)) {
            wrongcontainer.setVisibility(View.VISIBLE);
            fragmentContainer.setVisibility(View.GONE);
            wrongQuestionFragment.getData(Validate.isEmptyReturnStr(questionParentId), threeClassifyId, "3");
        } else if ("章节练习".equals(questionId)) {
            wrongcontainer.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);
            questionListFragment.getData(threeClassifyId, questionTypeId, "1");
        } else {
            wrongcontainer.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);
            questionListFragment.getData(threeClassifyId, questionTypeId, "2");
        }
    }

    @Override
    public void onFail(String message) {

    }
}
