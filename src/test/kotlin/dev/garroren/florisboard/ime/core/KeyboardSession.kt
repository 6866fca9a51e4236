/*
 * Building one instance is the whole setup. Init makes an activity holding the EditText, creates
 * FlorisBoard, hands it the field's connection and EditorInfo through the service's private
 * fields, attaches the input view, waits for the keyboard views and starts input. Tests then find
 * a visible key by label or code with key, which throws when none matches, click sequences with
 * type, drain the main looper with idle and read the field through text.
 */
package dev.garroren.florisboard.ime.core

import android.app.Activity
import android.os.Looper
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import dev.garroren.florisboard.ime.text.keyboard.KeyCode
import dev.garroren.florisboard.ime.theme.ThemeManager
import dev.garroren.florisboard.ime.text.keyboard.KeyView
import dev.garroren.florisboard.ime.text.keyboard.KeyboardMode
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.util.ReflectionHelpers

/**
 * The keyboard service started on a text field, as the system does it: the service is created,
 * the field's input connection and EditorInfo are handed over, the input view is made and
 * input starts on it. Shared by the keyboard tests and StartProgram's `-Dstart=keyboard`.
 */
class KeyboardSession(inputType: Int = InputType.TYPE_CLASS_TEXT) {
    val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val editText = EditText(activity)
    val controller: ServiceController<FlorisBoard> = Robolectric.buildService(FlorisBoard::class.java)
    val service: FlorisBoard
    val inputView: InputView

    init {
        // The input type is set before the connection is made, so onCreateInputConnection copies
        // it into info.
        editText.inputType = inputType
        activity.setContentView(editText)
        editText.requestFocus()
        val info = EditorInfo()
        val ic = editText.onCreateInputConnection(info)
        // Each test has a new application: the process-wide prefs and theme manager of an earlier
        // test's application are dropped, as in a new process.
        PrefHelper.defaultInstance = null
        ThemeManager.defaultInstance = null
        // The service is created only after the defaults are cleared, so it builds its prefs and
        // theme manager for this test's application.
        service = controller.create().get()
        // No system binding hands the service a connection in a test, so the InputMethodService
        // fields behind currentInputConnection and currentInputEditorInfo are set directly.
        ReflectionHelpers.setField(service, "mStartedInputConnection", ic)
        ReflectionHelpers.setField(service, "mInputEditorInfo", info)
        inputView = service.onCreateInputView() as InputView
        // The system shows the input view in the keyboard's window, below the app: here it goes
        // to the bottom of the field's screen, so it is attached to a window as there.
        activity.addContentView(inputView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        // The keyboard views appear later, not within create; input starts only once there are as
        // many as the KeyboardMode values less one.
        waitFor { service.textInputManager.keyboardViews.size == KeyboardMode.values().size - 1 }
        service.onStartInputView(info, false)
        idle()
    }

    val text: String get() = editText.text.toString()

    /** The visible key with [label] (a character) or [code] (a special key). */
    fun key(label: String? = null, code: Int? = null): KeyView =
        service.textInputManager.keyboardViews.values.filter { it.visibility == View.VISIBLE }
            .flatMap { it.keyViews }
            .first { (label != null && it.data.label == label) || (code != null && it.data.code == code) }

    /** Taps the keys: one-character strings are characters, the others KeyCode.NAMED names. */
    fun type(vararg keys: String) {
        for (k in keys) {
            // KeyCode.NAMED.getValue throws for a name it does not hold.
            val view = if (k.length == 1) key(label = k) else key(code = KeyCode.NAMED.getValue(k).code)
            view.performClick()
            idle()
        }
    }

    /**
     * This runs what is due on the main looper without moving its clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        // This polls on wall-clock time for up to 10 s, idling with 10 ms sleeps; check then
        // throws IllegalStateException if the views are still missing.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        check(condition()) { "keyboard views not built in time" }
    }
}
