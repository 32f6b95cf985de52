/*
 * Runs the My GIF flow from start to finish under Robolectric. A generated GIF is picked from the
 * image list opened on the GIF index page, saved to public Pictures, then deleted through the
 * confirm dialog. GifTestSupport.start and close wrap the test and supply its helpers. Each
 * started() call comes right after the click that opens that page, so the steps must follow the
 * order of the screens.
 */
package com.lanrotro.makemodule.core.gif

import android.graphics.Color
import android.os.Environment
import android.view.View
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.lanrotro.makemodule.core.gif.GifTestSupport.clickItem
import com.lanrotro.makemodule.core.gif.GifTestSupport.gif
import com.lanrotro.makemodule.core.gif.GifTestSupport.open
import com.lanrotro.makemodule.core.gif.GifTestSupport.started
import com.lanrotro.makemodule.core.gif.GifTestSupport.waitFor
import com.lanrotro.makemodule.core.imageList.ImageListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/** 我的GIF：从 /make/GifIndexActivity 的「我的GIF」选一张，存到相册，再删掉 */
@RunWith(RobolectricTestRunner::class)
class MyGifActivityTest {

    @Before
    fun start() = GifTestSupport.start()

    @After
    fun close() = GifTestSupport.close()

    @Test
    fun myGifIsSavedToTheGalleryThenDeleted() {
        val path = gif("mine.gif", Color.RED, Color.GREEN)
        open("/make/GifIndexActivity", GifIndexActivity::class.java).binding.ivMyGifBg.performClick()
        val list = started(ImageListActivity::class.java)
        // The list loads in the background. One item is expected: the GIF written above.
        waitFor("my GIFs listed") { list.binding.rvList.adapter!!.itemCount == 1 }
        list.binding.rvList.clickItem(0)
        list.tvRight!!.performClick()
        val mine = started(MyGifActivity::class.java)
        // mPath must equal the file gif() wrote, which shows the selected file reached this page.
        assertEquals(path, mine.mPath)

        mine.binding.tvDownload.performClick()
        waitFor("saved to the gallery") { ShadowToast.getTextOfLatestToast() == "下载成功" }
        val copy = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "mine.gif")
        // Equal lengths show the gallery copy holds the whole file. The gallery record pairs the
        // copy's absolute path with the GIF mime type.
        assertEquals(File(path).length(), copy.length())
        assertTrue(GifTestSupport.gallery.contains(copy.absolutePath to "image/gif"))

        mine.tvRight!!.performClick()
        // The confirm dialog is added through a fragment transaction, so the main looper has to
        // run before the dialog can be found by its tag.
        ShadowLooper.idleMainLooper()
        val confirm = mine.supportFragmentManager.findFragmentByTag("CommonDialog") as CommonDialog
        confirm.requireView().findViewById<View>(com.lanrotro.basicmodule.R.id.tv_positive).performClick()
        // Deleting finishes the activity. Only after that are the toast and the removed source
        // file checked.
        waitFor("deleted") { mine.isFinishing }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertFalse(File(path).exists())
    }
}
