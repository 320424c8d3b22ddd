/*
 * Binds the fragment's refresh button and no-network panel from the source view. Refresh clicks
 * are routed through a debouncing listener to onViewClicked, and unbind clears both fields and the
 * listener.
 */
package com.syvovia.onlineschool.ui.newquestionbank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;
import com.kproduce.roundcorners.RoundTextView;

public class NewQuestionBankFragment_ViewBinding implements Unbinder {
  private NewQuestionBankFragment target;

  private View tevRefreshView;

  @UiThread
  public NewQuestionBankFragment_ViewBinding(final NewQuestionBankFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, if the view is not
    // present.
    view = Utils.findRequiredView(source, R.id.tev_refresh, "field 'tevRefresh' and method 'onViewClicked'");
    target.tevRefresh = Utils.castView(view, R.id.tev_refresh, "field 'tevRefresh'", RoundTextView.class);
    tevRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.icNonetwork = Utils.findRequiredViewAsType(source, R.id.ic_nonetwork, "field 'icNonetwork'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewQuestionBankFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tevRefresh = null;
    target.icNonetwork = null;

    // Removing the listener drops its reference to the fragment.
    tevRefreshView.setOnClickListener(null);
    tevRefreshView = null;
  }
}
