/*
 * Clears the intro fragment's navigated flag two seconds after starting, unless the coroutine is
 * cancelled first.
 */
package app.ui.listeners

import com.example.fontstyleapp.ui.IntroFragment
import kotlinx.coroutines.CoroutineScope

class IntroDelayCoroutine(
    private val fragment: IntroFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.delay(2000)
        fragment.navigated = false
    }
}
