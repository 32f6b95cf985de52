/*
 * Each server request uses three members: a private parameter map, a Boolean trigger LiveData and
 * a result LiveData built with switchMap on that trigger. A request method clears its map, fills
 * it with the stored user's user_id and token plus any extra fields, then sets the trigger.
 * switchMap then signs the map with MD5Util and calls the matching MyVipService method. Because
 * the map is read only when the trigger fires, it must be filled before the trigger is set.
 */
package com.lanrotro.mymodule.core.vip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.norsanor.commonmodule.bean.pay.AlipayBean
import com.norsanor.commonmodule.bean.pay.OrderStatusBean
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.mymodule.core.vip.entity.VipPriceBean
import com.lanrotro.mymodule.core.vip.entity.WechatPayWrapperBean

class MyVipViewModel : BaseViewModel() {
    private val map = HashMap<String, Any>()
    private val toGetVipPrice = MutableLiveData<Boolean>()
    /**
     * switchMap runs this lambda for each trigger value and drops the previous call's LiveData, so
     * observers get only the latest request's result. The lambda runs only while vipPriceData has
     * an active observer.
     */
    var vipPriceData: LiveData<Result<List<VipPriceBean>>> = Transformations.switchMap(toGetVipPrice) {
        RetrofitUtils.getService(MyVipService::class.java).getVipPrice(MD5Util.sign(map))
    }

    fun getVipPrice() {
        map.clear()
        map["user_id"] = SpUser.getUserInfo().user_id
        map["token"] = SpUser.getUserInfo().token
        // postValue hands the value to the main thread later, so this method can be called from
        // any thread, and the map is read at that later point.
        toGetVipPrice.postValue(true)
    }

    private val alipayMap = HashMap<String, Any>()
    private val toAlipay = MutableLiveData<Boolean>()
    var alipayResult: LiveData<Result<AlipayBean>> = Transformations.switchMap(toAlipay) {
        RetrofitUtils.getService(MyVipService::class.java).alipay(MD5Util.sign(alipayMap))
    }

    fun alipay(paytype: Int, emojiGroupId: Int) {
        alipayMap.clear()
        alipayMap["user_id"] = SpUser.getUserInfo().user_id
        alipayMap["token"] = SpUser.getUserInfo().token
        alipayMap["paytype"] = paytype
        // pay type 10 also carries the emoji group id
        if (paytype == 10) alipayMap["tid"] = emojiGroupId
        // Setting value directly must happen on the main thread.
        toAlipay.value = true
    }

    private val wechatPayMap = HashMap<String, Any>()
    private val toWechatPay = MutableLiveData<Boolean>()
    var wechatPayResult: LiveData<Result<WechatPayWrapperBean>> = Transformations.switchMap(toWechatPay) {
        RetrofitUtils.getService(MyVipService::class.java).wechatPay(MD5Util.sign(wechatPayMap))
    }

    fun wechatPay(paytype: Int, emojiGroupId: Int) {
        wechatPayMap.clear()
        wechatPayMap["user_id"] = SpUser.getUserInfo().user_id
        wechatPayMap["token"] = SpUser.getUserInfo().token
        wechatPayMap["paytype"] = paytype
        // As with alipay, tid is sent only for paytype 10.
        if (paytype == 10) wechatPayMap["tid"] = emojiGroupId
        toWechatPay.value = true
    }

    private val orderStatusMap = HashMap<String, Any>()
    private val toQueryOrderStatus = MutableLiveData<Boolean>()
    var queryOrderStatusResult: LiveData<Result<OrderStatusBean>> = Transformations.switchMap(toQueryOrderStatus) {
        RetrofitUtils.getService(MyVipService::class.java)
            .queryOrderStatus(MD5Util.sign(orderStatusMap))
    }

    fun queryOrderStatus(goodsId: String) {
        orderStatusMap.clear()
        // Only this request also sends goods_id.
        orderStatusMap["goods_id"] = goodsId
        orderStatusMap["user_id"] = SpUser.getUserInfo().user_id
        orderStatusMap["token"] = SpUser.getUserInfo().token
        toQueryOrderStatus.value = true
    }

}
