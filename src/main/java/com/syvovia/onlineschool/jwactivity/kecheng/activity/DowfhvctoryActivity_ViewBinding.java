/*
 * Binds the views of a DowfhvctoryActivity through ButterKnife, looking up ten required ids and
 * filling the matching fields on the activity. Four of them, iv_back, fra_down, tv_select and
 * tv_downnum, also get debounced click listeners that all forward to onViewClicked(View), so the
 * activity tells the clicks apart by the view passed in. Each clickable view is also kept in a
 * field of this binder so unbind can detach its listener after clearing the activity's fields;
 * unbind is allowed once.
 */
package com.syvovia.onlineschool.jwactivity.kecheng.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syvovia.onlineschool.R;

public class DowfhvctoryActivity_ViewBinding implements Unbinder {
  private DowfhvctoryActivity target;

  private View ivBackView;

  private View fraDownView;

  private View tvSelectView;

  private View tvDownnumView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * content once its layout has been set.
   */
  @UiThread
  public DowfhvctoryActivity_ViewBinding(DowfhvctoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DowfhvctoryActivity_ViewBinding(final DowfhvctoryActivity target, View source) {
    this.target = target;

    View view;
    // The view with id iv_back is stored in ivLeftIcon; the text argument only feeds the error
    // message if the id is missing or the cast fails.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivLeftIcon' and method 'onViewClicked'");
    target.ivLeftIcon = Utils.castView(view, R.id.iv_back, "field 'ivLeftIcon'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fra_down, "field 'fraDown' and method 'onViewClicked'");
    target.fraDown = Utils.castView(view, R.id.fra_down, "field 'fraDown'", FrameLayout.class);
    fraDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_downnum, "field 'tvDownnum' and method 'onViewClicked'");
    target.tvDownnum = Utils.castView(view, R.id.tv_downnum, "field 'tvDownnum'", TextView.class);
    tvDownnumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFilesize = Utils.findRequiredViewAsType(source, R.id.tv_filesize, "field 'tvFilesize'", TextView.class);
    target.tevDownnum = Utils.findRequiredViewAsType(source, R.id.tev_downnum, "field 'tevDownnum'", TextView.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DowfhvctoryActivity target = this.target;
    // Guard against a second unbind: target is cleared right after, so only the first call gets
    // past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftIcon = null;
    target.tvTitles = null;
    target.fraDown = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvSelect = null;
    target.tvDownnum = null;
    target.tvFilesize = null;
    target.tevDownnum = null;
    target.layBottom = null;

    // The listeners capture the activity, so they are detached before the stored views are
    // released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    fraDownView.setOnClickListener(null);
    fraDownView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvDownnumView.setOnClickListener(null);
    tvDownnumView = null;
  }
}
