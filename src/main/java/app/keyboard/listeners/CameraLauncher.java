/*
 * Runs one of two image-source actions for CreateThemesFragment when called as a no-argument
 * Kotlin function, and the mode fixed at construction picks which. Mode 0 makes an empty JPEG in
 * the app cache and records it in the fragment's themeFile. It then launches a camera intent on
 * documentLauncher that writes into that file through a FileProvider URI. Any other mode launches
 * permissionLauncher with an image-only photo picker request. Both branches return Unit, and any
 * throwable from either branch leaves invoke unchanged through sneakyThrow.
 */
package app.keyboard.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.example.stylishkeyboard.ui.fragments.CreateThemesFragment;

import java.io.File;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import flags.AppFlags;

import kotlin.Unit;

// mode 0 opens the camera, anything else opens the image picker
public final class CameraLauncher implements Function0<Unit> {
    /**
     * ThemeSelectionHandler builds one instance with 0 and one with 1 and hands both to its photo
     * chooser dialog.
     */
    public final int mode;
    public final CreateThemesFragment fragment;

    public CameraLauncher(CreateThemesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        try {
            switch (this.mode) {
                case 0: {
                    CreateThemesFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    try {
                        // A pending action stored in AppFlags, if any, runs before the temp file
                        // is made; anything it throws, other than ActivityNotFoundException,
                        // leaves invoke.
                        Function0 action = AppFlags.pendingAction;
                        if (action != null) {
                            action.invoke();
                        }
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        // createTempFile puts random characters between prefix and suffix, giving
                        // names like captured_temp_img_<millis>_<random>.jpg in the cache dir; if
                        // it fails, its IOException skips the toast and leaves invoke through
                        // sneakyThrow.
                        StringBuilder sb = new StringBuilder("captured_temp_img_");
                        sb.append(System.currentTimeMillis());
                        sb.append('_');
                        File cacheDir = context.getCacheDir();
                        Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
                        fragment.themeFile = File.createTempFile(sb.toString(), ".jpg", cacheDir);
                        Log.d("photoFile", "openCamera: " + fragment.themeFile);
                        File file = fragment.themeFile;
                        if (file != null) {
                            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                            Context context2 = fragment.requireContext();
                            File file2 = fragment.themeFile;
                            if (file2 != null) {
                                // The authority is the package name plus ".provider", and
                                // getUriForFile throws IllegalArgumentException unless a
                                // FileProvider is registered under exactly that authority.
                                Uri uriForFile = FileProvider.getUriForFile(context2, context2.getPackageName() + ".provider", file2);
                                Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(...)");
                                Log.d("newCameraCode", "openCamera: " + uriForFile);
                                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, granting the
                                // receiving camera app access to the content URI.
                                intent.addFlags(1);
                                // "output" is the MediaStore.EXTRA_OUTPUT key, so the camera
                                // writes the full-size image into themeFile instead of returning a
                                // thumbnail.
                                intent.putExtra("output", uriForFile);
                                fragment.documentLauncher.launch(intent);
                            }
                        }
                    } catch (ActivityNotFoundException e) {
                        // Reached when no installed app handles IMAGE_CAPTURE; 0 is
                        // Toast.LENGTH_SHORT, and themeFile still points at the empty temp file
                        // created above.
                        Toast.makeText(fragment.getContext(), "Camera not found on the device", 0).show();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    CreateThemesFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The image-only media type limits the picker to images; the chosen Uri, or
                    // null on cancel, goes to whatever callback the fragment registered on
                    // permissionLauncher.
                    ActivityResultContracts.PickVisualMedia.ImageOnly mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                    PickVisualMediaRequest input = new PickVisualMediaRequest.Builder().setMediaType(mediaType).build();
                    fragment.permissionLauncher.launch(input);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw only tells the compiler the path ends,
            // letting checked exceptions escape an invoke that cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions, such as the IOException of createTempFile, without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
