package com.lanrotro.makemodule.core.widget.drawing

import android.graphics.Paint

/**
 * 一笔和画它的画笔
 */
class ShapeAndPaint(val shape: AbstractShape, val paint: Paint)
