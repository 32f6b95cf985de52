/*
 * Draws a filled circle whose color comes from a hex string, optionally wrapped in a translucent
 * ring. One Paint is set up in init and shared by onDraw, which switches its style and alpha
 * between the ring pass and the fill pass. setColor updates the paint color and ring flag, then
 * asks for a redraw.
 */
package com.norsanor.commonmodule.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class ColorView : View {
    lateinit var mPaint: Paint
    var colorString = "#000000"
    var hasRing = false

    constructor(context: Context) : super(context) {
        init(null)
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(attributeSet)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL
        mPaint.strokeWidth = 4F
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The radius is taken from the width only, with half the stroke removed so the ring stays
        // inside the view; a width of 100 gives (100 - 4) / 2 = 48.
        var radius = (width - mPaint.strokeWidth) / 2
        if (hasRing) {
            mPaint.style = Paint.Style.STROKE
            mPaint.alpha = 204
            canvas?.drawCircle(width / 2F, height / 2F, radius, mPaint)

            // The fill is drawn 10 px inside the ring. Style and alpha are then set back to FILL
            // and 255, so the fill pass and the next onDraw start from those values.
            radius -= 10F
            mPaint.style = Paint.Style.FILL
            mPaint.alpha = 255
        }

        canvas?.drawCircle(width / 2F, height / 2F, radius, mPaint)
    }

    fun setColor(color: String, hasRing: Boolean = false) {

        colorString = color

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        mPaint.color = Color.parseColor(colorString)
        this.hasRing = hasRing
        invalidate()
    }
}
