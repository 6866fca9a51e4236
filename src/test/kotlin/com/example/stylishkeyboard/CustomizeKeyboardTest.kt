/*
 * Runs the keyboard theme editor end to end. Each test starts on the create-a-background screen
 * that the @Before method reaches, picks items from lists, and reads back both the live preview
 * view and the keyboard's theme prefs through PrefHelper. Setup registers the keyboard service as
 * enabled and default, and sets setupStep to 1. While editing, choices land in the theme's temp
 * fields, and the save button writes the saved fields; the last test shows that with setupStep 2
 * the save opens the setup dialog instead. The photo tests feed gallery and crop results back
 * through the shadow activity.
 */
package com.example.stylishkeyboard

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.prilarix.KeyboardSetupDialog
import app.util.ClickGuard
import com.example.stylishkeyboard.ui.activities.MainActivityNew
import com.google.android.material.slider.Slider
import com.yalantis.ucrop.UCropActivity
import dev.garroren.florisboard.ime.core.FlorisBoard
import dev.garroren.florisboard.ime.core.KeyboardSession
import dev.garroren.florisboard.ime.core.PrefHelper
import dev.garroren.florisboard.ime.theme.ThemesExtensions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Create a background (colour, pattern, gradient, own photo) and customize the keys. */
@RunWith(RobolectricTestRunner::class)
class CustomizeKeyboardTest {
    private lateinit var activity: MainActivityNew

