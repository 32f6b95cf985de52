/*
 * Suspend data access for font_table, so every call must run inside a coroutine.
 */
package com.norsanor.commonmodule.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface FontDao {
    /**
     * REPLACE overwrites any row that has the same id, and the result is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(font: FontBean): Long

    @Update
    suspend fun update(font: FontBean): Int

    @Delete
    suspend fun delete(font: FontBean):Int

    @Query("SELECT * FROM font_table")
    suspend fun getAllFonts(): List<FontBean>
}
