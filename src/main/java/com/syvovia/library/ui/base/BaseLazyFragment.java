/*
 * Base fragment that inflates a layout chosen by the subclass once and binds its views with
 * ButterKnife. It runs init after each view creation and runs loadData when the activity is
 * created, unless lazy loading was switched on. Subclasses supply the layout id and the two hooks.
 */
package com.syvovia.library.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseLazyFragment extends Fragment {

    public View contentView;
    public Context mContext;
    /**
     * Defaults to false, so loadData runs in onActivityCreated unless setLazyLoad(true) was called
     * earlier.
     */
    private boolean isLazyLoad;

    protected abstract int setLayoutId();

    protected abstract void init();

    protected abstract void loadData();

    protected <T extends View> T findViewById(int Id) {
        return contentView.findViewById(Id);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept in a field, so a later onCreateView returns the same view without
        // inflating or binding again, while init still runs in onViewCreated.
        if (contentView == null) {
            contentView = inflater.inflate(setLayoutId(), container, false);
            mContext = getActivity();
            ButterKnife.bind(this, contentView);
            return contentView;
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isLazyLoad) {
            loadData();
        }
    }

    /**
     * Takes effect only if called before onActivityCreated; with true, this class never calls
     * loadData.
     */
    public void setLazyLoad(boolean lazyLoad) {
        isLazyLoad = lazyLoad;
    }
}
