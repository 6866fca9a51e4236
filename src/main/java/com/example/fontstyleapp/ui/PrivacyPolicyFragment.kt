/*
 * Shows the privacy-policy screen and makes its policy and start texts respond to taps.
 * onCreateView checks six required child views. It keeps the root, ad frame, start text and policy
 * text in binding and registers a back-press callback tied to the view lifecycle. onViewCreated
 * then hides the ad frame and attaches a PrivacyPolicyListener to each of the two texts.
 */
package com.example.fontstyleapp.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.dialogs.AppUtils
import app.ui.listeners.BackPressHandler
import app.ui.listeners.PrivacyPolicyListener
import androidx.viewbinding.ViewBindings
import com.example.fontstyleapp.R
import com.example.fontstyleapp.advert.firebaseAnalytics
import ui.binding.PrivacyPolicyBinding

class PrivacyPolicyFragment : Fragment() {
    /**
     * Null until every required view is found; the safe calls in onViewCreated then do nothing.
     */
    var binding: PrivacyPolicyBinding? = null
    @JvmField
    var toast: Toast? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        firebaseAnalytics("privacy_on_create_view", "privacy_on_create_view", "2.1")
        val view = layoutInflater.inflate(R.layout.fragment_privacy_policy, container, false)
        // Looks up each required child view; the id of the first missing one is reported
        var missingId = 2131427828
        // The first, fourth and fifth ids are only checked for presence and are not kept in the
        // binding.
        if (ViewBindings.findChildViewById<View>(view, missingId) as ImageView? != null) {
            missingId = 2131428050
            val adFrame = ViewBindings.findChildViewById<View>(view, missingId) as FrameLayout?
            if (adFrame != null) {
                missingId = 2131428306
                val startText = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                if (startText != null) {
                    missingId = 2131428373
                    if (ViewBindings.findChildViewById<View>(view, missingId) as TextView? != null) {
                        missingId = 2131428375
                        if (ViewBindings.findChildViewById<View>(view, missingId) as TextView? != null) {
                            missingId = 2131428376
                            val policyText = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                            if (policyText != null) {
                                binding = PrivacyPolicyBinding(view as ConstraintLayout, adFrame, startText, policyText)
                                // Tied to viewLifecycleOwner, so the callback is dropped with each
                                // destroyed view and added again each time the view is recreated.
                                activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
                                return binding?.root
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; missingId still holds the id of that first
        // missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics("privacy_on_create", "privacy_on_create", "2")
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics("privacy_on_view_created", "privacy_on_view_created", "2.2")
        // INVISIBLE hides the frame but keeps its layout space.
        binding?.adFrame?.visibility = View.INVISIBLE
        binding?.let {
            AppUtils.makeClickable(PrivacyPolicyListener(this, 0), it.policyText)
            // LinkMovementMethod lets clickable spans in policyText react to taps; startText gets
            // no movement method here.
            it.policyText.movementMethod = LinkMovementMethod.getInstance()
            AppUtils.makeClickable(PrivacyPolicyListener(this, 1), it.startText)
        }
    }
    /**
     * Property initializers run during construction, so this is already set when onCreateView
     * reads it, even though it is declared last.
     */
    val backPressedCallback = BackPressHandler(this, 10)
}
