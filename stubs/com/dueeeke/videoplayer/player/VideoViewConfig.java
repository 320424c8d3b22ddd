// Stand-in for DKPlayer's VideoViewConfig (com.dueeeke.videoplayer.player): player-wide settings.
package com.dueeeke.videoplayer.player;

/**
 * Carries only the log flag, which build copies from the builder.
 */
public class VideoViewConfig {
    final boolean logEnabled;

    private VideoViewConfig(Builder builder) {
        logEnabled = builder.logEnabled;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private boolean logEnabled;

        public Builder setLogEnabled(boolean enabled) {
            logEnabled = enabled;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
