/*
 * Builds a live preview of a customised keyboard and saves the result as the active theme.
 * onViewCreated creates PrefHelper, loads the temporary and saved theme values into working
 * fields, sets up two sliders and four RecyclerView lists, and gives the mock keys an initial skin
 * from the saved key type. onResume then repaints the background, key backgrounds and label
 * colours from the temporary prefs. The sliders and lists report through SliderChangeListener,
 * SliderTouchListener and ThemeColorSelectedListener, each built with this fragment and an integer
 * kind. The public fields and apply methods at the end copy picked values into the working fields
 * and repaint. A tap on the image view at setup step 3 writes the working fields back to
 * PrefHelper.
 */
package com.example.stylishkeyboard.ui.fragments

import app.theme.adapter.BgKeyTextColorAdapter
import app.theme.adapter.ColorAdapter
import app.theme.adapter.CustomBgAdapter
import app.theme.adapter.KeySelectionAdapter
import android.graphics.BitmapFactory
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.fragment.findNavController
import com.example.stylishkeyboard.R
import app.keyboard.listeners.BaseThemeFragment
import app.keyboard.listeners.SliderChangeListener
import app.keyboard.listeners.SliderTouchListener
import app.keyboard.listeners.ThemeColorSelectedListener
import com.example.stylishkeyboard.models.ThemesModel
import com.example.stylishkeyboard.models.ColorsModel
import ui.shape.GenericAdapterBase
import app.databinding.SliderPanelBinding
import dev.garroren.florisboard.ime.core.PrefHelper
import dev.garroren.florisboard.ime.theme.ThemesExtensions
import dev.garroren.florisboard.util.tintColor
import dev.garroren.florisboard.util.tintDrawable
import flags.AppFlags
import app.util.ClickGuard
import java.io.File
import app.prilarix.KeyboardSetupDialog
import app.keyboard.ui.KeyboardThemes

class CustomizeKeyboardFragment : BaseThemeFragment(), View.OnClickListener {
    /**
     * The 33 key views that take a background: the 26 letter keys, three special icon keys, two
     * extra keys, the icon key and the special text key. The space key is left out because the
     * default branches give it key_bg_spacebar separately. The array stays null until
     * onViewCreated, and the default branches iterate emptyArray() in that case, so they then
     * change nothing.
     */
    var allViews: Array<View?>? = null

    val defaultValue = 1
    /**
     * Grid adapter for secondList, built from KeyboardThemes.wallpaperThemes with listener kind 2.
     */
    @JvmField
    var customBgAdapter: CustomBgAdapter? = null
    /**
     * Horizontal adapter for firstList, built from KeyboardThemes.themeColors with listener kind
     * 3.
     */
    @JvmField
    var keySelectionAdapter: KeySelectionAdapter? = null

    /**
     * Set in onCreateView. Every view access in this class goes through binding?., so while it is
     * null the repaint code sets nothing.
     */
    var binding: SliderPanelBinding? = null
    /**
     * Loaded from bgTempWallpaperPref in onViewCreated. The save writes it to bgWallpaperPref with
     * 0 as the fallback and to saveKbBgWallpaperSelection with -1 as the fallback.
     */
    var wallpaperPosition: Int? = null
    var gradientPosition: Int? = null
    /**
     * Transparency percentage, loaded from transparencyPref with 100 as the default. The wallpaper
     * and cropped-image branches turn it into an alpha factor, for example 40 becomes 0.4. The
     * other branches pass it to tintColor or tintDrawable.
     */
    var transparency = 0
    /**
     * Index into ThemesExtensions.bgKeyboardKeysTextColor, used by applyTextColors when the
     * temporary text colour type is 1. The save writes it to bgKeyTextColorPref.
     */
    var bgKeyTextColorPos = 0
    var solidPosition: Int? = null
    /**
     * Null until the save copies selectedTempType into it, so both logs in onViewCreated print its
     * value from before the load.
     */
    var selectedType: Int? = null
    /**
     * A single Drawable instance that the default and custom branches assign to many key views at
     * once. The local vals named keyBackground in two tap lambdas hide this field and leave it
     * unchanged.
     */
    var keyBackground: Drawable? = null

    /**
     * Height in dp, loaded from heightFactorCustom with 105 as the default. applyKeyboardHeight
     * converts it to pixels and triples it before use.
     */
    var keyboardHeight = 0

    /**
     * Created in onViewCreated. Before then, every pref read in the apply methods gives null.
     */
    @JvmField
    var prefHelper: PrefHelper? = null
    /**
     * Paints the preview background from selectedTempType, which this local reads from the prefs
     * and which hides the field of the same name. 0 is black, 1 a solid colour, 2 a nature
     * wallpaper, 3 a gradient image and 5 the cropped photo. Any other value, null included,
     * leaves the current background in place. Branches 2 and 5 apply transparency as an alpha
     * scale, while 0 and 1 fold it into the colour through tintColor.
     */
    fun applyBackground() {
        val selectedType = prefHelper?.theme?.selectedTempType
        when (selectedType) {
            0 -> {
                // Type 0 has no position pref and tints plain black by the transparency.
                val baseColorResId = R.color.black
                val adjustedColor =
                    tintColor(requireContext(), baseColorResId, transparency)
                binding?.contentBinding?.keyboardLayout?.setBackgroundColor(adjustedColor)
            }

            1 -> {
                // bgTempSolidPref falls back to 0 when the pref is missing. A stored position
                // outside bgSolidColorsLimited throws an index exception here.
                val limitedColors = ThemesExtensions.bgSolidColorsLimited
                val position = prefHelper?.theme?.bgTempSolidPref ?: 0
                val baseColorResId = limitedColors[position]
                val adjustedColor =
                    tintColor(requireContext(), baseColorResId, transparency)
                binding?.contentBinding?.keyboardLayout?.setBackgroundColor(adjustedColor)
            }


            2 -> {

                // The wallpaper index comes from bgTempWallpaperPref, with 0 as the fallback, into
                // the nature wallpaper array.
                val wallpaperResId =
                    ThemesExtensions.bgWallpaperNature[prefHelper?.theme?.bgTempWallpaperPref
                        ?: 0]
                val originalDrawable =
                    ContextCompat.getDrawable(requireContext(), wallpaperResId)

                // The resource must load as a BitmapDrawable. A different drawable type, or a null
                // result, fails this cast.
                val bitmapDrawable = originalDrawable as BitmapDrawable
                val bitmap = bitmapDrawable.bitmap


                // Float division maps the percentage to the alpha factor, for example 100 to 1.0
                // (opaque) and 25 to 0.25.
                val alphaFloat = transparency / 100.0f
                Log.d("checkingTrans", "wallpaper pref newTransparencyProgress---->: $transparency")
// Create a ColorMatrix with scale set to the desired transparency level
                val colorMatrix = ColorMatrix()

                // The scale keeps red, green and blue as they are and multiplies only alpha. At 25
                // a fully opaque pixel (alpha 255) ends at about 64.
                colorMatrix.setScale(1.0f, 1.0f, 1.0f, alphaFloat)

                // Apply ColorMatrix to bitmapDrawable
                bitmapDrawable.setColorFilter(ColorMatrixColorFilter(colorMatrix))

                val converted = bitmapDrawable
                binding?.contentBinding?.keyboardLayout?.background = converted


            }


            3 -> {
                // The gradient image is taken from KeyboardThemes.iconResIds at
                // bgTempGradientPref, with 0 as the fallback, and cast to a resource id.
                val gradientResId =
                    KeyboardThemes.iconResIds[prefHelper?.theme?.bgTempGradientPref ?: 0] as Int
                val originalDrawable = ContextCompat.getDrawable(requireContext(), gradientResId)

                val transparencyProgress = transparency

                // tintDrawable receives the drawable and the raw percentage, and its result
                // becomes the bitmap paint's colour filter two steps below. Unlike type 2, no
                // ColorMatrix is built here.
                val transparencyFilter = originalDrawable?.let {
                    tintDrawable(
                        it,
                        transparencyProgress
                    )
                }

                // As in type 2, the gradient resource has to be a bitmap for this cast to pass.
                val bitmapDrawable = originalDrawable as BitmapDrawable
                val bitmap = bitmapDrawable.bitmap
                bitmapDrawable.paint.colorFilter = transparencyFilter

                val converted = bitmapDrawable
                binding?.contentBinding?.keyboardLayout?.background = converted

            }


            // Type 5 reads the cropped photo from the path that ClickGuard stores. A null path or
            // a missing file only logs and keeps the previous background.
            5 -> {


                val imagePath = ClickGuard.getCroppedImagePath(requireContext())
                Log.d("croppedImage", "applyBackgroundThemes: $imagePath")
                val file = imagePath?.let { File(it) }
                Log.d("croppedImage", "file: $file")

                // The file must exist, because decodeFile needs a real file on disk to decode
                // from.
                if (file != null && file.exists()) {
                    Log.d("croppedImage", "file: $file")

                    // Load the cropped image as a BitmapDrawable
                    var drawableImage: BitmapDrawable = BitmapDrawable(
                        resources,
                        BitmapFactory.decodeFile(file.absolutePath)
                    )

                    // This is computed as a double and narrowed to float for setScale, giving the
                    // same factor as type 2, for example 60 becomes 0.6f.
                    val alphaFloat = transparency / 100.0



                    Log.d("croppedImage", "newTransparencyProgress: $transparency")


// Create a ColorMatrix with scale set to the desired transparency level
                    val colorMatrix = ColorMatrix()
                    colorMatrix.setScale(1f, 1f, 1f, alphaFloat.toFloat())

// Apply ColorMatrix to drawableImage
                    drawableImage.paint.colorFilter = ColorMatrixColorFilter(colorMatrix)

                    binding?.contentBinding?.keyboardLayout?.background = drawableImage


                } else {
                    Log.d("do_not_found", "onCreateInputView: do not exists")
                }

            }
        }
    }

