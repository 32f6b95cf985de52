// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize), a closed SDK not served here:
// the platforms the code names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
