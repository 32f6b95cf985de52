// Stand-in for Umeng's PlatformConfig (com.umeng.socialize), a closed SDK not served here: it
// only takes the platform keys.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
