// Stand-in for DKPlayer's VideoViewManager (com.dueeeke.videoplayer.player): holds the config;
// with logEnabled, VideoView logs its state changes.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {
    private static VideoViewConfig config = VideoViewConfig.newBuilder().build();

    public static void setConfig(VideoViewConfig config) {
        VideoViewManager.config = config;
    }

    static VideoViewConfig getConfig() {
        return config;
    }
}
