/*
 * Tests video-to-GIF without a camera. The recording page reports that the camera is not ready.
 * Its view model is then given a clip encoded here with JCodec, and the GIF page that opens is
 * decoded with GifDecoder. The second test saves a VIP user first, so the accelerate button builds
 * a second GIF instead of showing the dialog. video() writes the clip and gifOf() converts it and
 * waits for the next page. The page fields mPath, mGifPath and accelerateGifPath tell which file
 * is shown.
 */
package com.lanrotro.makemodule.core.gif.video2gif

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import com.lanrotro.basicmodule.db.user.SpUser
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.utils.FileUtil
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.core.gif.GifIndexActivity
import com.lanrotro.makemodule.core.gif.GifTestSupport
import com.lanrotro.makemodule.core.gif.GifTestSupport.open
import com.lanrotro.makemodule.core.gif.GifTestSupport.started
import com.lanrotro.makemodule.core.gif.GifTestSupport.waitFor
import com.waynejo.androidndkgif.GifDecoder
import org.jcodec.api.android.AndroidSequenceEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/** 视频转 GIF：从 /make/GifIndexActivity 的「视频转GIF」录制；这里没有摄像头，用给定的视频 */
@RunWith(RobolectricTestRunner::class)
class Video2GifTest {

    @Before
    fun start() = GifTestSupport.start()

    @After
    fun close() = GifTestSupport.close()

    /** 一段 64×48、每秒 10 帧的视频，每种颜色一帧 */
    private fun video(vararg colors: Int): String {
        // Every Bitmap becomes one frame at 10 per second, so three colors make a 0.3 second clip.
        // finish() completes the file before anything reads it.
        val file = File(FileUtil.getCacheExternalFilePath(), "clip.mp4")
        val encoder = AndroidSequenceEncoder.createSequenceEncoder(file, 10)
        colors.forEach { encoder.encodeImage(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(it) }) }
        encoder.finish()
        return file.absolutePath
    }

    /** 录制页像录完一段视频那样，把它裁成方的转成 GIF，等 GIF 页打开 */
    private fun CameraVideoActivity.gifOf(video: String): Video2GifActivity {
        // Called directly on the view model because no recording can happen here.
        viewModel.video2gif(video, 48, 48, true)
        // Passes 60 as the longer limit because encoding takes a while. peekNextStartedActivity
        // leaves the intent queued for started().
        waitFor("GIF made", 60) { org.robolectric.Shadows.shadowOf(GifTestSupport.app).peekNextStartedActivity() != null }
        return started(Video2GifActivity::class.java)
    }

    @Test
    fun recordingWithoutCameraIsReportedAndAGivenVideoBecomesAGif() {
        open("/make/GifIndexActivity", GifIndexActivity::class.java).binding.ivVideo2GifBg.performClick()
        val camera = started(CameraVideoActivity::class.java)
        camera.binding.pcvPlay.performClick()
        // With no camera, tapping record only shows the not-ready toast.
        assertEquals("摄像头未就绪", ShadowToast.getTextOfLatestToast())

        val page = camera.gifOf(video(Color.RED, Color.GREEN, Color.BLUE))
        val gif = GifDecoder().apply { assertTrue(load(page.mPath)) }
        // 0.3 秒，每秒 15 帧，420×420
        assertEquals(5, gif.frameNum())
        assertEquals(listOf(420, 420), gif.frame(0).run { listOf(width, height) })
        // The centre pixel of the first frame keeps the first clip color, red.
        assertEquals(Color.RED, gif.frame(0).getPixel(210, 210))

        // 今天的一次免费已用在录制上，不是 VIP：2 倍速要去开通
        page.findViewById<View>(R.id.rb_accelerate).performClick()
        ShadowLooper.idleMainLooper()
        // The radio group goes back to normal speed, and a CommonDialog is shown.
        assertTrue(page.binding.rbNormal.isChecked)
        assertTrue(page.supportFragmentManager.findFragmentByTag("CommonDialog") is CommonDialog)
    }

    @Test
    fun vipGetsTheTwiceAsFastGif() {
        // Together with saveUserType(1), this saved login is what makes the page treat the user as
        // VIP in this test.
        SpUser.saveUserInfo(UserInfoBean(user_id = 1, token = "t", is_login = true))
        SpUser.saveUserType(1)
        open("/make/GifIndexActivity", GifIndexActivity::class.java).binding.ivVideo2GifBg.performClick()
        val page = started(CameraVideoActivity::class.java).gifOf(video(Color.RED, Color.GREEN, Color.BLUE, Color.WHITE))
        page.findViewById<View>(R.id.rb_accelerate).performClick()
        // accelerateGifPath stays empty until the fast GIF is written. Once it is set, it becomes
        // the shown mPath.
        waitFor("fast GIF made", 60) { page.accelerateGifPath.isNotEmpty() }
        assertEquals(page.accelerateGifPath, page.mPath)
        val normal = GifDecoder().apply { load(page.mGifPath) }
        val fast = GifDecoder().apply { load(page.accelerateGifPath) }
        // Four colors make 0.4 seconds, and 0.4 times 15 gives 6 frames. The twice-as-fast GIF has
        // half that, 3.
        assertEquals(6, normal.frameNum())
        assertEquals(3, fast.frameNum())
    }
}
