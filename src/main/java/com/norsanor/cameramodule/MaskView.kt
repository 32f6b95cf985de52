/*
 * Draws opaque bars over the top and bottom of the view so that only a centred band, shaped by the
 * size given to setWithHeightSize, stays uncovered. Every constructor builds the Paint before any
 * drawing, and until a size is set onDraw adds nothing to the base View.
 */
package com.norsanor.cameramodule

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Size
import android.view.View

class MaskView : View {

    constructor(context: Context?) : super(context) {
        initializeAttributes(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initializeAttributes(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initializeAttributes(attrs)
    }

    /**
     * Set by every constructor; onDraw uses it once mSize is set.
     */
    lateinit var mPaint: Paint
    /**
     * The width and height whose ratio sets the uncovered band; while null, the view stays
     * unmasked.
     */
    var mSize: Size? = null

    private fun initializeAttributes(attrs: AttributeSet?) {
        mPaint = Paint()
        mPaint.isAntiAlias = true
        // 空心和实心
        mPaint.style = Paint.Style.FILL
        mPaint.strokeWidth = 4f
        mPaint.color = Color.parseColor("#000000")

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Moves the origin to the view centre, so each bar is an equal offset above or below zero.
        canvas?.translate(width / 2f, height / 2f)
        mSize?.let {
            // The test is false when the size width is 9 or its height is 16, so no bars are drawn
            // for either.
            if (it.width != 9 && it.height != 16) {
                // Band height is the view width scaled by height over width in integer math; for a
                // 1080×1920 view and a 4×3 size it is 810, so the bars cover -960..-405 and
                // 405..960.
                val viewWidth = width * it.height / it.width
                // Bars are drawn only when the band is shorter than the view.
                if (viewWidth < height) {
                    // 遮住预览区域上方
                    canvas?.drawRect(
                        -width / 2f,
                        -height / 2f,
                        width / 2f,
                        -viewWidth / 2f,
                        mPaint
                    )
                    // 遮住预览区域下方
                    canvas?.drawRect(
                        -width / 2f,
                        viewWidth / 2f,
                        width / 2f,
                        height / 2f,
                        mPaint
                    )
                }
            }
        }
    }


    /**
     * Stores the size and invalidates the view so that onDraw runs again with it.
     */
    fun setWithHeightSize(size: Size) {
        mSize = size
        invalidate()
    }
}
