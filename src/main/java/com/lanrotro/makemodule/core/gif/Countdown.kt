/*
 * Suspends for `second` seconds, then invokes `then` in the same coroutine.
 */
package com.lanrotro.makemodule.core.gif

import kotlinx.coroutines.delay

/**
 *  countdown
 */
suspend fun countdown(second: Int, then: (() -> Unit)) {
    delay(second * 1000L)
    then()
}
