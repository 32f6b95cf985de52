/*
 * Gives every RecyclerView item the same fixed pixel insets, whatever its position in the list.
 */
package com.lanrotro.basicmodule.utils.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项间距（px）：左、上、右、下
 */
class ltemDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Insets apply to each item, so top 10 and bottom 10 leave 20 px between two vertically
        // stacked items.
        outRect.set(left, top, right, bottom)
    }
}
