/*
 * Shows the keyboard theme screen: a tab strip over a four-page pager of colour, gradient, image
 * and pattern theme lists, a banner area, and two icon buttons. The view is inflated once and
 * cached in rootView, so it is reused each time the fragment's view is recreated. onViewCreated
 * either hides the banner area or prepares an AdBannerLoader whose loading is started by a
 * global-layout listener on the shared container. It then wires the tabs to the pager and
 * refreshes the current page's list after each page change. The adView lifecycle follows the
 * fragment's resume, pause and destroy.
 */
package com.example.stylishkeyboard.ui.fragments

import android.animation.ObjectAnimator
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import banner.AdBannerLoader
import ui.binding.MainBinding
import ui.binding.ShimmerBinding
import androidx.navigation.fragment.findNavController
import com.example.stylishkeyboard.R
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import flags.AppFlags
import app.banner2.BannerLayoutListener
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.util.ClickGuard
import app.keyboard.ui.TextItemLayout
import app.keyboard.ui.ThemeItemLayout
import app.keyboard.listeners.BannerAdCallback
import themes.ColorThemesFragment
import themes.GradientThemesFragment
import themes.ImageThemesFragment
import themes.PatternThemesFragment

/**
 * Also acts as the click listener for ivAttachment and ivFavorite, so onClick dispatches on the
 * clicked view's id.
 */
class KeyboardThemesFragment : Fragment(), View.OnClickListener {

    /**
     * Rebound to the cached or new root on every onCreateView, so it always reflects the view most
     * recently returned.
     */
    @JvmField

    var binding: MainBinding? = null
    /**
     * Kept after the view is destroyed so a later onCreateView reuses the same inflated tree, with
     * its state, instead of inflating again.
     */
    var rootView: ConstraintLayout? = null
    /**
     * Only read here: when true, the whole banner block in onViewCreated is skipped, but tabs and
     * click listeners are still set up.
     */
    @JvmField
    var bannerShown = false
    /**
     * Paused, resumed and destroyed together with the fragment; it may be null, in which case
     * those calls do nothing.
     */
    @JvmField
    var adView: AdView? = null

    /**
     * Built once per fragment instance; the pager adapter returns these same objects by index and
     * its item count is this list's size, four.
     */
    val pages = arrayListOf<Fragment>(
        ColorThemesFragment(),
        GradientThemesFragment(),
        ImageThemesFragment(),
        PatternThemesFragment()
    )

    companion object {
        // Scales the view up by 20 percent and back over 1.5 seconds, forever; X and Y use two
        // separate animators with the same settings, so they stay in step.
        @JvmStatic
        fun pulse(view: View) {
            val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 1f).apply {
                duration = 1500
                interpolator = AccelerateDecelerateInterpolator()
                repeatCount = ObjectAnimator.INFINITE
            }
            val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 1f).apply {
                duration = 1500
                interpolator = AccelerateDecelerateInterpolator()
                repeatCount = ObjectAnimator.INFINITE
            }

