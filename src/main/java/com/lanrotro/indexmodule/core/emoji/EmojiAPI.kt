/*
 * Query-string paths for the home screen's banner, recommendation and picture-list endpoints.
 */
package com.lanrotro.indexmodule.core.emoji

object EmojiAPI {
    const val BANNER = "/?s=V1.Home.Banner"
    const val HOT_RECOMMEND = "/?s=V1.Home.Recommend"
    const val BATTLE_PICTURE = "/?s=V1.Home.DoutuList"
}
