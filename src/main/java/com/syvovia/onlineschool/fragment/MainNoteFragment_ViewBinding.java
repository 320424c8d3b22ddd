/*
 * Connects MainNoteFragment's view fields and its save button to the views under the given root,
 * and undoes all of it in unbind. The constructor must run after the layout exists, because every
 * lookup is required and fails when its id is missing.
 */
package com.syvovia.onlineschool.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovia.onlineschool.R;

public class MainNoteFragment_ViewBinding implements Unbinder {
    private MainNoteFragment target;

    private View tevSaveView;

    @UiThread
    public MainNoteFragment_ViewBinding(final MainNoteFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is absent or the view is not of the stated class.
        target.tevNocontent = Utils.findRequiredViewAsType(source, R.id.tev_nocontent, "field 'tevNocontent'", TextView.class);
        target.layNoorder = Utils.findRequiredViewAsType(source, R.id.lay_noorder, "field 'layNoorder'", LinearLayout.class);
        target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'myRecyclerView'", RecyclerView.class);
        target.edtNote = Utils.findRequiredViewAsType(source, R.id.edt_note, "field 'edtNote'", EditText.class);
        target.sokl = Utils.findRequiredViewAsType(source, R.id.sokl, "field 'sokl'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tev_save, "method 'onViewClicked'");
        tevSaveView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled on the main thread, so a fast double tap saves once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainNoteFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tevNocontent = null;
        target.layNoorder = null;
        target.myRecyclerView = null;
        target.edtNote = null;
        target.sokl = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        tevSaveView.setOnClickListener(null);
        tevSaveView = null;
    }
}
