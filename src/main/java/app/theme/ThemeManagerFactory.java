/*
 * Builds a ThemeManager after rejecting null arguments with checkNotNullParameter.
 */
package app.theme;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import dev.garroren.florisboard.ime.core.PrefHelper;
import dev.garroren.florisboard.ime.extension.AssetManager;
import dev.garroren.florisboard.ime.theme.ThemeManager;

public final class ThemeManagerFactory {

    public static ThemeManager createThemeManager(Context applicationContext, AssetManager assetManager, PrefHelper prefs) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(assetManager, "assetManager");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        // Two separate instances are created. One is stored in ThemeManager.defaultInstance and a
        // different one is returned, so changes made through the returned manager do not reach the
        // default instance.
        ThemeManager.defaultInstance = new ThemeManager(applicationContext, assetManager, prefs);
        return new ThemeManager(applicationContext, assetManager, prefs);
    }
}
