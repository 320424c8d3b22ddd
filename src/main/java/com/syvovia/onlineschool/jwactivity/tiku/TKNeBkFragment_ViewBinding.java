/*
 * Binds TKNeBkFragment's annotated fields and click handlers to views found under the given root
 * view. tev_refresh calls the no-argument onViewClicked, and tev_continue and img_close call
 * onViewClicked(View), all through debouncing listeners. Each clickable view is kept in a field so
 * unbind can detach its listener later.
 */
package com.syvovia.onlineschool.jwactivity.tiku;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;
import com.kproduce.roundcorners.RoundTextView;

/**
 * 题库
 */
public class TKNeBkFragment_ViewBinding implements Unbinder {
  private TKNeBkFragment target;

  private View view2131297330;

  private View view2131297227;

  private View view2131296593;

  @UiThread
  public TKNeBkFragment_ViewBinding(TKNeBkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tev_refresh, "field 'tevRefresh' and method 'onViewClicked'");
    target.tevRefresh = Utils.castView(view, R.id.tev_refresh, "field 'tevRefresh'", RoundTextView.class);
    view2131297330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.icNonetwork = Utils.findRequiredViewAsType(source, R.id.ic_nonetwork, "field 'icNonetwork'", LinearLayout.class);
    target.tevName = Utils.findRequiredViewAsType(source, R.id.tev_name, "field 'tevName'", TextView.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tev_continue, "method 'onViewClicked'");
    view2131297227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TKNeBkFragment target = this.target;
    // Because target is nulled right after this check, a second unbind call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tevRefresh = null;
    target.icNonetwork = null;
    target.tevName = null;
    target.layBottom = null;

    // The listeners are removed so the views no longer call back into the fragment after
    // unbinding.
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
  }
}
