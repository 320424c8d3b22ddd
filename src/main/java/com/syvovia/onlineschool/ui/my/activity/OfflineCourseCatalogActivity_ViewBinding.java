/*
 * Connects OfflineCourseCatalogActivity's annotated views and click handling to its layout and
 * tears the connections down again. The constructor resolves eight views into the activity's
 * fields. Five of them (tev_edit, tv_select, tv_delect, tv_downmore and iv_back) get debouncing
 * listeners that all call the single onViewClicked, so that method must tell them apart by view
 * id. Those five views are also kept in fields so unbind can remove their listeners. unbind may
 * run only once: it nulls target first and throws on a repeat call.
 */
package com.syvovia.onlineschool.ui.my.activity;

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
   * Holds the tev_edit view, which unbind uses to remove its listener.
   */
  private View view7f090377;

  private View view7f090484;

  private View view7f090443;

  private View view7f090446;

  private View view7f090169;

  @UiThread
  public OfflineCourseCatalogActivity_ViewBinding(OfflineCourseCatalogActivity target) {
    // Looks views up under the activity's decor view, so the content view has to be set
    // beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineCourseCatalogActivity_ViewBinding(final OfflineCourseCatalogActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    // A view that is both a field and a click target is found once, then cast to the field type,
    // so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.tev_edit, "field 'tevEdit' and method 'onViewClicked'");
    // castView fails if the view found under tev_edit is not a TextView.
    target.tevEdit = Utils.castView(view, R.id.tev_edit, "field 'tevEdit'", TextView.class);
    view7f090377 = view;
    // Debouncing drops rapid repeated taps; every bound button forwards to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields without click handling are resolved directly by type and are not kept for
    // unbind.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    view7f090484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delect, "field 'tvDelect' and method 'onViewClicked'");
    target.tvDelect = Utils.castView(view, R.id.tv_delect, "field 'tvDelect'", TextView.class);
    view7f090443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_downmore, "field 'tvDownmore' and method 'onViewClicked'");
    // The tv_downmore id is cast to LinearLayout, so the layout must declare it as one.
    target.tvDownmore = Utils.castView(view, R.id.tv_downmore, "field 'tvDownmore'", LinearLayout.class);
    view7f090446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layBottombut = Utils.findRequiredViewAsType(source, R.id.lay_bottombut, "field 'layBottombut'", LinearLayout.class);
    // iv_back binds only a click handler, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090169 = view;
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
    // A second unbind throws because target was already set to null by the first.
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

    // Listeners are detached before the view references are dropped, so the views stop calling the
    // activity after unbind.
    view7f090377.setOnClickListener(null);
    view7f090377 = null;
    view7f090484.setOnClickListener(null);
    view7f090484 = null;
    view7f090443.setOnClickListener(null);
    view7f090443 = null;
    view7f090446.setOnClickListener(null);
    view7f090446 = null;
    view7f090169.setOnClickListener(null);
    view7f090169 = null;
  }
}
