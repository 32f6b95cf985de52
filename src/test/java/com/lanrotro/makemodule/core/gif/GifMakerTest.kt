package com.lanrotro.makemodule.core.gif

import android.graphics.Color
import com.lanrotro.makemodule.core.gif.GifTestSupport.clickItem
import com.lanrotro.makemodule.core.gif.GifTestSupport.open
import com.lanrotro.makemodule.core.gif.GifTestSupport.picture
import com.lanrotro.makemodule.core.gif.GifTestSupport.started
import com.lanrotro.makemodule.core.gif.GifTestSupport.waitFor
import com.lanrotro.makemodule.core.imageList.ImageListActivity
import com.lanrotro.makemodule.core.imageList.ImageListAdapter
import com.lanrotro.makemodule.core.util.GifMakerHelper
import com.waynejo.androidndkgif.GifDecoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** 图片做 GIF（J35）与编辑帧（J36），从 /make/GifIndexActivity 起 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GifMakerTest {

    @Before
    fun start() = GifTestSupport.start()

    @After
    fun close() = GifTestSupport.close()

    private fun ImageListActivity.pick(vararg paths: String) {
        waitFor("pictures listed") { binding.rvList.adapter!!.itemCount == GifTestSupport.gallery.size }
        val adapter = binding.rvList.adapter as ImageListAdapter
        paths.forEach { path -> binding.rvList.clickItem(adapter.data.indexOfFirst { it.filePath == path }) }
    }

    @Test
    fun picturesBecomeAGifInThePickedOrderAtTheChosenSpeed() {
        val red = picture("red.png", Color.RED)
        val green = picture("green.png", Color.GREEN)
        val blue = picture("blue.png", Color.BLUE)
        open("/make/GifIndexActivity", GifIndexActivity::class.java).binding.ivImg2GifBg.performClick()
        val list = started(ImageListActivity::class.java)
        list.pick(blue, red, green)
        list.tvRight!!.performClick()
        val maker = started(MakeGifActivity::class.java)
        assertEquals(listOf(blue, red, green), GifMakerHelper.handlerImageList.map { it.filePath })

        // 重新编排：相册里取消再选上蓝色，它排到最后
        maker.ivRight!!.performClick()
        val sort = started(ImageListActivity::class.java)
        sort.pick(blue, blue)
        sort.tvRight!!.performClick()
        assertEquals(listOf(red, green, blue), GifMakerHelper.handlerImageList.map { it.filePath })

        // 速度：进度 5 是每帧 100 毫秒，三帧 0.3 秒
        maker.binding.sbPlayProgress.progress = 5
        assertEquals("0.30s", maker.binding.tvTime.text.toString())

        maker.tvRight!!.performClick()
        waitFor("GIF saved") { shadowOf(GifTestSupport.app).peekNextStartedActivity() != null }
        val mine = started(MyGifActivity::class.java)
        val gif = GifDecoder()
        assertEquals(true, gif.load(mine.mPath))
        assertEquals(3, gif.frameNum())
        assertEquals(100, gif.delay(0))
        val mid = gif.frame(0).width / 2
        assertEquals(listOf(Color.RED, Color.GREEN, Color.BLUE), (0 until 3).map { gif.frame(it).getPixel(mid, mid) })
    }
}
