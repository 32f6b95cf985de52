/*
 * Fills only the four corner pieces that lie outside a rounded outline, so laid over other content
 * it makes that content look rounded in the chosen color. init reads the radius and color from
 * styled attributes, with defaults of DpAndPx.dp2px(10F) and a color resource. onDraw reuses one
 * Path for each corner: a straight edge, then a quarter arc, then close, and the result is filled.
 */
package com.norsanor.commonmodule.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.norsanor.commonmodule.R
import com.lanrotro.basicmodule.utils.DpAndPx

class CornerView : View {
    lateinit var mPaint: Paint
    var radius = 10F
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
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CornerView)
        typedArray?.run {
            // This always replaces the field's initial 10F, since the default is used when the
            // attribute is absent.
            radius = getDimensionPixelSize(R.styleable.CornerView_corner_view_radius, DpAndPx.dp2px(10F)).toFloat()
            mPaint.color = getColor(R.styleable.CornerView_corner_view_color, resources.getColor(R.color.black_1b1c1d))
        }
        mPaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()

        // Fill the area outside the rounded arc in each of the four corners
        var path = Path()
        path.lineTo(radius, 0F)
        // The oval's -90° point is (radius, 0), and the negative sweep runs counterclockwise to
        // (0, radius). With forceMoveTo false the arc joins the current point, and close draws
        // back to the origin.
        path.arcTo(0F, 0F, radius*2, radius*2, -90F, -90F, false)
        path.close()
        canvas?.drawPath(path, mPaint)

        // reset clears the previous contour, so each drawPath fills a single corner.
        path.reset()
        path.moveTo(width - radius, 0F)
        path.lineTo(width, 0F)
        // The arc starts at (width, radius) and sweeps back to the top edge at (width - radius,
        // 0).
        path.arcTo(width - radius * 2, 0F, width, radius * 2, 0F, -90F, false)
        path.close()
        canvas?.drawPath(path, mPaint)

        path.reset()
        path.moveTo(width, height)
        path.lineTo(width - radius, height)
        // The arc runs from (width - radius, height) to (width, height - radius), and close
        // returns to the bottom-right corner.
        path.arcTo(width - radius * 2, height - radius * 2, width, height, 90F, -90F, false)
        path.close()
        canvas?.drawPath(path, mPaint)

        path.reset()
        path.moveTo(0F, height)
        path.lineTo(radius, height)
        // A positive 90° sweep goes clockwise from the bottom point (radius, height) to (0, height
        // - radius).
        path.arcTo(0F, height - radius * 2, radius * 2, height, 90F, 90F, false)
        path.close()
        canvas?.drawPath(path, mPaint)
    }

}
