/*
 * Captures a view as a bitmap and then does one of three things: saves it, saves it and reports
 * its file path, or uploads it as a multipart request. Each of these reports its outcome through
 * its own LiveData. After a successful save or upload, addMakerCommonly sends the current mark IDs
 * and the user's credentials, signed, to the repository. It then posts a refresh event or shows a
 * message. Both upload and addMakerCommonly clear and refill the shared map, so its contents
 * belong only to the call that last filled it.
 */
package com.lanrotro.makemodule.core.emoji

import android.os.Environment
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsanor.commonmodule.event.MakeMarkRefreshEvent
import com.norsanor.commonmodule.util.BitmapMakeUtil
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.basicmodule.utils.TimeUtils
import com.lanrotro.makemodule.core.model.MakeEmojiService
import com.lanrotro.makemodule.core.model.MakeRemoteRepository
import com.lanrotro.makemodule.core.util.MarkViewHelper
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class MakeEmojiViewModel : BaseViewModel() {

    private val repository by lazy { MakeRemoteRepository.getInstance() }

    val saveBitmapResult = MutableLiveData<Boolean>()

    val saveAndPublishResult = MutableLiveData<String>()

    val uploadBitmapResult = MutableLiveData<Boolean>()

    /**
     * Shared parameter map that is cleared before each signing, so it never carries values from
     * one request into the next.
     */
    private val map = hashMapOf<String, Any>()

    // 保存制作的表情
    fun save(view: View) {
        viewModelScope.launch {
            val bitmap = BitmapMakeUtil.getScrollViewBitmap(view)
            bitmap?.let {
                val name = "${TimeUtils.getNowStrTime()}.jpg"
                val result = BitmapMakeUtil.saveBitmap(name, it)
                saveBitmapResult.postValue(result)
                // The bitmap is recycled right after saving, so nothing after this point may draw
                // or read it.
                it.recycle()
                if (result) {
                    addMakerCommonly()
                }
            }
        }
    }

    // 保存制作的表情并返回图片路径
    fun saveAndPublish(view: View) {
        viewModelScope.launch {
            val bitmap = BitmapMakeUtil.getScrollViewBitmap(view)
            bitmap?.let {
                val name = "${TimeUtils.getNowStrTime()}.jpg"
                val result = BitmapMakeUtil.saveBitmap(name, it)
                // The path is built here from the public Pictures directory and the generated
                // name; it is not returned by saveBitmap. It is posted only when the save
                // succeeded.
                val path = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .absolutePath + File.separator + name
                if (result) saveAndPublishResult.postValue(path)
                it.recycle()
                if (result) {
                    addMakerCommonly()
                }
            }
        }
    }

    // 上传制作的表情
    fun upload(view: View) {
        viewModelScope.launch {
            val bitmap = BitmapMakeUtil.getScrollViewBitmap(view)
            // Signing runs over an empty map, so the signed fields cover no request data. user_id
            // and token are added to headMap only after signing.
            map.clear()
            val sign = MD5Util.sign(map)
            val headMap = HashMap<String, RequestBody>()
            sign.forEach {
                headMap[it.key.toString()] =
                    RequestBody.create(MediaType.parse("text/plain"), it.value.toString())
            }
            headMap["user_id"] = RequestBody.create(
                MediaType.parse("text/plain"),
                SpUser.userInfo.user_id.toString()
            )
            headMap["token"] = RequestBody.create(
                MediaType.parse("text/plain"),
                SpUser.userInfo.token
            )
            val bitmapBytes = BitmapMakeUtil.bitmap2Bytes(bitmap)
            val image = RequestBody.create(MediaType.parse("image/jpg"), bitmapBytes)
            val name = "${TimeUtils.getNowStrTime()}.jpg"
            // The image is sent in the form field "file" under a timestamped .jpg name, for
            // example "<now>.jpg".
            val filePart = MultipartBody.Part.createFormData("file", name, image)
            try {
                // 使用协程请求
                val service =
                    RetrofitUtils.getServiceCoroutine(MakeEmojiService::class.java)
                val result = service.uploadMaker(headMap, filePart)
                // Only ret 200 counts as success. Any other ret, or any exception, posts false,
                // and the finally block recycles the bitmap in every case.
                if (result.ret == 200) {
                    uploadBitmapResult.postValue(true)
                    // 记录身体部位使用次数，使用记录
                    addMakerCommonly()
                } else {
                    uploadBitmapResult.postValue(false)
                }
            } catch (e: Exception) {
                uploadBitmapResult.postValue(false)
            } finally {
                bitmap?.recycle()
            }
        }
    }

    // 记录身体部位使用次数，使用记录
    fun addMakerCommonly() {
        // The IDs of the marks in use and the current user's credentials are copied into the
        // shared map before the coroutine signs it.
        val markIds = MarkViewHelper.getMarkIds()
        map.clear()
        map["shenti_ids"] = markIds.bodyIds
        map["biaoqing_ids"] = markIds.emojiIds
        map["sucai_ids"] = markIds.materialIds
        map["user_id"] = SpUser.userInfo.user_id
        map["token"] = SpUser.userInfo.token
        viewModelScope.launch {
            try {
                val sign = MD5Util.sign(map)
                val result = repository.addMakerCommonly(sign)
                if (result.isSuccess) {
                    EventBusHelper.post(MakeMarkRefreshEvent())
                } else {
                    // The code assigns value directly instead of calling postValue, which relies
                    // on viewModelScope running on the main dispatcher.
                    showMsg.value = result.msg
                }
            } catch (e: Exception) {
                showMsg.value = "网络请求错误"
            } finally {
                // Loading is cleared whether the request succeeded, failed or threw.
                showLoading.value = false
            }
        }
    }

}
