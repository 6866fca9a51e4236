/*
 * A bottom-sheet fragment that inflates its layout and binds the required child views into a
 * DecorationBinding by hand, failing fast if any is absent. After the view exists, it applies
 * backgroundResId to the image and puts click listeners on the text and the root layout. The
 * binding is live only from a successful onCreateView until onDestroyView.
 */
package ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialogs.DialogShowActionListener
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.DecorationBinding
import dev.garroren.florisboard.ime.core.PrefHelper

class LoadingDialogFragment : BottomSheetDialogFragment() {
    @JvmField
    var text: String? = null
    @JvmField
    var colorResId: Int = 0
    @JvmField
    var backgroundResId: Int = 0

    /**
     * Non-null only between a successful onCreateView and onDestroyView. Clearing it there keeps
     * the fragment from holding views after teardown.
     */
    @JvmField

    var binding: DecorationBinding? = null

    /**
     * Assigned in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefHelper: PrefHelper

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener(DialogShowActionListener(dialog, 1))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(2131623985, container, false)

        // missingId always holds the ID being checked at the current step. When a lookup fails,
        // the exception names the first absent view. Each check is nested, so later lookups run
        // only after the earlier ones succeed.
        var missingId = 2131427460
        val textView: TextView? = ViewBindings.findChildViewById(rootView, 2131427460)
        if (textView != null) {
            missingId = 2131427858
            // This view and the one checked at 123 are only tested for presence; they are not kept
            // in the binding.
            if (ViewBindings.findChildViewById<ImageView>(rootView, 2131427858) != null) {
                missingId = 2131427925
                val imageView: ImageView? = ViewBindings.findChildViewById(rootView, 2131427925)
                if (imageView != null) {
                    missingId = 2131428443
                    if (ViewBindings.findChildViewById<TextView>(rootView, 2131428443) != null) {
                        missingId = 2131428487
                        val bottomView: View? = ViewBindings.findChildViewById(rootView, 2131428487)
                        if (bottomView != null) {
                            // The cast requires the inflated root to be a ConstraintLayout; any
                            // other root type throws ClassCastException.
                            val layout = rootView as ConstraintLayout
                            binding = DecorationBinding(layout, textView, imageView, bottomView)
                            return layout
                        }
                    }
                }
            }
        }
        // Reached whenever any required view is missing. getResourceName turns the numeric ID into
        // a readable name for the error message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefHelper = PrefHelper(requireContext())

        // The safe call skips all setup if binding is null. A backgroundResId of 0 clears the
        // image background instead of setting one.
        binding?.apply {
            (imageView as ImageView).setBackgroundResource(backgroundResId)
            (textView as TextView).setOnClickListener(ThemeClickListener(this@LoadingDialogFragment, 0))
            (rootLayout as ConstraintLayout).setOnClickListener(ThemeClickListener(this@LoadingDialogFragment, 1))
        }
    }
}
