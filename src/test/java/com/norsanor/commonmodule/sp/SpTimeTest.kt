package com.norsanor.commonmodule.sp

import com.lanrotro.basicmodule.utils.SharedPreferencesUtil
import com.lanrotro.basicmodule.utils.TimeUtil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpTimeTest {

    /** The free make (and GIF make) is once a day: used up today, open again the next day. */
    @Test
    fun freeMakeIsOncePerDay() {
        assertTrue(SpTime.canMake())
        SpTime.saveMakeTime()
        assertFalse(SpTime.canMake())
        assertTrue(SpTime.canMakeGif())

        val yesterday = TimeUtil.getStrTime(System.currentTimeMillis() - 24 * 3600 * 1000L)
        SharedPreferencesUtil.getInstance().setString(SpTime.KEY_SAVE_MAKE, yesterday)
        assertTrue(SpTime.canMake())
    }
}
