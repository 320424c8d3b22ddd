/*
 * Binds one question per row. It renders the question as HTML with a type badge in front, fills a
 * nested option list, and shows the correct answer and the explanation. The student's choices are
 * written back onto the TKQIoList item itself. setActivity and setType should run before binding,
 * because convert passes activity to the HTML renderer and the option adapter, and reads saletype
 * to set the collect state and the option adapter's mode. Student answers are kept as strings of
 * option indexes; correct answers are built from OptionUtils letters. Taps on the collection area
 * go to the host through the child click mechanism.
 */
package com.syvovia.onlineschool.jwadapter.my;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.syvovia.onlineschool.jwadapter.tiku.TKWrongQuestionOptionAdapter;
import com.syvovia.onlineschool.jwmodel.tiku.TKQIoList;
import com.syvovia.onlineschool.jwutils.DataUtils;
import com.syvovia.onlineschool.jwutils.HtmlFromUtils;
import com.syvovia.onlineschool.jwutils.OptionUtils;

import java.util.List;

public class MyCorfionAdapter extends BaseQuickAdapter<TKQIoList, BaseViewHolder> {


    Activity activity;

    /**
     * "1" forces every bound item's collect type to 1; "3" builds the option adapter with mode "1"
     * instead of "0".
     */
    String saletype;

    public MyCorfionAdapter(int layoutResId, @Nullable List<TKQIoList> data) {
        super(layoutResId, data);

    }



    public void setActivity(Activity activity){
        this.activity = activity;
    }

    public void setType(String saletype){
        this.saletype = saletype;
    }



