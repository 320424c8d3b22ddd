/*
 * Attaches AskingQuestionsActivity's view fields to the views with matching ids under a root view,
 * and routes submit-button clicks to its onViewClicked. unbind reverses both. Construction must
 * come after the layout is set, because each lookup requires its view to exist.
 */
package com.syvovia.onlineschool.ui.home.activity;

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

public class AskingQuestionsActivity_ViewBinding implements Unbinder {
  private AskingQuestionsActivity target;

  private View tevSubmitView;

  @UiThread
  public AskingQuestionsActivity_ViewBinding(AskingQuestionsActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskingQuestionsActivity_ViewBinding(final AskingQuestionsActivity target, View source) {
    this.target = target;

    View view;
    target.idEditorDetail = Utils.findRequiredViewAsType(source, R.id.id_editor_detail, "field 'idEditorDetail'", EditText.class);
    target.idEditorDetailFontCount = Utils.findRequiredViewAsType(source, R.id.id_editor_detail_font_count, "field 'idEditorDetailFontCount'", TextView.class);
    // The description string only feeds the error raised when the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.tev_submit, "field 'tevSubmit' and method 'onViewClicked'");
    target.tevSubmit = Utils.castView(view, R.id.tev_submit, "field 'tevSubmit'", RoundTextView.class);
    // Kept so that unbind can detach the click listener.
    tevSubmitView = view;
    // The debouncing listener drops clicks that arrive while a previous click is still pending
    // before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idQuestion = Utils.findRequiredViewAsType(source, R.id.id_question, "field 'idQuestion'", TextView.class);
    target.rvSelectedImage = Utils.findRequiredViewAsType(source, R.id.rv_selected_image, "field 'rvSelectedImage'", RecyclerView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AskingQuestionsActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idEditorDetail = null;
    target.idEditorDetailFontCount = null;
    target.tevSubmit = null;
    target.idQuestion = null;
    target.rvSelectedImage = null;
    target.viewLine = null;

    tevSubmitView.setOnClickListener(null);
    tevSubmitView = null;
  }
}
