package com.example.fontstyleapp

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.adapters.StyledTextAdapter
import app.dialogs.AppUtils
import com.example.fontstyleapp.advert.PurchasePrefs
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TextToolsTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var host: NavHostFragment

    private fun idle(ms: Long = 1100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Starts the app past the splash to the main screen, then opens the tool [dest]. */
    private fun <T : Fragment> open(dest: Int): T {
        PurchasePrefs(app).putBoolean("LANGUAGE_KEY", true)
        PurchasePrefs(app).putBoolean("INTRO_KEY", true)
        AppUtils.lastClickTime = 0
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        for (i in 0 until 60) if (host.navController.currentDestination?.id != R.id.mainFragment) idle(500)
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
        host.navController.navigate(dest)
        idle()
        return current()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> current(): T = host.childFragmentManager.primaryNavigationFragment as T

    private fun row(list: RecyclerView, i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
    private fun rowText(list: RecyclerView, i: Int) = row(list, i).findViewById<TextView>(R.id.styled_text).text.toString()
    private fun clip() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text.toString()
    private fun back() {
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        idle()
    }
    private fun started() = shadowOf(host.requireActivity()).nextStartedActivity

    @Test
    fun stylishFontsToDetailCopyWhatsAppShare() {
        val f = open<StylishTextFontFragment>(R.id.stylishTextFragment)
        val list = f.binding!!.postsList
        assertEquals("\uD835\uDC1F\uD835\uDC28\uD835\uDC27\uD835\uDC2D", rowText(list, 0)) // empty field: "font" in bold
        row(list, 0).performClick() // no text typed: an error, no detail
        assertEquals(app.getString(R.string.nostylishText), f.binding!!.emptyView.error)
        f.binding!!.emptyView.setText("Hi 7!")
        idle()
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
        d.binding!!.ivMore.performClick()
        val wa = started()
        assertEquals("com.whatsapp", wa.`package`)
        assertEquals(bold, wa.getStringExtra(Intent.EXTRA_TEXT))
        idle()
        d.binding!!.llContentPills.performClick()
        val share = started()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(bold, (share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
        back()
        assertEquals(R.id.stylishTextFragment, host.navController.currentDestination?.id)
        back() // the ad stand-in answers no fill: the tool goes back to the main screen
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun numericStylesToDetail() {
        val f = open<FragmentNumericStyle>(R.id.fragmentNumericStyle)
        val list = f.binding!!.postsList
        assertEquals("①②③④", rowText(list, 0))
        f.binding!!.emptyView.setText("90")
        idle()
        assertEquals("➒⓿", rowText(list, 1))
        assertEquals("╠9╣╠0╣", rowText(list, 5))
        row(list, 1).performClick()
        idle()
        val d = current<DetailFragmentOfStylishAndNumeric>()
        assertEquals("➒⓿", (d.binding!!.viewPager as TextView).text.toString())
        d.binding!!.ivFavorite.performClick()
        assertEquals("➒⓿", clip())
        back()
        back()
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun textRepeaterWithAndWithoutNewLines() {
        val f = open<FragmentTextRepeater>(R.id.fragmentTextRepeater)
        val b = f.binding!!
        b.nameInput.setText("hi")
        b.emailInput.setText("3")
        b.iconStart.performClick()
        assertEquals(" \nhi \nhi \nhi", b.statusText.text.toString())
        b.notificationSwitch.performClick() // new lines off
        b.iconStart.performClick()
        assertEquals(" hi hi hi", b.statusText.text.toString())
        b.otherImage.performClick()
        assertEquals(" hi hi hi", clip())
        b.iconEnd.performClick()
        assertEquals(" hi hi hi", started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        idle()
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
        assertEquals(app.getString(R.string.error_no_repeat_count), b.emailInput.error)
        b.emailInput.setText("99999999999")
        b.iconStart.performClick()
        assertEquals(app.getString(R.string.error_no_repeat_count), b.emailInput.error)
        b.emailInput.setText("2")
        b.nameInput.setText("")
        b.iconStart.performClick()
        assertEquals(app.getString(R.string.enterTextToShare), b.nameInput.error)
        b.otherImage.performClick()
        assertEquals(app.getString(R.string.enterTextToShare), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun styleMapsOnLettersDigitsAndOtherCharacters() {
        val bold = AppUtils.letterStyles[0]
        assertEquals("\uD835\uDC1A\uD835\uDC33 1?", applyLetterStyle("az 1?".toCharArray(), bold))
        assertEquals("A\uD835\uDC1B{", StyledTextAdapter.mapLetters("Ab{".toCharArray(), bold))
        assertEquals("\u24EAx", "${toCircledDigit('0')}${toCircledDigit('x')}")
        assertEquals("¡ɐ\uD801\uDC12", toStyledText("Ba!", true))
    }
}
