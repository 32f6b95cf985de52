package com.lanrotro.basicmodule.utils

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonUtils {
    private val gson = Gson()

    fun toJson(any: Any): String = gson.toJson(any)

    fun <T> fromJson(json: String?, cls: Class<T>): T = gson.fromJson(json, cls)

    fun <T> fromJson(json: String?, type: Type): T? = gson.fromJson(json, type)
}
