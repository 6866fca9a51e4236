/*
 * Hands the theme computed from the prefs to registered listeners. Registering delivers the
 * current theme straight away. After the theme prefs change, notifyThemeUpdated must be called,
 * because nothing here watches the prefs. activeTheme rebuilds the theme from the prefs on every
 * read, so no theme is cached between calls.
 */
package dev.garroren.florisboard.ime.theme

import android.content.Context
import app.theme.ThemeUpdateListener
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
    private val listeners = mutableListOf<ThemeUpdateListener>()

    /** The saved theme as it reads now (recomputed from the prefs on each call). */
    val activeTheme: Theme
        get() = Theme.fromPrefs(applicationContext, prefs)

    /** Adds [listener] and hands it the active theme at once. */
    fun registerOnThemeUpdatedListener(listener: ThemeUpdateListener) {
        // A listener is never added twice, but a repeat registration still gets the theme pushed
        // to it again.
        if (!listeners.contains(listener)) listeners.add(listener)
        listener.onThemeUpdated(activeTheme)
    }

    fun unregisterOnThemeUpdatedListener(listener: ThemeUpdateListener) {
        listeners.remove(listener)
    }

    /** Re-reads the saved theme and hands it to every registered listener. */
    fun notifyThemeUpdated() {
        val theme = activeTheme
        // Iterates over a copy, so a listener may unregister itself or register another during the
        // callback without a ConcurrentModificationException.
        listeners.toList().forEach { it.onThemeUpdated(theme) }
    }

    companion object {
        /** The manager made at app start; null until ThemeManagerFactory.createThemeManager ran. */
        @JvmField
        var defaultInstance: ThemeManager? = null
    }
}
