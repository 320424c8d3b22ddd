// Stand-in for DKPlayer's PlayerFactory (com.dueeeke.videoplayer.player): names the decoder a
// VideoView would use; the stand-in VideoView decodes nothing.
package com.dueeeke.videoplayer.player;

public abstract class PlayerFactory {
}
