/*
 * Drives GIF making from the GIF index page. Pictures written by GifTestSupport are picked in a
 * list and turned into frames in MakeGifActivity. They are then edited with the canvas, brush,
 * crop, doodle and text tools, exported, and decoded with GifDecoder to check frame count, delay,
 * size and pixel colours. Native graphics mode is needed so bitmaps hold real pixels that can be
 * read back. GifMakerHelper.handlerImageList lists the current frame files across screens, so each
 * check reads it only after the previous screen has finished.
 */
package com.lanrotro.makemodule.core.gif

import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.core.gif.canvas.GifCanvasFragment
import com.lanrotro.makemodule.core.gif.drawing.GifDrawingFragment
import com.lanrotro.makemodule.core.gif.crop.GifCropActivity
import com.lanrotro.makemodule.core.gif.drawing.GifDrawingActivity
import com.norsanor.commonmodule.dialog.GifEditDialog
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** 图片做 GIF 与编辑帧，从 /make/GifIndexActivity 起 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GifMakerTest {

    @Before
    fun start() = GifTestSupport.start()

    @After
    fun close() = GifTestSupport.close()

    /**
     * Waits until the list shows every gallery entry, then clicks the paths in the order given,
     * which becomes the pick order. A path not in the list gives index -1, and clickItem then
     * times out waiting for that row.
     */
    private fun ImageListActivity.pick(vararg paths: String) {
        waitFor("pictures listed") { binding.rvList.adapter!!.itemCount == GifTestSupport.gallery.size }
        val adapter = binding.rvList.adapter as ImageListAdapter
        paths.forEach { path -> binding.rvList.clickItem(adapter.data.indexOfFirst { it.filePath == path }) }
    }

    /** 首页「图片转GIF」，按顺序选图，下一步到编辑页 */
    private fun makeGifOf(vararg paths: String): MakeGifActivity {
        // ivImg2GifBg is the picture-to-GIF entry. It starts ImageListActivity, which started()
        // then builds.
        open("/make/GifIndexActivity", GifIndexActivity::class.java).binding.ivImg2GifBg.performClick()
        val list = started(ImageListActivity::class.java)
        list.pick(*paths)
        // The right title button moves on with the picked pictures to MakeGifActivity.
        list.tvRight!!.performClick()
        return started(MakeGifActivity::class.java)
    }

    /** 导出，等「我的GIF」打开，读出导出的 GIF */
    private fun MakeGifActivity.export(): GifDecoder {
        // Export runs in the background, and up to 60 seconds are allowed before MyGifActivity is
        // started.
        tvRight!!.performClick()
        waitFor("GIF saved", 60) { shadowOf(GifTestSupport.app).peekNextStartedActivity() != null }
        // mPath of the started MyGifActivity is the exported file, and load must return true for
        // the decoder to be usable.
        return GifDecoder().apply { assertEquals(true, load(started(MyGifActivity::class.java).mPath)) }
    }

    @Test
    fun picturesBecomeAGifInThePickedOrderAtTheChosenSpeed() {
        val red = picture("red.png", Color.RED)
        val green = picture("green.png", Color.GREEN)
        val blue = picture("blue.png", Color.BLUE)
        val maker = makeGifOf(blue, red, green)
        // Frames follow the pick order, not the order the files were written.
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

        val gif = maker.export()
        assertEquals(3, gif.frameNum())
        // GifDecoder reports the delay in milliseconds: 100, matching progress 5.
        assertEquals(100, gif.delay(0))
        // Each frame is one solid colour, so its centre pixel is enough to tell which picture it
        // came from.
        val mid = gif.frame(0).width / 2
        assertEquals(listOf(Color.RED, Color.GREEN, Color.BLUE), (0 until 3).map { gif.frame(it).getPixel(mid, mid) })
    }

    @Test
    fun canvasCropStrokeAndTextChangeTheFrames() {
        val red = picture("red.png", Color.RED, 60, 60)
        val blue = picture("blue.png", Color.BLUE, 60, 60)
        val maker = makeGifOf(red, blue)

        // 画布：黄色，1:2
        maker.binding.ivItemCanvas.performClick()
        ShadowLooper.idleMainLooper()
        val canvas = maker.supportFragmentManager.findFragmentById(R.id.fl_container) as GifCanvasFragment
        // Colour item 5 and size item 2 give the yellow 1:2 canvas. rb_size must be checked before
        // the size list is clicked.
        canvas.binding.rvColor.clickItem(5)
        canvas.binding.rgSwitch.check(R.id.rb_size)
        canvas.binding.rvSize.clickItem(2)
        canvas.binding.ivConfirm.performClick()
        ShadowLooper.idleMainLooper()
        // The preview ivGif is resized to 160 by 320, which is the 1:2 ratio.
        assertEquals(listOf(160, 320), maker.binding.ivGif.layoutParams.run { listOf(width, height) })
        // 画笔面板的确定：画布照旧，面板关上
        val brush = GifDrawingFragment.newInstance()
        // commitNow attaches the brush panel at once, so its binding is ready on the next line.
        maker.supportFragmentManager.beginTransaction().replace(R.id.fl_container, brush).commitNow()
        brush.binding.ivConfirm.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("1:2", GifMakerHelper.canvasSizeStr)
        // After confirming, fl_container holds no fragment.
        assertEquals(null, maker.supportFragmentManager.findFragmentById(R.id.fl_container))

        // 裁剪：中间 120×120 一块，每帧都换成裁下的图
        maker.binding.ivItemCrop.performClick()
        val crop = started(GifCropActivity::class.java)
        // 框拖到底也停在图里（裁剪页在标题栏下面，框不按父布局的坐标算）
        crop.findViewById<View>(R.id.csv_img).apply {
            // The crop box is pressed at its centre and dragged 2000 px down, far past the image.
            listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 2000f, MotionEvent.ACTION_UP to 2000f)
                .forEach { (action, dy) -> dispatchTouchEvent(MotionEvent.obtain(0, 0, action, width / 2f, height / 2f + dy, 0)) }
        }
        crop.tvRight!!.performClick()
        // The crop page finishes itself once the frames are written, so isFinishing marks
        // completion.
        waitFor("frames cropped") { crop.isFinishing }
        val frames = GifMakerHelper.handlerImageList.map { BitmapFactory.decodeFile(it.filePath) }
        // Both frames become 120 by 120, and pixel (60, 60), the centre, keeps each picture's
        // colour.
        assertEquals(listOf(120, 120, 120, 120), frames.flatMap { listOf(it.width, it.height) })
        assertEquals(listOf(Color.RED, Color.BLUE), frames.map { it.getPixel(60, 60) })

        // 涂鸦：绿色一笔
        maker.binding.ivItemDrawing.performClick()
        val drawing = started(GifDrawingActivity::class.java)
        // The colour picked here is checked in the export as #52E940.
        drawing.binding.rvColor.clickItem(6)
        // Touches are sent only once the view is laid out at 160, the canvas width set above.
        waitFor("drawing sized to the canvas") { drawing.binding.dvDrawing.width == 160 }
        drawing.binding.dvDrawing.apply {
            // This draws one horizontal stroke at y 100, from x 20 through 80 to 140.
            listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 80f, MotionEvent.ACTION_MOVE to 140f, MotionEvent.ACTION_UP to 140f)
                .forEach { (action, x) -> dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 100f, 0)) }
        }
        drawing.tvRight!!.performClick()
        waitFor("drawing saved") { drawing.isFinishing }

        // 文字
        maker.binding.ivItemText.performClick()
        ShadowLooper.idleMainLooper()
        // The text tool shows a GifEditDialog under that tag. Setting et_title and pressing
        // tv_right adds the text.
        val edit = maker.supportFragmentManager.findFragmentByTag("GifEditDialog") as GifEditDialog
        edit.requireView().findViewById<EditText>(com.norsanor.commonmodule.R.id.et_title).setText("斗图")
        edit.requireView().findViewById<View>(com.norsanor.commonmodule.R.id.tv_right).performClick()
        ShadowLooper.idleMainLooper()
        // After the text is added, flMake holds two child views.
        assertEquals(2, maker.binding.flMake.childCount)

        val gif = maker.export()
        assertEquals(2, gif.frameNum())
        (0 until 2).forEach { i ->
            val frame = gif.frame(i)
            assertEquals(listOf(160, 320), listOf(frame.width, frame.height))
            // getPixels copies the whole frame, stride 160, into one array of 160 × 320 = 51200
            // values.
            val pixels = IntArray(160 * 320).also { frame.getPixels(it, 0, 160, 0, 0, 160, 320) }
            fun count(color: Int) = pixels.count { near(it, color) }
            // The thresholds only prove each element is present: more than 1000 pixels of canvas
            // colour and of picture colour, more than 100 of stroke, and more than 20 black for
            // text. Frame 0 came from red and frame 1 from blue.
            assertTrue("canvas colour", count(Color.parseColor("#FFDE4C")) > 1000)
            assertTrue("cropped picture", count(if (i == 0) Color.RED else Color.BLUE) > 1000)
            assertTrue("stroke", count(Color.parseColor("#52E940")) > 100)
            assertTrue("text", count(Color.BLACK) > 20)
        }
    }

    /**
     * Colours match when the summed red, green and blue differences are under 60, with alpha
     * ignored. This absorbs GIF palette rounding, e.g. #FFDE4C against #F0E050 gives 15 + 2 + 4 =
     * 21.
     */
    private fun near(a: Int, b: Int) =
        Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)) < 60
}
