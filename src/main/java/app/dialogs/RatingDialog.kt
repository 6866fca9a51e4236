/*
 * Builds a rating prompt dialog. The constructor inflates and binds the layout and stops with an
 * error on the first absent view. onCreate installs the root in a transparent full-width window,
 * marks the texts as selected, and routes the close and rate taps through AppUtils. It never calls
 * setCancelable, so it keeps the Dialog default and back press can close it.
 */
package app.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import ui.binding.RatingDialogBinding

/**
 * Rating prompt. Its binding type is RatingDialogBinding, holding the close control, rate button,
 * rating bar and two texts.
 */
class RatingDialog(
    @JvmField val activity: FragmentActivity
) : Dialog(activity) {
    @JvmField val binding: RatingDialogBinding

    init {
        val view = (activity.getSystemService("layout_inflater") as LayoutInflater)
            .inflate(2131624176, null, false)
        // Each required child view is looked up in turn; the id of a missing one is reported.
        var missingId = 2131427582
        // The container and the LottieAnimationView are checked but not stored. crossBtn is kept
        // as an untyped View, so any view type works as the close control.
        val result = run bind@{
            ViewBindings.findChildViewById<View>(view, 2131427582) as ConstraintLayout? ?: return@bind null
            missingId = 2131427611
            val crossBtn = ViewBindings.findChildViewById<View>(view, 2131427611) ?: return@bind null
            missingId = 2131427965
            ViewBindings.findChildViewById<View>(view, 2131427965) as LottieAnimationView? ?: return@bind null
            missingId = 2131428178
            val rateBtn = ViewBindings.findChildViewById<View>(view, 2131428178) as TextView? ?: return@bind null
            missingId = 2131428182
            val ratingBar = ViewBindings.findChildViewById<View>(view, 2131428182) as RatingBar? ?: return@bind null
            missingId = 2131428456
            val titleText = ViewBindings.findChildViewById<View>(view, 2131428456) as TextView? ?: return@bind null
            missingId = 2131428464
            val subtitleText = ViewBindings.findChildViewById<View>(view, 2131428464) as TextView? ?: return@bind null
            RatingDialogBinding(view as ConstraintLayout, crossBtn, rateBtn, ratingBar, titleText, subtitleText)
        }
        // missingId is set before each lookup, so the exception names the first view that was not
        // found.
        binding = result
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    @JvmField val textBuilder = StringBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(binding.root as ConstraintLayout)
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        this.setOnShowListener(DialogShowListener(2))

        (binding.subtitleText as TextView).isSelected = true
        // The cast result is kept in a local so the same reference serves both for isSelected and
        // for the click listener below.
        val rateBtn = binding.rateBtn as TextView
        rateBtn.isSelected = true
        (binding.titleText as TextView).isSelected = true

        val crossBtn = binding.crossBtn as View
        // AppUtils handles both taps (debounced). RateUsClickListener number 0 goes to the close
        // control and number 1 to the rate button.
        AppUtils.setClickListener(RateUsClickListener(this, 0), crossBtn)
        AppUtils.setClickListener(RateUsClickListener(this, 1), rateBtn)
    }
}
