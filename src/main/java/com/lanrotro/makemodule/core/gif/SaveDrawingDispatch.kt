/*
 * Runs SaveDrawingTask on the IO dispatcher; run suspends until the capture and PNG save are done.
 */
package com.lanrotro.makemodule.core.gif

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveDrawingDispatch(
    private val model: MakeGifViewModel,
    private val view: View,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            SaveDrawingTask(model, view).run()
        }
    }
}
