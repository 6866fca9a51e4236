/*
 * Routes activity results back into CreateThemesFragment, and the mode fixed at construction
 * decides how the untyped result is read. Modes 0 and 1 treat it as an ActivityResult and pass it,
 * with a different int, to a CropResultHandler coroutine on the fragment's lifecycle scope. Mode 2
 * reads a uCrop result, marks the theme as type 5 and moves to the customize keyboard screen. Any
 * other mode treats it as a photo picker Uri and hands its string to ClickGuard along with
 * thirdDocumentLauncher.
 */
package app.keyboard.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.example.stylishkeyboard.R;
import com.example.stylishkeyboard.ui.fragments.CreateThemesFragment;

import dev.garroren.florisboard.ime.core.PrefHelper;
import dev.garroren.florisboard.ime.core.PrefHelper.Theme;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import app.util.ClickGuard;

// mode 0 and 1 handle picked images, 2 the crop result, anything else a photo picker uri
public final class ImagePickerCallback<T> implements ActivityResultCallback<T> {
    /**
     * T must match the mode: 0 to 2 cast the value to ActivityResult and every other mode casts it
     * to Uri, so a mismatch throws ClassCastException.
     */
    public final int mode;
    public final CreateThemesFragment fragment;

    public ImagePickerCallback(CreateThemesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(T value) {
        switch (this.mode) {
            case 0:
                ActivityResult result = (ActivityResult) value;
                CreateThemesFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // The work runs as a coroutine on lifecycleScope, so it is cancelled when the
                // fragment's lifecycle is destroyed; 123 here versus 456 in mode 1 is the only
                // difference between the two modes.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CropResultHandler(result, 123, fragment, null));
                return;
            case 1:
                ActivityResult result2 = (ActivityResult) value;
                CreateThemesFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intrinsics.checkNotNullParameter(result2, "result");
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CropResultHandler(result2, 456, fragment2, null));
                return;
            case 2:
                ActivityResult result3 = (ActivityResult) value;
                CreateThemesFragment fragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                Intrinsics.checkNotNullParameter(result3, "result");
                Intent intent = result3.getData();
                // -1 is Activity.RESULT_OK; a cancelled crop (code 0) and every code other than -1
                // or 96 fall through with no effect.
                if (result3.getResultCode() == -1) {
                    if (intent != null) {


                        // The cropped URI is used here for logging; the stored change this branch
                        // makes is the selected type set below.
                        Uri croppedImagePath = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                        Log.d("CroppedImage", "Cropped Image Uri: " + croppedImagePath);

                        PrefHelper prefHelper = fragment3.prefHelper;
                        if (prefHelper != null) {
                            Theme theme = prefHelper.getTheme();
                            if (theme != null) {
                                // Type 5 sits beside the 1, 2 and 3 that ThemeSelectionHandler
                                // writes for solid, wallpaper and gradient; with no PrefHelper or
                                // Theme the write is skipped, but navigation below still runs.
                                theme.setSelectedTempType(5);
                            }
                        }
                        Log.d("CroppedImage", "croppedImagePath: " + croppedImagePath);

                        NavDestination currentDestination = NavHostFragment.findNavController(fragment3).getCurrentDestination();
                        // Navigating only while still on createThemesFragment, with the fragment
                        // added and not detached, keeps the action from being fired from a
                        // destination that lacks it, where navigate would throw
                        // IllegalArgumentException.
                        if (currentDestination != null && currentDestination.getId() == R.id.createThemesFragment && fragment3.isAdded() && !fragment3.isDetached()) {
                            NavHostFragment.findNavController(fragment3).navigate(R.id.action_createThemesFragment_to_customizeKeyboardFragment, null);
                        }
                    }
                } else if (result3.getResultCode() == 96) {
                    // An error result without a data Intent throws NullPointerException here
                    // instead of logging.
                    Intrinsics.checkNotNull(intent);
                    Throwable error = (Throwable) intent.getSerializableExtra("com.yalantis.ucrop.Error");
                    Log.e("CroppingError", "Error during cropping: " + error);
                }
                return;
            default:
                Uri uri = (Uri) value;
                CreateThemesFragment fragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                Log.d("TAG11111", uri + ": ");

                // The photo picker delivers null when the user closes it without choosing, so only
                // a log line is written and nothing is launched.
                if (uri != null) {
                    Log.d("PhotoPicker", "Selected URI: " + uri);

                    Context context = fragment4.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    String uriString = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(uriString, "toString(...)");
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when the picker result arrives.
                    ClickGuard.launchForUri(context, uriString, fragment4.thirdDocumentLauncher);

                } else {

                    Log.d("PhotoPicker", "No media selected");

                }
                return;
        }
    }
}
