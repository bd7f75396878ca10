// Stand-in for GSYVideoPlayer's video manager, under the names the code calls (d_2, I):
// I() releases every player.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class d_2 {
    public static void I() {
        StandardGSYVideoPlayer.releaseAllVideos();
    }
}
