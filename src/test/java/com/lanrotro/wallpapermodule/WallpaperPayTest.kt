/*
 * Covers the two purchases, permanent ad-free and unlocking one paid wallpaper, each paid twice.
 * The first payment ends in the cancel toast and changes nothing; the second passes "9000" with
 * paid = true to PayTestSupport.pay, and only then does the app show the purchase. setUp starts
 * the server and signs in a user for every test, and cancelAgain resets PayTask.resultStatus
 * afterwards. Dialogs are found with the shown extension and driven by tap and text.
 */
package com.lanrotro.wallpapermodule

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.alipay.sdk.app.PayTask
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.widgets.dialog.NoAdDialog
import com.lanrotro.wallpapermodule.core.adapter.WallpaperCoverAdapter
import com.lanrotro.wallpapermodule.core.detail.WallpaperDetailActivity
import com.lanrotro.wallpapermodule.core.original.WallpaperOriginalFragment
import com.norsanor.commonmodule.dialog.PayBottomDialog
import com.norsanor.commonmodule.dialog.PayWayBottomDialog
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

/** 永久免广告、解锁一张付费壁纸：付款都以未付告终，服务器上的订单由测试代码标为已付后才生效 */
@RunWith(RobolectricTestRunner::class)
class WallpaperPayTest {

    /**
     * Set in setUp; reading it before setUp runs throws UninitializedPropertyAccessException.
     */
    private lateinit var user: State.User

    @Before
    fun setUp() {
        ApiServer.start()
        user = ServerTestSupport.signedInUser()
    }

    @After
    fun cancelAgain() {
        // Resets the pay result status after every test, so a status set during one test does not
        // carry over to the next.
        PayTask.resultStatus = "6001"
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * Waits until a T is added and has a view, because text and tap call requireView, which throws
     * before the view exists; returns the first match.
     */
    private inline fun <reified T : DialogFragment> FragmentManager.shown(): T {
        waitFor(T::class.java.simpleName) { fragments.any { it is T && it.view != null } }
        return fragments.first { it is T } as T
    }

    private fun DialogFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    private fun DialogFragment.tap(id: Int) = requireView().findViewById<View>(id).performClick()

    @Test
    fun adFreeShowsThePriceAndTheEntryStaysUntilTheServerHoldsAPaidOrder() {
        val (host, page) = openWallpaperTab()
        val entry = page.requireView().findViewById<View>(R.id.tv_no_ad)
        entry.performClick()
        val noAd = page.childFragmentManager.shown<NoAdDialog>()
        assertTrue(noAd.text(R.id.tv_content).contains("6元永久免广告"))
        noAd.tap(R.id.tv_positive)

        val payWay = host.supportFragmentManager.shown<PayWayBottomDialog>()
        // PayTestSupport.pay wraps the tap and returns the order it produced; an ad-free order has
        // paytype 20 and amount 6.
        val order = PayTestSupport.pay(user) { payWay.tap(R.id.tv_pay) }
        waitFor("cancelled") { toast() == "支付取消" }
        assertEquals(20, order.paytype)
        assertEquals(6f, order.amount)
        // After the cancelled payment, neither the local flag nor the server's ad-free count has
        // changed.
        assertFalse(SpUser.checkAdFree())
        assertEquals(0, PayTestSupport.adfree(user))

        PayTestSupport.pay(user, "9000", paid = true) { payWay.tap(R.id.tv_pay) }
        // After the paid order the entry turns INVISIBLE rather than GONE, and both the local flag
        // and the server count show ad-free.
        waitFor("entry hidden") { entry.visibility == View.INVISIBLE }
        assertTrue(SpUser.checkAdFree())
        assertEquals(1, PayTestSupport.adfree(user))
    }

    @Test
    fun lockedWallpaperSheetPaysNothingUntilTheServerHoldsAPaidOrder() {
        val (_, tabs) = openWallpaperTab()
        waitFor("static page") { tabs.childFragmentManager.fragments.any { it is WallpaperOriginalFragment } }
        val list = tabs.childFragmentManager.fragments.filterIsInstance<WallpaperOriginalFragment>().first().binding.rvNewest
        waitFor("covers") { list.adapter!!.itemCount > 0 }
        // Finds the paid wallpaper among the covers by name and scrolls there before tapping it.
        val at = (list.adapter as WallpaperCoverAdapter).data.indexOfFirst { it.name == "星河夜空" }
        list.scrollToPosition(at)
        list.clickItem(at)
        // The tap starts the detail page through the application, so its intent is read from the
        // application's shadow and the page is built here, outside opened.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val detail = Robolectric.buildActivity(WallpaperDetailActivity::class.java, intent).setup().get()
        val lock = detail.findViewById<View>(R.id.group_lock_pay)
        waitFor("lock") { lock.visibility == View.VISIBLE }
        assertEquals("支付￥2.0或升级VIP解锁", detail.findViewById<TextView>(R.id.tv_lock_pay).text.toString())

        detail.findViewById<View>(R.id.bg_lock_pay).performClick()
        val sheet = detail.supportFragmentManager.shown<PayBottomDialog>()
        assertEquals("解锁星河夜空", sheet.text(R.id.tv_label))
        assertEquals("仅需2.0元\n就可观看并下载该壁纸", sheet.text(R.id.tv_money))
        sheet.tap(R.id.tv_pay)
        val payWay = detail.supportFragmentManager.shown<PayWayBottomDialog>()
        val order = PayTestSupport.pay(user) { payWay.tap(R.id.tv_pay) }
        waitFor("cancelled") { toast() == "支付取消" }
        // An unlock order has paytype 11 and the wallpaper's id as tid.
        assertEquals(11, order.paytype)
        assertEquals(ApiServer.state().items.values.first { it.name == "星河夜空" }.id, order.tid)
        // The cancelled payment leaves the lock visible.
        assertEquals(View.VISIBLE, lock.visibility)

        PayTestSupport.pay(user, "9000", paid = true) { payWay.tap(R.id.tv_pay) }
        waitFor("unlocked") { lock.visibility == View.GONE }
        assertEquals("解锁成功", toast())
        // Paying unlocks the page, shows the success toast and dismisses the pay sheet.
        assertFalse(sheet.isAdded)
    }
}
