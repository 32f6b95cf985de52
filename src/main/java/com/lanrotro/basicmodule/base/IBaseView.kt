package com.lanrotro.basicmodule.base

import android.widget.TextView
import com.lanrotro.basicmodule.utils.ToastUtil

/**
 * View层接口
 */
interface IBaseView {
    fun showLoading()

    fun showLoading(msg: String)

    fun hideLoading()

    fun showToast(msg: String, duration: Int = ToastUtil.LENGTH_SHORT)

    fun showToast(msg: Int, duration: Int = ToastUtil.LENGTH_SHORT)

    fun <T : TextView> getString(t: T): String
}
