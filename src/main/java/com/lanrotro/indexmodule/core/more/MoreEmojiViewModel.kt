/*
 * Loads paged emoji cover lists for battle pictures, wallpaper emoticons by category and emoji by
 * label. Each get method rewrites its own parameter map and then sets a Boolean trigger. The
 * matching switchMap signs that map with MD5Util.sign and exposes the service's LiveData. Because
 * switchMap moves to the newest source, an observer only receives the response to the latest
 * request.
 */
package com.lanrotro.indexmodule.core.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.norsanor.commonmodule.bean.EmojiCoverWrapperBean
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.MD5Util

class MoreEmojiViewModel : BaseViewModel() {
    private val battlePictureMap = HashMap<String, Any>()
    private val map = HashMap<String, Any>()
    private val toGetHomeWallpaperEmoticon = MutableLiveData<Boolean>()
    private val toGetBattlePicture = MutableLiveData<Boolean>()
    private val labelEmojiMap = HashMap<String, Any>()
    private val toGetLabelEmoji = MutableLiveData<Boolean>()
    /**
     * The lambda runs only while this result has an active observer, so it reads whatever map the
     * last get call left behind.
     */
    var battlePictureData: LiveData<Result<EmojiCoverWrapperBean>> =
        Transformations.switchMap(toGetBattlePicture) {
            RetrofitUtils.getService(MoreEmojiService::class.java)
                .getBattlePicture(MD5Util.sign(battlePictureMap))
        }
    var homeWallpaperEmoticonResult: LiveData<Result<EmojiCoverWrapperBean>> =
        Transformations.switchMap(toGetHomeWallpaperEmoticon) {
            RetrofitUtils.getService(MoreEmojiService::class.java)
                .getHomeWallpaperEmoticon(MD5Util.sign(map))
        }
    var labelEmojiData: LiveData<Result<EmojiCoverWrapperBean>> =
        Transformations.switchMap(toGetLabelEmoji) {
            RetrofitUtils.getService(MoreEmojiService::class.java)
                .getAvatarList(MD5Util.sign(labelEmojiMap))
        }

    fun getBattlePicture(page: Int) {
        // Clearing drops keys from an earlier call. The map must be filled before the trigger is
        // set, because the switchMap reads it on that emission.
        battlePictureMap.clear()
        battlePictureMap["page"] = page
        battlePictureMap["perpage"] = 20
        // Setting true again still emits, so each call starts a new request even for the same
        // page.
        toGetBattlePicture.value = true
    }

    fun getHomeWallpaperEmoticon(page: Int, categoryId: Int) {
        map.clear()
        map["page"] = page
        map["perpage"] = 20
        map["category_id"] = categoryId
        toGetHomeWallpaperEmoticon.value = true
    }

    fun getLabelEmoji(page: Int, labelId: Int) {
        labelEmojiMap.clear()
        labelEmojiMap["page"] = page
        labelEmojiMap["perpage"] = 20
        labelEmojiMap["category_id"] = labelId;
        toGetLabelEmoji.value = true
    }
}
