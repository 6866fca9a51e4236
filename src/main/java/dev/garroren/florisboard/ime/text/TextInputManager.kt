/*
 * Owns one keyboard view per mode plus the shift state, and turns each key press into an editor
 * call. Registering the input view records its container and launches keyboardModeSwitchTask. Each
 * view hides unless its mode equals activeKeyboardMode, so assigning that property swaps the
 * visible layout. After each typing key, updateCapsState may raise caps from what the editor asks
 * for at the cursor, then pushes the flag to every view.
 */
package dev.garroren.florisboard.ime.text

import android.animation.ObjectAnimator
import android.view.ViewGroup
import android.widget.FrameLayout
import app.callbacks.FlorisBoardListener
import app.callbacks.InputValidators
import app.keyboard.transition.keyboardLayoutTask
import app.keyboard.transition.keyboardModeSwitchTask
import dev.garroren.florisboard.ime.core.EditorInstance
import dev.garroren.florisboard.ime.core.FlorisBoard
import dev.garroren.florisboard.ime.core.`InputAttributes$Type`
import dev.garroren.florisboard.ime.core.InputView
import dev.garroren.florisboard.ime.core.Subtype
import dev.garroren.florisboard.ime.text.keyboard.KeyCode
import dev.garroren.florisboard.ime.text.keyboard.KeyData
import dev.garroren.florisboard.ime.text.keyboard.KeyboardMode
import dev.garroren.florisboard.ime.text.keyboard.KeyboardView
import dev.garroren.florisboard.ime.text.layout.LayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.EnumMap

/**
 * Typing: holds one KeyboardView per mode (built by app.keyboard.transition.keyboardModeSwitchTask),
 * switches between letters, symbols and digits, and turns key presses into text for the active
 * editor. Shift: a tap capitalises the next letter, a second tap locks capitals, a third turns
 * them off; editors that ask for capitals get them where the text calls for one.
 */
class TextInputManager(val florisboard: FlorisBoard) : FlorisBoardListener {

    val layoutManager = LayoutManager(florisboard)
    val keyboardViews: MutableMap<KeyboardMode, KeyboardView> = EnumMap(KeyboardMode::class.java)
    var textViewGroup: ViewGroup? = null
    /** The loading pulse on [textViewGroup] while the keyboard views are built. */
    var animator: ObjectAnimator? = null
    private var scope: CoroutineScope = MainScope()

    var activeKeyboardMode: KeyboardMode = KeyboardMode.CHARACTERS
        set(value) {
            field = value
            // Every view re-checks its own mode, so only the matching view shows. While no view
            // has that mode yet, all of them are hidden.
            keyboardViews.values.forEach { it.updateVisibility() }
        }

    /** Capitals for the next letter (or all letters while [capsLock]). */
    var caps = false
        private set
    var capsLock = false
        private set

    val activeEditorInstance: EditorInstance
        get() = florisboard.activeEditorInstance

