/*
 * Carries one user's profile record; only user_type, vip_expires_time, noread and adfree can be
 * reassigned after construction.
 */
package com.lanrotro.basicmodule.entity

data class PersonalInfoBean(
    val id: Int,
    val username: String,
    val nickname: String,
    val reg_time: Long,
    val avatar: String,
    val mobile: String,
    val sex: Int,
    val email: String,
    var user_type: Int,
    var vip_expires_time: Long,
    var noread: String,
    var adfree: Int
)
