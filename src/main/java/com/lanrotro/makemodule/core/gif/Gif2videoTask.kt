/*
 * Holds the view model and source path that Gif2videoDispatch passes in.
 */
package com.lanrotro.makemodule.core.gif

internal class Gif2videoTask(
    private val model: MakeGifViewModel,
    private val filePath: String,
) {
    suspend fun run() {
    }
}