    /**
     * For the cropped-image type, copies ClickGuard's current crop path into
     * bgTempCroppedImagePref when that file exists. Other types and missing files leave the pref
     * unchanged. It runs in onViewCreated and again at the start of the save.
     */
    fun applyCroppedImage() {
        val selectedType = prefHelper?.theme?.selectedTempType
        // Reads the temporary type, not the field selectedType, which is only filled at save time.
        if (selectedType == 5) {
            val imagePathToSavePermanently = ClickGuard.getCroppedImagePath(requireContext())
            Log.d("workingAgain", "applyCroppedImageToKeyboard: $imagePathToSavePermanently")
            if (imagePathToSavePermanently != null && File(imagePathToSavePermanently).exists()) {
                // Image exists, store imagePath
                val imagePath = imagePathToSavePermanently
                Log.d("workingAgain", "imagePath: $imagePath")
                // Only the temporary pref is set here. The saved bgCroppedImagePref is written by
                // the save path in onClick.
                prefHelper?.theme?.bgTempCroppedImagePref = imagePath
            } else {
                Log.d("workingAgain", "Image does not exist or imagePath is null.")
            }
        }
    }

    /**
     * Recolours the key labels and icons from tempSelectedTextColorType in the prefs. Type 0 makes
     * them white, type 1 uses the palette entry at bgKeyTextColorPos, and any other value leaves
     * the current colours.
     */
    fun applyTextColors() {
        // Thirty text views, including the space key and the extra keys, take setTextColor.
        val keyTextViews = listOf(
            binding?.contentBinding?.letterKey1,
            binding?.contentBinding?.letterKey2,
            binding?.contentBinding?.letterKey3,
            binding?.contentBinding?.letterKey4,
            binding?.contentBinding?.letterKey5,
            binding?.contentBinding?.letterKey6,
            binding?.contentBinding?.letterKey7,
            binding?.contentBinding?.letterKey8,
            binding?.contentBinding?.letterKey9,
            binding?.contentBinding?.letterKey10,
            binding?.contentBinding?.letterKey11,
            binding?.contentBinding?.letterKey12,
            binding?.contentBinding?.letterKey13,
            binding?.contentBinding?.letterKey14,
            binding?.contentBinding?.letterKey15,
            binding?.contentBinding?.letterKey16,
            binding?.contentBinding?.letterKey17,
            binding?.contentBinding?.letterKey18,
            binding?.contentBinding?.letterKey19,
            binding?.contentBinding?.letterKey20,
            binding?.contentBinding?.letterKey21,
            binding?.contentBinding?.letterKey22,
            binding?.contentBinding?.letterKey23,
            binding?.contentBinding?.letterKey24,
            binding?.contentBinding?.letterKey25,
            binding?.contentBinding?.letterKey26,
            binding?.contentBinding?.spaceKey,
            binding?.contentBinding?.specialTextKey,
            binding?.contentBinding?.extraKey1,
            binding?.contentBinding?.extraKey2
        )

        // These four image views take a colour filter instead of a text colour. The icon key
        // counts as an image here, although the background lists treat it as a key.
        val keyImageViews = listOf(
            binding?.contentBinding?.specialIconKey1,
            binding?.contentBinding?.specialIconKey3,
            binding?.contentBinding?.iconKey,
            binding?.contentBinding?.specialIconKey2
        )

        // The text colour type comes from the temporary pref, not the field selectedColorType, so
        // applyTextColor changes what is shown only through bgKeyTextColorPos.
        val selectedTextColorType = prefHelper?.theme?.tempSelectedTextColorType

        // White covers both text and icons, so labels stay readable whatever the palette index
        // holds.
        if (selectedTextColorType == 0) {
            keyTextViews.forEach { textView ->
                textView?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            }
            keyImageViews.forEach { imageView ->
                imageView?.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            }
        } else if (selectedTextColorType == 1) {
            // bgKeyTextColorPos has to lie inside bgKeyboardKeysTextColor. It is read again for
            // each view, so it must not change during the loop.
            keyTextViews.forEach { textView ->
                textView?.let {
                    val fontColorResId =
                        ThemesExtensions.bgKeyboardKeysTextColor[bgKeyTextColorPos]
                    it.setTextColor(ContextCompat.getColor(requireContext(), fontColorResId))
                }

                keyImageViews.forEach { imageView ->
                    imageView?.let {
                        val fontColorResId =
                            ThemesExtensions.bgKeyboardKeysTextColor[bgKeyTextColorPos]
                        it.setColorFilter(ContextCompat.getColor(requireContext(), fontColorResId))
                    }
                }
            }
        }
    }

