/*
 * Sets the splash fragment's dialogShown flag to true three seconds after starting, and
 * cancellation during the delay leaves the flag unchanged.
 */
package app.ui.listeners

import com.example.fontstyleapp.ui.SplashFragment
import kotlinx.coroutines.CoroutineScope

class SplashReadyCoroutine(
    private val fragment: SplashFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.delay(3000)
        fragment.dialogShown = true
    }
}
