/*
 * Fills the theme editor's preview keyboard: it awaits a CHARACTERS-mode layout for the default
 * subtype and installs it, then applies the edited theme.
 */
package app.themepreview

import dev.garroren.florisboard.ime.core.Subtype
import dev.garroren.florisboard.ime.text.keyboard.KeyboardMode
import dev.garroren.florisboard.settings.ThemeEditorActivity

internal class ThemeEditorPreviewJob(private val activity: ThemeEditorActivity) {
    suspend fun run() {
        // The await suspends this function, so run needs a coroutine.
        activity.binding.keyboardView.setComputedLayout(
            activity.layoutManager
                .fetchComputedLayoutAsync(KeyboardMode.CHARACTERS, Subtype.DEFAULT, activity.prefs)
                .await(),
        )
        activity.binding.keyboardView.onThemeUpdated(activity.editedTheme)
    }
}
