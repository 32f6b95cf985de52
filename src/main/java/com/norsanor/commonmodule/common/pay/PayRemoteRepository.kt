/*
 * Shared instance that forwards payment calls to PayService, passing each map through unchanged.
 * The Alipay and WeChat methods return PayContentBean, queryOrderStatus returns OrderStatusBean,
 * and adFreePrice returns AdFreePriceBean.
 */
package com.norsanor.commonmodule.common.pay

import com.norsanor.commonmodule.bean.pay.AdFreePriceBean
import com.norsanor.commonmodule.bean.pay.OrderStatusBean
import com.norsanor.commonmodule.bean.pay.PayContentBean
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.http.RetrofitUtils

class PayRemoteRepository {

    /**
     * Created on first use, not when getInstance runs.
     */
    private val mService by lazy {
        RetrofitUtils.getServiceCoroutine(PayService::class.java)
    }

    suspend fun aliPay(map: HashMap<String, Any>): BaseResult<PayContentBean> {
        return mService.aliPay(map)
    }

    suspend fun weChatPay(map: HashMap<String, Any>): BaseResult<PayContentBean> {
        return mService.weChatPay(map)
    }

    suspend fun queryOrderStatus(map: HashMap<String, Any>): BaseResult<OrderStatusBean> {
        return mService.queryOrderStatus(map)
    }

    suspend fun adFreePrice(map: HashMap<String, Any>): BaseResult<AdFreePriceBean> {
        return mService.adFreePrice(map)
    }

    companion object {
        @Volatile
        private var netWorkRepository: PayRemoteRepository? = null

        fun getInstance(): PayRemoteRepository {
            // Same double-checked locking as the emoticon repository: a volatile fast path, then a
            // recheck under the lock.
            return netWorkRepository ?: synchronized(this) {
                netWorkRepository ?: PayRemoteRepository().also { netWorkRepository = it }
            }
        }
    }
}
