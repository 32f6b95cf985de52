/*
 * Runs SaveGifTask on the IO dispatcher; run suspends until all frames are encoded and the result
 * is posted.
 */
package com.lanrotro.makemodule.core.gif

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveGifDispatch(
    private val model: MakeGifViewModel,
    private val flMake: View,
    private val view: View,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            SaveGifTask(model, flMake, view).run()
        }
    }
}
