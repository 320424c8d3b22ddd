// Stand-in for DKPlayer's ExoMediaPlayerFactory (com.dueeeke.videoplayer.exo): chooses the ExoPlayer decoder.
package com.dueeeke.videoplayer.exo;

import com.dueeeke.videoplayer.player.PlayerFactory;

public class ExoMediaPlayerFactory extends PlayerFactory {
    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }
}
