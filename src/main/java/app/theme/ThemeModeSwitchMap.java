/*
 * Lookup table that turns a ThemeMode ordinal into a fixed case number from 1 to 4, built once
 * when the class loads.
 */
package app.theme;

import dev.garroren.florisboard.ime.theme.ThemeMode;

public abstract class ThemeModeSwitchMap {
    // Maps each ThemeMode ordinal to its switch case number.
    public static final int[] $SwitchMap$dev$garroren$florisboard$ime$theme$ThemeMode;

    static {
        // Slots that are never assigned keep 0. Each NoSuchFieldError catch lets a missing
        // constant leave its slot at 0 instead of failing class loading.
        int[] mapping = new int[ThemeMode.values().length];
        try {
            mapping[ThemeMode.ALWAYS_DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ThemeMode.ALWAYS_NIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ThemeMode.FOLLOW_SYSTEM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ThemeMode.FOLLOW_TIME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dev$garroren$florisboard$ime$theme$ThemeMode = mapping;
    }
}
