/*
 * Shows the exit dialog and fills its content frame with a native ad. The binding is built lazily
 * on first use, which happens in onCreate, so the ad load starts before onCreateView returns that
 * same binding's root. onCreate inflates a separate ad layout, checks that five child views exist,
 * and hands four of them with the layout to NativeAdLoader; a missing view stops it with an
 * exception naming that view. onViewCreated then wires six dialog views to ExitDialogClickListener
 * instances that differ only by index.
 */
package com.example.fontstyleapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.fragment.app.Fragment

import androidx.viewbinding.ViewBindings
import com.example.fontstyleapp.R
import com.google.android.gms.ads.nativead.NativeAdView

import app.ads.AdManager

import app.ads2.AdPlacement
import app.ads2.NativeAdLoader

import app.callbacks.CallbackDispatcher

import app.ui.listeners.AdFailedCallback
import app.ui.listeners.BackPressHandler
import app.ui.listeners.ExitDialogBinder
import app.ui.listeners.ExitDialogClickListener

import ui.binding.DialogBinding

class FragmentExit : Fragment() {
    /**
     * Created once, on first access; onCreate touches it first, and onCreateView and onViewCreated
     * reuse the same instance, so the view tree is not rebuilt when the fragment's view is
     * recreated.
     */
    val binding: DialogBinding by lazy {
        ExitDialogBinder(this, 0).invoke() as DialogBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing the fragment as lifecycle owner ties the back callback to it, so the callback is
        // removed when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressHandler(this, 2))
        val binding = binding
        val binding1 = binding.contentFrame
        binding1.setVisibility(View.VISIBLE)
        // The footer is shown only while the content frame still has no children.
        if (binding1.childCount == 0) {
            binding.footer.root.visibility = View.VISIBLE
        }
        // Inflate the native ad layout; every required child view must be present
        val adLayout = layoutInflater.inflate(2131624149, null, false)
        // missingId always holds the id about to be checked, so a failed lookup falls through to
        // the throw with that id; with icon and body found but no call-to-action view, it holds
        // the third id.
        var missingId = 2131427433
        val adIcon = ViewBindings.findChildViewById<View>(adLayout, 2131427433) as ImageFilterView?
        if (adIcon != null) {
            missingId = 2131427434
            val bodyView = ViewBindings.findChildViewById<View>(adLayout, 2131427434) as TextView?
            if (bodyView != null) {
                missingId = 2131427435
                val callToAction = ViewBindings.findChildViewById<View>(adLayout, 2131427435) as Button?
                if (callToAction != null) {
                    missingId = 2131427437
                    val headlineView = ViewBindings.findChildViewById<View>(adLayout, 2131427437) as TextView?
                    if (headlineView != null) {
                        missingId = 2131427445
                        // This fifth view is checked only for presence and is not passed to the
                        // loader.
                        if (ViewBindings.findChildViewById<View>(adLayout, 2131427445) as TextView? != null) {
                            // The layout's root must itself be a NativeAdView, or this cast throws
                            // ClassCastException.
                            val nativeAdView = adLayout as NativeAdView
                            val application = activity?.application
                            // Without an application the load is skipped, but the method still
                            // returns normally instead of throwing.
                            if (application != null) {
                                val loader = NativeAdLoader(application, "Exit")
                                val adUnitId = getString(R.string.Exit_Ad_id)
                                loader.loadNativeAd(
                                    adUnitId,
                                    AdManager.exitNativeEnabled,
                                    this.binding.contentFrame,
                                    nativeAdView,
                                    adIcon,
                                    headlineView,
                                    bodyView,
                                    callToAction,
                                    null,
                                    CallbackDispatcher(this, 3),
                                    AdFailedCallback(this, 0),
                                    ExitDialogBinder(this, 1),
                                    AdPlacement.EXIT_SCREEN_AD
                                )
                            }
                            // Leaving here keeps the throw below for the case where a required
                            // view is missing.
                            return
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + adLayout.resources.getResourceName(missingId)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        // The six listeners below get indices 0 to 5 in view order, and the index is the only
        // thing that differs between them.
        val clickListener = ExitDialogClickListener(this, 0)
        binding.avatar.setOnClickListener(clickListener as View.OnClickListener)
        val clickListener2 = ExitDialogClickListener(this, 1)
        binding.confirmButton.setOnClickListener(clickListener2 as View.OnClickListener)
        val clickListener3 = ExitDialogClickListener(this, 2)
        binding.cancelButton.setOnClickListener(clickListener3 as View.OnClickListener)
        val clickListener4 = ExitDialogClickListener(this, 3)
        binding.topSpacer.setOnClickListener(clickListener4 as View.OnClickListener)
        val clickListener5 = ExitDialogClickListener(this, 4)
        binding.startGuide.setOnClickListener(clickListener5 as View.OnClickListener)
        val clickListener6 = ExitDialogClickListener(this, 5)
        binding.bottomSpacer.setOnClickListener(clickListener6 as View.OnClickListener)
    }


}
