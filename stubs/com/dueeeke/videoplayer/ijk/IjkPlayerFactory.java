// Stand-in for DKPlayer's IjkPlayerFactory (com.dueeeke.videoplayer.ijk): chooses the ijkplayer decoder.
package com.dueeeke.videoplayer.ijk;

import com.dueeeke.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory {
    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
