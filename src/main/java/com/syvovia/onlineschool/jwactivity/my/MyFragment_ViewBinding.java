/*
 * Connects MyFragment to its inflated layout. The constructor looks up each id in the source view,
 * checks it against the field's type and stores it in the fragment field; for the sixteen
 * clickable ids it also attaches a listener that forwards the tapped view to onViewClicked. It
 * keeps its own reference to each clickable view so that unbind can later detach the listeners.
 * unbind nulls the fragment fields and the listeners in turn and throws if it is called twice.
 * Each id the constructor looks up must exist in the layout, or construction fails before any
 * listener after that point is set.
 */
package com.syvovia.onlineschool.jwactivity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;
import com.kproduce.roundcorners.RoundLinearLayout;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as already
   * cleared.
   */
  private MyFragment target;

  /**
   * Kept only so unbind can remove the listeners. For img_setting, lay_livebroadcast, my_order,
   * tev_questionfeedback, tev_offlinecourse, tev_coupon and tev_xkzx, the fragment has no field,
   * so these are the only references.
   */
  private View userPicClickView;
  private View userNameClickView;
  private View myTikuClickView;
  private View myCourseClickView;
  private View myKsyxClickView;
  private View myAboutClickView;
  private View tevAgreementClickView;
  private View tevExaminationtimeClickView;
  private View tevYqhyClickView;
  private View imgSettingClickView;
  private View layLivebroadcastClickView;
  private View myOrderClickView;
  private View tevQuestionfeedbackClickView;
  private View tevOfflinecourseClickView;
  private View tevCouponClickView;
  private View tevXkzxClickView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // One local variable reused for every lookup; each block copies it into its own click-view
    // field before the next lookup overwrites it.
    View view;
    // The description string is only used in the error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.user_pic, "field 'userPic' and method 'onViewClicked'");
    // castView throws when the found view is not an ImageView, so the layout's view type must
    // match the field's type.
    target.userPic = Utils.castView(view, R.id.user_pic, "field 'userPic'", ImageView.class);
    userPicClickView = view;
    // Forwards the tapped view itself, so onViewClicked can switch on its id.
    // DebouncingOnClickListener filters rapid repeats before ButtonUtils adds its own check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userName' and method 'onViewClicked'");
    target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", TextView.class);
    userNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // userPhone and layoutUser are bound only as fields and get no click listener.
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.layoutUser = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layoutUser'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.my_tiku, "field 'myTiku' and method 'onViewClicked'");
    target.myTiku = Utils.castView(view, R.id.my_tiku, "field 'myTiku'", TextView.class);
    myTikuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // myCourse is cast to LinearLayout, so the my_course view in the layout must be one.
    view = Utils.findRequiredView(source, R.id.my_course, "field 'myCourse' and method 'onViewClicked'");
    target.myCourse = Utils.castView(view, R.id.my_course, "field 'myCourse'", LinearLayout.class);
    myCourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ksyx, "field 'myKsyx' and method 'onViewClicked'");
    target.myKsyx = Utils.castView(view, R.id.my_ksyx, "field 'myKsyx'", TextView.class);
    myKsyxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_about, "field 'myAbout' and method 'onViewClicked'");
    target.myAbout = Utils.castView(view, R.id.my_about, "field 'myAbout'", RelativeLayout.class);
    myAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_agreement, "field 'tevAgreement' and method 'onViewClicked'");
    target.tevAgreement = Utils.castView(view, R.id.tev_agreement, "field 'tevAgreement'", TextView.class);
    tevAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_examinationtime, "field 'tevExaminationtime' and method 'onViewClicked'");
    target.tevExaminationtime = Utils.castView(view, R.id.tev_examinationtime, "field 'tevExaminationtime'", RelativeLayout.class);
    tevExaminationtimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tevYqhy gets a listener like the others, but onViewClicked has no case for its id.
    view = Utils.findRequiredView(source, R.id.tev_yqhy, "field 'tevYqhy' and method 'onViewClicked'");
    target.tevYqhy = Utils.castView(view, R.id.tev_yqhy, "field 'tevYqhy'", RelativeLayout.class);
    tevYqhyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layDf is bound only as a field; init hides it depending on a stored flag.
    target.layDf = Utils.findRequiredViewAsType(source, R.id.lay_df, "field 'layDf'", RoundLinearLayout.class);
    // This id and the next six get only a listener and no fragment field, so their description
    // strings name just the method.
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onViewClicked'");
    imgSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_livebroadcast, "method 'onViewClicked'");
    layLivebroadcastClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order, "method 'onViewClicked'");
    myOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_questionfeedback, "method 'onViewClicked'");
    tevQuestionfeedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_offlinecourse, "method 'onViewClicked'");
    tevOfflinecourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_coupon, "method 'onViewClicked'");
    tevCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup; once it succeeds, every clickable id listed on onViewClicked has a
    // listener.
    view = Utils.findRequiredView(source, R.id.tev_xkzx, "method 'onViewClicked'");
    tevXkzxClickView = view;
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
    // The target is copied and this.target cleared before any other work, so a second call fails
    // fast with IllegalStateException instead of running twice.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so fragment code that runs later, such as
    // findAppUser's callback, cannot use them.
    target.userPic = null;
    target.userName = null;
    target.userPhone = null;
    target.layoutUser = null;
    target.myTiku = null;
    target.myCourse = null;
    target.myKsyx = null;
    target.myAbout = null;
    target.tevAgreement = null;
    target.tevExaminationtime = null;
    target.tevYqhy = null;
    target.layDf = null;

    // Each listener holds a reference to the fragment, so each one is detached before its view
    // reference is dropped; this breaks the link from the views back to the fragment.
    userPicClickView.setOnClickListener(null);
    userPicClickView = null;
    userNameClickView.setOnClickListener(null);
    userNameClickView = null;
    myTikuClickView.setOnClickListener(null);
    myTikuClickView = null;
    myCourseClickView.setOnClickListener(null);
    myCourseClickView = null;
    myKsyxClickView.setOnClickListener(null);
    myKsyxClickView = null;
    myAboutClickView.setOnClickListener(null);
    myAboutClickView = null;
    tevAgreementClickView.setOnClickListener(null);
    tevAgreementClickView = null;
    tevExaminationtimeClickView.setOnClickListener(null);
    tevExaminationtimeClickView = null;
    tevYqhyClickView.setOnClickListener(null);
    tevYqhyClickView = null;
    imgSettingClickView.setOnClickListener(null);
    imgSettingClickView = null;
    layLivebroadcastClickView.setOnClickListener(null);
    layLivebroadcastClickView = null;
    myOrderClickView.setOnClickListener(null);
    myOrderClickView = null;
    tevQuestionfeedbackClickView.setOnClickListener(null);
    tevQuestionfeedbackClickView = null;
    tevOfflinecourseClickView.setOnClickListener(null);
    tevOfflinecourseClickView = null;
    tevCouponClickView.setOnClickListener(null);
    tevCouponClickView = null;
    // The last pair, matching the last lookup in the constructor.
    tevXkzxClickView.setOnClickListener(null);
    tevXkzxClickView = null;
  }
}
