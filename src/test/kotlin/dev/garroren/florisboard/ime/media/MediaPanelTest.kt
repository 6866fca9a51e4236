/*
 * Tests of the keyboard's media panel inside a running KeyboardSession and of the two loaders that
 * feed it. The emoticon panel shows tabs and builds each page from a JSON file under
 * ime/media/emoticon. The emoji panel is reached through the toggle button and shows one flipper
 * page per category, and a tap on either kind of key commits its text to the session's field.
 * Because pages arrive after background loads, the tests poll with idleUntil before looking at
 * views; EmoticonLayoutLoader and EmojiListLoader.parseEmojiList are also checked on their own.
 */
package dev.garroren.florisboard.ime.media

import android.content.Context
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import app.emoticon.EmoticonLayoutLoader
import com.google.android.material.tabs.TabLayout
import dev.garroren.florisboard.R
import dev.garroren.florisboard.ime.core.KeyboardSession
import dev.garroren.florisboard.ime.media.emoji.EmojiCategory
import dev.garroren.florisboard.ime.media.emoji.EmojiKeyData
import dev.garroren.florisboard.ime.media.emoji.EmojiKeyView
import dev.garroren.florisboard.ime.media.emoji.EmojiKeyboardView
import dev.garroren.florisboard.ime.media.emoticon.EmoticonKeyView
import dev.garroren.florisboard.ime.media.emoticon.EmoticonKeyboardView
import emoji.EmojiListLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The keyboard's media panel in the running service: emoticons and emoji from the asset files. */
@RunWith(RobolectricTestRunner::class)
class MediaPanelTest {

    /**
     * This returns a depth-first list of every view of the type, the view itself included; once a
     * view matches, its children are not searched.
     */
    private fun <T : View> keys(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { keys(view.getChildAt(it), type) }
        else -> emptyList()
    }
    private fun emoticons(view: View) = keys(view, EmoticonKeyView::class.java)
    private fun emojis(view: View) = keys(view, EmojiKeyView::class.java)

