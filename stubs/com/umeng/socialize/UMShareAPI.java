// Stand-in for Umeng's UMShareAPI (com.umeng.socialize), a closed SDK not served here.
// Sign-in: with the setting wechat.user=NAME, getPlatformInfo completes with that WeChat user
// (uid "wx_NAME", which the app logs in with as its openid, and name NAME); without it, it
// reports cancel. deleteOauth has no authorization to remove and reports done.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(platform);
            String name = System.getProperty("wechat.user", "");
            if (name.isEmpty()) {
                listener.onCancel(platform, 2);
                return;
            }
            HashMap<String, String> user = new HashMap<>();
            user.put("uid", "wx_" + name);
            user.put("name", name);
            listener.onComplete(platform, 2, user);
        }
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onComplete(platform, 1, new HashMap<>());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
