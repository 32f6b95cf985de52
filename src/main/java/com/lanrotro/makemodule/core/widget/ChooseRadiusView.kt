/*
 * A horizontal slider view that draws a grey triangular track and a green knob, and turns the
 * knob's x position into a radius value that it reports to a listener. Dragging moves the knob,
 * clamped to stay limitCCXL away from each edge, and redraws the view. Lifting or cancelling the
 * touch reports the value. changeProcess places the knob from a 0–1 fraction. If the view has no
 * width yet, the report is held until the first draw, which also places the knob from process
 * once.
 */
package com.lanrotro.makemodule.core.widget

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.log.KLog

class ChooseRadiusView : View {

    private val STATUS_IDLE = 1
    private val STATUS_MOVE = 2
    private val STATUS_SCALE = 3
    private val STATUS_SCALE_H = 4
    private val STATUS_SCALE_W = 5
    private var status = STATUS_IDLE

    lateinit var mBackgroundPaint: Paint
    lateinit var mCirclePaint: Paint
    lateinit var mShadowPaint: Paint
    var circleRadius: Float = 0f
    var circleCenterX: Float = 0f
    var shadowRadius: Float = 0f
    /**
     * This is a fraction of the usable track: 0 maps to limitCCXL and 1 maps to measuredWidth -
     * limitCCXL. For example, with a width of 1000 and a limit of 60, a process of 0.5 gives 60 +
     * 0.5 * 880 = 500.
     */
    var process: Float = 0f
    var limitCCXL: Float = 0f
    var limitCCXR: Float = 0f
    /**
     * Only the first onDraw derives circleCenterX from process. After that, touches and
     * changeProcess set it directly.
     */
    var hadDraw: Boolean = false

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

    private fun init(attrs: AttributeSet?) {
        mBackgroundPaint = Paint()
        mBackgroundPaint.color = Color.parseColor("#ECECEC")
        mCirclePaint = Paint()
        mCirclePaint.isAntiAlias = true
        mCirclePaint.style = Paint.Style.FILL
        mCirclePaint.strokeWidth = DpAndPx.dp2px(1f).toFloat()
        mCirclePaint.color = Color.parseColor("#2EC267")
        mCirclePaint.maskFilter = BlurMaskFilter(DpAndPx.dp2px(4f).toFloat(), BlurMaskFilter.Blur.SOLID)
        mShadowPaint = Paint()
        mShadowPaint.color = Color.parseColor("#7340A166")
        mShadowPaint.maskFilter =
            BlurMaskFilter(DpAndPx.dp2px(1.5f).toFloat(), BlurMaskFilter.Blur.SOLID)
        circleRadius = DpAndPx.dp2px(16f).toFloat()
        shadowRadius = DpAndPx.dp2px(16f + 1.5f).toFloat()
        limitCCXL = DpAndPx.dp2px(20f).toFloat()
        // The knob starts at the left limit until a process value is applied.
        circleCenterX = limitCCXL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val yCenter = height / 2f
        val dp13 = DpAndPx.dp2px(26f)
        val mWidth = width.toFloat()

        // Triangular track widening from the left edge to the right edge
        val dp1 = dp13 / 2
        val path = Path()
        path.moveTo(0f, yCenter)
        // dp1 is half of 26dp, so the right edge spans 13dp above and below the centre, while the
        // left edge is a single point.
        path.lineTo(mWidth, yCenter - dp1)
        path.lineTo(mWidth, yCenter + dp1)
        path.close()
        canvas.drawPath(path, mBackgroundPaint)

        KLog.debug("ACTION_MOVE", "circleCenterX=1=" + circleCenterX + "==width==" + width)
        if (!hadDraw) {
            circleCenterX = process * (measuredWidth - (limitCCXL) * 2) + (limitCCXL)
            hadDraw = true
            // changeProcess sets this flag when it ran before the view had a width. The held
            // report is sent here, once, after the knob has its measured position.
            if (notifyOnFirstDraw) {
                notifyOnFirstDraw = false
                changeRadius()
            }
        }
        canvas.drawCircle(circleCenterX, yCenter, circleRadius, mCirclePaint)
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true claims the gesture, so MOVE, UP and CANCEL events keep arriving.
        super.onTouchEvent(event)
        val action = event.action
        val x = event.x
        val y = event.y
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                oldx = x
                oldy = y
            }
            MotionEvent.ACTION_MOVE -> {
                KLog.debug("ACTION_MOVE", "x==$x==y==$y")
                // A touch within limitCCXL of either edge pins the knob to that limit, so the
                // whole circle stays inside the track ends.
                val leftLimitCCXL = x <= limitCCXL
                if (leftLimitCCXL) {
                    circleCenterX = limitCCXL
                } else {
                    val rightLimitCCXL = width - x <= limitCCXL
                    if (rightLimitCCXL) {
                        circleCenterX = width - limitCCXL
                    } else {
                        circleCenterX = x
                    }
                }

                KLog.debug("ACTION_MOVE", "circleCenterX==$circleCenterX")
                invalidate()
            }
            // The listener is not called while the knob moves. The value is reported only when the
            // touch ends or is cancelled.
            MotionEvent.ACTION_UP -> {
                status = STATUS_IDLE
                changeRadius()
            }
            MotionEvent.ACTION_CANCEL -> {
                status = STATUS_IDLE
                changeRadius()
            }
        }
        return true
    }

    private var oldx: Float = 0f
    private var oldy: Float = 0f
    private var notifyOnFirstDraw: Boolean = false

    fun changeProcess(process: Float) {
        // Uses the same mapping as the first draw, then notifies the listener once the view has a
        // width.
        this.process = process
        // Before measurement, measuredWidth is 0, so this gives a position that the first onDraw
        // replaces, because hadDraw is still false.
        circleCenterX = (process * (measuredWidth - (limitCCXL) * 2) + (limitCCXL))
        invalidate()
        if (width > 0) {
            changeRadius()
        } else {
            notifyOnFirstDraw = true
        }
    }

    fun getRadius(): Float {
        // The result scales circleRadius by the knob's position relative to the right limit. With
        // a width of 1000, a limit of 60 and circleRadius 48, the right limit gives 48, and the
        // left limit gives 48 * 60 / 940 ≈ 3.06.
        return circleRadius * circleCenterX / (width - limitCCXL)
    }

    var changeRadiusListener: ChangeRadiusListener? = null

    /**
     * Without a listener, this call does nothing.
     */
    fun changeRadius() {
        if (null != changeRadiusListener) {
            changeRadiusListener!!.onChange(getRadius())
        }
    }

    interface ChangeRadiusListener {
        fun onChange(radius: Float)
    }
}
