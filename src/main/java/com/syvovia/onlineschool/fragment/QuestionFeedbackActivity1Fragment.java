/*
 * Shows the feedback questions of one category, which is passed in through the arguments, as a
 * tappable list. newInstance stores the category in the arguments bundle. init uses the bound
 * views, reads the category back, and then either fills the RecyclerView through QAdapter or shows
 * the empty-content layout. Tapping a row opens the question detail screen with the category name
 * and that question's name and detail. Nothing is fetched from the network here: loadData and
 * onRefresh have empty bodies.
 */
package com.syvovia.onlineschool.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.library.baseutils.Validate;
import com.syvovia.library.ui.base.BaseLazyFragment;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.my.activity.MyQnDilsActivity;
import com.syvovia.onlineschool.jwmodel.my.MyKFekTreeInfo;
import com.syvovia.onlineschool.jwutils.ActivityUtils;

import java.util.BitSet;
import java.util.List;

public class QuestionFeedbackActivity1Fragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;
    QAdapter adapter;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
    };
    private static String[] PERMISSIONS_STORAGE1 = {
            Manifest.permission.RECORD_AUDIO,
    };
    private static String[] PERMISSIONS_STORAGE2 = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,

    };
    public static boolean hasrefuse = false;
    public static boolean hasrefuse1 = false;
    public static boolean hasrefuse2 = false;
    /**
     * Offset between a lowercase ASCII letter and its uppercase form: 'a' (97) minus 'A' (65)
     * gives 32.
     */
    static final int caseDiff = ('a' - 'A');
    static BitSet dontNeedEncoding = null;

    // 无需 URL 编码的字符
    static {
        // Bits are indexed by character code, and each set bit marks a character that stays as is:
        // ASCII letters, digits and the six marks - _ . * & =. Every other code, space included,
        // reads as false.
        dontNeedEncoding = new BitSet(256);
        int i;
        for (i = 'a'; i <= 'z'; i++) {
            dontNeedEncoding.set(i);
        }
        for (i = 'A'; i <= 'Z'; i++) {
            dontNeedEncoding.set(i);
        }
        for (i = '0'; i <= '9'; i++) {
            dontNeedEncoding.set(i);
        }
        dontNeedEncoding.set('-');
        dontNeedEncoding.set('_');
        dontNeedEncoding.set('.');
        dontNeedEncoding.set('*');
        dontNeedEncoding.set('&');
        dontNeedEncoding.set('=');
    }

    @Override
    protected int setLayoutId() {
        // This layout must contain tev_nocontent, lay_noorder and my_recyclerView, because the
        // view binding requires all three ids.
        return R.layout.recyclerview;
    }

    /**
     * The category read from the arguments in init; the click listener also reads its name later.
     */
    MyKFekTreeInfo label;

    /**
     * 创建一个 Fragmet
     *
     * @param labels 反馈分类信息
     * @return
     */
    public static QuestionFeedbackActivity1Fragment newInstance(MyKFekTreeInfo labels) {
        // The category is stored under the key "label" as a Serializable so that init can read it
        // back with the same key, including after the fragment is re-created from its arguments.
        Bundle bundle = new Bundle();
        bundle.putSerializable("label", labels);
        QuestionFeedbackActivity1Fragment fragment = new QuestionFeedbackActivity1Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        // The fragment must be created through newInstance; without arguments, getArguments()
        // returns null and this line throws.
        label = (MyKFekTreeInfo) getArguments().getSerializable("label");

        // The placeholder text is set before the branch, so the empty layout already carries its
        // message whenever it is shown.
        tevNocontent.setText("暂无内容");
        // When the category has questions, the list replaces the empty layout; otherwise the
        // reverse happens, so exactly one of the two is visible.
        if(Validate.isNotEmpty( label.getFeedbackQuestions())){
            layNoorder.setVisibility(View.GONE);
            myRecyclerView.setVisibility(View.VISIBLE);

            myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The adapter is built on the category's own question list, so a row position indexes
            // directly into getFeedbackQuestions().
            adapter = new QAdapter(R.layout.item_text, label.getFeedbackQuestions());
            myRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    QuestionFeedbackActivity1Fragment.this.adapter.getData().get(position).getDetail();
                    // Extras for the detail screen: typename is the category name, while name and
                    // detail come from the tapped row at position.
                    final Bundle bundle = new Bundle();
                    bundle.putString("typename", label.getName());
                    bundle.putString("name", QuestionFeedbackActivity1Fragment.this.adapter.getData().get(position).getName());
                    bundle.putString("detail", QuestionFeedbackActivity1Fragment.this.adapter.getData().get(position).getDetail());
                    ActivityUtils.jump(mContext, MyQnDilsActivity.class, -1, bundle);
                }
            });
        }else{
            layNoorder.setVisibility(View.VISIBLE);
            myRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void loadData() {
    }

    public interface CSSPermissions {
        public void permissionsOver(Boolean B);
    }

    /**
     * Required by OnRefreshListener; the list comes only from the arguments, so there is nothing
     * to reload here.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * A non-static inner adapter that binds each question's name into tev_name of an item_text
     * row; row taps go to the listener set in init.
     */
    public class QAdapter extends BaseQuickAdapter<MyKFekTreeInfo.FeedbackQuestionsBean, BaseViewHolder> {

        public QAdapter(@LayoutRes int layoutResId, @Nullable List<MyKFekTreeInfo.FeedbackQuestionsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyKFekTreeInfo.FeedbackQuestionsBean item) {
            helper.setText(R.id.tev_name, item.getName());
        }
    }
}
