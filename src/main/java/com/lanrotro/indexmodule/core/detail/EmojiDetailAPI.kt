/*
 * Holds the relative endpoint path that EmojiDetailService posts emoji detail requests to.
 */
package com.lanrotro.indexmodule.core.detail

object EmojiDetailAPI {
    const val EMOJI_INFO = "/?s=V1.Emoticon.EmoticonInfo"
}
