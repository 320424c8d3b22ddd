/*
 * Binds the views of a DownLoadingActivity through ButterKnife. Nine ids fill fields on the
 * activity, and five ids get debounced click listeners that all forward to onViewClicked(View).
 * iv_back only gets a listener and no field, and tv_stop is stored as a LinearLayout, not a
 * TextView. The single-argument constructor searches the window's decor view. unbind clears the
 * fields, then detaches each listener through the views kept here, and throws if it is called
 * again.
 */
package com.syvovia.onlineschool.jwactivity.kecheng.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class DownLoadingActivity_ViewBinding implements Unbinder {
  private DownLoadingActivity target;

  private View tevEditView;

  private View tvDelectView;

  private View tvStopView;

  private View tvSelectView;

  /**
   * Kept only for unbind: iv_back has no matching field on the activity, so this is the only
   * reference used to remove its listener.
   */
  private View ivBackView;

  @UiThread
  public DownLoadingActivity_ViewBinding(DownLoadingActivity target) {
    // Passes the window's decor view as the root, so every id below must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownLoadingActivity_ViewBinding(final DownLoadingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; castView then checks the type before the view
    // lands in the field.
    view = Utils.findRequiredView(source, R.id.tev_edit, "field 'tevEdit' and method 'onViewClicked'");
    target.tevEdit = Utils.castView(view, R.id.tev_edit, "field 'tevEdit'", TextView.class);
    tevEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delect, "field 'tvDelect' and method 'onViewClicked'");
    target.tvDelect = Utils.castView(view, R.id.tv_delect, "field 'tvDelect'", TextView.class);
    tvDelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layBottombut = Utils.findRequiredViewAsType(source, R.id.lay_bottombut, "field 'layBottombut'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_stop, "field 'tvStop' and method 'onViewClicked'");
    // castView fails at bind time if the view with id tv_stop in the layout is not a LinearLayout.
    target.tvStop = Utils.castView(view, R.id.tv_stop, "field 'tvStop'", LinearLayout.class);
    tvStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStoptext = Utils.findRequiredViewAsType(source, R.id.tv_stoptext, "field 'tvStoptext'", TextView.class);
    // Only a listener is attached here; the activity reaches this view just through the argument
    // of onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    DownLoadingActivity target = this.target;
    // A repeated unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tevEdit = null;
    target.tevNocontent = null;
    target.layNoorder = null;
    target.myRecyclerView = null;
    target.tvDelect = null;
    target.layBottombut = null;
    target.tvStop = null;
    target.tvSelect = null;
    target.tvStoptext = null;

    // Detaching each listener ends the link from the views to the activity that the anonymous
    // listeners captured.
    tevEditView.setOnClickListener(null);
    tevEditView = null;
    tvDelectView.setOnClickListener(null);
    tvDelectView = null;
    tvStopView.setOnClickListener(null);
    tvStopView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
