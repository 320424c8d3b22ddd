/*
 * Fills QuestionListActivity's two FrameLayout fields from the layout by resource id and clears
 * them in unbind; no click listeners are involved. The one-argument constructor searches the
 * window's decor view, so the content view must be set first.
 */
package com.syvovia.onlineschool.ui.newquestionbank.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class QuestionListActivity_ViewBinding implements Unbinder {
  private QuestionListActivity target;

  @UiThread
  public QuestionListActivity_ViewBinding(QuestionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionListActivity_ViewBinding(QuestionListActivity target, View source) {
    this.target = target;

    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    // A missing view or a view that is not a FrameLayout makes this lookup fail, with the quoted
    // field named in the message.
    target.fragmentWrongcontainer = Utils.findRequiredViewAsType(source, R.id.fragment_wrongcontainer, "field 'fragmentWrongcontainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionListActivity target = this.target;
    // target is null after the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
    target.fragmentWrongcontainer = null;
  }
}
