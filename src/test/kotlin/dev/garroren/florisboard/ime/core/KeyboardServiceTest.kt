/*
 * Robolectric tests that type into an EditText through a running FlorisBoard, using
 * KeyboardSession to click keys by label or KeyCode name and then reading the field's text back.
 * They cover switching to the symbols layout, enter on single-line and multi-line fields, the
 * long-press popup, the three shift states, deleting, and how saved theme prefs reach the key
 * views. tearDown clears the service's shared prefs so values one test writes never reach the
 * next; the last test checks ImeOptions without a session.
 */
package dev.garroren.florisboard.ime.core

import android.graphics.drawable.ShapeDrawable
import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import dev.garroren.florisboard.ime.text.keyboard.KeyCode
import dev.garroren.florisboard.ime.text.keyboard.KeyboardMode
import dev.garroren.florisboard.ime.theme.ThemesExtensions
import org.junit.After
import app.callbacks.ImeOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeyboardServiceTest {
    /**
     * This is kept only for tearDown; it stays null when a test starts no session, and the ?.
     * chain then does nothing.
     */
    private var session: KeyboardSession? = null

    /**
     * The default multi-line flag makes enter insert a newline; a test that wants the editor
     * action passes plain TYPE_CLASS_TEXT.
     */
    private fun start(inputType: Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE) =
        KeyboardSession(inputType).also { session = it }

    @After
    fun tearDown() {
        session?.service?.prefs?.shared?.edit()?.clear()?.commit()
    }

    @Test
    fun typingThroughTheServiceReachesTheField() {
        val s = start()
        // h, i and space give "hi ". view_symbols switches the layout so the 1 key is visible,
        // view_characters switches back, and enter on the multi-line field adds "\n".
        s.type("h", "i", "space", "view_symbols")
        assertEquals(KeyboardMode.SYMBOLS, s.service.textInputManager.activeKeyboardMode)
        s.type("1", "view_characters", "enter")
        assertEquals("hi 1\n", s.text)
        // The media panels commit through the same editor instance.
        s.service.textInputManager.activeEditorInstance.commitText("(^_^)")
        assertEquals("hi 1\n(^_^)", s.text)
    }

    @Test
    fun enterOnASingleLineFieldRunsItsActionInsteadOfANewLine() {
        // Without the multi-line flag, enter reports the field's action to its listener instead of
        // typing, so the text stays "a" and the listener sees IME_ACTION_DONE.
        val s = start(InputType.TYPE_CLASS_TEXT)
        var action = -1
        s.editText.setOnEditorActionListener { _, id, _ -> action = id; true }
        s.type("a", "enter")
        assertEquals("a", s.text)
        assertEquals(EditorInfo.IME_ACTION_DONE, action)
    }

    @Test
    fun longPressShowsTheKeyPopupAndTheReleaseTypesTheKey() {
        val s = start()
        val key = s.key(label = "q")
        // The long press opens the popup with the key's label; the click that follows acts as the
        // release, which types the key and closes the popup.
        key.performLongClick()
        assertTrue(s.inputView.popupView.isShowing)
        assertEquals("q", s.inputView.popupView.properties.label)
        key.performClick()
        assertEquals("q", s.text)
        assertTrue(!s.inputView.popupView.isShowing)
    }

    @Test
    fun shiftCapitalisesOneLetterThenLocksThenTurnsOff() {
        val s = start()
        // Trace: one shift capitalises only A, so b is lower case; shift twice locks, giving C and
        // D; shift again turns it off, giving e.
        s.type("shift", "a", "b", "shift", "shift", "c", "d", "shift", "e")
        assertEquals("AbCDe", s.text)
    }

    @Test
    fun deleteOnEmptyTextDeletesNothingAndAnEmojiGoesAsAWhole() {
        val s = start()
        s.type("delete")
        assertEquals("", s.text)
        s.type("a")
        // The emoji is two UTF-16 chars; a single delete removes both, leaving "a".
        s.service.textInputManager.activeEditorInstance.commitText("\uD83D\uDE00")
        s.type("delete")
        assertEquals("a", s.text)
    }

    @Test
    fun savedThemeValuesReachTheKeyboard() {
        val s = start()
        val theme = s.service.prefs.theme
        theme.selectedColorType = 1
        theme.bgKeyTextColorPref = 2
        theme.selectedKeysType = 2
        theme.keyboardBgColorCustomPos = 3
        // Text colour index 2 and key colour position 3 pick the expected values from
        // ThemesExtensions below, and transparency 50 halves the key colour's alpha.
        s.service.prefs.keyboard.transparencyPref = 50
        // The keyboard reads the saved theme again each time it starts on an editor.
        s.service.onStartInputView(s.service.currentInputEditorInfo, false)
        val key = s.key(label = "q")
        val expectedText = ContextCompat.getColor(s.service, ThemesExtensions.bgKeyboardKeysTextColor[2])
        assertEquals(expectedText, key.currentTextColor)
        val keyColor = (key.background as ShapeDrawable).paint.color
        val solid = ContextCompat.getColor(s.service, ThemesExtensions.bgKeyboardColors[3])
        // RGB must match exactly, and the alpha is halved with integer division, so 255 becomes
        // 127; ushr keeps the alpha unsigned.
        assertEquals(solid and 0xFFFFFF, keyColor and 0xFFFFFF)
        assertEquals((solid ushr 24) / 2, keyColor ushr 24)
        // The space key also gets a plain shape background.
        assertTrue(s.key(code = KeyCode.SPACE).background is ShapeDrawable)
    }

    @Test
    fun aPremiumThemeTakesTheKeysOfItsPlaceInTheFullLists() {
        val s = start()
        s.service.prefs.theme.selectedKeysType = 30 // the third premium theme
        s.service.prefs.theme.bgThemePref = 2
        s.service.onStartInputView(s.service.currentInputEditorInfo, false)
        val e = ThemesExtensions
        // By the places list, the third premium theme is place 7 of the full lists, so shift and
        // delete take the resources at index 7; the shadow tells which resource id a drawable was
        // made from.
        assertEquals(e.shiftKeysBg[7], shadowOf(s.key(code = KeyCode.SHIFT).background).createdFromResId)
        assertEquals(e.deleteKeysBg[7], shadowOf(s.key(code = KeyCode.DELETE).background).createdFromResId)
        // The six premium themes are places 0, 3, 7, 11, 15 and 19 of every full list.
        val places = listOf(0, 3, 7, 11, 15, 19)
        // Each premium list must equal its full list read at the six places, so premiumKeysBg[2]
        // equals keysBg[7] and the two sets of lists stay in step.
        listOf(e.premiumKbBgWithoutKeys to e.kbBgWithoutKeys, e.premiumKeysBg to e.keysBg,
            e.premiumSpaceKeysBg to e.spaceKeysBg, e.premiumShiftKeysBg to e.shiftKeysBg,
            e.premiumDeleteKeysBg to e.deleteKeysBg, e.premiumEnterKeysBg to e.enterKeysBg,
            e.premiumViewSymbolKeysBg to e.viewSymbolKeysBg, e.premiumDotKeysBg to e.dotKeysBg,
            e.premiumCommaKeysBg to e.commaKeysBg, e.premiumSwitchMediaKeysBg to e.switchMediaKeysBg,
            e.premiumBgKbKeysColor to e.bgKeyboardKeysColorNotCustom
        ).forEach { (premium, full) -> assertEquals(places.map { full[it] }, premium) }
    }

    @Test
    fun editorOptionsAreReadFromTheirOwnBits() {
        assertTrue(ImeOptions(EditorInfo.IME_FLAG_NAVIGATE_NEXT).navigateNext)
        // A different flag bit must not set navigateNext.
        assertFalse(ImeOptions(EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING).navigateNext)
    }
}
