/*
 * Fakes the phone camera for StartApp. install() registers one back camera and remembers the video
 * file. surfaces() is called from StartApp.settle() to give laid-out TextureViews their preview
 * surface. The Recorder shadow, listed in StartApp's config, writes the remembered video to the
 * recorder's output path when recording stops.
 */
package com.lanrotro.core

import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.MediaRecorder
import android.util.Size
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.io.File

/**
 * StartApp 里手机的摄像头（-Dvideo=FILE）：一个后置摄像头；屏上的 TextureView 排版后有预览 surface；
 * 录制结束时 MediaRecorder 的输出文件就是 FILE 的内容，像摄像头录下了它。
 */
object StartCamera {
    /**
     * Set by install(); while it is null, stopping a recording writes nothing.
     */
    private var video: File? = null

    /** 登记后置摄像头 "0"：朝向、传感器方向、MediaRecorder 能录的尺寸 */
    fun install(file: File) {
        require(file.isFile) { "no video file $file" }
        video = file
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(Size(1920, 1080)).addOutputSize(Size(1280, 720)).addOutputSize(Size(640, 480)).build())
        }
        val manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)
        shadowOf(manager).addCamera("0", characteristics)
    }

    /** 像系统给排好版的 TextureView 建 surface 那样：给屏上还没有 surface 的一个 SurfaceTexture，并通知它的 listener */
    fun surfaces(v: View) {
        // Hidden or unmeasured views and their subtrees are skipped, so a surface appears only
        // after layout.
        if (!v.isShown || v.width == 0) return
        // A TextureView that already has a texture is left alone, so its listener is told only
        // once.
        if (v is TextureView && v.surfaceTexture == null) {
            val texture = SurfaceTexture(0)
            v.setSurfaceTexture(texture)
            v.surfaceTextureListener?.onSurfaceTextureAvailable(texture, v.width, v.height)
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) surfaces(v.getChildAt(i))
    }

    /** 录制结束时把 FILE 写到 setOutputFile 给的路径 */
    @Implements(MediaRecorder::class)
    class Recorder : ShadowMediaRecorder() {
        @Implementation
        override fun stop() {
            super.stop()
            // With no output path, only the base stop runs; an existing file at the path is
            // overwritten.
            video?.copyTo(File(outputPath ?: return), overwrite = true)
        }
    }
}
