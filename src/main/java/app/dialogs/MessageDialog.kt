/*
 * Shows a message with a single confirm button. The constructor inflates and binds the layout, and
 * showMessage stores the flag, sets the text and calls show. onCreate, which the framework runs on
 * the first show, installs the root in a transparent full-width window and makes the button
 * dismiss it.
 */
package app.dialogs

import android.view.View
import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import ui.shared.MessageBinding

class MessageDialog(val activity: Activity) : AlertDialog(activity) {
    val binding: MessageBinding
    /**
     * Written on every showMessage call, before the dialog is shown.
     */
    var confirmed = false

    init {
        val view = (activity.getSystemService("layout_inflater") as LayoutInflater)
            .inflate(2131624070, null, false)
        // Each required child view is looked up in turn; the id of a missing one is reported.
        var missingId = 2131427633
        // The second TextView must exist but is not kept; the binding gets the message text and
        // the confirm button.
        val result = run bind@{
            val message = ViewBindings.findChildViewById<View>(view, 2131427633) as TextView? ?: return@bind null
            missingId = 2131427634
            ViewBindings.findChildViewById<View>(view, 2131427634) as TextView? ?: return@bind null
            missingId = 2131428104
            val confirmButton = ViewBindings.findChildViewById<View>(view, 2131428104) as Button? ?: return@bind null
            MessageBinding(view as ConstraintLayout, message, confirmButton, 24)
        }
        binding = result
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The text is set before show, so on the first call it is already in place when onCreate
     * attaches the root; a later call just replaces the text.
     */
    fun showMessage(message: String?, confirmed: Boolean) {
        this.confirmed = confirmed
        (binding.message as TextView).text = message
        show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(binding.root as ConstraintLayout)
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        // Back press and outside touches are ignored, leaving the confirm button as the way to
        // close the dialog from the screen.
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)

        this.setOnShowListener(DialogShowListener(0))

        // The confirm button closes the dialog.
        (binding.confirmButton as Button).setOnClickListener { dismiss() }
    }
}
