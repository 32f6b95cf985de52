/*
 * Builds a smoothed freehand path. Each move adds a quadratic curve whose control point is the
 * previous touch and whose end is halfway to the new touch.
 */
package com.lanrotro.makemodule.core.widget.drawing

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

/**
 * 画笔：手指经过的自由曲线，相邻两点之间用二次曲线连接
 */
class BrushShape : AbstractShape() {

    private val path = Path()
    private var lastX = 0f
    private var lastY = 0f

    override fun draw(canvas: Canvas, paint: Paint) {
        canvas.drawPath(path, paint)
    }

    override fun startShape(x: Float, y: Float) {
        super.startShape(x, y)
        path.moveTo(x, y)
        lastX = x
        lastY = y
    }

    override fun moveShape(x: Float, y: Float) {
        super.moveShape(x, y)
        // Example: from a last point of (0,0), a new touch at (10,4) curves toward (0,0) and ends
        // at (5,2). The path stays half a step behind the finger.
        path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
        lastX = x
        lastY = y
    }

    override fun stopShape() {
        // Closes that half-step gap with a straight segment to the final touch.
        path.lineTo(lastX, lastY)
    }
}
