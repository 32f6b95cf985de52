/*
 * Serializable detail of an emoji pack whose two methods derive its payment state from the VIP
 * check in SpUser plus is_charge and is_buy.
 */
package com.norsanor.commonmodule.bean

import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.entity.EmojiBean
import java.io.Serializable

data class EmojiDetailBean(
    val id: Int,
    val title: String,
    val thumb: String,
    val description: String,
    val label: String,
    val is_charge: Int,
    val amount: Float,
    val is_buy: Boolean,
    var is_collect: Boolean,
    val list: MutableList<EmojiBean>
) : Serializable {
    /**是否需要付费
     * 当不开通vip 如果是免费的 不需要付费 如果需要付费的 则需要付费了
     * 如果开通vip  不需要付费
     * */
    fun needPay(): Boolean {
        // VIP always skips payment. Otherwise only charged packs (is_charge 1) not yet bought need
        // pay; for example non-VIP, is_charge 1, is_buy false gives true.
        val checkVip = SpUser.checkVip()
        return if (checkVip) {
            return false
        } else {
            if (is_charge == 1) {
                !is_buy
            } else {
                return false
            }
        }
    }

    /**
     *直接使用
     * */
    fun directUse(): Boolean {
        // VIP gives true; a non-VIP gets is_buy for a charged pack and false for any other
        // is_charge value.
        val checkVip = SpUser.checkVip()
        return if (checkVip) {
            return true
        } else {
            if (is_charge == 1) {
                return is_buy
            } else {
                return false
            }
        }
    }
}
