/*
 * Renders a horizontal-style list of catalog headers, each showing its classify name, and
 * highlights the row whose adapter position equals a stored index.
 */
package com.syvovia.onlineschool.ui.curriculum.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.curriculum.model.LiveCatalogBean;
import com.ruffian.library.widget.RTextView;

public class LiveCatalogHeadAdapter extends BaseQuickAdapter<LiveCatalogBean, BaseViewHolder> {
    /**
     * Index of the highlighted row; until set it is 0, so the first row starts highlighted.
     */
    private int position;

    /**
     * Does not redraw; the caller must notify the adapter before the new highlight appears.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public LiveCatalogHeadAdapter () {
        super(R.layout.item_head_class_schedule);

    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCatalogBean item) {
        RTextView tv_content = helper.getView(R.id.tv_content);
        tv_content.setText(item.getThreeClassifyName());
        // The matching row gets white text on the main_tab_text background, and every other row
        // gets black text on white.
        if (position == helper.getAdapterPosition()) {
            tv_content.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_content.getHelper().setBackgroundColorNormal(mContext.getResources().getColor(R.color.main_tab_text));

        } else {
            tv_content.setTextColor(mContext.getResources().getColor(R.color.black));
            tv_content.getHelper().setBackgroundColorNormal(mContext.getResources().getColor(R.color.white));
        }
    }
}
