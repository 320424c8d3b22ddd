/*
 * Binds the views of a StudyReportActivity into its fields and clears them again. A constructor
 * looks up every view by ID under a root view and stores it, already cast, in the matching field
 * of the activity. unbind sets the same fields back to null. It works only once per binding, since
 * the cleared target is how a repeat call is caught. Create the binding after the activity's
 * layout is in place, or the first missing view throws.
 */
package com.syvovia.onlineschool.ui.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evletor.library.widget.CircularProgressView;
import com.syvovia.onlineschool.R;

/**
 * Implements Butter Knife's Unbinder, so the activity can keep the instance and call unbind when
 * its views should be let go.
 */
public class StudyReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind, which
   * sets it to null.
   */
  private StudyReportActivity target;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   * The content view must already be set when this runs.
   */
  @UiThread
  public StudyReportActivity_ViewBinding(StudyReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyReportActivity_ViewBinding(StudyReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by ID under source and casts it to the given class.
    // The quoted field name is only used in the exception message when the view is absent or of
    // another type.
    target.tevName = Utils.findRequiredViewAsType(source, R.id.tev_name, "field 'tevName'", TextView.class);
    target.tevYxq = Utils.findRequiredViewAsType(source, R.id.tev_yxq, "field 'tevYxq'", TextView.class);
    target.tevXxts = Utils.findRequiredViewAsType(source, R.id.tev_xxts, "field 'tevXxts'", TextView.class);
    target.tevSc = Utils.findRequiredViewAsType(source, R.id.tev_sc, "field 'tevSc'", TextView.class);
    // The two progress fields must be library CircularProgressView instances in the layout, not
    // plain progress bars, or the cast check fails.
    target.progressZb = Utils.findRequiredViewAsType(source, R.id.progress_zb, "field 'progressZb'", CircularProgressView.class);
    target.tevZbjunum = Utils.findRequiredViewAsType(source, R.id.tev_zbjunum, "field 'tevZbjunum'", TextView.class);
    target.layZbjd = Utils.findRequiredViewAsType(source, R.id.lay_zbjd, "field 'layZbjd'", LinearLayout.class);
    target.progressLb = Utils.findRequiredViewAsType(source, R.id.progress_lb, "field 'progressLb'", CircularProgressView.class);
    target.tevLbjunum = Utils.findRequiredViewAsType(source, R.id.tev_lbjunum, "field 'tevLbjunum'", TextView.class);
    target.layLbjd = Utils.findRequiredViewAsType(source, R.id.lay_lbjd, "field 'layLbjd'", LinearLayout.class);
    target.tevNum1 = Utils.findRequiredViewAsType(source, R.id.tev_num1, "field 'tevNum1'", TextView.class);
    target.tevItemName1 = Utils.findRequiredViewAsType(source, R.id.tev_item_name1, "field 'tevItemName1'", TextView.class);
    target.tevNum2 = Utils.findRequiredViewAsType(source, R.id.tev_num2, "field 'tevNum2'", TextView.class);
    target.tevItemName2 = Utils.findRequiredViewAsType(source, R.id.tev_item_name2, "field 'tevItemName2'", TextView.class);
    target.tevNum3 = Utils.findRequiredViewAsType(source, R.id.tev_num3, "field 'tevNum3'", TextView.class);
    target.tevItemName3 = Utils.findRequiredViewAsType(source, R.id.tev_item_name3, "field 'tevItemName3'", TextView.class);
    target.tevNum4 = Utils.findRequiredViewAsType(source, R.id.tev_num4, "field 'tevNum4'", TextView.class);
    target.tevItemName4 = Utils.findRequiredViewAsType(source, R.id.tev_item_name4, "field 'tevItemName4'", TextView.class);
    target.tevNum5 = Utils.findRequiredViewAsType(source, R.id.tev_num5, "field 'tevNum5'", TextView.class);
    target.tevItemName5 = Utils.findRequiredViewAsType(source, R.id.tev_item_name5, "field 'tevItemName5'", TextView.class);
    target.tevNum6 = Utils.findRequiredViewAsType(source, R.id.tev_num6, "field 'tevNum6'", TextView.class);
    target.tevItemName6 = Utils.findRequiredViewAsType(source, R.id.tev_item_name6, "field 'tevItemName6'", TextView.class);
    target.tevLbtype = Utils.findRequiredViewAsType(source, R.id.tev_lbtype, "field 'tevLbtype'", TextView.class);
    // The two lists are bound as plain RecyclerViews. Their adapters and layout managers are left
    // for the activity to set.
    target.recyclerViewLb = Utils.findRequiredViewAsType(source, R.id.recyclerView_lb, "field 'recyclerViewLb'", RecyclerView.class);
    target.tevZbtype = Utils.findRequiredViewAsType(source, R.id.tev_zbtype, "field 'tevZbtype'", TextView.class);
    target.recyclerViewZb = Utils.findRequiredViewAsType(source, R.id.recyclerView_zb, "field 'recyclerViewZb'", RecyclerView.class);
    target.laySkl = Utils.findRequiredViewAsType(source, R.id.lay_skl, "field 'laySkl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyReportActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity even though the
    // fields are reset through the local copy.
    this.target = null;

    // Every field bound in the constructor is reset, so the activity keeps no view references
    // after unbind.
    target.tevName = null;
    target.tevYxq = null;
    target.tevXxts = null;
    target.tevSc = null;
    target.progressZb = null;
    target.tevZbjunum = null;
    target.layZbjd = null;
    target.progressLb = null;
    target.tevLbjunum = null;
    target.layLbjd = null;
    target.tevNum1 = null;
    target.tevItemName1 = null;
    target.tevNum2 = null;
    target.tevItemName2 = null;
    target.tevNum3 = null;
    target.tevItemName3 = null;
    target.tevNum4 = null;
    target.tevItemName4 = null;
    target.tevNum5 = null;
    target.tevItemName5 = null;
    target.tevNum6 = null;
    target.tevItemName6 = null;
    target.tevLbtype = null;
    target.recyclerViewLb = null;
    target.tevZbtype = null;
    target.recyclerViewZb = null;
    target.laySkl = null;
  }
}
