/*
 * Handles taps on CreateThemesFragment's background choices; the mode set at construction picks
 * the branch, and the value is either the clicked View or an adapter position. Mode 0 opens a
 * PhotoChooserDialog built with two CameraLauncher instances, one for the camera and one for the
 * picker. Modes 1 and 2 and the default each record one kind of background. They clear the
 * highlighted row in the other two adapters, write the position into their own preference and -1
 * into the other two, store a type code, and then move to the customize keyboard screen. Every
 * branch returns Unit.INSTANCE, as Kotlin's Function1 contract expects.
 */
package app.keyboard.listeners;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.example.stylishkeyboard.R;
import com.example.stylishkeyboard.ui.fragments.CreateThemesFragment;

import dev.garroren.florisboard.ime.core.PrefHelper;
import dev.garroren.florisboard.ime.core.PrefHelper.Theme;

import app.prilarix.PhotoChooserDialog;
import app.theme.adapter.KbBgGradientsAdapter;
import app.theme.adapter.KeyboardBgColorAdapter;
import app.theme.adapter.WallpaperAdapter;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

// mode 0 opens the photo chooser, 1 picks a wallpaper, 2 a solid color, anything else a gradient
public final class ThemeSelectionHandler implements Function1<Object, Object> {
    /**
     * The cast on value depends on this: mode 0 expects a View, every other mode an Integer, so a
     * wrong type throws ClassCastException and a null Integer throws NullPointerException on
     * unboxing.
     */
    public final int mode;
    public final CreateThemesFragment fragment;

