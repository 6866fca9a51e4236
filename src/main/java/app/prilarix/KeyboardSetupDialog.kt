/*
 * Presents a non-cancelable keyboard setup dialog whose enable button label and controller call
 * follow the static setupStep. On creation it registers an input-method-changed receiver on the
 * host activity and sets a show listener, and both hand this dialog to DialogShowActionListener
 * with 2. The two buttons go through ClickGuard to SetupClickListener and SetupDismissListener,
 * which read the same setupStep.
 */
package app.prilarix

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import app.R
import app.databinding.MultiToolsBinding
import app.dialogs.DialogShowActionListener
import app.keyboard.ui.ThemeCallback
import app.util.ClickGuard
import android.content.BroadcastReceiver
import android.content.Intent
import dev.garroren.florisboard.ime.core.PrefHelper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class KeyboardSetupDialog(
    @JvmField val hostActivity: Activity,
    private val setupController: ThemeCallback,
    val onSetupDone: ((String) -> Unit)?
) : Dialog(hostActivity) {

    private val binding = MultiToolsBinding.inflate(
        hostActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    )

    @JvmField
    var inputMethodManager: InputMethodManager? = null
    private var inputMethodReceiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Back presses do not close it, so the button listeners are the way out.
        setCancelable(false)

        PrefHelper(hostActivity).initDefaultPreferences()

        // Listens for changes of the current input method
        inputMethodReceiver = object : BroadcastReceiver() {
            // Re-checks the setup step and updates the buttons, as when the dialog is shown.
            override fun onReceive(context: Context, intent: Intent) {
                DialogShowActionListener(this@KeyboardSetupDialog, 2).onShow(this@KeyboardSetupDialog)
            }
        }

        // Registered on the activity rather than the dialog, so it stays registered after dismiss;
        // the observer removes the captured instance only when the host is a LifecycleOwner.
        hostActivity.registerReceiver(
            inputMethodReceiver,
            IntentFilter("android.intent.action.INPUT_METHOD_CHANGED")
        )
        // It keeps setupStep current while the host lives, and is released when the host is destroyed.
        val receiver = inputMethodReceiver
        (hostActivity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = hostActivity.unregisterReceiver(receiver)
        })

        // The nullable cast yields null rather than throwing if no service is returned.
        inputMethodManager =
            hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

        setOnShowListener(DialogShowActionListener(this, 2))

        with(binding) {
            ClickGuard.onClick(SetupClickListener(this@KeyboardSetupDialog), btnEnable)
            ClickGuard.onClick(SetupDismissListener(this@KeyboardSetupDialog), btnLater)
        }
    }

    /**
     * The branch comes from the static setupStep, not from setupState, which is only passed along;
     * e.g. setupStep 2 sets the select label and calls onSelect(setupState), while values outside
     * 1 to 3 change nothing.
     */
    fun updateButtons(setupState: String) {

        when(setupStep) {
            1 -> {
                Log.d("keyBoardEnabling", "changeUiButtons: setup 1")
                binding.btnEnable.text = context.getString(R.string.enable)
                setupController.onSelect(setupState)
            }
            2 -> {
                Log.d("keyBoardEnabling", "changeUiButtons: setup 2")
                binding.btnEnable.text = context.getString(R.string.select)
                setupController.onSelect(setupState)
            }
            3 -> {
                Log.d("keyBoardEnabling", "changeUiButtons: setup 3")
                // Final step: the controller is cancelled and onSetupDone, when set, receives
                // setupState.
                binding.btnEnable.text = "Disable"
                setupController.onCancel()
                onSetupDone?.invoke(setupState)
            }
        }

    }

    /**
     * Static, so all dialog instances and the click listeners share one step, which starts at 1
     * for the process.
     */
    companion object {
        // Current step of the keyboard setup flow
        @JvmField
        var setupStep = 1
    }
}
