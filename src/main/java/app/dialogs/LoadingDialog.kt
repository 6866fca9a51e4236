/*
 * Builds a loading dialog that the user cannot close. The constructor inflates the layout and
 * binds it, and stops with an error if a required child view is absent. onCreate then installs the
 * bound root, logs an event, clears the window background and sizes the window to its content. It
 * attaches the dismiss and show listeners last.
 */
package app.dialogs

import android.view.View
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.example.fontstyleapp.advert.logEvent
import ui.binding.TextRootBinding

class LoadingDialog(context: FragmentActivity) : Dialog(context) {

    val binding: TextRootBinding

    init {
        val view = (context.getSystemService("layout_inflater") as LayoutInflater)
            .inflate(2131624091, null, false)
        // Each required child view is looked up in turn; the id of a missing one is reported.
        var missingId = 2131428166
        // The labeled run lets any failed lookup return null for the whole block. The ProgressBar
        // and ConstraintLayout are only checked for presence, and only the text view goes into the
        // binding.
        val result = run bind@{
            ViewBindings.findChildViewById<View>(view, 2131428166) as ProgressBar? ?: return@bind null
            missingId = 2131428197
            ViewBindings.findChildViewById<View>(view, 2131428197) as ConstraintLayout? ?: return@bind null
            missingId = 2131428424
            val text = ViewBindings.findChildViewById<View>(view, 2131428424) as TextView? ?: return@bind null
            TextRootBinding(view as ConstraintLayout, text)
        }
        binding = result
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(binding.root)
        logEvent("LoadingDialogOnCreate", "LoadingDialogOnCreate-->Called")
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.window?.setLayout(WRAP_CONTENT, WRAP_CONTENT)
        // With both calls off, back press and outside touches do nothing, so closing is left to
        // code that calls dismiss.
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)

        this.setOnDismissListener(DialogDismissListener(0))
        this.setOnShowListener(DialogShowListener(1))
    }
}
