/*
 * Base class for one stroke of a drawing. startShape seeds a bounding box at the touch-down point,
 * moveShape widens it, and hasBeenTapped tests the box against TOUCH_TOLERANCE. Subclasses keep
 * the geometry they draw.
 */
package com.lanrotro.makemodule.core.widget.drawing

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/**
 * 涂鸦的一笔：按下开始、移动延伸、抬起结束，记下经过的范围
 */
abstract class AbstractShape {

    /**
     * 这一笔经过的范围（起点到所有移动点）
     */
    protected val bounds = RectF()

    abstract fun draw(canvas: Canvas, paint: Paint)

    /**
     * This must run before moveShape, because union only ever widens the box and never resets it.
     */
    open fun startShape(x: Float, y: Float) {
        bounds.set(x, y, x, y)
    }

    open fun moveShape(x: Float, y: Float) {
        bounds.union(x, y)
    }

    abstract fun stopShape()

    /**
     * 只是点了一下、没有移动（范围小于 TOUCH_TOLERANCE），不算一笔
     */
    fun hasBeenTapped(): Boolean = bounds.width() < TOUCH_TOLERANCE && bounds.height() < TOUCH_TOLERANCE

    companion object {
        /**
         * Example: down at (100,100) and a move to (102,103) give a box 2 wide and 3 high, under 4
         * both ways, so the stroke counts as a tap.
         */
        const val TOUCH_TOLERANCE = 4f
    }
}
