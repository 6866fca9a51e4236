/*
 * Waits 500 ms in the calling coroutine, then finishes the receiver.
 */
package app.actions

import android.app.Activity
import kotlinx.coroutines.delay

suspend fun Activity.finishActivityTask(){
    delay(500)
    this.finish()
}
