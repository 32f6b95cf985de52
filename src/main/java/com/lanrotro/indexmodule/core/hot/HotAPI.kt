/*
 * Route paths of the hot module's POST endpoints, used by HotService's annotations.
 */
package com.lanrotro.indexmodule.core.hot

object HotAPI {

    const val HOME_WALLPAPER_EMOTICON = "/?s=V1.HomeWallpaper.Emoticon"

    const val HOT = "/?s=V1.Home.Hot"

}
