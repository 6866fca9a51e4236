/*
 * Wraps one editor's input connection with the edits the keyboard needs: commit text, delete
 * backwards, enter, and the caps check. Every edit ends with updateSelection, so cachedText and
 * selection describe the editor after the edit and the next call decides from fresh state.
 * deleteBackwards, for one, reads selection to choose between removing the selection and removing
 * one character.
 */
package dev.garroren.florisboard.ime.core

import android.inputmethodservice.InputMethodService
import android.view.KeyEvent
import android.view.inputmethod.InputConnection
import app.callbacks.ImeOptions
import app.callbacks.InputTypeInfo
import app.callbacks.Selection
import app.callbacks.UpdateSelectionCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The editor the keyboard types into (app.callbacks.EditorInstanceFactory builds it from the
 * EditorInfo). Text goes through the service's current input connection, or through
 * [inputConnectionOverride] when one is given.
 */
class EditorInstance(
    @JvmField val ims: InputMethodService?,
    private val inputConnectionOverride: InputConnection?
) {
    @JvmField var imeOptions: ImeOptions = ImeOptions(0)
    @JvmField var inputAttributes: InputTypeInfo = InputTypeInfo(0)
    @JvmField var packageName: String? = null
    /** True when the editor gives no extracted text; keys then go as key events. */
    @JvmField var isRawInputEditor: Boolean = true
    var contentMimeTypes: Array<String>? = null
    /** The editor's text as last read by [updateSelection]. */
    var cachedText: String = ""
    val selection = Selection()

    /**
     * Read again on every access, so a connection that changed since the last call is picked up;
     * it is null when neither source has one, and each edit then returns false.
     */
    val inputConnection: InputConnection?
        get() = inputConnectionOverride ?: ims?.currentInputConnection

    /**
     * Re-reads the editor's text and selection. app.callbacks.UpdateSelectionCoroutine's body has
     * no suspension point, so it runs here at once.
     */
    fun updateSelection() {
        UpdateSelectionCoroutine(this, null).invoke(CoroutineScope(EmptyCoroutineContext), null)
    }

    /** Commits [text] at the cursor, replacing the selection. False when there is no editor. */
    fun commitText(text: String): Boolean {
        val ic = inputConnection ?: return false
        ic.commitText(text, 1)
        updateSelection()
        return true
    }

    /**
     * Deletes the selection, or the character (a whole surrogate pair) before the cursor;
     * nothing before the cursor deletes nothing.
     */
    fun deleteBackwards(): Boolean {
        val ic = inputConnection ?: return false
        if (isRawInputEditor) {
            sendKey(KeyEvent.KEYCODE_DEL)
        } else if (selection.start in 0 until selection.end) {
            ic.commitText("", 1)
        } else {
            val before = ic.getTextBeforeCursor(2, 0) ?: ""
            // Examples: "ab" before the cursor gives 1; "a" followed by an emoji stored as two
            // surrogate chars gives 2, so no half pair is left behind; empty text gives 0.
            val n = if (before.length == 2 && Character.isSurrogatePair(before[0], before[1])) 2 else minOf(1, before.length)
            if (n > 0) ic.deleteSurroundingText(n, 0)
        }
        updateSelection()
        return true
    }

    /**
     * Enter: the editor's action (go, search, send, next, done, previous) unless the editor asks
     * for no enter action; otherwise a new line.
     */
    fun performEnter(): Boolean {
        val ic = inputConnection ?: return false
        val action = imeOptions.action
        // Ids 0 and 1 are the platform's unspecified and none actions, so only GO and the actions
        // above it are performed.
        if (!imeOptions.noEnterAction && action.id >= 2) {
            ic.performEditorAction(action.id)
        } else if (isRawInputEditor) {
            sendKey(KeyEvent.KEYCODE_ENTER)
        } else {
            ic.commitText("\n", 1)
        }
        updateSelection()
        return true
    }

    /** Whether the editor wants a capital at the cursor now (its caps flags and the text before). */
    fun wantsCapsAtCursor(editorInputType: Int): Boolean {
        val ic = inputConnection ?: return false
        // An input type of 0 answers false without asking the editor.
        return editorInputType != 0 && ic.getCursorCapsMode(editorInputType) != 0
    }

    private fun sendKey(keyCode: Int) {
        val ic = inputConnection ?: return
        // Down and then up, so the editor sees one full key press.
        ic.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        ic.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
    }
}
