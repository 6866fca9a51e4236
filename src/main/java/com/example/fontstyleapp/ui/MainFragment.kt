/*
 * Runs the main screen: a navigation drawer, a grid of feature tiles, a native ad slot and a
 * switch showing keyboard setup state. The drawer root view is kept in drawerLayout and reused
 * when the view is recreated, so onCreateView rebinds it while onViewCreated rewires backgrounds,
 * click handlers, the drawer listener and dialogs each time. On every resume onResume reads the
 * system input method settings, writes a step into the shared KeyboardSetupDialog.setupStep, which
 * showDisableKeyboardDialog later reads, then decides whether to load, keep or hide the native ad
 * and whether to offer the notification prompt. Much of the branching reads and writes global
 * flags held in AdManager, AdsConfig, InterstitialAdState and AppOpenState.
 */
package com.example.fontstyleapp.ui

import ads.AdsConfig
import adsdialog.AlertDialogBuilder
import adstate.InterstitialAdState
import android.Manifest
import android.app.Dialog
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.ads.ActivityNavigator
import app.ads.AdManager
import app.ads.TimedAdTimer
import app.ads2.AdPlacement
import app.ads2.NativeAdLoader
import app.cache.AdCache
import app.dialogs.AppUtils
import app.dialogs.PremiumDialog
import app.dialogs.RatingDialog
import app.drawer.DrawerCallback
import app.prilarix.KeyboardSetupDialog
import app.prilarix.MessageDialog
import app.ui.listeners.AdFailedCallback
import app.ui.listeners.AnalyticsLogger
import app.ui.listeners.BackPressHandler
import app.ui.listeners.ClickHandler
import app.ui.listeners.DrawerMenuListener
import app.ui.listeners.MainClickHandler
import app.ui.listeners.MainFragmentActions
import app.ui.listeners.RemoteConfigCallback
import appopen.AppOpenState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.fontstyleapp.AppController
import com.example.fontstyleapp.R
import com.example.fontstyleapp.advert.firebaseAnalytics
import com.example.fontstyleapp.advert.logEvent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.play.core.review.ReviewInfo
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import databinding.FragmentMainBinding
import dev.garroren.florisboard.ime.core.FlorisBoard
import flags.ReviewFlags
import inapp.ReviewFlowListener
import listeners.ListenerRegistry
import logging.LogCategory
import logging.LogLevel
import logging.Logger
import nativelarge.NativeAdLargeBinding
import nativesmall.NativeAdSmallBinding
import notices.InfoToast
import review.ReviewHelper
import ui.shape.GenericAdapterBase

@Suppress("DEPRECATION")
class MainFragment : Fragment() {


    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a null-safe call
     * in case the view is gone.
     */
    @JvmField var binding: FragmentMainBinding? = null
    /**
     * Registered as a field initializer so registration happens while the fragment is being
     * constructed, before it reaches CREATED, as the Activity Result API requires; the result
     * lambda does nothing with the grant.
     */
    @JvmField val activityLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {


    }

    /**
     * Built in onViewCreated, dismissed in onDestroyView, and its showing state feeds the
     * background-ad pause check in onResume.
     */
    @JvmField var backPressDialog: PremiumDialog? = null
    /**
     * Recreated in onViewCreated and dismissed in onPause, so it never stays open past the
     * fragment leaving the foreground.
     */
    var rateDialog: RatingDialog? = null


    @JvmField var interstitialPending = false

    /**
     * Points at whichever placeholder layout matches the current native design; loadNativeAd and
     * onResume toggle its visibility against frameLayout.
     */
    @JvmField var adLayout: ConstraintLayout? = null
    /**
     * Holds the inflated root across view destruction; only onDestroy clears it, so a new view
     * after a back-stack return reuses the same tree.
     */
    var drawerLayout: DrawerLayout? = null
    /**
     * Only its showing state is read here, in onResume, as one of the conditions for pausing
     * background ads.
     */
    @JvmField var loadingDialog: Dialog? = null

