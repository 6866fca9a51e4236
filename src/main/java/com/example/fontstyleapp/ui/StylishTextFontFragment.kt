package com.example.fontstyleapp.ui

import app.adapters.StyledTextAdapter
import app.ads.AdManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import interfaces.ItemClickListener
import com.example.fontstyleapp.R
import com.example.fontstyleapp.advert.firebaseAnalytics
import com.google.android.gms.ads.AdView
import ui.binding.SearchBinding
import app.dialogs.AppUtils
import app.ui.listeners.BackPressHandler
import app.ui.listeners.MultiModeTextWatcher
import app.ui.listeners.StylishFontCallback

/**
 * Lists font styles for the typed text. Tapping a style opens the selected-style screen with that
 * text.
 */
class StylishTextFontFragment : Fragment(), ItemClickListener {

    // ViewBinding
    var binding: SearchBinding? = null
    @JvmField
    var adapter: StyledTextAdapter? = null
    @JvmField
    var adView: AdView? = null
    /**
     * Kept after the view is destroyed, so onCreateView can return the same view again.
     */
    var rootView: ConstraintLayout? = null
    private var textWatcher: MultiModeTextWatcher? = null

    /**
     * The banner is requested in onViewCreated only while this is false.
     */
    @JvmField
    var adLoaded = false
    @JvmField
    var nameList = "Font"

    @JvmField
    val maxLength = 50


    /**
     * Needs non-empty input. Otherwise it only shows an error on the field. The position is saved
     * as a string under "selectedStyle".
     */
    override fun onItemClick(position: Int) {
        // Without a binding there is no view to read text from, so the click is ignored.
        val searchInput = binding?.emptyView ?: return

        if (searchInput.length() > 0) {
            firebaseAnalytics("stylish_frag_list_itm_click", "stylish_frag_list_itm_click", "5.5")

            // Remember the chosen style position
            val editor = PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
            editor.putString("selectedStyle", "$position")
            editor.apply()

            val bundle = Bundle().apply {
                putString("checkFragment", "fromStylishText")
                putString("textStyle", binding?.emptyView?.text?.toString())
                putString("nameList", "Font")
            }

            val searchInputt = binding?.emptyView?.text?.toString()
            Log.d("onClickResponsee", "onClick:$searchInputt ")
            // Navigate only while this fragment is the current destination
            if (findNavController().currentDestination?.id == R.id.stylishTextFragment && isAdded && !isDetached) {
                findNavController().navigate(R.id.action_stylishTextFragment_to_selectedStyleFragment, bundle)
            }
        } else {
            binding?.emptyView?.error = getString(R.string.nostylishText)
            firebaseAnalytics("stylish_frag_add_text_err", "stylish_frag_add_text_err", "5.5.1")
        }
    }

    // We use onCreateView() to inflate the XML layout.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        firebaseAnalytics("stylish_frag_on_create_view", "stylish_frag_on_create_view", "5.1")

        // Reuse the view if already inflated
        if (rootView != null) {
            // The earlier view may still have a parent. Adding a view that already has a parent
            // throws, so it is detached before being returned.
            binding = SearchBinding.bind(rootView!!)  // Rebind the binding to the existing view
            (rootView!!.parent as? ViewGroup)?.removeView(rootView)  // Remove from parent to reuse
            return rootView!!  // Return the reused view
        } else {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            binding = SearchBinding.bind(layoutInflater.inflate(R.layout.searchable_list, container, false)) // Bind the layout using ViewBinding
            rootView = binding?.rootView
            return rootView!!
        }
    }

    // onViewCreated is where we configure UI components, set up adapters, and initialize listeners.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        firebaseAnalytics("stylish_frag_on_view_created", "stylish_frag_on_view_created", "5.2")

        binding?.let { binding ->
            // Set up RecyclerView layout manager for the result list
            val layoutManager = LinearLayoutManager(context)
            binding.postsList.layoutManager = layoutManager

            // Initialize the adapter with data and click handling logic

            activity?.let {
                adapter = StyledTextAdapter(
                    it, AppUtils.fontStyles, nameList, this, 1
                )
                // Assign the adapter to the RecyclerView
                binding.postsList.adapter = adapter

                // Clear icon click listener
                binding.tabReleased.setOnClickListener {
                    binding.emptyView.text?.clear()
                }


                // Add a TextWatcher to monitor changes in the input text field
                // The root view is kept across views, so the watcher of the last view is taken off first.
                textWatcher?.let { binding.emptyView.removeTextChangedListener(it) }
                binding.emptyView.addTextChangedListener(MultiModeTextWatcher(this, 3).also { textWatcher = it })
            }
        }

        // Load the banner ad unless it is already loaded
        if (!adLoaded) {
            val activity = activity
            val adContainer = binding?.emptyStateContainer
            val adContainerTitle = binding?.filterBar
            val loadingLayout = binding?.loadingState2?.rootView
            // The banner loads only when the activity and all three target views exist.
            if (activity != null && adContainer != null && adContainerTitle != null && loadingLayout != null) {
                AdManager.loadBannerAd(
                    activity,
                    adContainer,
                    adContainerTitle,
                    loadingLayout,
                    "text_font",
                    StylishFontCallback(this, 0)
                )
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics("stylish_frag_on_create", "stylish_frag_on_create", "5")

        // Registered with this fragment as owner, so it runs only while the fragment is started
        // and is removed when the fragment is destroyed.
        val backPressHandler = BackPressHandler(this, 11)

        // Add the callback to the lifecycle of this Fragment
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressHandler)
    }


    override fun onDestroy() {
        // The ad view is released before the fragment finishes its own teardown.
        adView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        firebaseAnalytics("stylish_frag_on_pause", "stylish_frag_on_pause", "5.6")
        adView?.pause()
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalytics("stylish_frag_on_resume", "stylish_frag_on_resume", "5.7")

        adView?.resume()
        // The keyboard is shown again on every resume while the input field exists.
        binding?.emptyView?.let { AppUtils.showKeyboard(it) }
    }
}
