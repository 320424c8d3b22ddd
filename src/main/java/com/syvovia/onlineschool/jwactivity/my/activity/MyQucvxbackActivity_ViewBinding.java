/*
 * Binds MyQucvxbackActivity's view fields by resource id and routes submit-button clicks to
 * onViewClicked. The one-argument constructor searches the activity's decor view. unbind clears
 * the fields and the click listener.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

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

public class MyQucvxbackActivity_ViewBinding implements Unbinder {
  private MyQucvxbackActivity target;

  private View view7f090441;

  @UiThread
  public MyQucvxbackActivity_ViewBinding(MyQucvxbackActivity target) {
    // The decor view covers the whole window, so every id in the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQucvxbackActivity_ViewBinding(final MyQucvxbackActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes this throw rather than leave the field null.
    target.myRecyclerviewqtype = Utils.findRequiredViewAsType(source, R.id.my_recyclerviewqtype, "field 'myRecyclerviewqtype'", RecyclerView.class);
    target.idEditorDetail = Utils.findRequiredViewAsType(source, R.id.id_editor_detail, "field 'idEditorDetail'", EditText.class);
    target.idEditorDetailFontCount = Utils.findRequiredViewAsType(source, R.id.id_editor_detail_font_count, "field 'idEditorDetailFontCount'", TextView.class);
    target.idEditorPhnoe = Utils.findRequiredViewAsType(source, R.id.id_editor_phnoe, "field 'idEditorPhnoe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tev_submit, "field 'tevSubmit' and method 'onViewClicked'");
    target.tevSubmit = Utils.castView(view, R.id.tev_submit, "field 'tevSubmit'", RoundTextView.class);
    view7f090441 = view;
    // DebouncingOnClickListener drops clicks that come too close together, on top of the
    // activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSelectedImage = Utils.findRequiredViewAsType(source, R.id.rv_selected_image, "field 'rvSelectedImage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQucvxbackActivity target = this.target;
    // A second call to unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerviewqtype = null;
    target.idEditorDetail = null;
    target.idEditorDetailFontCount = null;
    target.idEditorPhnoe = null;
    target.tevSubmit = null;
    target.rvSelectedImage = null;

    // The submit view is kept only so that its listener can be detached here.
    view7f090441.setOnClickListener(null);
    view7f090441 = null;
  }
}
