/*
 * Binds each wrong-question record into a card: the question text is rendered as HTML behind a
 * coloured question-type label, the options go into a nested list, and the correct answer,
 * explanation and fill-in box are shown or hidden per question type. The mode string set through
 * setType decides the controls: "1" forces the collected icon, "2" shows the remove button, and
 * "3" makes options clickable. Every selection or typed answer is written back into the item's
 * studentAnswer, so a recycled row redraws the same state. The activity set through setActivity is
 * passed to HTML rendering and to the option adapter. Taps on lay_collection and tev_del reach the
 * base adapter's child-click listener.
 */
package com.syvovia.onlineschool.jwadapter.tiku;

import android.app.Activity;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvovia.library.view.timeselector.Utils.TextUtil;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwmodel.tiku.TKQIoList;
import com.syvovia.onlineschool.jwutils.DataUtils;
import com.syvovia.onlineschool.jwutils.HtmlFromUtils;
import com.syvovia.onlineschool.jwutils.OptionUtils;

import java.util.List;

public class TKWrongQuestionAdapter extends BaseQuickAdapter<TKQIoList, BaseViewHolder> {
    List<TKQIoList> data;
    Activity activity;
    /**
     * Mode string read on every convert, so a change only shows on rows bound after it.
     */
    String saletype;
    public TKWrongQuestionAdapter(int layoutResId, @Nullable List<TKQIoList> data) {
        super(layoutResId, data);
    }

