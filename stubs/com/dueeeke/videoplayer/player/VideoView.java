// Stand-in for DKPlayer's VideoView (com.dueeeke.videoplayer.player): decodes nothing; it shows the
// url it was asked to play and its state, keeps the play state, position (running on while
// "playing", at the set speed) and full-screen flag, and tells its listeners of changes.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoView extends FrameLayout {
    public static final int SCREEN_SCALE_MATCH_PARENT = 3;
    /**
     * The library has more play states, buffering among them, which are never reported here.
     */
    public static final int STATE_ERROR = -1, STATE_IDLE = 0, STATE_PREPARING = 1, STATE_PREPARED = 2,
            STATE_PLAYING = 3, STATE_PAUSED = 4, STATE_PLAYBACK_COMPLETED = 5;
    public static final int PLAYER_NORMAL = 10, PLAYER_FULL_SCREEN = 11;
    private static final String[] STATE_TEXT = {"播放出错", "未播放", "准备中", "准备完成", "播放中", "已暂停", "播放完成"};
    private final TextView mInfo;
    private final List<OnStateChangeListener> mListeners = new ArrayList<>();
    private OnStateChangeListener mListener;
    private View mController;
    private String mUrl;
    private int mState = STATE_IDLE;
    private boolean mFullScreen;
    private long mPosition, mPlayingSince;
    private float mSpeed = 1f;

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mInfo = new TextView(context);
        mInfo.setTextColor(Color.WHITE);
        mInfo.setGravity(Gravity.CENTER);
        addView(mInfo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        mUrl = url;
        mPosition = 0;
        show();
    }

    /** The headers would go with the request for the stream; nothing is fetched here. */
    public void setUrl(String url, Map<String, String> headers) {
        setUrl(url);
    }

    /** Starts (after a posted prepare, as a real player does) or resumes playing the url. */
    public void start() {
        if (mState == STATE_PAUSED) {
            resume();
        } else if (mUrl != null && !mUrl.isEmpty() && (mState == STATE_IDLE || mState == STATE_PLAYBACK_COMPLETED || mState == STATE_ERROR)) {
            setPlayState(STATE_PREPARING);
            post(new Runnable() {
                @Override
                public void run() {
                    if (mState != STATE_PREPARING) return;
                    setPlayState(STATE_PREPARED);
                    play();
                }
            });
        }
    }

    private void play() {
        mPlayingSince = SystemClock.uptimeMillis();
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (mState != STATE_PLAYING) return;
        mPosition = getCurrentPosition();
        setPlayState(STATE_PAUSED);
    }

    public void resume() {
        if (mState == STATE_PAUSED) play();
    }

    public void release() {
        if (mState == STATE_IDLE) return;
        mPosition = 0;
        setPlayState(STATE_IDLE);
    }

    public void seekTo(long position) {
        mPosition = position;
        mPlayingSince = SystemClock.uptimeMillis();
    }

    /** In ms. */
    public long getCurrentPosition() {
        // While playing, the position keeps growing without end because there is no duration; the
        // library stops at the end of the media and reports STATE_PLAYBACK_COMPLETED.
        return mState == STATE_PLAYING ? mPosition + (long) ((SystemClock.uptimeMillis() - mPlayingSince) * mSpeed) : mPosition;
    }

    public int getCurrentPlayState() {
        return mState;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setSpeed(float speed) {
        seekTo(getCurrentPosition());
        mSpeed = speed;
    }

    /** Nothing is drawn to scale here. */
    public void setScreenScaleType(int screenScaleType) {
    }

    /** There is no decoder to choose here. */
    public void setPlayerFactory(PlayerFactory playerFactory) {
    }

    /** The controller lies over the video. */
    public void setVideoController(View controller) {
        if (mController != null) removeView(mController);
        mController = controller;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void startFullScreen() {
        if (mFullScreen) return;
        // Only the flag and the listeners change here; the library also moves the player into the
        // activity's decor view and hides the system bars.
        mFullScreen = true;
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    /** Leaves full screen if in it; returns whether the back press was used so. */
    public boolean onBackPressed() {
        if (!mFullScreen) return false;
        mFullScreen = false;
        setPlayerState(PLAYER_NORMAL);
        return true;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mListener = listener;
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        mListeners.add(listener);
    }

    private List<OnStateChangeListener> listeners() {
        List<OnStateChangeListener> all = new ArrayList<>(mListeners);
        if (mListener != null) all.add(mListener);
        return all;
    }

    private void setPlayerState(int playerState) {
        for (OnStateChangeListener l : listeners()) l.onPlayerStateChanged(playerState);
    }

    private void setPlayState(int state) {
        mState = state;
        show();
        if (VideoViewManager.getConfig().logEnabled) Log.d("VideoView", STATE_TEXT[state + 1] + " " + mUrl);
        for (OnStateChangeListener l : listeners()) l.onPlayStateChanged(state);
    }

    private void show() {
        mInfo.setText(mUrl == null ? "" : mUrl + "\n" + STATE_TEXT[mState + 1]);
    }
}
