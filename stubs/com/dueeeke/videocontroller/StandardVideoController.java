// Stand-in for DKPlayer's StandardVideoController (com.dueeeke.videocontroller), as this project's
// callers build it: lies over a VideoView with the cover image (R.id.thumb, shown until playing),
// two watermark images, and after addDefaultControlComponent a title bar whose back button calls
// ActivityFinsh and the VodControlView bar.
package com.dueeeke.videocontroller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;

public class StandardVideoController extends FrameLayout implements VideoView.OnStateChangeListener {
    public ImageView image_watermark_1, image_watermark_2;
    private final ImageView mThumb;
    private final VodControlView mControl;
    private boolean mOffline;

    public interface ActivityFinsh {
        void cssfinish();
    }

    public StandardVideoController(Context context, VideoView videoView, VodControlView.onSpeedClick speedClick) {
        super(context);
        mThumb = new ImageView(context);
        mThumb.setId(R.id.thumb);
        mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        image_watermark_1 = watermark(Gravity.TOP | Gravity.END);
        image_watermark_2 = watermark(Gravity.CENTER_VERTICAL | Gravity.START);
        mControl = new VodControlView(context, videoView, speedClick);
        videoView.addOnStateChangeListener(this);
    }

    private ImageView watermark(int gravity) {
        ImageView v = new ImageView(getContext());
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        addView(v, new LayoutParams(size, size, gravity));
        return v;
    }

    /** Marks a downloaded (offline) video; the title bar says so. */
    public void setIdOnffline(boolean offline) {
        mOffline = offline;
    }

    /** Adds the title bar (back goes to finsh, or the activity's back when null) and the control bar. */
    public void addDefaultControlComponent(String title, boolean isLive, final ActivityFinsh finsh) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = new TextView(getContext());
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setPadding(24, 12, 24, 12);
        back.setOnClickListener(v -> {
            if (finsh != null) finsh.cssfinish();
            else ((Activity) getContext()).onBackPressed();
        });
        TextView name = new TextView(getContext());
        name.setText(mOffline ? title + " (离线)" : title);
        name.setTextColor(Color.WHITE);
        bar.addView(back);
        bar.addView(name);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        addView(mControl, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        mThumb.setVisibility(playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PREPARING ? VISIBLE : GONE);
        mControl.setPlayState(playState);
    }
}
