/*
 * Holds up to three untyped values plus an integer kind tag, both chosen by whichever constructor
 * built the instance. Only toString reads kind, and it formats just kind 7; every other kind falls
 * back to the default Object string.
 */
package app.util2

import app.adtypes.AdType
import app.cache.AdCache
import android.app.Application
import android.content.Intent
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Each constructor fills the three untyped slots differently and sets kind. Callers read the slots
 * as the types the constructor they used stored, so reading them from an instance built another
 * way throws ClassCastException.
 */
class MultiTool {
    var kind: Int = 0
    var _arg1: Any? = null
    var _arg2: Any? = null
    var _arg3: Any? = null

    constructor() {
        kind = 8
    }

    /**
     * Delegates to the general constructor, storing the intent's data URI, action and MIME type
     * under kind 7. That is the one kind toString formats.
     */
    constructor(intent: Intent) : this(intent.data, intent.action, intent.type, 7) {
    }

    constructor(optionsProvider: () -> Any?, backendProvider: () -> Any?, contextProvider: () -> Any?, extraProvider: () -> Any?) {
        kind = 2
        _arg1 = optionsProvider
        _arg2 = backendProvider
        _arg3 = contextProvider
    }

    constructor(arg1: Any?, arg2: Any?, arg3: Any?, kind: Int) {
        this.kind = kind
        _arg1 = arg1
        _arg2 = arg2
        _arg3 = arg3
    }

    /**
     * Beyond storing the view, ad ID and layout under kind 4, construction itself registers the
     * key with AdCache as a NATIVE_AD_LOW entry. Creating an instance therefore has that side
     * effect.
     */
    constructor(key: String, application: Application, adView: NativeAdView, nativeAdId: String, retry: Boolean, layout: ViewGroup?) {
        kind = 4
        val type = AdType.NATIVE_AD_LOW
        _arg1 = adView
        _arg2 = nativeAdId
        _arg3 = layout
        AdCache.track(key, type, nativeAdId)
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
        kind = 5
        _arg1 = store
        _arg2 = factory
        _arg3 = extras
    }

    /**
     * Null slots are left out of the string. For example, kind 7 with only action "VIEW" set gives
     * "NavDeepLinkRequest{ action=VIEW }".
     */
    override fun toString(): String = when (kind) {
        7 -> buildString {
            append("NavDeepLinkRequest{")
            _arg1?.let { append(" uri=").append(it.toString()) }
            _arg2?.let { append(" action=").append(it) }
            _arg3?.let { append(" mimetype=").append(it) }
            append(" }")
        }
        else -> super.toString()
    }
}
