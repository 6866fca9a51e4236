/*
 * A singleton of @JvmField globals and @JvmStatic helpers, so Java code can reach them without the
 * INSTANCE field. guard gates a click listener on one shared lastClickTime, which makes the
 * debounce global: an accepted click on one guarded view blocks clicks on every other guarded view
 * for a second. The crop helpers share one fixed file in filesDir. launchForUri points the crop
 * output there, and getCroppedImagePath reports it once it exists, so each new crop replaces the
 * previous one.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * Shared helpers of the keyboard-themes screens: click debouncing, the ad settings handed over by
 * the launching screen (ad id, banner id, remote switch, text tabs), the banner event hook, short
 * messages and the crop step of a picked or captured background photo.
 */
object ClickGuard {
    /** Clicks that come within this time of the last accepted one are ignored. */
    private const val CLICK_INTERVAL_MS = 1000L

    /** File name of the cropped keyboard background, in the app's files directory. */
    private const val CROPPED_IMAGE_NAME = "cropped_keyboard_background.jpg"

    /** Time (elapsedRealtime) of the last accepted click. */
    @JvmField
    var lastClickTime: Long = 0L

    /** Ad unit id handed to MainActivityNew by the launching screen ("adID" extra). */
    @JvmField
    var adId: String = ""

    /** The remote-config switch handed to MainActivityNew ("remoteConfig" extra). */
    @JvmField
    var isOndemandBool: Boolean = false

    /** Banner ad unit id of the keyboard themes screen. */
    @JvmField
    var bannerId: String = ""

    /** Remote switch that allows the keyboard themes banner. */
    @JvmField
    var remote: Boolean = false

    /** True: the theme tabs show plain text items (TextItemLayout) instead of theme items. */
    @JvmField
    var textTabs: Boolean = false

    /** True once the pro themes are unlocked. */
    @JvmField
    var enabled: Boolean = false

    /** Receives the names of the keyboard-themes banner events; nothing is sent while null. */
    @JvmField
    var callback: ((String) -> Unit)? = null

    /** Sets a click listener on [view] that passes at most one click per second to [action]. */
    @JvmStatic
    fun guard(action: (View) -> Any?, view: View) {
        // setOnClickListener replaces any listener already on the view.
        view.setOnClickListener { clicked ->
            val now = SystemClock.elapsedRealtime()
            // elapsedRealtime does not change with the wall clock. Example: with the last accepted
            // click at 5000 ms, a click at 5600 ms is dropped and lastClickTime stays 5000, so a
            // click at 6000 ms passes.
            if (now - lastClickTime >= CLICK_INTERVAL_MS) {
                // The time is recorded before the action runs, so a click triggered from inside
                // the action is also inside the window and is ignored.
                lastClickTime = now
                action(clicked)
            }
        }
    }

    /**
     * Same behaviour as guard under a different name, as are the two helpers that follow.
     */
    @JvmStatic
    fun guardClick(action: (View) -> Any?, view: View) = guard(action, view)

    @JvmStatic
    fun onClick(action: (View) -> Any?, view: View) = guard(action, view)

    @JvmStatic
    fun setSafeClickListener(action: (View) -> Any?, view: View) = guard(action, view)

    /** Shows [message] as a short toast. */
    @JvmStatic
    fun showMessage(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /** Path of the cropped background image, or null while no crop has been saved. */
    @JvmStatic
    fun getCroppedImagePath(context: Context): String? {
        val file = croppedImageFile(context)
        // Existence is checked on every call, so the result turns from null to the path as soon as
        // a crop is saved.
        return if (file.exists()) file.absolutePath else null
    }

    /** Crops the photo the camera saved at [uri]; the crop result comes back through [launcher]. */
    @JvmStatic
    fun saveImagePath(context: Context, uri: String, launcher: ActivityResultLauncher<Intent>) {
        // Delegates directly to launchForUri with the same string.
        launchForUri(context, uri, launcher)
    }

    /** Opens the crop screen for the image at [uri], writing the result to the cropped image file. */
    @JvmStatic
    fun launchForUri(context: Context, uri: String, launcher: ActivityResultLauncher<Intent>) {
        // Uri.fromFile builds a file URI for the fixed file in the app's private files directory.
        val destination = Uri.fromFile(croppedImageFile(context))
        // Uri.parse does not validate the string, so whatever it yields is what the crop screen
        // receives as its source.
        launcher.launch(UCrop.of(Uri.parse(uri), destination).getIntent(context))
    }

    private fun croppedImageFile(context: Context) = File(context.filesDir, CROPPED_IMAGE_NAME)
}
