/*
 * Covers fonts on the maker's text tab and the Room font table behind them. The first test adds a
 * text layer, opens the font category and downloads the second font. It then checks the file, the
 * layer's typeface and the stored row. The second test builds a version 1 database by hand and
 * opens it through Room with MIGRATION_1_2, showing that existing rows survive.
 */
package com.lanrotro.makemodule.core.mark.text

import android.graphics.Typeface
import android.widget.TextView
import com.lanrotro.makemodule.MakeTestSupport
import com.lanrotro.makemodule.MakeTestSupport.clickItem
import com.lanrotro.makemodule.MakeTestSupport.closeMakers
import com.lanrotro.makemodule.MakeTestSupport.openMaker
import com.lanrotro.makemodule.MakeTestSupport.selectTab
import com.lanrotro.makemodule.MakeTestSupport.textFragment
import com.lanrotro.makemodule.MakeTestSupport.waitFor
import com.lanrotro.makemodule.R
import com.lanrotro.makemodule.core.bean.MakeEmojiItemsBean
import androidx.room.Room
import com.norsanor.commonmodule.db.EmojiRoomDatabase
import com.norsanor.commonmodule.db.MIGRATION_1_2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** 文字页的字体：下载字体、记入 Room、用到文字层上 */
@RunWith(RobolectricTestRunner::class)
class MarkTextFragmentTest {

    @Before
    fun start() = MakeTestSupport.start()

    @After
    fun close() = closeMakers()

    @Test
    fun downloadAFontAndApplyIt() {
        val a = openMaker()
        // After selecting tab 3, clicking item 0 of the text fragment adds a text layer to flMake.
        a.selectTab(3)
        val f = a.textFragment()
        f.binding.rvItem.clickItem(0)
        // A lambda, so the newest layer's EditText is looked up again on every call as layers
        // change.
        val text = { a.binding.flMake.getChildAt(a.binding.flMake.childCount - 1).findViewById<TextView>(R.id.et_text) }
        waitFor("text layer") { text() != null }

        f.binding.rvCategories.clickItem(2)
        val fonts = f.binding.rvStyle.adapter as MarkTextFontAdapter
        // Category 2 shows a list of exactly three fonts.
        waitFor("font list") { fonts.data.size == 3 }
        assertEquals(listOf("系统", "圆体", "手写体"), fonts.data.map { it.name })
        f.binding.rvStyle.clickItem(1)
        // ttfPath is read only after the font is marked downloaded.
        waitFor("font download") { fonts.data[1].downloaded }

        val path = fonts.data[1].ttfPath!!
        assertEquals(true, File(path).length() > 0)
        // The typeface differs from DEFAULT once the downloaded font is set on the layer.
        assertNotEquals(Typeface.DEFAULT, text().typeface)
        val saved = runBlocking { EmojiRoomDatabase.getDatabase().fontDao().getAllFonts() }
        // Exactly one row, pairing the downloaded font's id with its file path.
        assertEquals(listOf(fonts.data[1].id to path), saved.map { it.id to it.filePath })
    }

    @Test
    fun aVersionOneFontDatabaseIsUpgradedAndKeepsItsFonts() {
        val app = RuntimeEnvironment.getApplication()
        app.openOrCreateDatabase("v1_fonts", 0, null).use {
            // The columns and keys must match what MIGRATION_1_2 expects, because Room checks the
            // migrated schema when it opens the database.
            it.execSQL("CREATE TABLE `font_table` (`id` INTEGER NOT NULL, `name` TEXT, `downloadUrl` TEXT, " +
                    "`filePath` TEXT, `iconUrl` TEXT, `downloaded` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            it.execSQL("INSERT INTO font_table VALUES (?, ?, ?, ?, ?, ?)", arrayOf(7, "圆体", "u", "/f.ttf", "", 1))
            // Version 1 makes Room run MIGRATION_1_2 when it opens the database. Without that
            // migration, Room would fail on the version difference.
            it.version = 1
        }
        val db = Room.databaseBuilder(app, EmojiRoomDatabase::class.java, "v1_fonts").addMigrations(MIGRATION_1_2).build()
        // The row inserted at version 1, id 7 with /f.ttf, is read back through the DAO.
        assertEquals(listOf(7 to "/f.ttf"), runBlocking { db.fontDao().getAllFonts() }.map { it.id to it.filePath })
    }
}
