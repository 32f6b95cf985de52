/*
 * Buys VIP through the My page, the VIP page and the pay way dialog, against the local ApiServer
 * and a PayTask whose resultStatus the tests set through PayTestSupport. Only an order the server
 * holds as paid makes the user VIP; every other outcome leaves SpUser non-VIP and the server user
 * type at 0. openVip hosts MyFragment, follows its become-VIP click and waits for the four plans.
 * payWay picks a plan and opens the dialog, and confirm taps the pay button found by its text.
 */
package com.lanrotro.mymodule.core.vip

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alipay.sdk.app.PayTask
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.mymodule.R
import com.lanrotro.mymodule.core.my.MyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import server.PayTestSupport
import server.ServerTestSupport
import server.State
import java.time.Duration

/** 开通会员：我的 → 成为会员 → 我的VIP → 支付方式；只有服务器上已付的订单让人成为会员 */
@RunWith(RobolectricTestRunner::class)
class VipPurchaseTest {

    private lateinit var user: State.User
    private lateinit var my: MyFragment

    @Before
    fun setUp() {
        ApiServer.start()
        user = ServerTestSupport.signedInUser()
    }

    @After
    fun cancelAgain() {
        // Sets resultStatus back to 6001 after every test, so each test starts from the same
        // value.
        PayTask.resultStatus = "6001"
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out: $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Each round moves the main looper 20 ms forward. Unlike the My area helper, it
            // doesn't run a final idle after the condition holds.
            Thread.sleep(5)
        }
    }

    /**
     * Null when no toast has been shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /** 我的页面点“成为会员”，打开它启动的我的VIP，等价格表到 */
    private fun openVip(): MyVipActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(R.style.AppTheme) }.setup().get()
        my = RouterHelper.getMyFragment() as MyFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, my).commitNow()
        waitFor("profile") { my.binding.tvNickname.text.toString() == user.nickname }
        my.binding.ivBecomeVip.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val vip = Robolectric.buildActivity(MyVipActivity::class.java, intent).setup().get()
        // All four plans must arrive from the server before a plan can be picked.
        waitFor("plans") { vip.binding.rvPrice.adapter!!.itemCount == 4 }
        return vip
    }

    /** 选第 plan 档，点开通，得支付方式框 */
    private fun MyVipActivity.payWay(plan: Int): PayWayDialog {
        // A row's holder may not exist until the list lays it out, so the wait comes before the
        // click.
        waitFor("plan $plan shown") { binding.rvPrice.findViewHolderForAdapterPosition(plan) != null }
        binding.rvPrice.findViewHolderForAdapterPosition(plan)!!.itemView.performClick()
        binding.tvPay.performClick()
        // The dialog's tag is comment, and its view exists only once the fragment has been
        // created.
        waitFor("pay way") { supportFragmentManager.findFragmentByTag("comment")?.view != null }
        return supportFragmentManager.findFragmentByTag("comment") as PayWayDialog
    }

    /**
     * Searches depth first and returns the first TextView whose text is exactly this, or null.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun PayWayDialog.confirm() = requireView().withText("确认支付")!!.performClick()

    @Test
    fun plansListedPayingEndsUnpaidUntilTheServerHoldsAPaidOrder() {
        val vip = openVip()
        assertEquals(listOf("月卡", "季卡", "年卡", "永久会员"), (vip.binding.rvPrice.adapter as MyVipAdapter).data.map { it.title })
        assertEquals("立即开通", vip.binding.tvPay.text.toString())
        val dialog = vip.payWay(1)

        // 微信：没装微信，不下单
        val orders = ApiServer.state().orders.size
        dialog.requireView().findViewById<View>(R.id.ll_wechat_pay).performClick()
        dialog.confirm()
        waitFor("no wechat") { toast() == "您没有安装微信，请先安装！" }
        // With no WeChat installed no order is made, which the unchanged order count shows.
        assertEquals(orders, ApiServer.state().orders.size)

        // 支付宝：替身答取消，订单留着未付，仍是普通用户
        dialog.requireView().findViewById<View>(R.id.ll_alipay).performClick()
        // pay gives back the order placed while the block runs; paying with Alipay records paytype
        // 2.
        val cancelled = PayTestSupport.pay(user) { dialog.confirm() }
        waitFor("cancelled") { toast() == "支付取消" }
        assertEquals(2, cancelled.paytype)
        assertFalse(SpUser.checkVip())
        assertEquals(0, PayTestSupport.userType(user))
        // After the cancel, the dialog stays open for another try.
        assertTrue(dialog.isAdded)

        // 测试代码把订单标为已付（像在支付宝里付了款），替身答 9000，查单为已付：成为季卡会员
        PayTestSupport.pay(user, "9000", paid = true) { dialog.confirm() }
        waitFor("vip") { vip.isFinishing }
        assertEquals("恭喜您，已经成为会员~", toast())
        // Plan 1 makes the user type 2, both locally and on the server.
        assertEquals(2, SpUser.getUserInfo().user_type)
        assertEquals(2, PayTestSupport.userType(user))
        // 我的页面随之重取资料，换成续费横幅（等它取完，免得答复落进下一个测试）
        waitFor("renew banner") { shadowOf(my.binding.ivBecomeVip.drawable).createdFromResId == R.mipmap.ic_my_banner_renew_vip }
    }

    /** 支付宝的各个结果码：9000/8000/6004 去服务器查单（未付，框不关），4000 与其他码为失败；谁也没成为会员 */
    @Test
    fun eachAlipayCodeEitherAsksTheServerOrFails() {
        val dialog = openVip().payWay(0)
        // Pairs each code with the toast it should bring. The order is never paid, so the codes
        // that query the server also end unpaid.
        for ((code, shown) in listOf("9000" to "未支付", "8000" to "未支付", "6004" to "未支付", "4000" to "支付失败", "1234" to "支付失败")) {
            // Resets the toast, so the wait sees this round's toast and not an equal one from the
            // round before.
            ShadowToast.reset()
            PayTestSupport.pay(user, code) { dialog.confirm() }
            waitFor(code) { toast() == shown }
        }
        // After all five codes the dialog is still open, and the user is not VIP.
        assertTrue(dialog.isAdded)
        assertFalse(SpUser.checkVip())
        assertEquals(0, PayTestSupport.userType(user))
    }
}
