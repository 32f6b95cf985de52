package com.lanrotro.basicmodule.utils

import android.content.Context
import android.content.SharedPreferences
import com.lanrotro.basicmodule.base.app.BaseApplication

/**
 * SharedPreferences 封装
 */
class SharedPreferencesUtil private constructor() {

    private val sp: SharedPreferences = BaseApplication.getInstance()
        .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val SP_NAME = "app_sp"

        @Volatile
        private var instance: SharedPreferencesUtil? = null

        @JvmStatic
        fun getInstance(): SharedPreferencesUtil =
            instance ?: synchronized(this) { instance ?: SharedPreferencesUtil().also { instance = it } }
    }

    fun setString(key: String, value: String?) = sp.edit().putString(key, value).apply()

    fun getString(key: String, def: String?): String? = sp.getString(key, def)

    fun setBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String, def: Boolean): Boolean = sp.getBoolean(key, def)

    fun setInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun getInt(key: String, def: Int): Int = sp.getInt(key, def)

    fun remove(key: String) = sp.edit().remove(key).apply()
}
