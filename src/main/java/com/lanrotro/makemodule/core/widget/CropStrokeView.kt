/*
 * Draws a crop rectangle over the view, dims everything outside it and marks its corners and edge
 * midpoints with small filled bars, then lets the user drag or resize the rectangle by touch.
 * setCropRect stores the rectangle and rebuilds every drawn handle and touch area from it.
 * External callers and the touch code both route changes through setCropRect before onDraw paints
 * them. onTouchEvent picks a mode on ACTION_DOWN; each ACTION_MOVE then passes deltas to
 * translateCrop or scaleCropController, which edit the shared tempRect, correct it and hand it
 * back to setCropRect. Until setCropRect is first called, cropRect and all handles are empty
 * rectangles at the origin.
 */
package com.lanrotro.makemodule.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.View
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.log.KLog

class CropStrokeView : View {

    var hasRing: Boolean = false
    var colorString = "#ffffff"

    /**
     * Last pointer position. In move mode it is refreshed on every ACTION_MOVE, so deltas are step
     * by step. In scale mode it stays at the ACTION_DOWN point, so deltas are totals since the
     * press.
     */
    private var oldx = 0f
    private var oldy = 0f
    /**
     * Set by isSelectedControllerRect on every ACTION_DOWN to a CONTROL_ value, or -1 when no
     * touch area is hit. scaleCropController reads it to choose which edges follow the finger.
     */
    var controlType = 0

    private val STATUS_IDLE = 1
    private val STATUS_MOVE = 2
    private val STATUS_SCALE = 3
    private val STATUS_SCALE_H = 4
    private val STATUS_SCALE_W = 5

    /**
     * Reset to STATUS_IDLE on up or cancel, so ACTION_MOVE does nothing until a new press inside a
     * handle or the crop picks a mode.
     */
    private var status = STATUS_IDLE

    lateinit var mBackgroundPaint: Paint
    lateinit var mStrokePaint: Paint
    lateinit var mControlPaint: Paint
    lateinit var mPaint: Paint
    lateinit var mSelectedPaint: Paint
    lateinit var mCenterPaint: Paint
    lateinit var mCenterSelectedPaint: Paint

    var hasSelected: Boolean = false
    var radio: Size = Size(1, 1)
    var text: String = "16:9(横屏)"
    var radius = 2f

    /**
     * Corner bars come in pairs. The ...TT/...BB rect lies along the top or bottom border and the
     * ...TL/...TR/...BL/...BR rect lies along the side border, together forming an L at each
     * corner. scaleCropController treats both constants of a pair the same way.
     */
    val controlLTTRect = RectF()
    val CONTROL_LTT = 1
    val controlLTLRect = RectF()
    val CONTROL_LTL = 2
    val controlRTTRect = RectF()
    val CONTROL_RTT = 3
    val controlRTRRect = RectF()
    val CONTROL_RTR = 4

    val controlLBBRect = RectF()
    val CONTROL_LBB = 5
    val controlLBLRect = RectF()
    val CONTROL_LBL = 6
    val controlRBBRect = RectF()
    val CONTROL_RBB = 7
    val controlRBRRect = RectF()
    val CONTROL_RBR = 8


    /**
     * Edge bars centered on the midpoint of each border, twice controlLength long.
     */
    val controlTRect = RectF()
    val CONTROL_T = 9
    val controlBRect = RectF()
    val CONTROL_B = 10
    val controlLRect = RectF()
    val CONTROL_L = 11
    val controlRRect = RectF()
    val CONTROL_R = 12

    /**
     * Hit areas for the handles. They are larger than the drawn bars, reach into the crop and are
     * rebuilt with the bars in setCropRect.
     */
    val controlTouchLTRect = RectF()
    val controlTouchRTRect = RectF()
    val controlTouchLBRect = RectF()
    val controlTouchRBRect = RectF()
    val controlTouchLRect = RectF()
    val controlTouchRRect = RectF()
    val controlTouchTRect = RectF()
    val controlTouchBRect = RectF()

    /**
     * The four dimmed bands around the crop, recomputed on every onDraw.
     */
    val backUpRect = RectF()
    val backLeftRect = RectF()
    val backRightRect = RectF()
    val backDownRect = RectF()

