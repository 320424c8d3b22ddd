/*
 * Binds MainLivilsHActivity's annotated views: the constructor finds each id under the source
 * view, checks its type and assigns it to the matching activity field. It also routes clicks on
 * tev_look to onViewClicked through a debouncing listener. unbind clears every field and that
 * listener and can succeed only once.
 */
package com.syvovia.onlineschool.jwactivity.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundTextView;

public class MainLivilsHActivity_ViewBinding implements Unbinder {
  private MainLivilsHActivity target;

  private View tevLookView;

  @UiThread
  public MainLivilsHActivity_ViewBinding(MainLivilsHActivity target) {
    // Uses the window's decor view as the root, so every id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainLivilsHActivity_ViewBinding(final MainLivilsHActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type; the quoted text names the
    // field in that error.
    target.imgLiveicon = Utils.findRequiredViewAsType(source, R.id.img_liveicon, "field 'imgLiveicon'", RoundImageView.class);
    target.tevMianfei = Utils.findRequiredViewAsType(source, R.id.tev_mianfei, "field 'tevMianfei'", RoundTextView.class);
    target.tevLivename = Utils.findRequiredViewAsType(source, R.id.tev_livename, "field 'tevLivename'", TextView.class);
    target.tevJurisdiction = Utils.findRequiredViewAsType(source, R.id.tev_jurisdiction, "field 'tevJurisdiction'", TextView.class);
    target.tevTime = Utils.findRequiredViewAsType(source, R.id.tev_time, "field 'tevTime'", TextView.class);
    target.tevTername = Utils.findRequiredViewAsType(source, R.id.tev_tername, "field 'tevTername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tev_look, "field 'tevLook' and method 'onViewClicked'");
    target.tevLook = Utils.castView(view, R.id.tev_look, "field 'tevLook'", RoundTextView.class);
    // Kept so that unbind can later detach the click listener from the same view.
    tevLookView = view;
    // Debouncing drops a click that arrives while an earlier one is still being handled, then
    // forwards the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tevTab1 = Utils.findRequiredViewAsType(source, R.id.tev_tab1, "field 'tevTab1'", TextView.class);
    target.tevTab2 = Utils.findRequiredViewAsType(source, R.id.tev_tab2, "field 'tevTab2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainLivilsHActivity target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLiveicon = null;
    target.tevMianfei = null;
    target.tevLivename = null;
    target.tevJurisdiction = null;
    target.tevTime = null;
    target.tevTername = null;
    target.tevLook = null;
    target.tevTab1 = null;
    target.tevTab2 = null;

    // Removing the listener stops the view from keeping this binding and its activity reachable.
    tevLookView.setOnClickListener(null);
    tevLookView = null;
  }
}
