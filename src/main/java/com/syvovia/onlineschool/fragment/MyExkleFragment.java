/*
 * Shows the child entries of a MyExghfgInfo that is handed in through the fragment arguments.
 * There is no network call: init reads the object back and either fills the list through
 * ExaminationTimeAdapter or shows the empty-state layout. The adapter shows each child's name and
 * time text. Static members add a character set built once in a static block and an MD5-based key
 * function.
 */
package com.syvovia.onlineschool.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.syvovia.onlineschool.jwmodel.my.MyExghfgInfo;

import imageloader.libin.com.images.utils.ImageUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.BitSet;
import java.util.List;

public class MyExkleFragment  extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tev_nocontent)
    TextView tevNocontent;
    @BindView(R.id.lay_noorder)
    LinearLayout layNoorder;
    @BindView(R.id.my_recyclerView)
    RecyclerView myRecyclerView;


    ExaminationTimeAdapter adapter;


    /**
     * The object is stored as a Serializable under the key "label"; init reads it back from the
     * same key.
     */
    public static MyExkleFragment newInstance(MyExghfgInfo myExghfgInfo) {
        Bundle args = new Bundle();
        args.putSerializable("label", myExghfgInfo);
        MyExkleFragment fragment = new MyExkleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // Without arguments from newInstance this cast yields null or throws, and the next use of
        // the object fails.
        MyExghfgInfo  myExghfgInfo= (MyExghfgInfo) getArguments().getSerializable("label");

        tevNocontent.setText("暂无内容");


        // Only one of the list and the empty-state layout is visible afterwards, depending on
        // whether the children list has entries.
        if(Validate.isNotEmpty(myExghfgInfo.getChildren())){
            layNoorder.setVisibility(View.GONE);
            myRecyclerView.setVisibility(View.VISIBLE);

            myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The adapter is given the children list from the arguments; nothing is loaded later.
            adapter = new ExaminationTimeAdapter(R.layout.item_examinationtime,myExghfgInfo.getChildren());
            myRecyclerView.setAdapter(adapter);
        }else{
            layNoorder.setVisibility(View.VISIBLE);
            myRecyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Empty, so the list never changes after init.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.recyclerview;
    }

    @Override
    public void onRefresh() {

    }


    public class ExaminationTimeAdapter extends BaseQuickAdapter<MyExghfgInfo.ChildrenBean, BaseViewHolder> {

        public ExaminationTimeAdapter(int layoutResId, @Nullable List<MyExghfgInfo.ChildrenBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyExghfgInfo.ChildrenBean item) {
            helper.setText(R.id.tev_name, item.getName());
            // The time text is shown exactly as the model provides it.
            helper.setText(R.id.tev_time, item.getTestTimeStr());
        }
    }




    /**
     * This is the ASCII offset between lower and upper case, 97 - 65 = 32.
     */
    final static int caseDiff = ('a' - 'A');
    /**
     * 256 bits cover character codes 0 to 255; a set bit marks a character as one that does not
     * need encoding.
     */
    static BitSet dontNeedEncoding;

    static {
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

        // Besides letters and digits, the characters - _ . * & and = are marked, so a query such
        // as "a=1&b=2" would keep its separators.
        dontNeedEncoding.set('-');
        dontNeedEncoding.set('_');
        dontNeedEncoding.set('.');
        dontNeedEncoding.set('*');
        dontNeedEncoding.set('&');
        dontNeedEncoding.set('=');
    }


    /**
     * Hashes the key's default-charset bytes with MD5 and renders the 16-byte digest in hex
     * through ImageUtil; a null key throws. If MD5 is unavailable, the decimal hashCode is used
     * instead, which may be negative and has a different form.
     */
    public static String hashKey(String key) {
        String cacheKey;
        try {
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes());
            cacheKey = ImageUtil.bytesToHexString(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }
}
