/*
 * Shows each video-list entry as a chip labelled with its classify name. The chip whose adapter
 * position equals the stored index is painted white on the tab colour, and every other chip black
 * on white. setPosition only stores the index and returns the adapter for chaining, so the caller
 * must refresh the list before the highlight moves.
 */
package com.syvovia.onlineschool.jwadapter.kec;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassVideoList;
import com.ruffian.library.widget.RTextView;

public class KCHeadClassScheduleAdapter extends BaseQuickAdapter<KeChengClassVideoList.DataBean, BaseViewHolder> {
    /**
     * Selected index. Until setPosition is called it defaults to 0, so the first chip starts
     * highlighted.
     */
    private int position;

    public KCHeadClassScheduleAdapter setPosition(int position) {
        this.position = position;
        return this;
    }

    public KCHeadClassScheduleAdapter() {
        super(R.layout.item_head_class_schedule);
    }

    @Override
    protected void convert(BaseViewHolder holder, KeChengClassVideoList.DataBean item) {
        RTextView textView = holder.getView(R.id.tv_content);
        textView.setText(item.getThreeClassifyName());
        // Both branches set the text colour and the background, so a recycled chip never keeps the
        // selected look.
        if (position == holder.getAdapterPosition()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.getHelper().setBackgroundColorNormal(mContext.getResources().getColor(R.color.main_tab_text));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
            textView.getHelper().setBackgroundColorNormal(mContext.getResources().getColor(R.color.white));
        }
    }
}
