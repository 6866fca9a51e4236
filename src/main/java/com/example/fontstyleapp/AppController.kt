/*
 * Application class that owns the Hilt-style generated component and runs process-wide startup.
 * onCreate first forces the component into existence through ensureInjected, which also performs
 * the platform onCreate. It then enables logging, launches AppSetupCoroutine on the main
 * dispatcher, records product identifiers, loads the stored purchase flag into the companion, and
 * installs the ad callback that MainActivity later invokes.
 */
package com.example.fontstyleapp

import app.actions.AppSetupCoroutine
import app.actions.ContextComponent
import app.ads.AdManager
import android.app.Application
import app.callbacks.CallbackDispatcher
import com.example.fontstyleapp.advert.PurchasePrefs
import components.ComponentFactory
import dev.garroren.florisboard.ime.core.PrefHelper
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import java.util.ArrayList

class AppController : Application(), GeneratedComponentManager<Any> {
    private val componentManager = ApplicationComponentManager(ComponentFactory(this))
    /**
     * Guards ensureInjected so the component is fetched only once, even though super.onCreate
     * still runs on every call.
     */
    private var isInjected = false
    private val fID = ArrayList<String>()
    private val sID = ArrayList<String>()

    lateinit var prefHelper: PrefHelper


    /**
     * Process-wide flags exposed as plain static fields; MainActivity reads isPurchased and
     * isSplashShown when it handles a network retry.
     */
    companion object {
        @JvmField
        public var isSplashShown  : Boolean = false
        @JvmField
        public var isConsentGiven : Boolean = false
        @JvmField
        public var isAdLoaded: Boolean = false
        @JvmField
        public var isPurchased: Boolean = false
    }
    public override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }

    fun ensureInjected() {
        if (!isInjected) {
            isInjected = true
            // The cast result is discarded; the call only forces the component to be created and
            // throws ClassCastException if it is not a ContextComponent.
            componentManager.generatedComponent() as ContextComponent
        }
        super.onCreate()
    }
    override fun onCreate() {
        ensureInjected()
        Logger.enabled = true
        CoroutineScope(Dispatchers.Main).launch(
            block = AppSetupCoroutine(this@AppController, null) as suspend CoroutineScope.() -> Unit
        )

        sID.add("monthly_plan")
        sID.add("weekly_subcription")
        fID.add("font_style")

        val p = PurchasePrefs(this)
        // Restores the purchase flag saved under the "inApp" key, so MainActivity's checks see it
        // from process start.
        isPurchased= p.getBoolean("inApp")

        // MainActivity.showNetworkDialog invokes this callback, so it must be set before that
        // activity handles a retry.
        AdManager.pendingCallback = CallbackDispatcher(this, 1)

    }
}
