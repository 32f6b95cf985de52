/*
 * Room entity for one font row, whose id the caller supplies; filePath and downloaded stay mutable
 * so they can be changed before an update.
 */
package com.norsanor.commonmodule.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "font_table")
data class FontBean(
    @PrimaryKey
    val id: Int,
    val name: String? = null,
    val downloadUrl: String? = null,
    var filePath: String? = null,
    val iconUrl: String? = null,
    var downloaded: Int = 0,//是否已下载
    val url: String? = null
)
