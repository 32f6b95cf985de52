/*
 * Draws a round play button whose look depends on isPlaying. When idle it shows a grey disc under
 * a large blurred white circle. When playing it shows a light disc, a small white center and a
 * green arc swept by progress. An ObjectAnimator writes progress each frame, and the setter
 * invalidates so onDraw reruns. play(duration) runs one pass and reports completion through
 * onFinishListener, while changeTime loops with no listener.
 */
package com.lanrotro.makemodule.core.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.log.KLog

class ProgressCircleView : View {
    lateinit var mPaint: Paint
    lateinit var mProcessPaint: Paint
    lateinit var mCenterPaint: Paint
    lateinit var mBgPlayingPaint: Paint
    lateinit var mBgStrokePaint: Paint

    var hasRing = false //是否有空心圈环
    /**
     * The animator writes this through its setter, and each write redraws, so progress 25 draws a
     * 90 degree arc.
     */
    var progress: Float = 0f //当前播放进度(0-100)
        set(value) {
            field = value
            invalidate()
        }

    var TAG = javaClass.simpleName!!

    var onFinishListener: OnFinishListener? = null

    var progressAnimator: ObjectAnimator? = null  //播放进度动画
    var playDuration: Long = 0L  //播放时长(毫秒)


    interface OnFinishListener {
        fun onFinish()
    }

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(attributeSet)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }


    /**
     * Both widths are defaults that init replaces with 10dp and 4dp converted to pixels.
     */
    var strokeWith = 3.5f //圆的描边，空心圆环宽度
    var processWith = 2f //进度线宽度
    private fun init(attrs: AttributeSet?) {
        strokeWith = DpAndPx.dp2px(10f).toFloat()
        processWith = DpAndPx.dp2px(4f).toFloat()

        mBgStrokePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor("#6D6D6D")
        }

        mCenterPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeWidth = 3.5f
            color = Color.parseColor("#ffffff")
            maskFilter = BlurMaskFilter(DpAndPx.dp2px(4f).toFloat(), BlurMaskFilter.Blur.SOLID)
        }

        mBgPlayingPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor("#E2E2E2")
        }

        mProcessPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = processWith
            color = Color.parseColor("#2EC267")
        }


        mPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 3.5f
            color = Color.parseColor(colorString)
            textAlign = Paint.Align.CENTER
            textSize = 15f
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // The large circle leaves a ring strokeWith wide; for example, width 200 px with
        // strokeWith 30 px gives radius 70, exposing a 30 px grey band.
        val outStrokeRadius = width / 2f - strokeWith
        // The small center radius is width / 7, for example 30 for width 210.
        val centerOutStorkeRadius = width / 2f / 3.5f
        val centerX = width / 2f
        val centerY = height / 2f
        if (isPlaying) { //播放进度圈
            canvas?.drawCircle(centerX, centerY, width / 2f, mBgPlayingPaint)
            canvas?.drawCircle(centerX, centerY, centerOutStorkeRadius, mCenterPaint)
            // The bounds are inset by half the line width so the stroked arc stays inside the
            // view. The height is taken from width around centerY, so the arc is a circle.
            val arcRectf = RectF(
                processWith / 2f,
                centerY - width / 2f + processWith / 2f,
                width - processWith / 2f,
                centerY + width / 2f - processWith / 2f
            )

            // The sweep starts at the top (-90) and runs clockwise; progress 50 gives 180 degrees,
            // ending at the bottom.
            canvas?.drawArc(arcRectf, -90f, 360 * progress / 100f, false, mProcessPaint)
        } else {

            //空心圈环
            canvas?.drawCircle(centerX, centerY, width / 2f, mBgStrokePaint)
            //大圆
            canvas?.drawCircle(centerX, centerY, outStrokeRadius, mCenterPaint)

        }
    }

    var colorString = "#2CD76E";
    var radio = 1f; //播放比例
    var text = "16:9(横屏)";
    //配置颜色和尺寸

    fun setColorAndRadio(
        color: String,
        radio: Float = 1f,
        text: String = "",
        selected: Boolean
    ) {
        colorString = color
        mPaint.color = Color.parseColor(colorString)
        // The unselected state halves the paint's opacity (128 of 255).
        if (selected) {
            mPaint.alpha = 255
        } else {
            mPaint.alpha = 128
        }
        this.radio = radio
        this.text = text
        invalidate()
    }

    fun changeTime(playDuration: Float) {
        // Seconds become milliseconds, so 2.5 gives 2500.
        this.playDuration = (playDuration * 1000).toLong()

        // Listeners are removed before cancel because cancelling an Android animator also fires
        // onAnimationEnd, which would otherwise run an old finish callback.
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        // This animator repeats 0 to 100 forever with no listener, so onFinish never fires from
        // it, and isPlaying is left unchanged.
        progressAnimator = ObjectAnimator.ofFloat(this, "progress", 0f, 100f).apply {
            duration = this@ProgressCircleView.playDuration
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            start()
        }
    }

    var isPlaying = false;

    fun play(playDuration: Float) {
        isPlaying = true
        this.playDuration = (playDuration * 1000).toLong()

        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        progressAnimator = ObjectAnimator.ofFloat(this, "progress", 0f, 100f).apply {
            duration = this@ProgressCircleView.playDuration
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    KLog.debug(TAG, "onAnimationStart")
                }

                // This is reached on natural completion. Listeners are removed before every cancel
                // or end in this class, so only a full pass leads here and to onFinish.
                override fun onAnimationEnd(animation: Animator) {
                    KLog.debug(TAG, "onAnimationEnd")
                    stopPlay()
                    onFinishListener?.onFinish()
                }

                override fun onAnimationCancel(animation: Animator) {
                    KLog.debug(TAG, "onAnimationCancel")
                }

                override fun onAnimationRepeat(animation: Animator) {
                    KLog.debug(TAG, "onAnimationRepeat")
                }
            })
            start()
        }
    }


    /**
     * Clears the playing state first, then ends the animator without listeners, so progress jumps
     * to 100 silently and onFinish is not called.
     */
    fun stop() {
        stopPlay()
        progressAnimator?.removeAllListeners()  //移除全部动画监听
        progressAnimator?.end()
    }

    fun stopPlay() {
        isPlaying = false
        invalidate()
    }

    /**
     * Resumes only an animator that pause left paused; it does not start a new pass.
     */
    fun play() {
        if (progressAnimator != null && progressAnimator!!.isPaused) {
            progressAnimator?.resume()
        }
    }

    fun pause() {
        if (progressAnimator != null && progressAnimator!!.isRunning) {
            progressAnimator?.pause()
        }
    }

    /**
     * Stops frame updates once the view leaves the window, dropping listeners first so cancel does
     * not report a finish.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
    }

}
