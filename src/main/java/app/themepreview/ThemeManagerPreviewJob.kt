/*
 * Fills the theme manager's preview keyboard: it awaits a CHARACTERS-mode layout for the default
 * subtype and installs it, then applies the selected theme.
 */
package app.themepreview

import dev.garroren.florisboard.ime.core.Subtype
import dev.garroren.florisboard.ime.text.keyboard.KeyboardMode
import dev.garroren.florisboard.settings.ThemeManagerActivity

internal class ThemeManagerPreviewJob(private val activity: ThemeManagerActivity) {

    suspend fun run() {
        // The await suspends this function, so run needs a coroutine.
        activity.binding.keyboardView.setComputedLayout(
            activity.layoutManager
                .fetchComputedLayoutAsync(KeyboardMode.CHARACTERS, Subtype.DEFAULT, activity.prefs)
                .await(),
        )
        activity.binding.keyboardView.onThemeUpdated(activity.selectedTheme)
    }

}
