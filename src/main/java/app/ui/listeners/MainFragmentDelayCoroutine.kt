/*
 * Resets the main fragment's reviewRequested flag to false two seconds after starting, unless the
 * coroutine is cancelled during the delay.
 */
package app.ui.listeners

import com.example.fontstyleapp.ui.MainFragment
import kotlinx.coroutines.CoroutineScope

class MainFragmentDelayCoroutine(
    private val fragment: MainFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.delay(2000)
        fragment.reviewRequested = false
    }
}
