package com.example.fontstyleapp.ui

import app.adapters.FlipTextAdapter
import ads.AdLoadCallback
import app.ads.AdManager
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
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
import utils.showSoftInput
import utils.showToast
import javax.inject.Inject

@AndroidEntryPoint
class FragmentTextDecoration : Fragment(), OnDecorationSelectedListener {
    @Inject
    lateinit var decorations: ArrayList<Any>
    @Inject
    lateinit var adapter1: FlipTextAdapter

    private var binding: FragmentTextDecorationBinding? = null
    /**
     * Only the ad callback sets this. Once it is true, later onViewCreated calls on the reused
     * root skip the request. A failure leaves it false, so the next view creation tries again.
     */
    private var adsLoaded = false
    private var adView: AdView? = null

    /**
     * Holds the first inflated view for the whole fragment lifetime. After the view is destroyed,
     * onCreateView hands back this same view, so the list and the ad are still there when the user
     * returns.
     */
    private var root: ConstraintLayout? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics("text_decor_frag_on_create", "text_decor_frag_on_create", "7")


        val onBackPressedCallback = object : OnBackPressedCallback( true) {

            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        }

        // The callback is tied to this fragment's lifecycle. It only intercepts back while the
        // fragment is started and is dropped on destroy.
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
            // The early return skips inflation. The view is detached first because a view can have
            // only one parent, and the fragment manager attaches it again.
            return view
        }
        val inflatedView = layoutInflater.inflate(R.layout.fragment_text_decoration, container, false)
        binding = FragmentTextDecorationBinding.bind(inflatedView)
        // The layout's root must be a ConstraintLayout, or this cast throws.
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
        if(!adsLoaded) {
            activity?.let { activity ->
                val adFrame = binding?.flAdplaceholder
                val adLayout = binding?.layoutNativeAdView
                val shimmerContainer = binding?.shimmerView?.root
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
                                adsLoaded = true
                                logEvent("native", "AdLoadedTextDecor")

                            }
                            override fun onAdFailure(adError: LoadAdError) {
                                adsLoaded = false
                                logEvent("native", "AdLoadedTextDecor-->Failed")
                            }
                        })
                }
            }


        }


        // This runs on every view creation, including a reused root, so the layout manager,
        // adapter and click listener are set again each time.
        with(binding){
            this?.apply {
                val layoutManager = LinearLayoutManager(context)
                recyclerView.layoutManager = layoutManager

                adapter1.rootFragment = this@FragmentTextDecoration
                recyclerView.adapter = adapter1

                frameBack.setOnClickListener {

                    // This goes through the dispatcher so that the callback registered in onCreate
                    // pops the back stack.
                    requireActivity().onBackPressedDispatcher.onBackPressed()

                }

                etTextTxtFragment.addTextChangedListener { }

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
                etTextTxtFragment.showSoftInput()
            }
        }


    }

    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    /**
     * The input must not be empty, or this shows a toast and stays on the screen. binding is never
     * cleared in this class, so the !! holds once onCreateView has run.
     */
    override fun onStyleSelected(context: Context,styleIndex: Int,styleId:String) {
        if (binding!!.etTextTxtFragment.text.isEmpty()) {showToast(requireActivity(), getString(R.string.enter_text_first))
        } else {

            // For style "s3" at index 2 with text "hi", the destination receives textStyle=s3,
            // editTextString=hi, nameList=fromTextDecoration and selectedIndex=2.
            val bundle = Bundle()
            bundle.putString("textStyle", styleId) // String style ID
            bundle.putString("editTextString", binding!!.etTextTxtFragment.text.toString())
            bundle.putString("nameList", "fromTextDecoration")
            bundle.putInt("selectedIndex", styleIndex) // Pass the selected style index
            findNavController().navigate(R.id.action_fragmentTextDecoration_to_fragmentCopyShare,bundle)

        }

    }

}
