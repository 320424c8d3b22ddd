/*
 * Binds the views of a MakeQuestionActivity layout into the activity's fields, wires six clickable
 * views to its click handler, and undoes both in unbind. The constructor looks up each view by
 * resource id under a source view and casts it to the field's type. A missing or wrongly typed
 * view makes the lookup fail with a message naming the field. The six private View fields keep the
 * clickable views so that unbind can remove their listeners after the target's fields are cleared.
 * The target field doubles as the bound flag, so unbind works only once.
 */
package com.syvovia.onlineschool.ui.newquestionbank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;
import com.kproduce.roundcorners.RoundTextView;

public class MakeQuestionActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null makes a second
   * unbind call throw.
   */
  private MakeQuestionActivity target;

  /**
   * Kept only so unbind can detach the listener; the other five ClickView fields have the same
   * role for their views.
   */
  private View tevLookClickView;

  private View tevEndquestionClickView;

  private View llBackClickView;

  private View layClickView;

  private View layHintClickView;

  private View layCollectionClickView;

  @UiThread
  public MakeQuestionActivity_ViewBinding(MakeQuestionActivity target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeQuestionActivity_ViewBinding(final MakeQuestionActivity target, View source) {
    this.target = target;

    target.mqViewpager = Utils.findRequiredViewAsType(source, R.id.mq_viewpager, "field 'mqViewpager'", ViewPager.class);
    View view;
    // The description string only appears in the failure message when the id is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.tev_look, "field 'tevLook' and method 'onViewClicked'");
    target.tevLook = Utils.castView(view, R.id.tev_look, "field 'tevLook'", TextView.class);
    tevLookClickView = view;
    // DebouncingOnClickListener drops a click that closely follows an earlier one and forwards the
    // rest to doClick; every bound click ends in target.onViewClicked with the clicked view, so
    // the handler must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tevSubmit = Utils.findRequiredViewAsType(source, R.id.tev_submit, "field 'tevSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tev_endquestion, "field 'tevEndquestion' and method 'onViewClicked'");
    target.tevEndquestion = Utils.castView(view, R.id.tev_endquestion, "field 'tevEndquestion'", RoundTextView.class);
    tevEndquestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomBut = Utils.findRequiredViewAsType(source, R.id.bottom_but, "field 'bottomBut'", RelativeLayout.class);
    target.layTiliang = Utils.findRequiredViewAsType(source, R.id.lay_tiliang, "field 'layTiliang'", LinearLayout.class);
    target.reyTiliang = Utils.findRequiredViewAsType(source, R.id.rey_tiliang, "field 'reyTiliang'", RecyclerView.class);
    // The field name does not follow the id here: ll_back is stored in llLeftContainer.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llLeftContainer' and method 'onViewClicked'");
    target.llLeftContainer = Utils.castView(view, R.id.ll_back, "field 'llLeftContainer'", RelativeLayout.class);
    llBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_icon, "field 'ivLeftIcon'", ImageView.class);
    // Likewise, tv_titles is stored in the field named title.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay, "field 'lay' and method 'onViewClicked'");
    target.lay = Utils.castView(view, R.id.lay, "field 'lay'", LinearLayout.class);
    layClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_hint, "field 'layHint' and method 'onViewClicked'");
    target.layHint = Utils.castView(view, R.id.lay_hint, "field 'layHint'", LinearLayout.class);
    layHintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCollection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'imgCollection'", ImageView.class);
    // Two handlers are attached to this one view, hence the longer description.
    view = Utils.findRequiredView(source, R.id.lay_collection, "field 'layCollection', method 'onViewClicked', and method 'onViewClicked'");
    target.layCollection = Utils.castView(view, R.id.lay_collection, "field 'layCollection'", LinearLayout.class);
    layCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both run in this order on each accepted click: first the overload that takes the View,
        // then the no-argument one.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.layNoquestion = Utils.findRequiredViewAsType(source, R.id.lay_noquestion, "field 'layNoquestion'", LinearLayout.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    // The remaining RecyclerViews and TextViews are bound without listeners.
    target.reyTiliangdx = Utils.findRequiredViewAsType(source, R.id.rey_tiliangdx, "field 'reyTiliangdx'", RecyclerView.class);
    target.reyTiliangduox = Utils.findRequiredViewAsType(source, R.id.rey_tiliangduox, "field 'reyTiliangduox'", RecyclerView.class);
    target.reyTiliangpd = Utils.findRequiredViewAsType(source, R.id.rey_tiliangpd, "field 'reyTiliangpd'", RecyclerView.class);
    target.reyTiliangjd = Utils.findRequiredViewAsType(source, R.id.rey_tiliangjd, "field 'reyTiliangjd'", RecyclerView.class);
    target.tevDanxuan = Utils.findRequiredViewAsType(source, R.id.tev_danxuan, "field 'tevDanxuan'", TextView.class);
    target.tevDuoxuan = Utils.findRequiredViewAsType(source, R.id.tev_duoxuan, "field 'tevDuoxuan'", TextView.class);
    target.tevPanduan = Utils.findRequiredViewAsType(source, R.id.tev_panduan, "field 'tevPanduan'", TextView.class);
    target.tevCailiao = Utils.findRequiredViewAsType(source, R.id.tev_cailiao, "field 'tevCailiao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call fails at the null check above.
    this.target = null;

    // Nulls every bound field so the activity keeps no view references after unbind.
    target.mqViewpager = null;
    target.tevLook = null;
    target.tevSubmit = null;
    target.tevEndquestion = null;
    target.bottomBut = null;
    target.layTiliang = null;
    target.reyTiliang = null;
    target.llLeftContainer = null;
    target.ivLeftIcon = null;
    target.title = null;
    target.lay = null;
    target.layHint = null;
    target.imgCollection = null;
    target.layCollection = null;
    target.layNoquestion = null;
    target.layBottom = null;
    target.reyTiliangdx = null;
    target.reyTiliangduox = null;
    target.reyTiliangpd = null;
    target.reyTiliangjd = null;
    target.tevDanxuan = null;
    target.tevDuoxuan = null;
    target.tevPanduan = null;
    target.tevCailiao = null;

    // Listeners are removed through the saved views, because the target's fields were already
    // nulled above; each saved reference is dropped afterwards.
    tevLookClickView.setOnClickListener(null);
    tevLookClickView = null;
    tevEndquestionClickView.setOnClickListener(null);
    tevEndquestionClickView = null;
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    layClickView.setOnClickListener(null);
    layClickView = null;
    layHintClickView.setOnClickListener(null);
    layHintClickView = null;
    layCollectionClickView.setOnClickListener(null);
    layCollectionClickView = null;
  }
}
