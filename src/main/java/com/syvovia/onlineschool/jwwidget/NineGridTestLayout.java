/*
 * setUrlList sizes the child ImageViews to the pictures shown and starts Glide loads, onMeasure
 * and onLayout place the children as square cells in a grid, and onClick maps a tapped child back
 * to its URL. setIsShowAll has to be called before setUrlList, since the cap is applied only
 * there.
 */
package com.syvovia.onlineschool.jwwidget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syvovia.library.baseutils.GlideUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwactivity.PreViewImageViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片: square pictures in rows of a fixed column count (3 here). Without isShowAll at most
 * MAX pictures show. A tap opens the picture in PreViewImageViewActivity.
 */
public class NineGridTestLayout extends ViewGroup implements View.OnClickListener {
    private static final int MAX = 9;
    private final int columns, gap;
    private boolean isShowAll;
    private List<String> urlList = new ArrayList<>();

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 3);
    }

    /**
     * Package-private; the public constructor passes 3 columns, and gap is 5 dp in pixels.
     */
    NineGridTestLayout(Context context, AttributeSet attrs, int columns) {
        super(context, attrs);
        this.columns = columns;
        gap = (int) (5 * getResources().getDisplayMetrics().density);
    }

    public void setIsShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
        // Extra children are removed from the end and missing ones added, so recycled list rows
        // keep their views; 12 URLs show 9 unless isShowAll is set.
        int n = isShowAll ? urlList.size() : Math.min(urlList.size(), MAX);
        // 复用已有的ImageView, 列表条目回收后不必重建
        while (getChildCount() > n) removeViewAt(getChildCount() - 1);
        while (getChildCount() < n) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(this);
            addView(imageView);
        }
        for (int i = 0; i < n; i++) {
            GlideUtils.loadIMG(getContext(), (ImageView) getChildAt(i), urlList.get(i), R.color.color_eeeeee);
        }
        setVisibility(n == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getContext(), PreViewImageViewActivity.class);
        // Children are added in URL order and never outnumber the URLs, so the child index is also
        // the URL index.
        intent.putExtra("url", urlList.get(indexOfChild(v)));
        getContext().startActivity(intent);
    }

    private int cellSize(int width) {
        // Example: width 1000, no padding, gap 10 and 3 columns give (1000 - 20) / 3 = 326 px
        // cells.
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - gap * (columns - 1)) / columns);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec), cell = cellSize(width);
        // Rounds up, so 4 pictures in 3 columns need 2 rows.
        int rows = (getChildCount() + columns - 1) / columns;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(spec, spec);
        // With those numbers, 2 rows are 2 * 326 + 10 = 662 px plus vertical padding.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // Child 4 sits in column 1, row 1, so both offsets are one cell plus one gap.
            int left = getPaddingLeft() + i % columns * (cell + gap), top = getPaddingTop() + i / columns * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
