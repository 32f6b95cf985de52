/*
 * Paints opaque white bars over the parts of the view outside a centred band that has the aspect
 * ratio of mSize, letterboxing or pillarboxing it. setWithHeightSize stores the size and requests
 * a redraw. While no size is set, nothing is drawn.
 */
package com.lanrotro.makemodule.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Size
import android.view.View

class MaskView : View {

    lateinit var mPaint: Paint
    var mSize: Size? = null

    constructor(context: Context?) : super(context) {
        init(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL
        mPaint.strokeWidth = 4f
        mPaint.color = Color.parseColor("#FFFFFF")
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Moving the origin to the centre lets every bar be given as symmetric offsets of half the
        // view size.
        canvas?.translate(width / 2f, height / 2f)
        if (mSize != null) {
            // A size wider than tall is fitted to the view width. The arithmetic is integer, so
            // with a 1080x1920 view and a 1920x1080 size, 1080*1080/1920 truncates to 607, and the
            // bars cover from -960 to -303.5 and from 303.5 to 960.
            if (mSize!!.width > mSize!!.height) {
                val fitHeight = width * mSize!!.height / mSize!!.width
                // If the band is already as tall as the view, there is no room for bars and
                // nothing is drawn.
                if (fitHeight < height) {
                    canvas?.drawRect(
                        -width / 2f, -height / 2f, width / 2f, -fitHeight / 2f
                        , mPaint
                    )
                    canvas?.drawRect(
                        -width / 2f, fitHeight / 2f, width / 2f, height / 2f, mPaint
                    )
                }
            } else if (mSize!!.width != 1 || mSize!!.height != 1) {
                // For a 1920 px tall view and a 1080x1920 size, this gives 1080, and bars go left
                // and right of it. If that is wider than the view, as for a square size in a tall
                // view, the band takes the full width and bars go above and below it.
                val fitHeight = height * mSize!!.width / mSize!!.height
                if (fitHeight < width) {
                    canvas?.drawRect(
                        -width / 2f, -height / 2f, -fitHeight / 2f, height / 2f,
                        mPaint
                    )
                    canvas?.drawRect(
                        fitHeight / 2f, -height / 2f, width / 2f, height / 2f,
                        mPaint
                    )
                } else {
                    // The band is fitted to the full width instead: a 1000x1000 size in a
                    // 1080x1920 view gives 1080, leaving bars of 420 px above and below.
                    val fitBand = width * mSize!!.height / mSize!!.width
                    if (fitBand < height) {
                        canvas?.drawRect(
                            -width / 2f, -height / 2f, width / 2f, -fitBand / 2f, mPaint
                        )
                        canvas?.drawRect(
                            -width / 2f, fitBand / 2f, width / 2f, height / 2f, mPaint
                        )
                    }
                }
            }
        }
    }

    fun setWithHeightSize(size: Size) {
        this.mSize = size
        // The new size only takes effect in onDraw, so the redraw request is needed for it to
        // show.
        invalidate()
    }
}
