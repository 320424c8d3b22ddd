/*
 * Renders each class-schedule entry's threeClassifyName as a label. The row whose adapter position
 * equals the stored position is drawn with white text on main_tab_text, and every other row with
 * black text on white.
 */
package com.syvovia.onlineschool.ui.curriculum.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.curriculum.model.FindClassVideoList;
import com.ruffian.library.widget.RTextView;

public class HeadClassScheduleAdapter extends BaseQuickAdapter<FindClassVideoList.DataBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row is highlighted until setPosition is called.
     */
    private int position;

    /**
     * Stores the index only and does not redraw, so the caller must notify the adapter to move the
     * highlight; it returns the adapter for chaining.
     */
    public HeadClassScheduleAdapter setPosition(int position) {
        this.position = position;
        return this;
    }

    public HeadClassScheduleAdapter() {
        super(R.layout.item_head_class_schedule);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindClassVideoList.DataBean item) {
        RTextView tv = helper.getView(R.id.tv_content);
        tv.setText(item.getThreeClassifyName());
        if (position == helper.getAdapterPosition()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
            tv.getHelper().setBackgroundColorNormal(mContext.getResources().getColor(R.color.main_tab_text));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.black));
            tv.getHelper().setBackgroundColorNormal(mContext.getResources().getColor(R.color.white));
        }
    }
}
