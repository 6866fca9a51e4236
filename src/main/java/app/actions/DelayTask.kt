/*
 * Suspends the caller for 500 ms without blocking its thread.
 */
package app.actions

import kotlinx.coroutines.delay

suspend fun delayTask(){
    delay(500)
}
