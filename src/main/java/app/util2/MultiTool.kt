package app.util2

import adlog.AdCache
import admodel.AdType
import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.constraintlayout.widget.e_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import animation.ListWrapper
import com.google.android.gms.ads.nativead.NativeAdView
import encoding.EncodingException
import encoding.ValueEncoder
import executor.MainThreadPoster
import inject.Provider
import mask.MaskSpec
import measure.WidgetMeasure
import protobuf.DataEncoder
import serial.SerialExecutor
import service.ContextProvider
import service.ServiceBackend
import service.ServiceInstance
import service.ServiceOptions
import widgets.Widget
import widgets.WidgetContainer
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.ExecutorService
import kotlin.reflect.KClass

/**
 * Each constructor fills the three untyped slots differently and sets kind. Every method casts the
 * slots to the types its own constructor stored, so calling it on an instance built another way
 * throws ClassCastException.
 */
class MultiTool : ToolContract, Provider<Any> {
    var kind: Int = 0
    var _arg1: Any? = null
    var _arg2: Any? = null
    var _arg3: Any? = null

    constructor() {
        kind = 8
    }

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

    constructor(key: String, application: Application, adView: NativeAdView, nativeAdId: String, retry: Boolean, layout: ViewGroup) {
        kind = 4
        val type = AdType.NATIVE_AD_LOW
        _arg1 = adView
        _arg2 = nativeAdId
        _arg3 = layout
        // Constructing this instance records nativeAdId under key as a side effect.
        AdCache.track(key, type, nativeAdId)
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
        kind = 5
        _arg1 = store
        _arg2 = factory
        _arg3 = extras
    }

    /**
     * Builds two lists parallel to the input: index i of each comes from list[i]. Every element
     * must be a MaskSpec. An empty input gives two empty lists.
     */
    constructor(list: List<*>) {
        kind = 6
        _arg3 = list
        _arg1 = java.util.ArrayList<Any?>(list.size)
        _arg2 = java.util.ArrayList<Any?>(list.size)
        list.indices.forEach { i ->
            (_arg1 as java.util.ArrayList<Any?>).add(ListWrapper((list[i] as MaskSpec).path.keyframes as List<*>))
            val opacity = (list[i] as MaskSpec).opacity
            (_arg2 as java.util.ArrayList<Any?>).add(opacity.createAnimation())
        }
    }

    constructor(service: ExecutorService) {
        kind = 0
        _arg2 = Handler(Looper.getMainLooper())
        _arg3 = MainThreadPoster(this, 2)
        _arg1 = SerialExecutor(service)
    }

    constructor(container: WidgetContainer) {
        kind = 11
        _arg1 = java.util.ArrayList<Any?>()
        _arg2 = WidgetMeasure(1)
        _arg3 = container
    }

    @Throws(IOException::class)
    fun encode(obj: Any?, outputStream: ByteArrayOutputStream) {
        val encoders = _arg1 as Map<*, *>
        val dataEncoder = DataEncoder(outputStream, encoders, _arg2 as Map<*, *>, _arg3 as ValueEncoder<*>)
        // A null object writes nothing, but the DataEncoder has still been built. The lookup uses
        // the exact runtime class, so a subclass with no entry of its own throws
        // EncodingException.
        if (obj == null) return
        val encoder = encoders[obj.javaClass] as ValueEncoder<Any?>?
            ?: throw EncodingException("No encoder for ${obj.javaClass.toString()}")
        encoder.encode(obj, dataEncoder)
    }

    fun execute2(command: Runnable) {
        (_arg1 as SerialExecutor).execute(command)
    }

