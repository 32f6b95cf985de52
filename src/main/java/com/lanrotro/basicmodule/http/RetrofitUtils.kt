/*
 * Creates service proxies from two Retrofit instances that share the base URL and Gson conversion;
 * only the first adds LiveDataCallAdapterFactory.
 */
package com.lanrotro.basicmodule.http

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtils {
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(HttpConst.BASE_URL)
        .client(OkHttpUtils.okHttpClient)
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Each instance reads OkHttpUtils.okHttpClient separately, so the two hold different clients;
     * with no added adapter here, only Retrofit's built-in call adapters apply.
     */
    private val retrofitCoroutine: Retrofit = Retrofit.Builder()
        .baseUrl(HttpConst.BASE_URL)
        .client(OkHttpUtils.okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T : Any> getService(service: Class<T>): T = retrofit.create(service)
    fun <T : Any> getServiceCoroutine(service: Class<T>): T = retrofitCoroutine.create(service)
}
