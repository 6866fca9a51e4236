/*
 * Handles clicks in a theme dialog in one of two ways, chosen by kind. Kind 0 applies the owner's
 * selected theme. It records which theme list the theme came from, saves the owner's colorResId as
 * the keyboard background theme, resets custom background, key and keyboard settings to fixed
 * values, and tells the other theme lists to reset their adapter positions. It then shows a
 * message and dismisses the owner. Any other kind expands the owner's bottom sheet. Each
 * preference write goes through the owner's PrefHelper and is skipped on its own when PrefHelper
 * or the needed section is null.
 */
package ui.dialog;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dev.garroren.florisboard.ime.core.PrefHelper;
import dev.garroren.florisboard.ime.theme.ThemesExtensions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.util.ClickGuard;

public final class ThemeClickListener implements View.OnClickListener {
    /**
     * Chooses the action in onClick: 0 runs the theme-apply path, and every other value expands
     * the bottom sheet.
     */
    public final int kind;

    /**
     * Supplies the list name in text, the PrefHelper, the colorResId to save and the dialog. These
     * are read at click time, so changes made to the owner after construction are seen.
     */
    public final LoadingDialogFragment owner;

    public ThemeClickListener(LoadingDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * The category switch only adds steps. The shared writes after it run for any text, including
     * null or an unmatched name, and the message and dismiss follow in every case.
     */
    private void onClickB(View view) {
        LoadingDialogFragment this_ = this.owner;
        String str = this_.text;
        // A Java switch on a null String throws NullPointerException, so with null text the
        // category steps are skipped instead.
        if (str != null) {
            // Names match exactly and case-sensitively. A text such as "premiumThemes" matches no
            // case and gets only the shared steps, with no category recorded.
            switch (str) {
                // Popular uses type code 0 for selected, key and color type, and stores colorResId
                // in the non-custom selection slot. For example, colorResId 4 is written there
                // and, after the switch, as the background theme as well.
                case "popularThemes" -> {
                    Log.d("checkFragment", "onViewCreated: From popular Themes");
                    PrefHelper prefHelper = this_.prefHelper;
                    if (prefHelper != null) {
                        PrefHelper.Theme theme = prefHelper.getTheme();
                        if (theme != null) {
                            theme.setSelectedType(0);
                        }
                    }
                    PrefHelper prefHelper2 = this_.prefHelper;
                    if (prefHelper2 != null) {
                        PrefHelper.Theme theme2 = prefHelper2.getTheme();
                        if (theme2 != null) {
                            theme2.setSelectedKeysType(0);
                        }
                    }
                    PrefHelper prefHelper3 = this_.prefHelper;
                    if (prefHelper3 != null) {
                        PrefHelper.Theme theme3 = prefHelper3.getTheme();
                        if (theme3 != null) {
                            theme3.setSelectedColorType(0);
                        }
                    }
                    PrefHelper prefHelper4 = this_.prefHelper;
                    if (prefHelper4 != null) {
                        PrefHelper.Theme theme4 = prefHelper4.getTheme();
                        if (theme4 != null) {
                            theme4.setSaveNonCustomThemesSelection(this_.colorResId);
                        }
                    }
                    // Each category resets the adapter positions of the other three lists but not
                    // its own list. A reset callback that is not registered (null) is skipped.
                    ThemesExtensions themesExtensions = ThemesExtensions.INSTANCE;
                    Function1 resetNewThemesAdapterPosition = themesExtensions.getResetNewThemesAdapterPosition();
                    if (resetNewThemesAdapterPosition != null) {
                        resetNewThemesAdapterPosition.invoke(Boolean.TRUE);
                    }
                    Function1 resetFreeAdapterPosition = themesExtensions.getResetFreeAdapterPosition();
                    if (resetFreeAdapterPosition != null) {
                        resetFreeAdapterPosition.invoke(Boolean.TRUE);
                    }
                    Function1 resetPremiumAdapterPosition = themesExtensions.getResetPremiumAdapterPosition();
                    if (resetPremiumAdapterPosition != null) {
                        resetPremiumAdapterPosition.invoke(Boolean.TRUE);
                    }
                }
                // New themes use type code 10 and store colorResId as the new-themes selected
                // position.
                case "newThemes" -> {
                    Log.d("checkFragment", "onViewCreated: From new Themes");
                    PrefHelper prefHelper5 = this_.prefHelper;
                    if (prefHelper5 != null) {
                        PrefHelper.Theme theme5 = prefHelper5.getTheme();
                        if (theme5 != null) {
                            theme5.setSelectedType(10);
                        }
                    }
                    PrefHelper prefHelper6 = this_.prefHelper;
                    if (prefHelper6 != null) {
                        PrefHelper.Theme theme6 = prefHelper6.getTheme();
                        if (theme6 != null) {
                            theme6.setSelectedKeysType(10);
                        }
                    }
                    PrefHelper prefHelper7 = this_.prefHelper;
                    if (prefHelper7 != null) {
                        PrefHelper.Theme theme7 = prefHelper7.getTheme();
                        if (theme7 != null) {
                            theme7.setSelectedColorType(10);
                        }
                    }
                    PrefHelper prefHelper8 = this_.prefHelper;
                    if (prefHelper8 != null) {
                        PrefHelper.Theme theme8 = prefHelper8.getTheme();
                        if (theme8 != null) {
                            theme8.setSaveNewThemesSelectedPos(this_.colorResId);
                        }
                    }
                    // Resets the popular, free and premium lists, leaving the new-themes list
                    // alone.
                    ThemesExtensions themesExtensions2 = ThemesExtensions.INSTANCE;
                    Function1 resetPopularAdapterPosition = themesExtensions2.getResetPopularAdapterPosition();
                    if (resetPopularAdapterPosition != null) {
                        resetPopularAdapterPosition.invoke(Boolean.TRUE);
                    }
                    Function1 resetFreeAdapterPosition2 = themesExtensions2.getResetFreeAdapterPosition();
                    if (resetFreeAdapterPosition2 != null) {
                        resetFreeAdapterPosition2.invoke(Boolean.TRUE);
                    }
                    Function1 resetPremiumAdapterPosition2 = themesExtensions2.getResetPremiumAdapterPosition();
                    if (resetPremiumAdapterPosition2 != null) {
                        resetPremiumAdapterPosition2.invoke(Boolean.TRUE);
                    }
                }
                // Premium themes use type code 30 and store colorResId as the premium selected
                // position.
                case "PremiumThemes" -> {
                    Log.d("checkFragment", "PremiumThemes");
                    PrefHelper prefHelper9 = this_.prefHelper;
                    if (prefHelper9 != null) {
                        PrefHelper.Theme theme9 = prefHelper9.getTheme();
                        if (theme9 != null) {
                            theme9.setSelectedType(30);
                        }
                    }
                    PrefHelper prefHelper10 = this_.prefHelper;
                    if (prefHelper10 != null) {
                        PrefHelper.Theme theme10 = prefHelper10.getTheme();
                        if (theme10 != null) {
                            theme10.setSelectedKeysType(30);
                        }
                    }
                    PrefHelper prefHelper11 = this_.prefHelper;
                    if (prefHelper11 != null) {
                        PrefHelper.Theme theme11 = prefHelper11.getTheme();
                        if (theme11 != null) {
                            theme11.setSelectedColorType(30);
                        }
                    }
                    PrefHelper prefHelper12 = this_.prefHelper;
                    if (prefHelper12 != null) {
                        PrefHelper.Theme theme12 = prefHelper12.getTheme();
                        if (theme12 != null) {
                            theme12.setSavePremiumThemesSelectedPos(this_.colorResId);
                        }
                    }
                    // Resets the new, popular and free lists, leaving the premium list alone.
                    ThemesExtensions themesExtensions3 = ThemesExtensions.INSTANCE;
                    Function1 resetNewThemesAdapterPosition2 = themesExtensions3.getResetNewThemesAdapterPosition();
                    if (resetNewThemesAdapterPosition2 != null) {
                        resetNewThemesAdapterPosition2.invoke(Boolean.TRUE);
                    }
                    Function1 resetPopularAdapterPosition2 = themesExtensions3.getResetPopularAdapterPosition();
                    if (resetPopularAdapterPosition2 != null) {
                        resetPopularAdapterPosition2.invoke(Boolean.TRUE);
                    }
                    Function1 resetFreeAdapterPosition3 = themesExtensions3.getResetFreeAdapterPosition();
                    if (resetFreeAdapterPosition3 != null) {
                        resetFreeAdapterPosition3.invoke(Boolean.TRUE);
                    }
                }
                // Free themes use type code 20. The full set of codes is popular 0, new 10, free
                // 20 and premium 30.
                case "FreeThemes" -> {
                    Log.d("checkFragment", "FreeThemes");
                    PrefHelper prefHelper13 = this_.prefHelper;
                    if (prefHelper13 != null) {
                        PrefHelper.Theme theme13 = prefHelper13.getTheme();
                        if (theme13 != null) {
                            theme13.setSelectedType(20);
                        }
                    }
                    PrefHelper prefHelper14 = this_.prefHelper;
                    if (prefHelper14 != null) {
                        PrefHelper.Theme theme14 = prefHelper14.getTheme();
                        if (theme14 != null) {
                            theme14.setSelectedKeysType(20);
                        }
                    }
                    PrefHelper prefHelper15 = this_.prefHelper;
                    if (prefHelper15 != null) {
                        PrefHelper.Theme theme15 = prefHelper15.getTheme();
                        if (theme15 != null) {
                            theme15.setSelectedColorType(20);
                        }
                    }
                    PrefHelper prefHelper16 = this_.prefHelper;
                    if (prefHelper16 != null) {
                        PrefHelper.Theme theme16 = prefHelper16.getTheme();
                        if (theme16 != null) {
                            theme16.setSaveFreeThemesSelectedPos(this_.colorResId);
                        }
                    }
                    // Resets the new, popular and premium lists, leaving the free list alone.
                    ThemesExtensions themesExtensions4 = ThemesExtensions.INSTANCE;
                    Function1 resetNewThemesAdapterPosition3 = themesExtensions4.getResetNewThemesAdapterPosition();
                    if (resetNewThemesAdapterPosition3 != null) {
                        resetNewThemesAdapterPosition3.invoke(Boolean.TRUE);
                    }
                    Function1 resetPopularAdapterPosition3 = themesExtensions4.getResetPopularAdapterPosition();
                    if (resetPopularAdapterPosition3 != null) {
                        resetPopularAdapterPosition3.invoke(Boolean.TRUE);
                    }
                    Function1 resetPremiumAdapterPosition3 = themesExtensions4.getResetPremiumAdapterPosition();
                    if (resetPremiumAdapterPosition3 != null) {
                        resetPremiumAdapterPosition3.invoke(Boolean.TRUE);
                    }
                }
            }
        }
        Log.d("checkFragment", String.valueOf(this_.text));
        // For every category, colorResId becomes the stored background theme.
        PrefHelper prefHelper17 = this_.prefHelper;
        if (prefHelper17 != null) {
            PrefHelper.Theme theme17 = prefHelper17.getTheme();
            if (theme17 != null) {
                theme17.setBgThemePref(this_.colorResId);
            }
        }
        // The gradient, wallpaper and plain background color selections are each set to -1, so
        // none of them stays recorded next to the new background theme.
        PrefHelper prefHelper18 = this_.prefHelper;
        if (prefHelper18 != null) {
            PrefHelper.Theme theme18 = prefHelper18.getTheme();
            if (theme18 != null) {
                theme18.setSaveKbBgGradientsSelection(-1);
            }
        }
        PrefHelper prefHelper19 = this_.prefHelper;
        if (prefHelper19 != null) {
            PrefHelper.Theme theme19 = prefHelper19.getTheme();
            if (theme19 != null) {
                theme19.setSaveKbBgWallpaperSelection(-1);
            }
        }
        PrefHelper prefHelper20 = this_.prefHelper;
        if (prefHelper20 != null) {
            PrefHelper.Theme theme20 = prefHelper20.getTheme();
            if (theme20 != null) {
                theme20.setSaveKeyboardBgColorSelection(-1);
            }
        }
        // Key text color here and stylish font text color below are both set to 10. Key selection
        // and custom background key are set to -1, and temp key type is set to 0.
        PrefHelper prefHelper21 = this_.prefHelper;
        if (prefHelper21 != null) {
            PrefHelper.Theme theme21 = prefHelper21.getTheme();
            if (theme21 != null) {
                theme21.setBgKeyTextColorPref(10);
            }
        }
        PrefHelper prefHelper22 = this_.prefHelper;
        if (prefHelper22 != null) {
            PrefHelper.Theme theme22 = prefHelper22.getTheme();
            if (theme22 != null) {
                theme22.setSaveKeySelection(-1);
            }
        }
        PrefHelper prefHelper23 = this_.prefHelper;
        if (prefHelper23 != null) {
            PrefHelper.Theme theme23 = prefHelper23.getTheme();
            if (theme23 != null) {
                theme23.setSaveCustomBgKey(-1);
            }
        }
        PrefHelper prefHelper24 = this_.prefHelper;
        if (prefHelper24 != null) {
            PrefHelper.Theme theme24 = prefHelper24.getTheme();
            if (theme24 != null) {
                theme24.setTempKeyType(0);
            }
        }
        // These two writes go to the Keyboard section, not Theme. Applying a theme also sets
        // transparency to 100 and the custom height factor to 105.
        PrefHelper prefHelper25 = this_.prefHelper;
        if (prefHelper25 != null) {
            PrefHelper.Keyboard keyboard = prefHelper25.getKeyboard();
            if (keyboard != null) {
                keyboard.setTransparencyPref(100);
            }
        }
        PrefHelper prefHelper26 = this_.prefHelper;
        if (prefHelper26 != null) {
            PrefHelper.Keyboard keyboard2 = prefHelper26.getKeyboard();
            if (keyboard2 != null) {
                keyboard2.setHeightFactorCustom(105);
            }
        }
        PrefHelper prefHelper27 = this_.prefHelper;
        if (prefHelper27 != null) {
            PrefHelper.Theme theme25 = prefHelper27.getTheme();
            if (theme25 != null) {
                theme25.setStylishFontTextColor(10);
            }
        }
        // Reads the stored background theme back for the log. If PrefHelper or its Theme section
        // is null, the ternary yields null and the log shows "null".
        StringBuilder sb = new StringBuilder("onBindViewHolder:saved bg theme position ");
        PrefHelper prefHelper28 = this_.prefHelper;
        PrefHelper.Theme theme;
        sb.append((prefHelper28 == null || (theme = prefHelper28.getTheme()) == null) ? null : theme.getBgThemePref());
        Log.d("myPreference", sb.toString());
        // Runs after every preference write. The owner's activity and message string are fetched
        // before dismiss is called.
        ClickGuard.showMessage(this_.requireActivity(), this_.getString(2132083829));
        this_.dismiss();
    }

    @Override
    public final void onClick(View view) {
        View findViewById;
        // Only kind 0 reaches onClickB; every other value takes the default branch.
        switch (this.kind) {
            case 0:
                onClickB(view);
                return;
            default:
                LoadingDialogFragment sheetDialogFragment = this.owner;
                Dialog dialog = sheetDialogFragment.getDialog();
                if (dialog != null) {
                    findViewById = dialog.findViewById(R.id.design_bottom_sheet);
                } else {
                    findViewById = null;
                }
                // If there is no dialog or no bottom-sheet view, this throws NullPointerException
                // rather than passing null to BottomSheetBehavior.from.
                Intrinsics.checkNotNull(findViewById);
                // from throws IllegalArgumentException if the view carries no BottomSheetBehavior.
                // State 3 is BottomSheetBehavior.STATE_EXPANDED.
                BottomSheetBehavior behavior = BottomSheetBehavior.from(findViewById);
                behavior.setState(3);
                return;
        }
    }
}
