/*
 * Covers the stylish-font, numeric-style and repeater tools end to end, and tests the
 * letter-mapping helpers directly. Unlike in the art tests, row reads a holder without scrolling,
 * so it is used only on rows already bound near the top of the list. back goes through the
 * activity's back dispatcher so the fragments' own back callbacks run. started pops the next
 * intent the activity started, so each call uses one up.
 */
package com.example.fontstyleapp

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.StyledTextAdapter
import app.dialogs.AppUtils
import com.example.fontstyleapp.ui.DetailFragmentOfStylishAndNumeric
import com.example.fontstyleapp.ui.DetailFragmentOfStylishAndNumeric.Companion.applyLetterStyle
import com.example.fontstyleapp.ui.DetailFragmentOfStylishAndNumeric.Companion.toCircledDigit
import com.example.fontstyleapp.ui.DetailFragmentOfStylishAndNumeric.Companion.toStyledText
import com.example.fontstyleapp.ui.FragmentNumericStyle
import com.example.fontstyleapp.ui.FragmentTextRepeater
import com.example.fontstyleapp.ui.StylishTextFontFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TextToolsTest : TextToolTestBase() {
    private fun row(list: RecyclerView, i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
    private fun rowText(list: RecyclerView, i: Int) = row(list, i).findViewById<TextView>(R.id.styled_text).text.toString()
    private fun back() {
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        idle()
    }
    private fun started() = shadowOf(host.requireActivity()).nextStartedActivity

    @Test
    fun stylishFontsToDetailCopyWhatsAppShare() {
        val f = open<StylishTextFontFragment>(R.id.stylishTextFragment)
        val list = f.binding!!.postsList
        // With the field empty, row 0 previews a placeholder word.
        assertEquals("\uD835\uDC1F\uD835\uDC28\uD835\uDC27\uD835\uDC2D", rowText(list, 0)) // empty field: "font" in bold
        row(list, 0).performClick() // no text typed: an error, no detail
        // Here the error is set on the input field instead of being shown as a toast.
        assertEquals(app.getString(R.string.nostylishText), f.binding!!.emptyView.error)
        f.binding!!.emptyView.setText("Hi 7!")
        idle()
        // Only the letters become escape pairs, while the space, the digit and "!" stay plain, so
        // the style leaves everything but letters alone.
        val bold = "\uD835\uDC21\uD835\uDC22 7!"
        assertEquals(bold, rowText(list, 0))
        row(list, 0).performClick()
        idle()
        val d = current<DetailFragmentOfStylishAndNumeric>()
        assertEquals(R.id.selectedStyleFragment, host.navController.currentDestination?.id)
        assertEquals(bold, (d.binding!!.viewPager as TextView).text.toString())
        d.binding!!.ivFavorite.performClick()
        assertEquals(bold, clip())
        idle()
        // ivMore starts a direct-share intent, identified by its target package and carrying the
        // same text.
        d.binding!!.ivMore.performClick()
        val wa = started()
        assertEquals("com.whatsapp", wa.`package`)
        assertEquals(bold, wa.getStringExtra(Intent.EXTRA_TEXT))
        idle()
        // The general share wraps the text in a chooser.
        d.binding!!.llContentPills.performClick()
        val share = started()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(bold, (share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
        // The first back leaves the detail screen for the tool.
        back()
        assertEquals(R.id.stylishTextFragment, host.navController.currentDestination?.id)
        back() // the ad stand-in answers no fill: the tool goes back to the main screen
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun numericStylesToDetail() {
        val f = open<FragmentNumericStyle>(R.id.fragmentNumericStyle)
        val list = f.binding!!.postsList
        // With nothing typed, row 0 shows a circled 1234 sample.
        assertEquals("①②③④", rowText(list, 0))
        f.binding!!.emptyView.setText("90")
        idle()
        // Each digit is converted on its own: after typing "90", row 5 wraps each digit in ╠ and
        // ╣.
        assertEquals("➒⓿", rowText(list, 1))
        assertEquals("╠9╣╠0╣", rowText(list, 5))
        row(list, 1).performClick()
        idle()
        val d = current<DetailFragmentOfStylishAndNumeric>()
        assertEquals("➒⓿", (d.binding!!.viewPager as TextView).text.toString())
        d.binding!!.ivFavorite.performClick()
        assertEquals("➒⓿", clip())
        // Two backs: from the detail screen to the tool, then from the tool to the main screen.
        back()
        back()
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun textRepeaterWithAndWithoutNewLines() {
        val f = open<FragmentTextRepeater>(R.id.fragmentTextRepeater)
        val b = f.binding!!
        // nameInput takes the text and emailInput the repeat count.
        b.nameInput.setText("hi")
        b.emailInput.setText("3")
        b.iconStart.performClick()
        // With new lines on, " \n" is placed before each of the 3 copies, so the result starts
        // with a space and a line break.
        assertEquals(" \nhi \nhi \nhi", b.statusText.text.toString())
        // Toggling the switch does not rebuild the result, so iconStart is pressed again.
        b.notificationSwitch.performClick() // new lines off
        b.iconStart.performClick()
        assertEquals(" hi hi hi", b.statusText.text.toString())
        // otherImage copies the result.
        b.otherImage.performClick()
        assertEquals(" hi hi hi", clip())
        // iconEnd shares the result through a chooser.
        b.iconEnd.performClick()
        assertEquals(" hi hi hi", started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        idle()
        // avatarImage is the back arrow, and the idle afterwards lets navigation to the main
        // screen finish.
        b.avatarImage.performClick() // back arrow, through the interstitial stand-in
        idle()
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun repeaterChecks() {
        val f = open<FragmentTextRepeater>(R.id.fragmentTextRepeater)
        val b = f.binding!!
        b.emailInput.setText("")
        b.nameInput.setText("hi")
        b.iconStart.performClick()
        // An empty count is refused with this error.
        assertEquals(app.getString(R.string.error_no_repeat_count), b.emailInput.error)
        // This count is beyond Int's maximum of 2147483647, and it gets the same error as an empty
        // count.
        b.emailInput.setText("99999999999")
        b.iconStart.performClick()
        assertEquals(app.getString(R.string.error_no_repeat_count), b.emailInput.error)
        b.emailInput.setText("2")
        b.nameInput.setText("")
        b.iconStart.performClick()
        // With a valid count but no text, the error moves to the text field, and copying then
        // shows the same string as a toast.
        assertEquals(app.getString(R.string.enterTextToShare), b.nameInput.error)
        b.otherImage.performClick()
        assertEquals(app.getString(R.string.enterTextToShare), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun styleMapsOnLettersDigitsAndOtherCharacters() {
        // letterStyles[0] is the bold style behind the stylish rows.
        val bold = AppUtils.letterStyles[0]
        // applyLetterStyle maps the lowercase letters and keeps the space, the digit and "?".
        assertEquals("\uD835\uDC1A\uD835\uDC33 1?", applyLetterStyle("az 1?".toCharArray(), bold))
        // In this case only the lowercase letter changes, while "A" and "{" stay as they are.
        assertEquals("A\uD835\uDC1B{", StyledTextAdapter.mapLetters("Ab{".toCharArray(), bold))
        // toCircledDigit maps '0' to a circled zero and returns a non-digit unchanged.
        assertEquals("\u24EAx", "${toCircledDigit('0')}${toCircledDigit('x')}")
        // With true, the text is flipped and reversed, so "!" comes first and the "B" ends last as
        // a surrogate pair.
        assertEquals("¡ɐ\uD801\uDC12", toStyledText("Ba!", true))
    }
}
