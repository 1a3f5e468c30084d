// Stand-in for GSYVideoPlayer's IPlayerManager: the kind of player engine a PlayerFactory is set to.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