    /**
     * Looked up once in onCreate; onResume dereferences it with !!, relying on onCreate having run
     * with an attached activity.
     */
    var    inputMethodManager:    InputMethodManager? = null

    /**
     * Rebuilt at the end of each onViewCreated and shown from showDisableKeyboardDialog; dismissed
     * in onDestroyView if showing.
     */
    @JvmField var gateDialog: KeyboardSetupDialog? = null
    @JvmField var reviewRequested = false
    /**
     * Created in onCreate; onResume shows it at most once per
     * AdsConfig.notificationPermissionAsked flag, and it is dismissed when the view or fragment is
     * destroyed.
     */
    var notificationPermissionDialog: MessageDialog? = null


    /**
     * Both branches show gateDialog; they differ only in resetting the switch drawable. With
     * setupStep 3 (enabled and default, as set in onResume) the switch is first forced to the off
     * drawable; with 1 or 2 it is already off and the dialog opens directly. If gateDialog is
     * still null, nothing appears.
     */
    fun showDisableKeyboardDialog() {
        val gateNow = KeyboardSetupDialog.setupStep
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



    /**
     * Filled in onAttach only when the host activity implements ActivityNavigator; otherwise it
     * stays null.
     */
    @JvmField var callback: ActivityNavigator? = null


    @JvmField var     firstNativeAdShown = false
    /**
     * Cancelled in onPause, onDestroyView and before each replacement in onResume, so at most one
     * timer instance is live from this fragment.
     */
    @JvmField var     adCountdownTimer: TimedAdTimer? = null
    /**
     * Remembers the drawer listener added in onViewCreated so the reused root does not collect one
     * listener per view creation.
     */
    private var drawerCallback: DrawerCallback? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics("main_frag_on_create", "main_frag_on_create", "4")

        // The nullable cast yields null instead of throwing when the fragment has no activity yet.
        inputMethodManager    =  (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?     )

        // Without an activity the dialog is never created; all later uses of
        // notificationPermissionDialog are null-safe for that case.
        val activity = activity ?: return
        notificationPermissionDialog = MessageDialog(
            activity,
        { MainFragmentActions(this,  0).invoke() } ,
        { app.actions.AnalyticsLogger(      4).invoke() })

    }



    /**
     * drawerLayout is released only here, after the view has already been destroyed, because the
     * same root is meant to outlive individual views.
     */
    override fun onDestroy() {
        notificationPermissionDialog?.dismiss()
        notificationPermissionDialog  =  null
        super.onDestroy()
        drawerLayout =   null
    }




    /**
     * Added to the dispatcher in onViewCreated with viewLifecycleOwner, so it is removed
     * automatically when the view is destroyed and re-added on the next view.
     */
    val onBackPressedCallback = BackPressHandler(this  ,9)



    /**
     * Tears down everything tied to the current view: the gate dialog, the binding, the countdown
     * timer and the remaining dialogs, so none of them outlives the view.
     */
    override fun onDestroyView() {
        if(gateDialog?.isShowing==true) {
            gateDialog?.dismiss()
        }
        binding = null
        adCountdownTimer?.cancel()
        notificationPermissionDialog?.dismiss()
        backPressDialog?.dismiss()
        super.onDestroyView()
        firebaseAnalytics("main_frag_on_destroy", "main_frag_on_destroy", "4.23")
    }

    /**
     * The timer stops while paused; onResume decides afresh whether to start a new one.
     */
    override fun onPause() {
        adCountdownTimer?.cancel()
        rateDialog?.dismiss()


        super.onPause()
        firebaseAnalytics("main_frag_on_pause", "main_frag_on_pause", "4.22")
    }



    /**
     * Only logs when the fragment stops while an interstitial is still loading.
     */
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
        // Reuse path: a View can have only one parent, so the kept root is detached from its old
        // container first; adding it to the new one while still attached would throw
        // IllegalStateException.
        if (drawerLayout != null) {
            binding = FragmentMainBinding.bind(drawerLayout!!)
            val parent = drawerLayout!!.parent
            if (parent is ViewGroup) {
                parent.removeView(drawerLayout)
            }
            return drawerLayout
        }
        // First creation: inflated with attachToRoot false so the fragment manager attaches it;
        // the binding and the kept root are set together.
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