            scaleX.start()
            scaleY.start()
        }
    }

    /**
     * A null view or any other id falls through the when and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivFavorite -> {
                findNavController().navigate(R.id.createThemesFragment, null)
            }

            R.id.ivAttachment -> {
                // Without a host activity this returns before invoking the callback, so the
                // callback never receives a null activity.
                AppFlags.callback?.invoke(activity ?: return)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A View can have only one parent, and adding one that already has a parent throws, so the
        // cached root is detached from its old container before it is returned.
        return if (rootView != null) {
            binding = MainBinding.bind(rootView!!)
            (rootView!!.parent as? ViewGroup)?.removeView(rootView)
            rootView
        } else {
            // Uses the fragment's own layoutInflater rather than the inflater parameter;
            // attachToRoot is false because the fragment manager adds the returned view itself.
            val view = layoutInflater.inflate(R.layout.main, container, false)
            binding = MainBinding.bind(view)
            rootView = binding!!.rootView
            rootView
        }
    }

    /**
     * The ad is resumed before super.onResume and paused before super.onPause, in the order the ad
     * view's lifecycle calls are made.
     */
    override fun onResume() {
        adView?.resume()
        super.onResume()
        AppFlags.action?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An expiryTime still in the future hides the pills, the banner frame and its shimmer.
        // Otherwise all three are shown and a loader is built for the frame.
        if (!bannerShown) {
            if (AppFlags.expiryTime > System.currentTimeMillis()) {
                binding?.llContentPills?.visibility = View.GONE
                (binding?.fragmentContainer as? android.widget.FrameLayout)?.visibility = View.GONE
                (binding?.loadingState as? ShimmerBinding)?.rootView?.visibility = View.GONE
            } else {
                binding?.llContentPills?.visibility = View.VISIBLE
                (binding?.fragmentContainer as? android.widget.FrameLayout)?.visibility = View.VISIBLE
                (binding?.loadingState as? ShimmerBinding)?.rootView?.visibility = View.VISIBLE
                val context = activity
                binding?.let { b ->
                    (b.fragmentContainer as? android.widget.FrameLayout)?.let { frame ->
                        val bannerId = ClickGuard.bannerId
                        val remote = ClickGuard.remote
                        val loader = AdBannerLoader(
                            context,
                            frame,
                            bannerId,
                            remote,
                            ClickGuard.textTabs,
                            (b.loadingState as? ShimmerBinding)?.rootView
                        )
                        val callback = BannerAdCallback(this)

                        if ("Adaptive".equals("Adaptive")) {
                            AdBannerLoader.pendingCallback = callback
                            // Counts as connected only if the active network has a Wi-Fi, cellular
                            // or Ethernet transport on Android Q and later, or reports isConnected
                            // on older versions; a null activity gives false.
                            val isConnected = context?.let { ctx ->
                                val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    val caps = cm.getNetworkCapabilities(cm.activeNetwork)
                                    caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                                            caps?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                                            caps?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
                                } else {
                                    @Suppress("DEPRECATION")
                                    cm.activeNetworkInfo?.isConnected == true
                                }
                            } == true

                            // Loading needs all three: a network, the remote flag on, and text
                            // tabs off. Any one failing takes the else branch, which hides the
                            // banner views and reports the event name.
                            if (isConnected && remote && !ClickGuard.textTabs) {
                                Log.d("bannerLogs", "loadAdaptiveBanner : bannerId : $bannerId")
                                Log.d("bannerLogs", "loadAdaptiveBanner : remote : $remote")

                                if ("Adaptive".equals("Adaptive")) {
                                    // The shared container is emptied first so a banner left from
                                    // a previous screen is not shown alongside the new one.
                                    AdBannerLoader.containerRef?.get()?.removeAllViews()
                                    AdBannerLoader.containerRef?.get()?.let { parent ->
                                        val observer = parent.viewTreeObserver
                                        if (observer != null) {
                                            // If the container reference is cleared between the
                                            // two reads, return@let leaves without setting the
                                            // pair or adding a listener.
                                            loader.pair = Pair(
                                                observer,
                                                AdBannerLoader.containerRef?.get() ?: return@let
                                            )
                                            // Adding a listener to a ViewTreeObserver that is no
                                            // longer alive throws IllegalStateException, so the
                                            // listener is only added to a live one.
                                            if (observer.isAlive) {
                                                loader.pair?.first?.addOnGlobalLayoutListener(
                                                    BannerLayoutListener(
                                                        loader,
                                                        callback
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            } else {
                                loader.pair?.second?.visibility = View.GONE
                                AdBannerLoader.shimmerView?.visibility = View.GONE
                                Log.d("bannerLogs", "loadBannerFail : remote : $remote")
                                binding?.llContentPills?.visibility = View.GONE
                                (binding?.fragmentContainer as? android.widget.FrameLayout)?.visibility = View.GONE
                                (binding?.loadingState as? ShimmerBinding)?.rootView?.visibility = View.GONE
                                // Reported only on this failure path; the success path reports
                                // nothing here.
                                ClickGuard.callback?.invoke("keyboard_theme_banner_ad_validate")
                            }
                        }

                    }
                }
            }
        }

        // Without a host activity the tab setup is skipped; the click listeners below are still attached.
        run tabs@{
            val topTabs = if (ClickGuard.textTabs) {
                (binding?.tabLayout as? TabLayout)?.newTab()?.apply {
                    customView = activity?.let { TextItemLayout(it) } ?: return@tabs
                }
            } else {
                (binding?.tabLayout as? TabLayout)?.newTab()?.apply {
                    customView = activity?.let { ThemeItemLayout(it) } ?: return@tabs
                }
            }

            (binding?.viewPager as? ViewPager2)?.adapter =
                object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                    // The same fragment objects from pages are handed out for positions 0 to 3.
                    override fun getItemCount() = pages.size
                    override fun createFragment(position: Int) = pages[position]
                }
            (binding?.viewPager as? ViewPager2)?.setCurrentItem(0)

            val tab = binding?.tabLayout as? TabLayout
            val viewPager = binding?.viewPager as? ViewPager2

            if (tab != null && viewPager != null) {
                // The mediator creates one tab per pager page and calls this block once for each,
                // so four custom views are built.
                TabLayoutMediator(tab, viewPager) { tabItem, position ->
                    // Each tab gets a view of its own: one view cannot sit in several tabs.
                    tabItem.customView = if (ClickGuard.textTabs) TextItemLayout(requireActivity()) else ThemeItemLayout(requireActivity())
                    viewPager.setCurrentItem(tabItem.position, true)
                }.attach()

                // The selected-tab listener is added after attach, so it misses the first tab's
                // initial selection; the first tab therefore gets the selected background here.
                tab.getTabAt(0)?.view?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.theme_style_background)

                tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    // Selection and unselection set the background and text colour in pairs, so
                    // exactly one tab shows the selected style at a time.
                    override fun onTabSelected(selectedTab: TabLayout.Tab?) {
                        selectedTab?.view?.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.theme_style_background)
                        // The text colour changes only in text-tab mode, and only when the tab's
                        // custom view is a TextView; theme-item tabs change only their background.
                        if (ClickGuard.textTabs && selectedTab?.customView is TextView) {
                            (selectedTab.customView as TextView).setTextColor(
                                ContextCompat.getColor(requireContext(), R.color.white)
                            )
                        }
                    }

                    override fun onTabUnselected(selectedTab: TabLayout.Tab?) {
                        selectedTab?.view?.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.theme_dark_background)
                        if (ClickGuard.textTabs && selectedTab?.customView is TextView) {
                            (selectedTab.customView as TextView).setTextColor(
                                ContextCompat.getColor(requireContext(), R.color.text_colour)
                            )
                        }
                    }

                    override fun onTabReselected(selectedTab: TabLayout.Tab?) {}
                })

                (binding?.viewPager as? ViewPager2)?.let { vp ->
                    vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        // For example, selecting position 2 uses the adapter's default item id of
                        // 2, finds tag f2, and refreshes the ImageThemesFragment list.
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            // Posting delays the refresh until the pager has handled the page
                            // change. If the pager has no fragment for that position (FragmentStateAdapter
                            // tags each page "f" + its item id), nothing is refreshed.
                            vp.post {
                                val fragment = childFragmentManager
                                    .findFragmentByTag("f" + (vp.adapter?.getItemId(position) ?: return@post))
                                    ?: return@post

                                // Only the four page types are matched; any other fragment found
                                // under the tag is left untouched.
                                when (fragment) {
                                    is ColorThemesFragment -> fragment.adapter?.notifyDataSetChanged()
                                    is GradientThemesFragment -> fragment.adapter?.notifyDataSetChanged()
                                    is ImageThemesFragment -> fragment.adapter?.notifyDataSetChanged()
                                    is PatternThemesFragment -> fragment.adapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    })
                }
            }
        }

        // Registered after the banner and tab setup, so the buttons are wired even when the host
        // activity is missing and the tab setup was skipped.
        binding?.ivAttachment?.setOnClickListener(this)
        binding?.ivFavorite?.setOnClickListener(this)
        // Both views start pulsing each time the view is created, and nothing in this class stops
        // the animators.
        binding?.ivMore?.let { pulse(it) }
        binding?.tvTitle?.let { pulse(it) }
    }

    /**
     * The ad view is destroyed here rather than when the view is destroyed, matching the cached
     * rootView, which outlives the view.
     */
    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        adView?.pause()
        super.onPause()
    }
}
