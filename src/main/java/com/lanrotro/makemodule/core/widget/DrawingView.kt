/*
 * A freehand drawing surface where each touch-down creates a BrushShape with its own Paint and
 * pushes the pair onto a stack. Moves extend that shape and redraw, and touch-up or cancel
 * finishes it, dropping it if it was only a tap. onDraw replays the stack from oldest to newest,
 * so later strokes, including eraser strokes, land on top of earlier ones. Color, width and eraser
 * mode are read only when a stroke starts, so changing them affects the next stroke, never the
 * current or past ones.
 */
package com.lanrotro.makemodule.core.widget

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.log.KLog
import com.lanrotro.makemodule.core.widget.drawing.AbstractShape
import com.lanrotro.makemodule.core.widget.drawing.BrushShape
import com.lanrotro.makemodule.core.widget.drawing.ShapeAndPaint

import java.util.Stack

class DrawingView : View {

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

    lateinit var mPath: Path
    lateinit var mPaint: Paint
    lateinit var mBackgroundPaint: Paint
    lateinit var mCirclePaint: Paint
    lateinit var mShadowPaint: Paint
    /**
     * Set only by createShape on ACTION_DOWN, so the move and up handlers depend on a down having
     * come first in the gesture.
     */
    lateinit var currentShape: ShapeAndPaint

    var TOUCH_TOLERANCE = 4f

    //当前画笔颜色
    var currentColorStr: String = "#000000"

    private val STATUS_IDLE = 1
    private val STATUS_MOVE = 2
    private val STATUS_SCALE = 3
    private val STATUS_SCALE_H = 4
    private val STATUS_SCALE_W = 5
    private var status = STATUS_IDLE

    //当前画笔大小
    var currentRadius = 0f
    var shadowRadius = 0f

    private var oldx = 0f
    private var oldy = 0f

    //是否为橡皮模式
    var isErasing = false

    /**
     * Stroke history in creation order; iterating the Stack walks from the oldest stroke to the
     * newest.
     */
    private val drawShapes = Stack<ShapeAndPaint>()

    var circleCenterX = 0f
    var limitCCXL = 0f
    var limitCCXR = 0f

    var changeRadiusListener: ChooseRadiusView.ChangeRadiusListener? = null

    interface ChangeRadiusListener {
        fun onChange(radius: Float)
    }

    private fun init(attrs: AttributeSet?) {
        // Drawing into an offscreen hardware layer lets the eraser's CLEAR mode clear pixels of
        // earlier strokes within this view's layer.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        mBackgroundPaint = Paint().apply {
            color = Color.parseColor("#ECECEC")
        }
        mCirclePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeWidth = DpAndPx.dp2px(1f).toFloat()
            color = Color.parseColor("#2EC267")
            maskFilter = BlurMaskFilter(DpAndPx.dp2px(4f).toFloat(), BlurMaskFilter.Blur.SOLID)
        }
        mShadowPaint = Paint().apply {
            color = Color.parseColor("#7340A166")
            maskFilter = BlurMaskFilter(DpAndPx.dp2px(1.5f).toFloat(), BlurMaskFilter.Blur.SOLID)
        }
        // The default stroke width is 16dp; the same value goes straight into Paint.strokeWidth,
        // so it is a full width, not a radius.
        currentRadius = DpAndPx.dp2px(16f).toFloat()
        shadowRadius = DpAndPx.dp2px(17.5f).toFloat()
        limitCCXL = DpAndPx.dp2px(20f).toFloat()
        circleCenterX = limitCCXL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each stroke keeps its own Paint, so redrawing reproduces its original color, width and
        // blend mode.
        for (paint in drawShapes) {
            paint.shape.draw(canvas, paint.paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        val action = event.action
        val touchX = event.x
        val touchY = event.y
        // Masking drops the pointer index, so secondary-pointer actions match no branch, and only
        // the first pointer's coordinates are used.
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                onTouchEventDown(touchX, touchY)
                KLog.debug("ACTION_DOWN", "x==$touchX==y==$touchY")
            }
            MotionEvent.ACTION_MOVE -> {
                KLog.debug("ACTION_MOVE", "x==$touchX==y==$touchY")
                onTouchEventMove(touchX, touchY)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                status = STATUS_IDLE
                onTouchEventUp(touchX, touchY)
            }
        }
        // Returning true for every event, including ACTION_DOWN, keeps the following move and up
        // events coming to this view.
        return true
    }

    /**
     * 手指点下屏幕时调用
     */
    private fun onTouchEventDown(touchX: Float, touchY: Float) {
        createShape()
        currentShape.shape.startShape(touchX, touchY)
    }

    /**
     * 手指在屏幕上滑动时调用
     */
    private fun onTouchEventMove(touchX: Float, touchY: Float) {
        currentShape.shape.moveShape(touchX, touchY)
        invalidate()
    }

    /**
     * 手指离开屏幕时调用
     */
    private fun onTouchEventUp(touchX: Float, touchY: Float) {
        // A cancelled gesture goes through here too, so its stroke is kept unless the shape
        // reports that it was only tapped.
        currentShape.shape.stopShape()
        if (currentShape.shape.hasBeenTapped()) {
            drawShapes.remove(currentShape)
        }
    }

    private fun createShape() {
        val newShape: AbstractShape
        val newPaint: Paint
        // Both branches build a BrushShape; only the Paint differs between drawing and erasing.
        if (isErasing) {
            newShape = BrushShape()
            newPaint = createEraserPaint()
        } else {
            newShape = BrushShape()
            newPaint = createPaint()
        }
        currentShape = ShapeAndPaint(newShape, newPaint)
        // The shape goes on the stack at touch-down, before any movement, so it is drawn from the
        // first invalidate on.
        drawShapes.push(currentShape)
    }

    private fun createPaint(): Paint {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        // SRC_OVER is ordinary alpha blending over whatever lies below in the layer.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        paint.strokeWidth = currentRadius
        // Color.parseColor throws IllegalArgumentException on a malformed string, and that happens
        // here at the next touch-down rather than in changeColor.
        paint.color = Color.parseColor(currentColorStr)
        return paint
    }

    private fun createEraserPaint(): Paint {
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = currentRadius
        // CLEAR makes the stroke's pixels transparent whatever the paint's color, so no color is
        // set.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        return paint
    }

    fun changeColor(color: String) {
        // Only stored; the string is parsed when the next stroke's paint is built.
        currentColorStr = color
    }

    fun changeRadius(radius: Float) {
        // Stroke width for later strokes only; existing strokes keep the width they were created
        // with.
        currentRadius = radius
    }
}
