/*
 * Wraps the font table of the shared Room database behind a process-wide singleton. Saves and the
 * full font list are forwarded to the DAO as suspend calls.
 */
package com.lanrotro.makemodule.core.model

import com.norsanor.commonmodule.db.EmojiRoomDatabase
import com.norsanor.commonmodule.db.FontBean
import com.norsanor.commonmodule.db.FontDao

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MakeLocalRepository {
    private val TAG = MakeLocalRepository::class.java.simpleName

    /**
     * Resolved on first use, so the database is only reached when a font method first runs.
     */
    private val mFontDao: FontDao by lazy { EmojiRoomDatabase.getDatabase().fontDao() }

    companion object {
        @Volatile
        private var localRepository: MakeLocalRepository? = null

        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check inside synchronized stops two threads from each creating one.
         */
        fun getInstance(): MakeLocalRepository {
            val temp = localRepository
            if (temp != null) return temp

            return synchronized(this) {
                val repository = localRepository
                if (repository == null) {
                    localRepository =
                        MakeLocalRepository()
                }
                localRepository!!
            }
        }
    }

    suspend fun saveFont(font: FontBean) = mFontDao.insert(font)

    suspend fun getSelectedFont(tag: Int) = withContext(Dispatchers.IO) {

    }

    suspend fun getAllFonts() = mFontDao.getAllFonts()

}
