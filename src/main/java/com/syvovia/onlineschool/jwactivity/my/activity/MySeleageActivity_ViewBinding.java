/*
 * Looks up six views of MySeleageActivity by id under a root view and stores them in the
 * activity's fields. Clicks on the back, ok, photo and preview text views all go to the activity's
 * single onViewClicked handler, which tells them apart by the view it receives. The four clickable
 * views are also kept in this object's own fields, so unbind() can still detach their listeners
 * after the activity fields are cleared. A null target marks the binding as already released.
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwwidget.ImageFolderView;

/**
 * Binds the views of MySeleageActivity and sends clicks on four of them to onViewClicked.
 * unbind() undoes both.
 */
public class MySeleageActivity_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor and nulled by unbind(), so a second unbind() call hits the null
     * check and throws.
     */
    private MySeleageActivity target;

    /**
     * Only views that get a click listener are kept here; the RecyclerView and ImageFolderView
     * need no cleanup beyond nulling the activity field.
     */
    private View tvBackView;
    private View tvOkView;
    private View tvPhotoView;
    private View tvPreviewView;

    @UiThread
    public MySeleageActivity_ViewBinding(MySeleageActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set or the
        // required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySeleageActivity_ViewBinding(final MySeleageActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error message when the id is missing or the
        // view has the wrong type.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
        target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
        tvBackView = view;
        // The debouncing listener ignores a tap that arrives before the previous debounced click
        // has finished being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvSelectCount' and method 'onViewClicked'");
        target.mTvSelectCount = Utils.castView(view, R.id.tv_ok, "field 'mTvSelectCount'", TextView.class);
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvImage'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_photo, "field 'mTvPhoto' and method 'onViewClicked'");
        target.mTvPhoto = Utils.castView(view, R.id.tv_photo, "field 'mTvPhoto'", TextView.class);
        tvPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_preview, "field 'mTvPreview' and method 'onViewClicked'");
        target.mTvPreview = Utils.castView(view, R.id.tv_preview, "field 'mTvPreview'", TextView.class);
        tvPreviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mImageFolderView = Utils.findRequiredViewAsType(source, R.id.image_folder_view, "field 'mImageFolderView'", ImageFolderView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MySeleageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind() call fails at the check above instead of reaching
        // fields that are already null.
        this.target = null;

        target.mTvBack = null;
        target.mTvSelectCount = null;
        target.mRvImage = null;
        target.mTvPhoto = null;
        target.mTvPreview = null;
        target.mImageFolderView = null;

        // Removing the listeners drops the anonymous objects that hold the target, so the views no
        // longer keep the activity reachable.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvOkView.setOnClickListener(null);
        tvOkView = null;
        tvPhotoView.setOnClickListener(null);
        tvPhotoView = null;
        tvPreviewView.setOnClickListener(null);
        tvPreviewView = null;
    }
}