    fun <T : ViewModel> createViewModel(modelClass: KClass<T>, key: String): T {
        val store = _arg1 as ViewModelStore
        val viewModel = store.map[key]
        val factory = _arg2 as ViewModelProvider.Factory
        // isInstance is false for null, so a missing key falls through to creation. A stored model
        // of another class is replaced, and that old model is cleared at the put below.
        if (modelClass.isInstance(viewModel)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            return viewModel as T
        }
        val extras = MutableCreationExtras(_arg3 as CreationExtras)
        extras[ViewModelProvider.VIEW_MODEL_KEY] = key

        // If the factory lacks the newer overload, the call throws AbstractMethodError. The code
        // then falls back to the Class overload with extras, then to the Class-only overload.
        val created: T = try {
            factory.create(modelClass, extras)
        } catch (noSuchMethodError: AbstractMethodError) {
            try {
                factory.create(modelClass.java, extras)
            } catch (noSuchMethodError: AbstractMethodError) {
                factory.create(modelClass.java)
            }
        }

        // put returns the model previously under this key. Clearing it releases that model once it
        // is no longer reachable from the store.
        val previous = store.map.put(key, created)
        previous?.clear()
        return created
    }

    /**
     * One WidgetMeasure is reused for every call, so all inputs are overwritten here before
     * measuring.
     */
    fun measure(strategy: Int, measurer: e_2, widget: Widget): Boolean {
        val behaviors = widget.dimensionBehaviors
        val horizontalBehavior = behaviors[0]
        val measure = _arg2 as WidgetMeasure
        measure.run {
            this.horizontalBehavior = horizontalBehavior
            verticalBehavior = behaviors[1]
            horizontalDimension = widget.getWidth()
            verticalDimension = widget.getHeight()
            measuredNeedsSolverPass = false
            measureStrategy = strategy
        }
        val horizontalMatch = measure.horizontalBehavior == 3
        val verticalMatch = measure.verticalBehavior == 3
        val horizontalUseRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalUseRatio = verticalMatch && widget.dimensionRatio > 0.0f
        val matchDefaults = widget.matchConstraintDefaults
        // Sides that follow a resolved ratio are measured as fixed
        if (horizontalUseRatio && matchDefaults[0] == 4) {
            measure.horizontalBehavior = 1
        }
        if (verticalUseRatio && matchDefaults[1] == 4) {
            measure.verticalBehavior = 1
        }
        measurer.b(widget, measure)
        widget.setWidth(measure.measuredWidth)
        widget.setHeight(measure.measuredHeight)
        widget.baselineDistance = measure.measuredBaseline
        widget.setHasBaseline(measure.measuredHasBaseline)
        // Resets the strategy so the shared measure does not carry it into a later call.
        measure.measureStrategy = 0
        return measure.measuredNeedsSolverPass
    }

    /**
     * The minimums are zeroed while the new size is set, so no old minimum is in effect during
     * setWidth and setHeight. They are restored afterwards, with a negative value stored as 0,
     * e.g. -5 becomes 0.
     */
    fun layoutWidget(container: WidgetContainer, pass: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        (_arg3 as WidgetContainer).pass = pass
        (_arg3 as WidgetContainer).layout()
    }

    /**
     * Cleared first so repeated calls do not add the same child twice. The graph is flagged
     * because the collected set may have changed.
     */
    fun collectMatchConstraints(container: WidgetContainer) {
        (_arg1 as java.util.ArrayList<Any?>).clear()
        container.children.forEach {
            val behaviors = (it as Widget).dimensionBehaviors
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                (_arg1 as java.util.ArrayList<Any?>).add(it)
            }
        }
        container.dependencyGraph.needsRebuild = true
    }

    /**
     * Only kind 7, built from an Intent's data, action and type, gets a formatted string.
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

    override fun get(): Any {
        val options = (_arg1 as Provider<*>).get()
        val backend = (_arg2 as Provider<*>).get() as ServiceBackend
        // A null context fails here with the provider-style message, not later inside
        // ServiceInstance.
        val context = (_arg3 as ContextProvider).module.context
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return ServiceInstance(options as ServiceOptions, backend, context)
    }
}
