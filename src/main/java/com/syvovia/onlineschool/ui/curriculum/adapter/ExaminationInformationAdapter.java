/*
 * Binds each latest-news item to a fixed row layout, showing its title in tv_name and its time
 * string in tv_time.
 */
package com.syvovia.onlineschool.ui.curriculum.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.curriculum.model.FindHomeLatestNewsPage;

/**
 * 考试资讯
 */
public class ExaminationInformationAdapter extends BaseQuickAdapter<FindHomeLatestNewsPage.DataBean.DatasBean, BaseViewHolder> {

	/**
	 * The layout is fixed here, and the rows are supplied later through the base adapter.
	 */
	public ExaminationInformationAdapter() {
		super(R.layout.item_examination_information);
	}

	@Override
	protected void convert(BaseViewHolder helper, FindHomeLatestNewsPage.DataBean.DatasBean item) {
		helper.setText(R.id.tv_name, item.getNewsTitle());
		helper.setText(R.id.tv_time, item.getStrInTime());
	}
}
