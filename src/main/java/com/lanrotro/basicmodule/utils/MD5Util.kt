package com.lanrotro.basicmodule.utils

import java.security.MessageDigest

/**
 * MD5与请求签名
 */
object MD5Util {

    fun getMd5(s: String): String {
        val bytes = MessageDigest.getInstance("MD5").digest(s.toByteArray())
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * 给请求参数加上时间戳和签名：sign = md5(按键排序的 key=value 以 & 连接)
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> sign(map: HashMap<String, T>): HashMap<String, T> {
        map.remove("sign")
        map["timestamp"] = (System.currentTimeMillis() / 1000) as T
        val text = map.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value ?: ""}" }
        map["sign"] = getMd5(text) as T
        return map
    }
}
