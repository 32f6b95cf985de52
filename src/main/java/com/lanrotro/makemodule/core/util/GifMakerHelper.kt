/*
 * Keeps the GIF maker's session state in global mutable fields: frame count, interval, total
 * duration, canvas color and size, and four image lists. Image changes cascade in order.
 * changeImageList renumbers and stores all images, and changeSortImageList keeps the selected ones
 * sorted. changeHandlerImageList then updates the count and duration, and changeShowImageList
 * refreshes the track preview.
 */
package com.lanrotro.makemodule.core.util

import android.util.Size

import com.norsanor.commonmodule.util.StringUtil
import com.lanrotro.makemodule.core.bean.ImageListBean

object GifMakerHelper {
    //-----------------------------------gif制作--------------------------------------------------
    //图片数量
    var num = 0

    //总时长
    var totalTime = 0.3f

    //帧间隔
    var interval = 300

    //画布背景
    var canvasColor = "#00FFFFFF"

    //画布尺寸
    var canvasSize = Size(1, 1)
    var canvasSizeStr = "原始"



    /**
     * Positions are rewritten to match list order before storing. imageList keeps its own list of
     * the references, so later changes to the caller's list are not seen here.
     */
    fun changeImageList(list: List<ImageListBean>) {
        list.forEachIndexed { index, any ->
            any.position = index
        }
        imageList.clear()
        imageList.addAll(list)
        changeSortImageList(list)
    }

    fun changeSortImageList(list: List<ImageListBean>) {
        // Unselected images are dropped and the rest sorted by order; sortedBy is stable, so
        // images with equal order keep their list order.
        val process = list.filter { it.isSelected }.sortedBy { it.order }
        sortImageList.clear()
        sortImageList.addAll(process)
        changeHandlerImageList(process)
    }

    /**
     * num has to be set before changeInterval runs, because the total duration is derived from it.
     */
    fun changeHandlerImageList(list: List<ImageListBean>) {
        handlerImageList.clear()
        handlerImageList.addAll(list)
        num = list.size
        changeInterval()
        changeShowImageList()
    }

    /**
     * Picks seven track frames: the first, five spaced by size / 7, and the last. With 14 images
     * the indices are 0, 2, 4, 6, 8, 10 and 13. An empty list leaves the track empty, and with
     * fewer than seven images some frames repeat.
     */
    fun changeShowImageList() {
        showImageList.clear()
        if (handlerImageList.isEmpty()) return

        val spacing = handlerImageList.size / 7f

        showImageList.add(handlerImageList[0])

        for (i in 1 .. 5) {
            showImageList.add(handlerImageList[(i * spacing).toInt()])
        }

        showImageList.add(handlerImageList[handlerImageList.lastIndex])
    }

    fun changeInterval(interval: Int = this.interval) {
        this.interval = interval
        // The duration in seconds is interval times frame count: 300 ms with 10 frames gives 3.0f.
        totalTime = (interval * num) / 1000f
    }

    fun getNumTimeStr(): String {
        return StringUtil.getNumTimeStr(num, totalTime)
    }

    fun getTimeStr(): String {
        // %.2f follows the default locale, so the decimal separator can be a comma.
        return String.format("%.2fs", totalTime)
    }

    //-----------------------------------图片处理--------------------------------------------------

    val imageList = ArrayList<ImageListBean>()

    val handlerImageList = ArrayList<ImageListBean>()
    //排序
    val sortImageList = ArrayList<ImageListBean>()
    //图片轨道显示的集合
    val showImageList = ArrayList<ImageListBean>()

    /**
     * Only the scalar settings are reset; the four image lists keep their contents. totalTime
     * returns to 0.3f, the length of one 300 ms frame.
     */
    fun reset() {
        num = 0
        totalTime = 0.3f
        interval = 300
        canvasColor = "#00FFFFFF"
        canvasSize = Size(1, 1)
        canvasSizeStr = "原始"
    }

}
