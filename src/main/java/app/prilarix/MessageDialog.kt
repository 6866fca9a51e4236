/*
 * Shows a non-cancelable message dialog built on the MultiTools layout. showMessage fills in the
 * icon, title, body and, optionally, the button labels before it shows the dialog. Each button
 * runs its own callback and then dismisses.
 */
package app.prilarix

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import app.databinding.MultiToolsBinding

class MessageDialog(
    activity: FragmentActivity,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit
) : Dialog(activity) {

    val hostActivity: Activity = activity

    private val binding = MultiToolsBinding.inflate(
        activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    )

    /**
     * Setting views works before the first show because binding is inflated at construction. A
     * blank or whitespace label keeps what the layout already holds, e.g. title1 "OK" with title2
     * " " changes neither button.
     */
    fun showMessage(@DrawableRes draw: Int, title: String, body: String, title1: String, title2: String) {
        binding.iconView.background = ResourcesCompat.getDrawable(hostActivity.resources, draw, null)
        binding.titleText.text = title
        binding.messageText.text = body
        // Button labels are only replaced when both are given
        if (title1.trim().isNotEmpty() && title2.trim().isNotEmpty()) {
            binding.btnEnable.text = title1
            binding.btnLater.text = title2
        }
        show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        setOnShowListener { }

        with(binding) {

            // onConfirm runs before dismiss, so an exception thrown from it leaves the dialog
            // open.
            btnEnable.setOnClickListener {
                onConfirm()
                dismiss()

            }

            btnLater.setOnClickListener {
                onCancel()
                dismiss()
            }
        }
    }
}
