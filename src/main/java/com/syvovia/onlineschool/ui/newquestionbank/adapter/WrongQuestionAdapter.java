/*
 * Binds each wrong-question record to a list row. It renders the question HTML behind a type
 * badge, nests a WrongQuestionOptionAdapter for the choices, and shows the correct answer and a
 * toggleable explanation. The student's picks and typed answers are written back into the
 * QInfoList item, so they survive row recycling. setType and setActivity should run before rows
 * bind: convert reads saletype to decide collection, delete and editing behaviour, and it hands
 * the activity to HtmlFromUtils and the option adapter. Taps on the collection and delete views
 * reach the owner through the base adapter's child-click listener.
 */
package com.syvovia.onlineschool.ui.newquestionbank.adapter;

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
import com.evletor.library.widget.timeselector.Utils.TextUtil;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.ui.newquestionbank.model.QInfoList;
import com.syvovia.onlineschool.utils.DataUtils;
import com.syvovia.onlineschool.utils.HtmlFromUtils;
import com.syvovia.onlineschool.utils.OptionUtils;

import java.util.List;

public class WrongQuestionAdapter extends BaseQuickAdapter<QInfoList, BaseViewHolder> {
    Activity activity;
    List<QInfoList> data;
    /**
     * Display mode read by convert: "1" marks every item collected, "2" shows the delete button,
     * and "3" makes the options tappable. Any other value, including null before setType, enables
     * none of these.
     */
    String saletype;

    public WrongQuestionAdapter(int layoutResId, @Nullable List<QInfoList> data) {
        super(layoutResId, data);
    }
    /**
     * Read during each bind, so a change reaches only rows bound after it.
     */
    public void setType(String saletype){
        this.saletype = saletype;
    }

    /**
     * Passed to HtmlFromUtils and to each nested option adapter; it stays null until this is
     * called.
     */
    public void setActivity(Activity activity){
        this.activity = activity;
    }

