/*
 * Builds the canvas aspect-ratio choices and marks the one that matches the canvas settings held
 * in GifMakerHelper.
 */
package com.lanrotro.makemodule.core.util

import android.util.Size

import com.lanrotro.makemodule.core.bean.CanvasRadioItem

object CanvasSizeUtil {

    fun getSizeList(): List<CanvasRadioItem> {
        val data = arrayListOf(
            CanvasRadioItem(Size(1, 1), "原始"),
            CanvasRadioItem(Size(1, 1), "1:1"),
            CanvasRadioItem(Size(1, 2), "1:2"),
            CanvasRadioItem(Size(2, 1), "2:1"),
            CanvasRadioItem(Size(2, 3), "2:3"),
            CanvasRadioItem(Size(3, 2), "3:2"),
            CanvasRadioItem(Size(3, 4), "3:4"),
            CanvasRadioItem(Size(4, 5), "4:5"),
            CanvasRadioItem(Size(5, 4), "5:4"),
            CanvasRadioItem(Size(9, 16), "9:16"),
            CanvasRadioItem(Size(16, 9), "16:9")
        )

        // Size and label are both compared because the 原始 entry and the 1:1 entry share Size(1,
        // 1); with the default label 原始, only the first entry is selected.
        data.forEach { it.selected = it.size == GifMakerHelper.canvasSize && it.text == GifMakerHelper.canvasSizeStr }

        return data
    }

}
