/*
 * Edit text that shows a clear icon at its right end while it holds text, and empties itself when
 * a touch ends over that icon. A text watcher swaps only the right compound drawable after every
 * change and keeps the other three sides. onTouchEvent tests that same slot to tell a clear tap
 * from a normal touch.
 */
package com.lanrotro.basicmodule.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * 有内容时右侧显示清除按钮的输入框
 */
class AutoCleanEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)

    init {
        // The icon is a square 1.2 times the text size, e.g. 20 px text gives 24 px; the bounds
        // are needed because setCompoundDrawables draws with them as given.
        clearDrawable?.setBounds(0, 0, (textSize * 1.2f).toInt(), (textSize * 1.2f).toInt())
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = showClear(!s.isNullOrEmpty())
        })
    }

    private fun showClear(show: Boolean) {
        val drawables = compoundDrawables
        setCompoundDrawables(drawables[0], drawables[1], if (show) clearDrawable else null, drawables[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The hit zone runs from the icon's left edge to the view's right edge at any height,
        // padding included: width 300, right padding 10 and icon 24 accept x from 266.
        if (event.action == MotionEvent.ACTION_UP && compoundDrawables[2] != null &&
            event.x >= width - paddingRight - (clearDrawable?.bounds?.width() ?: 0)
        ) {
            // Clearing fires the watcher, which removes the icon again.
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
