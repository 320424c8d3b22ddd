// Stand-in for DKPlayer's VodControlView (com.dueeeke.videocontroller.component): the bottom bar
// with play/pause and the speed button, whose click goes to onSpeedClick.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * There is no seek bar, time text or full-screen button here, unlike the library's VodControlView.
 */
public class VodControlView extends LinearLayout {
    private final TextView mPlay;

    public interface onSpeedClick {
        void onSpeedClick();
    }

    public VodControlView(Context context, final VideoView videoView, final onSpeedClick speedClick) {
        super(context);
        setBackgroundColor(0x66000000);
        mPlay = button(context, "播放");
        mPlay.setOnClickListener(v -> {
            if (videoView.getCurrentPlayState() == VideoView.STATE_PLAYING) videoView.pause();
            else videoView.start();
        });
        TextView speed = button(context, "倍速");
        speed.setOnClickListener(v -> {
            if (speedClick != null) speedClick.onSpeedClick();
        });
    }

    private TextView button(Context context, String text) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setTextColor(Color.WHITE);
        t.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad / 2, pad, pad / 2);
        addView(t);
        return t;
    }

    /** Shows pause while playing, play otherwise. */
    public void setPlayState(int playState) {
        mPlay.setText(playState == VideoView.STATE_PLAYING ? "暂停" : "播放");
    }
}
