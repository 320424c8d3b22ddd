/*
 * Renders the user's own questions with their threaded replies. Each row shows the question with a
 * badge prefix, its time, up to four attached images in a nine-grid, three child-click buttons,
 * and a nested MyAnswerAdapter1 list. When there are more than three replies, getShowType decides
 * whether the first three or all of them appear, and the more button's label and icon change to
 * match.
 */
package com.syvovia.onlineschool.ui.home.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evletor.library.utils.Validate;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.home.model.MyAnswerBean;
import com.syvovia.onlineschool.utils.RoundBackgroundColorSpan;
import com.syvovia.onlineschool.widget.NineGridTestLayout4;

import java.util.ArrayList;
import java.util.List;

public class MyAnswerAdapter extends BaseQuickAdapter<MyAnswerBean, BaseViewHolder> {


    public MyAnswerAdapter(int layoutResId, @Nullable List<MyAnswerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAnswerBean item) {

        List<String> list=new ArrayList<>();
        TextView mtev_more = helper.getView(R.id.tev_more);
        RecyclerView rcy=helper.getView(R.id.my_recyclerView);

        // The layout position is stored as a tag on the more button and on the nested list, so
        // whatever handles their events can tell which row they belong to.
        mtev_more.setTag(helper.getLayoutPosition());
        rcy.setTag(helper.getLayoutPosition());

        // The two spaces after the first character separate the badge from the text. Only the
        // first character is shrunk to 90% and drawn white on a rounded green badge.
        SpannableString spanString = new SpannableString("问  " + item.getQuestionContent());
        spanString.setSpan(new RelativeSizeSpan(0.9f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#00B197"), Color.WHITE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tev1,spanString);
        helper.setText(R.id.tev_time,item.getQuestionTime());


        // The hint view is shown only when there are no replies.
        if(Validate.isNotEmpty(item.getAnswerList())){
            helper.getView(R.id.tev_hint).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tev_hint).setVisibility(View.VISIBLE);
        }

        NineGridTestLayout4 layout = helper.getView(R.id.layout_nine_grid);
        layout.setIsShowAll(true);

        // Empty image slots are skipped, so the grid receives between zero and four URLs in slot
        // order.
        if (!Validate.isEmpty(item.getQuestionImgUrl1())) {
            list.add(item.getQuestionImgUrl1());
        }
        if (!Validate.isEmpty(item.getQuestionImgUrl2())) {
            list.add(item.getQuestionImgUrl2());
        }
        if (!Validate.isEmpty(item.getQuestionImgUrl3())) {
            list.add(item.getQuestionImgUrl3());
        }
        if (!Validate.isEmpty(item.getQuestionImgUrl4())) {
            list.add(item.getQuestionImgUrl4());
        }
        layout.setUrlList(list);

        helper.addOnClickListener(R.id.tev_more);
        helper.addOnClickListener(R.id.tev_zhuiwen);
        helper.addOnClickListener(R.id.tev_del1);


        // A new layout manager and inner adapter are made on each bind, so replies from a
        // previously bound item never linger in a recycled row.
        rcy.setLayoutManager(new LinearLayoutManager(mContext));
        MyAnswerAdapter1 adapter=new MyAnswerAdapter1(R.layout.item_myanswer1,new ArrayList<MyAnswerBean.AnswerList>());
        adapter.getData().clear();
        rcy.setAdapter(adapter);

        if(Validate.isNotEmpty(item.getAnswerList())) {
            // For example, five replies with show type 0 show replies 0 to 2 and the expand label,
            // while show type 1 shows all five and the collapse label. Any other show type sets
            // neither list, so the nested list stays empty while the more button is still shown.
            if (item.getAnswerList().size() > 3){
                if ("0".equals(item.getShowType())) {
                    List<MyAnswerBean.AnswerList> list1 = new ArrayList<>();
                    // The loop stops at index 3, so it copies at most the first three replies.
                    for (int i = 0; i < item.getAnswerList().size(); i++) {
                        if (i == 3) {
                            break;
                        } else {
                            list1.add(item.getAnswerList().get(i));
                        }
                    }
                    adapter.setHideList(list1);
                    mtev_more.setText("展开");
                    Drawable smallpic= mContext.getResources().getDrawable( R.drawable.ic_questionshow);
                    mtev_more.setCompoundDrawablesWithIntrinsicBounds(null,null,smallpic,null);
                    mtev_more.setCompoundDrawablePadding(4);
                } else if ("1".equals(item.getShowType())) {
                    mtev_more.setText("收起");
                    adapter.setOpenList(item.getAnswerList());
                    Drawable smallpic= mContext.getResources().getDrawable( R.drawable.ic_questionhide);
                    mtev_more.setCompoundDrawablesWithIntrinsicBounds(null,null,smallpic,null);
                    mtev_more.setCompoundDrawablePadding(4);
                }
                helper.getView(R.id.tev_more).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.tev_more).setVisibility(View.GONE);
                adapter.setOpenList(item.getAnswerList());
            }
        }else {
            helper.getView(R.id.tev_more).setVisibility(View.GONE);
            adapter.replaceData(new ArrayList<MyAnswerBean.AnswerList>());
        }
    }


}
