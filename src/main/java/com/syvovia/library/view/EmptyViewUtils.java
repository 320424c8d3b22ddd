/*
 * Feeds one loaded page into a BaseQuickAdapter paired with a SwipeRefreshLayout. A refresh or
 * first page replaces the data, a later page is appended, and a page shorter than rows ends
 * load-more. The returned number is the page the caller keeps, and getEmptyView builds the
 * placeholder shown for an empty first page.
 */
package com.syvovia.library.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvovia.library.R;
import com.syvovia.library.baseutils.ImageLoaderUtils;

import java.util.List;

public class EmptyViewUtils {

    public static View getEmptyView(Context context, String content, int resId) {
        View view = View.inflate(context, R.layout.view_image_empty, null);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        ImageView img = (ImageView) view.findViewById(R.id.img_nocontent);
        // A resId of -1 skips loading, so the ImageView keeps whatever the layout gives it.
        if (resId != -1)
            ImageLoaderUtils.loadRes(context, resId, img);
        title.setText(content);
        return view;
    }

    /**
     * 请求数据
     *
     */
    public static int changeRefreshState(BaseQuickAdapter mAdapter, SwipeRefreshLayout mSwipeRefreshLayout, int mPage, List mNewsItemList, int rows , int start){

        // True when the page came back shorter than rows, which is taken as the last page; for
        // example, 7 items with rows 10.
        boolean isEnoughPager = mNewsItemList.size() < rows;
        // A pull-to-refresh, or a request for the start page, replaces the adapter's data instead
        // of appending to it.
        if (mSwipeRefreshLayout.isRefreshing() || mPage == start)//下拉刷新和第一次加载
        {
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEnableLoadMore(true); // 开启加载更多功能
            mAdapter.setNewData(mNewsItemList);//setNewData,加载更多的时候需要用到addData
            // 初始化时，调用setNewData 方法，若是数据没有充满一屏幕，会触发加载更多功能，通过调用disableLoadMoreIfNotFullPage()方法可解决
            mAdapter.disableLoadMoreIfNotFullPage();
        }else{//加载更多
            mAdapter.addData(mNewsItemList);
        }

        // Both branches return mPage + 1, so the caller's page advances even after the last page.
        if (isEnoughPager) {
            mAdapter.loadMoreEnd();
            return mPage + 1;
        } else {
            mAdapter.loadMoreComplete();
            return mPage + 1;
        }

    }

    /**
     *@param empty 空数据
     */
    public static int changeRefreshState(
            Context context,
            BaseQuickAdapter adapter,
            SwipeRefreshLayout mSwipeRefreshLayout,
            int mPage,
            List mDataList,
            int rows ,
            int start,
            String empty){

        // Same flow as the overload above, except that an empty first page shows an image-less
        // empty view with the empty text, and the returned page differs.
        boolean isEnoughPager = mDataList.size() < rows;
        if (mSwipeRefreshLayout.isRefreshing() || mPage == start)//下拉刷新和第一次加载
        {
            mSwipeRefreshLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true); // 开启加载更多功能
            adapter.setNewData(mDataList);//setNewData,加载更多的时候需要用到addData
            // 初始化时，调用setNewData 方法，若是数据没有充满一屏幕，会触发加载更多功能，通过调用disableLoadMoreIfNotFullPage()方法可解决
            adapter.disableLoadMoreIfNotFullPage();
            if (mDataList.size() == 0)
                adapter.setEmptyView(getEmptyView(context,empty, -1));
        }else{//加载更多
            adapter.addData(mDataList);
        }

        if (isEnoughPager) {
            adapter.loadMoreEnd();
            // A short page keeps mPage and a full one advances it. For example, with rows 10,
            // mPage 1 equal to start and 0 items, the data is cleared, the empty view is shown,
            // loadMoreEnd is called and 1 is returned.
            return mPage;
        } else {
            adapter.loadMoreComplete();
            return mPage + 1;
        }

    }
}
