/*
 * Shows each FindAboutUsTitleList.DataBean as one item_about_us row whose tv_content is the item's
 * title. No data is given to the constructor, so rows appear only once data is supplied to the
 * adapter.
 */
package com.syvovia.onlineschool.ui.my.adaper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.my.model.FindAboutUsTitleList;

public class AboutUsAdapter extends BaseQuickAdapter<FindAboutUsTitleList.DataBean, BaseViewHolder> {

    public AboutUsAdapter() {
        super(R.layout.item_about_us);
    }


    @Override
    protected void convert(BaseViewHolder helper, FindAboutUsTitleList.DataBean item) {

        helper.setText(R.id.tv_content, item.getTitle());

    }

}
