/*
 * Offers two image choices in a dialog. Tapping firstImage runs onConfirm, tapping secondImage
 * runs onCancel, and either tap then dismisses. onCreate also builds a MessageDialog whose buttons
 * call the same two callbacks and then dismiss this dialog.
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
import androidx.fragment.app.FragmentActivity
import app.databinding.ImageOverlayBinding
import app.keyboard.listeners.CameraLauncher
import app.util.ClickGuard

class PhotoChooserDialog(
    activity: FragmentActivity,
    onConfirm: CameraLauncher,
    onCancel: CameraLauncher
) : Dialog(activity) {

    /**
     * Stored as Activity; the cast back to FragmentActivity when infoDialog is built always succeeds, because the
     * constructor only accepts FragmentActivity.
     */
    @JvmField
    val hostActivity: Activity = activity
    @JvmField
    val onConfirm: () -> Unit = onConfirm
    @JvmField
    val onCancel: () -> Unit = onCancel

    /**
     * Assigned only inside onCreate, so reading it before the dialog is first created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var infoDialog: MessageDialog

    private val binding = ImageOverlayBinding.inflate(
        activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        setOnShowListener { }

        infoDialog = MessageDialog(
            hostActivity as FragmentActivity,
            {
                onConfirm.invoke()
                dismiss()
            },
            {
                onCancel.invoke()
                dismiss()
            }
        )

        with(binding) {
            secondImage.setOnClickListener {
                onCancel.invoke()
                dismiss()
            }

            // Only the first image goes through ClickGuard; the second uses a plain listener.
            ClickGuard.onClick({
                onConfirm.invoke()
                dismiss()
            }, firstImage)
        }
    }
}
