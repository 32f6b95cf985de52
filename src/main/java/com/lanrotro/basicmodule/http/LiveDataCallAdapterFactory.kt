package com.lanrotro.basicmodule.http

import androidx.lifecycle.LiveData
import com.lanrotro.basicmodule.config.GlobalConfig
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 把Call<Result<T>>转成LiveData<Result<T>>，失败时给出带ret和msg的Result
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        return LiveDataCallAdapter<Any>(responseType)
    }

    private class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<R>> {

        override fun responseType(): Type = responseType

        override fun adapt(call: Call<R>): LiveData<R> = object : LiveData<R>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                super.onActive()
                if (!started.compareAndSet(false, true)) return
                call.enqueue(object : Callback<R> {
                    override fun onResponse(call: Call<R>, response: Response<R>) {
                        val body = response.body()
                        @Suppress("UNCHECKED_CAST")
                        postValue(body ?: Result<Any>(null, response.code(), response.message()) as R)
                    }

                    override fun onFailure(call: Call<R>, t: Throwable) {
                        val error = GlobalConfig.globalExceptionHandle(t)
                        @Suppress("UNCHECKED_CAST")
                        postValue(Result<Any>(null, error.code, error.message) as R)
                    }
                })
            }
        }
    }
}
