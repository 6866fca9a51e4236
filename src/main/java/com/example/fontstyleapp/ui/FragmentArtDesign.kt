package com.example.fontstyleapp.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.listeners.BackPressHandler
import com.google.android.gms.ads.AdView

/**
 * Art design screen, opened from the main screen's art-design tile; a chosen design goes to the
 * detail screen with nameList "fromArtDesign". The phone's back goes through the ad dialog
 * (BackPressHandler 1), and ArtDesignCallback keeps the banner it loads.
 */
class FragmentArtDesign : Fragment() {

    /** The loaded banner, paused, resumed and destroyed with the fragment. */
    @JvmField
    var adView: AdView? = null

    /** Set once a banner has loaded, so a reused view does not request another. */
    @JvmField
    var adShown: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 1))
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
        adView?.destroy()
        super.onDestroy()
    }
}
