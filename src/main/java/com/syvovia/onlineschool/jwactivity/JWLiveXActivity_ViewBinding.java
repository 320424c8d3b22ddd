/*
 * Wires JWLiveXActivity to its layout. The constructor looks up tev_tostudy, img_hint and
 * tev_close under the source view and stores the first two in the activity's fields. Clicks on
 * both buttons are routed to target.onViewClicked. unbind undoes all of this and may run only
 * once.
 */
package com.syvovia.onlineschool.jwactivity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;
import com.kproduce.roundcorners.RoundTextView;

public class JWLiveXActivity_ViewBinding implements Unbinder {
  private JWLiveXActivity target;

  private View tevTostudyView;

  private View tevCloseView;

  @UiThread
  public JWLiveXActivity_ViewBinding(JWLiveXActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JWLiveXActivity_ViewBinding(final JWLiveXActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tev_tostudy, "field 'tevTostudy' and method 'onViewClicked'");
    target.tevTostudy = Utils.castView(view, R.id.tev_tostudy, "field 'tevTostudy'", RoundTextView.class);
    tevTostudyView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", ImageView.class);
    // tev_close has no field on the activity, only a click handler, so its view is kept here just
    // to clear the listener later.
    view = Utils.findRequiredView(source, R.id.tev_close, "method 'onViewClicked'");
    tevCloseView = view;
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
    JWLiveXActivity target = this.target;
    // Nulling target before clearing anything makes a second unbind call fail fast instead of
    // touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tevTostudy = null;
    target.imgHint = null;

    // Dropping the listeners stops the views from holding anonymous classes that still reference
    // the activity.
    tevTostudyView.setOnClickListener(null);
    tevTostudyView = null;
    tevCloseView.setOnClickListener(null);
    tevCloseView = null;
  }
}
