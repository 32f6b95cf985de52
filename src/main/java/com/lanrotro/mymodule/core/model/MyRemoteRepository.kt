/*
 * Gives the rest of the module one shared object through which the server calls in MyService are
 * made. Most methods hand their argument map straight to the matching MyService method and return
 * its BaseResult unchanged. The two upload methods first turn the map and the image paths into
 * multipart parts on the IO dispatcher. The Retrofit proxy is built lazily on the first call, so
 * getInstance itself does no network setup.
 */
package com.lanrotro.mymodule.core.model

import com.norsanor.commonmodule.bean.EmoticonListBean
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.mymodule.core.bean.AwardRecordListBean
import com.lanrotro.mymodule.core.bean.IntegralShopDetailBean
import com.lanrotro.mymodule.core.bean.IntegralShopVipBean
import com.lanrotro.mymodule.core.bean.NoticeBean
import com.lanrotro.mymodule.core.bean.NoticeListBean
import com.lanrotro.mymodule.core.bean.QqBean
import com.lanrotro.mymodule.core.bean.SignIndexBean
import com.lanrotro.mymodule.core.bean.SignResultBean
import com.lanrotro.mymodule.core.bean.TurnTableDrawResultBean
import com.lanrotro.mymodule.core.bean.TurnTableIndexBean

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MyRemoteRepository {
    companion object {
        /**
         * Volatile so that a thread which sees the field as non-null also sees a fully constructed
         * repository.
         */
        @Volatile
        private var netWorkRepository: MyRemoteRepository? = null

        fun getInstance(): MyRemoteRepository {
            // The first check skips locking once the instance exists. The second check, inside the
            // lock, stops two threads that both saw null from each creating a repository.
            if (netWorkRepository == null) {
                synchronized(this) {
                    if (netWorkRepository == null) {
                        netWorkRepository = MyRemoteRepository()
                    }
                }
            }
            // Non-null here because the field is only assigned a new repository above and is never
            // cleared.
            return netWorkRepository!!
        }
    }


    /**
     * Built on first use through RetrofitUtils. Kotlin's default lazy is synchronized, so
     * concurrent first calls share one proxy.
     */
    private val mService: MyService by lazy {
        RetrofitUtils.getServiceCoroutine(MyService::class.java)
    }

    //获取表情制作记录
    suspend fun getMakeLog(map: HashMap<String, Any>): BaseResult<EmoticonListBean> {
        return mService.getMakeLog(map)
    }

    //删除作品
    suspend fun deleteMakeLog(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.deleteMakeLog(map)
    }

    suspend fun getNoticeList(map: HashMap<String, Any>): BaseResult<NoticeListBean> {
        return mService.getNoticeList(map)
    }

    suspend fun getNoticeDetail(map: HashMap<String, Any>): BaseResult<NoticeBean> {
        return mService.getNoticeDetail(map)
    }

    suspend fun deleteNotice(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.deleteNotice(map)
    }

    suspend fun qqIndex(map: HashMap<String, Any>): BaseResult<QqBean> {
        return mService.qqIndex(map)
    }

    suspend fun feedback(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.feedback(map)
    }

    suspend fun feedbackWithImg(map: HashMap<String, Any>, imageList: List<String>): BaseResult<Any> {
        return withContext(Dispatchers.IO) {
            // Each map value becomes its own text/plain part via toString, so {content=hi, type=2}
            // is sent as two form fields whose texts are hi and 2.
            val bodyMap: HashMap<String, RequestBody> = HashMap()
            for ((key, value) in map) {
                val body: RequestBody = RequestBody.create(MediaType.parse("text/plain"), value.toString())
                bodyMap[key] = body
            }
            val parts = ArrayList<MultipartBody.Part>()
            try {
                // Each image gets a separate part under the same field name imgs[], so three paths
                // produce three imgs[] parts, each carrying its file's own name as the filename.
                for (i in imageList.indices) {
                    val file = File(imageList[i])
                    val requestBody: RequestBody = RequestBody.create(MediaType.parse("image/jpg"), file)
                    val part = MultipartBody.Part.createFormData("imgs[]", file.name, requestBody)
                    parts.add(part)
                }
            } catch (e: Exception) {
            }
            // The call runs inside the IO context. With an empty imageList the request still goes
            // out as multipart, carrying only the text fields.
            return@withContext mService.feedbackWithImg(bodyMap, parts)
        }
    }

    suspend fun getSignList(map: HashMap<String, Any>): BaseResult<AwardRecordListBean> {
        return mService.getSignLogList(map)
    }

    suspend fun getSignIndex(map: HashMap<String, Any>): BaseResult<SignIndexBean> {
        return mService.getSignIndex(map)
    }

    suspend fun signSign(map: HashMap<String, Any>): BaseResult<SignResultBean> {
        return mService.signSign(map)
    }

    suspend fun getTurntableLogList(map: HashMap<String, Any>): BaseResult<AwardRecordListBean> {
        return mService.getTurntableLogList(map)
    }

    suspend fun getTurntableIndex(map: HashMap<String, Any>): BaseResult<TurnTableIndexBean> {
        return mService.getTurntableIndex(map)
    }

    suspend fun turntableDraw(map: HashMap<String, Any>): BaseResult<TurnTableDrawResultBean> {
        return mService.turntableDraw(map)
    }

    suspend fun cumulativeReward(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.cumulativeReward(map)
    }

    suspend fun getIntegralShopVipList(map: HashMap<String, Any>): BaseResult<IntegralShopVipBean> {
        return mService.getIntegralShopVipList(map)
    }

    suspend fun getIntegralShopDetails(map: HashMap<String, Any>): BaseResult<IntegralShopDetailBean> {
        return mService.getIntegralShopDetails(map)
    }

    suspend fun integralShopExchangeVip(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.integralShopExchangeVip(map)
    }

    suspend fun editNickname(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.editNickname(map)
    }

    /**
     * Uses the same multipart scheme as feedbackWithImg, but sends a single image under the field
     * name file.
     */
    suspend fun editAvatar(map: HashMap<String, Any>, image: String): BaseResult<Any> {
        return withContext(Dispatchers.IO) {
            val bodyMap: HashMap<String, RequestBody> = HashMap()
            for ((key, value) in map) {
                val body: RequestBody = RequestBody.create(MediaType.parse("text/plain"), value.toString())
                bodyMap[key] = body
            }
            val parts = ArrayList<MultipartBody.Part>()
            try {
                val file = File(image)
                val requestBody: RequestBody = RequestBody.create(MediaType.parse("image/jpg"), file)
                val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
                parts.add(part)
            } catch (e: Exception) {
            }
            // Returns the service result as is; any exception thrown by the call itself reaches
            // the caller.
            return@withContext mService.editAvatar(bodyMap, parts)
        }
    }

    suspend fun exportUserInfo(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.userExportUserInfo(map)
    }
}
