/*
 * Validates feedback text and starts the submit request by setting a trigger LiveData, which
 * switchMap turns into a fresh network call.
 */
package com.lanrotro.mymodule.core.feedback

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.basicmodule.utils.ToastUtil

class FeedbackViewModel: BaseViewModel() {

    /**
     * Shared request parameters, cleared and refilled by feedback before each trigger and read
     * when switchMap builds the call.
     */
    private val map by lazy { HashMap<String, Any>() }

    private val toFeedback = MutableLiveData<Boolean>()
    /**
     * The switchMap lambda runs each time toFeedback is set, so every accepted submit issues a new
     * request; it runs only while feedbackResult has an active observer.
     */
    var feedbackResult: LiveData<Result<Any>> = Transformations.switchMap(toFeedback) {
        RetrofitUtils.getService(FeedbackService::class.java)
            .feedback(MD5Util.sign(map))
    }

    /**
     * 意见反馈
     */
    fun feedback(content: String): Boolean {
        // TextUtils.isEmpty rejects only zero-length text, so whitespace-only text passes; 200
        // characters is accepted and 201 is rejected.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请填写您的反馈意见或问题，每一条我们都会认真查看...")
            return false
        } else if (content.length > 200){
            ToastUtil.showToast("字数请不要超过200哦")
            return false
        }

        map.clear()
        map["content"] = content
        map["user_id"] = SpUser.getUserInfo().user_id
        // Must come after the map is filled, because setting the value runs the switchMap lambda
        // that reads the map.
        toFeedback.value = true
        return true
    }
}
