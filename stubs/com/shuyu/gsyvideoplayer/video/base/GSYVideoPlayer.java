// Stand-in for GSYVideoPlayer's player view: a plain view with a cover, a title, a back and a
// full-screen button. No video is rendered here: setUp keeps the address, and startPlayLogic
// reports the video prepared when it is a readable file (the code's own path after a real
// prepare), or does nothing otherwise.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;

public class GSYVideoPlayer extends FrameLayout {
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private View thumbImageView;
    private VideoAllCallBack videoAllCallBack;
    private LockClickListener lockClickListener;
    private String url;
    private boolean playing;

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(0xFFFFFFFF);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        backButton = new ImageView(context);
        backButton.setContentDescription("back");
        addView(backButton, new LayoutParams(48, 48, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setContentDescription("fullscreen");
        fullscreenButton.setBackgroundColor(0xFFFFFFFF);
        addView(fullscreenButton, new LayoutParams(48, 48, Gravity.BOTTOM | Gravity.END));
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setThumbImageView(View view) {
        if (thumbImageView != null) removeView(thumbImageView);
        thumbImageView = view;
        if (view != null) addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        lockClickListener = listener;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        return true;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The library prepares the media asynchronously and plays it. This only sets the playing flag
     * and calls onPrepared at once, and only for a readable local path, so network addresses never
     * start.
     */
    public void startPlayLogic() {
        if (url != null && new File(url).canRead()) {
            playing = true;
            if (videoAllCallBack != null) videoAllCallBack.onPrepared(url);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /** The full-screen window is never opened here. */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return null;
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        return null;
    }

    /**
     * This method and release only clear the playing flag. In the library they pause and release
     * the media player.
     */
    public void onVideoPause() {
        playing = false;
    }

    public void release() {
        playing = false;
    }
}
