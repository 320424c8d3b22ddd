/*
 * Plays a video file whose path arrives in the launching intent, and remembers how far the user
 * got in a GreenDao row matched on the current user's mobile, the class id and the video id.
 * onCreate reads the intent extras, then init loads that row, builds the controller with a speed
 * dialog and an exit callback, starts fullscreen playback and registers a state listener. The
 * listener seeks to the stored time when playback starts and writes the position back on pause,
 * completion and error. The controller exit callback, the back key and the back image each save
 * the position, release the player, open OfflineCourseCatalogActivity with title, classid and
 * type, and finish. Const.isOnlineVideo is "1" from onCreate until onDestroy resets it to "0".
 */
package com.syvovia.onlineschool.jwactivity.my.activity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.SpeedDialog;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.syvovia.library.basebal.Const;
import com.syvovia.library.baseutils.RLog;
import com.syvovia.library.baseutils.TimeUtil;
import com.syvovia.library.ui.base.BaseActivity1;
import com.syvovia.library.user.UserConfig;
import com.syvovia.onlineschool.GreenDaoMode.CatalogListBean2;
import com.syvovia.onlineschool.R;
import com.syvovia.onlineschool.gen.CatalogListBean2Dao;
import com.syvovia.onlineschool.jwactivity.MyApplication;
import com.syvovia.onlineschool.jwutils.ActivityUtils;

