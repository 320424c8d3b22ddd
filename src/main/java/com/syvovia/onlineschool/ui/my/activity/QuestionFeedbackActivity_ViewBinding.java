/*
 * Binds the feedback form views of QuestionFeedbackActivity into its fields and sends clicks on
 * the submit view to onViewClicked(View). The constructor finds every view under the given root
 * and fails if any id is missing or has an unexpected type. unbind clears those fields and the
 * submit listener, and may run only once.
 */
package com.syvovia.onlineschool.ui.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;
import com.kproduce.roundcorners.RoundTextView;

public class QuestionFeedbackActivity_ViewBinding implements Unbinder {
  private QuestionFeedbackActivity target;

  /**
   * Kept so unbind can remove the submit listener after the activity's own field is set to null.
   */
  private View tevSubmitView;

  @UiThread
  public QuestionFeedbackActivity_ViewBinding(QuestionFeedbackActivity target) {
    // The decor view is the search root, so this must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionFeedbackActivity_ViewBinding(final QuestionFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text appears in the exception if the view cannot be found or cast, naming the
    // field at fault.
    target.myRecyclerviewqtype = Utils.findRequiredViewAsType(source, R.id.my_recyclerviewqtype, "field 'myRecyclerviewqtype'", RecyclerView.class);
    target.idEditorDetail = Utils.findRequiredViewAsType(source, R.id.id_editor_detail, "field 'idEditorDetail'", EditText.class);
    target.idEditorDetailFontCount = Utils.findRequiredViewAsType(source, R.id.id_editor_detail_font_count, "field 'idEditorDetailFontCount'", TextView.class);
    target.idEditorPhnoe = Utils.findRequiredViewAsType(source, R.id.id_editor_phnoe, "field 'idEditorPhnoe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tev_submit, "field 'tevSubmit' and method 'onViewClicked'");
    target.tevSubmit = Utils.castView(view, R.id.tev_submit, "field 'tevSubmit'", RoundTextView.class);
    tevSubmitView = view;
    // The debouncing listener ignores taps that arrive before the main thread has finished the
    // current click, which keeps a quick double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSelectedImage = Utils.findRequiredViewAsType(source, R.id.rv_selected_image, "field 'rvSelectedImage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionFeedbackActivity target = this.target;
    // Fails if unbind was already called, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerviewqtype = null;
    target.idEditorDetail = null;
    target.idEditorDetailFontCount = null;
    target.idEditorPhnoe = null;
    target.tevSubmit = null;
    target.rvSelectedImage = null;

    tevSubmitView.setOnClickListener(null);
    tevSubmitView = null;
  }
}
