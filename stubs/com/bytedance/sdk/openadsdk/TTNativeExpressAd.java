// Stand-in for the Pangle ads SDK (com.bytedance.sdk.openadsdk), a closed ad service not served here:
// a template (express) ad (none is ever served).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {
    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    View getExpressAdView();

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void render();

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void setSlideIntervalTime(int intervalTime);

    void destroy();
}
