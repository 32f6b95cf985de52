/*
 * Subclasses StandardGSYVideoPlayer with no changes. The two constructors cover creation in code
 * and inflation from XML.
 */
package com.norsanor.commonmodule.video

import android.content.Context
import android.util.AttributeSet

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * 应用内的视频播放器：标准播放器，由布局引入
 */
class DDGSYVideoPlayer : StandardGSYVideoPlayer {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
