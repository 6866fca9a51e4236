/*
 * Shows a scrolling list of text decoration styles under an input field, and opens the copy/share
 * screen with the typed text once a style is tapped. The adapter is set up in onAttach, and the
 * same view is returned from onCreateView each time the view is recreated. onViewCreated asks for
 * a native ad only until one has loaded, then wires the list, the back control and the text
 * watcher. Each style tap arrives in onItemClick, which checks the field before it navigates.
 */
package com.example.fontstyleapp.ui

import app.adapters.FlipTextAdapter
import app.decoration.DefaultDecorations
import app.dialogs.AppUtils
import app.ui.listeners.BackPressHandler
import app.ui.listeners.TextChangeWatcher
import ads.AdLoadCallback
import app.ads.AdManager
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.fontstyleapp.R
import com.example.fontstyleapp.advert.firebaseAnalytics
import com.example.fontstyleapp.advert.logEvent
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentTextDecorationBinding
import listener.OnDecorationSelectedListener
import javax.inject.Inject

@AndroidEntryPoint
class FragmentTextDecoration : Fragment(), OnDecorationSelectedListener {
    @Inject
    @JvmField
    var decorationFonts: ArrayList<Any>? = null
    @Inject
    lateinit var adapter1: FlipTextAdapter

    @JvmField
    var binding: FragmentTextDecorationBinding? = null
    /**
     * Set by the ad callbacks. It stops onViewCreated from asking for another ad once one has
     * loaded. A failure leaves it false, so the next view creation tries again.
     */
    @JvmField
    var bannerLoaded = false
    /**
     * Every use is a safe call, so pause, resume and destroy do nothing while it is null.
     */
    @JvmField
    var adView: AdView? = null

    /**
     * Kept for the life of the fragment, so a recreated view gets the same hierarchy back, with
     * its list and typed text still in it.
     */
    private var root: ConstraintLayout? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hilt generates no injector in this build, so the members are built here the way the
        // app's provider builds them: one adapter over the default decorations, and its list.
        if (!::adapter1.isInitialized) {
            // A second attach of the same instance finds the adapter already set and skips this
            // block, so decorationFonts keeps pointing at the first list.
            adapter1 = FlipTextAdapter(context, DefaultDecorations.createDefaults())
            decorationFonts = adapter1.items
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics("text_decor_frag_on_create", "text_decor_frag_on_create", "7")


        // Registering with the fragment as lifecycle owner means the dispatcher adds the callback
        // only while the fragment is started and removes it when the fragment is destroyed.
        val onBackPressedCallback = BackPressHandler(this, 5)

        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        firebaseAnalytics(
            "text_decor_frag_create_view",
            "text_decor_frag_create_view",
            "7.1"
        )

        // Reuse the already inflated root, detaching it from its previous parent
        root?.let{ view ->
            binding = FragmentTextDecorationBinding.bind(view)
            (view.parent as? ViewGroup)?.removeView(view)
            return view
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        val inflatedView = layoutInflater.inflate(R.layout.fragment_text_decoration, container, false)
        binding = FragmentTextDecorationBinding.bind(inflatedView)
        // The cast requires the layout's root element to be a ConstraintLayout.
        root = binding!!.root as ConstraintLayout
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics(
            "text_decor_frag_view_created",
            "text_decor_frag_view_created",
            "7.2"
        )

        /// ADS
        if(!bannerLoaded) {
            activity?.let { activity ->
                val adFrame = binding?.flAdplaceholder
                val adLayout = binding?.layoutNativeAdView
                val shimmerContainer = binding?.shimmerView?.rootView
                // If any of the three views is missing, no ad is requested and bannerLoaded stays
                // false.
                if (adFrame != null && adLayout != null && shimmerContainer != null) {
                    AdManager.loadNativeAd(
                        activity,
                        adFrame,
                        adLayout,
                        shimmerContainer,
                        "text_decor",
                        @SuppressLint("RestrictedApi")
                        object : AdLoadCallback {
                            override fun onAdLoaded() {
                                bannerLoaded = true
                                logEvent("native", "AdLoadedTextDecor")

                            }
                            override fun onAdFailure(adError: LoadAdError) {
                                bannerLoaded = false
                                logEvent("native", "AdLoadedTextDecor-->Failed")
                            }
                        })
                }
            }


        }


        with(binding){
            this?.apply {
                val layoutManager = LinearLayoutManager(context)
                recyclerView.layoutManager = layoutManager

                // Style taps from the list come back to onItemClick in this fragment.
                adapter1.listener = this@FragmentTextDecoration
                recyclerView.adapter = adapter1

                frameBack.setOnClickListener {

                    // This goes through the dispatcher so that the callback registered in onCreate
                    // (ad dialog, then back) handles it.
                    requireActivity().onBackPressedDispatcher.onBackPressed()

                }

                etTextTxtFragment.addTextChangedListener(TextChangeWatcher(this@FragmentTextDecoration, this, 0))

            }
        }

    }


    override fun onPause() {
        super.onPause()
        firebaseAnalytics("text_decor_frag_on_pause", "text_decor_frag_on_pause", "7.6")
        adView?.pause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
        AdManager.resetFlags("textDecoration")
        firebaseAnalytics(
            "text_decor_frag_on_resume",
            "text_decor_frag_on_resume",
            "7.5"
        )

        with(binding){
            this?.apply {
                // The keyboard is raised on every resume, including a return from the copy/share
                // screen.
                AppUtils.showKeyboard(etTextTxtFragment)
            }
        }


    }

    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    override fun onItemClick(context: Context,styleIndex: Int,styleId:String) {
        // With an empty field, only a toast is shown and no navigation happens.
        if (binding!!.etTextTxtFragment.text.isEmpty()) {AppUtils.showToast(requireActivity(), getString(R.string.enter_text_first))
        } else {

            val bundle = Bundle()
            bundle.putString("textStyle", styleId) // String style ID
            bundle.putString("editTextString", binding!!.etTextTxtFragment.text.toString())
            // Marks the source screen for the destination. For example, typing "hi" and tapping
            // the row at index 3 sends textStyle as that row's id, editTextString "hi", this tag,
            // and selectedIndex 3.
            bundle.putString("nameList", "fromTextDecoration")
            bundle.putInt("selectedIndex", styleIndex) // Pass the selected style index
            findNavController().navigate(R.id.action_fragmentTextDecoration_to_fragmentCopyShare,bundle)

        }

    }

}
