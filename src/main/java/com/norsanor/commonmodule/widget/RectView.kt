/*
 * Draws a filled rounded rectangle in a set color. A thin gray border is added when the color
 * string is exactly "#FFFFFF", and a green ring when hasRing is set. init reads the radius and
 * fill color from styled attributes and prepares three paints. setColor changes the fill and the
 * ring flag, then asks for a redraw. onDraw paints the fill, then the gray border, then the ring,
 * so the ring ends up on top.
 */
package com.norsanor.commonmodule.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.norsanor.commonmodule.R
import com.lanrotro.basicmodule.utils.DpAndPx

class RectView : View {
    lateinit var mPaint: Paint
    lateinit var mStrokePaint: Paint
    lateinit var mGrayStrokePaint: Paint
    var radius = 10F
    var strokeRadius = 10F

    /**
     * This is only compared inside onDraw. It does not follow the color read from attributes until
     * setColor is called.
     */
    var colorString = "#1B1C1D"
    /**
     * Starts true, so the green ring shows until setColor is called; setColor's default argument
     * turns it off.
     */
    var hasRing = true
    constructor(context: Context) : super(context) {
        init(context, null)
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(context, attributeSet)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        mPaint = Paint()
        var typedArray = context.obtainStyledAttributes(attrs, R.styleable.RectView)
        typedArray?.run {
            radius = getDimensionPixelSize(R.styleable.RectView_rect_view_radius, DpAndPx.dp2px(10F)).toFloat()
            mPaint.color = getColor(R.styleable.RectView_rect_view_color, resources.getColor(R.color.black_1b1c1d))
        }
        mPaint.strokeWidth = DpAndPx.dp2px(4F).toFloat()
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL

        mStrokePaint = Paint()
        mStrokePaint.style = Paint.Style.STROKE
        mStrokePaint.strokeWidth = DpAndPx.dp2px(2.5F).toFloat()
        mStrokePaint.color = Color.parseColor("#30EE7A")
        mStrokePaint.isAntiAlias = true

        mGrayStrokePaint = Paint()
        mGrayStrokePaint.style = Paint.Style.STROKE
        mGrayStrokePaint.strokeWidth = DpAndPx.dp2px(0.5F).toFloat()
        mGrayStrokePaint.color = Color.parseColor("#979797")
        mGrayStrokePaint.isAntiAlias = true

        // The outlines use a corner radius slightly smaller than the fill's. It is computed once
        // here from the attribute radius, so later assignments to radius do not change it.
        strokeRadius = radius - DpAndPx.dp2px(1F).toFloat()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // The rectangle is inset by half the ring stroke so the centered stroke is not clipped at
        // the view edges. The fill and both outlines share this rectangle so they line up.
        val left = mStrokePaint.strokeWidth/2
        val top = mStrokePaint.strokeWidth/2
        val right = width * 1F - mStrokePaint.strokeWidth/2
        val bottom = height * 1F - mStrokePaint.strokeWidth/2
        val mRect = RectF(left, top, right, bottom)
        mPaint.style = Paint.Style.FILL

        canvas?.drawRoundRect(mRect, radius, radius, mPaint)

        // This is exact string equality, so "#ffffff" or "#FFFFFFFF" does not get the gray border.
        if (colorString == "#FFFFFF") {
            canvas?.drawRoundRect(mRect, strokeRadius, strokeRadius, mGrayStrokePaint)
        }

        if (hasRing) {
            canvas?.drawRoundRect(mRect, strokeRadius, strokeRadius, mStrokePaint)
        }

    }

    fun setColor(colorString: String, hasRing: Boolean = false) {

        this.colorString = colorString

        // This exact value only makes the fill invisible and leaves the previous color in place.
        if (this.colorString == "#00FFFFFF") {
            mPaint.alpha = 0
        } else {
            mPaint.alpha = 255
            // Setting color also sets alpha from the parsed value, so an eight-digit string keeps
            // its own alpha despite the 255 above.
            mPaint.color = Color.parseColor(this.colorString)
        }

        this.hasRing = hasRing
        invalidate()
    }
}
