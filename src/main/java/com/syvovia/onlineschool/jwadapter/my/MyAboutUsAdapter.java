/*
 * Binds each about-us entry to an item_about_us row that shows only its title in tv_content; the
 * constructor fixes the layout and passes no list, so data is supplied afterwards.
 */
package com.syvovia.onlineschool.jwadapter.my;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.my.MyFiAUsTiList;

public class MyAboutUsAdapter extends BaseQuickAdapter<MyFiAUsTiList.DataBean, BaseViewHolder> {

    public MyAboutUsAdapter() {
        super(R.layout.item_about_us);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyFiAUsTiList.DataBean item) {
        helper.setText(R.id.tv_content, item.getTitle());
    }
}
