/*
 * Lets the user type text and pick one of the numeric font styles, which appear in a list as
 * previews of numericSample. Tapping a row saves its index in default shared preferences and
 * navigates to the selected style screen with the typed text in a bundle. The root view is kept
 * across view recreations and reattached in onCreateView, so the typed text and list survive.
 * textWatcher remembers the last watcher added, so a reused EditText does not collect duplicates.
 * A banner loads in onViewCreated unless bannerShown is set, and navigateBack goes through an ad
 * dialog.
 */
package com.example.fontstyleapp.ui

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.fontstyleapp.R
import com.example.fontstyleapp.advert.logEvent
import com.google.android.gms.ads.AdView

import app.ads.AdManager
import app.adapters.StyledTextAdapter
import app.dialogs.AppUtils
import app.ui.listeners.MultiModeTextWatcher
import app.ui.listeners.NumericStyleAdCallback
import app.ui.listeners.BackPressHandler

import ui.binding.SearchBinding

import interfaces.ItemClickListener

import appopen.AppOpenState

class FragmentNumericStyle : Fragment(), ItemClickListener {
    /**
     * Nullable because it is only assigned in onCreateView; readers use safe calls and skip their
     * work while it is null.
     */
    var binding: SearchBinding? = null
    @JvmField
    var bannerShown: Boolean = false
    @JvmField
    var adView: AdView? = null
    /**
     * Holds the first inflated root, which later onCreateView calls return again instead of
     * inflating.
     */
    lateinit var rootView: ConstraintLayout
    /**
     * The watcher last added to the input field, kept so it can be removed before a new one is
     * added.
     */
    private var textWatcher: MultiModeTextWatcher? = null
    @JvmField
    var adapter: StyledTextAdapter? = null
    /**
     * Sample text that every style row renders.
     */
    @JvmField
    var numericSample: String = "1234"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent("FragmentNumericStyle_OnCreate", "FragmentNumericStyle_OnCreate-->Called")
        val onBackPressedCallback = BackPressHandler(this, 4)
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        logEvent(
            "FragmentNumericStyle_OnCreateView", "FragmentNumericStyle_OnCreateView-->Called"
        )
        // Reuse the view built earlier, detached from its old parent
        if (::rootView.isInitialized) {
            // A view can have only one parent, so it is taken out of its old container before
            // being returned; adding a view that still has a parent throws IllegalStateException.
            binding = SearchBinding.bind(rootView)
            (rootView.parent as? ViewGroup)?.removeView(rootView)
            return rootView
        }
        // First call: inflate against the container without attaching, since the fragment manager
        // adds the returned view itself.
        val inflate = SearchBinding.bind(layoutInflater.inflate(R.layout._search_layout, container, false))
        binding =inflate
        rootView = binding!!.rootView
        return rootView
    }

    override fun onItemClick(i: Int) {
        val isBannerAdEnabled = AdManager.bannerEnabled
         // Only non-empty text leads to saving and navigation; empty input gets an error on the
         // field instead.
         binding?.emptyView?.let { inputText ->
                if (inputText.length() > 0) {
                    logEvent(
                        "mainScreen_numericText_listItemClick",
                        "mainScreen_numericText_listItemClick-->Click"
                    )
                    requireContext().let { nonNullContext ->
                        val selectedStyle = "$i"
                        val editor = PreferenceManager.getDefaultSharedPreferences(nonNullContext).edit()
                        // The row position is stored as a string, so tapping position 3 stores "3"
                        // under selectedStyle; apply writes it asynchronously.
                        editor.putString("selectedStyle", selectedStyle)
                        editor.apply()
                    }
                    // The bundle tells the next screen it came from this fragment and carries the
                    // typed text and the list name "Number".
                    Bundle().apply {
                        putString("checkFragment", "fromNumericStyle")
                       val  textStyle = binding?.emptyView?.text?.toString()

                        putString("textStyle", textStyle)
                        putString("nameList", "Number")
                    }.let { bundle ->
                        val currentDestination = findNavController().currentDestination
                        // Navigates only while the fragment is added and not detached, and the
                        // checked id equals fragmentNumericStyle.
                        if (currentDestination != null && currentDestination.id == R.id.fragmentNumericStyle && isAdded() && !isDetached) {
                            // The action starts at fragmentNumericStyle, and NavController throws
                            // IllegalArgumentException for an action unknown at the current
                            // destination; the check also drops a second tap once the first
                            // navigation has moved on.
                            findNavController().navigate(R.id.action_fragmentNumericStyle_to_selectedStyleFragment, bundle)
                        }
                    }
                } else {
                    inputText.setError(getString(R.string.empty_string))
                }
            }
    }

    /**
     * Shows the ad dialog for "Numeric" with NumericStyleAdCallback index 0 as the next step; the
     * log event is recorded even when there is no activity.
     */
    fun navigateBack() {
        activity?.let {
            AdManager.showAdDialog(
                activity = it, showAd = "Numeric", onNextClick = NumericStyleAdCallback(this, 0),
                index = null, folder = null
            ) }

        logEvent(
            "FragmentNumericStyle_NavigateUp", "FragmentNumericStyle_NavigateUp-->onClick"
        )
    }

    override  fun onResume() {
        super.onResume()
        if (AdManager.bannerEnabled) {
        }

        // When a dialog paused the app, isSuppressed is switched on; this class only sets it and
        // never clears it.
        if (AppOpenState.pausedByDialog){
            AppOpenState.isSuppressed = true
        }

        logEvent("FragmentNumericStyle_OnResume", "FragmentNumericStyle_OnResume-->Called")

        if (adView != null) {
            adView!!.resume()
        }
        val editText = binding?.emptyView
        // The keyboard is raised for the input field on every resume.
        editText?.let { AppUtils.showKeyboard(it) }
    }

    override  fun onPause() {
        super.onPause()
        if (adView != null) {
            adView!!.pause()
        }
    }

     override  fun onDestroy() {
        // Destroyed before the super call, so the ad is released along with the fragment.
        if (adView != null) {
            adView!!.destroy()
        }
        super.onDestroy()
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped once bannerShown is true; a banner also needs both the activity and the binding.
        if (!this.bannerShown) {
            val activity2 = activity
            val bannerBinding = binding
            if (activity2 != null && bannerBinding != null) {
                AdManager.loadBannerAd(
                    activity = activity2,
                    targetContainer = bannerBinding.emptyStateContainer,
                    adEnabled = bannerBinding.filterBar,
                    adMediaView = bannerBinding.loadingState2.rootView,
                    dimensionType = "numeric_style",
                    onAdLoaded = NumericStyleAdCallback(this, 1)
                )
            }
        }
        // Without a binding, the list, the clear button and the watcher are not set up.
        val binding = binding ?: return

        LinearLayoutManager(context).let { layoutManager ->
            val resultsList = binding.postsList
            resultsList.setLayoutManager(layoutManager)

            val activity = requireActivity()

            val fontStyleTable = AppUtils.numericStyles
            val textToStyle = numericSample

            // A new adapter is made for each new view from the AppUtils.numericStyles table and
            // numericSample, with this fragment receiving row clicks.
            this.adapter = StyledTextAdapter(activity, fontStyleTable, textToStyle, this, 2)
            resultsList.setAdapter(adapter)
        }

        binding.tabReleased.setOnClickListener {
            // Clearing the Editable also fires the text watcher, like any other edit.
            binding.emptyView.text?.clear()
        }

        val textChange = MultiModeTextWatcher(this, 2)
        // The root view is kept across views, so the watcher of the last view is taken off first.
        textWatcher?.let { binding.emptyView.removeTextChangedListener(it) }
        binding.emptyView.addTextChangedListener(textChange)
        // Recording it here lets the next onViewCreated remove exactly this watcher.
        textWatcher = textChange

    }
}
