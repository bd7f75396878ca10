// Stand-in for GSYVideoPlayer's video manager, under the names the code calls (d_2, I). I() releases every
// player; here it does nothing, as the platform VideoView under the stand-in player releases its own
// when its surface goes.
package com.shuyu.gsyvideoplayer;

public class d_2 {
    public static void I() {
    }
}
