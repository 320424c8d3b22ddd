/*
 * Binds each TKUrQonTieListInfo row, showing its name and toggling one layout on its purchase
 * flag, then fills three detail lines according to the mode string given to setType. Mode "1"
 * shows question counts and the correct rate, and mode "2" shows scores and time used. The owner
 * must call setType before rows bind, since a null or other mode leaves the detail lines
 * untouched.
 */
package com.syvovia.onlineschool.jwadapter.tiku;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.tiku.TKUrQonTieListInfo;

import java.util.List;

/**
 * 我的题库
 */
public class TKQuestionListAdapter extends BaseQuickAdapter<TKUrQonTieListInfo, BaseViewHolder> {

    /**
     * Compared with "1" and "2" in convert; it starts null, which matches neither mode.
     */
    public String type;

    public TKQuestionListAdapter(int layoutResId, @Nullable List<TKUrQonTieListInfo> data) {
        super(layoutResId, data);
    }

    public void setType(String s){
        type=s;
    }

    @Override
    protected void convert(BaseViewHolder helper, TKUrQonTieListInfo item) {
        helper.setText(R.id.tev_questionname, item.getName());

        if (item.getIsBuy()==0){
            helper.getView(R.id.lay_skol).setVisibility(View.GONE);
        }else if (item.getIsBuy()==1){
            helper.getView(R.id.lay_skol).setVisibility(View.VISIBLE);
        }

        if ("1".equals(type)) {
            helper.setText(R.id.tev_item_name1, "试题总数：" + item.getTotalNum());
            helper.setText(R.id.tev_item_name2, "上次完成：" + item.getLastNum());
            // A negative rate's text contains a minus sign, so it displays as 0%; for example, a
            // rate of -1 shows 0% while 85 shows 85%.
            if (String.valueOf(item.getRightRate()).contains("-")){
                helper.setText(R.id.tev_item_name3, "正确率：0%");
            }else {
                helper.setText(R.id.tev_item_name3, "正确率：" +  item.getRightRate() + "%");
            }
            helper.getView(R.id.tev_lookworing).setVisibility(View.GONE);
        } else if ("2".equals(type)) {
            helper.setText(R.id.tev_item_name1, "总分：" + item.getTotalScore() + "分");
            helper.setText(R.id.tev_item_name2, "上次得分：" + item.getLastScore() + "分");
            helper.setText(R.id.tev_item_name3, "上次用时：" + item.getUseTime() / 60 + "分钟");
            helper.getView(R.id.tev_lookworing).setVisibility(View.GONE);
            helper.addOnClickListener(R.id.tev_lookworing);
        }


    }

}
