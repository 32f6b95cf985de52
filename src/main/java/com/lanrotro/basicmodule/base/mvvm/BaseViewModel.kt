/*
 * Shared ViewModel state: a tag from the runtime subclass name, plus LiveData the MVVM bases
 * observe for loading and toast messages.
 */
package com.lanrotro.basicmodule.base.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Description:    ViewModel基类
 */
open class BaseViewModel : ViewModel() {
    val TAG: String = this::class.java.simpleName
    val showLoading: MutableLiveData<Boolean> = MutableLiveData()
    val showMsg: MutableLiveData<String> = MutableLiveData()
}
