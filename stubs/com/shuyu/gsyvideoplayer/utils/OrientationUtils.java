// Stand-in for GSYVideoPlayer's orientation helper. Nothing rotates here: it keeps its switch only.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {
    private boolean enable;

    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    /** Back to portrait: the screen never left it, so there is nothing to wait for. */
    public int backToProtVideo() {
        return 0;
    }

    public void releaseListener() {
    }
}
