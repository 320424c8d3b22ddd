/*
 * Connects OfflineCourseCatalogActivity to its layout: it fills eight view fields and attaches a
 * debouncing click listener to five views. All five listeners call the same onViewClicked(View)
 * with the clicked view, so the activity has to tell the clicks apart by that view. Each view that
 * gets a listener is also kept in a private field, so unbind can detach its listener after
 * clearing the activity's fields. findRequiredView and findRequiredViewAsType are used for every
 * lookup, so the layout must contain all these ids.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.view.View;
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

public class OfflineCourseCatalogActivity_ViewBinding implements Unbinder {
  private OfflineCourseCatalogActivity target;

  /**
   * These five fields each hold a clickable view whose listener unbind removes, one per
   * setOnClickListener call in the constructor.
   */
  private View view2131297240;

  private View view2131297542;

  private View view2131297474;

  private View view2131297478;

  private View view2131296641;

  @UiThread
  public OfflineCourseCatalogActivity_ViewBinding(OfflineCourseCatalogActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineCourseCatalogActivity_ViewBinding(final OfflineCourseCatalogActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    // Each clickable view is found once and then used both for its field and for its listener; the
    // message string names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tev_edit, "field 'tevEdit' and method 'onViewClicked'");
    target.tevEdit = Utils.castView(view, R.id.tev_edit, "field 'tevEdit'", TextView.class);
    view2131297240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, which lets a single handler serve edit, select, delete,
        // download-more and back.
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    view2131297542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delect, "field 'tvDelect' and method 'onViewClicked'");
    target.tvDelect = Utils.castView(view, R.id.tv_delect, "field 'tvDelect'", TextView.class);
    view2131297474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_downmore, "field 'tvDownmore' and method 'onViewClicked'");
    // tv_downmore is bound as a LinearLayout even though its name suggests a text view.
    target.tvDownmore = Utils.castView(view, R.id.tv_downmore, "field 'tvDownmore'", LinearLayout.class);
    view2131297478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layBottombut = Utils.findRequiredViewAsType(source, R.id.lay_bottombut, "field 'layBottombut'", LinearLayout.class);
    // iv_back is looked up only for its click listener and has no field in the activity, so unbind
    // does not null anything for it except view2131296641.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296641 = view;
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
    OfflineCourseCatalogActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitles = null;
    target.tevEdit = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvSelect = null;
    target.tvDelect = null;
    target.tvDownmore = null;
    target.layBottombut = null;

    // Detaching the listeners drops their references to the activity, and the five fields are then
    // cleared as well.
    view2131297240.setOnClickListener(null);
    view2131297240 = null;
    view2131297542.setOnClickListener(null);
    view2131297542 = null;
    view2131297474.setOnClickListener(null);
    view2131297474 = null;
    view2131297478.setOnClickListener(null);
    view2131297478 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
  }
}