    @Override
    protected void convert(BaseViewHolder helper,  final TKQIoList item) {


        final TextView tev_questionDescription = helper.getView(R.id.tev_questionDescription);//问题

        final RecyclerView my_recyclerView = helper.getView(R.id.my_recyclerView);//选项

        final LinearLayout lay_collection = helper.getView(R.id.lay_collection);//收藏

        final ImageView img_collection = helper.getView(R.id.img_collection);//收藏图标

        final EditText edt_studentanswer = helper.getView(R.id.edt_studentanswer);//填空题答案

        final TextView tev_answer = helper.getView(R.id.tev_answer);//正确答案

        tev_questionDescription.setTag(Integer.valueOf(helper.getLayoutPosition()));
        my_recyclerView.setTag(Integer.valueOf(helper.getLayoutPosition()));
        lay_collection.setTag(Integer.valueOf(helper.getLayoutPosition()));
        img_collection.setTag(Integer.valueOf(helper.getLayoutPosition()));
        tev_answer.setTag(Integer.valueOf(helper.getLayoutPosition()));
        edt_studentanswer.setTag(Integer.valueOf(helper.getLayoutPosition()));

        final TextView tev_explanation = helper.getView(R.id.tev_explanation);//解析



        // Holders are recycled, so the watcher added for the previous item is removed first.
        // Without this, typing would also overwrite that earlier item's answer. The watcher is
        // kept in the view's keyed tag.
        Object oldWatcher = edt_studentanswer.getTag(R.id.edt_studentanswer);
        if (oldWatcher instanceof TextWatcher) {
            edt_studentanswer.removeTextChangedListener((TextWatcher) oldWatcher);
        }

        TextWatcher answerWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit replaces the item's whole student answer with the field's text.
                item.setStudentAnswer(s.toString());
            }
        };
        edt_studentanswer.addTextChangedListener(answerWatcher);
        edt_studentanswer.setTag(R.id.edt_studentanswer, answerWatcher);


        // This changes the model item itself, so the collect type stays 1 after this bind.
        if ("1".equals(saletype)){
            item.setCollectType(1);
        }

        if (item.getCollectType() == 1){
            img_collection.setImageResource(R.drawable.shoucanged);
        }else {
            img_collection.setImageResource(R.drawable.shoucang);
        }

        // The answer field is hidden for every question, so the watcher above only fires on text
        // set elsewhere.
        edt_studentanswer.setVisibility(View.GONE);





        //问题类型赋值
        String title = item.getQuestionDescription();
        // Only a title longer than 5 characters that begins with "<p>" is stripped. The replace
        // call removes every "<p>" in it, not just the first; "<p>abc</p>" becomes "abc</p>". Both
        // branches then prepend the same paragraph and badge span built from
        // DataUtils.getQuestionType. A null title throws.
        String schatx = "";
        boolean isP = false;
        if (title.length() > 5){
            schatx = title.substring(0,3);
            if ("<p>".equals(schatx)){
                isP = true;
            }
        }
        if (isP){
            title = title.replace(title.substring(0,3),"");
            schatx = "<p><span  style=\"background:#447CF9; color:#ffffff\" >&nbsp;" +DataUtils.getQuestionType(item.getType())+"&nbsp;</span>&nbsp;"+title;
        }else {
            schatx = "<p><span  style=\"background:#447CF9; color:#ffffff\" >&nbsp;" +DataUtils.getQuestionType(item.getType())+"&nbsp;</span>&nbsp;"+title;
        }

        HtmlFromUtils.setTextFromHtml(activity,tev_questionDescription,schatx);



        //选项处理
        my_recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        final TKWrongQuestionOptionAdapter questionOptionAdapter;
        if ("3".equals(saletype))
            questionOptionAdapter = new TKWrongQuestionOptionAdapter(activity,R.layout.option_item,item.getOptionList(),null,"1",item.getStudentAnswer());
        else
            questionOptionAdapter = new TKWrongQuestionOptionAdapter(activity,R.layout.option_item,item.getOptionList(),null,"0",item.getStudentAnswer());

        questionOptionAdapter.setQuType(item.getType());
        my_recyclerView.setAdapter(questionOptionAdapter);

        questionOptionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                //单选 和 判断
                if (item.getType() == 1 || item.getType() == 3) {
                    // Single-choice and true/false replace the answer with the tapped index.
                    // Multi-choice toggles the index inside the string: "02" and a tap on 2 give
                    // "0", and a tap on 1 gives "021". Both the item and the option adapter are
                    // updated so the highlight matches the stored answer.
                    item.setStudentAnswer(String.valueOf(position));
                    questionOptionAdapter.setStuAnswer(String.valueOf(position));
                } else if (item.getType() == 2) {   //多选
                    String studentAnswer = "";
                    if (item.getStudentAnswer().contains(String.valueOf(position))) {
                        studentAnswer = item.getStudentAnswer().replace(String.valueOf(position), "");
                    }else {
                        studentAnswer = item.getStudentAnswer() + String.valueOf(position);
                    }
                    questionOptionAdapter.setStuAnswer(studentAnswer);
                    item.setStudentAnswer(studentAnswer);

                }
            }
        });

        // Type 4 gets no letter answer, only the explanation.
        if (item.getType() != 4) {

            StringBuffer stringBuffer = new StringBuffer();

            for (int i = 0; i < item.getOptionList().size(); i++) {


                //单选 和 判断
                if (item.getType() == 1 || item.getType() == 3) {

                    // For types 1 and 3 the loop stops at the first option marked right.
                    if (item.getOptionList().get(i).getWhetherRightKey() == 1){
                        tev_answer.setText("正确答案: "+ OptionUtils.numberToLetter(String.valueOf(i)));
                        item.setAnswer(OptionUtils.numberToLetter(String.valueOf(i)));
                        break;
                    }

                } else if (item.getType() == 2) {   //多选

                    if (item.getOptionList().get(i).getWhetherRightKey() == 1){
                        // For type 2 each right option's letter is appended unless the stored
                        // answer already contains it. Since the answer is saved on the item,
                        // rebinding adds no duplicates. Types other than 1 to 4 leave the answer
                        // as it was.
                        if (TextUtil.isEmpty(item.getAnswer())){
                            item.setAnswer(OptionUtils.numberToLetter(String.valueOf(i)));
                        }else if (!item.getAnswer().contains(OptionUtils.numberToLetter(String.valueOf(i)))){
                            item.setAnswer(item.getAnswer()+OptionUtils.numberToLetter(String.valueOf(i)));
                        }
                    }

                }
            }
            tev_answer.setText("正确答案: "+ item.getAnswer());
            tev_answer.setVisibility(View.VISIBLE);

            HtmlFromUtils.setTextFromHtml(activity,tev_explanation,item.getQuestionAnswer());

        } else {
            HtmlFromUtils.setTextFromHtml(activity,tev_explanation,item.getQuestionAnswer());
            tev_answer.setVisibility(View.GONE);
        }


        // Taps on the collection area reach whatever OnItemChildClickListener the host set on this
        // adapter.
        helper.addOnClickListener(R.id.lay_collection);



    }


}
