/*
 * Shows a three-page onboarding carousel and leads from it to the main screen. onCreateView looks
 * up the required child views, fails on the first missing one, and keeps the rest in binding.
 * onViewCreated then fills the pager from parallel string and drawable lists and gives the skip,
 * next and page-change listeners this fragment. navigateToMain starts loading the exit-screen
 * native ad into a newly inflated holder before it moves to the main destination. A loading dialog
 * made in onCreate is dismissed in onDestroyView, and the activity-scoped view model's load state
 * is observed while the view exists.
 */
package com.example.fontstyleapp.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.actions.AnalyticsLogger
import app.adapters.ContextItemsAdapter
import app.ads.AdManager
import app.ads.AdViewModel
import app.ads2.AdPlacement
import app.ads2.NativeAdLoader
import app.dialogs.LoadingDialog
import app.nativead.AdHolder
import app.ui.listeners.AnalyticsLogger as AdLoadLogger
import app.ui.listeners.BackPressHandler
import app.ui.listeners.ClickHandler
import app.ui.listeners.IntroCallback
import app.ui.listeners.IntroPageListener
import app.ui.listeners.LiveDataObserver
import app.ui.listeners.RemoteConfigCallback
import app.ui.listeners.ScreenClickListener
import androidx.viewbinding.ViewBindings
import com.example.fontstyleapp.R
import com.example.fontstyleapp.advert.firebaseAnalytics
import com.example.fontstyleapp.customviews.SwipeLockViewPager
import com.example.fontstyleapp.model.IntroModel
import com.google.android.material.textview.MaterialTextView
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import holders.AdContainerHolder
import ui.binding.ShimmerBinding

class IntroFragment : Fragment() {
    @JvmField
    var binding : AdContainerHolder? = null
    @JvmField
    var adLoading = false
    @JvmField
    var dialog: LoadingDialog? = null
    @JvmField
    var navigated = false
    /**
     * Scoped to the host activity, so it outlives this fragment and its view.
     */
    val viewModel: AdViewModel by activityViewModels()
    fun navigateToMain() {
        // Navigation throws for an action the current destination does not define, so a call made
        // after leaving this screen returns here instead.
        if (findNavController().currentDestination?.id != R.id.introFragment) return
        // The holder is not attached anywhere here; its views only receive the exit-screen native
        // ad, which loads only while the activity gives an application.
        val binding = AdHolder.inflate(layoutInflater)
        activity?.application?.let {
            NativeAdLoader(it, "Exit").loadNativeAd(
                getString(R.string.NativeIntro),
                AdManager.adsEnabled,
                null,
                binding.nativeAdView,
                binding.iconView,
                binding.headlineView,
                binding.bodyView,
                binding.callToActionView,
                null,
                RemoteConfigCallback(0),
                AdLoadLogger(0),
                AnalyticsLogger(4),
                AdPlacement.EXIT_SCREEN_AD
            )
        }

        firebaseAnalytics("move_intro_to_main", "move_intro_to_main", "3.3.1")
        findNavController().navigate(R.id.action_introFragment_to_mainFragment)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        firebaseAnalytics("intro_frag_on_create_view", "intro_frag_on_create_view", "3.1")
        val view = inflater.inflate(R.layout.fragment_intro, container, false)
        // Looks up each required child view; the id of the first missing one is reported
        var missingId = 2131427646
        val indicator = ViewBindings.findChildViewById<View>(view, missingId) as DotsIndicator?
        if (indicator != null) {
            missingId = 2131427720
            val adFrame = ViewBindings.findChildViewById<View>(view, missingId) as FrameLayout?
            if (adFrame != null) {
                missingId = 2131427848
                val nextText = ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView?
                if (nextText != null) {
                    missingId = 2131427849
                    val pager = ViewBindings.findChildViewById<View>(view, missingId) as SwipeLockViewPager?
                    if (pager != null) {
                        missingId = 2131428052
                        val shimmerView = ViewBindings.findChildViewById<View>(view, missingId) as View?
                        if (shimmerView != null) {
                            val shimmer = ShimmerBinding.bind(shimmerView)
                            missingId = 2131428139
                            // This view is only checked for presence and is not kept in the
                            // holder.
                            if (ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout? != null) {
                                missingId = 2131428275
                                val skipText = ViewBindings.findChildViewById<View>(view, missingId) as MaterialTextView?
                                if (skipText != null) {
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // fails.
                                    val root = view as ConstraintLayout
                                    this.binding = AdContainerHolder(root, indicator, adFrame, nextText, pager, shimmer, skipText)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; missingId still holds that lookup's id, so the
        // message names the first missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        if (adLoading) {
            firebaseAnalytics("intro_destroy_ad_loading", "intro_destroy_ad_loading", "3.6")
        }
        dialog?.dismiss()
        viewModel.loadState.removeObservers(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        firebaseAnalytics("intro_frag_on_view_created", "intro_frag_on_view_created", "3.2")

        // Tied to viewLifecycleOwner, so the observer stops with the view even though the view
        // model lives on.
        viewModel.loadState.observe(viewLifecycleOwner, LiveDataObserver(0, IntroCallback(this, 0)))
        val binding = binding
        if (binding != null) {
            Log.e("abc","ccc")
            // Without a context the pager stays empty and no listeners are set.
            val context = context ?: return
            val installed = ArrayList<IntroModel>()
            val headingArray: ArrayList<String> = arrayListOf(
                getString(R.string.get_rights),
                getString(R.string.easy_to_use),
                getString(R.string.many_style)
            )
            val decryption: ArrayList<String> = arrayListOf(
                getString(R.string.get_creative),
                getString(R.string.easy_to_search),
                getString(R.string.makes_user)
            )
            val draw: ArrayList<Int> = arrayListOf(
                R.drawable.preview_icon1,
                R.drawable.preview_icon2,
                R.drawable.preview_icon3
            )
            // Pages are built by index from the three parallel lists, and the loop is bounded by
            // headingArray's size, so the other two lists need at least as many entries; page 0,
            // for example, pairs preview_icon1 with get_rights and get_creative.
            for (i in 0 until headingArray.size) {
                installed.add(
                    IntroModel(
                        draw[i],
                        headingArray[i],
                        decryption[i]
                    )
                )
            }
            val adapter = ContextItemsAdapter(context, installed)
            binding.pager.adapter = adapter
            binding.pager.swipePagingEnabled = true
            binding.indicator.setViewPager(binding.pager)
            // Both click listeners and the page listener receive this fragment, and the next and
            // page listeners also receive the view holder.
            binding.skipText.setOnClickListener(ScreenClickListener(this, 6))
            binding.nextText.setOnClickListener(ClickHandler(0, binding, this))
            binding.pager.addOnPageChangeListener(IntroPageListener(binding, this))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics("intro_frag_on_create", "intro_frag_on_create", "3")
        val activity = activity ?: return
        dialog = LoadingDialog(activity)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        activity.onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 8))
    }

    override fun onDestroy() {
        adLoading = false
        super.onDestroy()
    }

    override fun onResume() {
        // Runs on every resume, before super.onResume.
        AdManager.pauseBackgroundAds("introFragment")
        super.onResume()
    }
}
