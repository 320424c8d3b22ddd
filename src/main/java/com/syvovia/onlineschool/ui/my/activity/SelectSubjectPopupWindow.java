/*
 * Shows a full-width popup at the bottom of the screen with schedule items laid out in a
 * non-scrolling flow layout. Tapping an item closes the popup, marks the item selected and posts a
 * sticky CurriculumDetails event with the item's three-level name, its position and its four-level
 * list. Items are loaded through the static setData(), which fills a static adapter that each new
 * popup replaces and that is cleared when the owning activity is destroyed. show() sets the
 * selected position and dims the host window to 0.7 alpha. The dismiss listener sets the alpha
 * back to 1.0, and both steps need an Activity context.
 */
package com.syvovia.onlineschool.ui.my.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvovia.library.baseutils.ButtonUtils;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.jwadapter.kec.KCHeadClassScheduleAdapter;
import com.syvovia.onlineschool.jwmodel.kecheng.KeChengClassVideoList;
import com.syvovia.onlineschool.jwutils.RangerEvent;
import com.library.flowlayout.FlowLayoutManager;

import java.util.List;

public class SelectSubjectPopupWindow extends PopupWindow {
    private final Context mContext;
    RecyclerView myrecyclerView;
    /**
     * Static, so setData() fills the adapter of the most recently constructed popup, until that
     * popup's activity is destroyed. At least one popup must exist before setData() is called.
     */
    static KCHeadClassScheduleAdapter headAdapter;
    private boolean enableCrop = false;
    int pos=0;

    public SelectSubjectPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = mLayoutInflater.inflate(R.layout.subject_recyclerview, null);
        myrecyclerView = rootView.findViewById(R.id.my_recyclerView);
        // With vertical scrolling off and the popup height set to WRAP_CONTENT, the list does not
        // scroll; the popup grows to fit all its items.
        myrecyclerView.setLayoutManager(new FlowLayoutManager() {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Each new popup takes over the static slot, so setData() no longer reaches the adapter of
        // an earlier popup.
        headAdapter = new KCHeadClassScheduleAdapter();
        if (mContext instanceof Activity) {
            final Activity owner = (Activity) mContext;
            // Captured so that destroying this owner clears the static slot only if no later popup
            // has replaced it.
            final KCHeadClassScheduleAdapter ownAdapter = headAdapter;
            owner.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // The callback is registered with the Application, so it hears about every
                    // activity; only the owner's destruction matters here.
                    if (activity != owner) return;
                    // Unregistering keeps the Application from holding this callback, and through
                    // it the destroyed activity, any longer.
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    if (headAdapter == ownAdapter) headAdapter = null;
                }
            });
        }
        myrecyclerView.setAdapter(headAdapter);
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that ButtonUtils reports as a fast repeat are dropped before anything
                // changes.
                if (ButtonUtils.isFastDoubleClick(position))return;
                try {
                    dismiss();
                    headAdapter.setPosition(position);
                    headAdapter.notifyDataSetChanged();
                    // For example, tapping position 2 posts an event with "4", item 2's
                    // three-level name, the position 2 and item 2's four-level list; the catch
                    // block logs any failure along the way.
                    KeChengClassVideoList.DataBean classifyNameVOList = headAdapter.getItem(position);
                    // The event is posted sticky, so a subscriber that registers later still gets
                    // the latest selection.
                    RangerEvent.getInstance().getEventBus().postSticky(RangerEvent.CurriculumDetails.obtain("4",classifyNameVOList.getThreeClassifyName(),position,classifyNameVOList.getFourClassifyVOList()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // 设置弹出窗体可点击
        setTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        setAnimationStyle(R.style.take_photo_anim);
        // A transparent background drawable lets outside taps and the back key close the popup;
        // without one, older platform versions ignore them.
        setBackgroundDrawable(new ColorDrawable(0));

    }
    public static void setData(List<KeChengClassVideoList.DataBean> dataBeanList){
        // Calls made before any popup exists, or after the owner is destroyed, are ignored.
        if (headAdapter != null) headAdapter.replaceData(dataBeanList);
    }
    public void setBackgroundAlpha(float alpha) {
        // The cast throws a ClassCastException if the popup was built with a non-Activity context.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    public void show(View view, boolean enableCrop,int pos) {
        this.pos=pos;
        // The position is set before notifyDataSetChanged so that the rebind shows the chosen item
        // highlighted.
        headAdapter.setPosition(pos);
        headAdapter.notifyDataSetChanged();
        this.enableCrop = enableCrop;
        setBackgroundAlpha(0.7f);
        // The popup is placed at the bottom center of the window that holds the given view, with
        // no offset.
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

}
