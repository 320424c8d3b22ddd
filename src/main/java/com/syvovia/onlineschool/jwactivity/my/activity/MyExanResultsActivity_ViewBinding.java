/*
 * Wires the views of the MyExanResultsActivity layout into that activity's fields and routes
 * clicks on two of them to its onViewClicked handler, and unbind undoes all of it. The
 * one-argument constructor resolves views from the window's decor view and delegates to the
 * two-argument one. That constructor looks up each id through ButterKnife's Utils, which throws
 * with the given description if a required view is missing or has the wrong class. The binding
 * keeps the target and the two clickable views so unbind can clear the fields and detach the
 * listeners. unbind may run only once; a second call finds target null and throws.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.library.view.CircularProgressView;
import com.syvovia.onlineschool.R;

public class MyExanResultsActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; setting it to null there is what lets a repeated unbind
   * be detected.
   */
  private MyExanResultsActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View tevBackView;

  /**
   * Bound for its click alone; the activity gets no field for this view, so this reference is the
   * only one unbind can use.
   */
  private View tevHgsjView;

  @UiThread
  public MyExanResultsActivity_ViewBinding(MyExanResultsActivity target) {
    // The decor view covers the whole window, so the activity's content must already be set;
    // otherwise the required lookups below fail and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExanResultsActivity_ViewBinding(final MyExanResultsActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a missing tev_back view produces an
    // error message covering both uses.
    view = Utils.findRequiredView(source, R.id.tev_back, "field 'tevBack' and method 'onViewClicked'");
    target.tevBack = Utils.castView(view, R.id.tev_back, "field 'tevBack'", ImageView.class);
    tevBackView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has finished dispatching, so quick double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked can tell tev_back from tev_hgsj by
        // id.
        target.onViewClicked(p0);
      }
    });
    // Each lookup finds and casts in one step; a view of another class under this id fails here
    // with the field name in the message, not later at use.
    target.progressZb = Utils.findRequiredViewAsType(source, R.id.progress_zb, "field 'progressZb'", CircularProgressView.class);
    target.tevDf = Utils.findRequiredViewAsType(source, R.id.tev_df, "field 'tevDf'", TextView.class);
    target.tevNum1 = Utils.findRequiredViewAsType(source, R.id.tev_num1, "field 'tevNum1'", TextView.class);
    target.tevNum2 = Utils.findRequiredViewAsType(source, R.id.tev_num2, "field 'tevNum2'", TextView.class);
    target.tevNum3 = Utils.findRequiredViewAsType(source, R.id.tev_num3, "field 'tevNum3'", TextView.class);
    target.tevNum4 = Utils.findRequiredViewAsType(source, R.id.tev_num4, "field 'tevNum4'", TextView.class);
    target.tevItemDxnum = Utils.findRequiredViewAsType(source, R.id.tev_item_dxnum, "field 'tevItemDxnum'", TextView.class);
    target.tevItemDxddnum = Utils.findRequiredViewAsType(source, R.id.tev_item_dxddnum, "field 'tevItemDxddnum'", TextView.class);
    target.tevItemDxdf = Utils.findRequiredViewAsType(source, R.id.tev_item_dxdf, "field 'tevItemDxdf'", TextView.class);
    target.tevItemDuoxnum = Utils.findRequiredViewAsType(source, R.id.tev_item_duoxnum, "field 'tevItemDuoxnum'", TextView.class);
    target.tevItemDuoxddnum = Utils.findRequiredViewAsType(source, R.id.tev_item_duoxddnum, "field 'tevItemDuoxddnum'", TextView.class);
    target.tevItemDuoxdf = Utils.findRequiredViewAsType(source, R.id.tev_item_duoxdf, "field 'tevItemDuoxdf'", TextView.class);
    target.tevItemPdnum = Utils.findRequiredViewAsType(source, R.id.tev_item_pdnum, "field 'tevItemPdnum'", TextView.class);
    target.tevItemPdddnum = Utils.findRequiredViewAsType(source, R.id.tev_item_pdddnum, "field 'tevItemPdddnum'", TextView.class);
    target.tevItemPddf = Utils.findRequiredViewAsType(source, R.id.tev_item_pddf, "field 'tevItemPddf'", TextView.class);
    target.tevDanxuan = Utils.findRequiredViewAsType(source, R.id.tev_danxuan, "field 'tevDanxuan'", TextView.class);
    // The four RecyclerViews are only bound here; their adapters and layout managers have to be
    // set by the activity itself.
    target.reyTiliangdx = Utils.findRequiredViewAsType(source, R.id.rey_tiliangdx, "field 'reyTiliangdx'", RecyclerView.class);
    target.tevDuoxuan = Utils.findRequiredViewAsType(source, R.id.tev_duoxuan, "field 'tevDuoxuan'", TextView.class);
    target.reyTiliangduox = Utils.findRequiredViewAsType(source, R.id.rey_tiliangduox, "field 'reyTiliangduox'", RecyclerView.class);
    target.tevPanduan = Utils.findRequiredViewAsType(source, R.id.tev_panduan, "field 'tevPanduan'", TextView.class);
    target.reyTiliangpd = Utils.findRequiredViewAsType(source, R.id.rey_tiliangpd, "field 'reyTiliangpd'", RecyclerView.class);
    target.tevCailiao = Utils.findRequiredViewAsType(source, R.id.tev_cailiao, "field 'tevCailiao'", TextView.class);
    target.reyTiliangjd = Utils.findRequiredViewAsType(source, R.id.rey_tiliangjd, "field 'reyTiliangjd'", RecyclerView.class);
    target.layTime = Utils.findRequiredViewAsType(source, R.id.lay_time, "field 'layTime'", LinearLayout.class);
    // Only the handler is named in the description because nothing is assigned to a field for this
    // id.
    view = Utils.findRequiredView(source, R.id.tev_hgsj, "method 'onViewClicked'");
    tevHgsjView = view;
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
    MyExanResultsActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an activity that may
    // already be rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops referencing the activity even if a later step
    // throws.
    this.target = null;

    target.tevBack = null;
    target.progressZb = null;
    target.tevDf = null;
    target.tevNum1 = null;
    target.tevNum2 = null;
    target.tevNum3 = null;
    target.tevNum4 = null;
    target.tevItemDxnum = null;
    target.tevItemDxddnum = null;
    target.tevItemDxdf = null;
    target.tevItemDuoxnum = null;
    target.tevItemDuoxddnum = null;
    target.tevItemDuoxdf = null;
    target.tevItemPdnum = null;
    target.tevItemPdddnum = null;
    target.tevItemPddf = null;
    target.tevDanxuan = null;
    target.reyTiliangdx = null;
    target.tevDuoxuan = null;
    target.reyTiliangduox = null;
    target.tevPanduan = null;
    target.reyTiliangpd = null;
    target.tevCailiao = null;
    target.reyTiliangjd = null;
    target.layTime = null;

    // The anonymous listeners capture target, so detaching them drops the views' reference to the
    // activity.
    tevBackView.setOnClickListener(null);
    tevBackView = null;
    tevHgsjView.setOnClickListener(null);
    tevHgsjView = null;
  }
}
