/*
 * Tests unlocking a paid emoji group and a single paid emoji against ApiServer. Each test walks
 * through the pay dialogs and first pays through PayTestSupport.pay with its default outcome, then
 * asserts the content stays locked. It then pays again with "9000" and paid = true and waits for
 * the unlock. Dialogs are found by type or by tag, and buttons by their visible text. Each one is
 * polled with waitFor until its view exists. The shared PayTask.resultStatus is restored after
 * every test.
 */
package com.lanrotro.indexmodule

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.lanrotro.indexmodule.GalleryTestSupport.launchStarted
import com.lanrotro.indexmodule.GalleryTestSupport.open
import com.lanrotro.indexmodule.GalleryTestSupport.waitFor
import com.lanrotro.indexmodule.core.bigdetail.BigDetailActivity
import com.lanrotro.indexmodule.core.detail.EmojiDetailActivity
import com.lanrotro.indexmodule.dialog.NeedPayDialog
import com.lanrotro.mymodule.core.vip.PayWayDialog
import com.lanrotro.searchmodule.core.search.SearchActivity
import com.norsanor.commonmodule.dialog.PayBottomDialog
import com.norsanor.commonmodule.dialog.PayWayBottomDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import server.PayTestSupport
import server.ServerTestSupport
import server.State

/** 解锁付费表情组、解锁一张付费表情：付款以未付告终，服务器上的订单由测试代码标为已付后才解锁 */
@RunWith(RobolectricTestRunner::class)
class EmojiPayTest {

    /**
     * Signed in fresh in setUp and passed to every PayTestSupport.pay call.
     */
    private lateinit var user: State.User

    @Before
    fun setUp() {
        ApiServer.start()
        user = ServerTestSupport.signedInUser()
    }

    @After
    fun cancelAgain() {
        // PayTask.resultStatus is static, so this keeps a value set during a test from carrying
        // into the next one.
        PayTask.resultStatus = "6001"
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * Depth-first search of the view tree for the first TextView whose text matches exactly. It
     * returns null when none matches, and tap's !! then fails the test.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun View.tap(text: String) = withText(text)!!.performClick()

    @Test
    fun paidGroupStaysLockedUntilTheServerHoldsAPaidOrder() {
        val group = open<EmojiDetailActivity>("/index/EmojiDetailActivity") { withInt("id", 6) }
        waitFor("group") { group.getEmojiDetail() != null }
        group.findViewById<View>(R.id.iv_download).performClick()
        // Waits for the dialog's view as well as the fragment, because requireView throws before
        // the view is created.
        waitFor("need pay") { group.supportFragmentManager.fragments.any { it is NeedPayDialog && it.view != null } }
        val needPay = group.supportFragmentManager.fragments.first { it is NeedPayDialog } as NeedPayDialog
        needPay.requireView().tap("支付¥6.0解锁")
        // The pay-way dialog is added under the tag "comment", so it is looked up by that tag.
        waitFor("pay way") { group.supportFragmentManager.findFragmentByTag("comment")?.view != null }
        val payWay = group.supportFragmentManager.findFragmentByTag("comment") as PayWayDialog
        assertTrue(payWay.requireView().withText("解锁付费猫咪礼包") != null)

        // The first payment ends unpaid. The cancel toast shows, the server order has paytype 10
        // and tid 6 (the group id), and both the lock and NeedPayDialog remain.
        val order = PayTestSupport.pay(user) { payWay.requireView().tap("确认支付") }
        waitFor("cancelled") { toast() == "支付取消" }
        assertEquals(10, order.paytype)
        assertEquals(6, order.tid)
        assertTrue(group.needPay())
        assertTrue(needPay.isAdded)

        // Only this second payment, with "9000" and paid = true, turns needPay() false, shows
        // "解锁成功" and removes both dialogs.
        PayTestSupport.pay(user, "9000", paid = true) { payWay.requireView().tap("确认支付") }
        waitFor("unlocked") { !group.needPay() }
        assertEquals("解锁成功", toast())
        assertFalse(needPay.isAdded || payWay.isAdded)
    }

    @Test
    fun paidEmojiSheetStaysLockedUntilTheServerHoldsAPaidOrder() {
        val search = open<SearchActivity>("/search/SearchActivity")
        search.findViewById<TextView>(com.lanrotro.searchmodule.R.id.et_search).text = "礼包"
        search.findViewById<View>(com.lanrotro.searchmodule.R.id.tv_search).performClick()
        val results = { search.findViewById<RecyclerView>(com.lanrotro.searchmodule.R.id.rv_search) }
        // Searching for "礼包" yields 3 results, and the first opens the big-detail page.
        waitFor("results") { GalleryTestSupport.run { results()?.size } == 3 }
        GalleryTestSupport.run { results().clickItem(0) }
        val big = launchStarted<BigDetailActivity>()
        val lock = big.findViewById<View>(R.id.group_lock_pay)
        // The lock group becomes visible once the page has loaded the paid emoji. Tapping its
        // background opens the bottom pay sheet.
        waitFor("lock") { lock.visibility == View.VISIBLE }

        big.findViewById<View>(R.id.bg_lock_pay).performClick()
        waitFor("sheet") { big.supportFragmentManager.fragments.any { it is PayBottomDialog && it.view != null } }
        val sheet = big.supportFragmentManager.fragments.first { it is PayBottomDialog } as PayBottomDialog
        // The sheet shows the price 6.0 in the wording used for avatars.
        assertEquals("仅需6.0元\n就可观看并下载该头像", sheet.requireView().findViewById<TextView>(com.norsanor.commonmodule.R.id.tv_money).text.toString())
        sheet.requireView().findViewById<View>(com.norsanor.commonmodule.R.id.tv_pay).performClick()
        waitFor("pay way") { big.supportFragmentManager.fragments.any { it is PayWayBottomDialog && it.view != null } }
        val payWay = big.supportFragmentManager.fragments.first { it is PayWayBottomDialog } as PayWayBottomDialog
        val pay = { payWay.requireView().findViewById<View>(com.norsanor.commonmodule.R.id.tv_pay).performClick() }

        val order = PayTestSupport.pay(user) { pay() }
        waitFor("cancelled") { toast() == "支付取消" }
        // The single-emoji order is recorded with paytype 11, unlike the group order's 10.
        assertEquals(11, order.paytype)
        assertEquals(View.VISIBLE, lock.visibility)

        PayTestSupport.pay(user, "9000", paid = true) { pay() }
        // Unlocking hides the lock group with GONE rather than INVISIBLE.
        waitFor("unlocked") { lock.visibility == View.GONE }
        assertEquals("解锁成功", toast())
    }
}
