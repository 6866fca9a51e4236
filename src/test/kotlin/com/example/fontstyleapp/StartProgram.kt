/*
 * Drives the app inside Robolectric as a runnable demo rather than a set of assertions, and a
 * system property chooses what it runs: the main activity, the themes activity, or a keyboard
 * session. For an activity, start builds it, advances the paused main looper in 100 ms steps and
 * prints the visible texts through the recursive texts walk. It then forces a 1080×1920 layout and
 * renders the decor view to a PNG. The keyboard path types a key sequence, waits for the media
 * panel, taps an emoticon and an emoji, and renders the input view twice through drawKeyboard.
 * Output goes under the build.dir property, which defaults to target.
 */
package com.example.fontstyleapp

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads.AdManager
import com.example.stylishkeyboard.ui.activities.MainActivityNew
import dev.garroren.florisboard.ime.core.KeyboardSession
import dev.garroren.florisboard.ime.media.emoji.EmojiKeyView
import dev.garroren.florisboard.ime.media.emoticon.EmoticonKeyView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The program's start under its host (Robolectric), not a test: run it with
 * `mvn -B test -Dtest=StartProgram [-Dstart=main|themes|keyboard] [-Dseconds=N]`.
 * It starts the app through AppController, lets the main looper run, prints the texts on screen and writes target/start-<what>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun start() {
        // Defaults to "main", and any value other than "keyboard" or "themes" falls through to
        // MainActivity.
        val what = System.getProperty("start", "main")
        // The keyboard path uses no activity, so it returns before one is built; startKeyboard
        // returns Unit, which lets its call be returned here.
        if (what == "keyboard") return startKeyboard()
        // setup() takes the activity through create, start, resume and visible, and the themes
        // activity gets the same extras its in-app launcher sets.
        val controller = if (what == "themes") Robolectric.buildActivity(MainActivityNew::class.java, themesIntent()).setup()
            else Robolectric.buildActivity(MainActivity::class.java).setup()
        // A non-numeric value makes toLong throw, and 0 skips the idling loop.
        val seconds = System.getProperty("seconds", "0").toLong()
        // Each pass advances the looper's simulated clock by 100 ms and runs the work that falls
        // due, so seconds=3 gives 30 passes and 3000 ms of simulated time, whatever the wall-clock
        // time.
        for (i in 0 until seconds * 10) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val root = controller.get().window.decorView
        println("== screen texts ($what, after $seconds s) ==")
        // Texts come out in depth-first child order, one per line.
        texts(root).forEach { println(it) }
        // Exact specs fix the frame at 1080×1920 pixels whatever display is emulated, so the
        // screenshot size never changes.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        // NATIVE graphics mode, set on the class, is what makes this draw produce real pixels.
        root.draw(Canvas(bitmap))
        // The mode is part of the file name, so each mode overwrites only its own screenshot.
        val out = File(System.getProperty("build.dir", "target"), "start-$what.png")
        // PNG is lossless, so the quality argument has no effect.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${out.absolutePath} ==")
    }

    /** MainActivityNew's intent with the extras that MainFragment's keyboard tile (MainClickHandler) puts in it. */
    private fun themesIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        // The extras copy the app's state at the moment of the call: the purchase flag, the ad id
        // string resource and the banner flag.
        return Intent(app, MainActivityNew::class.java)
            .putExtra("inApp", AppController.isPurchased)
            .putExtra("adID", app.getString(R.string.keyboard_themes_ad_id))
            .putExtra("remoteConfig", AdManager.stylishKeyboardBannerEnabled)
    }

    /** The keyboard service on a text field: types some keys, an emoticon and an emoji, prints the field, draws the keyboard. */
    private fun startKeyboard() {
        val session = KeyboardSession()
        // Each string names a key, pressed in order; the switches to symbols and back are
        // themselves entries in the sequence.
        session.type("shift", "h", "e", "l", "l", "o", "space", "w", "o", "r", "l", "d", "view_symbols", "!", "view_characters", "space")
        // This first screenshot shows the keyboard right after the typing.
        drawKeyboard(session, "start-keyboard.png")
        session.type("switch_to_media")
        val media = session.inputView.mediaViewGroup
        // The panel fills in asynchronously, so the loop idles the session in 20 ms wall-clock
        // steps until an emoticon key exists under it or 10 s pass. On a timeout the run
        // continues, and the null-safe click below does nothing.
        val end = System.currentTimeMillis() + 10_000
        while (allViews(media).none { it is EmoticonKeyView } && System.currentTimeMillis() < end) {
            session.idle()
            Thread.sleep(20)
        }
        // Printed so the run records whether the switch took effect even when the wait timed out.
        println("== keyboard: media panel showing: ${session.inputView.isMediaShowing} ==")
        allViews(media).firstOrNull { it is EmoticonKeyView }?.performClick()
        drawKeyboard(session, "start-keyboard-media.png")
        // Switches to the emoji tab, and the single idle lets its keys appear before they are
        // searched.
        media.findViewById<View>(dev.garroren.florisboard.R.id.media_toggle_emoji).performClick()
        session.idle()
        // isShown keeps only emoji keys that are actually visible.
        allViews(media).firstOrNull { it is EmojiKeyView && it.isShown }?.performClick()
        println("== keyboard: text field after typing ==")
        println(session.text)
    }

    /**
     * The width is fixed at 1080, but the height spec is UNSPECIFIED so the keyboard picks its own
     * height. The bitmap height is clamped to at least 1 because createBitmap rejects a zero
     * height.
     */
    private fun drawKeyboard(session: KeyboardSession, name: String) {
        val view = session.inputView
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, 1080, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(1080, maxOf(1, view.measuredHeight), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val out = File(System.getProperty("build.dir", "target"), name)
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${out.absolutePath} ==")
    }

    /**
     * Lists the view and all its descendants depth-first, whether visible or not; the keyboard
     * path uses it to find key views by type.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    /**
     * A hidden view prunes its whole subtree, and blank texts are dropped, so only the texts a
     * user could see remain, in depth-first order.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
