/*
 * Checks the commonly used list on the body tab. After an image is saved, the body item placed on
 * the canvas is the only entry, and its delete icon empties the list. MakeTestSupport opens the
 * maker, finds the fragment and closes the makers after each test. The user is signed in on the
 * test server before anything opens.
 */
package com.lanrotro.makemodule.core.mark

import com.lanrotro.makemodule.MakeTestSupport
import com.lanrotro.makemodule.MakeTestSupport.clickItem
import com.lanrotro.makemodule.MakeTestSupport.closeMakers
import com.lanrotro.makemodule.MakeTestSupport.markFragment
import com.lanrotro.makemodule.MakeTestSupport.openMaker
import com.lanrotro.makemodule.MakeTestSupport.waitFor
import com.lanrotro.makemodule.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.ServerTestSupport

/** 素材页的"常用"：保存后记下用过的身体，列出来，再删掉 */
@RunWith(RobolectricTestRunner::class)
class MarkFragmentTest {

    @Before
    fun start() = MakeTestSupport.start()

    @After
    fun close() = closeMakers()

    @Test
    fun commonlyUsedListAndDelete() {
        ServerTestSupport.signedInUser()
        val a = openMaker()
        val body = a.markFragment("身体")
        val items = body.binding.rvItem.adapter as MarkItemAdapter
        // Waits until the body layer is on the canvas. The test takes items.data[0] as the item in
        // use.
        waitFor("body layer") { a.binding.flMake.childCount == 1 }
        val used = items.data[0]

        a.binding.ivDownload.performClick()
        waitFor("saved") { ShadowToast.getTextOfLatestToast() == "保存到相册成功" }
        body.binding.tvLast.performClick()
        // After the save, the list holds exactly the id of the used item.
        waitFor("commonly used list") { items.data.map { it.id } == listOf(used.id) }
        assertTrue(body.binding.tvLast.isSelected)

        // Passing a child id makes clickItem tap the delete icon in row 0 rather than the row
        // itself.
        body.binding.rvItem.clickItem(0, R.id.iv_delete)
        waitFor("deleted") { items.data.isEmpty() }
        assertEquals(0, items.data.size)
    }
}
