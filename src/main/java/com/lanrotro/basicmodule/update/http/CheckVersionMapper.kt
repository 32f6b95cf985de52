/*
 * Builds a version-check request from a trigger whose Boolean value is ignored: each apply gets
 * the update service from RetrofitUtils and returns its LiveData result.
 */
package com.lanrotro.basicmodule.update.http

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.update.UpdateAppBean
import com.lanrotro.basicmodule.utils.MD5Util

internal object CheckVersionMapper : Function<Boolean, LiveData<Result<UpdateAppBean>>> {
    override fun apply(aBoolean: Boolean?): LiveData<Result<UpdateAppBean>> {
        val service: UpdateAppService = RetrofitUtils.getService(UpdateAppService::class.java)
        // The request sends an empty parameter map, passed through MD5Util.sign first.
        return service.checkVersion(MD5Util.sign(HashMap<String, Any>()))
    }
}
