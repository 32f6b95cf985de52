/*
 * Holds one emoticon record that Gson parses from JSON. The @SerializedName annotations map keys
 * such as is_collect or cartoonid onto camelCase properties. Because it is Serializable, it can be
 * written with Java object serialization.
 */
package com.norsanor.commonmodule.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The flags use two types: isCollect, isBuy and isLike are Booleans, while isCharge, isGif and
 * payType are Ints. Unannotated properties such as isSelected use their own names as keys, and
 * realPosition and keyAdView default to -1.
 */
data class EmoticonBean(
    val id: Int,
    @SerializedName("cartoonid")
    val cartoonId: Int,
    val name: String,
    val thumb: String,
    @SerializedName("updatetime")
    val updateTime: Long,
    @SerializedName("is_collect")
    var isCollect: Boolean = false,
    @SerializedName("is_charge")
    var isCharge: Int = 0,
    @SerializedName("is_buy")
    var isBuy: Boolean = false,
    var amount: Float = 0f,
    val avatar: String,
    val nickname: String,
    var isSelected: Boolean = false,
    var itemType: Int = 0,
    var realPosition: Int = -1,
    var keyAdView: Int = -1,
    @SerializedName("is_gif")
    var isGif: Int,
    @SerializedName("paytype")
    var payType: Int,
    @SerializedName("catid")
    var catId: Int,
    @SerializedName("is_like")
    var isLike: Boolean = false,
    @SerializedName("likes")
    var likeNum: Int = 0,
    var download: Int = 0
) : Serializable