        // Small placeholder when the new native design is on, the large one otherwise, matching
        // the layout chosen in loadNativeAd.
        adLayout = if (AdManager.newDesignNativeEnabled) binding?.adPlaceholder?.root else binding?.adPlaceholderLarge?.root

        activity?.let {
            AlertDialogBuilder(it,  "MainFragment")
                .showDialog(
                    getString(R.string.main_screen_inter),
                    AdManager.interstitialEnabled,
                    app.actions.AnalyticsLogger(6),
                    RemoteConfigCallback(2),
                    AnalyticsLogger(1),
                    app.actions.AnalyticsLogger(7)
                )
        }


        // In-app review is attempted only after requestConsent has set reviewPending, and only
        // when no interstitial is showing, review has not been requested before and the network is
        // up; otherwise the blocking values are logged.
        if (AdsConfig.reviewPending) {
            val context = activity

            if(context !=null) {
                val reviewManager = ReviewHelper(context)

            if ( !InterstitialAdState.isAdShowing && !ReviewFlags.requested && Logger.isInternetAvailable()) {
                val request = reviewManager.reviewClient
                val inAppUpdateInfoTask =  request?.requestReviewFlow()



                logEvent("IAR_requested", "IAR_requested")


                // The listener is cast to the task's listener type; generics are erased, so the
                // cast is unchecked at runtime.
                @Suppress("UNCHECKED_CAST")
                inAppUpdateInfoTask?.addOnCompleteListener(ReviewFlowListener(reviewManager, 0 ) as OnCompleteListener<ReviewInfo>) ;



                Logger.log(
                    LogLevel.DEBUG,
                    LogCategory.IAR,
                    "Requesting in app review",
                    null
                )
            } else { val s_ = "Can't show in App Review dialog -> Ad showing:" + InterstitialAdState.isAdShowing + " review requested already:" + ReviewFlags.requested + " no internet:" + Logger.isInternetAvailable() + " "

                Logger.log(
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


        // If the fragment is detached here, the rest of the setup, including listeners, dialogs
        // and the gate dialog, is skipped for this view.
        val hostActivity = activity ?: return
        backPressDialog = PremiumDialog(hostActivity, MainFragmentActions(this  ,9))


      // Tied to viewLifecycleOwner so each recreated view registers the callback once and it goes
      // away with that view.
      requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        // Same flag mapping as the else branch in onResume: a dialog-caused pause turns into
        // suppression of the app-open ad.
        if (AppOpenState.pausedByDialog) {
            AppOpenState.isSuppressed = true
        }

        rateDialog = RatingDialog(requireActivity())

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


            // Setting isSelected is what lets a TextView with marquee ellipsize scroll; the same
            // is done for the title and card texts below.
            binding.navContent.appNameText.isSelected = true
            // The try expression supplies the suffix: versionName when available, an empty string
            // when the package info or its version name is null, and N/A when the package lookup
            // throws NameNotFoundException.
            binding.navContent.versionText.text = getString(R.string.version) + " " + try {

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


            // Local drawables are loaded with disk caching off and animation disabled, so the
            // image appears without a fade.
            context?.let {
                Glide.with(it).load(R.drawable.change_lang).dontAnimate()
                    .diskCacheStrategy(
                        DiskCacheStrategy.NONE
                    )
                    .into(binding.navContent.headerImage)
                context?.let {
                    Glide.with(it).load(R.drawable.btn_gradiant_bg).dontAnimate()
                        .diskCacheStrategy(
                            DiskCacheStrategy.NONE
                        )
                        .into(binding.navContent.premiumImage)

                    // Each control gets a handler object built with this fragment and an integer;
                    // the integer is the only thing that distinguishes handlers of the same class.
                    AppUtils.setClickListener(MainClickHandler(this, 4), binding.removeAds)
                    AppUtils.setClickListener(DrawerMenuListener(binding, this, 0), binding.navigationBtn)
                    binding.navContent.navHeader.setOnClickListener(ClickHandler(1, binding, this))
                    AppUtils.setClickListener(MainClickHandler(this, 9), binding.navContent.kbSetupSwitch)
                    AppUtils.setClickListener(DrawerMenuListener(binding, this, 1), binding.navContent.viewLanguage)
                    AppUtils.setClickListener(DrawerMenuListener(binding, this, 2), binding.navContent.viewFlipText)
                    AppUtils.setClickListener(DrawerMenuListener(binding, this, 3), binding.navContent.viewRateUs)
                    AppUtils.setClickListener(DrawerMenuListener(binding, this, 4), binding.navContent.viewShareApp)
                    AppUtils.setClickListener(MainClickHandler(this, 10), binding.navContent.viewPremium)
                    AppUtils.setClickListener(DrawerMenuListener(this, binding, 5), binding.navContent.viewMoreApps)
                    AppUtils.setClickListener(MainClickHandler(this, 12), binding.navContent.viewManageSubscription)
                    AppUtils.setClickListener(DrawerMenuListener(binding, this, 6), binding.navContent.viewRestorePurchase)
                    AppUtils.setClickListener(DrawerMenuListener(this, binding, 7), binding.navContent.viewPrivacyPolicy)

                    // The consent row shows only when the consent SDK reports privacy options as
                    // REQUIRED, the user has not purchased and remote config allows the form; any
                    // exception from the SDK hides it.
                    activity?.let { activity ->
                        val showPrivacyOption = try {    UserMessagingPlatform.getConsentInformation(activity)
                            .getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED && !AppController.isPurchased && AdManager.consentFormShow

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

                        // The click handler is attached even when the row is hidden, so it takes
                        // effect as soon as the row becomes visible.
                        AppUtils.setClickListener(MainClickHandler(this, 13), binding.navContent.viewConsentForm)

                        binding.subtitleText.isSelected = true
                        binding.cardSubtitleText.isSelected = true
                        binding.cardTitleText.isSelected = true
                        binding.footerText.isSelected = true
                        binding.titleIcon.isSelected = true
                        binding.titleText.isSelected = true

                        AppUtils.setClickListener(MainClickHandler(this, 14), binding.viewKeyboard)
                        AppUtils.setClickListener(MainClickHandler(this, 0), binding.viewStylishFont)
                        AppUtils.setClickListener(MainClickHandler(this, 1), binding.viewCenterEmoji)
                        AppUtils.setClickListener(MainClickHandler(this, 2), binding.viewTextDecoration)
                        AppUtils.setClickListener(MainClickHandler(this, 3), binding.viewFlipText)
                        AppUtils.setClickListener(MainClickHandler(this, 5), binding.viewTextRepeater)
                        AppUtils.setClickListener(MainClickHandler(this, 6), binding.viewNumericStyle)
                        AppUtils.setClickListener(MainClickHandler(this, 7), binding.viewArtDesign)
                    }
                }
            }


        }
        // The root view is kept across views, so the listener of the last view is taken off first.
        drawerCallback?.let { binding?.drawerLayout?.removeDrawerListener(it) }
        // The new listener is stored before use so the next onViewCreated can remove exactly this
        // instance.
        binding?.drawerLayout?.addDrawerListener(


            DrawerCallback(this,1).also { drawerCallback = it }
        )


        // Recreated for every view, so the dialog is always bound to the current activity
        // instance.
        gateDialog =   KeyboardSetupDialog(requireActivity(),GenericAdapterBase(20),MainClickHandler(this,8))

    }



    /**
     * Keyboard check: the app's package among enabled input methods gives step 2, and a default
     * input method setting equal to the FlorisBoard component gives step 3. Example: enabled while
     * another keyboard is default leaves step 2 with the switch off; enabled and default sets step
     * 3 with the switch on; not enabled sets step 1.
     */
    override fun onResume() {
        super.onResume()



        val enabledInputMethods =
            inputMethodManager!!.enabledInputMethodList

        val packageName = requireActivity().packageName
        val isEnabled = enabledInputMethods.any { it.packageName == packageName }

        // Keyboard status: 1 = not enabled, 2 = enabled, 3 = enabled and selected as default
        if (isEnabled) {
            Log.d("keyBoardEnabling", "updateKeyboardStatus: 2")
            binding?.navContent?.kbSetupSwitch?.setBackgroundResource(R.drawable.switch_off)
            KeyboardSetupDialog.setupStep = 2

            // unflattenFromString parses the stored package/class string into a ComponentName and
            // returns null for a malformed value, so the comparison is then false and the step
            // stays 2.
            if (ComponentName(requireActivity(), FlorisBoard::class.java) ==
                ComponentName.unflattenFromString(
                    Settings.Secure.getString(
                        activity?.contentResolver ,
                        Settings.Secure.DEFAULT_INPUT_METHOD
                    )
                )) {
                binding?.navContent?.kbSetupSwitch?.setBackgroundResource(R.drawable.switch_on)
                Log.d("keyBoardEnabling", "updateKeyboardStatus: 3")
                KeyboardSetupDialog.setupStep = 3
            }
            else{
                Log.d("keyBoardEnabling", "updateKeyboardStatus: 3 else")

            }



        } else {
        binding?.navContent?.kbSetupSwitch?.setBackgroundResource(R.drawable.switch_off)
            KeyboardSetupDialog.setupStep = 1
                Log.d("keyBoardEnabling", "updateKeyboardStatus: 1")
        }

        ListenerRegistry.pendingCallback = RemoteConfigCallback(1  )
        // While any of the fragment's dialogs is open, background ads are paused; otherwise a
        // dialog-caused pause becomes suppression of the app-open ad.
        if ( loadingDialog?.isShowing  == true|| backPressDialog?.isShowing == true || gateDialog?.isShowing==true
            || notificationPermissionDialog?.isShowing==true
        ) {
            AdManager.pauseBackgroundAds("mainFragment" )
        }
        else    if (AppOpenState.pausedByDialog) {
            AppOpenState.isSuppressed = true
        }


        firebaseAnalytics("main_frag_on_resume", "main_frag_on_resume", "4.16")


        // Re-enables the drawer labels every time the screen returns to the foreground.
        binding?.navContent?.keyboardStatusText?.setEnabled(true)
        binding?.navContent?.languageText?.setEnabled(true)
        binding?.navContent?.themeText?.setEnabled(true)
        binding?.navContent?.settingsText?.setEnabled(true)

        // Native ad decision. With the cooldown passed and ads enabled: online and not purchased
        // loads a new ad the first time, and afterwards loads only when the frame is empty,
        // otherwise restarting the timer. Offline or purchased keeps an existing ad visible only
        // when not purchased. During cooldown the placeholder is hidden and the frame only when
        // empty. Example: adCooldownUntil 0 always counts as passed.
        if (AdManager.adCooldownUntil < System.currentTimeMillis() && AdManager.adsEnabled) {
            if (AppUtils.isNetworkAvailable(activity) && !AppController.isPurchased) {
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
                        // Cancelling before replacing keeps a single timer alive.
                        adCountdownTimer?.cancel()
                        adCountdownTimer = TimedAdTimer  ( MainFragmentActions(this,3)   )
                    }
                }
            } else {
                // Returning here without a binding also skips the drawer close and the
                // notification prompt below.
                val frameLayout = binding?.frameLayout ?: return
                if (frameLayout.childCount > 0 && !AppController.isPurchased) {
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
            if (binding?.frameLayout?.childCount == 0) {
                binding?.frameLayout?.visibility = View.GONE
            }
            adLayout?.visibility = View.GONE
        }

        // Reopening the screen always starts with the drawer closed.
        if(binding?.drawerLayout?.isDrawerOpen(GravityCompat.START) ==true)
        {
            binding?.drawerLayout?.closeDrawers()

        }


        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); the prompt also
        // waits for no interstitial showing and is marked as asked before it is shown, so it
        // appears at most once per flag value.
        if (
            activity?.checkSelfPermission(
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED &&
            Build.VERSION.SDK_INT  >= Build.VERSION_CODES.TIRAMISU && !InterstitialAdState.isAdShowing
            && !AdsConfig.notificationPermissionAsked
        ) {
            AdsConfig.notificationPermissionAsked = true
            notificationPermissionDialog?.apply {
                showMessage(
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
     * Marks review as pending for the next onViewCreated, then, when no interstitial is cached or
     * loading, shows the interstitial dialog before running action. If the fragment is detached in
     * that case, the method returns before action is invoked.
     */
    fun requestConsent(action: () -> Unit) {
        AdsConfig.reviewPending = true
        if (AdCache.interstitial == null && !InterstitialAdState.isAdLoading) {
            val activity = activity ?: return
            AlertDialogBuilder(activity,  "MainFragment")
                .showDialog(
                    getString(R.string.main_frag_inter),
                    AdManager.interstitialEnabled,
                    app.actions.AnalyticsLogger(8),
                    RemoteConfigCallback(3),
                    AnalyticsLogger(2),
                    app.actions.AnalyticsLogger(9)
                )
        }

        action()
    }




    /**
     * Chooses the small or large native layout together with its ad unit string and flag, shows
     * the placeholder only while the frame is still empty, then hands the frame, the inflated view
     * and its child views to a NativeAdLoader tagged for this screen.
     */
    fun loadNativeAd() {
        // The third value is newDesignNativeEnabled in the small branch, where it is already true,
        // and nativeEnabled in the large branch.
        val (adView, nativeAdId, isCollapsible) = if (AdManager.newDesignNativeEnabled) NativeAdSmallBinding.inflate(layoutInflater)
            .root.run { Triple(this, getString(R.string.native_main_frag_ss), AdManager.newDesignNativeEnabled) }
        else NativeAdLargeBinding.inflate(layoutInflater).root.run { Triple(this, getString(R.string.native_main_frag), AdManager.nativeEnabled) }

        // An empty frame shows the placeholder while loading; when an ad is already present the
        // placeholder stays hidden and the existing ad remains visible.
        binding?.let {
            if (it.frameLayout.childCount == 0) {
                it.frameLayout.visibility = View.VISIBLE
                adLayout?.visibility = View.VISIBLE
            } else {
                adLayout?.visibility = View.GONE
                binding?.frameLayout?.visibility = View.VISIBLE
            }
        }

        // Loading needs the application and a bound frame; if either is missing, no request is
        // made.
        activity?.application?.let { application ->
            val nativeAdLoader = NativeAdLoader(
                application,
                "mainFragment"
            )
            binding?.frameLayout?.let { frameLayout ->
                nativeAdLoader.loadNativeAd(
                    nativeAdId,
                    isCollapsible,
                    frameLayout,
                    adView,
                    adView.findViewById(R.id.iv_app_icon),
                    adView.findViewById(R.id.tv_headline),
                    adView.findViewById(R.id.tv_description),
                    adView.findViewById(R.id.btn_get_started),
                    adView.findViewById(R.id.media),
                    MainClickHandler(this, 11),
                    AdFailedCallback(this, 2),
                    MainFragmentActions(this, 6),
                    AdPlacement.PRE_CACHE_AD
                )
            }
        }
    }


    /**
     * The host activity is kept as a navigator only when it implements ActivityNavigator.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActivityNavigator) {
            callback = context
        }
    }

    /**
     * Only records an analytics event; nothing is written to outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        firebaseAnalytics("main_frag_saved_instance", "main_frag_saved_instance", "4.21")
    }


}
