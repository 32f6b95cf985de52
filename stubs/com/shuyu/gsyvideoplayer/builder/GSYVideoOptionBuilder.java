// Stand-in for GSYVideoPlayer's option builder: the options only a rendering player would use
// are kept and ignored; build() hands the cover, title and listeners to the player.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private View thumbImageView;
    private String videoTitle = "";
    private VideoAllCallBack videoAllCallBack;
    private LockClickListener lockClickListener;

    public GSYVideoOptionBuilder setThumbImageView(View view) {
        thumbImageView = view;
        return this;
    }

    /**
     * This setter and the other boolean ones below ignore their argument, while the library's
     * builder stores each option for build to apply.
     */
    public GSYVideoOptionBuilder setIsTouchWiget(boolean b) {
        return this;
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean b) {
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean b) {
        return this;
    }

    public GSYVideoOptionBuilder setAutoFullWithSize(boolean b) {
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean b) {
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean b) {
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean b) {
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String title) {
        videoTitle = title;
        return this;
    }

    public GSYVideoOptionBuilder setNeedOrientationUtils(boolean b) {
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
        return this;
    }

    public GSYVideoOptionBuilder setLockClickListener(LockClickListener listener) {
        lockClickListener = listener;
        return this;
    }

    /**
     * Only the cover, the title and the two listeners reach the player here.
     */
    public void build(GSYVideoPlayer player) {
        player.setThumbImageView(thumbImageView);
        player.getTitleTextView().setText(videoTitle);
        player.setVideoAllCallBack(videoAllCallBack);
        player.setLockClickListener(lockClickListener);
    }
}
