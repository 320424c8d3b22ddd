/*
 * Binds MyQuestionBankActivity's layout views to its fields through ButterKnife's Utils lookups,
 * and routes a debounced click on the ll_container view to onViewClicked; unbind reverses all of
 * it. The one-argument constructor searches the window's decor view, while the two-argument one
 * searches whatever root it is given. Every lookup is a required one and fails when the id is
 * absent, so binding has to happen after the activity's content view is set. unbind can run once
 * only, because it clears target before anything else.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class MyQuestionBankActivity_ViewBinding implements Unbinder {
  private MyQuestionBankActivity target;

  /**
   * Keeps the clickable view so that unbind can still detach its listener after the target fields
   * have been nulled.
   */
  private View view7f090226;

  @UiThread
  public MyQuestionBankActivity_ViewBinding(MyQuestionBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuestionBankActivity_ViewBinding(final MyQuestionBankActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.wrongcontainer = Utils.findRequiredViewAsType(source, R.id.fragment_wrongcontainer, "field 'wrongcontainer'", FrameLayout.class);
    target.ivLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_icon, "field 'ivLeftIcon'", ImageView.class);
    target.tvTwoclassifyname = Utils.findRequiredViewAsType(source, R.id.tv_twoclassifyname, "field 'tvTwoclassifyname'", TextView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.layNoquestion = Utils.findRequiredViewAsType(source, R.id.lay_noquestion, "field 'layNoquestion'", LinearLayout.class);
    // Looked up as a plain View first, so the same reference serves both the field cast and the
    // listener registration.
    view = Utils.findRequiredView(source, R.id.ll_container, "field 'llContainer' and method 'onViewClicked'");
    target.llContainer = Utils.castView(view, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    view7f090226 = view;
    // ButterKnife's DebouncingOnClickListener filters repeated clicks that arrive together, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layNoquestion1 = Utils.findRequiredViewAsType(source, R.id.lay_noquestion1, "field 'layNoquestion1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionBankActivity target = this.target;
    // A null target marks a binding that is already released, so a second unbind fails loudly
    // instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.fragmentContainer = null;
    target.wrongcontainer = null;
    target.ivLeftIcon = null;
    target.tvTwoclassifyname = null;
    target.tevNocontent = null;
    target.layNoquestion = null;
    target.llContainer = null;
    target.layNoquestion1 = null;

    // Removing the listener drops the anonymous class's hold on the activity through the captured
    // target.
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
  }
}