    /** From MainActivityNew's start, with the keyboard set up, to the create-a-background screen. */
    @Before
    fun start() {
        // Both are static fields, reset here so that one test's values never carry into the next.
        KeyboardSetupDialog.setupStep = 1
        ClickGuard.lastClickTime = 0
        // The launch intent carries the ad id and remote-config extras the activity reads when it
        // starts.
        activity = Robolectric.buildActivity(MainActivityNew::class.java,
            Intent().putExtra("adID", "ad").putExtra("remoteConfig", true)).setup().get()
        idle()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The service is registered as enabled here and set as default next, so later checks of
        // either find this keyboard.
        shadowOf(imm).setEnabledInputMethodInfoList(
            listOf(InputMethodInfo(activity.packageName, FlorisBoard::class.java.name, "Keyboard", null)))
        Settings.Secure.putString(activity.contentResolver, "default_input_method",
            ComponentName(activity, FlorisBoard::class.java).flattenToString())
        // setNow opens a dialog that btnLater dismisses, setNow is tapped again, and ivFavorite
        // then leads to the create screen, as the assertion confirms.
        click(activity.findViewById(R.id.setNow))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnLater))
        click(activity.findViewById(R.id.setNow))
        click(activity.findViewById(R.id.ivFavorite))
        assertEquals(R.id.createThemesFragment, destination())
    }

    /**
     * Each call advances 1.1 s of simulated time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    private fun click(v: View) { v.performClick(); idle() }
    private fun destination() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
        .navController.currentDestination?.id
    /**
     * On the key-background list the tap goes to ivBgPreview inside the row, since that child
     * carries the click there, while other lists take the tap on the whole row.
     */
    private fun pick(list: Int, position: Int) {
        val rv = activity.findViewById<RecyclerView>(list)
        rv.scrollToPosition(position); idle()
        val holder = rv.findViewHolderForAdapterPosition(position)!!
        click(if (list == R.id.rvKeyBackgrounds) holder.itemView.findViewById(R.id.ivBgPreview) else holder.itemView)
    }
    private fun preview() = activity.findViewById<View>(R.id.keyboardLayout)
    /**
     * A new PrefHelper is made on each read, so it always shows what the app last stored.
     */
    private val theme get() = PrefHelper(activity).theme

    /** A colour, a pattern and a gradient each reach the preview as its background. */
    @Test
    fun aCreatedBackgroundShowsInThePreview() {
        // Picking from rvColors goes straight to the customize screen and sets selectedTempType to
        // 1.
        pick(R.id.rvColors, 2)
        assertEquals(R.id.customizeKeyboardFragment, destination())
        assertEquals(1, theme.selectedTempType)
        val solid = ContextCompat.getColor(activity, ThemesExtensions.bgSolidColorsLimited[2])
        // The preview must be a plain ColorDrawable whose colour is index 2 of the limited solid
        // list, the same index that was picked.
        assertEquals(solid, (preview().background as ColorDrawable).color)

        // The next pick starts again from the create screen.
        click(activity.findViewById(R.id.title_view)) // back to the create screen
        pick(R.id.rvPatterns, 3)
        assertEquals(2, theme.selectedTempType)
        // A pattern sets the type to 2 and stores its list position, 3, as is.
        assertEquals(3, theme.bgTempWallpaperPref)
        assertTrue(preview().background is BitmapDrawable)

        click(activity.findViewById(R.id.title_view))
        pick(R.id.rvGradients, 8)
        assertEquals(3, theme.selectedTempType)
        // A gradient sets the type to 3 and clears the pattern index to -1, and both image kinds
        // give the preview a bitmap background.
        assertEquals(-1, theme.bgTempWallpaperPref)
        assertTrue(preview().background is BitmapDrawable)
    }

    private fun pickFromGallery(): Intent {
        // tvCreateTitle opens a source dialog, and choosing the gallery starts an activity for
        // result; that intent is returned so the result can be delivered against it.
        click(activity.findViewById(R.id.tvCreateTitle))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.choose_from_gallery))
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    /** Own photo: gallery, the crop screen, then the preview shows the cropped photo. */
    @Test
    fun anOwnPhotoIsCroppedIntoThePreview() {
        val photo = File(activity.cacheDir, "photo.png")
        // A 40×20 red PNG in the cache dir is the photo that gets picked.
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, photo.outputStream())
        // receiveResult matches the pending request by its intent and runs the activity's result
        // handling with the photo's file Uri.
        shadowOf(activity).receiveResult(pickFromGallery(), Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
        // Handling the gallery result starts the crop screen for result, which is then built and
        // run as an activity of its own.
        val cropIntent = shadowOf(activity).nextStartedActivityForResult.intent
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropIntent).setup().get()
        val root = crop.findViewById<View>(android.R.id.content).rootView
        // The crop button is found by its visible text, and single() fails if there are no matches
        // or several.
        click(root.findViewsWithText("Crop").single())
        // The crop activity's own result code and data go back to the waiting request.
        shadowOf(activity).receiveResult(cropIntent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        idle()
        assertEquals(R.id.customizeKeyboardFragment, destination())
        // The own-photo path sets the type to 5, writes a non-empty cropped file and stores its
        // path in the theme.
        assertEquals(5, theme.selectedTempType)
        val cropped = ClickGuard.getCroppedImagePath(activity)!!
        assertTrue(File(cropped).length() > 0)
        assertEquals(cropped, theme.bgTempCroppedImagePref)
        assertTrue(preview().background is BitmapDrawable)
    }

    /** Cancelling the gallery leaves the create screen and the background choice as they were. */
    @Test
    fun aCancelledPhotoPickChangesNothing() {
        // A cancelled result carries no data.
        shadowOf(activity).receiveResult(pickFromGallery(), Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(R.id.createThemesFragment, destination())
        // The temp type stays 0 and no cropped image path is recorded.
        assertEquals(0, theme.selectedTempType)
        assertNull(ClickGuard.getCroppedImagePath(activity))
    }

    /**
     * A one-argument overload that returns the matches, collected with the platform's
     * FIND_VIEWS_WITH_TEXT flag.
     */
    private fun View.findViewsWithText(text: String) =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }

    /** Taps the slider at its start (fraction 0) or end (1), as a finger would. */
    private fun tap(id: Int, fraction: Float) {
        val slider = activity.findViewById<Slider>(id)
        // Any non-zero fraction taps the right edge, so x is either 0 or the full width, and y is
        // the vertical middle.
        val x = if (fraction == 0f) 0f else slider.width.toFloat()
        val t = SystemClock.uptimeMillis()
        // Down and up at the same point, 50 ms apart, make a tap rather than a drag, so the slider
        // jumps to that end.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, slider.height / 2f, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, slider.height / 2f, 0))
        idle()
    }

    /** Every control changes the preview, and the save writes each one to the keyboard's prefs. */
    @Test
    fun eachCustomizeControlShowsAndIsSaved() {
        pick(R.id.rvColors, 0)
        pick(R.id.rvKeyStyles, 14) // solid key colour, the last of 15
        val key = activity.findViewById<TextView>(R.id.letterKey1)
        // The key's background is a GradientDrawable, and its colour is read as the default of its
        // colour state list.
        val keyColour = ContextCompat.getColor(activity, ThemesExtensions.bgKeyboardColors[14])
        assertEquals(keyColour, (key.background as GradientDrawable).color!!.defaultColor)
        pick(R.id.rvKeyBackgrounds, 19) // custom key, the last of 20
        // After the custom key pick, tempKeyType is 1.
        assertEquals(1, theme.tempKeyType)
        pick(R.id.rvTextColors, 2)
        assertEquals(ContextCompat.getColor(activity, ThemesExtensions.bgKeyboardKeysTextColor[2]), key.currentTextColor)
        pick(R.id.rvKeyColors, 5)
        // The rvKeyColors position is stored as the index stylishFontTextColor.
        assertEquals(5, theme.stylishFontTextColor)
        tap(R.id.heightSlider, 1f)
        // With the height slider at its end, the preview is 140 dp times 3 in whole pixels; at a
        // density of 1.0 that is 140 × 3 = 420 px.
        assertEquals((140 * activity.resources.displayMetrics.density).toInt() * 3, preview().layoutParams.height)
        tap(R.id.transparencySlider, 0f)
        // With the transparency slider at its start, the alpha is 10 percent of 255, which integer
        // division makes 25.
        assertEquals(10 * 255 / 100, Color.alpha((preview().background as ColorDrawable).color))

        // Only this save writes the non-temp prefs read below.
        click(activity.findViewById(R.id.imageView)) // save
        val saved = PrefHelper(activity)
        // The saved fields mirror the picks: solid colour index 0, custom key 19 in two fields,
        // key selection reset to -1, and text colour 2.
        assertEquals(1, saved.theme.selectedType)
        assertEquals(0, saved.theme.bgSolidPref)
        assertEquals(1, saved.theme.selectedKeysType)
        assertEquals(19, saved.theme.bgCustomKeysPref)
        assertEquals(19, saved.theme.saveCustomBgKey)
        assertEquals(-1, saved.theme.saveKeySelection)
        assertEquals(2, saved.theme.bgKeyTextColorPref)
        assertEquals(1, saved.theme.selectedColorType)
        val picked = ContextCompat.getColor(activity, ThemesExtensions.bgKeyboardKeysTextColor[2])
        // A fresh KeyboardSession draws its "q" key in the saved text colour, so the keyboard
        // itself reads the saved theme.
        assertEquals(picked, KeyboardSession().key(label = "q").currentTextColor) // the keyboard's keys
        // The two slider ends are stored as the raw values 140 and 10, the same numbers the
        // preview math used.
        assertEquals(140, saved.keyboard.heightFactorCustom)
        assertEquals(10, saved.keyboard.transparencyPref)
    }

    /** Before the keyboard is set up, the save opens the setup dialog and saves nothing. */
    @Test
    fun savingBeforeTheKeyboardIsSetUpOpensTheSetup() {
        pick(R.id.rvColors, 2)
        // The pick has already happened when setupStep is raised to 2, so only the save is
        // affected.
        KeyboardSetupDialog.setupStep = 2
        click(activity.findViewById(R.id.imageView))
        assertTrue(ShadowDialog.getLatestDialog() is KeyboardSetupDialog)
        // Both saved fields stay 0 even though the colour at index 2 was picked.
        assertEquals(0, theme.selectedType)
        assertEquals(0, theme.bgSolidPref)
    }
}
