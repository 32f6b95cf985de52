/*
 * Turns a generated three-frame GIF into a video through the page opened from the GIF index. It
 * reads the encoded file back with JCodec, then saves it to public DCIM. The steps follow the
 * screen order: index click, list selection, confirm button, conversion, then the save button on
 * the same page.
 */
package com.lanrotro.makemodule.core.gif.gif2video

import android.graphics.Color
import android.os.Environment
import com.lanrotro.makemodule.core.gif.GifIndexActivity
import com.lanrotro.makemodule.core.gif.GifTestSupport
import com.lanrotro.makemodule.core.gif.GifTestSupport.clickItem
import com.lanrotro.makemodule.core.gif.GifTestSupport.gif
import com.lanrotro.makemodule.core.gif.GifTestSupport.open
import com.lanrotro.makemodule.core.gif.GifTestSupport.started
import com.lanrotro.makemodule.core.gif.GifTestSupport.waitFor
import com.lanrotro.makemodule.core.imageList.ImageListActivity
import org.jcodec.api.FrameGrab
import org.jcodec.common.io.NIOUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/** GIF 转视频：从 /make/GifIndexActivity 的「GIF转视频」选一张 GIF，转成视频，存到 DCIM */
@RunWith(RobolectricTestRunner::class)
class Gif2VideoActivityTest {

    @Before
    fun start() = GifTestSupport.start()

    @After
    fun close() = GifTestSupport.close()

    @Test
    fun gifBecomesAVideoSavedToDcim() {
        gif("moving.gif", Color.RED, Color.GREEN, Color.BLUE, delayMs = 200)
        open("/make/GifIndexActivity", GifIndexActivity::class.java).binding.ivGif2VideoBg.performClick()
        val list = started(ImageListActivity::class.java)
        waitFor("GIFs listed") { list.binding.rvList.adapter!!.itemCount == 1 }
        list.binding.rvList.clickItem(0)
        list.tvRight!!.performClick()
        val page = started(Gif2VideoActivity::class.java)
        // After isPlay turns true, the player's url is checked against videoPath, which ties
        // playback to the converted file.
        waitFor("video made") { page.isPlay }
        assertEquals(page.videoPath, page.mVideoPlayer.url)

        // 三帧各 0.2 秒：每秒 25 帧的 15 帧 H.264
        val grab = FrameGrab.createFrameGrab(NIOUtils.readableChannel(File(page.videoPath)))
        assertEquals(15, grab.videoTrack.meta.totalFrames)
        assertEquals(64, grab.mediaInfo.dim.width)

        page.tvRight!!.performClick()
        waitFor("saved") { ShadowToast.getTextOfLatestToast() == "保存成功" }
        // The saved copy keeps the file name of the converted video.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), File(page.videoPath).name)
        // This check comes first so an empty video can't pass the equal-length check below with
        // both lengths at zero.
        assertTrue(saved.length() > 0)
        assertEquals(File(page.videoPath).length(), saved.length())
    }
}