    public ThemeSelectionHandler(CreateThemesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0: {
                View it = (View) value;
                CreateThemesFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                FragmentActivity activity = fragment.getActivity();
                // With no activity, as when the fragment is detached, no dialog is built and the
                // tap does nothing.
                if (activity != null) {
                    // CameraLauncher mode 0 runs the camera capture and mode 1 the image-only
                    // photo picker; both go to the dialog as its two choices.
                    CameraLauncher cameraLauncher = new CameraLauncher(fragment, 0);

                    CameraLauncher galleryLauncher = new CameraLauncher(fragment, 1);

                    // The new dialog is stored in fragment.dialog, replacing any earlier one,
                    // before it is shown.
                    fragment.dialog = new PhotoChooserDialog(activity, cameraLauncher, galleryLauncher);
                    PhotoChooserDialog photoChooserDialog = fragment.dialog;
                    if (photoChooserDialog != null) {
                        photoChooserDialog.show();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int position = ((Integer) value).intValue();
                CreateThemesFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Choosing a wallpaper unhighlights the solid color list (primaryAdapter) and the
                // gradient list (tertiaryAdapter) by setting selectedPosition to -1, which is no
                // list index; notifyDataSetChanged makes those lists rebind, and the wallpaper
                // list itself is not touched here.
                KeyboardBgColorAdapter keyboardBgColorAdapter = fragment.primaryAdapter;
                if (keyboardBgColorAdapter != null) {
                    keyboardBgColorAdapter.selectedPosition = -1;
                }
                KeyboardBgColorAdapter keyboardBgColorAdapter2 = fragment.primaryAdapter;
                if (keyboardBgColorAdapter2 != null) {
                    keyboardBgColorAdapter2.notifyDataSetChanged();
                }
                KbBgGradientsAdapter kbBgGradientsAdapter = fragment.tertiaryAdapter;
                if (kbBgGradientsAdapter != null) {
                    kbBgGradientsAdapter.selectedPosition = -1;
                }
                KbBgGradientsAdapter kbBgGradientsAdapter2 = fragment.tertiaryAdapter;
                if (kbBgGradientsAdapter2 != null) {
                    kbBgGradientsAdapter2.notifyDataSetChanged();
                }


                // The writes leave one background source holding a position: tapping wallpaper 4
                // gives solid -1, wallpaper 4, gradient -1 and type 2; each write is skipped on
                // its own if prefHelper or its Theme is null.
                PrefHelper prefHelper = fragment.prefHelper;
                if (prefHelper != null) {
                    Theme theme = prefHelper.getTheme();
                    if (theme != null) {
                        theme.setBgTempSolidPref(-1);
                    }
                }

                PrefHelper prefHelper2 = fragment.prefHelper;
                if (prefHelper2 != null) {
                    Theme theme2 = prefHelper2.getTheme();
                    if (theme2 != null) {
                        theme2.setBgTempWallpaperPref(position);
                    }
                }

                PrefHelper prefHelper3 = fragment.prefHelper;
                if (prefHelper3 != null) {
                    Theme theme3 = prefHelper3.getTheme();
                    if (theme3 != null) {
                        theme3.setBgTempGradientPref(-1);
                    }
                }

                PrefHelper prefHelper5 = fragment.prefHelper;
                if (prefHelper5 != null) {
                    Theme theme5 = prefHelper5.getTheme();
                    if (theme5 != null) {
                        theme5.setBgTempWallpaperPref(position);
                    }
                }
                PrefHelper prefHelper4 = fragment.prefHelper;
                if (prefHelper4 != null) {
                    Theme theme4 = prefHelper4.getTheme();
                    if (theme4 != null) {
                        // Type 2 marks wallpaper as the active kind; mode 2 writes 1 for solid
                        // colors, the default writes 3 for gradients, and ImagePickerCallback
                        // writes 5 after a successful crop.
                        theme4.setSelectedTempType(2);
                    }
                }

                // The action is fired only while the nav controller is still on
                // createThemesFragment and the fragment is added and not detached, so a repeated
                // tap after navigation began is ignored instead of making navigate throw
                // IllegalArgumentException.
                NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                if (currentDestination != null && currentDestination.getId() == R.id.createThemesFragment && fragment.isAdded() && !fragment.isDetached()) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_createThemesFragment_to_customizeKeyboardFragment, null);
                }

                Log.d("dataFromAdapterClick", "wallpaper pos------>: " + position + " ");
                return Unit.INSTANCE;
            }
            case 2: {
                int position = ((Integer) value).intValue();
                CreateThemesFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Choosing a solid color clears the wallpaper list (secondaryAdapter) and the
                // gradient list (tertiaryAdapter) the same way, leaving the color list as it is.
                WallpaperAdapter wallpaperAdapter = fragment.secondaryAdapter;
                if (wallpaperAdapter != null) {
                    wallpaperAdapter.selectedPosition = -1;
                }
                WallpaperAdapter wallpaperAdapter2 = fragment.secondaryAdapter;
                if (wallpaperAdapter2 != null) {
                    wallpaperAdapter2.notifyDataSetChanged();
                }

                KbBgGradientsAdapter kbBgGradientsAdapter3 = fragment.tertiaryAdapter;
                if (kbBgGradientsAdapter3 != null) {
                    kbBgGradientsAdapter3.selectedPosition = -1;
                }
                KbBgGradientsAdapter kbBgGradientsAdapter4 = fragment.tertiaryAdapter;
                if (kbBgGradientsAdapter4 != null) {
                    kbBgGradientsAdapter4.notifyDataSetChanged();
                }
                // The solid preference takes the position and wallpaper and gradient drop to -1:
                // color 0 gives solid 0, wallpaper -1, gradient -1 and type 1.
                PrefHelper prefHelper6 = fragment.prefHelper;
                if (prefHelper6 != null) {
                    Theme theme6 = prefHelper6.getTheme();
                    if (theme6 != null) {
                        theme6.setBgTempSolidPref(position);
                    }
                }

                PrefHelper prefHelper7 = fragment.prefHelper;
                if (prefHelper7 != null) {
                    Theme theme7 = prefHelper7.getTheme();
                    if (theme7 != null) {
                        theme7.setBgTempWallpaperPref(-1);
                    }
                }

                PrefHelper prefHelper8 = fragment.prefHelper;
                if (prefHelper8 != null) {
                    Theme theme8 = prefHelper8.getTheme();
                    if (theme8 != null) {
                        theme8.setBgTempGradientPref(-1);
                    }
                }

                PrefHelper prefHelper9 = fragment.prefHelper;
                if (prefHelper9 != null) {
                    Theme theme9 = prefHelper9.getTheme();
                    if (theme9 != null) {
                        theme9.setSelectedTempType(1);
                    }
                }


                // This uses the same guard as the wallpaper branch, run after the type and
                // position are stored.
                NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                if (currentDestination != null && currentDestination.getId() == R.id.createThemesFragment && fragment.isAdded() && !fragment.isDetached()) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_createThemesFragment_to_customizeKeyboardFragment, null);
                }

