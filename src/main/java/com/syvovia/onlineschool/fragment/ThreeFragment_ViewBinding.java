/*
 * Connects a ThreeFragment to the views of its inflated layout. The constructor looks up each
 * required view by resource id under the given root, stores typed references in the fragment's
 * fields and attaches click listeners that all forward to the fragment's single onViewClicked
 * method. Each clickable view is also kept in a field here so unbind can later detach its
 * listener. unbind must run after construction and only once; it clears the fragment's twelve view
 * fields and all sixteen listeners, and a second call throws IllegalStateException.
 */
package com.syvovia.onlineschool.fragment;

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

public class ThreeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private ThreeFragment target;

  /**
   * These sixteen fields hold the exact views that received listeners, kept apart from the
   * fragment's typed fields so unbind can remove listeners even from the seven views that have no
   * fragment field.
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

  /**
   * Must run on the UI thread. A required id missing under source, or a view of the wrong class,
   * makes the lookup or cast throw, and the description string names the field or method that
   * needed it.
   */
  @UiThread
  public ThreeFragment_ViewBinding(final ThreeFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for each lookup; its value is copied into the matching
    // ClickView field before the next lookup replaces it.
    View view;
    // The view is found once and then cast, so the fragment field and the click target are the
    // same object.
    view = Utils.findRequiredView(source, R.id.user_pic, "field 'userPic' and method 'onViewClicked'");
    target.userPic = Utils.castView(view, R.id.user_pic, "field 'userPic'", ImageView.class);
    userPicClickView = view;
    // The debouncing listener ignores clicks that arrive too soon after an accepted one, which
    // guards against double taps starting an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every bound view calls this same method and passes the clicked view, so the fragment has
        // to tell the views apart, for example by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userName' and method 'onViewClicked'");
    target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", TextView.class);
    userNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // userPhone and layoutUser are bound by type only and get no listener.
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.layoutUser = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layoutUser'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.my_tiku, "field 'myTiku' and method 'onViewClicked'");
    target.myTiku = Utils.castView(view, R.id.my_tiku, "field 'myTiku'", TextView.class);
    myTikuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_course, "field 'myCourse' and method 'onViewClicked'");
    // Unlike the text fields around it, myCourse must be a LinearLayout in the layout, or castView
    // fails.
    target.myCourse = Utils.castView(view, R.id.my_course, "field 'myCourse'", LinearLayout.class);
    myCourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ksyx, "field 'myKsyx' and method 'onViewClicked'");
    target.myKsyx = Utils.castView(view, R.id.my_ksyx, "field 'myKsyx'", TextView.class);
    myKsyxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_about, "field 'myAbout' and method 'onViewClicked'");
    target.myAbout = Utils.castView(view, R.id.my_about, "field 'myAbout'", RelativeLayout.class);
    myAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_agreement, "field 'tevAgreement' and method 'onViewClicked'");
    target.tevAgreement = Utils.castView(view, R.id.tev_agreement, "field 'tevAgreement'", TextView.class);
    tevAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_examinationtime, "field 'tevExaminationtime' and method 'onViewClicked'");
    // tevExaminationtime and tevYqhy are cast to RelativeLayout despite their prefix; changing the
    // layout's view class requires changing this cast too.
    target.tevExaminationtime = Utils.castView(view, R.id.tev_examinationtime, "field 'tevExaminationtime'", RelativeLayout.class);
    tevExaminationtimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_yqhy, "field 'tevYqhy' and method 'onViewClicked'");
    target.tevYqhy = Utils.castView(view, R.id.tev_yqhy, "field 'tevYqhy'", RelativeLayout.class);
    tevYqhyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // layDf must be a RoundLinearLayout from the round-corners library; it is only referenced and
    // is not clickable.
    target.layDf = Utils.findRequiredViewAsType(source, R.id.lay_df, "field 'layDf'", RoundLinearLayout.class);
    // From here on the views are clickable but have no fragment field, so the description mentions
    // only the method and no cast is done.
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onViewClicked'");
    imgSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_livebroadcast, "method 'onViewClicked'");
    layLivebroadcastClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order, "method 'onViewClicked'");
    myOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_questionfeedback, "method 'onViewClicked'");
    tevQuestionfeedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_offlinecourse, "method 'onViewClicked'");
    tevOfflinecourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_coupon, "method 'onViewClicked'");
    tevCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tev_xkzx, "method 'onViewClicked'");
    tevXkzxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation so the fields and listeners are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled first, so a repeated call finds null and throws
    // instead of touching views a second time.
    ThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to views of a layout that may already be
    // gone.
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

    // Each listener is removed before the reference is dropped; the anonymous listeners hold the
    // fragment, so a view that outlives this object would otherwise keep the fragment reachable.
    // These calls assume the constructor finished, which is the case because an incomplete
    // constructor throws and never yields an instance.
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
    // Click-only views need just this step, since the fragment never held them.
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
    tevXkzxClickView.setOnClickListener(null);
    tevXkzxClickView = null;
  }
}
