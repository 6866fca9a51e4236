package com.example.fontstyleapp.ui

import ads.AdNavigationListener
import ads.AdRefreshTimer
import ads.AdsConfig
import adstate.InterstitialAdState
import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.c0_2
import appopen.AppOpenState
import callbacks.DrawerClickListener
import callbacks.DrawerItemAction
import callbacks.MainBackPressedCallback
import callbacks.MainFragmentAction
import callbacks.MainFragmentCallback
import callbacks.NativeAdEventCallback
import callbacks.SimpleCallback
import callbacks.SimpleResultCallback
import com.bumptech.glide.Glide
import com.example.fontstyleapp.AppController
import com.example.fontstyleapp.R
import com.example.fontstyleapp.advert.firebaseAnalytics
import com.example.fontstyleapp.advert.logEvent
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import common.BackPressDialog
import app.dialogs.LoadingDialog
import common.RateDialog
import common.isNetworkAvailable
import common.setSafeClickListener
import databinding.FragmentMainBinding
import dev.garroren.florisboard.ime.core.FlorisBoard
import diagnostics.AppLogger
import dialogs.KeyboardGateDialog
import dialogs.NotificationPermissionDialog
import drawer.MainDrawerListener
import handlers.NoOpAction
import interstitial.InterstitialLoader
import interstitialmode.InterstitialLoadMode
import keyboard.KeyboardGateAction
import listeners.ListenerRegistry
import logging.LogCategory
import logging.LogLevel
import nativeads.AdLoadMode
import app.ads2.NativeAdLoader
import nativelarge.NativeAdLargeBinding
import nativesmall.NativeAdSmallBinding
import notices.InfoToast
import review.InAppReviewHelper
import reviewflow.ReviewCompleteListener
import reviewstate.ReviewState
import session.SessionState
import tracking.EventTracker

@Suppress("DEPRECATION")
class MainFragment : Fragment() {


    var binding: FragmentMainBinding? = null
    val activityLauncher = registerForActivityResult(c0_2(3)) {


    }

    var backPressDialog: BackPressDialog? = null
    var rateDialog: RateDialog? = null


    var interstitialPending = false

    var adLayout: ConstraintLayout? = null
    var drawerLayout: DrawerLayout? = null
    var loadingDialog: LoadingDialog? = null

    var    inputMethodManager:    InputMethodManager? = null

    var gateDialog: KeyboardGateDialog? = null
    var reviewRequested = false
    var notificationPermissionDialog: NotificationPermissionDialog? = null


    /**
     * When the status is neither 1 nor 2 (for example 3, enabled and default), the switch is drawn
     * off before the dialog opens. In both branches the same dialog is shown.
     */
    fun showDisableKeyboardDialog() {
        val gateNow = KeyboardGateDialog.keyboardStatus
        if (gateNow != 2 && gateNow != 1) {
            Log.d("switch", "disableKeyboard: ,,,,,,,,,,,,,,,,,,,,,,,")

            binding?.navContent?.kbSetupSwitch?.setBackgroundResource(R.drawable.switch_off)

              gateDialog?.show()

        } else {
            Log.d("switch", "disableKeyboard: ,,,,,,,,,,,,123123123123123,,,,,,gateNow")
            gateDialog?.show()
            Log.d("switch", "show////////////////////////")
        }
    }



    var callback: AdNavigationListener? = null


    var     firstNativeAdShown = false
    var     adCountdownTimer: AdRefreshTimer? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics("main_frag_on_create", "main_frag_on_create", "4")

        inputMethodManager    =  (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?     )

