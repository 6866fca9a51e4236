/*
 * Handles the setup dialog's two buttons as function objects. The enable button opens input method
 * settings or the input method picker, depending on KeyboardSetupDialog.setupStep. The later
 * button reports the click through AppFlags and closes the dialog.
 */
package app.prilarix

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import flags.AppFlags
import dev.garroren.florisboard.ime.core.FlorisBoard

class SetupClickListener(val dialog: KeyboardSetupDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        // Step 1 dismisses the dialog after launching settings; any other step leaves it open
        // behind the picker.
        if (KeyboardSetupDialog.setupStep == 1) {
            dialog.hostActivity.apply {
                startActivityForResult(
                    Intent("android.settings.INPUT_METHOD_SETTINGS"),
                    0,
                    null
                )
                startService(Intent(this, FlorisBoard::class.java))
            }
            Log.d("AfterEnableClick", "onCreate: aaaaaaaaa")
            AppFlags.onEnableClick?.invoke()
            dialog.dismiss()
        } else {
            dialog.hostActivity.apply {
                val imeManager:InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                imeManager.showInputMethodPicker()
                Log.d("AfterEnableClickDismiss", "onCreate: bbbbbbbb")
            }
        }
    }

}

class SetupDismissListener(val dialog: KeyboardSetupDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        // The AppFlags callback runs before dismiss.
        AppFlags.onLaterClick?.invoke()
        dialog.dismiss()
    }

}
