// Stand-in for Umeng share's ShareAction (com.umeng.socialize), a closed SDK not served here.
// Nothing is sent: share() reports through the given listener that the platform's app is not
// installed, in the error text the SDK gives for that case (no WeChat or QQ is installed here).
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;

public class ShareAction {
    private UMShareListener listener;
    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMImage media) {
        return this;
    }

    public ShareAction withMedia(UMEmoji media) {
        return this;
    }

    public ShareAction withMedia(UMVideo media) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public void share() {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onError(platform, new Throwable("错误码：2008 错误信息：没有安装应用"));
    }
}
