/*
 * Holds one image file path with an id, two integer ordering fields and a selection flag.
 */
package com.lanrotro.makemodule.core.bean

data class ImageListBean(
    var id: Int,
    var filePath: String,
    var order: Int,
    var position: Int,
    var isSelected: Boolean
)