public class MyVideoActivity extends BaseActivity1 {
    @BindView(R.id.video_view)
    VideoView mVideoView;
    private StandardVideoController controller ;
    /**
     * Replaced in onCreate by the "filePath" extra and used as the player URL, including on the
     * error retry.
     */
    String filePath="";
    @BindView(R.id.img_back)
    ImageView imgBack;
    CatalogListBean2Dao beanDao2;
    CatalogListBean2 listBean2s;
    String dictVideoInfoId,videoLength,classId,title;
    int type ;
    /**
     * True until the first playback error, so the Ijk retry is attempted at most once per activity
     * instance.
     */
    Boolean isReplay = true;
    @Override
    protected boolean isShowTitleView() {
        return false;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_myvideo);
        Const.isOnlineVideo="1";
        ButterKnife.bind(this);
        // All extras are read before init, because init's query and the exit paths use classId,
        // dictVideoInfoId, videoLength, title and type.
        filePath=getIntent().getStringExtra("filePath") ;
        dictVideoInfoId=getIntent().getStringExtra("dictVideoInfoId") ;
        videoLength=getIntent().getStringExtra("videoLength") ;
        classId=getIntent().getStringExtra("classId") ;
        type =getIntent().getIntExtra("type",0) ;
        title =getIntent().getStringExtra("title") ;
        init();
    }
    public void init() {
        beanDao2 = MyApplication.getDaoSession().getCatalogListBean2Dao();
        // unique() gives the single row matching account, class and video; every later save and
        // the resume seek call methods on listBean2s, so a matching row must already exist.
        listBean2s= beanDao2.queryBuilder().where(CatalogListBean2Dao.Properties.Accounts.eq(
                UserConfig.getUser().getMobile()),CatalogListBean2Dao.Properties.ClassId.eq(classId), CatalogListBean2Dao.Properties.DictVideoInfoId.eq(dictVideoInfoId)).unique();
        controller = new StandardVideoController(this, mVideoView, new VodControlView.onSpeedClick() {
            @Override
            public void onSpeedClick() {
                new SpeedDialog(mContext, mVideoView.getSpeed()+"", new SpeedDialog.OnDialogClickListener() {
                    @Override
                    public void clickListener(float speed) {
                        mVideoView.setSpeed(speed);
                    }
                });
            }
        });
        controller.setIdOnffline(true);
        // Runs when the controller asks to close the player, and does the same save-and-leave
        // steps as onKeyDown and onViewClicked.
        controller.addDefaultControlComponent("", false, new StandardVideoController.ActivityFinsh() {
            @Override
            public void cssfinish() {
                // The position is truncated to whole seconds; a result of 0 stores the full
                // videoLength instead, so with videoLength "300" the next start finds 300 - 300 =
                // 0 seconds left, which is under 10, and seeks to 0.
                if("0".equals((mVideoView.getCurrentPosition() / 1000)+"")){
                    listBean2s.setViewingtime(videoLength);
                }else{
                    listBean2s.setViewingtime(((mVideoView.getCurrentPosition() / 1000)+""));
                }
                // The row is written before the player is released, because the position has to be
                // read from the live player.
                beanDao2.update(listBean2s);
                if (mVideoView != null) {
                    mVideoView.release();
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("classid", classId);
                bundle.putInt("type", type);
                ActivityUtils.jump(mContext, OfflineCourseCatalogActivity.class,-1,bundle);
                finish();
            }
        });
        mVideoView.setVideoController(controller); //设置控制器

        mVideoView.setScreenScaleType(3);
        mVideoView.startFullScreen();
        mVideoView.setUrl(filePath);
        mVideoView.start();
        mVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }
            @Override
            public void onPlayStateChanged(int playState) {
                // 3: playing, 5: playback completed, 4: paused, -1: error
                if(playState == 3){
                    try {
                        //未播放完毕之前断点
                        if((Integer.parseInt(videoLength)-Integer.parseInt(listBean2s.getViewingtime()))<10){
                            mVideoView.seekTo(0);
                        }else {
                            mVideoView.seekTo(Long.parseLong(listBean2s.getViewingtime()) * 1000);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }


                }else if(playState == 5){
                    RLog.e(TAG,TimeUtil.change(mVideoView.getCurrentPosition() / 1000)+"   STATE_PLAYBACK_COMPLETED");
                    // Completion stores the full length, which makes the next start fall into the
                    // under-10-seconds case and begin at 0.
                    listBean2s.setViewingtime(videoLength);

                    beanDao2.update(listBean2s);
                }else if(playState == 4) {
                    RLog.e("TAG", TimeUtil.change(mVideoView.getCurrentPosition() / 1000)+"   STATE_PAUSED");
                    listBean2s.setViewingtime(((mVideoView.getCurrentPosition() / 1000)+""));
                    beanDao2.update(listBean2s);
                }else if(playState == -1){
                    // The position is taken before the retry below, so the stored time is where
                    // the failure happened and not the restarted player's position.
                    long position = mVideoView.getCurrentPosition() / 1000;
                    // retry once with the Ijk player
                    if(isReplay){
                        // The player factory is switched to Ijk for one restart, then set back to
                        // the Exo factory.
                        mVideoView.setPlayerFactory(IjkPlayerFactory.create());
                        mVideoView.setUrl(filePath);
                        mVideoView.release();
                        mVideoView.start();
                        mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create());
                        isReplay = false;
                    }
                    RLog.e("TAG", TimeUtil.change(position)+"   STATE_ERROR");

                    listBean2s.setViewingtime((position+""));

                    beanDao2.update(listBean2s);

                }
            }
        });

    }

    /**
     * Reads the "_data" column from the first row that the content resolver returns for the uri
     * and selection. It returns null when the cursor is null or empty, and the finally block
     * closes the cursor even when the query or the read throws.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {

        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs the same save, release and navigate steps as the exit callback and
        // returns true, so the default back handling does not run; other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if("0".equals((mVideoView.getCurrentPosition() / 1000)+"")){
                listBean2s.setViewingtime(videoLength);
            }else{
                listBean2s.setViewingtime(((mVideoView.getCurrentPosition() / 1000)+""));
            }
            beanDao2.update(listBean2s);
            if (mVideoView != null) {
                mVideoView.release();
            }
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("classid", classId);
            bundle.putInt("type", type);
            ActivityUtils.jump(mContext, OfflineCourseCatalogActivity.class,-1,bundle);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the "1" set in onCreate.
        Const.isOnlineVideo="0";
    }
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        if("0".equals((mVideoView.getCurrentPosition() / 1000)+"")){
            listBean2s.setViewingtime(videoLength);
        }else{
            listBean2s.setViewingtime(((mVideoView.getCurrentPosition() / 1000)+""));
        }
        beanDao2.update(listBean2s);
        if (mVideoView != null) {
            mVideoView.release();
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("classid", classId);
        bundle.putInt("type", type);
        ActivityUtils.jump(mContext, OfflineCourseCatalogActivity.class,-1,bundle);
        finish();
    }
}
