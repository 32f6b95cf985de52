// Stand-in for Umeng share's UMEmoji (com.umeng.socialize.media), a closed SDK not served here.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMEmoji {
    public UMEmoji(Context context, String url) {
    }

    public UMEmoji(Context context, Bitmap bitmap) {
    }

    public UMEmoji(Context context, File file) {
    }

    public void setThumb(UMImage thumb) {
    }
}
