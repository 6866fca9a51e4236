/*
 * Builds a screen that repeats a piece of text a chosen number of times and lets the result be
 * copied or shared. onCreateView inflates SettingsBinding, reads the "checkbox_key" preference
 * into newLineEnabled, and wires the count field, text field, spinner and buttons to listeners.
 * onViewCreated asks AdManager for a banner ad. repeatText reads the count and text from the
 * binding and writes the repeated string into statusText, and onClick then reads statusText to
 * copy, send to WhatsApp or share it. Several lifecycle overrides log through logEvent, and pause
 * and view destruction are forwarded to adView.
 */
package com.example.fontstyleapp.ui

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.example.fontstyleapp.R
import com.example.fontstyleapp.advert.logEvent
import com.google.android.gms.ads.AdView

import app.ads.AdManager
import ui.binding.SettingsBinding
import app.ui.listeners.BackPressHandler
import app.ui.listeners.RepeaterSpinnerListener
import app.ui.listeners.TextChangeWatcher
import app.ui.listeners.TextRepeaterCallback
import app.ui.listeners.TextRepeaterOkClickListener
import appopen.AppOpenState
import app.dialogs.AppUtils

/**
 * Also acts as the click listener for three of its own buttons, which onClick tells apart by view
 * identity.
 */
class FragmentTextRepeater : Fragment(), View.OnClickListener {

    /**
     * Set in onCreateView; every handler reaches views through it and stops early or does nothing
     * when it is null.
     */
    var binding: SettingsBinding? = null
    @JvmField
    var adView: AdView? = null
    /**
     * Picks the separator in repeatText: true puts a space and a newline before each copy, false
     * puts only a space. It must stay non-null because repeatText unwraps it with !!.
     */
    @JvmField
    var newLineEnabled: Boolean? = false
    @JvmField
    var newLineFlag: Boolean? = false
    @JvmField
    val repeatCounts: Array<String> = arrayOf(
        "5", "10", "15", "20", "25",
        "30", "35", "40", "45", "50", "custom"
    )
    @JvmField
    var repeatCount: String? = "0"

    /**
     * Asks AdManager for an interstitial only while the fragment is attached to an activity; the
     * event is logged either way.
     */
    fun navigateUp() {
        activity?.let {
            AdManager.showInterstitialAd(
                it,
                "TextRepeater",
                onAdCallback = TextRepeaterCallback(this, 2)
            )
        }
        logEvent(
            "FragmentTextRepeater_NavigateUp",
            "FragmentTextRepeater_NavigateUp-->Called"
        )
    }

