/*
 * Robolectric tests for basicmodule: the SpUser login and VIP flags, TimeUtil day strings,
 * LoadingDialog's GIF, and LiveDataCallAdapterFactory turning a failed HTTP call into a Result.
 */
package com.lanrotro.basicmodule

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.http.LiveDataCallAdapterFactory
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.http.error.ExceptionHandle
import com.lanrotro.basicmodule.utils.TimeUtil
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import server.ServerTestSupport
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class BasicModuleTest {

    /**
     * A minimal Retrofit service, used only to push one call through LiveDataCallAdapterFactory.
     */
    interface PingService {
        @POST("/?s=V1.Ping")
        fun ping(@Body map: HashMap<String, Any>): LiveData<Result<Any>>
    }

    @Test
    fun loginStateIsKeptAndAskedFor() {
        // A saved user with is_login true makes checkAutoLogin true. saveUserType(1) then makes
        // checkVip true.
        SpUser.saveUserInfo(UserInfoBean(user_id = 7, token = "t", is_login = true))
        assertTrue(SpUser.checkAutoLogin())
        SpUser.saveUserType(1)
        assertTrue(SpUser.checkVip())

        // After clear, both checks are false, and the last check leaves the "请先登录" toast.
        SpUser.clear()
        assertFalse(SpUser.checkVip())
        assertFalse(SpUser.checkAutoLogin())
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun dayKeyChangesAtMidnightNotEverySecond() {
        // Calendar months start at zero, so 11 is December. Noon plus 11 h is 23:00 on the same
        // day and gives the same string. Noon plus 12 h and 1 s is 00:00:01 the next day and gives
        // a different one.
        val noon = java.util.Calendar.getInstance().apply { set(2026, 11, 17, 12, 0, 0) }.timeInMillis
        assertEquals(TimeUtil.getStrTime(noon), TimeUtil.getStrTime(noon + 11 * 3600 * 1000L))
        assertNotEquals(TimeUtil.getStrTime(noon), TimeUtil.getStrTime(noon + 12 * 3600 * 1000L + 1000))
    }

    @Test
    fun loadingDialogShowsTheLoadingGif() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(com.lanrotro.core.R.style.AppTheme) }.setup().get()
        LoadingDialog(activity).show()
        val image = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.iv_loading)
        // Glide loads the GIF off the main thread, so the test polls until the drawable is a
        // GifDrawable.
        ServerTestSupport.waitFor { image.drawable is GifDrawable }
    }

    @Test
    fun failedCallBecomesResultWithRetAndMsg() {
        // The port comes from a socket that is closed at once, so nothing listens on it and the
        // call fails to connect.
        val port = ServerSocket(0).use { it.localPort }
        val service = Retrofit.Builder().baseUrl("http://127.0.0.1:$port")
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(PingService::class.java)
        var result: Result<Any>? = null
        service.ping(hashMapOf()).observeForever { result = it }
        // The loop waits up to 10 s. Idling the main looper lets the posted LiveData value reach
        // the observer.
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        // A connection failure is expected to map to NETWORK_ERROR with the message "网络错误".
        assertEquals(ExceptionHandle.NETWORK_ERROR, result!!.ret)
        assertEquals("网络错误", result!!.msg)
    }
}
