package com.lanrotro.basicmodule.update.http

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.update.UpdateAppBean

class UpdateAppViewModel : BaseViewModel() {
    private val toCheckVersion = MutableLiveData<Boolean>()

    val checkVersionData: LiveData<Result<UpdateAppBean>> =
        Transformations.switchMap(toCheckVersion, CheckVersionMapper)

    fun checkVersion() {
        toCheckVersion.value = true
    }
}
