/*
 * Holds one gallery tab, whose mutable selection flag defaults to false.
 */
package com.norsanor.commonmodule.bean

import java.io.Serializable

data class GalleryTabBean(val id: Int, val name: String, var isSelected: Boolean = false) : Serializable