    /** Lets the IO loads finish and the main thread build the pages. */
    private fun idleUntil(done: () -> Boolean) {
        // This runs at most 300 rounds of 10 ms, about 3 s. It returns quietly if done never
        // holds, leaving the failure to the assertions that follow.
        repeat(300) {
            shadowOf(getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun emoticonPanel_inTheService_showsTabs_loadsPagesFromAssets_andATapCommits() {
        val session = KeyboardSession()
        val field = session.editText
        val inputView = session.inputView
        inputView.showMediaPanel()
        val panel = inputView.findViewById<EmoticonKeyboardView>(R.id.emoticon_view)
        val tabs = panel.getChildAt(0) as TabLayout
        // There are eleven tabs, one for each category file read by the loader test below.
        assertEquals(11, tabs.tabCount)

        // On attach the joy page (joy.json, 15 emoticons in rows of 3) is built below the tabs.
        idleUntil { panel.childCount == 2 }
        assertEquals("(* ^ ω ^)", emoticons(panel).first().text.toString())
        assertEquals(15, emoticons(panel).size)
        // The page's first child holds the rows. Every row but the last has a bottom margin and
        // the last has none, so no gap is left under the final row.
        val rows = ((panel.getChildAt(1) as ViewGroup).getChildAt(0) as ViewGroup)
        assertTrue((rows.getChildAt(0).layoutParams as LinearLayout.LayoutParams).bottomMargin > 0)
        assertEquals(0, (rows.getChildAt(rows.childCount - 1).layoutParams as LinearLayout.LayoutParams).bottomMargin)

        // The love tab replaces the page with love.json's.
        tabs.getTabAt(1)!!.select()
        idleUntil { emoticons(panel).firstOrNull()?.text?.toString() == "(ﾉ´ з `)ノ" }
        // There are still two children: the new page replaces the old one rather than stacking
        // under it.
        assertEquals(2, panel.childCount)
        assertEquals("(ﾉ´ з `)ノ", emoticons(panel).first().text.toString())

        // The field was empty, so after the tap it holds just the third love emoticon.
        emoticons(panel)[2].performClick()
        assertEquals("(*^^*)♡", field.text.toString())

        // Detached and attached again, the panel still loads a chosen tab's page.
        val parent = panel.parent as ViewGroup
        val index = parent.indexOfChild(panel)
        parent.removeView(panel)
        parent.addView(panel, index)
        // The anger page's first icon is read through the loader itself rather than written into
        // the test; the tab must then bring that page.
        val anger = EmoticonLayoutLoader.loadLayout(panel.context, "ime/media/emoticon/anger.json")!!.arrangement[0][0].icon
        tabs.getTabAt(2)!!.select()
        idleUntil { emoticons(panel).firstOrNull()?.text?.toString() == anger }
        assertEquals(anger, emoticons(panel).first().text.toString())
    }

    @Test
    fun layoutLoader_readsEveryCategoryFile_andAMissingFileGivesNull() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val names = listOf("joy", "love", "anger", "fear", "pain", "faces", "greetings", "hiding", "animals", "happy", "sad")
        for (name in names) {
            // Each file must load, carry its own name, and have a non-empty arrangement with no
            // blank icon; the category name is the assertion message when this fails.
            val layout = EmoticonLayoutLoader.loadLayout(context, "ime/media/emoticon/$name.json")!!
            assertEquals(name, layout.name)
            assertTrue(name, layout.arrangement.isNotEmpty() && layout.arrangement.flatten().all { it.icon.isNotBlank() })
        }
        // A missing file gives null instead of throwing.
        assertNull(EmoticonLayoutLoader.loadLayout(context, "ime/media/emoticon/missing.json"))
    }

    @Test
    fun emojiPanel_inTheService_toggleShowsIt_aTabShowsItsCategory_andATapCommits() {
        val session = KeyboardSession()
        val field = session.editText
        val inputView = session.inputView
        inputView.showMediaPanel()
        val emojiView = inputView.findViewById<EmojiKeyboardView>(R.id.emoji_view_media)
        val emoticonView = inputView.findViewById<View>(R.id.emoticon_view)
        val toggle = inputView.findViewById<Button>(R.id.media_toggle_emoji)

        // The panel opens on the emoticons; the toggle switches to the emoji and names the way back.
        assertEquals(View.GONE, emojiView.visibility)
        toggle.performClick()
        assertEquals(View.VISIBLE, emojiView.visibility)
        assertEquals(View.GONE, emoticonView.visibility)
        assertEquals("Emoticons", toggle.text.toString())

        // One page per category, each with emoji from the asset list.
        idleUntil { emojiView.emojiViewFlipper.childCount == 9 }
        // Every one of the nine pages must hold at least one emoji key.
        assertTrue((0 until 9).all { emojis(emojiView.emojiViewFlipper.getChildAt(it)).isNotEmpty() })
        val tabs = emojiView.getChildAt(0) as TabLayout
        assertEquals(9, tabs.tabCount)

        // The Food tab shows the Food & Drink page; a tap commits its emoji.
        tabs.getTabAt(3)!!.select()
        // Selecting tab 3 flips to that page, so currentView is the Food page with its 13 keys.
        val food = emojis(emojiView.emojiViewFlipper.currentView)
        assertEquals(13, food.size)
        assertEquals("\uD83C\uDF47", food.first().text.toString())
        // The field was empty, so it then holds exactly the fifth emoji.
        food[4].performClick()
        assertEquals("\uD83C\uDF4B", field.text.toString())

        // Toggling back shows the emoticons, and the label turns back to Emoji.
        toggle.performClick()
        assertEquals(View.VISIBLE, emoticonView.visibility)
        assertEquals("Emoji", toggle.text.toString())
    }

    @Test
    fun emojiList_groupNameGivesCategory_codePointsGiveTheEmoji_otherLinesSkipped() {
        // The lines follow the form of Unicode's emoji-test.txt. A group line sets the category
        // for the lines after it, and subgroup lines are skipped. The face in clouds is kept, with
        // its four code points joined into one string and its name taken after the version. The
        // unqualified heart and the non-hex line are dropped, the Component line does not appear,
        // and the waving hand goes under People & Body.
        val lists = EmojiListLoader.parseEmojiList(sequenceOf(
            "# group: Smileys & Emotion",
            "# subgroup: face-smiling",
            "1F636 200D 1F32B FE0F ; fully-qualified # x E13.1 face in clouds",
            "2764 ; unqualified # x E0.6 red heart",
            "1F6ZZ ; fully-qualified # x E1.0 not hex",
            "# group: Component",
            "1F3FB ; fully-qualified # x E1.0 light skin tone",
            "# group: People & Body",
            "1F44B 1F3FB ; fully-qualified # x E1.0 waving hand: light skin tone"
        ))
        // Only categories that received emoji appear in the map.
        assertEquals(
            mapOf(
                EmojiCategory.SMILEYS_EMOTION to listOf(EmojiKeyData("\uD83D\uDE36\u200D\uD83C\uDF2B\uFE0F", "face in clouds")),
                EmojiCategory.PEOPLE_BODY to listOf(EmojiKeyData("\uD83D\uDC4B\uD83C\uDFFB", "waving hand: light skin tone"))
            ),
            lists
        )
    }
}