    /**
     * Resizes the preview keyboard from keyboardHeight. The dp value is converted to pixels for
     * the current display and multiplied by 3.
     */
    fun applyKeyboardHeight() {
        Log.d("dummyView", "applyKeyboardHeight: $keyboardHeight")

        // When the keyboard layout view is missing, nothing is resized.
        binding?.contentBinding?.keyboardLayout?.let { view ->
            val convertedHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                keyboardHeight.toFloat(),
                resources.displayMetrics
            ).toInt()

            val convertedValue = convertedHeight

            // Worked example: 105 dp at density 2.0 gives 210 px, and the preview becomes 630 px
            // tall.
            val newHeight = convertedValue * 3
            // With null layout params no height is set, but requestLayout still runs.
            view.layoutParams?.height = newHeight
            view.requestLayout()
            Log.d("checkConvertedHeight", "applyKeyboardHeight: ${view.layoutParams?.height}")
        }
    }

    /**
     * Skins the preview keys from tempKeyType in the prefs. 0 gives the default drawables, 1 the
     * custom set at customKeysBgPos, and 2 a solid colour at keyboardBgColorPos tinted by
     * transparency, or the default skin when that position is -1. Other values change no
     * backgrounds.
     */
    fun applyKeysBackground() {
        // This local hides the field keyType declared at the end, so the branch follows the
        // temporary pref and not the last pick made on this screen.
        val keyType = prefHelper?.theme?.tempKeyType
        if (keyType == 0) {
            // The default skin sets the field, and the loop then puts that one drawable on all 33
            // views in allViews.
            keyBackground = ContextCompat.getDrawable(requireContext(), R.drawable.key_bg_normal)
            binding?.contentBinding?.spaceKey?.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.key_bg_spacebar
            )

            (allViews ?: emptyArray()).forEachIndexed { ind, it ->
                Log.d("checkingDefaulttt", "applyKeysBackground: $allViews")
                it?.background = keyBackground

            }
        } else if (keyType == 1) {
            // customKeysBgPos must be a valid index into customKeysBg, specialKeysCustomBg and
            // customKeysSpaceKeysBg alike, because all three are read at the same position. The
            // field default of -1 would fail here, and onViewCreated replaces it with the pref or
            // 3.
            val position = customKeysBgPos
            Log.d("checkSavee", "setCustomKeysAdapter:5 $customKeysBgPos")
            Log.d("custom_key", "updateKeyPressedBackground: $position")
            keyBackground =
                ContextCompat.getDrawable(requireContext(), ThemesExtensions.customKeysBg[position])
            // The letter keys, extra keys and icon key share one custom drawable. The special keys
            // and the space key below load their own matching drawables from the parallel arrays.
            val customBgViews = listOf(
                binding?.contentBinding?.letterKey1,
                binding?.contentBinding?.letterKey2,
                binding?.contentBinding?.letterKey3,
                binding?.contentBinding?.letterKey4,
                binding?.contentBinding?.letterKey5,
                binding?.contentBinding?.letterKey6,
                binding?.contentBinding?.letterKey7,
                binding?.contentBinding?.letterKey8,
                binding?.contentBinding?.letterKey9,
                binding?.contentBinding?.letterKey10,
                binding?.contentBinding?.letterKey11,
                binding?.contentBinding?.letterKey12,
                binding?.contentBinding?.letterKey13,
                binding?.contentBinding?.letterKey14,
                binding?.contentBinding?.letterKey15,
                binding?.contentBinding?.letterKey16,
                binding?.contentBinding?.letterKey17,
                binding?.contentBinding?.letterKey18,
                binding?.contentBinding?.letterKey19,
                binding?.contentBinding?.letterKey20,
                binding?.contentBinding?.letterKey21,
                binding?.contentBinding?.letterKey22,
                binding?.contentBinding?.letterKey23,
                binding?.contentBinding?.letterKey24,
                binding?.contentBinding?.letterKey25,
                binding?.contentBinding?.letterKey26,
                binding?.contentBinding?.extraKey1,
                binding?.contentBinding?.extraKey2,
                binding?.contentBinding?.iconKey
            )

            customBgViews.forEach { view ->
                view?.background = keyBackground
            }


            // The special icon and special text keys take a separate drawable per view from
            // specialKeysCustomBg at the same position.
            val specialKeysCustomBgViews = listOf(
                binding?.contentBinding?.specialIconKey1,
                binding?.contentBinding?.specialIconKey2,
                binding?.contentBinding?.specialIconKey3,
                binding?.contentBinding?.specialTextKey
            )
// Set background for each view in the list
            specialKeysCustomBgViews.forEach { view ->
                view?.background = ContextCompat.getDrawable(
                    requireContext(),
                    ThemesExtensions.specialKeysCustomBg[position]
                )
            }
            val applicationContext = requireContext().applicationContext
            // The space key drawable is loaded with the application context and not the fragment's
            // context.
            binding?.contentBinding?.spaceKey?.background = ContextCompat.getDrawable(
                applicationContext,
                ThemesExtensions.customKeysSpaceKeysBg[position]
            )


        } else if (keyType == 2) {
            // Only this key type uses transparency, so a slider change repaints the keys visibly
            // only in the solid-colour mode.
            val newTransparencyProgress = transparency

            // -1 means no solid key colour has been picked. In that case the branch falls back to
            // the default skin below.
            if (keyboardBgColorPos != -1) {
                val baseColorResId =
                    ThemesExtensions.bgKeyboardColors[keyboardBgColorPos]
                val adjustedColor =
                    tintColor(requireContext(), baseColorResId, newTransparencyProgress)

                val colorWithTransparency = adjustedColor

                val allOtherKeys = listOf(
                    binding?.contentBinding?.letterKey1,
                    binding?.contentBinding?.letterKey2,
                    binding?.contentBinding?.letterKey3,
                    binding?.contentBinding?.letterKey4,
                    binding?.contentBinding?.letterKey5,
                    binding?.contentBinding?.letterKey6,
                    binding?.contentBinding?.letterKey7,
                    binding?.contentBinding?.letterKey8,
                    binding?.contentBinding?.letterKey9,
                    binding?.contentBinding?.letterKey10,
                    binding?.contentBinding?.letterKey11,
                    binding?.contentBinding?.letterKey12,
                    binding?.contentBinding?.letterKey13,
                    binding?.contentBinding?.letterKey14,
                    binding?.contentBinding?.letterKey15,
                    binding?.contentBinding?.letterKey16,
                    binding?.contentBinding?.letterKey17,
                    binding?.contentBinding?.letterKey18,
                    binding?.contentBinding?.letterKey19,
                    binding?.contentBinding?.letterKey20,
                    binding?.contentBinding?.letterKey21,
                    binding?.contentBinding?.letterKey22,
                    binding?.contentBinding?.letterKey23,
                    binding?.contentBinding?.letterKey24,
                    binding?.contentBinding?.letterKey25,
                    binding?.contentBinding?.letterKey26,
                    binding?.contentBinding?.specialIconKey1,
                    binding?.contentBinding?.spaceKey,
                    binding?.contentBinding?.specialIconKey2,
                    binding?.contentBinding?.specialIconKey3,
                    binding?.contentBinding?.extraKey1,
                    binding?.contentBinding?.extraKey2,
                    binding?.contentBinding?.iconKey,
                    binding?.contentBinding?.specialTextKey
                )

// Each key gets its own key shape drawable in the adjusted color
                allOtherKeys.forEach { key ->
                    // Get the background drawable of the keyboard
                    val background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.key_shape
                        ) as GradientDrawable

// Set the color of the drawable
                    Log.d("colorWithTransparency", "applyKeysBackground: $colorWithTransparency")
                    background.setColor(adjustedColor)

                    key?.background = background
                }

            } else {
                // This fallback repeats the tempKeyType 0 branch.
                keyBackground =
                    ContextCompat.getDrawable(requireContext(), R.drawable.key_bg_normal)
                binding?.contentBinding?.spaceKey?.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.key_bg_spacebar
                )

                (allViews ?: emptyArray()).forEachIndexed { ind, it ->
                    Log.d("checkingDefaulttt", "2: $allViews")
                    it?.background = keyBackground

                }

            }
        }


        Log.d("checkTypeOfKeys", "applyKeysBackground: ${prefHelper?.theme?.tempKeyType}")
    }


    /**
     * Text colour kind that the save writes to selectedColorType. It is loaded from the prefs with
     * 2 as the fallback and replaced by applyTextColor.
     */
    var selectedColorType = 2
    /**
     * Custom key set position. It stays -1 until onViewCreated loads bgCustomKeysPref, with 3 as
     * the fallback, and the save writes it back to bgCustomKeysPref.
     */
    var customKeysBgPos = -1

    /**
     * Solid key colour position into bgKeyboardColors. -1 stands for "none picked", and
     * applyKeysBackground then shows the default skin.
     */
    var keyboardBgColorPos = -1
    /**
     * Key type that the save writes to selectedKeysType when tempKeyType is not 0. It is loaded
     * with 3 as the fallback, and 3 matches no branch of the initial skin switch.
     */
    var selectedKeysType = 3


    /**
     * Inflates the slider panel layout and keeps the binding for the whole view lifetime.
     */
    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = SliderPanelBinding.inflate(inflater, container, false)

        return binding?.root

    }

    /**
     * Set only by a tap in the custom-keys branch of customBgAdapter. On save it picks which of
     * saveKeySelection and saveCustomBgKey gets the real value and which gets -1.
     * With the adapters' taps going to ThemeColorSelectedListener, updatePreview sets it from
     * isSolidKeyBg: true after a solid key colour, false after a custom key.
     */
    var keyFlag = false

    /**
     * Order matters here: allViews and prefHelper must exist before anything reads them, the
     * working fields must be loaded before the sliders, lists and the first repaint use them, and
     * the initial key skin comes last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Built once the binding exists, so the default-skin branches from here on reach real
        // views.
        allViews = arrayOf(
            binding?.contentBinding?.letterKey1,
            binding?.contentBinding?.letterKey2,
            binding?.contentBinding?.letterKey3,
            binding?.contentBinding?.letterKey4,
            binding?.contentBinding?.letterKey5,
            binding?.contentBinding?.letterKey6,
            binding?.contentBinding?.letterKey7,
            binding?.contentBinding?.letterKey8,
            binding?.contentBinding?.letterKey9,
            binding?.contentBinding?.letterKey10,
            binding?.contentBinding?.letterKey11,
            binding?.contentBinding?.letterKey12,
            binding?.contentBinding?.letterKey13,
            binding?.contentBinding?.letterKey14,
            binding?.contentBinding?.letterKey15,
            binding?.contentBinding?.letterKey16,
            binding?.contentBinding?.letterKey17,
            binding?.contentBinding?.letterKey18,
            binding?.contentBinding?.letterKey19,
            binding?.contentBinding?.letterKey20,
            binding?.contentBinding?.letterKey21,
            binding?.contentBinding?.letterKey22,
            binding?.contentBinding?.letterKey23,
            binding?.contentBinding?.letterKey24,
            binding?.contentBinding?.letterKey25,
            binding?.contentBinding?.letterKey26,
            binding?.contentBinding?.specialIconKey1,
            binding?.contentBinding?.specialIconKey2,
            binding?.contentBinding?.specialIconKey3,
            binding?.contentBinding?.extraKey1,
            binding?.contentBinding?.extraKey2,
            binding?.contentBinding?.iconKey,
            binding?.contentBinding?.specialTextKey
        )

        // Every pref read and apply call below depends on this instance.
        prefHelper = PrefHelper(requireContext())


        binding?.titleView?.setOnClickListener(this)
        binding?.imageView?.setOnClickListener(this)
        // These three positions are kept only for the save. applyBackground reads the temporary
        // prefs itself.
        solidPosition = prefHelper?.theme?.bgTempSolidPref
        wallpaperPosition = prefHelper?.theme?.bgTempWallpaperPref
        gradientPosition = prefHelper?.theme?.bgTempGradientPref

        Log.d("onPrefCheckk", "tempSelectedType---->Before------------> $selectedType")

        Log.d("onPrefCheckk", "uiViews:tempSolidPosition $solidPosition")
        Log.d("onPrefCheckk", "uiViews:tempWallpaperPosition $wallpaperPosition")
        Log.d("onPrefCheckk", "uiViews:tempGradientPosition $gradientPosition")
        Log.d(
            "onPrefCheckk",
            "tempSelectedType---->After fetching from prefs-----> $selectedType"
        )

        // Loaded from the saved prefs, not the temporary ones, so an unsaved key type is not
        // restored here.
        selectedKeysType = prefHelper?.theme?.selectedKeysType ?: 3
        // Fallback 3 gives the custom-key branches a valid index when the pref is missing.
        customKeysBgPos = prefHelper?.theme?.bgCustomKeysPref ?: 3
        Log.d("checkSavee", "setCustomKeysAdapter:2 $customKeysBgPos")

        // The fallbacks repeat the field defaults: 2 for the colour kind and 0 for the text colour
        // position.
        selectedColorType = prefHelper?.theme?.selectedColorType ?: 2
        bgKeyTextColorPos = prefHelper?.theme?.bgKeyTextColorPref ?: 0
        // A stored -1 leaves keyboardBgColorPos at -1. If the theme is null, null differs from -1,
        // so the block runs and the elvis operator sets position 0.
        if (prefHelper?.theme?.keyboardBgColorCustomPos != -1) {

            keyboardBgColorPos =
                prefHelper?.theme?.keyboardBgColorCustomPos ?: 0
            Log.d("checkingColorBg", "gettingOldPrefsOfBgAndTextOfKeys: not -1")

        }



        val slider = binding?.secondarySlider

        // Example: a stored 150 leaves keyboardHeight at 150 for the preview, while the slider
        // shows the clamped 140.
        keyboardHeight =
            prefHelper?.keyboard?.heightFactorCustom ?: 105
        sliderProgress = keyboardHeight
        Log.d("saveHeight", "changeKeyboardHeight: ${prefHelper?.keyboard?.heightFactorCustom}")
        // The slider accepts only 105 to 140, so the stored value is clamped for the slider
        // without changing keyboardHeight.
        val value = keyboardHeight.coerceIn(105, 140)
        slider?.value = value.toFloat()

        // This height slider reports changes with kind 1, while the transparency slider below uses
        // kind 0 for changes.
        slider?.addOnChangeListener(
            SliderChangeListener(
                this,
                1
            )
        )

        // Touch events for the height slider use kind 0, the reverse of the transparency slider.
        slider?.addOnSliderTouchListener(
            SliderTouchListener(
                this,
                0
            )
        )

        // Sizes the preview once from the loaded height, before any slider movement.
        applyKeyboardHeight()

        val slider1 = binding?.primarySlider
        // With no stored value the preview starts fully opaque at 100.
        transparency =
            prefHelper?.keyboard?.transparencyPref ?: 100
        // Seeding the slider field means that applyTransparency, run before the slider moves,
        // keeps the loaded value instead of resetting it to 0.
        transparencyProgress = transparency
        // The slider never goes below 10; the stored transparency keeps its own value
        var sliderTransparency = transparency
        if (sliderTransparency < 10) {
            sliderTransparency = 10
        }
        Log.d("changeTranspar", "changeTransparency: $sliderTransparency")
        // Example: a stored 5 puts the slider at 10, while transparency stays at 5.
        slider1?.value = sliderTransparency.toFloat()
        // Value changes on this slider are reported with kind 0.
        slider1?.addOnChangeListener(
            SliderChangeListener(
                this,
                0
            )
        )

        // Touch start and stop on this slider are reported with kind 1.
        slider1?.addOnSliderTouchListener(
            SliderTouchListener(
                this,
                1
            )
        )



        // Records an existing crop into the temporary pref before the lists are built.
        applyCroppedImage()

        // Five columns per row for the key-background grid.
        binding?.secondList?.layoutManager = GridLayoutManager(requireContext(), 5)
        // The adapter takes the wallpaper theme list, cast to List<ThemesModel>, and a listener of
        // kind 2.
        customBgAdapter = CustomBgAdapter(
            requireContext(),
            KeyboardThemes.wallpaperThemes
        // The adapter reports taps to ThemeColorSelectedListener; the lambda below is not handed
        // to the adapter, and nothing calls it.
        as List<ThemesModel>, ThemeColorSelectedListener(this, 2)); val customBgTap = { position: Int ->
            when (selectedKeysType) {


                // This lambda switches on selectedKeysType, not on the tapped position. Here the
                // position overwrites the key type.
                0 -> {
                    selectedKeysType = position
                    // This local hides the field keyBackground, so the field keeps its previous
                    // drawable while the views get the default one.
                    val keyBackground =
                        ContextCompat.getDrawable(requireContext(), R.drawable.key_bg_normal)
                    binding?.contentBinding?.spaceKey?.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.key_bg_spacebar
                    )

                    (allViews ?: emptyArray()).forEachIndexed { ind, it ->
                        Log.d("checkingDefaulttt", "1: $allViews")

                        it?.background = keyBackground

                    }
                }


                // This branch clears keyFlag and records the tapped custom background. The
                // position must index customKeysBg, specialKeysCustomBg and customKeysSpaceKeysBg
                // alike.
                1 -> {

                    keyFlag = false

                    customKeysBgPos = position
                    Log.d("checkSavee", "setCustomKeysAdapter:3 $customKeysBgPos")

                    // The custom drawables in this lambda are loaded through the application
                    // context.
                    keyBackground =
                        ContextCompat.getDrawable(
                            requireContext().applicationContext,
                            ThemesExtensions.customKeysBg[position]
                        )
                    val customBgViews = listOf(
                        binding?.contentBinding?.letterKey1,
                        binding?.contentBinding?.letterKey2,
                        binding?.contentBinding?.letterKey3,
                        binding?.contentBinding?.letterKey4,
                        binding?.contentBinding?.letterKey5,
                        binding?.contentBinding?.letterKey6,
                        binding?.contentBinding?.letterKey7,
                        binding?.contentBinding?.letterKey8,
                        binding?.contentBinding?.letterKey9,
                        binding?.contentBinding?.letterKey10,
                        binding?.contentBinding?.letterKey11,
                        binding?.contentBinding?.letterKey12,
                        binding?.contentBinding?.letterKey13,
                        binding?.contentBinding?.letterKey14,
                        binding?.contentBinding?.letterKey15,
                        binding?.contentBinding?.letterKey16,
                        binding?.contentBinding?.letterKey17,
                        binding?.contentBinding?.letterKey18,
                        binding?.contentBinding?.letterKey19,
                        binding?.contentBinding?.letterKey20,
                        binding?.contentBinding?.letterKey21,
                        binding?.contentBinding?.letterKey22,
                        binding?.contentBinding?.letterKey23,
                        binding?.contentBinding?.letterKey24,
                        binding?.contentBinding?.letterKey25,
                        binding?.contentBinding?.letterKey26,
                        binding?.contentBinding?.extraKey1,
                        binding?.contentBinding?.extraKey2,
                        binding?.contentBinding?.iconKey


                    )

                    customBgViews.forEach { view ->
                        view?.background = keyBackground
                    }


                    // These four keys take specialKeysCustomBg at the tapped position, matching
                    // the set applied to the letter keys.
                    val transComposedSymbol = listOf(
                        binding?.contentBinding?.specialIconKey1,
                        binding?.contentBinding?.specialIconKey2,
                        binding?.contentBinding?.specialIconKey3,
                        binding?.contentBinding?.specialTextKey
                    )
// Set background for each view in the list
                    transComposedSymbol.forEach { view ->
                        view?.background = ContextCompat.getDrawable(
                            requireContext().applicationContext,
                            ThemesExtensions.specialKeysCustomBg[position]
                        )
                    }
                    // The space key takes the matching entry of customKeysSpaceKeysBg.
                    val hhh = binding?.contentBinding?.spaceKey
                    hhh?.background = ContextCompat.getDrawable(
                        requireContext().applicationContext,
                        ThemesExtensions.customKeysSpaceKeysBg[position]
                    )

                }

                // The tapped position is the key colour the save keeps, the bgKeyboardColors
                // index. A single GradientDrawable is shared by every key here.
                2 -> {
                    keyboardBgColorPos = position
                    keyFlag = true

                    // The tap position must be a valid index into bgKeyboardColors.
                    val baseColorResId = ThemesExtensions.bgKeyboardColors[position]
                    val adjustedColor =
                        tintColor(requireContext(), baseColorResId, transparency)

                    // One GradientDrawable is loaded here and coloured once, and every key in the
                    // list below gets this same instance.
                    val background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.key_shape
                        ) as GradientDrawable

                    val colorWithTransparency = adjustedColor

// Set the color of the drawable
                    Log.d("colorWithTransparency", "applyKeysBackground: $colorWithTransparency")
                    background.setColor(adjustedColor)

                    val allOtherKeys = listOf(
                        binding?.contentBinding?.letterKey1,
                        binding?.contentBinding?.letterKey2,
                        binding?.contentBinding?.letterKey3,
                        binding?.contentBinding?.letterKey4,
                        binding?.contentBinding?.letterKey5,
                        binding?.contentBinding?.letterKey6,
                        binding?.contentBinding?.letterKey7,
                        binding?.contentBinding?.letterKey8,
                        binding?.contentBinding?.letterKey9,
                        binding?.contentBinding?.letterKey10,
                        binding?.contentBinding?.letterKey11,
                        binding?.contentBinding?.letterKey12,
                        binding?.contentBinding?.letterKey13,
                        binding?.contentBinding?.letterKey14,
                        binding?.contentBinding?.letterKey15,
                        binding?.contentBinding?.letterKey16,
                        binding?.contentBinding?.letterKey17,
                        binding?.contentBinding?.letterKey18,
                        binding?.contentBinding?.letterKey19,
                        binding?.contentBinding?.letterKey20,
                        binding?.contentBinding?.letterKey21,
                        binding?.contentBinding?.letterKey22,
                        binding?.contentBinding?.letterKey23,
                        binding?.contentBinding?.letterKey24,
                        binding?.contentBinding?.letterKey25,
                        binding?.contentBinding?.letterKey26,
                        binding?.contentBinding?.specialIconKey1,
                        binding?.contentBinding?.spaceKey,
                        binding?.contentBinding?.specialIconKey2,
                        binding?.contentBinding?.specialIconKey3,
                        binding?.contentBinding?.extraKey1,
                        binding?.contentBinding?.extraKey2,
                        binding?.contentBinding?.iconKey,
                        binding?.contentBinding?.specialTextKey
                    )

// Set the same background properties to each key
                    allOtherKeys.forEach { key ->
                        key?.background = background
                    }
                }
            }
        }

        binding?.secondList?.adapter = customBgAdapter


        // Orientation 0 is horizontal and false keeps the normal order. The same setup is used for
        // the third and fourth lists.
        binding?.firstList?.layoutManager = LinearLayoutManager(requireContext(), 0, false)
        // The key style list uses KeyboardThemes.themeColors, cast to List<ColorsModel>, and a
        // listener of kind 3.
        keySelectionAdapter = KeySelectionAdapter(
            requireContext(),
            KeyboardThemes.themeColors
        // The adapter reports taps to ThemeColorSelectedListener; the lambda below is not handed
        // to the adapter, and nothing calls it.
        as List<ColorsModel>, ThemeColorSelectedListener(this, 3)); val keySelectionTap = { position: Int ->
            when (position) {
                // Position 0 sets the type to 0 and shows the default skin. The local
                // keyBackground hides the field here too.
                0 -> {
                    selectedKeysType = position
                    val keyBackground =
                        ContextCompat.getDrawable(requireContext(), R.drawable.key_bg_normal)
                    binding?.contentBinding?.spaceKey?.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.key_bg_spacebar
                    )

                    (allViews ?: emptyArray()).forEachIndexed { ind, it ->
                        Log.d("checkingDefaulttt", "applyKeysBackground: $allViews")
                        it?.background = keyBackground

                    }


                }

                // Position 1 reuses the stored customKeysBgPos, so it shows the last custom set
                // rather than one picked by this tap.
                1 -> {
                    selectedKeysType = position


                    // customKeysBgPos must already be a valid index, which onViewCreated ensures
                    // by the fallback of 3.
                    keyBackground =
                        ContextCompat.getDrawable(
                            requireContext(),
                            ThemesExtensions.customKeysBg[customKeysBgPos]
                        )
                    val customBgViews = listOf(
                        binding?.contentBinding?.letterKey1,
                        binding?.contentBinding?.letterKey2,
                        binding?.contentBinding?.letterKey3,
                        binding?.contentBinding?.letterKey4,
                        binding?.contentBinding?.letterKey5,
                        binding?.contentBinding?.letterKey6,
                        binding?.contentBinding?.letterKey7,
                        binding?.contentBinding?.letterKey8,
                        binding?.contentBinding?.letterKey9,
                        binding?.contentBinding?.letterKey10,
                        binding?.contentBinding?.letterKey11,
                        binding?.contentBinding?.letterKey12,
                        binding?.contentBinding?.letterKey13,
                        binding?.contentBinding?.letterKey14,
                        binding?.contentBinding?.letterKey15,
                        binding?.contentBinding?.letterKey16,
                        binding?.contentBinding?.letterKey17,
                        binding?.contentBinding?.letterKey18,
                        binding?.contentBinding?.letterKey19,
                        binding?.contentBinding?.letterKey20,
                        binding?.contentBinding?.letterKey21,
                        binding?.contentBinding?.letterKey22,
                        binding?.contentBinding?.letterKey23,
                        binding?.contentBinding?.letterKey24,
                        binding?.contentBinding?.letterKey25,
                        binding?.contentBinding?.letterKey26,
                        binding?.contentBinding?.extraKey1,
                        binding?.contentBinding?.extraKey2,
                        binding?.contentBinding?.iconKey
                    )

                    customBgViews.forEach { view ->
                        view?.background = keyBackground
                    }


                    val transComposedSymbol = listOf(
                        binding?.contentBinding?.specialIconKey1,
                        binding?.contentBinding?.specialIconKey2,
                        binding?.contentBinding?.specialIconKey3,
                        binding?.contentBinding?.specialTextKey
                    )
// Set background for each view in the list
                    transComposedSymbol.forEach { view ->
                        view?.background = ContextCompat.getDrawable(
                            requireContext(),
                            ThemesExtensions.specialKeysCustomBg[customKeysBgPos]
                        )
                    }


                    binding?.contentBinding?.spaceKey?.background = ContextCompat.getDrawable(
                        requireContext().applicationContext,
                        ThemesExtensions.customKeysSpaceKeysBg[customKeysBgPos]
                    )



                }

                // Position 2 switches to solid keys and resets the colour to the first palette
                // entry.
                2 -> {
                    selectedKeysType = position
                    // Resetting to 0 keeps bgKeyboardColors[0] and the value the save stores the
                    // same.
                    keyboardBgColorPos = 0

                    // The colour is tinted by the current transparency, as in applyKeysBackground.
                    val baseColorResId =
                        ThemesExtensions.bgKeyboardColors[0]
                    val adjustedColor =
                        tintColor(requireContext(), baseColorResId, transparency)

                    val background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.key_shape
                        ) as GradientDrawable

                    val colorWithTransparency = adjustedColor

// Set the color of the drawable
                    Log.d("colorWithTransparency", "applyKeysBackground: $colorWithTransparency")
                    background.setColor(adjustedColor)

                    val allOtherKeys = listOf(
                        binding?.contentBinding?.letterKey1,
                        binding?.contentBinding?.letterKey2,
                        binding?.contentBinding?.letterKey3,
                        binding?.contentBinding?.letterKey4,
                        binding?.contentBinding?.letterKey5,
                        binding?.contentBinding?.letterKey6,
                        binding?.contentBinding?.letterKey7,
                        binding?.contentBinding?.letterKey8,
                        binding?.contentBinding?.letterKey9,
                        binding?.contentBinding?.letterKey10,
                        binding?.contentBinding?.letterKey11,
                        binding?.contentBinding?.letterKey12,
                        binding?.contentBinding?.letterKey13,
                        binding?.contentBinding?.letterKey14,
                        binding?.contentBinding?.letterKey15,
                        binding?.contentBinding?.letterKey16,
                        binding?.contentBinding?.letterKey17,
                        binding?.contentBinding?.letterKey18,
                        binding?.contentBinding?.letterKey19,
                        binding?.contentBinding?.letterKey20,
                        binding?.contentBinding?.letterKey21,
                        binding?.contentBinding?.letterKey22,
                        binding?.contentBinding?.letterKey23,
                        binding?.contentBinding?.letterKey24,
                        binding?.contentBinding?.letterKey25,
                        binding?.contentBinding?.letterKey26,
                        binding?.contentBinding?.specialIconKey1,
                        binding?.contentBinding?.spaceKey,
                        binding?.contentBinding?.specialIconKey2,
                        binding?.contentBinding?.specialIconKey3,
                        binding?.contentBinding?.extraKey1,
                        binding?.contentBinding?.extraKey2,
                        binding?.contentBinding?.iconKey,
                        binding?.contentBinding?.specialTextKey
                    )

// Set the same background properties to each key
                    allOtherKeys.forEach { key ->
                        key?.background = background
                    }


                }
            }


        }
        binding?.firstList?.adapter = keySelectionAdapter


        // The key text colour list, laid out horizontally.
        binding?.thirdList?.layoutManager = LinearLayoutManager(requireContext(), 0, false)
        // Built from themeColorsSecond with listener kind 1. The fourth list uses the same source
        // data.
        val adapterThird = BgKeyTextColorAdapter(
            requireContext(),
            KeyboardThemes.themeColorsSecond
        // The adapter reports taps to ThemeColorSelectedListener; the lambda below is not handed
        // to the adapter, and nothing calls it.
        as List<ColorsModel>, ThemeColorSelectedListener(this, 1)); val textColorTap = { position: Int ->
            bgKeyTextColorPos = position
            val keyTextViews = listOf(
                binding?.contentBinding?.letterKey1,
                binding?.contentBinding?.letterKey2,
                binding?.contentBinding?.letterKey3,
                binding?.contentBinding?.letterKey4,
                binding?.contentBinding?.letterKey5,
                binding?.contentBinding?.letterKey6,
                binding?.contentBinding?.letterKey7,
                binding?.contentBinding?.letterKey8,
                binding?.contentBinding?.letterKey9,
                binding?.contentBinding?.letterKey10,
                binding?.contentBinding?.letterKey11,
                binding?.contentBinding?.letterKey12,
                binding?.contentBinding?.letterKey13,
                binding?.contentBinding?.letterKey14,
                binding?.contentBinding?.letterKey15,
                binding?.contentBinding?.letterKey16,
                binding?.contentBinding?.letterKey17,
                binding?.contentBinding?.letterKey18,
                binding?.contentBinding?.letterKey19,
                binding?.contentBinding?.letterKey20,
                binding?.contentBinding?.letterKey21,
                binding?.contentBinding?.letterKey22,
                binding?.contentBinding?.letterKey23,
                binding?.contentBinding?.letterKey24,
                binding?.contentBinding?.letterKey25,
                binding?.contentBinding?.letterKey26,
                binding?.contentBinding?.spaceKey,
                binding?.contentBinding?.specialTextKey,
                binding?.contentBinding?.extraKey1,
                binding?.contentBinding?.extraKey2
            )


            val keyImageViews = listOf(
                binding?.contentBinding?.specialIconKey1,
                binding?.contentBinding?.specialIconKey3,
                binding?.contentBinding?.iconKey,
                binding?.contentBinding?.specialIconKey2
            )

            keyTextViews.forEach { textView ->
                textView?.let {
                    // The lambda ignores the text colour type and applies the palette entry
                    // directly, unlike applyTextColors.
                    val fontColorResId =
                        ThemesExtensions.bgKeyboardKeysTextColor[bgKeyTextColorPos]
                    it.setTextColor(ContextCompat.getColor(requireContext(), fontColorResId))
                }
            }

            keyImageViews.forEach { imageView ->
                imageView?.let {
                    val fontColorResId =
                        ThemesExtensions.bgKeyboardKeysTextColor[bgKeyTextColorPos]
                    it.setColorFilter(ContextCompat.getColor(requireContext(), fontColorResId))
                }
            }


        }
        binding?.thirdList?.adapter = adapterThird


        // The font colour list is horizontal like the first and third lists.
        binding?.fourthList?.layoutManager = LinearLayoutManager(requireContext(), 0, false)
        // Same colour data as the third list, with listener kind 0.
        val adapterFourth = ColorAdapter(
            requireContext(),
            KeyboardThemes.themeColorsSecond
        // The adapter reports taps to ThemeColorSelectedListener; the lambda below is not handed
        // to the adapter, and nothing calls it.
        as List<ColorsModel>, ThemeColorSelectedListener(this, 0)); val fontColorTap = { position: Int ->
            selectedColorType = position
        }
        binding?.fourthList?.adapter = adapterFourth



        // The initial key skin follows the saved selectedKeysType, while applyKeysBackground
        // follows the temporary tempKeyType. onResume runs after this, so when tempKeyType is 0, 1
        // or 2 its skin replaces this one.
        when (prefHelper?.theme?.selectedKeysType) {


            // This matches applyKeysBackground's type 0 skin, with the field keyBackground
            // updated.
            0 -> {
                keyBackground =
                    ContextCompat.getDrawable(requireContext(), R.drawable.key_bg_normal)
                binding?.contentBinding?.spaceKey?.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.key_bg_spacebar
                )

                (allViews ?: emptyArray()).forEachIndexed { ind, it ->
                    Log.d("checkingDefaulttt", "applyKeysBackground: $allViews")
                    it?.background = keyBackground

                }
            }

            // customKeysBgPos here comes from bgCustomKeysPref, or 3 when that pref is missing.
            1 -> {
                val position = customKeysBgPos
                Log.d("checkSavee", "setCustomKeysAdapter:5 $customKeysBgPos")
                Log.d("custom_key", "updateKeyPressedBackground: $position")
                keyBackground =
                    ContextCompat.getDrawable(requireContext(), ThemesExtensions.customKeysBg[position])
                val customBgViews = listOf(
                    binding?.contentBinding?.letterKey1,
                    binding?.contentBinding?.letterKey2,
                    binding?.contentBinding?.letterKey3,
                    binding?.contentBinding?.letterKey4,
                    binding?.contentBinding?.letterKey5,
                    binding?.contentBinding?.letterKey6,
                    binding?.contentBinding?.letterKey7,
                    binding?.contentBinding?.letterKey8,
                    binding?.contentBinding?.letterKey9,
                    binding?.contentBinding?.letterKey10,
                    binding?.contentBinding?.letterKey11,
                    binding?.contentBinding?.letterKey12,
                    binding?.contentBinding?.letterKey13,
                    binding?.contentBinding?.letterKey14,
                    binding?.contentBinding?.letterKey15,
                    binding?.contentBinding?.letterKey16,
                    binding?.contentBinding?.letterKey17,
                    binding?.contentBinding?.letterKey18,
                    binding?.contentBinding?.letterKey19,
                    binding?.contentBinding?.letterKey20,
                    binding?.contentBinding?.letterKey21,
                    binding?.contentBinding?.letterKey22,
                    binding?.contentBinding?.letterKey23,
                    binding?.contentBinding?.letterKey24,
                    binding?.contentBinding?.letterKey25,
                    binding?.contentBinding?.letterKey26,
                    binding?.contentBinding?.extraKey1,
                    binding?.contentBinding?.extraKey2,
                    binding?.contentBinding?.iconKey
                )

                customBgViews.forEach { view ->
                    view?.background = keyBackground
                }

                val specialKeysCustomBgViews = listOf(
                    binding?.contentBinding?.specialIconKey1,
                    binding?.contentBinding?.specialIconKey2,
                    binding?.contentBinding?.specialIconKey3,
                    binding?.contentBinding?.specialTextKey
                )
// Set background for each view in the list
                specialKeysCustomBgViews.forEach { view ->
                    view?.background = ContextCompat.getDrawable(
                        requireContext(),
                        ThemesExtensions.specialKeysCustomBg[position]
                    )
                }
                val applicationContext = requireContext().applicationContext
                binding?.contentBinding?.spaceKey?.background = ContextCompat.getDrawable(
                    applicationContext,
                    ThemesExtensions.customKeysSpaceKeysBg[position]
                )


            }

            // A saved type of 2 uses the loaded keyboardBgColorPos, which stays -1 when the pref
            // holds -1.
            2 -> {
                val newTransparencyProgress = transparency

                // Example: keyboardBgColorCustomPos 4 paints all keys with bgKeyboardColors[4]
                // tinted by the loaded transparency, while -1 falls through to the default skin.
                if (keyboardBgColorPos != -1) {
                    val baseColorResId =
                        ThemesExtensions.bgKeyboardColors[keyboardBgColorPos]
                    val adjustedColor =
                        tintColor(requireContext(), baseColorResId, newTransparencyProgress)

                    // Get the background drawable of the keyboard


                    val background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.key_shape
                        ) as GradientDrawable

                    val colorWithTransparency = adjustedColor

// Set the color of the drawable
                    Log.d("colorWithTransparency", "applyKeysBackground: $colorWithTransparency")
                    background.setColor(adjustedColor)


                    val allOtherKeys = listOf(
                        binding?.contentBinding?.letterKey1,
                        binding?.contentBinding?.letterKey2,
                        binding?.contentBinding?.letterKey3,
                        binding?.contentBinding?.letterKey4,
                        binding?.contentBinding?.letterKey5,
                        binding?.contentBinding?.letterKey6,
                        binding?.contentBinding?.letterKey7,
                        binding?.contentBinding?.letterKey8,
                        binding?.contentBinding?.letterKey9,
                        binding?.contentBinding?.letterKey10,
                        binding?.contentBinding?.letterKey11,
                        binding?.contentBinding?.letterKey12,
                        binding?.contentBinding?.letterKey13,
                        binding?.contentBinding?.letterKey14,
                        binding?.contentBinding?.letterKey15,
                        binding?.contentBinding?.letterKey16,
                        binding?.contentBinding?.letterKey17,
                        binding?.contentBinding?.letterKey18,
                        binding?.contentBinding?.letterKey19,
                        binding?.contentBinding?.letterKey20,
                        binding?.contentBinding?.letterKey21,
                        binding?.contentBinding?.letterKey22,
                        binding?.contentBinding?.letterKey23,
                        binding?.contentBinding?.letterKey24,
                        binding?.contentBinding?.letterKey25,
                        binding?.contentBinding?.letterKey26,
                        binding?.contentBinding?.specialIconKey1,
                        binding?.contentBinding?.spaceKey,
                        binding?.contentBinding?.specialIconKey2,
                        binding?.contentBinding?.specialIconKey3,
                        binding?.contentBinding?.extraKey1,
                        binding?.contentBinding?.extraKey2,
                        binding?.contentBinding?.iconKey,
                        binding?.contentBinding?.specialTextKey
                    )

// Set the same background properties to each key
                    allOtherKeys.forEach { key ->
                        key?.background = background
                    }

                } else {
                    // The default fallback when no solid colour has been stored.
                    keyBackground =
                        ContextCompat.getDrawable(requireContext(), R.drawable.key_bg_normal)
                    binding?.contentBinding?.spaceKey?.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.key_bg_spacebar
                    )

                    (allViews ?: emptyArray()).forEachIndexed { ind, it ->
                        Log.d("checkingDefaulttt", "2: $allViews")
                        it?.background = keyBackground

                    }

                }
            }
        }
        Log.d("checkTypeOfKeys", "applyKeysBackground: ${prefHelper?.theme?.tempKeyType}")

    }


    /**
     * onResume follows onViewCreated, so these repaints from the temporary prefs decide what the
     * preview shows on return. The height is not repainted here.
     */
    override fun onResume() {
        super.onResume()
        Log.d("checkFunctions", "onResume: called resume")
        // The background is painted first, then the key backgrounds, then the label colours. The
        // three steps touch separate properties.
        applyBackground()
        applyKeysBackground()
        applyTextColors()
    }


    /**
     * The title view leaves the screen. The image view saves the working fields as the active
     * theme, depending on the setup step.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Popping the back stack discards the working fields without saving.
            R.id.title_view -> {
                findNavController().popBackStack()
            }

            // Setup steps other than 1, 2 and 3 make this tap do nothing.
            R.id.imageView -> {
                // Changes are only saved at setup step 3; steps 1 and 2 show the setup dialog
                val activeStep = KeyboardSetupDialog.setupStep
                if (activeStep == 3) {
                    // A temporary key type of 0 is saved as type 4. The switch in onViewCreated
                    // has no branch for 4, so the initial skin is then left to onResume.
                    if (prefHelper?.theme?.tempKeyType == 0) {
                        prefHelper?.theme?.selectedKeysType = 4
                        selectedKeysType = 4
                    } else {
                        prefHelper?.theme?.selectedKeysType = selectedKeysType
                    }

                    // Text colour types 0, 10, 20 and 30 all store -1. Any other type stores the
                    // working selectedColorType.
                    if (prefHelper?.theme?.tempSelectedTextColorType == 0 ||
                        prefHelper?.theme?.tempSelectedTextColorType == 10 || prefHelper?.theme?.tempSelectedTextColorType == 20 || prefHelper?.theme?.tempSelectedTextColorType == 30

                    ) {
                        prefHelper?.theme?.selectedColorType = -1
                        selectedColorType = -1
                    } else {
                        prefHelper?.theme?.selectedColorType = selectedColorType
                    }

                    Log.d(
                        "testingTextColors",
                        "applyingAndSavingAllChanges:----> ${prefHelper?.theme?.tempSelectedTextColorType} --->${prefHelper?.theme?.selectedColorType} ----> $selectedColorType "
                    )

                    // These three writes fall back to 0, while the selection writes below fall
                    // back to -1 for a missing position.
                    prefHelper?.theme?.bgSolidPref = solidPosition ?: 0
                    prefHelper?.theme?.bgWallpaperPref = wallpaperPosition ?: 0
                    prefHelper?.theme?.bgGradientsPref = gradientPosition ?: 0

                    // -1 here marks "no position" for each of the three background kinds.
                    prefHelper?.theme?.saveKeyboardBgColorSelection = solidPosition ?: -1
                    prefHelper?.theme?.saveKbBgWallpaperSelection = wallpaperPosition ?: -1
                    prefHelper?.theme?.saveKbBgGradientsSelection = gradientPosition ?: -1

                    // Each reset callback is invoked with true when it is set, and skipped when
                    // null.
                    ThemesExtensions.resetPopularAdapterPosition?.invoke(true)
                    ThemesExtensions.resetNewThemesAdapterPosition?.invoke(true)
                    ThemesExtensions.resetFreeAdapterPosition?.invoke(true)
                    ThemesExtensions.resetPremiumAdapterPosition?.invoke(true)
                    ThemesExtensions.resetPremiumAdapterPosition?.invoke(true)

                    // The temporary background type becomes the saved one, with 0 as the fallback.
                    selectedType = prefHelper?.theme?.selectedTempType
                    prefHelper?.theme?.selectedType = selectedType ?: 0
                    Log.d(
                        "checkNewThemePref",
                        "applyingAndSavingAllChanges: ${prefHelper?.theme?.selectedType}" + "   ------->  ${selectedType}"
                    )

                    // customKeysBgPos is written even when solid keys were picked, so the last
                    // custom set survives a switch back.
                    prefHelper?.theme?.bgCustomKeysPref = customKeysBgPos
                    Log.d("checkSavee", "setCustomKeysAdapter:3 $customKeysBgPos")
                    prefHelper?.theme?.bgKeyTextColorPref = bgKeyTextColorPos
                    // Rewrites selectedColorType with the field value, which the branch above has
                    // already brought in line with the pref, so the stored value stays the same.
                    prefHelper?.theme?.selectedColorType = selectedColorType




                    // keyboardBgColorPos is saved as it is, so -1 is stored when no solid colour
                    // was picked.
                    prefHelper?.theme?.keyboardBgColorCustomPos = keyboardBgColorPos
                    prefHelper?.keyboard?.heightFactorCustom = keyboardHeight

                    Log.d("changeTranspar", "applyingAndSavingAllChanges: $transparency")
                    prefHelper?.keyboard?.transparencyPref = transparency
                    // Example: after a solid pick at colour 4, saveKeySelection becomes 4 and
                    // saveCustomBgKey becomes -1. After a custom pick at set 7, saveCustomBgKey
                    // becomes 7 and saveKeySelection becomes -1.
                    if (keyFlag) {
                        prefHelper?.theme?.saveKeySelection = keyboardBgColorPos
                        prefHelper?.theme?.saveCustomBgKey = -1
                        Log.d(
                            "checkselectionissue",
                            "flag:if-------------> $customKeysBgPos"
                        )
                    } else {
                        prefHelper?.theme?.saveCustomBgKey = customKeysBgPos
                        prefHelper?.theme?.saveKeySelection = -1
                        Log.d(
                            "checkselectionissue",
                            "flag:else-------------> $customKeysBgPos"
                        )
                    }
                    // Brings bgTempCroppedImagePref up to date before the block below repeats the
                    // check and also fills the saved pref.
                    applyCroppedImage()
                    val selectedType = prefHelper?.theme?.selectedTempType
                    if (selectedType == 5) {
                        val imagePathToSavePermanently = ClickGuard.getCroppedImagePath(requireContext())
                        Log.d(
                            "workingAgain",
                            "applyCroppedImageToKeyboard: $imagePathToSavePermanently"
                        )

                        // Repeats applyCroppedImage's existence check and write for the temporary
                        // pref.
                        if (imagePathToSavePermanently != null && File(imagePathToSavePermanently).exists()) {
                            val imagePath = imagePathToSavePermanently
                            Log.d("workingAgain", "imagePathToSavePermanently: $imagePath")

                            prefHelper?.theme?.bgTempCroppedImagePref = imagePath

                        } else {
                            Log.d(
                                "workingAgain",
                                "Image does not exist or imagePathToSavePermanently is null."
                            )
                        }
                        // The saved crop pref only needs a non-null path and does not check that
                        // the file exists.
                        if (imagePathToSavePermanently != null) {
                            prefHelper?.theme?.bgCroppedImagePref = imagePathToSavePermanently
                        }

                    }

                    // The confirmation is shown after every pref write above has been made.
                    ClickGuard.showMessage(
                        requireActivity(), getString(R.string.saving_changes)
                    )


                    // The saved-changes callback runs only when it is set and the fragment still
                    // has an activity.
                    val appFlags = AppFlags.onChangesSaved
                    if (appFlags != null) {
                        activity?.let { appFlags.invoke(it) }
                    }
                } else if (activeStep == 1 || activeStep == 2) {
                    // Before step 3, the tap opens the setup dialog instead of saving anything.
                    KeyboardSetupDialog(requireActivity(), GenericAdapterBase(22), null).show()
                }
            }
        }
    }
    // Members that ThemeColorSelectedListener, SliderChangeListener and SliderTouchListener use;
    // each hands its value on to the fields above.

    /** Text colour kind picked through the text-colour list (1 = a palette entry); saved as selectedColorType. */
    @JvmField
    var textColorType = 0

    /** Text colour position picked in the text-colour list; applyTextColor takes it over. */
    @JvmField
    var textColorPos = 0

    /** True after a solid key colour pick, false after a custom key pick. */
    @JvmField
    var isSolidKeyBg = false

    /** Key type of the last key pick on this screen: 1 custom key, 2 solid colour, 0 none yet. */
    @JvmField
    var keyType = 0

    /** Custom key position picked in the key-background list (indexes the 20 custom key sets). */
    @JvmField
    var customKeyPosition = -1

    /** Solid key colour position picked in the key-style list (indexes bgKeyboardColors). */
    @JvmField
    var customKeysBgSolid = -1

    /** Transparency (0–100) set by the transparency slider, applied when the touch stops. */
    @JvmField
    var transparencyProgress = 0

    /** Height in dp set by the height slider, applied when the touch stops. */
    @JvmField
    var sliderProgress = 0

    /** Slider units per step: both sliders move in steps of 1 (percent or dp). */
    @JvmField
    val sliderStep = 1

    /** Recolours the preview's key labels from the picked text colour position. */
    fun applyTextColor() {
        // The two fields are copied before repainting because applyTextColors reads
        // bgKeyTextColorPos. Which branch it takes still depends on tempSelectedTextColorType in
        // the prefs.
        bgKeyTextColorPos = textColorPos
        selectedColorType = textColorType
        applyTextColors()
    }

    /** Takes over the slider's transparency and repaints the background and the keys with it. */
    fun applyTransparency() {
        // Only the background and the key backgrounds are repainted. Label colours do not depend
        // on transparency.
        transparency = transparencyProgress
        applyBackground()
        applyKeysBackground()
    }

    /** Takes over the slider's height and resizes the preview. */
    fun applySliderProgress() {
        // Example: a slider value of 120 dp at density 3.0 gives 360 px, and the preview becomes
        // 1080 px tall.
        keyboardHeight = sliderProgress
        applyKeyboardHeight()
    }

    /**
     * Carries the last key pick over to the fields the save reads (selectedKeysType, keyFlag and
     * customKeysBgPos or keyboardBgColorPos), then re-skins the preview keys from the temporary
     * prefs and recolours their labels.
     */
    fun updatePreview() {
        // Only the position that matches the picked kind is carried over. The other kind's
        // position keeps its value for the save.
        if (keyType == 1) {
            customKeysBgPos = customKeyPosition
        } else if (keyType == 2) {
            keyboardBgColorPos = customKeysBgSolid
        }
        // keyType 0 means nothing has been picked yet, so the save fields stay as loaded and only
        // the repaint runs.
        if (keyType != 0) {
            selectedKeysType = keyType
            keyFlag = isSolidKeyBg
        }
        // applyKeysBackground picks its branch from tempKeyType in the prefs, not from the keyType
        // field set above.
        applyKeysBackground()
        applyTextColors()
    }
}