    /**
     * Runs for every row that is bound, including recycled views. That is why each visibility,
     * icon and listener is set on both branches, so nothing from the previous item is left behind.
     */
    @Override
    protected void convert(BaseViewHolder helper, QInfoList item) {
        TextView tevQuestionDescription = helper.getView(R.id.tev_questionDescription);
        WebView webQuestionDescription = helper.getView(R.id.web_questionDescription);
        WebSettings webSettings = webQuestionDescription.getSettings();
        RecyclerView myRecyclerView = helper.getView(R.id.my_recyclerView);
        TextView tevLookanswer = helper.getView(R.id.tev_lookanswer);
        TextView tevDel = helper.getView(R.id.tev_del);
        LinearLayout layCollection = helper.getView(R.id.lay_collection);
        ImageView imgCollection = helper.getView(R.id.img_collection);
        LinearLayout layExplanation = helper.getView(R.id.lay_explanation);
        EditText studentAnswer = helper.getView(R.id.edt_studentanswer);
        TextView tevAnswer = helper.getView(R.id.tev_answer);
        // Each view's plain tag holds the current layout position. The answer box keeps its
        // watcher under the keyed tag R.id.edt_studentanswer, so the two tags do not overwrite
        // each other.
        tevQuestionDescription.setTag(helper.getLayoutPosition());
        myRecyclerView.setTag(helper.getLayoutPosition());
        tevLookanswer.setTag(helper.getLayoutPosition());
        tevDel.setTag(helper.getLayoutPosition());
        layCollection.setTag(helper.getLayoutPosition());
        imgCollection.setTag(helper.getLayoutPosition());
        layExplanation.setTag(helper.getLayoutPosition());
        tevAnswer.setTag(helper.getLayoutPosition());
        studentAnswer.setTag(helper.getLayoutPosition());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {//允许加载HTTP与HTTPS混合内容
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //设置支持javascript脚本
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        //图解跟屏幕一样
        webSettings.setUseWideViewPort(true);
        webSettings.setTextZoom(250);

        TextView tevExplanation = helper.getView(R.id.tev_explanation);
        //复用的输入框先移除上一条题目的监听，避免把答案写进别的题目
        Object oldWatcher = studentAnswer.getTag(R.id.edt_studentanswer);
        if (oldWatcher instanceof TextWatcher) {
            studentAnswer.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The watcher captures this bind's item, so typed text goes to the question now shown in
        // the row and never to the one the row held before.
        TextWatcher answerWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the raw text after every edit; clearing the box stores an empty string.
                item.setStudentAnswer(s.toString());
            }
        };
        studentAnswer.addTextChangedListener(answerWatcher);
        studentAnswer.setTag(R.id.edt_studentanswer, answerWatcher);

        // Sets the flag on the model itself, not only on the icon, so anything reading the item
        // later sees it as collected.
        if ("1".equals(saletype)) {
            item.setCollectType(1);
        }
        if (item.getCollectType() == 1) {//是否收藏 0否  1是
            imgCollection.setImageResource(R.drawable.shoucanged);
        } else {
            imgCollection.setImageResource(R.drawable.shoucang);
        }

        if (item.getType() == 4) {//简答
            studentAnswer.setVisibility(View.VISIBLE);
            // The new watcher is already attached, so this call fires afterTextChanged and writes
            // the same text back into the item. A null answer comes back as an empty string.
            studentAnswer.setText(item.getStudentAnswer());
        } else {
            studentAnswer.setVisibility(View.GONE);
        }

        if ("2".equals(saletype)) {
            tevDel.setVisibility(View.VISIBLE);
        } else {
            tevDel.setVisibility(View.GONE);
        }
        //题目内容
        String questionDescription = item.getQuestionDescription();
        // The description must be non-null. replace() removes every "<p>" in the text, not only
        // the leading one, and a single "<p>" is then put back in front of the type badge. For
        // example, "<p>abc</p>" becomes "<p><span…>&nbsp;label&nbsp;</span>&nbsp;abc</p>". Text of
        // 5 characters or fewer, or text without a leading "<p>", just gets the badge prepended.
        if (questionDescription.length() >5 && "<p>".equals(questionDescription.substring(0, 3))) {
            questionDescription = questionDescription.replace(questionDescription.substring(0, 3), "");
            questionDescription = "<p><span  style=\"background:#447CF9; color:#ffffff\" >&nbsp;" + DataUtils.getQuestionType(item.getType()) + "&nbsp;</span>&nbsp;" + questionDescription;
        } else {
            questionDescription = "<p><span  style=\"background:#447CF9; color:#ffffff\" >&nbsp;" + DataUtils.getQuestionType(item.getType()) + "&nbsp;</span>&nbsp;" + questionDescription;
        }
        HtmlFromUtils.setTextFromHtml(activity, tevQuestionDescription, questionDescription);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        WrongQuestionOptionAdapter optionAdapter;
        // Only saletype "3" passes "1", which makes the option adapter register its child clicks.
        // In every other mode the listener below never fires.
        if ("3".equals(saletype)) {
            optionAdapter = new WrongQuestionOptionAdapter(activity, R.layout.option_item, item.getOptionList(), null, "1", item.getStudentAnswer());
        } else {
            optionAdapter = new WrongQuestionOptionAdapter(activity, R.layout.option_item, item.getOptionList(), null, "0", item.getStudentAnswer());
        }

        optionAdapter.setQuType(item.getType());
        myRecyclerView.setAdapter(optionAdapter);
        optionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String s;
                // Judge and single choice store the tapped position as the whole answer. Tapping
                // the third option gives "2" and replaces any earlier pick.
                if (item.getType() == 1 || item.getType() == 3) {//判断题和单选题
                    item.setStudentAnswer(String.valueOf(position));
                    optionAdapter.setStuAnswer(String.valueOf(position));
                } else if (item.getType() == 2) {
                    if (item.getStudentAnswer().contains(String.valueOf(position))) {
                        s = item.getStudentAnswer().replace(String.valueOf(position), "");
                    } else {
                        s = item.getStudentAnswer() + String.valueOf(position);
                    }
                    optionAdapter.setStuAnswer(s);
                    item.setStudentAnswer(s);
                }
            }
        });
        //简答题不用矫正答案
        if (item.getType() != 4) {
            // Derives the letters of the right options from whetherRightKey. Judge and single
            // choice stop at the first right option. Multiple choice appends each right option's
            // letter to item.answer unless it is already there, so rebinding the same item adds no
            // duplicates. With right options at indexes 0 and 2 and an empty answer, the answer
            // becomes numberToLetter("0"), then that plus numberToLetter("2").
            StringBuffer correctanswe = new StringBuffer();
            for (int i = 0; i < item.getOptionList().size(); i++) {
                if (item.getType() == 1 || item.getType() == 3) {//判断题和单选题
                    if (item.getOptionList().get(i).getWhetherRightKey() == 1) {
                        tevAnswer.setText("【正确答案】 " + OptionUtils.numberToLetter(String.valueOf(i)));
                        item.setAnswer(OptionUtils.numberToLetter(String.valueOf(i)));
                        break;
                    }
                } else if (item.getType() == 2) {//多选题
                    if (item.getOptionList().get(i).getWhetherRightKey() == 1) {
                        if (TextUtil.isEmpty(item.getAnswer())) {
                            item.setAnswer(OptionUtils.numberToLetter(String.valueOf(i)));
                        } else {
                            if (!item.getAnswer().contains(OptionUtils.numberToLetter(String.valueOf(i)))) {
                                item.setAnswer(item.getAnswer() + OptionUtils.numberToLetter(String.valueOf(i)));
                            }
                        }
                    }
                }
            }
            // Rewrites the label from item.answer for every objective type. If no option is marked
            // right, whatever answer the item already held is shown.
            tevAnswer.setText("【正确答案】 " + item.getAnswer());
            tevAnswer.setVisibility(View.VISIBLE);
            HtmlFromUtils.setTextFromHtml(activity, tevExplanation, item.getQuestionAnswer());
        } else {
            HtmlFromUtils.setTextFromHtml(activity, tevExplanation, item.getQuestionAnswer());
            tevAnswer.setVisibility(View.GONE);
        }


        // Visibility follows the item's flag rather than the view, so a recycled row shows the
        // explanation only for items that had it open.
        if ("1".equals(item.getIsShowQuestionAnswer())) {
            layExplanation.setVisibility(View.VISIBLE);
        } else {
            layExplanation.setVisibility(View.GONE);
        }

        // The toggle updates the view and the item together; without the item write, scrolling
        // away and back would reset it.
        tevLookanswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(item.getIsShowQuestionAnswer())) {
                    layExplanation.setVisibility(View.GONE);
                    item.setIsShowQuestionAnswer("0");
                } else {
                    layExplanation.setVisibility(View.VISIBLE);
                    item.setIsShowQuestionAnswer("1");
                }

            }
        });


        // Taps on these two views reach the owner's OnItemChildClickListener with this row's
        // position. The delete view is visible, and so tappable, only in saletype "2".
        helper.addOnClickListener(R.id.lay_collection);//添加点击监听
        helper.addOnClickListener(R.id.tev_del);//添加点击监听
    }
}
