/*
 * Runs Gif2videoTask on the IO dispatcher; run suspends the caller until the task's run returns.
 */
package com.lanrotro.makemodule.core.gif

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class Gif2videoDispatch(
    private val model: MakeGifViewModel,
    private val filePath: String,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            Gif2videoTask(model, filePath).run()
        }
    }
}
