/*
 * Binds the views of the `LiveListCatalogScreenActivity` layout to the activity's fields, sends
 * confirm-button clicks to `onViewClicked`, and clears everything again in `unbind`. The
 * one-argument constructor searches the activity window's decor view. `unbind` may run only once;
 * a second call throws.
 */
package com.syvovia.onlineschool.ui.home.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;
import com.kproduce.roundcorners.RoundTextView;

public class LiveListCatalogScreenActivity_ViewBinding implements Unbinder {
  private LiveListCatalogScreenActivity target;

  /**
   * Kept so `unbind` can detach the click listener after the activity's field has already been
   * nulled.
   */
  private View tevConfirmView;

  @UiThread
  public LiveListCatalogScreenActivity_ViewBinding(LiveListCatalogScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveListCatalogScreenActivity_ViewBinding(final LiveListCatalogScreenActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyOne = Utils.findRequiredViewAsType(source, R.id.recy_one, "field 'recyOne'", RecyclerView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.recyTwo = Utils.findRequiredViewAsType(source, R.id.recy_two, "field 'recyTwo'", RecyclerView.class);
    // Looked up once as a plain `View` so the same reference is both cast into the typed field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.tev_confirm, "field 'tevConfirm' and method 'onViewClicked'");
    target.tevConfirm = Utils.castView(view, R.id.tev_confirm, "field 'tevConfirm'", RoundTextView.class);
    tevConfirmView = view;
    // ButterKnife's debouncing listener collapses rapid repeat clicks into one call to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListCatalogScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes the guard above reject any second
    // `unbind`.
    this.target = null;

    target.recyOne = null;
    target.imgIcon = null;
    target.recyTwo = null;
    target.tevConfirm = null;

    tevConfirmView.setOnClickListener(null);
    tevConfirmView = null;
  }
}
