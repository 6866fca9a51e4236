/*
 * Lets the user pick the app language from a fixed list of eleven entries and records the choice.
 * onCreate reads the LANGUAGE_KEY flag into fromSettings. onViewCreated uses that flag to either
 * request a banner ad or hide the ad areas, then builds the list, marks the entry at the saved
 * KEY_LANGUAGE_POS index and attaches a LanguageAdapter with this fragment as its listener.
 * Selections come back through onLanguageSelected, which updates countryTag and selectedPosition.
 * Pause, resume and destroy are forwarded to adView when it is set.
 */
package com.example.fontstyleapp.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.fontstyleapp.R
import com.example.fontstyleapp.advert.PurchasePrefs
import com.example.fontstyleapp.advert.logEvent
import com.example.fontstyleapp.model.LanguageModel
import com.google.android.gms.ads.AdView

import dagger.hilt.android.AndroidEntryPoint

import app.ads.AdManager
import app.adapters.LanguageAdapter
import app.actions.AnalyticsLogger
import app.ui.listeners.BackPressHandler
import app.ui.listeners.LanguageAdListener
import app.ui.listeners.LanguageViewFactory
import app.ui.listeners.ScreenClickListener
import app.callbacks.CallbackDispatcher
import app.dialogs.AppUtils

import ui.binding.ListBinding

import interfaces.LanguageSelectListener

import banner.ScreenBanner