                Log.d("dataFromAdapterClick", "onViewCreated:Selected Color Pos-----> " + position + " ");
                return Unit.INSTANCE;
            }
            default: {
                int position = ((Integer) value).intValue();
                CreateThemesFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Choosing a gradient clears the color list (primaryAdapter) and the wallpaper
                // list (secondaryAdapter), leaving the gradient list as it is.
                KeyboardBgColorAdapter keyboardBgColorAdapter3 = fragment.primaryAdapter;
                if (keyboardBgColorAdapter3 != null) {
                    keyboardBgColorAdapter3.selectedPosition = -1;
                }
                KeyboardBgColorAdapter keyboardBgColorAdapter4 = fragment.primaryAdapter;
                if (keyboardBgColorAdapter4 != null) {
                    keyboardBgColorAdapter4.notifyDataSetChanged();
                }

                WallpaperAdapter wallpaperAdapter3 = fragment.secondaryAdapter;
                if (wallpaperAdapter3 != null) {
                    wallpaperAdapter3.selectedPosition = -1;
                }
                WallpaperAdapter wallpaperAdapter4 = fragment.secondaryAdapter;
                if (wallpaperAdapter4 != null) {
                    wallpaperAdapter4.notifyDataSetChanged();
                }

                // Solid and wallpaper drop to -1 and gradient takes the position: gradient 3 gives
                // solid -1, wallpaper -1, gradient 3 and type 3.
                PrefHelper prefHelper10 = fragment.prefHelper;
                if (prefHelper10 != null) {
                    Theme theme10 = prefHelper10.getTheme();
                    if (theme10 != null) {
                        theme10.setBgTempSolidPref(-1);
                    }
                }
                PrefHelper prefHelper11 = fragment.prefHelper;
                if (prefHelper11 != null) {
                    Theme theme11 = prefHelper11.getTheme();
                    if (theme11 != null) {
                        theme11.setBgTempWallpaperPref(-1);
                    }
                }

                PrefHelper prefHelper12 = fragment.prefHelper;
                if (prefHelper12 != null) {
                    Theme theme12 = prefHelper12.getTheme();
                    if (theme12 != null) {
                        theme12.setBgTempGradientPref(position);
                    }
                }


                PrefHelper prefHelper14 = fragment.prefHelper;
                if (prefHelper14 != null) {
                    Theme theme14 = prefHelper14.getTheme();
                    if (theme14 != null) {
                        theme14.setBgTempGradientPref(position);
                    }
                }

                PrefHelper prefHelper13 = fragment.prefHelper;
                if (prefHelper13 != null) {
                    Theme theme13 = prefHelper13.getTheme();
                    if (theme13 != null) {
                        theme13.setSelectedTempType(3);
                    }
                }
                // This is the same destination guard as the other branches, so a tap arriving
                // after the screen has changed is ignored.
                NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                if (currentDestination != null && currentDestination.getId() == R.id.createThemesFragment && fragment.isAdded() && !fragment.isDetached()) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_createThemesFragment_to_customizeKeyboardFragment, null);
                }

                Log.d("dataFromAdapterClick", "bgGradient Position---> " + position + " ");
                return Unit.INSTANCE;
            }
        }
    }
}
