/*
 * Lazily builds one shared Room database for the font table, upgrading schema 1 to 2 with
 * MIGRATION_1_2. Callers reach FontDao through getDatabase() and then fontDao().
 */
package com.norsanor.commonmodule.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lanrotro.basicmodule.base.app.BaseApplication

@Database(entities = [FontBean::class], version = 2, exportSchema = false)
abstract class EmojiRoomDatabase : RoomDatabase() {

    abstract fun fontDao(): FontDao

    companion object {
        /**
         * Volatile, so an instance written inside the lock is seen by threads that read it without
         * locking.
         */
        @Volatile
        private var INSTANCE: EmojiRoomDatabase? = null

        @JvmStatic
        fun getDatabase(): EmojiRoomDatabase {
            return INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two racing threads from each
                // building a database.
                INSTANCE ?: Room.databaseBuilder(
                    BaseApplication.getInstance(),
                    EmojiRoomDatabase::class.java,
                    "emoji_database"
                )
                    .addMigrations(MIGRATION_1_2)
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