    /**
     * controlLength is the arm length of each corner bar and half the length of each edge bar.
     * controlHeight is the bar thickness, centered on the crop border. CIRCLE_WIDTH is the
     * smallest width and height that validateCropRect lets a resize produce.
     */
    var controlLength: Float = 30f
    var controlHeight: Float = 3f
    var CIRCLE_WIDTH: Float = 60f
    private val cropRect: RectF = RectF()
    /**
     * tempRect is scratch space for the proposed rectangle during a gesture. oldTempRect is the
     * crop snapshot taken at ACTION_DOWN and serves as the baseline for resizing.
     */
    private val tempRect = RectF()
    private val oldTempRect = RectF()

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
        mBackgroundPaint.color = Color.parseColor("#B0000000")

        mStrokePaint = Paint()
        mStrokePaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = DpAndPx.dp2px(1f).toFloat()
            color = Color.parseColor("#2EC267")
        }

        mControlPaint = Paint()
        mControlPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeWidth = DpAndPx.dp2px(3f).toFloat()
            color = Color.parseColor("#2EC267")
        }

        mPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = DpAndPx.dp2px(2.5f).toFloat()
            color = Color.parseColor("#D9D9D9")
        }
        mSelectedPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = DpAndPx.dp2px(2.5f).toFloat()
            color = Color.parseColor("#2CD76E")
        }

        mCenterPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeWidth = DpAndPx.dp2px(2.5f).toFloat()
            color = Color.parseColor("#D9D9D9")
        }

        mCenterSelectedPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeWidth = DpAndPx.dp2px(2.5f).toFloat()
            color = Color.parseColor("#2CD76E")
        }

        // These assignments replace the field defaults with values from DpAndPx.dp2px, so handle
        // sizes and the minimum crop size are set here, not by the initializers above.
        radius = DpAndPx.dp2px(3f).toFloat()
        controlLength = DpAndPx.dp2px(30f).toFloat()
        controlHeight = DpAndPx.dp2px(3f).toFloat()
        CIRCLE_WIDTH = DpAndPx.dp2px(60f).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The bands tile the view around cropRect without overlap. Top and bottom span the full
        // width, while left and right only fill the height between them, so no pixel is dimmed
        // twice.
        backUpRect.set(0f, 0f, width.toFloat(), cropRect.top)
        backDownRect.set(0f, cropRect.bottom, width.toFloat(), height.toFloat())
        backLeftRect.set(0f, backUpRect.bottom, cropRect.left, backDownRect.top)
        backRightRect.set(cropRect.right, backUpRect.bottom, width.toFloat(), backDownRect.top)

        canvas.drawRect(backUpRect, mBackgroundPaint)
        canvas.drawRect(backLeftRect, mBackgroundPaint)
        canvas.drawRect(backRightRect, mBackgroundPaint)
        canvas.drawRect(backDownRect, mBackgroundPaint)

        // Stroke is drawn after the dimming and the handles after the stroke, so the bars sit on
        // top of the border line.
        canvas.drawRect(cropRect, mStrokePaint)

        canvas.drawRect(controlLTTRect, mControlPaint)
        canvas.drawRect(controlLTLRect, mControlPaint)
        canvas.drawRect(controlRTTRect, mControlPaint)
        canvas.drawRect(controlRTRRect, mControlPaint)

        canvas.drawRect(controlLBBRect, mControlPaint)
        canvas.drawRect(controlLBLRect, mControlPaint)
        canvas.drawRect(controlRBBRect, mControlPaint)
        canvas.drawRect(controlRBRRect, mControlPaint)

        canvas.drawRect(controlTRect, mControlPaint)
        canvas.drawRect(controlBRect, mControlPaint)
        canvas.drawRect(controlLRect, mControlPaint)
        canvas.drawRect(controlRRect, mControlPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Starts from the base result and is forced to true only when the press hits a handle or
        // the crop interior. A false return from ACTION_DOWN means the view receives no further
        // events of that gesture, so presses elsewhere neither move nor resize.
        var result = super.onTouchEvent(event)
        val action = event.action
        val x = event.x
        val y = event.y
        when (action and MotionEvent.ACTION_MASK) {//去除多点触控
            MotionEvent.ACTION_DOWN -> {
                // Handles are tested before the interior, so a press inside the crop but within a
                // handle's inward touch area resizes instead of moving.
                if (isSelectedControllerRect(x, y) > 0) {
                    status = STATUS_SCALE
                    result = true
                } else if (cropRect.contains(x, y)) {
                    status = STATUS_MOVE
                    result = true
                }
                // Saved on every press, even one that hits nothing, so a following scale always
                // starts from the crop as it was at this press.
                oldx = x
                oldy = y
                oldTempRect.set(cropRect)
            }

            MotionEvent.ACTION_MOVE -> {
                if (status == STATUS_MOVE) {
                    // Step-by-step delta: with the finger at x=200 then 210, the crop shifts 10
                    // and oldx becomes 210 for the next step.
                    translateCrop(x - oldx, y - oldy)
                    oldx = x
                    oldy = y
                } else if (status == STATUS_SCALE) {
                    // Total delta since the press, because oldx and oldy are not updated here. A
                    // press at x=200 followed by a move to 230 passes dx=30, which
                    // scaleCropController adds to the snapshot taken at the press.
                    scaleCropController(x - oldx, y - oldy)
                    KLog.debug("crop", "STATUS_SCALE")
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                status = STATUS_IDLE
            }
        }
        return result
    }

    private fun isSelectedControllerRect(x: Float, y: Float): Int {
        // First match wins. Corners are checked before edges, so where a corner square overlaps an
        // edge touch area, as on a narrow crop, the corner is chosen.
        controlType = when {
            controlTouchLTRect.contains(x, y) -> CONTROL_LTT
            controlTouchRTRect.contains(x, y) -> CONTROL_RTT
            controlTouchLBRect.contains(x, y) -> CONTROL_LBB
            controlTouchRBRect.contains(x, y) -> CONTROL_RBB
            controlTouchTRect.contains(x, y) -> CONTROL_T
            controlTouchBRect.contains(x, y) -> CONTROL_B
            controlTouchLRect.contains(x, y) -> CONTROL_L
            controlTouchRRect.contains(x, y) -> CONTROL_R
            else -> -1
        }
        return controlType
    }

    /**
     * Shifts a copy of the crop by the delta, then pushes it back inside the view one side at a
     * time. Example: width 1080, crop 100..500, dx=-150 gives -50..350; offsetX=50 shifts it to
     * 0..400, keeping its size.
     */
    private fun translateCrop(dx: Float, dy: Float) {
        tempRect.set(cropRect)
        translateRect(tempRect, dx, dy)

        var offsetX: Float
        var offsetY: Float

        offsetX = 0f - tempRect.left
        if (offsetX > 0) {
            translateRect(tempRect, offsetX, 0f)
        }
        // Right and bottom are checked after left and top, so for a rectangle larger than the view
        // they take precedence.
        offsetX = width - tempRect.right
        if (offsetX < 0) {
            translateRect(tempRect, offsetX, 0f)
        }
        offsetY = 0f - tempRect.top
        if (offsetY > 0) {
            translateRect(tempRect, 0f, offsetY)
        }
        offsetY = height - tempRect.bottom
        if (offsetY < 0) {
            translateRect(tempRect, 0f, offsetY)
        }

        setCropRect(tempRect)
    }

    private fun translateRect(rect: RectF, dx: Float, dy: Float) {
        rect.run {
            left += dx
            right += dx
            top += dy
            bottom += dy
        }
    }

    /**
     * Moves only the dragged edges to their snapshot position plus the total delta; the other
     * edges keep their current cropRect values. Example: snapshot left=100, dx=30, CONTROL_L gives
     * left=130 with top, right and bottom unchanged.
     */
    private fun scaleCropController(dx: Float, dy: Float) {
        KLog.debug("scaleCropController", "==$dx==$dy")

        tempRect.set(cropRect)
        // -1 matches no branch and leaves tempRect equal to cropRect. A scale gesture only starts
        // when hit testing returns a positive value.
        when (controlType) {
            CONTROL_LTT, CONTROL_LTL -> {
                tempRect.left = oldTempRect.left + dx
                tempRect.top = oldTempRect.top + dy
            }

            CONTROL_RTT, CONTROL_RTR -> {
                tempRect.right = oldTempRect.right + dx
                tempRect.top = oldTempRect.top + dy
            }

            CONTROL_LBB, CONTROL_LBL -> {
                tempRect.left = oldTempRect.left + dx
                tempRect.bottom = oldTempRect.bottom + dy
            }

            CONTROL_RBB, CONTROL_RBR -> {
                tempRect.right = oldTempRect.right + dx
                tempRect.bottom = oldTempRect.bottom + dy
            }

            CONTROL_L -> {
                tempRect.left = oldTempRect.left + dx
            }

            CONTROL_R -> {
                tempRect.right = oldTempRect.right + dx
            }

            CONTROL_T -> {
                tempRect.top = oldTempRect.top + dy
            }

            CONTROL_B -> {
                tempRect.bottom = oldTempRect.bottom + dy
            }
        }

        // Corrected before storing, so setCropRect never receives a rectangle below the minimum
        // size on a resized axis.
        validateCropRect(tempRect)
        setCropRect(tempRect)
    }

    /**
     * If an axis would shrink below CIRCLE_WIDTH, both edges of that axis revert to the current
     * cropRect, so the edge stops at its last accepted position. Example: CIRCLE_WIDTH 180, crop
     * 100..300, left dragged to 150 gives width 150, so left and right go back to 100 and 300.
     */
    private fun validateCropRect(tempRect: RectF) {
        if (tempRect.width() < CIRCLE_WIDTH) {
            tempRect.left = cropRect.left
            tempRect.right = cropRect.right
        }
        if (tempRect.height() < CIRCLE_WIDTH) {
            tempRect.top = cropRect.top
            tempRect.bottom = cropRect.bottom
        }

        // The edges are then clamped one at a time against the view's own bounds, from 0 to its
        // width and height.
        if (tempRect.left < 0f) {
            tempRect.left = 0f
        }
        if (tempRect.right > width) {
            tempRect.right = width.toFloat()
        }
        if (tempRect.top < 0f) {
            tempRect.top = 0f
        }
        if (tempRect.bottom > height) {
            tempRect.bottom = height.toFloat()
        }
    }

    /**
     * mPaint alpha becomes 255 when selected and 128 otherwise, then the arguments are stored and
     * the view redrawn. Because text has a default and precedes selected, omitting text requires
     * passing selected by name.
     */
    fun setColorAndRadio(radio: Size, text: String = "", selected: Boolean) {
        if (selected) {
            mPaint.alpha = 255
        } else {
            mPaint.alpha = 128
        }

        this.radio = radio
        this.text = text
        this.hasSelected = selected
        invalidate()
    }


    /**
     * A null rect is ignored. Otherwise its values are copied into cropRect, so later changes to
     * the caller's object have no effect. Every bar and touch area is recomputed from the new crop
     * before the redraw.
     */
    fun setCropRect(rect: RectF?) {
        if (rect == null) return
        cropRect.set(rect)

        val centerX = (cropRect.left + cropRect.right) / 2f
        val centerY = (cropRect.top + cropRect.bottom) / 2f

        // Corner bars start controlHeight/2 outside the border so the two arms of an L share an
        // outer corner. Example: controlLength 90, controlHeight 9, crop left 100, top 200 gives
        // 95.5, 195.5, 185.5, 204.5.
        controlLTTRect.set(
            cropRect.left - controlHeight / 2,
            cropRect.top - controlHeight / 2,
            cropRect.left + controlLength - controlHeight / 2,
            cropRect.top + controlHeight / 2
        )

        controlTRect.set(
            centerX - controlLength,
            cropRect.top - controlHeight / 2,
            centerX + controlLength,
            cropRect.top + controlHeight / 2
        )

        controlRTTRect.set(
            cropRect.right - controlLength - controlHeight / 2,
            cropRect.top - controlHeight / 2,
            cropRect.right + controlHeight / 2,
            cropRect.top + controlHeight / 2
        )

        controlLBBRect.set(
            cropRect.left - controlHeight / 2,
            cropRect.bottom - controlHeight / 2,
            cropRect.left + controlLength - controlHeight / 2,
            cropRect.bottom + controlHeight / 2
        )

        controlBRect.set(
            centerX - controlLength,
            cropRect.bottom - controlHeight / 2,
            centerX + controlLength,
            cropRect.bottom + controlHeight / 2
        )


        controlRBBRect.set(
            cropRect.right - controlLength - controlHeight / 2,
            cropRect.bottom - controlHeight / 2,
            cropRect.right + controlHeight / 2,
            cropRect.bottom + controlHeight / 2
        )

        controlLTLRect.set(
            cropRect.left - controlHeight / 2,
            cropRect.top - controlHeight / 2,
            cropRect.left + controlHeight / 2,
            cropRect.top + controlLength - controlHeight / 2
        )

        controlLRect.set(
            cropRect.left - controlHeight / 2,
            centerY - controlLength,
            cropRect.left + controlHeight / 2,
            centerY + controlLength
        )


        controlLBLRect.set(
            cropRect.left - controlHeight / 2,
            cropRect.bottom - controlLength - controlHeight / 2,
            cropRect.left + controlHeight / 2,
            cropRect.bottom + controlHeight / 2
        )


        controlRTRRect.set(
            cropRect.right - controlHeight / 2,
            cropRect.top - controlHeight / 2,
            cropRect.right + controlHeight / 2,
            cropRect.top + controlLength - controlHeight / 2
        )

        controlRRect.set(
            cropRect.right - controlHeight / 2,
            centerY - controlLength,
            cropRect.right + controlHeight / 2,
            centerY + controlLength
        )


        controlRBRRect.set(
            cropRect.right - controlHeight / 2,
            cropRect.bottom - controlLength - controlHeight / 2,
            cropRect.right + controlHeight / 2,
            cropRect.bottom + controlHeight / 2
        )

        // Corner touch areas are controlLength squares anchored at the bar's outer corner and
        // reaching into the crop. With the numbers above that is 95.5, 195.5, 185.5, 285.5.
        controlTouchLTRect.set(
            controlLTTRect.left,
            controlLTTRect.top,
            controlLTTRect.left + controlLength,
            controlLTTRect.top + controlLength
        )

        controlTouchRTRect.set(
            controlRTTRect.right - controlLength,
            controlRTTRect.top,
            controlRTTRect.right,
            controlRTTRect.top + controlLength
        )

        controlTouchLBRect.set(
            controlLBBRect.left,
            controlLBBRect.bottom - controlLength,
            controlLBBRect.left + controlLength,
            controlLBBRect.bottom
        )

        controlTouchRBRect.set(
            controlRBBRect.right - controlLength,
            controlRBBRect.bottom - controlLength,
            controlRBBRect.right,
            controlRBBRect.bottom
        )

        // Edge touch areas keep the bar's length and extend controlHeight*5 further into the crop.
        // Example: controlHeight 9 gives a band 9+45=54 deep.
        controlTouchLRect.set(
            controlLRect.left,
            controlLRect.top,
            controlLRect.right + controlHeight * 5,
            controlLRect.bottom
        )

        controlTouchRRect.set(
            controlRRect.left - controlHeight * 5,
            controlRRect.top,
            controlRRect.right,
            controlRRect.bottom
        )

        controlTouchTRect.set(
            controlTRect.left,
            controlTRect.top,
            controlTRect.right,
            controlTRect.bottom + controlHeight * 5
        )

        controlTouchBRect.set(
            controlBRect.left,
            controlBRect.top - controlHeight * 5,
            controlBRect.right,
            controlBRect.bottom
        )

        // Redraws with the new crop and handles; touch and external updates both pass through
        // here.
        invalidate()
    }

    /**
     * Returns a copy, so callers cannot change the view's rectangle without going through
     * setCropRect.
     */
    fun getCropRect(): RectF {
        return RectF(cropRect)
    }
}
