/*
 * Binds the study fragment's views by id and clears them again. The constructor looks up each
 * required view in source, casts it to its field type and stores it on the fragment; tev_rili also
 * gets a debounced click listener that calls onViewClicked. unbind must follow the constructor
 * once: it nulls every bound field and detaches the listener, and a second call throws.
 */
package com.syvovia.onlineschool.jwactivity.xuexi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;
import com.kproduce.roundcorners.RoundTextView;

public class XueXiFragment_ViewBinding implements Unbinder {
  private XueXiFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View tevRiliClickView;

  @UiThread
  public XueXiFragment_ViewBinding(final XueXiFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with this description if the layout lacks the view, naming the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.tev_rili, "field 'tevRili' and method 'onViewClicked'");
    target.tevRili = Utils.castView(view, R.id.tev_rili, "field 'tevRili'", RoundTextView.class);
    tevRiliClickView = view;
    // Debouncing drops taps that come too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyNearlive = Utils.findRequiredViewAsType(source, R.id.recy_nearlive, "field 'recyNearlive'", RecyclerView.class);
    target.recyMycurriculum = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'recyMycurriculum'", RecyclerView.class);
    target.tevNolive = Utils.findRequiredViewAsType(source, R.id.tev_nolive, "field 'tevNolive'", TextView.class);
    target.imgNocontent = Utils.findRequiredViewAsType(source, R.id.img_nocontent, "field 'imgNocontent'", ImageView.class);
    target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
    target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
    target.scoll = Utils.findRequiredViewAsType(source, R.id.scoll, "field 'scoll'", ScrollView.class);
    target.layZhibo = Utils.findRequiredViewAsType(source, R.id.lay_zhibo, "field 'layZhibo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XueXiFragment target = this.target;
    // Nulling target just below is what makes a repeated unbind detectable here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tevRili = null;
    target.recyNearlive = null;
    target.recyMycurriculum = null;
    target.tevNolive = null;
    target.imgNocontent = null;
    target.tevNocontent = null;
    target.layNoorder = null;
    target.scoll = null;
    target.layZhibo = null;

    // Removing the listener drops its reference to the fragment, so the view no longer keeps it
    // reachable.
    tevRiliClickView.setOnClickListener(null);
    tevRiliClickView = null;
  }
}
