/*
 * Displays the intro fragment's dialog, sets its text from a string resource, and after three
 * seconds dismisses it and calls navigateToMain.
 */
package app.ui.listeners

import com.example.fontstyleapp.ui.IntroFragment
import kotlinx.coroutines.CoroutineScope

class IntroDialogShowCoroutine(
    private val fragment: IntroFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.dialog?.let {
            val loading = fragment.getString(0x7f150257)
            it.show()
            it.binding.text.text = loading
        }
        kotlinx.coroutines.delay(3000)
        // fragment.dialog is read again here, so whichever dialog the fragment holds after the
        // wait is the one dismissed.
        fragment.dialog?.dismiss()
        fragment.navigateToMain()
    }
}