    /** Builds the keyboard view of [mode] from its layout and adds it to [textViewGroup]. */
    suspend fun addKeyboardView(mode: KeyboardMode) {
        // A repeated call for the same mode returns at once, so the map never holds two views for
        // one mode.
        if (keyboardViews.containsKey(mode)) return
        val view = KeyboardView(florisboard, this)
        // The view is stored before the suspending fetch, so a repeated call made during the wait
        // also returns early.
        keyboardViews[mode] = view
        // Registered before its keys exist: setting the layout builds the keys in the theme once.
        florisboard.themeManager.registerOnThemeUpdatedListener(view)
        // Suspends until the layout is read. Assigning it builds the key views.
        view.computedLayout = layoutManager.fetchComputedLayoutAsync(mode, Subtype.DEFAULT, florisboard.prefs).await()
        view.updateVisibility()
        // With no container set yet, the view stays in the map but is shown nowhere.
        textViewGroup?.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    /** Handles one key press. */
    fun sendKeyPress(key: KeyData) {
        val editor = activeEditorInstance
        florisboard.inputView?.hidePopup()
        when (key.code) {
            KeyCode.SHIFT -> {
                // Only the views are refreshed here, not updateCapsState, so the editor's request
                // cannot turn capitals straight back on after shift turns them off.
                when {
                    capsLock -> { capsLock = false; caps = false }
                    caps -> capsLock = true
                    else -> caps = true
                }
                updateCapsView()
            }
            KeyCode.DELETE -> { editor.deleteBackwards(); updateCapsState() }
            KeyCode.ENTER -> { editor.performEnter(); updateCapsState() }
            KeyCode.SPACE -> { editor.commitText(" "); updateCapsState() }
            // Mode switches change only activeKeyboardMode and leave the shift state as it is.
            KeyCode.VIEW_CHARACTERS -> activeKeyboardMode = KeyboardMode.CHARACTERS
            KeyCode.VIEW_SYMBOLS -> activeKeyboardMode = KeyboardMode.SYMBOLS
            KeyCode.VIEW_SYMBOLS2 -> activeKeyboardMode = KeyboardMode.SYMBOLS2
            KeyCode.SWITCH_TO_MEDIA -> florisboard.inputView?.showMediaPanel()
            else -> {
                // Capitals apply only on the letters layout. On the symbol pages the label is
                // typed as it stands, even while caps is on.
                val text = if (caps && activeKeyboardMode == KeyboardMode.CHARACTERS) key.label.uppercase() else key.label
                editor.commitText(text)
                // A single shift is used up by one letter, while a lock keeps caps on.
                if (caps && !capsLock) caps = false
                updateCapsState()
            }
        }
    }

    /** Unless capitals are locked, capitals follow what the editor asks for at the cursor. */
    private fun updateCapsState() {
        if (!capsLock) {
            // This uses OR, so caps already set by shift stays set. With no editor info, the input
            // type passed is 0.
            caps = caps || activeEditorInstance.wantsCapsAtCursor(florisboard.currentInputEditorInfo?.inputType ?: 0)
        }
        updateCapsView()
    }

    private fun updateCapsView() {
        keyboardViews.values.forEach { it.setCaps(caps) }
    }

    /** A new subtype: the letters are laid out again for it (keyboardLayoutTask). */
    fun onSubtypeChanged(newSubtype: Subtype) {
        InputValidators.checkSubtype(newSubtype)
        scope.launch { keyboardLayoutTask(newSubtype) }
    }

    override fun onCreate() {}

    override fun onCreateInputView() {
        // A fresh input view drops the old keyboard views. Otherwise the early return in
        // addKeyboardView would skip rebuilding them.
        keyboardViews.clear()
    }

    override fun onRegisterInputView(inputView: InputView) {
        textViewGroup = inputView.textViewGroup
        // Launched after the container is recorded, so the views it builds have somewhere to be
        // added.
        scope.launch { keyboardModeSwitchTask(this) }
    }

    override fun onStartInputView(editorInstance: EditorInstance, restarting: Boolean) {
        InputValidators.checkEditorInstance(editorInstance)
        // Assigning the mode here also updates every view's visibility.
        activeKeyboardMode = when (editorInstance.inputAttributes.type) {
            `InputAttributes$Type`.NUMBER, `InputAttributes$Type`.PHONE, `InputAttributes$Type`.DATETIME -> KeyboardMode.NUMERIC
            else -> KeyboardMode.CHARACTERS
        }
        // Shift from the previous field is cleared before the new editor is asked whether it wants
        // a capital.
        caps = false
        capsLock = false
        editorInstance.updateSelection()
        updateCapsState()
    }

    override fun onFinishInputView(finishingInput: Boolean) {
        florisboard.inputView?.hidePopup()
    }

    override fun onUpdateSelection() {}

    override fun onApplyThemeAttributes() {}

    override fun onPrimaryClipChanged() {}

    override fun onWindowHidden() {
        // Hiding the window returns to the text keyboard, so the next showing does not open on the
        // media panel.
        florisboard.inputView?.showTextKeyboard()
    }

    override fun onWindowShown() {}

    override fun onDestroy() {
        // Cancels pending layout tasks; coroutines launched in a cancelled scope do not run.
        scope.cancel()
    }
}
