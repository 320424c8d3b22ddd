// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter: a RecyclerView adapter that
// inflates the item layout, hands item and child clicks to listeners, and shows headers,
// an empty view, a load-more row and the sub items of expandable items.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = 0x111, LOADING_VIEW = 0x222, EMPTY_VIEW = 0x555;
    private static final int LOAD_IDLE = 0, LOAD_LOADING = 1, LOAD_FAIL = 2, LOAD_END = 3;
    private static final String[] LOAD_TEXT = {"点击加载更多", "正在加载...", "加载失败，点击重试", "没有更多数据了"};

    protected Context mContext;
    private final int mLayoutResId;
    protected List<T> mData;
    private LinearLayout mHeaderLayout;
    private FrameLayout mEmptyLayout;
    private TextView mLoadMoreView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable, mHeadAndEmpty;
    private int mLoadState = LOAD_IDLE;
    private RecyclerView mRecyclerView;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    public void replaceData(Collection<? extends T> data) {
        if (data != mData) {
            mData.clear();
            if (data != null) mData.addAll(data);
        }
        mLoadState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        if (start == 0) notifyDataSetChanged();
        else notifyItemRangeInserted(start + getHeaderLayoutCount(), newData.size());
    }

    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) notifyDataSetChanged();
        else notifyItemRemoved(position + getHeaderLayoutCount());
    }

    // ---- headers, empty view ----

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getEmptyViewCount() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty() ? 1 : 0;
    }

    private int getLoadMoreViewCount() {
        return mRequestLoadMoreListener != null && mLoadMoreEnable && !mData.isEmpty() ? 1 : 0;
    }

    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
        return mHeaderLayout.getChildCount() - 1;
    }

    /** Whether headers stay above the empty view (footers are not supported). */
    public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
        // isFootAndEmpty is ignored here; the library also has footers and, when that flag is
        // true, keeps them shown along with the empty view.
        mHeadAndEmpty = isHeadAndEmpty;
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    // ---- load more ----

    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    /** The load-more row follows the items; when it comes into view the listener is asked for the next page. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mLoadMoreEnable = true;
        mLoadState = LOAD_IDLE;
        if (recyclerView != null && recyclerView.getAdapter() != this) recyclerView.setAdapter(this);
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        if (mLoadMoreEnable == enable) return;
        mLoadMoreEnable = enable;
        notifyDataSetChanged();
    }

    public boolean isLoading() {
        return mLoadState == LOAD_LOADING;
    }

    public void loadMoreComplete() {
        setLoadState(LOAD_IDLE);
    }

    public void loadMoreFail() {
        setLoadState(LOAD_FAIL);
    }

    public void loadMoreEnd() {
        setLoadState(LOAD_END);
    }

    /** Turns load-more off while the items do not fill the list. */
    public void disableLoadMoreIfNotFullPage() {
        setEnableLoadMore(false);
        final RecyclerView rv = mRecyclerView;
        if (rv == null) return;
        rv.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                // A layout manager that is not a LinearLayoutManager, such as a
                // StaggeredGridLayoutManager, turns load-more back on here without any measuring;
                // the library also measures a staggered grid.
                if (!(lm instanceof LinearLayoutManager) || ((LinearLayoutManager) lm).findFirstCompletelyVisibleItemPosition() != 0
                        || ((LinearLayoutManager) lm).findLastCompletelyVisibleItemPosition() != getItemCount() - 1) {
                    setEnableLoadMore(true);
                }
            }
        });
    }

    private void setLoadState(int state) {
        mLoadState = state;
        if (mLoadMoreView != null) mLoadMoreView.setText(LOAD_TEXT[state]);
    }

    private void requestLoadMore() {
        if (mRequestLoadMoreListener == null || (mLoadState != LOAD_IDLE && mLoadState != LOAD_FAIL)) return;
        setLoadState(LOAD_LOADING);
        mRequestLoadMoreListener.onLoadMoreRequested();
    }

    // ---- expandable items ----

    /** Shows the sub items (and those of expanded sub items) of the item at adapter position. */
    public int expand(int position) {
        int p = position - getHeaderLayoutCount();
        if (!(getItem(p) instanceof AbstractExpandableItem)) return 0;
        AbstractExpandableItem<?> item = (AbstractExpandableItem<?>) getItem(p);
        List<T> subs = visibleSubItems(item);
        if (item.isExpanded() && (subs.isEmpty() || shownCount(p, subs) > 0)) return 0;
        item.setExpanded(true);
        mData.addAll(p + 1, subs);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, subs.size());
        return subs.size();
    }

    /** Expands the item at adapter position and every expandable item below it. */
    public int expandAll(int position, boolean animate) {
        int p = position - getHeaderLayoutCount();
        if (!(getItem(p) instanceof AbstractExpandableItem)) return 0;
        int count = expand(position);
        for (int i = p + shownCount(p, visibleSubItems((AbstractExpandableItem<?>) getItem(p))); i > p; i--) {
            count += expandAll(i + getHeaderLayoutCount(), animate);
        }
        return count;
    }

    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) expandAll(i + getHeaderLayoutCount(), false);
    }

    /** Hides the rows that expand showed below the item at adapter position. */
    public int collapse(int position) {
        int p = position - getHeaderLayoutCount();
        if (!(getItem(p) instanceof AbstractExpandableItem)) return 0;
        AbstractExpandableItem<?> item = (AbstractExpandableItem<?>) getItem(p);
        if (!item.isExpanded()) return 0;
        item.setExpanded(false);
        int n = shownCount(p, visibleSubItems(item));
        mData.subList(p + 1, p + 1 + n).clear();
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, n);
        return n;
    }

    private int shownCount(int p, List<T> subs) {
        int n = 0;
        while (n < subs.size() && p + 1 + n < mData.size() && mData.get(p + 1 + n) == subs.get(n)) n++;
        return n;
    }

    @SuppressWarnings("unchecked")
    private List<T> visibleSubItems(AbstractExpandableItem<?> item) {
        List<T> list = new ArrayList<>();
        if (!item.hasSubItem()) return list;
        for (Object sub : item.getSubItems()) {
            list.add((T) sub);
            if (sub instanceof AbstractExpandableItem && ((AbstractExpandableItem<?>) sub).isExpanded()) {
                list.addAll(visibleSubItems((AbstractExpandableItem<?>) sub));
            }
        }
        return list;
    }

    // ---- RecyclerView.Adapter ----

    private int shownHeaders() {
        return getEmptyViewCount() == 1 && !mHeadAndEmpty ? 0 : getHeaderLayoutCount();
    }

    @Override
    public int getItemCount() {
        return shownHeaders() + (getEmptyViewCount() == 1 ? 1 : mData.size() + getLoadMoreViewCount());
    }

    @Override
    public int getItemViewType(int position) {
        int p = position - shownHeaders();
        if (p < 0) return HEADER_VIEW;
        if (getEmptyViewCount() == 1) return EMPTY_VIEW;
        return p < mData.size() ? getDefItemViewType(p) : LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    private static View detach(View view) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        final BaseViewHolder holder;
        if (viewType == HEADER_VIEW) {
            holder = new BaseViewHolder(detach(mHeaderLayout));
        } else if (viewType == EMPTY_VIEW) {
            holder = new BaseViewHolder(detach(mEmptyLayout));
        } else if (viewType == LOADING_VIEW) {
            // The load-more row here is one TextView with fixed texts; the library inflates a
            // LoadMoreView layout, SimpleLoadMoreView by default, that shows a progress indicator
            // while loading.
            mLoadMoreView = new TextView(mContext);
            mLoadMoreView.setGravity(Gravity.CENTER);
            mLoadMoreView.setMinHeight((int) (40 * mContext.getResources().getDisplayMetrics().density));
            mLoadMoreView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mLoadMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestLoadMore();
                }
            });
            holder = new BaseViewHolder(mLoadMoreView);
        } else {
            // Every holder here is a plain BaseViewHolder cast to K; the library builds the K
            // class itself by reflection, so a K subclass with its own members is never created
            // here.
            holder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                    if (mOnItemClickListener != null && position >= 0) mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            });
        }
        holder.adapter = this;
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == LOADING_VIEW) {
            mLoadMoreView.setText(LOAD_TEXT[mLoadState]);
            // Only binding the load-more row asks for a page here; the library checks on the bind
            // of each item and can ask earlier through setPreLoadNumber.
            if (mLoadState == LOAD_IDLE) holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    requestLoadMore();
                }
            });
        } else if (type != HEADER_VIEW && type != EMPTY_VIEW) {
            convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    /** In a grid, headers, the empty view and the load-more row take a whole row. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    boolean whole = type == HEADER_VIEW || type == EMPTY_VIEW || type == LOADING_VIEW;
                    return whole ? grid.getSpanCount() : old.getSpanSize(position);
                }
            });
        }
    }
}
