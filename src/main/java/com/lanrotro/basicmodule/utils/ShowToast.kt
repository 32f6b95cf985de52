package com.lanrotro.basicmodule.utils

fun CharSequence.showToast() = ToastUtil.showToast(this)

fun showToast(msg: String) = ToastUtil.showToast(msg)

fun showToast(resId: Int) = ToastUtil.showToast(resId)
