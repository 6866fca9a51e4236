/*
 * Handles a picked item from the customize screen's colour and key lists. The Integer argument is
 * a colour or a list position, and mode picks what it sets: 0 the stylish font text colour, 1 the
 * text colour position, 2 a custom key image position, and any other mode a solid key background
 * colour. Each mode except 0 sets fields on CustomizeKeyboardFragment and writes the matching
 * temporary theme preference. It then refreshes the screen through applyTextColor or
 * updatePreview. When prefHelper is null the preferences are skipped, but the fragment fields
 * still change. Every call returns Unit.INSTANCE.
 */
package app.keyboard.listeners;

import android.util.Log;

import app.theme.adapter.CustomBgAdapter;
import app.theme.adapter.KeySelectionAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.example.stylishkeyboard.ui.fragments.CustomizeKeyboardFragment;

import dev.garroren.florisboard.ime.core.PrefHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeColorSelectedListener implements Function1 {
    public final int mode;
    public final CustomizeKeyboardFragment fragment;

    public ThemeColorSelectedListener(CustomizeKeyboardFragment customizeKeyboardFragment, int i) {
        this.mode = i;
        this.fragment = customizeKeyboardFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        int i = this.mode;
        // Unboxing throws a NullPointerException for a null argument, and the cast throws for a
        // non-Integer.
        int intValue = (Integer) obj;
        switch (i) {
            case 0:
                CustomizeKeyboardFragment customizeKeyboardFragment = this.fragment;
                Intrinsics.checkNotNullParameter(customizeKeyboardFragment, "this$0");
                Log.d("colorFontss", "setKbStylishFontsColorAdapter: " + intValue);
                PrefHelper prefHelper = customizeKeyboardFragment.prefHelper;
                PrefHelper.Theme theme = prefHelper != null ? prefHelper.getTheme() : null;
                if (theme != null) {
                    // Only the preference changes; no fragment field or preview is updated in this
                    // mode.
                    theme.setStylishFontTextColor(intValue);
                }
                unit = Unit.INSTANCE;
                break;
            case 1:
                CustomizeKeyboardFragment customizeKeyboardFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(customizeKeyboardFragment2, "this$0");
                // Type 1 is recorded both on the fragment and in the temporary preferences below,
                // so the two agree.
                customizeKeyboardFragment2.textColorType = 1;
                customizeKeyboardFragment2.textColorPos = intValue;
                PrefHelper prefHelper2 = customizeKeyboardFragment2.prefHelper;
                PrefHelper.Theme theme2 = prefHelper2 != null ? prefHelper2.getTheme() : null;
                if (theme2 != null) {
                    theme2.setTempTextColorPos(customizeKeyboardFragment2.textColorPos);
                }
                PrefHelper prefHelper3 = customizeKeyboardFragment2.prefHelper;
                PrefHelper.Theme theme3 = prefHelper3 != null ? prefHelper3.getTheme() : null;
                if (theme3 != null) {
                    theme3.setTempSelectedTextColorType(1);
                }
                // Runs after both preferences are written, so the applied colour reflects the new
                // position.
                customizeKeyboardFragment2.applyTextColor();
                unit = Unit.INSTANCE;
                break;
            case 2:
                CustomizeKeyboardFragment customizeKeyboardFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(customizeKeyboardFragment3, "this$0");
                // Picking a custom key image marks the keys as non-solid with key type 1, the same
                // type written to the preferences below.
                customizeKeyboardFragment3.isSolidKeyBg = false;
                customizeKeyboardFragment3.keyType = 1;
                customizeKeyboardFragment3.customKeyPosition = intValue;
                Log.d("checkSavee", "setCustomKeysAdapter:1 " + customizeKeyboardFragment3.customKeyPosition);
                PrefHelper prefHelper4 = customizeKeyboardFragment3.prefHelper;
                PrefHelper.Theme theme4 = prefHelper4 != null ? prefHelper4.getTheme() : null;
                if (theme4 != null) {
                    theme4.setTempCustomKeyPosition(customizeKeyboardFragment3.customKeyPosition);
                }
                PrefHelper prefHelper5 = customizeKeyboardFragment3.prefHelper;
                PrefHelper.Theme theme5 = prefHelper5 != null ? prefHelper5.getTheme() : null;
                if (theme5 != null) {
                    theme5.setTempKeyType(1);
                }
                KeySelectionAdapter keySelectionAdapter = customizeKeyboardFragment3.keySelectionAdapter;
                if (keySelectionAdapter != null) {
                    // Position -1 matches no item, since adapter positions start at 0, so the
                    // preset key list drops its highlight while a custom image is in use.
                    keySelectionAdapter.selectedPosition = -1;
                    keySelectionAdapter.notifyDataSetChanged();
                }
                RecyclerView.Adapter adapter = customizeKeyboardFragment3.keySelectionAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Redraws the keyboard preview with the new key settings.
                customizeKeyboardFragment3.updatePreview();
                unit = Unit.INSTANCE;
                break;
            default:
                CustomizeKeyboardFragment customizeKeyboardFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(customizeKeyboardFragment4, "this$0");
                // A solid colour sets the opposite state to mode 2: solid is true and key type is
                // 2.
                customizeKeyboardFragment4.isSolidKeyBg = true;
                customizeKeyboardFragment4.keyType = 2;
                customizeKeyboardFragment4.customKeysBgSolid = intValue;
                PrefHelper prefHelper6 = customizeKeyboardFragment4.prefHelper;
                PrefHelper.Theme theme6 = prefHelper6 != null ? prefHelper6.getTheme() : null;
                if (theme6 != null) {
                    theme6.setTempCustomKeysBgSolid(customizeKeyboardFragment4.customKeysBgSolid);
                }
                PrefHelper prefHelper7 = customizeKeyboardFragment4.prefHelper;
                PrefHelper.Theme theme7 = prefHelper7 != null ? prefHelper7.getTheme() : null;
                if (theme7 != null) {
                    theme7.setTempKeyType(2);
                }
                CustomBgAdapter customBgAdapter = customizeKeyboardFragment4.customBgAdapter;
                if (customBgAdapter != null) {
                    // The custom background list loses its highlight in the same way, with -1,
                    // before it is refreshed.
                    customBgAdapter.selectedPosition = -1;
                }
                if (customBgAdapter != null) {
                    customBgAdapter.notifyDataSetChanged();
                }
                // Refreshes the preview after the fragment fields and preferences are updated.
                customizeKeyboardFragment4.updatePreview();
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