        val activity = activity ?: return
        notificationPermissionDialog = NotificationPermissionDialog(
            activity,
        MainFragmentCallback(this,  0) ,
        NoOpAction(      4))

    }



    override fun onDestroy() {
        // The permission dialog is released with the fragment because it is built in onCreate, not
        // with the view.
        notificationPermissionDialog?.dismiss()
        notificationPermissionDialog  =  null
        super.onDestroy()
        // This drops the retained root view, so the next fragment instance inflates a new one.
        drawerLayout =   null
    }




    val onBackPressedCallback = MainBackPressedCallback(this  ,9)



    override fun onDestroyView() {
        // Dialogs are dismissed with the view so their windows do not outlive it. The countdown is
        // cancelled because it would otherwise fire with a null binding.
        if(gateDialog?.isShowing==true) {
            gateDialog?.dismiss()
        }
        binding = null
        adCountdownTimer?.cancel()
        notificationPermissionDialog?.dismiss()
        super.onDestroyView()
        firebaseAnalytics("main_frag_on_destroy", "main_frag_on_destroy", "4.23")
    }

    override fun onPause() {
        // The refresh countdown stops while paused. onResume decides whether to restart it.
        adCountdownTimer?.cancel()
        rateDialog?.dismiss()


        super.onPause()
        firebaseAnalytics("main_frag_on_pause", "main_frag_on_pause", "4.22")
    }



    override fun onStop() {
        super.onStop()
        if (InterstitialAdState.isAdLoading) {
            logEvent("main_screen_on_stop_inter_ad_loading", "main_screen_on_stop_inter_ad_loading")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logEvent("MainFragment_OnCreateView", "MainFragment_OnCreateView-->Called")
        firebaseAnalytics("main_frag_on_create_view", "main_frag_on_create_view", "4.1")
        // This fragment keeps its root view after onDestroyView, so a recreated view reuses it.
        // The binding is rebuilt because onDestroyView cleared it.
        if (drawerLayout != null) {
            binding = FragmentMainBinding.bind(drawerLayout!!)
            val parent = drawerLayout!!.parent
            // A reused view may still be attached to the old container. It has to be detached, or
            // the framework throws when adding a view that already has a parent.
            if (parent is ViewGroup) {
                parent.removeView(drawerLayout)
            }
            return drawerLayout
        }
        // First creation inflates the layout and stores the root, which is only released in
        // onDestroy.
        drawerLayout = FragmentMainBinding.bind(layoutInflater.inflate(R.layout.fragment_main, container, false))
            .also { binding = it }.root
        return drawerLayout
    }



    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        firebaseAnalytics("main_frag_on_view_created", "main_frag_on_view_created", "4.2")

        // The placeholder chosen here must match the native layout that loadNativeAd picks from
        // the same flag.
        adLayout = if (AdsConfig.mainNativeCollapsible) binding?.adPlaceholderLarge?.root else binding?.adPlaceholder?.root

        activity?.let {
            InterstitialLoader(it,  "MainFragment")
                .loadAd(
                    getString(R.string.main_screen_inter),
                    AdsConfig.mainScreenInterEnabled,
                    NoOpAction(6),
                    SimpleCallback(2),
                    SimpleResultCallback(1),
                    NoOpAction(7),
                    InterstitialLoadMode.NEW_INSTANCE_AD
                )
        }


        if (AdsConfig.reviewPending) {
            val context = activity

            if(context !=null) {
                val reviewManager = InAppReviewHelper(context)

            // A review is requested only when no interstitial is showing, none was requested
            // before, and the network is up. Otherwise the reason is logged with all three values.
            if ( !InterstitialAdState.isAdShowing && !ReviewState.isReviewRequested && AppLogger.isInternetAvailable()) {
                val request = reviewManager.manager
                val inAppUpdateInfoTask =  request?.requestReviewFlow()



                EventTracker.track("IAR_requested", "IAR_requested")


                inAppUpdateInfoTask?.addOnCompleteListener(ReviewCompleteListener(reviewManager, 0 )) ;



                AppLogger.log(
                    LogLevel.DEBUG,
                    LogCategory.IAR,
                    "Requesting in app review",
                    null
                )
            } else { val s_ = "Can't show in App Review dialog -> Ad showing:" + InterstitialAdState.isAdShowing + " review requested already:" + ReviewState.isReviewRequested + " no internet:" + AppLogger.isInternetAvailable() + " "

                AppLogger.log(
                    LogLevel.DEBUG,
                    LogCategory.IAR,
                    s_,
                    null
                )

            }



            }


        }





        activity?.let {
            InfoToast(
                it,
                getString(R.string.info),
                getString(R.string.language_selected_successfully, getString(R.string.app_name))
            )
        }


        val hostActivity = activity ?: return
        backPressDialog = BackPressDialog(hostActivity, MainFragmentCallback(this  ,9))


      // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
      // not added twice when the view is reused.
      requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        if (com.bumptech.glide.c_2.e) {
            AppOpenState.isSuppressed = true
        }

        rateDialog = RateDialog(requireActivity())

        binding?.let { binding ->

            if (this.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                binding.navContent.headerBackground.background = ResourcesCompat.getDrawable(
                    this.resources,
                    R.drawable.white_radiant_oval_nav_view,
                    null
                )

                binding.viewFlipText.background = ResourcesCompat.getDrawable(
                    this.resources,
                    R.drawable.v_line_nav_gradinent,
                    null
                )
            } else {
                binding.navContent.headerBackground.background = ResourcesCompat.getDrawable(
                    this.resources,
                    R.drawable.white_radiant_oval_nav_view_rtl,
                    null
                )
                binding.viewFlipText.background = ResourcesCompat.getDrawable(
                    this.resources,
                    R.drawable.v_line_nav_gradinent_rtl,
                    null
                )

                binding.navContent.kbSetupSwitch.rotation = 180f
            }


            // Selected state is what lets marquee text scroll, when the layout gives the view
            // marquee ellipsizing.
            binding.navContent.appNameText.isSelected = true
            binding.navContent.versionText.text = getString(R.string.version) + " " + try {

                // With no activity or package name this yields an empty version string. "N/A" is
                // used only when the package lookup throws.
                var pInfo: PackageInfo? = null
                activity?.packageManager?.apply {
                    val packageName = activity?.packageName
                    if (packageName != null) {
                        pInfo = getPackageInfo(packageName, 0)
                    }
                }
                pInfo?.versionName ?: ""

            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                "N/A"
            }


            context?.let {
                Glide.with(it).load(R.drawable.change_lang).dontAnimate()
                    .diskCacheStrategy(
                        H1.l_2.b
                    )
                    .into(binding.navContent.headerImage)
                context?.let {
                    Glide.with(it).load(R.drawable.btn_gradiant_bg).dontAnimate()
                        .diskCacheStrategy(
                            H1.l_2.b
                        )
                        .into(binding.navContent.premiumImage)

                    setSafeClickListener(MainFragmentAction(this, 4), binding.removeAds)
                    setSafeClickListener(DrawerItemAction(binding, this, 0), binding.navigationBtn)
                    binding.navContent.navHeader.setOnClickListener(DrawerClickListener(1, binding, this))
                    setSafeClickListener(MainFragmentAction(this, 9), binding.navContent.kbSetupSwitch)
                    setSafeClickListener(DrawerItemAction(binding, this, 1), binding.navContent.viewLanguage)
                    setSafeClickListener(DrawerItemAction(binding, this, 2), binding.navContent.viewFlipText)
                    setSafeClickListener(DrawerItemAction(binding, this, 3), binding.navContent.viewRateUs)
                    setSafeClickListener(DrawerItemAction(binding, this, 4), binding.navContent.viewShareApp)
                    setSafeClickListener(MainFragmentAction(this, 10), binding.navContent.viewPremium)
                    setSafeClickListener(DrawerItemAction(this, binding, 5), binding.navContent.viewMoreApps)
                    setSafeClickListener(MainFragmentAction(this, 12), binding.navContent.viewManageSubscription)
                    setSafeClickListener(DrawerItemAction(binding, this, 6), binding.navContent.viewRestorePurchase)
                    setSafeClickListener(DrawerItemAction(this, binding, 7), binding.navContent.viewPrivacyPolicy)

                    activity?.let { activity ->
                        val showPrivacyOption = try {    UserMessagingPlatform.getConsentInformation(activity)
                            .getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED && !AppController.isPremium && AdsConfig.consentFormEnabled

                        }

                        catch (  th: Throwable  ) {
                            th.printStackTrace()

                          false

                        }

                        if (showPrivacyOption) {
                            binding.navContent.viewConsentForm.visibility = View.VISIBLE
                            binding.navContent.consentDivider.visibility = View.VISIBLE
                        } else {
                            binding.navContent.viewConsentForm.visibility = View.GONE
                            binding.navContent.consentDivider.visibility = View.GONE
                        }

                        setSafeClickListener(MainFragmentAction(this, 13), binding.navContent.viewConsentForm)

                        binding.subtitleText.isSelected = true
                        binding.cardSubtitleText.isSelected = true
                        binding.cardTitleText.isSelected = true
                        binding.footerText.isSelected = true
                        binding.titleIcon.isSelected = true
                        binding.titleText.isSelected = true

                        setSafeClickListener(MainFragmentAction(this, 14), binding.viewKeyboard)
                        setSafeClickListener(MainFragmentAction(this, 0), binding.viewStylishFont)
                        setSafeClickListener(MainFragmentAction(this, 1), binding.viewCenterEmoji)
                        setSafeClickListener(MainFragmentAction(this, 2), binding.viewTextDecoration)
                        setSafeClickListener(MainFragmentAction(this, 3), binding.viewFlipText)
                        setSafeClickListener(MainFragmentAction(this, 5), binding.viewTextRepeater)
                        setSafeClickListener(MainFragmentAction(this, 6), binding.viewNumericStyle)
                        setSafeClickListener(MainFragmentAction(this, 7), binding.viewArtDesign)
                    }
                }
            }


        }
        binding?.drawerLayout?.a(


            MainDrawerListener(this,1)
        )


        gateDialog =   KeyboardGateDialog(requireActivity(),KeyboardGateAction(this  ,20),MainFragmentAction(this,8))

    }



    override fun onResume() {
        super.onResume()



        // This relies on the manager fetched in onCreate from the host activity.
        val enabledInputMethods =
            inputMethodManager!!.enabledInputMethodList

        val packageName = requireActivity().packageName
        val isEnabled = enabledInputMethods.any { it.packageName == packageName }

        // Keyboard status: 1 = not enabled, 2 = enabled, 3 = enabled and selected as default
        if (isEnabled) {
            Log.d("keyBoardEnabling", "updateKeyboardStatus: 2")
            binding?.navContent?.kbSetupSwitch?.setBackgroundResource(R.drawable.switch_off)
            KeyboardGateDialog.keyboardStatus = 2

            // Status 3 requires the system default input method to be exactly this app's
            // FlorisBoard component. Being merely enabled leaves the status at 2.
            if (ComponentName(requireActivity(), FlorisBoard::class.java) ==
                ComponentName.unflattenFromString(
                    Settings.Secure.getString(
                        activity?.contentResolver ,
                        Settings.Secure.DEFAULT_INPUT_METHOD
                    )
                )) {
                binding?.navContent?.kbSetupSwitch?.setBackgroundResource(R.drawable.switch_on)
                Log.d("keyBoardEnabling", "updateKeyboardStatus: 3")
                KeyboardGateDialog.keyboardStatus = 3
            }
            else{
                Log.d("keyBoardEnabling", "updateKeyboardStatus: 3 else")

            }



        } else {
        binding?.navContent?.kbSetupSwitch?.setBackgroundResource(R.drawable.switch_off)
            KeyboardGateDialog.keyboardStatus = 1
                Log.d("keyBoardEnabling", "updateKeyboardStatus: 1")
        }

        ListenerRegistry.pendingCallback = SimpleCallback(1  )
        // While any of these dialogs is visible, the app open ad is paused so it cannot appear
        // over the dialog.
        if ( loadingDialog?.isShowing  == true|| backPressDialog?.isShowing == true || gateDialog?.isShowing==true
            || notificationPermissionDialog?.isShowing==true
        ) {
            AdsConfig.pauseAppOpenAd("mainFragment" )
        }
        else    if (com.bumptech.glide.c_2.e) {
            AppOpenState.isSuppressed = true
        }


        firebaseAnalytics("main_frag_on_resume", "main_frag_on_resume", "4.16")


        binding?.navContent?.keyboardStatusText?.setEnabled(true)
        binding?.navContent?.languageText?.setEnabled(true)
        binding?.navContent?.themeText?.setEnabled(true)
        binding?.navContent?.settingsText?.setEnabled(true)

        // Native ads run only after the pause timestamp has passed and the session has not
        // disabled ads.
        if (AdsConfig.adsPausedUntil < System.currentTimeMillis() && !SessionState.adsDisabled) {
            if (isNetworkAvailable(activity) && !AppController.isPremium) {
                // The first resume always loads an ad. Later resumes reload only when the
                // container is empty. Otherwise the existing ad stays and a fresh refresh timer is
                // started.
                if (!firstNativeAdShown) {
                    loadNativeAd()
                    firebaseAnalytics(
                        "main_frag_native_1st_time",
                        "main_frag_on_resume",
                        "4.17"
                    )
                } else {
                    if (binding?.frameLayout?.childCount == 0) {
                        loadNativeAd()
                    } else {
                        // The old timer is cancelled first so only one refresh countdown runs at a
                        // time.
                        adCountdownTimer?.cancel()
                        adCountdownTimer = AdRefreshTimer  ( MainFragmentCallback(this,3)   )
                    }
                }
            } else {
                // Offline or premium: an ad already in the container stays visible for non-premium
                // users and the placeholder is hidden. With nothing loaded, both views are hidden
                // and refreshing stops.
                val frameLayout = binding?.frameLayout ?: return
                if (frameLayout.childCount > 0 && !AppController.isPremium) {
                    binding?.frameLayout?.visibility = View.VISIBLE
                    adLayout?.visibility = View.GONE
                } else {
                    adCountdownTimer?.cancel()
                    binding?.frameLayout?.visibility = View.GONE
                    adLayout?.visibility = View.GONE
                }
            }
        } else {
            adCountdownTimer?.cancel()
            // The container is hidden only when empty, so an ad loaded earlier keeps its space.
            if (binding?.frameLayout?.childCount == 0) {
                binding?.frameLayout?.visibility = View.GONE
            }
            adLayout?.visibility = View.GONE
        }

        // Any drawer left open from before the pause is closed on return.
        if(binding?.drawerLayout?.isDrawerOpen(GravityCompat.START) ==true)
        {
            binding?.drawerLayout?.closeDrawers()

        }


        // The prompt is shown only on Android 13 and later, while no interstitial is on screen.
        // The flag is set before showing, so it is not asked again while the flag stays set.
        if (
            activity?.checkSelfPermission(
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED &&
            Build.VERSION.SDK_INT  >= Build.VERSION_CODES.TIRAMISU && !InterstitialAdState.isAdShowing
            && !AdsConfig.notificationPermissionAsked
        ) {
            AdsConfig.notificationPermissionAsked = true
            notificationPermissionDialog?.apply {
                showPermissionDialog(
                    R.drawable.notification_hour_one_domain_banner,
                    getString(R.string.never_miss_anything),
                    getString(
                        R.string.permission_dialog_description
                    ),
                    getString(R.string.ok),
                    getString(R.string.cancel)
                )
            }
        }



    }

    /**
     * This marks a review as pending for the next onViewCreated. It preloads an interstitial only
     * when none is cached and none is loading, which avoids parallel loads.
     */
    fun requestConsent(action: () -> Unit) {
        AdsConfig.reviewPending = true
        if (InterstitialAdState.interstitialAd == null && !InterstitialAdState.isAdLoading) {
            // With no activity this returns before running action. In every other case action
            // always runs, whether or not a preload started.
            val activity = activity ?: return
            InterstitialLoader(activity,  "MainFragment")
                .preloadAd(
                    getString(R.string.main_frag_inter),
                    AdsConfig.mainInterEnabled,
                    NoOpAction(8),
                    SimpleCallback(3),
                    SimpleResultCallback(2),
                    NoOpAction(9)
                )
        }

        action()
    }




    fun loadNativeAd() {
        // With the collapsible flag on, the small layout and its ad id are used and true is passed
        // as collapsible. Otherwise the large layout is used and the enabled flag is passed in
        // that position.
        val (adView, nativeAdId, isCollapsible) = if (AdsConfig.mainNativeCollapsible) NativeAdSmallBinding.inflate(layoutInflater)
            .root.run { Triple(this, getString(R.string.native_main_frag_ss), AdsConfig.mainNativeCollapsible) }
        else NativeAdLargeBinding.inflate(layoutInflater).root.run { Triple(this, getString(R.string.native_main_frag), AdsConfig.mainNativeEnabled) }

        binding?.let {
            // The placeholder is shown only while the container is still empty. Once an ad is
            // present it is hidden.
            if (it.frameLayout.childCount == 0) {
                it.frameLayout.visibility = View.VISIBLE
                adLayout?.visibility = View.VISIBLE
            } else {
                adLayout?.visibility = View.GONE
                binding?.frameLayout?.visibility = View.VISIBLE
            }
        }

        activity?.application?.let { application ->
            val nativeAdLoader = NativeAdLoader(
                application,
                "mainFragment"
            )
            binding?.frameLayout?.let { frameLayout ->
                nativeAdLoader.loadAd(
                    nativeAdId,
                    isCollapsible,
                    frameLayout,
                    adView,
                    adView.findViewById(R.id.iv_app_icon),
                    adView.findViewById(R.id.tv_headline),
                    adView.findViewById(R.id.tv_description),
                    adView.findViewById(R.id.btn_get_started),
                    adView.findViewById(R.id.media),
                    MainFragmentAction(this, 11),
                    NativeAdEventCallback(this, 2),
                    MainFragmentCallback(this, 6),
                    AdLoadMode.PRE_CACHE_AD
                )
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is set only if the host implements the listener. Otherwise it stays null.
        if (context is AdNavigationListener) {
            callback = context
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        firebaseAnalytics("main_frag_saved_instance", "main_frag_saved_instance", "4.21")
    }


}
