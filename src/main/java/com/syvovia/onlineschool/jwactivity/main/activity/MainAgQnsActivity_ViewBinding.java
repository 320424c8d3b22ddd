/*
 * Binds MainAgQnsActivity's view fields to views found by id and routes the submit view's clicks
 * to the activity's onViewClicked. unbind then undoes both. The constructor must run after the
 * activity's layout is in place, and unbind may be called only once.
 */
package com.syvovia.onlineschool.jwactivity.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;
import com.kproduce.roundcorners.RoundTextView;

public class MainAgQnsActivity_ViewBinding implements Unbinder {
  private MainAgQnsActivity target;

  /**
   * Holds the submit view so that unbind can remove the click listener it was given.
   */
  private View view7f090441;

  @UiThread
  public MainAgQnsActivity_ViewBinding(MainAgQnsActivity target) {
    // Searches the whole window's decor view, so the content view must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainAgQnsActivity_ViewBinding(final MainAgQnsActivity target, View source) {
    this.target = target;

    View view;
    target.idEditorDetail = Utils.findRequiredViewAsType(source, R.id.id_editor_detail, "field 'idEditorDetail'", EditText.class);
    target.idEditorDetailFontCount = Utils.findRequiredViewAsType(source, R.id.id_editor_detail_font_count, "field 'idEditorDetailFontCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tev_submit, "field 'tevSubmit' and method 'onViewClicked'");
    target.tevSubmit = Utils.castView(view, R.id.tev_submit, "field 'tevSubmit'", RoundTextView.class);
    view7f090441 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the view to the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idQuestion = Utils.findRequiredViewAsType(source, R.id.id_question, "field 'idQuestion'", TextView.class);
    target.rvSelectedImage = Utils.findRequiredViewAsType(source, R.id.rv_selected_image, "field 'rvSelectedImage'", RecyclerView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAgQnsActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idEditorDetail = null;
    target.idEditorDetailFontCount = null;
    target.tevSubmit = null;
    target.idQuestion = null;
    target.rvSelectedImage = null;
    target.viewLine = null;

    // The listener is detached as well as the fields nulled, so the view no longer holds a
    // callback into the activity.
    view7f090441.setOnClickListener(null);
    view7f090441 = null;
  }
}
