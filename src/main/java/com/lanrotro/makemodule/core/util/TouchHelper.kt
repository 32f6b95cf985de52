/*
 * Attaches touch listeners that let the user drag, resize, rotate and tap an on-screen mark view,
 * and can refit the font of the text field inside it. Each setup call installs one anonymous
 * OnTouchListener with its own fields. On ACTION_DOWN that listener records the target's position,
 * size, rotation and the finger's raw screen point, and every ACTION_MOVE is then computed from
 * that record rather than from the previous frame. Shared helpers supply the centre point,
 * distances, distance ratios and angles, all in raw screen coordinates. Moves at least one pixel
 * away from the touch-down point call MarkViewHelper.change().
 */
package com.lanrotro.makemodule.core.util

import android.graphics.Rect
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.log.KLog
import com.lanrotro.makemodule.R
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Holds no gesture state itself; each setup method installs a listener that keeps its own. A View
 * holds only one OnTouchListener, so calling a second setup method on the same view replaces the
 * first.
 */
object TouchHelper {
    private val TAG = TouchHelper::class.java.simpleName

    /**
     * 移动监听
     */
    fun move(view: View) {
        // Raw screen coordinates are used because event.x and event.y are relative to the view
        // being dragged, which moves under the finger.
        view.setOnTouchListener(object : View.OnTouchListener {
            private var mOriginalX = 0f
            private var mOriginalY = 0f
            private var mOriginalRawX = 0f
            private var mOriginalRawY = 0f
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Ask for not intercept this touch event,so the scrollView can not get it too.
                if (v.parent != null) v.parent.requestDisallowInterceptTouchEvent(true)
                // This compares event.action directly, so multi-touch action codes that carry a
                // pointer index do not match these branches and fall through to else.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mOriginalX = view.x
                        mOriginalY = view.y
                        mOriginalRawX = event.rawX
                        mOriginalRawY = event.rawY
                        MarkViewHelper.changeAllView(2)
                        // findViewById searches v and its children, and the result is used with no
                        // null check, so the touched view must contain a group_control Group.
                        val control_group: Group = v.findViewById(R.id.group_control)
                        control_group.visibility = View.VISIBLE
                    }
                    MotionEvent.ACTION_MOVE -> {
                        KLog.d(TAG, "onMove=rawX=" + event.rawX)
                        KLog.d(TAG, "onMove=rawY=" + event.rawY)
                        KLog.d(TAG, "onMove=mOriginalRawX=$mOriginalRawX")
                        KLog.d(TAG, "onMove=mOriginalRawY=$mOriginalRawY")
                        // The offset is always taken from the touch-down snapshot. For example, a
                        // view at x=100 touched at rawX=300 and dragged to rawX=340 ends at x=140
                        // on every frame that reports 340.
                        view.x = mOriginalX + event.rawX - mOriginalRawX
                        view.y = mOriginalY + event.rawY - mOriginalRawY
                        change(event, mOriginalRawX, mOriginalRawY)
                    }
                    MotionEvent.ACTION_UP -> {}
                    else -> {}
                }
                // Returning true consumes every event, including DOWN, so the later MOVE and UP
                // events of the same gesture are delivered to this listener.
                return true
            }
        })
    }

    /**
     * 移动点击监听
     */
    fun moveClick(view: View, listener: OnContentClickListener) {
        // This drag handler works the same way as move(), but it also detects a short tap on the
        // text area when the finger is lifted.
        view.setOnTouchListener(object : View.OnTouchListener {
            private var mOriginalX = 0f
            private var mOriginalY = 0f
            private var mOriginalRawX = 0f
            private var mOriginalRawY = 0f
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (v.parent != null) { // Ask for not intercept this touch event,so the scrollView can not get it too.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mOriginalX = view.x
                        mOriginalY = view.y
                        mOriginalRawX = event.rawX
                        mOriginalRawY = event.rawY
                        MarkViewHelper.changeAllView(2)
                        val control_group: Group = v.findViewById(R.id.group_control)
                        control_group.visibility = View.VISIBLE
                    }
                    MotionEvent.ACTION_MOVE -> {
                        KLog.d(TAG, "onMove=rawX=" + event.rawX)
                        KLog.d(TAG, "onMove=rawY=" + event.rawY)
                        KLog.d(TAG, "onMove=mOriginalRawX=$mOriginalRawX")
                        KLog.d(TAG, "onMove=mOriginalRawY=$mOriginalRawY")
                        view.x = mOriginalX + event.rawX - mOriginalRawX
                        view.y = mOriginalY + event.rawY - mOriginalRawY
                        change(event, mOriginalRawX, mOriginalRawY)
                    }
                    MotionEvent.ACTION_UP -> {

                        // 返回rect左上角、右下角的两个点的坐标
                        val rect = Rect()
                        // The global visible rect is in screen coordinates, so it can be compared
                        // directly with rawX and rawY. et_text is looked up with no null check, so
                        // it must exist inside v.
                        val et_content = v.findViewById<View>(R.id.et_text)
                        et_content.getGlobalVisibleRect(rect)

                        //短按且手指抬起的位置在文本区域内时，回调点击
                        if (event.eventTime - event.downTime < 200) {
                            if (abs(event.rawX - mOriginalRawX) < 10 &&
                                    abs(event.rawY - mOriginalRawY) < 10 &&
                                    isInRect(event.rawX, event.rawY, rect)) {
                                listener.onClick(view)
                            }
                        }
                    }
                    else -> {}
                }
                return true
            }
        })
    }

    /**
     * All four edges are inclusive, so a point exactly on the right or bottom edge counts as
     * inside.
     */
    fun isInRect(x: Float, y: Float, rect: Rect): Boolean {
        return x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom
    }

    /**
     * Implemented by callers of moveClick. It receives the view the listener was attached to.
     */
    interface OnContentClickListener {
        fun onClick(container: View)
    }


    /**
     * 拉伸监听 调整大小并按面积估算字号
     */
    fun range(view: View, target: View) {
        // Looked up once, when the listener is set up. It is null if the target has no et_text,
        // and in that case the font refit below is skipped.
        var et_content: TextView? = target.findViewById(R.id.et_text)
        view.setOnTouchListener(object : View.OnTouchListener {
            private var oldX = 0f
            private var oldY = 0f
            private var oldWidth = 0
            private var oldHeight = 0
            private var centerX = 0f
            private var centerY = 0f
            private var oldLength = 0f
            private var oldRawX = 0f
            private var oldRawY = 0f
            private var defaultAngle = 0f
            private var oldTextSize = 0f
            private var tanAngle = 0f
            private var padding = 0f
            override fun onTouch(v: View, event: MotionEvent): Boolean {

                // Ask for not intercept this touch event,so the scrollView can not get it too.
                if (v.parent != null) v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        oldX = target.x
                        oldY = target.y
                        oldWidth = target.width
                        oldHeight = target.height
                        // The centre comes from the close and scale icons, so it follows the
                        // target's rotated on-screen corners.
                        val position = centerPosition(target)
                        centerX = position[0]
                        centerY = position[1]
                        oldLength = getSpacing(centerX, centerY, event.rawX, event.rawY)
                        oldRawX = event.rawX
                        oldRawY = event.rawY
                        defaultAngle = target.rotation
                        // The diagonal's angle from the vertical, in degrees. For a 200x100
                        // target, atan2(200,100) gives about 63.43.
                        tanAngle = Math.toDegrees(Math.atan2(oldWidth.toDouble(), oldHeight.toDouble())).toFloat()
                        if (et_content != null) {
                            oldTextSize = et_content!!.textSize
                        }
                        // The inset kept on every side of the text when estimating the font size.
                        padding = DpAndPx.dip2px(15f).toFloat()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        KLog.d(TAG, "range=x=" + event.x)
                        KLog.d(TAG, "range=y=" + event.y)
                        var length = getSpacing(centerX, centerY, event.rawX, event.rawY)
                        KLog.d(TAG, "range=centerX=$centerX")
                        KLog.d(TAG, "range=centerY=$centerY")
                        KLog.d(TAG, "range=length=$oldLength")
                        KLog.d(TAG, "range=length2=$length")
                        // How far, in degrees, the finger has turned around the centre since
                        // touch-down.
                        val angle = angleBetweenLines(oldRawX, oldRawY, event.rawX, event.rawY, centerX, centerY)
                        // Shifts the target by half the gap between its touch-down size and its
                        // current laid-out size, which keeps its centre in place. The width and
                        // height used here come from the last finished layout, so they trail the
                        // layoutParams set below by one layout pass.
                        target.x = oldX + (oldWidth - target.width) * 0.5f
                        target.y = oldY + (oldHeight - target.height) * 0.5f
                        val layoutParams = target.layoutParams
                        getSpacingRatio(oldLength, length)
                        val minX = DpAndPx.dp2px(50f)
                        val minY = DpAndPx.dp2px(50f)
                        KLog.d(TAG, "range=defaultAngle=$defaultAngle")
                        KLog.d(TAG, "range=tanAngle=$tanAngle")
                        KLog.d(TAG, "range=angleBetweenLines=$angle")
                        // The diagonal's angle after subtracting the finger's turn. The new width
                        // and height are split from the diagonal along this angle.
                        var rawAngle = tanAngle - angle
                        KLog.d(TAG, "range=rawAngle=$rawAngle")
                        // The distance from the centre to the finger is half a diagonal, so it is
                        // doubled to get the full diagonal.
                        length *= 2f
                        // The diagonal is split into its two sides. With length 112, the diagonal
                        // is 224; at 63.43 degrees the height is about 224*0.447=100 and the width
                        // about 224*0.894=200.
                        val height: Double = length * Math.cos(Math.PI * rawAngle / 180)
                        val width: Double = length * Math.sin(Math.PI * rawAngle / 180)
                        KLog.d(TAG, "range=heightRaw=$height")
                        KLog.d(TAG, "range=widthRaw=$width")
                        // Each side has a 50 dp minimum. This also catches a negative sine or
                        // cosine when the finger crosses to another quadrant.
                        val finalWidth = max(width.toInt(), minX)
                        val finalHeight = max(height.toInt(), minY)
                        KLog.d(TAG, "range=width=$finalWidth")
                        KLog.d(TAG, "range=height=$finalHeight")
                        layoutParams.width = finalWidth
                        layoutParams.height = finalHeight
                        target.layoutParams = layoutParams
                        KLog.d(TAG, "range=oldTextSize=$oldTextSize")
                        KLog.d(TAG, "range=scaleW=" + (width / oldWidth))
                        KLog.d(TAG, "range=scaleH=" + (height / oldHeight))
                        KLog.d(TAG, "range=scale=" + (width * height / (oldWidth * oldHeight)))
                        if (et_content != null) {
                            // Empty text is skipped, which also keeps the text length from being
                            // used as a zero divisor.
                            if (et_content!!.text.isNotEmpty()) {

                                //计算一块text想要占上去的面积 要占上去 肯定要 width - 间距  height - 间距 宽 - 两个间距    高 - 两个间距
                                //要占上去的总面积 S 去掉间距的面积 = (width - padding * 2) * (height - padding * 2)
                                //text占多少行 单行占多少字 占多少面积 总行高 + 总行间距 = 高 - 两个间距
                                //text占多少列 单列占多少字 占多少面积 总列宽 两个间距 - text占多少列 * 字体大小 * 间距系数 = (宽 - padding * 2)
                                //上面做前提 求出字体大小 行列都出现 求出来应该是个估算值
                                var sise: Double = Math.sqrt(((finalWidth - 2 * padding) * (finalHeight - 2 * padding)).toDouble() / et_content!!.text.length) - DpAndPx.dip2px(4f).toDouble()
                                // sise, just above, is the side of a square cell per character:
                                // the padded area divided by the character count, square-rooted,
                                // minus 4 dp. num is then the number of characters per line. Take
                                // 300x200 px, padding 45 px, 10 characters and 4 dp = 12 px: the
                                // area is 210*110=23100, the root of 2310 is about 48.06, so sise
                                // is about 36.06 and num is 210/36.06, about 5.82.
                                val num: Double = (finalWidth - 2 * padding) / sise
                                val lines: Double = et_content!!.text.length / num
                                // The unfilled share of the last line. The division and % run left
                                // to right, so this is one minus the fractional part of
                                // length/num. In the example, 10/5.82 is about 1.718, so this
                                // gives 0.282 and line is 2.
                                val lastline: Double = (1 - et_content!!.text.length / num % 1)
                                val line = (et_content!!.text.length / num).toInt() + 1
                                KLog.d(TAG, "range=num=$num")
                                KLog.d(TAG, "range=lines=$lines")
                                KLog.d(TAG, "range=lastline=$lastline")
                                KLog.d(TAG, "range=line=$line")
                                KLog.d(TAG, "range=lineSpacingExtra=" + et_content!!.lineSpacingExtra)
                                KLog.d(TAG, "range=lineHeight=" + et_content!!.lineHeight)
                                KLog.d(TAG, "range=sqrt=$sise")
                                // With more than one line, the size shrinks by the unfilled share
                                // spread over the lines. In the example, 36.06 - 0.282*36.06/2 is
                                // about 30.98 px.
                                if (line > 1) sise -= lastline * sise / line
                                KLog.d(TAG, "range=sise=$sise")
                                // The size is set in pixels and never goes below 6 dp.
                                et_content!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, max(sise, DpAndPx.dip2px(6f).toDouble()).toFloat())
                            }
                        }
                        // The movement is measured from the touch-down point, not from the
                        // previous frame.
                        change(event, oldRawX, oldRawY)
                    }
                    MotionEvent.ACTION_UP -> {}
                    else -> {}
                }
                return true
            }
        })
    }

    /**
     * Returns the target's on-screen centre as [x, y]. For each axis it adds or subtracts half the
     * gap between the close and scale icons, starting from the target's screen origin. With the
     * origin at (100,200), close at (100,200) and scale at (300,350), the half gaps are 100 and
     * 75, so the centre is (200,275). If an icon is missing, its coordinates stay (0,0).
     */
    fun centerPosition(target: View): FloatArray {
        val floats = FloatArray(2)
        val iv_mark_close_old = target.findViewById<ImageView>(R.id.iv_mark_close)
        val iv_mark_scale_old = target.findViewById<ImageView>(R.id.iv_mark_scale)
        val location = IntArray(2)
        target.getLocationOnScreen(location)
        val close = IntArray(2)
        iv_mark_close_old?.getLocationOnScreen(close)
        val scale = IntArray(2)
        iv_mark_scale_old?.getLocationOnScreen(scale)
        val width = abs(close[0] - scale[0]) * 0.5f
        val height = abs(close[1] - scale[1]) * 0.5f
        // The scale icon's side picks the sign: if it lies to the right of or below the origin,
        // the half gap is added; otherwise it is subtracted.
        if (location[0] < scale[0]) floats[0] = location[0] + width else floats[0] = location[0] - width
        if (location[1] < scale[1]) floats[1] = location[1] + height else floats[1] = location[1] - height
        return floats
    }

    /**
     * 缩放监听 变大变小
     */
    fun scale(view: View, target: View) {
        // Scales both sides by the same ratio, taken from how far the finger now is from the
        // centre compared with at touch-down, so the aspect ratio is kept.
        view.setOnTouchListener(object : View.OnTouchListener {
            private var oldX = 0f
            private var oldY = 0f
            private var oldWidth = 0
            private var oldHeight = 0
            private var centerX = 0f
            private var centerY = 0f
            private var oldLength = 0f
            override fun onTouch(v: View, event: MotionEvent): Boolean {

                // Ask for not intercept this touch event,so the scrollView can not get it too.
                if (v.parent != null) v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        oldX = target.x
                        oldY = target.y
                        oldWidth = target.width
                        oldHeight = target.height
                        val location = IntArray(2)
                        target.getLocationOnScreen(location)
                        // width / 2 is integer division, so an odd width loses half a pixel: 201
                        // gives 100. This centre ignores rotation.
                        centerX = location[0].toFloat() + target.width / 2
                        centerY = location[1].toFloat() + target.height / 2
                        oldLength = getSpacing(centerX, centerY, event.rawX, event.rawY)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        KLog.d(TAG, "onScale=x=" + event.x)
                        KLog.d(TAG, "onScale=y=" + event.y)
                        val length = getSpacing(centerX, centerY, event.rawX, event.rawY)
                        KLog.d(TAG, "onScale=centerX=$centerX")
                        KLog.d(TAG, "onScale=centerY=$centerY")
                        KLog.d(TAG, "onScale=length=$oldLength")
                        KLog.d(TAG, "onScale=length=$length")
                        target.x = oldX + (oldWidth - target.width) * 0.5f
                        target.y = oldY + (oldHeight - target.height) * 0.5f
                        val layoutParams = target.layoutParams
                        // For example, touching 100 px from the centre and moving to 150 px gives
                        // a ratio of 1.5, so a 200x100 target becomes 300x150. No minimum size is
                        // applied.
                        val ratio = getSpacingRatio(oldLength, length)
                        layoutParams.width = (oldWidth * ratio).toInt()
                        layoutParams.height = (oldHeight * ratio).toInt()
                        target.layoutParams = layoutParams
                    }
                    MotionEvent.ACTION_UP -> {}
                    else -> {}
                }
                return true
            }
        })
    }

    /**
     * Returns length2 divided by length1. If length1 is zero, because the touch began exactly on
     * the centre, Float division yields Infinity or NaN, and toInt later turns these into
     * Int.MAX_VALUE or 0.
     */
    fun getSpacingRatio(length1: Float, length2: Float): Float {
        KLog.d(TAG, "onScale=getSpacingRatio=" + (length2 / length1))
        return length2 / length1
    }

    /**
     * The straight-line distance between the two points, in the units of the inputs (raw pixels in
     * every caller here).
     */
    fun getSpacing(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        return sqrt((x1 - x2).pow(2) + (y1 - y2).pow(2)).toFloat()
    }

    /**
     * 旋转监听
     */
    fun rotate(view: View, target: View) {
        // Each frame sets rotation to the rotation at touch-down plus the finger's angle around
        // the centre. Nothing adds up from frame to frame.
        view.setOnTouchListener(object : View.OnTouchListener {
            private var centerX = 0f
            private var centerY = 0f
            private var oldRawX = 0f
            private var oldRawY = 0f
            var defaultAngle = 0f
            override fun onTouch(v: View, event: MotionEvent): Boolean {

                // Ask for not intercept this touch event,so the scrollView can not get it too.
                if (v.parent != null) v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val position = centerPosition(target)
                        centerX = position[0]
                        centerY = position[1]
                        oldRawX = event.rawX
                        oldRawY = event.rawY
                        defaultAngle = target.rotation
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val angle = angleBetweenLines(oldRawX, oldRawY, event.rawX, event.rawY, centerX, centerY)
                        target.rotation = angle + defaultAngle
                        change(event, oldRawX, oldRawY)
                    }
                    MotionEvent.ACTION_UP -> {}
                    else -> {}
                }
                return true
            }
        })
    }

    // 获取两个点相对于旋转中心的夹角
    fun angleBetweenLines(fX: Float, fY: Float, nfX: Float, nfY: Float, cfX: Float, cfY: Float): Float {
        // Screen y grows downward, so a positive result is a clockwise turn, the same direction as
        // View.rotation. With the centre at (0,0), a down point at (100,0) and the finger now at
        // (0,100), the angle goes from 0 to pi/2, giving 90. Each atan2 result lies in (-pi, pi],
        // so the difference lies strictly between -360 and 360. Crossing the left-hand axis can
        // therefore jump from near 180 to near -180, which looks the same on screen.
        val radian = getRadian(cfX, cfY, fX, fY) // 第一个点相对于旋转中心X轴的弧度
        return Math.toDegrees(getRadian(cfX, cfY, nfX, nfY) - radian).toFloat() % 360
    }

    /**
     * Returns the direction from (x1,y1) to (x2,y2) in radians, in (-pi, pi], where 0 points along
     * +x.
     */
    fun getRadian(x1: Float, y1: Float, x2: Float, y2: Float): Double {
        return atan2((y2 - y1).toDouble(), (x2 - x1).toDouble())
    }

    /**
     * 缩放旋转监听 缩放变大变小 旋转
     */
    fun dance(view: View, target: View) {
        // Rotates and scales the target at the same time, using one centre found from its icons.
        // Unlike scale(), it does not move x or y, so the view's layout decides where the resized
        // view sits.
        view.setOnTouchListener(object : View.OnTouchListener {
            private var oldX = 0f
            private var oldY = 0f
            private var oldWidth = 0
            private var oldHeight = 0
            private var centerX = 0f
            private var centerY = 0f
            private var oldLength = 0f
            private var oldRawX = 0f
            private var oldRawY = 0f
            private var defaultAngle = 0f
            private var oldTextSize = 0f
            override fun onTouch(v: View, event: MotionEvent): Boolean {

                // Ask for not intercept this touch event,so the scrollView can not get it too.
                if (v.parent != null) v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        oldX = target.x
                        oldY = target.y
                        oldWidth = target.width
                        oldHeight = target.height
                        val position = centerPosition(target)
                        centerX = position[0]
                        centerY = position[1]
                        oldLength = getSpacing(centerX, centerY, event.rawX, event.rawY)
                        oldRawX = event.rawX
                        oldRawY = event.rawY
                        defaultAngle = target.rotation
                        // oldTextSize is recorded only when the target holds an et_text field.
                        val et_content = target.findViewById<EditText>(R.id.et_text)
                        if (et_content != null) {
                            oldTextSize = et_content.textSize
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        KLog.d(TAG, "dance=x=" + event.x)
                        KLog.d(TAG, "dance=y=" + event.y)
                        val length = getSpacing(centerX, centerY, event.rawX, event.rawY)
                        KLog.d(TAG, "dance=centerX=$centerX")
                        KLog.d(TAG, "dance=centerY=$centerY")
                        KLog.d(TAG, "dance=length=$oldLength")
                        KLog.d(TAG, "dance=length=$length")
                        val angle = angleBetweenLines(oldRawX, oldRawY, event.rawX, event.rawY, centerX, centerY)
                        target.rotation = angle + defaultAngle
                        val layoutParams = target.layoutParams
                        val ratio = getSpacingRatio(oldLength, length)
                        layoutParams.width = (oldWidth * ratio).toInt()
                        layoutParams.height = (oldHeight * ratio).toInt()
                        target.layoutParams = layoutParams
                        change(event, oldRawX, oldRawY)
                    }
                    MotionEvent.ACTION_UP -> {}
                    else -> {}
                }
                return true
            }
        })
    }

    /**
     * 旋转拉伸监听 宽高随手指位移变化
     */
    fun danceText(view: View, target: View) {
        // Rotates the target, and also stretches width and height by the finger's raw x and y
        // movement instead of keeping the aspect ratio.
        var et_content: TextView? = target.findViewById(R.id.et_text)
        view.setOnTouchListener(object : View.OnTouchListener {
            private var oldX = 0f
            private var oldY = 0f
            private var oldWidth = 0
            private var oldHeight = 0
            private var centerX = 0f
            private var centerY = 0f
            private var oldLength = 0f
            private var oldRawX = 0f
            private var oldRawY = 0f
            private var defaultAngle = 0f
            private var oldTextSize = 0f
            override fun onTouch(v: View, event: MotionEvent): Boolean {

                // Ask for not intercept this touch event,so the scrollView can not get it too.
                if (v.parent != null) v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        oldX = target.x
                        oldY = target.y
                        oldWidth = target.width
                        oldHeight = target.height
                        val location = IntArray(2)
                        target.getLocationOnScreen(location)
                        // The centre comes from the screen origin plus half the integer size,
                        // ignoring rotation. This differs from range(), which uses
                        // centerPosition().
                        centerX = location[0].toFloat() + target.width / 2
                        centerY = location[1].toFloat() + target.height / 2
                        oldLength = getSpacing(centerX, centerY, event.rawX, event.rawY)
                        oldRawX = event.rawX
                        oldRawY = event.rawY
                        defaultAngle = target.rotation
                        if (et_content != null) {
                            oldTextSize = et_content!!.textSize
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        KLog.d(TAG, "dance=x=" + event.x)
                        KLog.d(TAG, "dance=y=" + event.y)
                        val length = getSpacing(centerX, centerY, event.rawX, event.rawY)
                        KLog.d(TAG, "dance=centerX=$centerX")
                        KLog.d(TAG, "dance=centerY=$centerY")
                        KLog.d(TAG, "dance=length=$oldLength")
                        KLog.d(TAG, "dance=length=$length")
                        val angle = angleBetweenLines(oldRawX, oldRawY, event.rawX, event.rawY, centerX, centerY)
                        target.rotation = angle + defaultAngle
                        target.x = oldX + (oldWidth - target.width) * 0.5f
                        target.y = oldY + (oldHeight - target.height) * 0.5f
                        val layoutParams = target.layoutParams
                        getSpacingRatio(oldLength, length)
                        // For example, a 200x100 target with the finger moved +30, -20 becomes
                        // 230x80. No lower bound is applied here.
                        layoutParams.width = (oldWidth + event.rawX - oldRawX).toInt()
                        layoutParams.height = (oldHeight + event.rawY - oldRawY).toInt()
                        target.layoutParams = layoutParams
                    }
                    MotionEvent.ACTION_UP -> {}
                    else -> {}
                }
                return true
            }
        })
    }

    /**
     * Calls MarkViewHelper.change() once the finger is at least 1 px from the touch-down point on
     * either axis. The threshold is measured from touch-down, not from the last frame, so after
     * that every move frame triggers it.
     */
    fun change(event: MotionEvent, oldRawX: Float, oldRawY: Float) {
        if (abs(event.rawX - oldRawX) >= 1 ||
                abs(event.rawY - oldRawY) >= 1
        ) {
            MarkViewHelper.change()
        }
    }
}
