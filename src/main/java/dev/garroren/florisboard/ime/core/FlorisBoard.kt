/*
 * Runs the keyboard as an input method service and passes the platform's lifecycle calls on to its
 * listeners, of which the text input manager is the one added. onCreate sets the static instance
 * and then builds prefs, the theme manager and the text input manager, in that order.
 * onCreateInputView builds the InputView and registers it for theme updates. Each onStartInputView
 * makes a fresh EditorInstance and reapplies the theme before the listeners see the editor, and
 * onDestroy undoes the registrations and clears the instance.
 */
package dev.garroren.florisboard.ime.core

import android.inputmethodservice.InputMethodService
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodSubtype
import app.callbacks.CallbackDispatcher
import app.callbacks.EditorInstanceFactory
import app.callbacks.FlorisBoardListener
import app.callbacks.ViewBindingProvider
import app.theme.ThemeManagerFactory
import dev.garroren.florisboard.ime.extension.AssetManager
import dev.garroren.florisboard.ime.text.TextInputManager
import dev.garroren.florisboard.ime.text.keyboard.KeyView
import dev.garroren.florisboard.ime.theme.ThemeManager
import java.lang.ref.WeakReference

/**
 * The keyboard's input method service (declared in the manifest; the setup dialog asks the user
 * to enable it). [getInstance] gives the running service to the keyboard's views.
 * Typing is done by [textInputManager] into [activeEditorInstance]; the keyboard is drawn in the
 * saved theme, read again each time the keyboard shows.
 */
class FlorisBoard : InputMethodService() {

    lateinit var prefs: PrefHelper
        private set
    lateinit var themeManager: ThemeManager
        private set
    lateinit var textInputManager: TextInputManager
        private set
    var inputView: InputView? = null
        private set
    /** The editor being typed into; an editor with no connection until one starts. */
    var activeEditorInstance: EditorInstance = EditorInstance(null, null)
        private set
    /** The fullscreen mode's extract-edit area, when the system made one. */
    @JvmField
    var extractEditLayout: WeakReference<ViewGroup?> = WeakReference(null)
    /**
     * Callbacks reach the listeners in the order they were added.
     */
    private val listeners = mutableListOf<FlorisBoardListener>()

    override fun onCreate() {
        super.onCreate()
        // Set first, so getInstance already returns this service while the managers below are
        // built.
        instance = this
        prefs = PrefHelper.getPrefHelper(this)
        // Defaults are written before the theme manager is made from prefs, so the keys that have
        // defaults are present when it reads them.
        prefs.initDefaultPreferences()
        // An existing ThemeManager.defaultInstance is reused; only when there is none is one built
        // from the assets and prefs.
        themeManager = ThemeManager.defaultInstance
            ?: ThemeManagerFactory.createThemeManager(applicationContext, AssetManager.load(this), prefs)
        textInputManager = TextInputManager(this)
        // Added before the loop below, so it receives onCreate too.
        listeners.add(textInputManager)
        listeners.forEach { it.onCreate() }
    }

    override fun onCreateInputView(): View {
        // A view from an earlier call is unregistered, so only the current view takes theme
        // updates.
        inputView?.let { themeManager.unregisterOnThemeUpdatedListener(it) }
        listeners.forEach { it.onCreateInputView() }
        // The cast throws ClassCastException if kind 0 stops yielding an InputView.
        val view = ViewBindingProvider(this, 0).invoke() as InputView
        inputView = view
        listeners.forEach { it.onRegisterInputView(view) }
        themeManager.registerOnThemeUpdatedListener(view)
        return view
    }

    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        // A new instance for each start, so no state from the previous editor carries over.
        activeEditorInstance = EditorInstanceFactory.createEditorInstance(info, this)
        // The themes and customise screens may have saved another theme since the last time.
        themeManager.notifyThemeUpdated()
        listeners.forEach { it.onStartInputView(activeEditorInstance, restarting) }
    }

    override fun onFinishInputView(finishingInput: Boolean) {
        // Listeners run before super, so they act before the platform finishes the input view.
        listeners.forEach { it.onFinishInputView(finishingInput) }
        super.onFinishInputView(finishingInput)
    }

    override fun onUpdateSelection(
        oldSelStart: Int, oldSelEnd: Int, newSelStart: Int, newSelEnd: Int,
        candidatesStart: Int, candidatesEnd: Int
    ) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd)
        // The editor is re-read before the listeners run, so they see the new selection.
        activeEditorInstance.updateSelection()
        listeners.forEach { it.onUpdateSelection() }
    }

    override fun onCurrentInputMethodSubtypeChanged(newSubtype: InputMethodSubtype?) {
        super.onCurrentInputMethodSubtypeChanged(newSubtype)
        // The new subtype is not read; DEFAULT is the only subtype there is.
        textInputManager.onSubtypeChanged(Subtype.DEFAULT)
    }

    override fun onWindowShown() {
        super.onWindowShown()
        listeners.forEach { it.onWindowShown() }
    }

    override fun onWindowHidden() {
        super.onWindowHidden()
        listeners.forEach { it.onWindowHidden() }
    }

    override fun onDestroy() {
        listeners.forEach { it.onDestroy() }
        inputView?.let { themeManager.unregisterOnThemeUpdatedListener(it) }
        textInputManager.keyboardViews.values.forEach { themeManager.unregisterOnThemeUpdatedListener(it) }
        // Cleared only while it still points here, so a newer service that has already registered
        // itself is kept.
        if (instance === this) instance = null
        super.onDestroy()
    }

    companion object {
        /**
         * Volatile, so a set or clear made on one thread is seen by the next read on another.
         */
        @Volatile
        private var instance: FlorisBoard? = null

        /** The running keyboard service; only valid while the service is alive. */
        @JvmStatic
        fun getInstance(): FlorisBoard =
            instance ?: throw IllegalStateException("FlorisBoard service is not running")

        @JvmStatic
        fun getInstanceOrNull(): FlorisBoard? = instance

        /** Click body of the keyboard's own views (CallbackDispatcher kind 0): a key types. */
        @JvmStatic
        fun handleViewClick(florisBoard: FlorisBoard, view: View): Any {
            // Clicks on other views do nothing; Unit is returned because the caller expects a
            // value.
            if (view is KeyView) florisBoard.textInputManager.sendKeyPress(view.data)
            return Unit
        }

        /** ViewBindingProvider kind 0: the keyboard's input view. */
        @JvmStatic
        fun newInputView(florisBoard: FlorisBoard): Any = InputView(florisBoard)

        /** DebouncedClickListener kinds 0–3 hand the click on to their dispatcher, undelayed. */
        @JvmStatic
        fun forwardClick(dispatcher: CallbackDispatcher, view: View) {
            dispatcher.invoke(view)
        }

        @JvmStatic
        fun relayClick(dispatcher: CallbackDispatcher, view: View) {
            dispatcher.invoke(view)
        }

        @JvmStatic
        fun passClick(dispatcher: CallbackDispatcher, view: View) {
            dispatcher.invoke(view)
        }

        @JvmStatic
        fun routeClick(dispatcher: CallbackDispatcher, view: View) {
            dispatcher.invoke(view)
        }
    }
}
