/*
 * Reuses PromptDialog's layout and buttons, replaces the text with a message whose two bracketed
 * names are clickable spans routed to the listener, and relabels the buttons.
 */
package com.syvovia.library.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvovia.library.R;

/**
 * First-start dialog on the user agreement and the privacy policy: both names open their page, the
 * buttons report 0 for disagree and 1 for agree.
 */
public class UserAgreementDialog extends PromptDialog {

    public UserAgreementDialog(Context context, final OnDialogClickListener listener) {
        // The prompt passed up is empty, so clickListener always gets "" as its first argument;
        // listener must not be null, because the lambda calls it without a check.
        super(context, "", (s, which) -> listener.clickListener(s, which));
        setTitleText("用户协议和隐私政策");
        TextView content = findViewById(R.id.lib_prompt_content);
        String agreement = "《用户协议》", privacy = "《隐私政策》";
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用！请您仔细阅读" + agreement + "和" + privacy + "，点击“同意”即表示您已阅读并同意以上内容。");
        span(text, agreement, listener::clickUserAgreementListener);
        span(text, privacy, listener::clickAgreementListener);
        content.setText(text);
        // A ClickableSpan only receives taps once its TextView has LinkMovementMethod.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.lib_prompt_cancel)).setText("不同意");
        setTextSureBtn("同意");
    }

    private static void span(SpannableStringBuilder text, String word, final Runnable run) {
        // Marks the first occurrence of word; each name appears once in the message, so that
        // occurrence is the only one.
        int start = text.toString().indexOf(word);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                run.run();
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnDialogClickListener {
        void clickListener(String s, int position);

        void clickUserAgreementListener();

        void clickAgreementListener();
    }
}