    fun repeatText() {
        binding?.let { settingsBinding ->

            var repeatNumber: Int?


            settingsBinding.emailInput
                .let {
                    // An empty field gives null, and so does a count too large for Int, such as
                    // "99999999999", because it throws NumberFormatException.
                    repeatNumber = if (it.text.isNotEmpty()) {
                        try {
                            it.text.toString().toInt()
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }

                    // This return exits repeatText itself, not just the lambda, so statusText
                    // keeps its previous contents.
                    if (repeatNumber == null) {
                        it.error = getString(R.string.error_no_repeat_count)
                        return
                    }
                }
            settingsBinding.nameInput
                .apply {

                    if (text.isEmpty()) {
                        error = getString(R.string.enterTextToShare)
                        return
                    }

                    // Clears earlier output so that each run replaces the text instead of adding
                    // to it.
                    settingsBinding.statusText.text = ""

                    // The !! cannot fail because a null count returned above. For example, count 3
                    // and text "hi" give " hi hi hi", or " \nhi \nhi \nhi" when newLineEnabled is
                    // true. A count of 0 leaves statusText empty.
                    for (i in 0 until repeatNumber!!) {
                        val string = if (newLineEnabled!!) " \n$text" else " $text"
                        settingsBinding.statusText?.append(string)
                    }

                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        /**
         * Inflate the layout and initialize the binding.
         */
        logEvent(
            "FragmentTextRepeater_OnCreateView",
            "FragmentTextRepeater_OnCreateView-->Called"
        )

        binding = SettingsBinding.inflate(layoutInflater, container, false)
        val rootView = binding!!.root

        binding?.nameInput?.imeOptions = EditorInfo.IME_ACTION_DONE
        binding?.avatarImage?.let { avatarImage ->
            AppUtils.attachCallback(
                TextRepeaterCallback(this, 1),
                avatarImage
            )
        }

        // All of the remaining wiring happens only when a context is available.
        context?.let { prefContext ->
            val sharedPref = PreferenceManager.getDefaultSharedPreferences(prefContext)
            // Stores the inverse of the stored flag, so a missing preference (read as false) makes
            // newLineEnabled true.
            newLineEnabled = !(sharedPref?.getBoolean("checkbox_key", false) ?: false)
            binding?.notificationSwitch?.setOnClickListener(
                TextRepeaterOkClickListener(
                    this,
                    binding!!,
                    0
                )
            )
            // Sets the switch from the same inverted preference, so its checked state matches
            // newLineEnabled.
            if (binding?.notificationSwitch != null) {
                // Returning here skips the input setup, spinner and button wiring below.
                val switchContext = context ?: return rootView
                val sharedPref = PreferenceManager.getDefaultSharedPreferences(switchContext)
                binding!!.notificationSwitch.isChecked =
                    !(sharedPref?.getBoolean("checkbox_key", false) ?: false)
            }

            // The type is a signed number, but the key listener set next accepts only the digits 0
            // to 9, so a minus sign cannot be typed and the count is never negative.
            binding?.emailInput?.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
            binding?.emailInput?.keyListener =
                DigitsKeyListener.getInstance("0123456789")
            binding?.emailInput?.setSingleLine(true)
            binding?.nameInput?.addTextChangedListener(
                TextChangeWatcher(
                    this,
                    binding!!,
                    2
                )
            )

            // Apply the adapter to the spinner


            context?.let {
                ArrayAdapter(
                    it,
                    R.layout.spinner_layout,
                    repeatCounts
                ).also { adapter ->
                    // Specify the layout to use when the list of choices appears
                    adapter.setDropDownViewResource(R.layout.spinner_dropdown_layout)
                    // Apply the adapter to the spinner
                    binding?.languageSpinner?.adapter = adapter
                }

                binding?.languageSpinner?.onItemSelectedListener = RepeaterSpinnerListener(
                    this, binding!!
                )

                binding?.iconStart?.setOnClickListener(
                    TextRepeaterOkClickListener(
                        this, binding!!, 1
                    )
                )
                // These three buttons are handled by onClick below, while iconStart gets its own
                // listener.
                binding?.iconCenter?.setOnClickListener(this)
                binding?.otherImage?.setOnClickListener(this)
                binding?.iconEnd?.setOnClickListener(this)
            }
        }


        return rootView
    }

    override fun onResume() {
        super.onResume()
        logEvent(
            "FragmentTextRepeater_OnResume",
            "FragmentTextRepeater_OnResume-->Called"
        )
        adView?.resume()
        val isBannerEnabled = AdManager.isBannerEnabled

        // Sets the suppression flag only when pausedByDialog is set; it is never cleared here.
        if (AppOpenState.pausedByDialog) AppOpenState.isSuppressed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The banner request is made only when the activity, the binding, avatarContainer,
        // optionsRow and the loading root view are all present; otherwise no ad is requested.
        activity?.let { activity ->
            binding?.let { binding ->
                binding.avatarContainer?.let { avatarContainer ->
                    binding.optionsRow?.let { optionsRow ->
                        binding.loadingBinding?.rootView?.let { loadingBinding ->
                            AdManager.loadBannerAd(
                                activity,
                                avatarContainer,
                                optionsRow,
                                loadingBinding,
                                "text_repeat",
                                TextRepeaterCallback(this, 0)
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * Each branch first needs non-empty text in nameInput. Otherwise it shows the enterTextToShare
     * message, or returns silently through activity ?: return when the fragment is detached.
     */
    override fun onClick(view: View) {
        binding ?: return
        val isBannerEnabled = AdManager.isBannerEnabled

        binding?.nameInput?.let { txtName ->

            if (view == binding?.otherImage) {
                logEvent(
                    "mainScreen_textRepeaterCopy",
                    "mainScreen_textRepeaterCopy-->Click"
                )
                if (binding == null || txtName.text.isEmpty()) {
                    AppUtils.showMessage(
                        activity ?: return,
                        getString(R.string.enterTextToShare)
                    )
                    return
                }
                // Copies statusText even when it is empty. Any exception, including a null
                // clipboard hitting !!, is printed and no toast appears.
                try {
                    val clipboard =
                        context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                    clipboard!!.text = binding?.statusText?.text
                    Toast.makeText(context, R.string.copySuccessMessage, Toast.LENGTH_SHORT)
                        .show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (view == binding?.iconCenter) {
                logEvent(
                    "mainScreen_textRepeaterWhatsApp",
                    "mainScreen_textRepeaterWhatsApp-->Click"
                )
                if (binding == null || txtName.text.isEmpty()) {
                    AppUtils.showMessage(
                        activity ?: return,
                        getString(R.string.enterTextToShare)
                    )
                    return
                }

                // The two sharing branches also need statusText to hold text. If it is empty they
                // return without any message.
                if (binding?.statusText == null ||
                    binding?.statusText?.text == null ||
                    binding?.statusText?.text!!.length <= 0
                ) {
                    return
                }

                AppUtils.shareToWhatsApp(
                    activity ?: return,
                    binding?.statusText?.text.toString()
                )
            } else if (view == binding?.iconEnd) {
                logEvent(
                    "mainScreen_textRepeaterShare",
                    "mainScreen_textRepeaterShare-->Click"
                )
                if (binding == null || txtName.text.isEmpty()) {
                    AppUtils.showMessage(
                        activity ?: return,
                        getString(R.string.enterTextToShare)
                    )
                    return
                }
                if (binding?.statusText == null ||
                    binding?.statusText?.text == null ||
                    binding?.statusText?.text!!.length <= 0
                ) {
                    return
                }

                AppUtils.shareText(
                    activity ?: return,
                    binding?.statusText?.text.toString()
                )
            }

        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent(
            "FragmentTextRepeater_OnCreate",
            "FragmentTextRepeater_OnCreate-->Called"
        )

        val callback = BackPressHandler(this, 7)

        // Registering with the fragment as LifecycleOwner ties the callback to the fragment's
        // lifecycle, so it is removed when the fragment is destroyed. No callback is added if no
        // activity is attached here.
        activity?.let {
            it.onBackPressedDispatcher
                .addCallback(
                    this,  // LifecycleOwner
                    callback
                )
        }

    }

    /**
     * Forwards view destruction to adView, if one is set.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adView?.destroy()
    }

    /**
     * Pauses adView together with the fragment; onResume resumes it.
     */
    override fun onPause() {
        super.onPause()
        adView?.pause()
    }

}
