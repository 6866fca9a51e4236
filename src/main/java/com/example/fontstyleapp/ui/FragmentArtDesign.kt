/*
 * Inflates the art-design layout and asks AdManager for a banner, but only while adShown is false.
 * It then fills a TextAdapter with the art_designs string array. A row tap comes back through
 * onItemClick, which navigates with a bundle. The adView field ties the banner to the fragment's
 * resume, pause and destroy.
 */
package com.example.fontstyleapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.TextAdapter
import app.ads.AdManager
import app.dialogs.AppUtils
import app.ui.listeners.ArtDesignCallback
import app.ui.listeners.BackPressHandler
import com.example.fontstyleapp.R
import com.google.android.gms.ads.AdView
import listeners.ItemListener

/**
 * Art design screen, opened from the main screen's art-design tile; a chosen design goes to the
 * detail screen with nameList "fromArtDesign". The phone's back goes through the ad dialog
 * (BackPressHandler 1), and ArtDesignCallback keeps the banner it loads.
 */
class FragmentArtDesign : Fragment(), ItemListener {

    /** The loaded banner, paused, resumed and destroyed with the fragment. */
    @JvmField
    var adView: AdView? = null

    /** Set once a banner has loaded, so a reused view does not request another. */
    @JvmField
    var adShown: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as owner, so the handler stops when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 1))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_art_design, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // adShown lives on the fragment, not on the view, so once a banner has loaded, a recreated
        // view skips the request.
        if (!adShown) {
            AdManager.loadBannerAd(
                requireActivity(),
                view.findViewById(R.id.bannerArtDesignAd),
                view.findViewById(R.id.bannerArtDesign),
                view.findViewById(R.id.bannerArtDesignShimmer),
                "art_design",
                ArtDesignCallback(this, 1)
            )
        }
        // The arts are kind-0 rows of TextAdapter; a tap comes back to onItemClick.
        val adapter = TextAdapter(0)
        // The string array is copied into a new ArrayList, which gives the adapter a list it can
        // change.
        adapter.items = ArrayList(resources.getStringArray(R.array.art_designs).toList())
        // The fragment itself is the listener, so a tap reaches onItemClick with the row's
        // position and text.
        adapter.listener = this
        val list = view.findViewById<RecyclerView>(R.id.rvArtDesign)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        AppUtils.setClickListener(ArtDesignCallback(this, 0), view.findViewById(R.id.frameBackArt))
    }

    /** Shows the chosen art on the detail screen, in its "fromArtDesign" branch. */
    override fun onItemClick(position: Int, item: String) {
        // "textStyle" carries the chosen art text, and "nameList" selects the branch the detail
        // screen takes.
        val bundle = Bundle().apply {
            putString("textStyle", item)
            putString("nameList", "fromArtDesign")
        }
        findNavController().navigate(R.id.action_fragmentArtDesign_to_selectedStyleFragment, bundle)
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    override fun onPause() {
        super.onPause()
        adView?.pause()
    }

    override fun onDestroy() {
        // When no banner has been kept, adView is null, and the safe calls here and in onResume
        // and onPause do nothing.
        adView?.destroy()
        super.onDestroy()
    }
}
