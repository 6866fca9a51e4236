/*
 * Runs as a coroutine body that handles an activity result for one of two request codes. Code 123
 * saves the fragment's theme file through ClickGuard.saveImagePath. Code 456 handles a uCrop
 * result: success marks the theme and opens the customize screen, and a crop error is logged. Any
 * other code, and any other result code, is only logged. create copies the captured result, code
 * and fragment into a new instance for each run, and invoke runs it at once with Unit.
 * invokeSuspend never suspends and always returns Unit. Each exception is printed and swallowed,
 * so a failed save or navigation leaves the caller running.
 */
package app.keyboard.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.example.stylishkeyboard.R;
import com.example.stylishkeyboard.ui.fragments.CreateThemesFragment;

import flags.AppFlags;

import dev.garroren.florisboard.ime.core.PrefHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.util.ClickGuard;

public final class CropResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityResult result;
    public final int requestCode;
    public final CreateThemesFragment fragment;

    /**
     * The 2 passed to super is the lambda's arity, matching Function2.
     */
    public CropResultHandler(ActivityResult result, int i, CreateThemesFragment createThemesFragment, Continuation continuation) {
        super(2, continuation);
        this.result = result;
        this.requestCode = i;
        this.fragment = createThemesFragment;
    }

    /**
     * obj, the receiver, is ignored; only the new continuation changes between copies.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.requestCode;
        CreateThemesFragment createThemesFragment = this.fragment;
        return new CropResultHandler(this.result, i, createThemesFragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ActivityResult result = this.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value resumed into this coroutine is a failure, before any result
        // handling.
        ResultKt.throwOnFailure(obj);
        try {
            int resultCode = result.getResultCode();
            Intent intent = result.getData();
            // -1 is Activity.RESULT_OK. Any other result code, but a crop error (96) for 456, is
            // only logged and nothing else happens.
            if (resultCode != -1 && !(resultCode == 96 && this.requestCode == 456)) {
                Integer.valueOf(Log.d("abc", "handleActivityResult: "));
            } else {
                Log.d("gettingData", "handleActivityResult: " + intent);
                int i = this.requestCode;
                CreateThemesFragment createThemesFragment = this.fragment;
                // 123 selects the theme file save and 456 the crop result; any other code reaches
                // neither branch.
                if (i != 123) {
                    if (i == 456) {
                        try {
                            int i2 = result.getResultCode();
                            // Reads the result code again. -1 takes the success path, 96 logs the
                            // crop error, and any other code does nothing.
                            if (i2 != -1) {
                                if (i2 == 96) {
                                    // A null intent here throws, and the catch below prints the
                                    // stack trace instead of logging the error.
                                    Intrinsics.checkNotNull(intent);
                                    Log.e("CroppingError", "Error during cropping: " + ((Throwable) intent.getSerializableExtra("com.yalantis.ucrop.Error")));
                                }
                            } else if (intent != null) {
                                // The cropped image location comes from uCrop's output URI extra;
                                // it is only logged and is not stored here.
                                Uri uri = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                                Log.d("CroppedImage", "Cropped Image Uri: " + uri);
                                PrefHelper prefHelper = createThemesFragment.prefHelper;
                                PrefHelper.Theme theme = prefHelper != null ? prefHelper.getTheme() : null;
                                if (theme != null) {
                                    // Selected temp type 5 is written to the theme before
                                    // navigating, so the customize screen reads it.
                                    theme.setSelectedTempType(5);
                                }
                                Log.d("CroppedImage", "croppedImagePath: " + uri);
                                NavDestination currentDestination = NavHostFragment.findNavController(createThemesFragment).getCurrentDestination();
                                // Navigates only while the create-themes screen is still current and
                                // the fragment is attached. Looking up the NavController from a
                                // detached fragment throws, and a late result would otherwise move
                                // the user off another screen.
                                if (currentDestination != null && currentDestination.getId() == R.id.createThemesFragment && createThemesFragment.isAdded() && !createThemesFragment.isDetached()) {
                                    NavHostFragment.findNavController(createThemesFragment).navigate(R.id.action_global_customizeKeyboardFragment, null);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        // Without a theme file nothing is saved and pendingAction is not run.
                        if (createThemesFragment.themeFile != null) {
                            // The shared pending action runs before the save begins.
                            Function0 pendingAction = AppFlags.pendingAction;
                            if (pendingAction != null) {
                                pendingAction.invoke();
                            }
                            Uri fromFile = Uri.fromFile(createThemesFragment.themeFile);
                            Context requireContext = createThemesFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                            String uri2 = fromFile.toString();
                            Intrinsics.checkNotNullExpressionValue(uri2, "toString(...)");
                            // Passes the file's URI as a string together with the fragment's
                            // second document launcher, which saveImagePath receives as its result
                            // launcher.
                            ClickGuard.saveImagePath(requireContext, uri2, createThemesFragment.secondDocumentLauncher);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument must be a CoroutineScope, or the cast throws ClassCastException.
        return ((CropResultHandler) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }
}
