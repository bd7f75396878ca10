// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer, which is not served: plays the given address
// through the platform VideoView, with the calls SchoolVideoFragment makes.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

public class StandardGSYVideoPlayer extends VideoView {
    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** cacheWithPlay and title are taken as given; the platform player neither caches nor shows a title. */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        setVideoURI(Uri.parse(url));
    }

    public void startPlayLogic() {
        start();
    }

    public void onVideoPause() {
        pause();
    }

    public void onVideoResume() {
        start();
    }
}