    public void setType(String saletype) {
        this.saletype = saletype;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TKQIoList item) {
        TextView tev_questionDescription = helper.getView(R.id.tev_questionDescription);//题干
        WebView web_questionDescription = helper.getView(R.id.web_questionDescription);//题干
        // The settings are applied again on every bind. A text zoom of 250 draws page text at 250%
        // of its default size.
        WebSettings settings = web_questionDescription.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setUseWideViewPort(true);
        settings.setTextZoom(250);
        RecyclerView my_recyclerView = helper.getView(R.id.my_recyclerView);//选项
        TextView tev_lookanswer = helper.getView(R.id.tev_lookanswer);//查看答案
        TextView tev_del = helper.getView(R.id.tev_del);//移除错题
        LinearLayout lay_collection = helper.getView(R.id.lay_collection);//收藏
        ImageView img_collection = helper.getView(R.id.img_collection);//图片收藏
        LinearLayout lay_explanation = helper.getView(R.id.lay_explanation);//解析的根布局
        EditText edt_studentanswer = helper.getView(R.id.edt_studentanswer);//填空题的答案
        TextView tev_answer = helper.getView(R.id.tev_answer);//答案
        // Each view's plain tag holds the current layout position, overwritten on every bind so a
        // recycled holder never keeps an old row's position.
        tev_questionDescription.setTag(helper.getLayoutPosition());
        my_recyclerView.setTag(helper.getLayoutPosition());
        tev_lookanswer.setTag(helper.getLayoutPosition());
        tev_del.setTag(helper.getLayoutPosition());
        lay_collection.setTag(helper.getLayoutPosition());
        img_collection.setTag(helper.getLayoutPosition());
        lay_explanation.setTag(helper.getLayoutPosition());
        tev_answer.setTag(helper.getLayoutPosition());
        edt_studentanswer.setTag(helper.getLayoutPosition());
        TextView tev_explanation = helper.getView(R.id.tev_explanation);//解析的内容
        // The watcher is kept under the keyed tag R.id.edt_studentanswer, apart from the plain
        // position tag. This lets the previous row's watcher be removed; without it, a recycled
        // EditText would keep writing into the item it showed before.
        Object oldWatcher = edt_studentanswer.getTag(R.id.edt_studentanswer);
        if (oldWatcher instanceof TextWatcher) {
            edt_studentanswer.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher studentAnswerWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setStudentAnswer(s.toString());
            }
        };
        // The watcher is attached before setText below, so filling the box also fires
        // afterTextChanged, which writes the same value back into the item.
        edt_studentanswer.addTextChangedListener(studentAnswerWatcher);
        edt_studentanswer.setTag(R.id.edt_studentanswer, studentAnswerWatcher);
        int questionCollectType = item.getCollectType();
        // In mode "1" the item is forced to collected, and this is stored on the item, not only
        // drawn.
        if ("1".equals(saletype)) {
            questionCollectType = 1;
            item.setCollectType(1);
        }
        if (questionCollectType == 1) {
            img_collection.setImageResource(R.drawable.shoucanged);
        } else {
            img_collection.setImageResource(R.drawable.shoucang);
        }
        // Only type 4 rows show the input box, prefilled from the stored student answer.
        if (item.getType() == 4) {
            edt_studentanswer.setVisibility(View.VISIBLE);
            edt_studentanswer.setText(item.getStudentAnswer());
        } else {
            edt_studentanswer.setVisibility(View.GONE);
        }
        tev_del.setVisibility("2".equals(saletype) ? View.VISIBLE : View.GONE);
        // The "<p>" check needs a description longer than 5 characters; shorter ones are appended
        // unchanged.
        boolean contains = item.getQuestionDescription().length()>5;
        String replace="<p><span  style=\"background:#447CF9; color:#ffffff\" >&nbsp;"+ DataUtils.getQuestionType(item.getType())+"&nbsp;</span>&nbsp;";
        if (contains&&"<p>".equals(item.getQuestionDescription().substring(0,3))){
            // String.replace drops every "<p>", not just the leading one. For example,
            // "<p>2+2?</p>" becomes the label span followed by "2+2?</p>", so the text shares the
            // label's paragraph.
            String content = item.getQuestionDescription().replace(item.getQuestionDescription().substring(0,3), "");
            replace+=content;
        } else {
            replace+=item.getQuestionDescription();
        }
        HtmlFromUtils.setTextFromHtml(activity,tev_questionDescription,replace);
        my_recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        TKWrongQuestionOptionAdapter questionOptionAdapter =null;
        // Mode "3" passes "1" to the option adapter, which then registers option taps; any other
        // mode passes "0" and taps do nothing.
        if("3".equals(saletype)){
             questionOptionAdapter =new TKWrongQuestionOptionAdapter(activity, R.layout.option_item, item.getOptionList(),null,"1", item.getStudentAnswer());
        }else{
             questionOptionAdapter =new TKWrongQuestionOptionAdapter(activity, R.layout.option_item, item.getOptionList(),null,"0", item.getStudentAnswer());
        }
        questionOptionAdapter.setQuType(item.getType());//题的类型
        my_recyclerView.setAdapter(questionOptionAdapter);
        TKWrongQuestionOptionAdapter finalQuestionOptionAdapter = questionOptionAdapter;
        questionOptionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Types 1 and 3 keep a single answer: the tapped position as a string. Type 2
                // toggles the position in a concatenated string. From "02", tapping 2 gives "0"
                // and tapping 1 gives "021".
                if (item.getType() == 1 || item.getType() == 3) {
                    item.setStudentAnswer(String.valueOf(position));
                    finalQuestionOptionAdapter.setStuAnswer(String.valueOf(position));
                } else if (item.getType() == 2) {
                    String answer = "";
                    if (item.getStudentAnswer().contains(String.valueOf(position))) {
                        answer = item.getStudentAnswer().replace(String.valueOf(position),"");
                    } else {
                        answer = item.getStudentAnswer() + String.valueOf(position);
                    }
                    finalQuestionOptionAdapter.setStuAnswer(answer);
                    item.setStudentAnswer(answer);
                }
            }
        });

        // Types 1 and 3 stop at the first option marked right. Type 2 appends the letter of each
        // right option not already in the answer. With options 0 and 2 right and an empty answer,
        // the result is numberToLetter("0") then numberToLetter("2"), and binding again adds
        // nothing.
        if (item.getType()!= 4){
            StringBuffer sb = new StringBuffer();
            for (int j = 0; j < item.getOptionList().size(); j++) {
                if (item.getType() == 1 || item.getType() == 3) {
                    if (item.getOptionList().get(j).getWhetherRightKey() == 1) {
                        tev_answer.setText("【正确答案】 "+OptionUtils.numberToLetter(String.valueOf(j)));
                        item.setAnswer(OptionUtils.numberToLetter(String.valueOf(j)));
                        break;
                    }
                } else if (item.getType() == 2) {
                    if (item.getOptionList().get(j).getWhetherRightKey() == 1) {//正确的答案位置
                        if (TextUtil.isEmpty(item.getAnswer())) {//答案空的
                            item.setAnswer(OptionUtils.numberToLetter(String.valueOf(j)));//答案
                        } else {
                            if (!item.getAnswer().contains(OptionUtils.numberToLetter(String.valueOf(j)))) {//有答案加载 有答案叠加
                                item.setAnswer(item.getAnswer()+OptionUtils.numberToLetter(String.valueOf(j)));//答案
                            }
                        }
                    }
                }
                }
            tev_answer.setText("【正确答案】 "+item.getAnswer());
            tev_answer.setVisibility(View.VISIBLE);
            HtmlFromUtils.setTextFromHtml(activity,tev_explanation,item.getQuestionAnswer());
        }else{
            HtmlFromUtils.setTextFromHtml(activity,tev_explanation,item.getQuestionAnswer());
            tev_answer.setVisibility(View.GONE);
        }
        // Explanation visibility comes from the item's flag, so it survives recycling. The click
        // handler below flips both the view and the flag.
        if ("1".equals(item.getIsShowQuestionAnswer())) {
            lay_explanation.setVisibility(View.VISIBLE);
        } else {
            lay_explanation.setVisibility(View.GONE);
        }
        tev_lookanswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(item.getIsShowQuestionAnswer())){
                    lay_explanation.setVisibility(View.GONE);
                    item.setIsShowQuestionAnswer("0");
                }else{
                    lay_explanation.setVisibility(View.VISIBLE);
                    item.setIsShowQuestionAnswer("1");
                }
            }
        });
        // These ids are registered so their taps reach the OnItemChildClickListener set on this
        // adapter by its owner.
        helper.addOnClickListener(R.id.lay_collection);
        helper.addOnClickListener(R.id.tev_del);
    }
}
