package com.norsanor.commonmodule.dialog

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alipay.sdk.app.PayTask
import com.lanrotro.basicmodule.db.user.SpUser
import com.norsanor.commonmodule.R
import com.norsanor.commonmodule.bean.pay.PayDialogBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import server.PayTestSupport
import server.ServerTestSupport
import java.time.Duration

/** 底部支付方式框对支付宝各结果码的处理：9000/8000/6004 去服务器查单（未付，框不关），4000 与其他码为失败 */
@RunWith(RobolectricTestRunner::class)
class PayWayBottomDialogTest {

    @After
    fun cancelAgain() {
        // The code is a static field that outlives this test, and pay() leaves the last code used
        // here set.
        PayTask.resultStatus = "6001"
    }

    /**
     * Unlike ServerTestSupport.waitFor, this moves the main looper's clock 20 ms each round, so
     * delayed posts run too.
     */
    private fun idleUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out: $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    @Test
    fun eachAlipayCodeEitherAsksTheServerOrFails() {
        ApiServer.start()
        val user = ServerTestSupport.signedInUser()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(com.lanrotro.core.R.style.AppTheme) }.setup().get()
        val dialog = PayWayBottomDialog(PayDialogBean(6f, 20, "永久免广告", null, null, "永久免广告"))
        dialog.show(host.supportFragmentManager, "pay")
        idleUntil("shown") { dialog.view != null }
        for ((code, shown) in listOf("9000" to "未支付", "8000" to "未支付", "6004" to "未支付", "4000" to "支付失败", "1234" to "支付失败")) {
            // Cleared so that the wait below cannot pass on an earlier round's toast with the same
            // text.
            ShadowToast.reset()
            val order = PayTestSupport.pay(user, code) { dialog.requireView().findViewById<View>(R.id.tv_pay).performClick() }
            idleUntil(code) { ShadowToast.getTextOfLatestToast()?.toString() == shown }
            assertFalse(order.paid)
        }
        assertTrue(dialog.isAdded)
        assertFalse(SpUser.checkAdFree())
        assertEquals(0, PayTestSupport.adfree(user))
    }
}
