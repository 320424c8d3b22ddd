/*
 * Shows each latest-news entry as a row in item_examination_information, with its title in tv_name
 * and its strInTime text in tv_time.
 */
package com.syvovia.onlineschool.jwadapter.kec;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengHomeLatestNewsPage;

public class KCExaminationInformationAdapter extends BaseQuickAdapter<KeChengHomeLatestNewsPage.DataBean.DatasBean, BaseViewHolder> {

    public KCExaminationInformationAdapter() {
        super(R.layout.item_examination_information);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeChengHomeLatestNewsPage.DataBean.DatasBean item) {


        helper.setText(R.id.tv_name, item.getNewsTitle());



        // The time string is displayed as the bean supplies it, with no parsing or formatting
        // here.
        helper.setText(R.id.tv_time, item.getStrInTime());

    }
}
