/*
 * Draws a rounded stroked frame around the view plus a full-height vertical line whose x position
 * moves from the left edge to the right edge as progress goes from 0 to 100. changeTime builds a
 * looping ObjectAnimator that writes progress through its setter, so every frame redraws. play and
 * pause only resume or pause that animator, so changeTime must run first. One mPaint draws both
 * shapes, and its stroke width is switched before each draw.
 */
package com.lanrotro.makemodule.core.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.lanrotro.basicmodule.utils.DpAndPx

class ProgressStrokeView : View {

    /**
     * Expected range is 0 to 100; the animator sets it by the property name "progress", and
     * invalidate here makes each animated value redraw.
     */
    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }
    var hasRing = false
    var progressAnimator: ObjectAnimator? = null
    var colorString: String = "#2CD76E"
    var radio: Float = 1f
    var text: String = "16:9(横屏)"
    var playDuration:Long =0

    var strokeWith = 3.5f
    var processWith = 2.0f

    constructor(context: Context) : super(context) {
        init(null)
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(attributeSet)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    /**
     * Assigned only in init, which every constructor calls.
     */
    lateinit var mPaint: Paint

    private fun init(attrs: AttributeSet?) {
        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = 3.5f
        mPaint.color = Color.parseColor(colorString)
        mPaint.textAlign = Paint.Align.CENTER
        mPaint.textSize = 15f

        // Replaces the raw defaults with dp-converted pixel widths; onDraw reads these, not the
        // 3.5f put on mPaint above.
        strokeWith = DpAndPx.dp2px(3.5f).toFloat()
        processWith = DpAndPx.dp2px(2f).toFloat()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        mPaint.strokeWidth = strokeWith
        // Insetting each edge by half the stroke keeps the centered stroke inside the view; with a
        // 7 px stroke the rect spans 3.5 to width - 3.5.
        val left= mPaint.strokeWidth / 2f
        val top= mPaint.strokeWidth / 2
        val right= width - mPaint.strokeWidth / 2f
        val bottom= height - mPaint.strokeWidth / 2f

        canvas?.drawRoundRect(left, top, right, bottom, 8f, 8f, mPaint)


        mPaint.strokeWidth = processWith
        // With width 300 and progress 50 the line sits at x = 150.
        canvas?.drawLine(
            width * progress/100f,
            0f,
            width * progress/100f,
            height.toFloat(),
            mPaint
        )
    }

    fun setColorAndRadio(color:String, radio:Float = 1f, text:String = "", selected: Boolean){
        colorString = color
        // Color goes first because setColor also replaces alpha, which is then set to full or half
        // (128).
        mPaint.color = Color.parseColor(colorString)
        if(selected) {
            mPaint.alpha = 255
        }else {
            mPaint.alpha = 128
        }
        this.radio = radio
        this.text = text
        invalidate()
    }

    fun changeTime(playDuration_:Float){
        // Seconds become milliseconds, so 2.5 gives a 2500 ms sweep; cancelling first stops two
        // animators writing progress at once.
        playDuration = (playDuration_*1000).toLong()
        progressAnimator?.cancel()
        progressAnimator = ObjectAnimator.ofFloat(this, "progress", 0f, 100f)
        progressAnimator?.apply {
            duration = playDuration
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            this.start()
        }
    }

    fun play(){
        if(progressAnimator?.isPaused == true){
            progressAnimator?.resume()
        }
    }

    fun pause(){
        if(progressAnimator?.isRunning == true) {
            progressAnimator?.pause()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the infinite loop from updating a detached view.
        progressAnimator?.cancel()
    }
}
