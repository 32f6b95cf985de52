/*
 * Contract for reporting a collect toggle and a download request.
 */
package com.lanrotro.indexmodule.core.detail

import com.norsanor.commonmodule.bean.EmojiDetailBean

interface CollectCallback {
    fun collect(isCollect: Boolean)
    fun download(mEmojiDetailBean: EmojiDetailBean)

}
