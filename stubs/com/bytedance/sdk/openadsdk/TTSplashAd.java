// Stand-in for the Pangle ads SDK (com.bytedance.sdk.openadsdk), a closed ad service not served here:
// a splash ad (none is ever served).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdSkip();

        void onAdShow(View view, int type);

        void onAdTimeOver();
    }

    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener listener);
}
