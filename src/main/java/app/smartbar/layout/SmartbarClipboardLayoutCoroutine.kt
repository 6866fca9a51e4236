/*
 * Loads the clipboard cursor row layout for the default subtype with the view's prefs, then hands
 * it to ClipboardLayoutApplyCoroutine, which runs on the main thread.
 */
package app.smartbar.layout

import dev.garroren.florisboard.ime.core.Subtype
import dev.garroren.florisboard.ime.text.keyboard.KeyboardMode
import dev.garroren.florisboard.ime.text.smartbar.SmartbarView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SmartbarClipboardLayoutCoroutine(
    private val smartbarView: SmartbarView
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no florisboard attached to the view, nothing is fetched or applied.
        val florisboard = smartbarView.florisboard ?: return
        val computedLayout = florisboard.textInputManager.layoutManager.fetchComputedLayoutAsync(
            KeyboardMode.SMARTBAR_CLIPBOARD_CURSOR_ROW,
            Subtype.DEFAULT,
            smartbarView.prefs
        ).await()
        // The await above suspends on the caller's dispatcher, and only this last step is switched
        // to Dispatchers.Main.
        withContext(Dispatchers.Main, ClipboardLayoutApplyCoroutine(smartbarView, computedLayout))
    }
}
