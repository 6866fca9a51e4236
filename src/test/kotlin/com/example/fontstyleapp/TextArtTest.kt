/*
 * Follows each text-art tool from its screen to the shared detail screen and checks that copy and
 * share hand over exactly the text shown in the chosen row. click clears AppUtils's last-click
 * time before each tap so the app's click guard never drops a tap, then advances the looper. row
 * scrolls a position into view first because RecyclerView binds only the rows on screen. copyShare
 * is the common last step: it asserts the destination, reads the result, taps copy and share, and
 * returns the result for a tool-specific comparison.
 */
package com.example.fontstyleapp

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.AppUtils
import com.example.fontstyleapp.ui.DetailFragmentOfStylishAndNumeric
import com.example.fontstyleapp.ui.FragmentArtDesign
import com.example.fontstyleapp.ui.FlipTextFragment
import com.example.fontstyleapp.ui.FragmentTextDecoration
import com.example.fontstyleapp.ui.FragmentTextEmoji
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TextArtTest : TextToolTestBase() {
    private fun click(v: View) {
        // Zeroing the stored time makes the next click count as the first one.
        AppUtils.lastClickTime = 0
        v.performClick()
        idle()
    }
    private fun row(list: RecyclerView, i: Int): View {
        // Without the scroll and the looper pass, findViewHolderForAdapterPosition returns null
        // for an off-screen row and the !! throws.
        list.scrollToPosition(i)
        idle()
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /** The detail screen (fragmentCopyShare): copy and share hand over its result. */
    private fun copyShare(dest: Int): String {
        assertEquals(dest, host.navController.currentDestination?.id)
        // In this layout the viewPager binding is cast to TextView, and its text is the result.
        val d = current<DetailFragmentOfStylishAndNumeric>().binding!!
        val result = (d.viewPager as TextView).text.toString()
        // ivFavorite acts as copy here, so its click must put the result on the clipboard.
        click(d.ivFavorite)
        assertEquals(result, clip())
        click(d.llContentPills)
        // The share click starts a chooser, and the text is carried by the inner intent under
        // EXTRA_INTENT.
        val share = shadowOf(host.requireActivity()).nextStartedActivity
        assertEquals(result, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        return result
    }

    @Test
    fun decorationToCopyShare() {
        val f = open<FragmentTextDecoration>(R.id.fragmentTextDecoration)
        val list = f.binding!!.recyclerView
        // Row 0 is tapped before anything is typed.
        click(row(list, 0)) // nothing typed: a toast, no detail
        assertEquals(app.getString(R.string.enter_text_first), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.fragmentTextDecoration, host.navController.currentDestination?.id)
        f.binding!!.etTextTxtFragment.setText("hi")
        // The rows refresh through the looper after the text change, so the looper is idled before
        // any row is read.
        idle()
        val arrows = "\u27B6".repeat(5) + "hi" + "\u27B7".repeat(5) // right, text, left
        // Row 21 wraps the text in five arrows on each side, while row 0 has an empty decoration.
        assertEquals(arrows, text(row(list, 21), R.id.textView))
        assertEquals("hi", text(row(list, 0), R.id.textView)) // an empty decoration: the text alone
        click(row(list, 21))
        assertEquals(arrows, copyShare(R.id.selectedStyleFragment))
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun textEmojiSampleToCopyShare() {
        val f = open<FragmentTextEmoji>(R.id.fragmentTextEmoji)
        // The fragment's root view is used for lookups here instead of a binding.
        val b = f.view!!
        click(b.findViewById(R.id.imgCopyText)) // nothing typed: a toast
        assertEquals(app.getString(R.string.enter_text_first), ShadowToast.getTextOfLatestToast())
        b.findViewById<TextView>(R.id.etTextTxtFragment).setText("hi")
        val preview = b.findViewById<TextView>(R.id.tvTextPreviewTxtEmoji)
        // The preview follows the field at once, with no idle needed.
        assertEquals("hi", preview.text.toString())
        click(preview) // the sample sheet
        // The sample sheet is the latest dialog; the xxhdpi qualifier on this test fixes the
        // display width that its window width is checked against.
        val samples = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvEmojiSampleTxtFragment)
        // 95% of the screen's width, in pixels
        assertEquals((app.resources.displayMetrics.widthPixels * 0.95).toInt(), ShadowDialog.getLatestDialog().window!!.attributes.width)
        val sample = text(row(samples, 0), R.id.emojiText)
        click(row(samples, 0))
        // Picking a sample replaces the preview with that sample's text.
        assertEquals(sample, preview.text.toString())
        click(b.findViewById(R.id.imgShareText))
        // The share button opens the detail screen with the preview text.
        assertEquals(sample, copyShare(R.id.selectedStyleFragment)) // the preview, as it is
    }

    @Test
    fun flipTextRowsToCopyShare() {
        val f = open<FlipTextFragment>(R.id.flipTextFragment)
        val list = f.binding!!.recyclerView
        f.binding!!.editText.setText("Abc 9!")
        idle()
        // flip (upside down, reversed), reverse, upside down, mirror
        val rows = listOf("¡6 ɔq∀", "!9 cbA", "∀qɔ 6¡", "∀pc მ¡")
        // Rows 0 to 3 hold the four modes in the order the comment above lists them.
        for (i in 0..3) assertEquals(rows[i], text(row(list, i), R.id.tvFlipText))
        click(row(list, 0))
        // Flip text ends on its own detail destination, not the one the other tools share.
        assertEquals("¡6 ɔq∀", copyShare(R.id.editFlipTextFragment))
    }

    @Test
    fun flipTextEmptyAndRules() {
        val f = open<FlipTextFragment>(R.id.flipTextFragment)
        f.binding!!.editText.setText("x")
        // Setting and then clearing the text takes the field through a real change to empty,
        // rather than leaving it empty from the start.
        f.binding!!.editText.setText("")
        idle()
        // On an empty field, flip text shows a different string resource from the other tools.
        click(row(f.binding!!.recyclerView, 1)) // empty field: a toast, stays
        assertEquals(app.getString(R.string.empty_edittext), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.flipTextFragment, host.navController.currentDestination?.id)
        // With false, each character is flipped in place; with true, the order is also reversed,
        // so the two results read as mirror images of each other.
        assertEquals("Hǝllo' ʍoɹlp¿", FlipTextFragment.flipText("Hello, world?", false))
        assertEquals("¿plɹoʍ 'ollǝH", FlipTextFragment.flipText("Hello, world?", true))
    }

    @Test
    fun artDesignFromMainTileToCopyShare() {
        // Only the main screen is opened here, and the tool is then reached through its tile, as a
        // user would reach it.
        val main = open<Fragment>(R.id.mainFragment)
        click(main.view!!.findViewById(R.id.viewArtDesign))
        val f = current<FragmentArtDesign>()
        val list = f.view!!.findViewById<RecyclerView>(R.id.rvArtDesign)
        val art = text(row(list, 2), R.id.emojiText)
        click(row(list, 2))
        // The detail screen's title names the tool it came from.
        assertEquals(app.getString(R.string.art_and_design), current<DetailFragmentOfStylishAndNumeric>().binding!!.tvTitle.text.toString())
        assertEquals(art, copyShare(R.id.selectedStyleFragment))
    }
}
