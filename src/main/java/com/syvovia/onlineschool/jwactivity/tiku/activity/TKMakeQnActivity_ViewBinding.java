/*
 * Binds the question-practice screen's views from the activity's layout into fields of
 * TKMakeQnActivity and wires its clickable views to the activity's onViewClicked. The constructor
 * looks up every required id under one root view, casts each to its declared widget type, and
 * stores it on the activity. For the seven clickable views it also keeps its own reference, so
 * that unbind can later detach their listeners. unbind clears the activity's fields first, then
 * the listeners, and may run only once per binding.
 */
package com.syvovia.onlineschool.jwactivity.tiku.activity;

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

public class TKMakeQnActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills; unbind sets it to null, and that null marks the
   * binding as already cleared.
   */
  private TKMakeQnActivity target;

  /**
   * Each *Bound field keeps a clickable view after the matching activity field has been nulled, so
   * that unbind can still reach the view to remove its listener.
   */
  private View tevLookBound;

  private View tevEndquestionBound;

  private View llBackBound;

  private View layBound;

  private View layHintBound;

  private View layCollectionBound;

  private View imgAutonextBound;

  @UiThread
  public TKMakeQnActivity_ViewBinding(TKMakeQnActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole window
    // and the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TKMakeQnActivity_ViewBinding(final TKMakeQnActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is absent or the view is not the
    // expected class; the quoted text names the field in that error message.
    target.mqViewpager = Utils.findRequiredViewAsType(source, R.id.mq_viewpager, "field 'mqViewpager'", ViewPager.class);
    View view;
    // Clickable views follow a fixed pattern: find the view as a plain View, cast it into the
    // activity field, keep it in a *Bound field, then attach a listener.
    view = Utils.findRequiredView(source, R.id.tev_look, "field 'tevLook' and method 'onViewClicked'");
    target.tevLook = Utils.castView(view, R.id.tev_look, "field 'tevLook'", TextView.class);
    tevLookBound = view;
    // The anonymous listener captures the final target, so the view holds a reference to the
    // activity until unbind removes the listener; the debouncing base class drops rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked, so the activity must tell them apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    // tevSubmit gets a field but no listener here, so its clicks are not routed through this
    // binding.
    target.tevSubmit = Utils.findRequiredViewAsType(source, R.id.tev_submit, "field 'tevSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tev_endquestion, "field 'tevEndquestion' and method 'onViewClicked'");
    // The layout must declare this id as the RoundTextView from the round-corners library, or the
    // cast fails.
    target.tevEndquestion = Utils.castView(view, R.id.tev_endquestion, "field 'tevEndquestion'", RoundTextView.class);
    tevEndquestionBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomBut = Utils.findRequiredViewAsType(source, R.id.bottom_but, "field 'bottomBut'", RelativeLayout.class);
    target.layTiliang = Utils.findRequiredViewAsType(source, R.id.lay_tiliang, "field 'layTiliang'", LinearLayout.class);
    target.reyTiliang = Utils.findRequiredViewAsType(source, R.id.rey_tiliang, "field 'reyTiliang'", RecyclerView.class);
    // The id ll_back fills the field llLeftContainer, so lookup errors mention llLeftContainer
    // rather than the id.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llLeftContainer' and method 'onViewClicked'");
    target.llLeftContainer = Utils.castView(view, R.id.ll_back, "field 'llLeftContainer'", RelativeLayout.class);
    llBackBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_icon, "field 'ivLeftIcon'", ImageView.class);
    // The id tv_titles fills the field named title.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay, "field 'lay' and method 'onViewClicked'");
    target.lay = Utils.castView(view, R.id.lay, "field 'lay'", LinearLayout.class);
    layBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_hint, "field 'layHint' and method 'onViewClicked'");
    target.layHint = Utils.castView(view, R.id.lay_hint, "field 'layHint'", LinearLayout.class);
    layHintBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCollection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'imgCollection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_collection, "field 'layCollection' and method 'onViewClicked'");
    target.layCollection = Utils.castView(view, R.id.lay_collection, "field 'layCollection'", LinearLayout.class);
    layCollectionBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layNoquestion = Utils.findRequiredViewAsType(source, R.id.lay_noquestion, "field 'layNoquestion'", LinearLayout.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    target.reyTiliangdx = Utils.findRequiredViewAsType(source, R.id.rey_tiliangdx, "field 'reyTiliangdx'", RecyclerView.class);
    target.reyTiliangduox = Utils.findRequiredViewAsType(source, R.id.rey_tiliangduox, "field 'reyTiliangduox'", RecyclerView.class);
    target.reyTiliangpd = Utils.findRequiredViewAsType(source, R.id.rey_tiliangpd, "field 'reyTiliangpd'", RecyclerView.class);
    target.reyTiliangjd = Utils.findRequiredViewAsType(source, R.id.rey_tiliangjd, "field 'reyTiliangjd'", RecyclerView.class);
    target.tevDanxuan = Utils.findRequiredViewAsType(source, R.id.tev_danxuan, "field 'tevDanxuan'", TextView.class);
    target.tevDuoxuan = Utils.findRequiredViewAsType(source, R.id.tev_duoxuan, "field 'tevDuoxuan'", TextView.class);
    target.tevPanduan = Utils.findRequiredViewAsType(source, R.id.tev_panduan, "field 'tevPanduan'", TextView.class);
    target.tevCailiao = Utils.findRequiredViewAsType(source, R.id.tev_cailiao, "field 'tevCailiao'", TextView.class);
    target.tvTitles1 = Utils.findRequiredViewAsType(source, R.id.tv_titles1, "field 'tvTitles1'", TextView.class);
    // img_autonext is the last of the seven clickable views; layAuto, bound after it, gets no
    // listener.
    view = Utils.findRequiredView(source, R.id.img_autonext, "field 'imgAutonext' and method 'onViewClicked'");
    target.imgAutonext = Utils.castView(view, R.id.img_autonext, "field 'imgAutonext'", ImageView.class);
    imgAutonextBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layAuto = Utils.findRequiredViewAsType(source, R.id.lay_auto, "field 'layAuto'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing it, so the field cleanup below still has the
    // activity to work on.
    TKMakeQnActivity target = this.target;
    // A second unbind call throws instead of doing nothing, because the first call left target
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the activity from holding views after unbind.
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
    target.tvTitles1 = null;
    target.imgAutonext = null;
    target.layAuto = null;

    // Removing each listener drops the view's reference to the activity captured by the anonymous
    // listener; each *Bound field is nulled after its listener is removed.
    tevLookBound.setOnClickListener(null);
    tevLookBound = null;
    tevEndquestionBound.setOnClickListener(null);
    tevEndquestionBound = null;
    llBackBound.setOnClickListener(null);
    llBackBound = null;
    layBound.setOnClickListener(null);
    layBound = null;
    layHintBound.setOnClickListener(null);
    layHintBound = null;
    layCollectionBound.setOnClickListener(null);
    layCollectionBound = null;
    imgAutonextBound.setOnClickListener(null);
    imgAutonextBound = null;
  }
}
