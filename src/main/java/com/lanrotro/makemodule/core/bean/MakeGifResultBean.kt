/*
 * Holds a success flag together with a video path and a GIF path.
 */
package com.lanrotro.makemodule.core.bean

data class MakeGifResultBean(
    var success: Boolean = false,
    var videoPath: String = "",
    var gifPath: String = ""
)
