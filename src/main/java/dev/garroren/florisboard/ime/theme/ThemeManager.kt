package dev.garroren.florisboard.ime.theme

import android.content.Context
import dev.garroren.florisboard.ime.core.PrefHelper
import dev.garroren.florisboard.ime.extension.AssetManager

/**
 * Holds what the keyboard theme needs: the application context, the keyboard's assets and its
 * preferences (which theme is applied is stored in [PrefHelper.Theme]).
 * app.theme.ThemeManagerFactory builds it at app start and keeps one in [defaultInstance].
 */
class ThemeManager(
    @JvmField val applicationContext: Context,
    @JvmField val assetManager: AssetManager,
    @JvmField val prefs: PrefHelper
) {
    companion object {
        /** The manager made at app start; null until ThemeManagerFactory.createThemeManager ran. */
        @JvmField
        var defaultInstance: ThemeManager? = null
    }
}
