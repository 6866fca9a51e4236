/*
 * Suspends until the characters layout for the given subtype is computed, then assigns it and
 * refreshes visibility; it does nothing when no characters view exists.
 */
package app.keyboard.transition

import dev.garroren.florisboard.ime.core.Subtype
import dev.garroren.florisboard.ime.text.TextInputManager
import dev.garroren.florisboard.ime.text.keyboard.KeyboardMode

suspend fun TextInputManager.keyboardLayoutTask(subtype: Subtype){
    keyboardViews[KeyboardMode.CHARACTERS]?.also { characterKeyboard ->
        characterKeyboard.computedLayout = layoutManager.fetchComputedLayoutAsync(
            KeyboardMode.CHARACTERS,
            subtype,
            florisboard.prefs,
        ).await()
        characterKeyboard.updateVisibility()
    }
}
