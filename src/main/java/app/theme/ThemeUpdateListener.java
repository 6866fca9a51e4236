/*
 * Callback interface that receives a Theme when it is updated.
 */
package app.theme;

import dev.garroren.florisboard.ime.theme.Theme;

public interface ThemeUpdateListener {
    void onThemeUpdated(Theme theme);
}