@AndroidEntryPoint
class FragmentLanguage : Fragment(), LanguageSelectListener {
    /**
     * Built on first access and kept for the fragment's life, so every onCreateView returns the
     * same root view.
     */
    val binding: ListBinding by lazy {
        LanguageViewFactory(this, 0).invoke() as ListBinding
    }
    val logTag: String = "FragmentLanguage"
    @JvmField
    var selectedPosition = 0
    @JvmField
    var fromSettings = false
    @JvmField
    var adLoaded = false
    /**
     * Defaults to "uk" until onViewCreated takes the saved entry's tag or onLanguageSelected
     * replaces it.
     */
    @JvmField
    var countryTag: String = "uk"
    /**
     * Stays empty unless onViewCreated finds a saved KEY_LANGUAGE_APP string.
     */
    @JvmField
    var languageCode: String = ""
    @JvmField
    var adView: AdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a host activity neither the flag nor the back callback is set up.
        val hostActivity = activity ?: return
        fromSettings = PurchasePrefs(hostActivity).getBoolean("LANGUAGE_KEY")
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressHandler(this, 3))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logEvent(
            "FragmentLanguage_OnCreateView", "FragmentLanguage_OnCreateView-->Called"
        )
        return binding.rootView

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefsContext = context ?: return

        val lang = PurchasePrefs(prefsContext).getString("KEY_LANGUAGE_APP")
        if (lang != null) {
            val logContext = context ?: return
            Log.d(
                "checkLanguagePref",
                "--> " + PurchasePrefs(logContext).getString("KEY_LANGUAGE_APP")
            )
            // A blank saved value falls back to "en": "  " trims to length 0 and gives "en", while
            // "ar" is kept; the untrimmed string is what gets stored.
            this.languageCode = if (lang.trim().length > 0) lang else "en"
        }
        val binding = binding
        val icon = binding.icon
        // Not from settings: a banner is requested into contentFrame and the icon is hidden with 8
        // (View.GONE). From settings: the ad frame, footer and loading view are hidden and the
        // icon is shown with 0 (View.VISIBLE).
        val visibility = if (!fromSettings) {
            activity?.let {
                ScreenBanner(27, it, "LanguageScreen").loadBanner(
                    getString(R.string.Language_Ad_Id),
                    AdManager.languageBannerEnabled,
                    this.binding.contentFrame,
                    this.binding.loadingBinding.rootView,
                    AnalyticsLogger(3),
                    LanguageAdListener(this, 0),
                    AnalyticsLogger(4),
                    LanguageAdListener(this, 1),
                    AnalyticsLogger(5),
                    LanguageViewFactory(this, 1)
                )
            }
            // The icon is hidden here even when there is no activity and so no banner request is
            // made.
            8
        } else {
            binding.contentFrame.setVisibility(8)
            binding.footerLayout.setVisibility(8)
            binding.loadingBinding.rootView.visibility = View.GONE
            0
        }
        icon.setVisibility(visibility)

        val recyclerView = binding.recyclerView
        recyclerView.setLayoutManager(LinearLayoutManager(context))

        val listContext = context
        var languageList: ArrayList<LanguageModel>? = null
        if (listContext != null) {
            // List order defines the positions stored under KEY_LANGUAGE_POS, so reordering or
            // inserting entries changes which language a saved index selects.
            languageList = ArrayList()
            languageList.add(LanguageModel(2131231734, listContext.getString(2132082885), "en", false))
            languageList.add(LanguageModel(2131231599, listContext.getString(2132082765), "ar", false))
            languageList.add(LanguageModel(2131230947, listContext.getString(2132082828), "zh", false))
            languageList.add(LanguageModel(2131231110, listContext.getString(2132083220), "de", false))
            languageList.add(LanguageModel(2131231248, listContext.getString(2132083241), "hi", false))
            languageList.add(LanguageModel(2131231255, listContext.getString(2132083256), "ja", false))
            languageList.add(LanguageModel(2131231647, listContext.getString(2132083273), "ko", false))
            languageList.add(LanguageModel(2131231569, listContext.getString(2132083475), "pt", false))
            languageList.add(LanguageModel(2131231598, listContext.getString(2132083638), "ru", false))
            languageList.add(LanguageModel(2131231671, listContext.getString(2132083790), "es", false))
            languageList.add(LanguageModel(2131231714, listContext.getString(2132083845), "tr", false))
        }

        // Mark the saved language as selected and take its tag as the current choice
        var selectedTag: String? = null
        if (languageList != null) {
            val positionContext = context
            // If the context is gone, the list is replaced with an empty one, so the adapter is
            // built with no items.
            if (positionContext == null) {
                languageList = ArrayList()
            } else {
                // The saved position indexes this list directly, so it must lie between 0 and 10;
                // a stored 2 marks the "zh" entry as selected.
                languageList[PurchasePrefs(positionContext).getInt("KEY_LANGUAGE_POS")].isSelected = true
                val tagContext = context
                if (tagContext == null) {
                    languageList = ArrayList()
                } else {
                    // The same stored index gives the current tag, so a stored 2 sets countryTag
                    // to "zh".
                    selectedTag = languageList[PurchasePrefs(tagContext).getInt("KEY_LANGUAGE_POS")].countryTag
                    countryTag = selectedTag.toString()
                }
            }
        } else {
            countryTag = selectedTag.toString()
        }

        var adapter: LanguageAdapter? = null
        if (languageList != null) {
            // Returning here also skips the icon and action tray click bindings below.
            val adapterContext = context ?: return
            adapter = LanguageAdapter(adapterContext, languageList, this)
        }
        // The adapter is null only when the list was never built because the context was absent.
        recyclerView.setAdapter(adapter)


        binding.icon.setOnClickListener(ScreenClickListener(this, 3))

        val doneNow = binding.actionTray
        // The action tray's click is routed through CallbackDispatcher with index 4 by way of
        // AppUtils.bindClick.
        AppUtils.bindClick(CallbackDispatcher(this, 4), doneNow as View)
    }

    /**
     * The ad view is destroyed before the fragment's own teardown; with no adView the call is
     * skipped.
     */
    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    /**
     * Pause and resume are forwarded to the ad view before the fragment's super call.
     */
    override fun onPause() {
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        adView?.resume()
        super.onResume()
    }


    /**
     * The tapped position and tag are only kept in fields here; nothing is written to
     * PurchasePrefs by this method.
     */
    override fun onLanguageSelected(selectedPosition: Int, countryTag: String) {
        Log.d(this.logTag, "onClick: $countryTag")
        logEvent(
            "FragmentLanguage_Onclick", "FragmentLanguage_Onclick-->$countryTag"
        )
        this.countryTag = countryTag
        this.selectedPosition = selectedPosition

    }


}
