// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here; its IJK core is native).
// No video is rendered here, and no full-screen window is ever opened.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class GSYVideoManager {

    /** Leaves full screen if a full-screen player is shown; none is, so it never does. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
