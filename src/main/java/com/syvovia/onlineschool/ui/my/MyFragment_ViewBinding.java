/*
 * Connects MyFragment to the views of its inflated layout. The constructor finds each view by id,
 * stores it in the fragment's annotated fields, and attaches a click listener that forwards to
 * onViewClicked. It keeps its own reference to every clicked view, so that unbind can later detach
 * the listeners and clear both those references and the fragment's fields. The constructor runs on
 * the UI thread with the fragment's root view as source, and unbind may be called only once per
 * binding, because a second call throws.
 */
package com.syvovia.onlineschool.ui.my;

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

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value is how unbind detects
   * that the bindings are already gone.
   */
  private MyFragment target;

  /**
   * One reference per clickable id, seventeen in all, kept only so unbind can remove each
   * listener. Ten of them are also MyFragment fields, while the other seven exist only here.
   */
  private View imgInformationClickView;
  private View userPicClickView;
  private View myTikuClickView;
  private View myCourseClickView;
  private View myKsyxClickView;
  private View myClearClickView;
  private View myAboutClickView;
  private View mySettingClickView;
  private View tevAgreementClickView;
  private View tevExaminationtimeClickView;
  private View layEditClickView;
  private View layLivebroadcastClickView;
  private View myOrderClickView;
  private View tevQuestionfeedbackClickView;
  private View tevOfflinecourseClickView;
  private View tevCouponClickView;
  private View tevYsxyClickView;

  /**
   * source is the root view searched for every id. If any id is absent, findRequiredView throws,
   * and the description string names the field or method that needed it.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_information, "field 'imgInformation' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type. Changing a view's class in
    // fragment_my without updating the field therefore fails here at bind time rather than on
    // first use.
    target.imgInformation = Utils.castView(view, R.id.img_information, "field 'imgInformation'", ImageView.class);
    imgInformationClickView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap reaches onViewClicked once. The fragment adds its own per-id
    // check with ButtonUtils.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_pic, "field 'userPic' and method 'onViewClicked'");
    target.userPic = Utils.castView(view, R.id.user_pic, "field 'userPic'", ImageView.class);
    userPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are display-only: each is looked up and typed in one step and gets no
    // listener, so unbind has only their fields to clear.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.my_clear, "field 'myClear' and method 'onViewClicked'");
    target.myClear = Utils.castView(view, R.id.my_clear, "field 'myClear'", TextView.class);
    myClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_about, "field 'myAbout' and method 'onViewClicked'");
    target.myAbout = Utils.castView(view, R.id.my_about, "field 'myAbout'", TextView.class);
    myAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_setting, "field 'mySetting' and method 'onViewClicked'");
    target.mySetting = Utils.castView(view, R.id.my_setting, "field 'mySetting'", TextView.class);
    mySettingClickView = view;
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
    target.tevExaminationtime = Utils.castView(view, R.id.tev_examinationtime, "field 'tevExaminationtime'", TextView.class);
    tevExaminationtimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are not fields of MyFragment. They are found only to receive the
    // click listener, and the stored reference is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.lay_edit, "method 'onViewClicked'");
    layEditClickView = view;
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
    // tev_ysxy is the last of the seventeen ids in MyFragment's @OnClick list, so the constructor
    // wires exactly that set and no other view.
    view = Utils.findRequiredView(source, R.id.tev_ysxy, "method 'onViewClicked'");
    tevYsxyClickView = view;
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
    MyFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released; the remaining steps work on the local
    // copy, and the binding itself no longer refers to the fragment.
    this.target = null;

    // Clearing the fragment's fields lets the destroyed view tree be collected while the fragment
    // object lives on. Code that reads these fields after unbind will see null.
    target.imgInformation = null;
    target.userPic = null;
    target.userName = null;
    target.userPhone = null;
    target.layoutUser = null;
    target.myTiku = null;
    target.myCourse = null;
    target.myKsyx = null;
    target.myClear = null;
    target.myAbout = null;
    target.mySetting = null;
    target.tevAgreement = null;
    target.tevExaminationtime = null;

    // Each listener reaches the fragment through its doClick callback. Removing it before dropping
    // the reference stops views that outlive the binding from keeping the fragment alive.
    imgInformationClickView.setOnClickListener(null);
    imgInformationClickView = null;
    userPicClickView.setOnClickListener(null);
    userPicClickView = null;
    myTikuClickView.setOnClickListener(null);
    myTikuClickView = null;
    myCourseClickView.setOnClickListener(null);
    myCourseClickView = null;
    myKsyxClickView.setOnClickListener(null);
    myKsyxClickView = null;
    myClearClickView.setOnClickListener(null);
    myClearClickView = null;
    myAboutClickView.setOnClickListener(null);
    myAboutClickView = null;
    mySettingClickView.setOnClickListener(null);
    mySettingClickView = null;
    tevAgreementClickView.setOnClickListener(null);
    tevAgreementClickView = null;
    tevExaminationtimeClickView.setOnClickListener(null);
    tevExaminationtimeClickView = null;
    layEditClickView.setOnClickListener(null);
    layEditClickView = null;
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
    tevYsxyClickView.setOnClickListener(null);
    tevYsxyClickView = null;
  }
}
