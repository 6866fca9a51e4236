/*
 * After a three-second suspension, sets the splash fragment's dialogShown flag to true, unless the
 * coroutine is cancelled while waiting.
 */
package app.ui.listeners

import com.example.fontstyleapp.ui.SplashFragment
import kotlinx.coroutines.CoroutineScope

class SplashReadyDelayCoroutine(
    private val fragment: SplashFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.delay(3000)
        fragment.dialogShown = true
    }
}
