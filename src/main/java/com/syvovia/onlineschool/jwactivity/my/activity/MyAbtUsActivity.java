/*
 * Lists the about-us topics fetched from the server and opens the matching web page when one is
 * tapped. findViews builds the RecyclerView and its click handler, and initData then requests the
 * title list and hands it to the adapter. Each click reads the tapped item back from that adapter
 * to build the page URL. A static helper also reads the _data column for a content URI, and a
 * static starter launches the screen.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.library.baseutils.ToastUtils;
import com.syvovia.library.net.NovateUtils;
import com.syvovia.library.ui.base.BaseActivity;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.login.jwHWbActivity;
import com.syvovia.onlineschool.jwadapter.my.MyAboutUsAdapter;
import com.syvovia.onlineschool.jwmodel.my.MyFiAUsTiList;
import com.syvovia.onlineschool.jwutils.Utils;

import java.util.HashMap;

public class MyAbtUsActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private MyAboutUsAdapter adapter;


    /**
     * Sets the title text as a side effect and returns true so the base activity shows the title
     * bar.
     */
    @Override
    protected boolean isShowTitleView() {
        commonTitleView.setLeftString("关于我们");
        return true;
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void findViews(@Nullable Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyAboutUsAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(Utils.getRecyclerViewDivider(mContext, R.drawable.search_history_solid_15));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The double-click guard here is keyed by the row position, not by a view id.
                if (!ButtonUtils.isFastDoubleClick(position)) {
                    MyFiAUsTiList.DataBean dataBean = (MyFiAUsTiList.DataBean) MyAbtUsActivity.this.adapter.getItem(position);
                    // The item's id is appended as aboutUsId, so an item with id 7 opens
                    // NovateUtils.Url + "api/app_h5/findAboutUsH5?aboutUsId=7" under the item's
                    // title.
                    jwHWbActivity.startActivity(mContext,new jwHWbActivity.WebBean("1", dataBean.getTitle(), NovateUtils.Url + "api/app_h5/findAboutUsH5?aboutUsId=" + dataBean.getId()));

                }
            }
        });
    }

    @Override
    protected void initData() {
        findAboutUsTitleList();
    }

    private void findAboutUsTitleList() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        NovateUtils.getInstance().Post(mContext, "api/homeIndex/findAboutUsTitleList", map, false, new NovateUtils.setRequestReturn<MyFiAUsTiList>() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                ToastUtils.Toast(mContext, e.getMessage());
            }

            @Override
            public void onSuccee(MyFiAUsTiList object) {
                // setNewData replaces any current rows with the fetched list. On failure the list
                // is left unchanged and a toast shows the error.
                adapter.setNewData(object.getData());
            }
        });
    }

    /**
     * Queries the uri for the single column _data with the given selection and arguments. It
     * returns the first row's value, or null when the cursor is null or has no rows.
     * getColumnIndexOrThrow throws if the column is absent, and the finally block closes the
     * cursor on every path.
     */
    public static String getDataColumn(Context context, Uri uri, String s, String[] strings) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = {column};
        String result = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, s, strings, null);
            if (cursor != null && cursor.moveToFirst()) {
                int colINdex = cursor.getColumnIndexOrThrow(column);
                result = cursor.getString(colINdex);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return result;
    }

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, MyAbtUsActivity.class));
    }
}
