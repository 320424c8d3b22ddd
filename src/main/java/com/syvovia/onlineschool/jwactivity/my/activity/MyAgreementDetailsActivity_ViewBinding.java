/*
 * Binds MyAgreementDetailsActivity's annotated fields to its views. The constructor looks up each
 * view by ID in the source view, casts it, assigns it to the matching field and wires tev_save's
 * click to onViewClicked. unbind nulls every field and removes the click listener. Calling unbind
 * a second time throws.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;
import com.kproduce.roundcorners.RoundTextView;

public class MyAgreementDetailsActivity_ViewBinding implements Unbinder {
    private MyAgreementDetailsActivity target;

    private View tevSaveView;

    @UiThread
    public MyAgreementDetailsActivity_ViewBinding(MyAgreementDetailsActivity target) {
        // Uses the window's decor view as the source, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAgreementDetailsActivity_ViewBinding(final MyAgreementDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the ID is missing or the view has the wrong type. The
        // quoted field name is used in that message.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'edit1'", EditText.class);
        target.edit2 = Utils.findRequiredViewAsType(source, R.id.edit2, "field 'edit2'", EditText.class);
        target.imgOfficialsealurl = Utils.findRequiredViewAsType(source, R.id.img_officialsealurl, "field 'imgOfficialsealurl'", ImageView.class);
        // tev_save is looked up separately because it is both a field and a click target. The raw
        // view is kept in tevSaveView so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tev_save, "field 'tevSave' and method 'onViewClicked'");
        target.tevSave = Utils.castView(view, R.id.tev_save, "field 'tevSave'", RoundTextView.class);
        tevSaveView = view;
        // The debouncing listener drops a click that arrives right after another, so a double tap
        // does not send the signing request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
        target.texta5 = Utils.findRequiredViewAsType(source, R.id.texta5, "field 'texta5'", TextView.class);
        target.imgOfficialsealurala = Utils.findRequiredViewAsType(source, R.id.img_officialsealurala, "field 'imgOfficialsealurala'", ImageView.class);
        target.edita1 = Utils.findRequiredViewAsType(source, R.id.edita1, "field 'edita1'", EditText.class);
        target.edita2 = Utils.findRequiredViewAsType(source, R.id.edita2, "field 'edita2'", EditText.class);
        target.rayA = Utils.findRequiredViewAsType(source, R.id.ray_a, "field 'rayA'", RelativeLayout.class);
        target.rayB = Utils.findRequiredViewAsType(source, R.id.ray_b, "field 'rayB'", RelativeLayout.class);
        target.soc = Utils.findRequiredViewAsType(source, R.id.soc, "field 'soc'", ScrollView.class);
        target.layouts = Utils.findRequiredViewAsType(source, R.id.layouts, "field 'layouts'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAgreementDetailsActivity target = this.target;
        // Clearing target first makes any later unbind call fail with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.edit1 = null;
        target.edit2 = null;
        target.imgOfficialsealurl = null;
        target.tevSave = null;
        target.text5 = null;
        target.texta5 = null;
        target.imgOfficialsealurala = null;
        target.edita1 = null;
        target.edita2 = null;
        target.rayA = null;
        target.rayB = null;
        target.soc = null;
        target.layouts = null;

        // Removing the listener drops its reference to the activity.
        tevSaveView.setOnClickListener(null);
        tevSaveView = null;
    }
}
