/*
 * Loads the smartbar number row layout for the default subtype with the view's prefs, then hands
 * it to NumberRowLayoutApplyCoroutine, which runs on the main thread.
 */
package app.smartbar.layout

import dev.garroren.florisboard.ime.core.Subtype
import dev.garroren.florisboard.ime.text.keyboard.KeyboardMode
import dev.garroren.florisboard.ime.text.smartbar.SmartbarView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SmartbarNumberRowCoroutine(
    private val smartbarView: SmartbarView
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the view has no florisboard, the block returns at once and applies nothing.
        val florisboard = smartbarView.florisboard ?: return
        val computedLayout = florisboard.textInputManager.layoutManager.fetchComputedLayoutAsync(
            KeyboardMode.SMARTBAR_NUMBER_ROW,
            Subtype.DEFAULT,
            smartbarView.prefs
        ).await()
        // Only this step runs on Dispatchers.Main, and the fetch before it is awaited on the
        // caller's dispatcher.
        withContext(Dispatchers.Main, NumberRowLayoutApplyCoroutine(smartbarView, computedLayout))
    }
}
