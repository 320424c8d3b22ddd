/*
 * Wires XueXIRiLiActivity to its layout. Each required view is looked up by id in the source view,
 * cast, and assigned to the activity's fields. The left, right and today views get debounced click
 * listeners that forward to onViewClicked. Those three views are kept so that unbind can remove
 * their listeners. unbind nulls every field and refuses a second call.
 */
package com.syvovia.onlineschool.jwactivity.xuexi.activity;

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

import com.haibin.calendarview.CalendarView;
import com.syvovia.onlineschool.R;
import com.kproduce.roundcorners.RoundTextView;

public class XueXIRiLiActivity_ViewBinding implements Unbinder {
  private XueXIRiLiActivity target;

  private View tevLeftView;

  private View tevRightView;

  private View tevTodayView;

  @UiThread
  public XueXIRiLiActivity_ViewBinding(XueXIRiLiActivity target) {
    // Uses the window's decor view as the root to search, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XueXIRiLiActivity_ViewBinding(final XueXIRiLiActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or of the wrong type; the quoted text names the field
    // for that error.
    target.imgNocontent = Utils.findRequiredViewAsType(source, R.id.img_nocontent, "field 'imgNocontent'", ImageView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tev_left, "field 'tevLeft' and method 'onViewClicked'");
    target.tevLeft = Utils.castView(view, R.id.tev_left, "field 'tevLeft'", ImageView.class);
    this.tevLeftView = view;
    // Debounced listener; repeated rapid clicks do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tevDate = Utils.findRequiredViewAsType(source, R.id.tev_date, "field 'tevDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tev_right, "field 'tevRight' and method 'onViewClicked'");
    target.tevRight = Utils.castView(view, R.id.tev_right, "field 'tevRight'", ImageView.class);
    this.tevRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_today, "field 'tevToday' and method 'onViewClicked'");
    target.tevToday = Utils.castView(view, R.id.tev_today, "field 'tevToday'", RoundTextView.class);
    this.tevTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XueXIRiLiActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNocontent = null;
    target.tevNocontent = null;
    target.layNoorder = null;
    target.myRecyclerView = null;
    target.tevLeft = null;
    target.tevDate = null;
    target.tevRight = null;
    target.tevToday = null;
    target.mCalendarView = null;

    // Listeners are removed so the kept views no longer reference the activity through their click
    // handlers.
    tevLeftView.setOnClickListener(null);
    tevLeftView = null;
    tevRightView.setOnClickListener(null);
    tevRightView = null;
    tevTodayView.setOnClickListener(null);
    tevTodayView = null;
  }
}
