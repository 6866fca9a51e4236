/*
 * A key-preview popup that stays hidden until show places it above an anchor view, draws one
 * centred label, and takes its background and label colour from stored theme preferences. show
 * sets a fixed size, then applyProperties turns the anchor's window position into FrameLayout
 * margins so the popup sits just above the anchor; hide makes it GONE again. While attached to a
 * window the view is registered with the theme manager, and onThemeUpdated picks a drawable and a
 * text colour from preference codes. The shared, mutable Properties instance carries the size,
 * offsets, label and text size between these methods.
 */
package dev.garroren.florisboard.ime.popup

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.Keep
import androidx.core.content.ContextCompat

import app.theme.ThemeManagerFactory
import app.theme.ThemeUpdateListener

import dev.garroren.florisboard.R
import dev.garroren.florisboard.ime.core.PrefHelper
import dev.garroren.florisboard.ime.extension.AssetManager
import dev.garroren.florisboard.ime.theme.Theme
import dev.garroren.florisboard.ime.theme.ThemeManager
import dev.garroren.florisboard.ime.theme.ThemesExtensions
import dev.garroren.florisboard.util.ViewLayoutUtils
import dev.garroren.florisboard.util.applyTransparency

@Keep
class PopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr), ThemeUpdateListener {
    /**
     * Updated in place: show overwrites width and height, applyProperties writes yOffset, and
     * onDraw reads the label.
     */
    val properties: Properties
    /**
     * The initial background, with 6dp corners; the first theme update replaces it with
     * imageDrawable or with null.
     */
    private var backgroundDrawable: PaintDrawable
    private val labelPaint: Paint
    /**
     * Reuses the default theme manager when one exists, otherwise builds one from the loaded
     * assets and preferences.
     */
    private val themeManager = ThemeManager.defaultInstance ?: ThemeManagerFactory.createThemeManager(
        context, AssetManager.load(context), PrefHelper.getPrefHelper(context)
    )
    /**
     * Kept between theme updates, so a key type code that assigns nothing leaves the previous
     * drawable in use.
     */
    private var imageDrawable: Drawable? = null
    /**
     * Assigned in init, so it is set before any theme callback reads it.
     */
    lateinit var prefs: PrefHelper;

    val isShowing: Boolean
        get() = visibility == VISIBLE

    init {
        // Init theming
        backgroundDrawable = PaintDrawable()
        backgroundDrawable.setCornerRadius(ViewLayoutUtils.convertDpToPixel(6f, context))
        labelPaint = Paint().apply {
            alpha = 255
            // Setting the colour after alpha also replaces the alpha with 0, so the label stays
            // invisible until a theme update gives it a colour.
            color = 0x00000000
            isAntiAlias = true
            isFakeBoldText = false
            textAlign = Paint.Align.CENTER
            textSize = resources.getDimension(R.dimen.default_label_text_size)
            typeface = Typeface.createFromAsset(context.assets, "font/nunito_medium.ttf")
        }

        // Init properties
        properties = Properties(
            width = resources.getDimension(R.dimen.popup_width).toInt(),
            height = resources.getDimension(R.dimen.popup_height).toInt(),
            xOffset = 0,
            yOffset = 0,
            innerLabelFactor = 0.4f,
            label = "",
            labelTextSize = resources.getDimension(R.dimen.popup_label_text_size),
            shouldIndicateExtendedPopups = false
        )

        // Init view
        visibility = GONE
        // Hidden at start, so isShowing is false until show is called.
        background = backgroundDrawable
        prefs = PrefHelper.getPrefHelper(context);
        // Defaults and sync run here so that onThemeUpdated reads filled-in theme values.
        prefs.initDefaultPreferences()
        prefs.sync();


    }

    /**
     * The popup's top edge ends up height + 8 px above the anchor's top. Example: anchor at y=500
     * and 80 px tall, popup 120 px: anchorBottom=580, yOffset=-(80+120+8)=-208, top margin 372,
     * popup bottom 492, which is 8 px above the anchor.
     */
    private fun applyProperties(anchor: View) {
        val location = IntArray(2)
        anchor.getLocationInWindow(location);

        val x = location[0];
        val y = location[1];

        // The anchor's bottom edge in window coordinates, which is the base
        // for the popup's top margin.
        val anchorBottom = anchor.measuredHeight + y;

        properties.yOffset = -(anchor.measuredHeight + properties.height + 8);
        // Existing FrameLayout params are edited in place; any other kind of params is replaced by
        // new FrameLayout params.
        val layoutParamsAsFrameLayout = layoutParams as? FrameLayout.LayoutParams
        if (layoutParamsAsFrameLayout != null) {
            layoutParamsAsFrameLayout.width = properties.width;
            layoutParamsAsFrameLayout.height = properties.height;
            // The left edge lines up with the anchor's left edge, shifted by xOffset.
            layoutParamsAsFrameLayout.setMargins(x + properties.xOffset, anchorBottom + properties.yOffset, 0, 0);
        } else {
            val lp = FrameLayout.LayoutParams(properties.width, properties.height);
            lp.setMargins(x + properties.xOffset, anchorBottom + properties.yOffset, 0, 0);
            setLayoutParams(lp);
        }
        labelPaint.textSize = properties.labelTextSize;
        // Relayout here only if already visible; show asks for layout itself after making the view
        // visible.
        if (isShowing) {
            this.requestLayout();
            this.invalidate();
        }
    }

