/*
 * Signs and sends payment requests for Alipay, WeChat Pay, order-status checks and the ad-free
 * price, and exposes each outcome through its own LiveData. Each request method turns on
 * showLoading, then launches in viewModelScope, clears and refills the one shared parameter map,
 * and signs it with MD5Util before calling the repository. A successful result is published to the
 * matching LiveData, and a failed result's msg goes to showMsg. Any exception sets a fixed
 * network-failure message, and finally always turns loading off.
 */
package com.norsanor.commonmodule.common.pay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsanor.commonmodule.bean.pay.AdFreePriceBean
import com.norsanor.commonmodule.bean.pay.PayContentBean
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.utils.MD5Util
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PayViewModel : BaseViewModel() {
    /**
     * The repository singleton is fetched on first use, not when the ViewModel is built.
     */
    private val repository by lazy { PayRemoteRepository.getInstance() }
    /**
     * Every request method reuses this map, so each one clears it first to keep keys from an
     * earlier call out of the signed payload.
     */
    private val map = HashMap<String, Any>()
    val aliPayResult = MutableLiveData<PayContentBean>()
    val weChatPayResult = MutableLiveData<PayContentBean>()
    val adFreePriceResult = MutableLiveData<AdFreePriceBean>()
    val queryOrderStatusResult = MutableLiveData<Boolean>()
    val countdownResult = MutableLiveData<Boolean>()

    fun aliPay(payType: Int, cartoonId: Int? = null) {
        showLoading.value = true
        viewModelScope.launch {
            try {
                map.clear()
                map["user_id"] = SpUser.getUserInfo().user_id
                map["token"] = SpUser.getUserInfo().token
                map["paytype"] = payType
                // The tid key is sent only when a cartoon id is given, so a null id leaves it out
                // of the signature.
                if (cartoonId != null) map["tid"] = cartoonId
                val result = repository.aliPay(MD5Util.sign(map))
                if (result.isSuccess) {
                    aliPayResult.value = result.data
                } else {
                    showMsg.value = result.msg
                }
            } catch (e: Exception) {
                showMsg.value = "网路请求失败"
            } finally {
                showLoading.value = false
            }
        }
    }

    /**
     * Works the same as aliPay, but calls the WeChat endpoint and posts to weChatPayResult.
     */
    fun weChatPay(payType: Int, cartoonId: Int? = null) {
        showLoading.value = true
        viewModelScope.launch {
            try {
                map.clear()
                map["user_id"] = SpUser.getUserInfo().user_id
                map["token"] = SpUser.getUserInfo().token
                map["paytype"] = payType
                if (cartoonId != null) map["tid"] = cartoonId
                val result = repository.weChatPay(MD5Util.sign(map))
                if (result.isSuccess) {
                    weChatPayResult.value = result.data
                } else {
                    showMsg.value = result.msg
                }
            } catch (e: Exception) {
                showMsg.value = "网路请求失败"
            } finally {
                showLoading.value = false
            }
        }
    }

    fun queryOrderStatus(goodsId: String) {
        showLoading.value = true
        viewModelScope.launch {
            try {
                map.clear()
                map["goods_id"] = goodsId
                map["user_id"] = SpUser.getUserInfo().user_id
                map["token"] = SpUser.getUserInfo().token
                val result = repository.queryOrderStatus(MD5Util.sign(map))
                // A paid order needs both a successful response and status 1. If a successful
                // response has null data, the !! throws, the catch shows the failure message, and
                // queryOrderStatusResult is left unset.
                if (result.isSuccess && result.data!!.status == 1) {
                    queryOrderStatusResult.value = true
                } else {
                    queryOrderStatusResult.value = false
                    // Any other status posts false and still shows the server's msg.
                    showMsg.value = result.msg
                }
            } catch (e: Exception) {
                showMsg.value = "网路请求失败"
            } finally {
                showLoading.value = false
            }
        }
    }

    fun adFreePrice() {
        showLoading.value = true
        viewModelScope.launch {
            try {
                map.clear()
                // The map is empty here, so only whatever MD5Util.sign adds to an empty map is
                // sent.
                val result = repository.adFreePrice(MD5Util.sign(map))
                if (result.isSuccess) {
                    adFreePriceResult.value = result.data
                } else {
                    showMsg.value = result.msg
                }
            } catch (e: Exception) {
                showMsg.value = "网路请求失败"
            } finally {
                showLoading.value = false
            }
        }
    }

    /**
     * Waits without turning on showLoading. For example, 2.5 seconds becomes 2500 ms before
     * countdownResult is posted true.
     */
    fun countdown(second: Float) {
        viewModelScope.launch {
            delay((second * 1000).toLong())
            countdownResult.postValue(true)
        }
    }
}
