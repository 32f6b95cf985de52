/*
 * Supplies the two color palettes shown in the maker as MakeEmojiItemsBean rows, each carrying a
 * hex string and its index. The canvas palette starts with transparent and preselects whatever
 * GifMakerHelper.canvasColor holds. The drawing palette starts with black and always preselects
 * its first entry.
 */
package com.lanrotro.makemodule.core.util

import com.lanrotro.makemodule.core.bean.MakeEmojiItemsBean

object ColorUtil {

    //透明
    const val transparentColor = "#00FFFFFF"

    fun getColorList(): MutableList<MakeEmojiItemsBean> {

        val colors = arrayOf(
            "#00FFFFFF",
            "#FFFFFF",
            "#000000",
            "#FF3D3D",
            "#FF7B48",
            "#FFDE4C",
            "#52E940",
            "#63DABD",
            "#63DABD",
            "#6399DA",
            "#6D63DA",
            "#A663DA",
            "#DA63CB",
            "#DA6373",
            "#3B984F",
            "#63DA73",
            "#DA8B63",
            "#EC328E"
        )

        val items = ArrayList<MakeEmojiItemsBean>()

        // Selection is an exact string match, so a canvasColor in lowercase or another format
        // selects nothing. If #63DABD is chosen, both rows holding that value are marked.
        for ((index, color) in colors.withIndex()) {
            items.add(
                MakeEmojiItemsBean(
                    "",
                    color,
                    index,
                    0,
                    isSelected = GifMakerHelper.canvasColor == color
                )
            )
        }

        return items
    }

    fun getDrawingColorList(): MutableList<MakeEmojiItemsBean> {

        val colors = arrayOf(
            "#000000",
            "#FFFFFF",
            "#3CAEFF",
            "#FF3D3D",
            "#FF7B48",
            "#FFDE4C",
            "#52E940",
            "#63DABD",
            "#63DABD",
            "#6399DA",
            "#6D63DA",
            "#A663DA",
            "#DA63CB",
            "#DA6373",
            "#3B984F",
            "#63DA73",
            "#DA8B63",
            "#EC328E"
        )

        val items = ArrayList<MakeEmojiItemsBean>()

        // Every call builds a fresh list with index 0, black, selected, whatever was picked
        // before.
        for ((index, color) in colors.withIndex()) {
            items.add(
                MakeEmojiItemsBean(
                    "",
                    color,
                    index,
                    0,
                    isSelected = index == 0
                )
            )
        }

        return items
    }

}
