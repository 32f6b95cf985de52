/*
 * Upgrades a version 1 database file to version 2 in place, and EmojiRoomDatabase registers it
 * with its builder.
 */
package com.norsanor.commonmodule.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2: Migration = object : Migration(1, 2) {
    // Existing font rows get NULL in the new url column.
    override fun migrate(database: SupportSQLiteDatabase) {
        // 创建新的option_table
        database.execSQL("CREATE TABLE `option_table` (`id` INTEGER, `name` TEXT, `time` TEXT," +
                "PRIMARY KEY(`id`))")
        // 向原有表字段中添加url
        database.execSQL("ALTER TABLE `font_table` ADD COLUMN url TEXT")
    }
}
