/*
 * Draws a rounded outline shaped by an aspect ratio, centered horizontally and aligned to the
 * bottom of the view, adding a filled inner rounded rect only when text is "原始". init builds four
 * paints once: gray and green strokes for the outline, gray and green fills for the inner rect,
 * chosen by hasSelected. setColorAndRadio stores the ratio, text and selection, then requests a
 * redraw.
 */
package com.lanrotro.makemodule.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import android.view.View

import com.lanrotro.basicmodule.utils.DpAndPx

class RadioStrokeView : View {

    var hasRing = false
    var colorString: String = "#ffffff"
    var radio: Size = Size(1, 1)
    var text: String = "16:9(横屏)"
    var hasSelected: Boolean = false

    var radius = 2f

    constructor(context: Context) : super(context) {
        init(null)
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(attributeSet)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    /**
     * All four paints are assigned only in init, which every constructor calls.
     */
    lateinit var mPaint: Paint
    lateinit var mCenterPaint: Paint
    lateinit var mSelectedPaint: Paint
    lateinit var mCenterSelectedPaint: Paint

    private fun init(attrs: AttributeSet?) {
        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = DpAndPx.dp2px(2.5f).toFloat()
        mPaint.color = Color.parseColor("#D9D9D9")

        mSelectedPaint = Paint()
        mSelectedPaint.isAntiAlias = true
        mSelectedPaint.style = Paint.Style.STROKE
        mSelectedPaint.strokeWidth = DpAndPx.dp2px(2.5f).toFloat()
        mSelectedPaint.color = Color.parseColor("#2CD76E")

        mCenterPaint = Paint()
        mCenterPaint.isAntiAlias = true
        mCenterPaint.style = Paint.Style.FILL
        mCenterPaint.strokeWidth = DpAndPx.dp2px(2.5f).toFloat()
        mCenterPaint.color = Color.parseColor("#D9D9D9")

        mCenterSelectedPaint = Paint()
        mCenterSelectedPaint.isAntiAlias = true
        mCenterSelectedPaint.style = Paint.Style.FILL
        mCenterSelectedPaint.strokeWidth = DpAndPx.dp2px(2.5f).toFloat()
        mCenterSelectedPaint.color = Color.parseColor("#2CD76E")

        radius = DpAndPx.dp2px(3f).toFloat()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.translate((width.toFloat())/2,0f) // 将原点水平移动到width/2
        // Available size less one stroke width, so the outline fits inside the view.
        val _width = (width - mPaint.strokeWidth)
        val _height = (height - mPaint.strokeWidth)

        // 按宽高比缩放边框，宽的比例固定宽度，窄的比例固定高度
        val centerWidth = if (radio.width > radio.height) {
            _width
        } else if (radio.width == radio.height) {
            _width
        } else {
            // For 9:16 with _height 195, width is 9 * 195 / 16 = 109.6875 while height stays 195.
            radio.width * _height / radio.height
        }
        val centerHeight = if (radio.width > radio.height) {
            // For 16:9 with _width 95, height is 9 * 95 / 16 = 53.4375 while width stays 95.
            radio.height * _width / radio.width
        } else if (radio.width == radio.height) {
            _width
        } else {
            _height
        }

        // After the translate, x runs from -width/2 to width/2, so equal halves center the
        // outline.
        val left = -centerWidth.toFloat() / 2
        // Top is measured up from the bottom, so the outline sits against the bottom edge at any
        // ratio.
        val top = (height - centerHeight + mPaint.strokeWidth).toFloat()
        val right = centerWidth.toFloat() / 2
        val bottom = height - mPaint.strokeWidth.toFloat()

        // Inset from the outline by 7.5 dp on each side and 5.5 dp at top and bottom.
        val innerRect = RectF(
            left + DpAndPx.dip2px(7.5f),
            top + DpAndPx.dip2px(5.5f),
            right - DpAndPx.dip2px(7.5f),
            bottom - DpAndPx.dip2px(5.5f)
        )

        // Selection picks the green paints; otherwise the gray ones.
        if(hasSelected){
            canvas?.drawRoundRect(left, top, right, bottom, radius, radius, mSelectedPaint)

            when(text){
                "原始" -> canvas?.drawRoundRect(innerRect, radius, radius, mCenterSelectedPaint)
            }
        }else{
            canvas?.drawRoundRect(left, top, right, bottom, radius, radius, mPaint)

            when(text){
                "原始" -> canvas?.drawRoundRect(innerRect, radius, radius, mCenterPaint)
            }
        }


    }

    fun setColorAndRadio(radio: Size, text:String = "", selected: Boolean){

        if(selected) {
            // Alpha changes only mPaint, the gray outline used when unselected, so that outline
            // draws at half opacity while the green paints stay opaque.
            mPaint.alpha = 255
        }else {
            mPaint.alpha = 128
        }
        this.radio = radio
        this.text = text
        this.hasSelected = selected
        invalidate()
    }
}
