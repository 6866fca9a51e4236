/*
 * A suspending block that pops the flip-text fragment's navigation back stack after a pause.
 */
package app.ui.listeners

import androidx.navigation.fragment.findNavController
import com.example.fontstyleapp.ui.FlipTextFragment
import kotlinx.coroutines.CoroutineScope

class FlipTextClearCoroutine(
    private val fragment: FlipTextFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits half a second, then leaves the screen.
        kotlinx.coroutines.delay(500)
        // If the coroutine is cancelled during the delay, the block stops before the pop.
        fragment.findNavController().popBackStack()
    }
}