    fun hide() {
        visibility = GONE
        this.requestLayout();
        this.invalidate();
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister on detach, so the manager does not keep calling a detached
        // view.
        themeManager.registerOnThemeUpdatedListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        themeManager.unregisterOnThemeUpdatedListener(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (properties.label.isNotEmpty()) {
            val x = measuredWidth / 2f
            // ascent is negative, so this moves the baseline down to centre the glyphs. Example:
            // ascent -30, descent 8 gives y = height/2 + 11.
            val y = measuredHeight / 2f - (labelPaint.descent() + labelPaint.ascent()) / 2
            canvas.drawText(properties.label, x, y, labelPaint)
        }
    }

    /**
     * The theme argument is not read; every choice comes from prefs. Code 30 only sets the label
     * colour and leaves imageDrawable as it was.
     */
    override fun onThemeUpdated(theme: Theme) {
        // Background depends on the selected key background type code
        when (prefs.theme.selectedKeysType) {
            0 -> {
                imageDrawable = ContextCompat.getDrawable(context, ThemesExtensions.keysPopupBg.get(prefs.theme.bgThemePref))
            }
            1 -> {
                val custom = prefs.theme.bgCustomKeysPref
                Log.d("custom_key", "updateKeyPressedBackground: " + custom)
                imageDrawable = ContextCompat.getDrawable(context, ThemesExtensions.customKeysBg.get(custom))
            }

            2 -> {
                val t = prefs.keyboard.transparencyPref
                // Takes the keyboard background colour at the chosen position and applies the
                // transparency preference to it.
                val color = applyTransparency(context, ThemesExtensions.bgKeyboardColors.get(prefs.theme.keyboardBgColorCustomPos), t)
                val cornerRadius =
                    ViewLayoutUtils.convertDpToPixel(7f, context)
                // Eight values give an x and a y radius for each of the four corners, all 7dp
                // here.
                val outerR = floatArrayOf(
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius
                )
                // With no inset rectangle, the shape is a solid filled rounded rectangle.
                val r = RoundRectShape(outerR, null, null)
                val d = ShapeDrawable(r)
                d.paint.color = color
                imageDrawable = d
            }

            4 ->{
                imageDrawable = ContextCompat.getDrawable(context, R.drawable.transparent_key_pressed)
            }

            10 -> {
                imageDrawable =
                    ContextCompat.getDrawable(context, ThemesExtensions.newKeysPopupBg.get(prefs.theme.bgThemePref))
            }

            20 -> {
                imageDrawable =
                    ContextCompat.getDrawable(context, ThemesExtensions.freeKeysPopupBg.get(prefs.theme.bgThemePref))
            }

            30 -> {
                labelPaint.color = ContextCompat.getColor(
                    context,
                    ThemesExtensions.premiumBgKbKeysColor[prefs.theme.bgThemePref]
                )
            }
        }
        // mutate keeps later state changes from spreading to other users of the same resource
        // drawable; a null imageDrawable removes the background.
        background = imageDrawable?.mutate() ?: null;

        // Label color depends on the selected color type code
        when (prefs.theme.selectedColorType) {
            -1 ->{
                // A colour code matched by no branch leaves the label colour from earlier,
                // including any colour set by key type code 30 above.
                labelPaint.color = ContextCompat.getColor(context, R.color.md_grey_white_1000)
            }

            0 -> {
                labelPaint.color = ContextCompat.getColor(
                    context, ThemesExtensions.bgKeysPopupColorNotCustom.get(
                        prefs.theme.bgThemePref
                    )
                )

            }

            1 -> {
                labelPaint.color= ContextCompat.getColor(context, ThemesExtensions.bgKeyboardKeysTextColor.get(prefs.theme.bgKeyTextColorPref))

            }

            10 ->{

                labelPaint.color = ContextCompat.getColor(
                    context,
                    ThemesExtensions.newKeyboardKeysPopupTextColors[prefs.theme.bgThemePref]
                )
            }

            20 -> {
                labelPaint.color = ContextCompat.getColor(context,
                    ThemesExtensions.freeBgKeysPopupColor.get(prefs.theme.bgThemePref))
            }

            30 -> {
                labelPaint.color = ContextCompat.getColor(
                    context,
                    ThemesExtensions.premiumBgKbKeysColor[prefs.theme.bgThemePref]
                )
            }
        }

        Log.d("checkingBuggg", "onThemeUpdated:popup-----> " + prefs.theme.selectedColorType)
        // A hidden popup is not redrawn; the new colours show up the next time it is drawn.
        if (isShowing) {
            invalidate()
        }

    }


    /**
     * The size is fixed at 100 by 120 px, overriding the dimension resources, and must be set
     * before applyProperties because yOffset depends on height.
     */
    fun show(anchor: View) {
        properties.height = 120;
        properties.width = 100;
        applyProperties(anchor)
        visibility = VISIBLE
        this.requestLayout()
        this.invalidate()
    }

    /**
     * All fields are var so that one instance can be changed in place by the popup.
     */
    @Keep
    data class Properties(
        var width: Int,
        var height: Int,
        var xOffset: Int,
        var yOffset: Int,
        var innerLabelFactor: Float,
        var label: String,
        var labelTextSize: Float,
        var shouldIndicateExtendedPopups: Boolean
    )
}
