// Stand-in for the Pangle ads SDK (com.bytedance.sdk.openadsdk), a closed ad service not served here:
// the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
