/*
 * Reads a text style's attributes once at construction and applies them to a TextPaint: typeface,
 * fake bold and skew, size, letter spacing, color and shadow. Font loading is lazy and cached:
 * fontTypeface holds the current font and fontResolved marks that no further loading is needed.
 * TextAppearanceFontCallback also sets both fields when an asynchronous load finishes. When the
 * font resource can be fetched synchronously it is used directly; otherwise a fallback built from
 * the family name or family index is applied first, and an asynchronous load replaces it later.
 */
package app.ui.text;

import I.b_2;
import I.o_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import k1.g_2;

public final class TextAppearance {
    public float textSize;
    public ColorStateList textColor;
    public final int textStyle;
    public final int fontFamilyIndex;
    public final String fontFamilyName;
    public final int fontId;
    public Typeface fontTypeface;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public boolean fontResolved = false;

    public TextAppearance(Context context, int id) {
        TypedArray attributes = context.obtainStyledAttributes(id, M2.a_2.I);
        this.textSize = attributes.getDimension(0, 0.0f);
        this.textColor = com.bumptech.glide.d_2.r(context, attributes, 3);
        com.bumptech.glide.d_2.r(context, attributes, 4);
        com.bumptech.glide.d_2.r(context, attributes, 5);
        this.textStyle = attributes.getInt(2, 0);
        this.fontFamilyIndex = attributes.getInt(1, 1);
        // Attribute 12 is preferred when present, else 10. fontId and fontFamilyName are read from
        // the same index, so a family given as a name rather than a resource leaves fontId at 0.
        int fontIndex = attributes.hasValue(12) ? 12 : 10;
        this.fontId = attributes.getResourceId(fontIndex, 0);
        this.fontFamilyName = attributes.getString(fontIndex);
        attributes.getBoolean(14, false);
        this.shadowColor = com.bumptech.glide.d_2.r(context, attributes, 6);
        this.shadowDx = attributes.getFloat(7, 0.0f);
        this.shadowDy = attributes.getFloat(8, 0.0f);
        this.shadowRadius = attributes.getFloat(9, 0.0f);
        attributes.recycle();
        // Letter spacing comes from a second attribute set; hasLetterSpacing records whether it
        // was given, so an unset value does not overwrite the paint's spacing with 0.
        TypedArray spacingAttributes = context.obtainStyledAttributes(id, M2.a_2.u);
        this.hasLetterSpacing = spacingAttributes.hasValue(0);
        this.letterSpacing = spacingAttributes.getFloat(0, 0.0f);
        spacingAttributes.recycle();
    }

    /**
     * Fills fontTypeface only while it is still null, first from fontFamilyName with textStyle. If
     * that gives nothing, fontFamilyIndex maps 1 to sans-serif, 2 to serif, 3 to monospace and any
     * other value to the default face; the index defaults to 1 when the attribute is absent.
     */
    public final void createFallbackTypeface() {
        if (this.fontTypeface == null) {
            String str = this.fontFamilyName;
            if (str != null) {
                this.fontTypeface = Typeface.create(str, this.textStyle);
            }
        }
        if (this.fontTypeface == null) {
            int i = this.fontFamilyIndex;
            Typeface typeface = i != 1 ? i != 2 ? i != 3 ? Typeface.DEFAULT : Typeface.MONOSPACE : Typeface.SERIF : Typeface.SANS_SERIF;
            this.fontTypeface = typeface;
            this.fontTypeface = Typeface.create(typeface, this.textStyle);
        }
    }

    public final void applyFontToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        // r8.d_2.L receives the current configuration and may return a replacement typeface; a
        // null result keeps the one passed in.
        Typeface resolveTypeface = r8.d_2.L(context.getResources().getConfiguration(), typeface);
        if (resolveTypeface != null) {
            typeface = resolveTypeface;
        }
        textPaint.setTypeface(typeface);
        // Styles the typeface lacks are simulated with fake bold and skew.
        int style = (~typeface.getStyle()) & this.textStyle;
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    /**
     * Loads the font resource synchronously the first time and caches it; later calls return
     * fontTypeface without touching the context. Missing or unsupported resources are ignored
     * silently and other exceptions are logged. In every case the fallback fills any gap before
     * fontResolved is set.
     */
    public final Typeface getFont(Context context) {
        if (this.fontResolved) {
            return this.fontTypeface;
        }
        if (!context.isRestricted()) {
            try {
                Typeface font = o_2.a(context, this.fontId);
                this.fontTypeface = font;
                if (font != null) {
                    this.fontTypeface = Typeface.create(font, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            }
        }
        createFallbackTypeface();
        this.fontResolved = true;
        return this.fontTypeface;
    }

    /**
     * Checks whether o_2.b can return the font for fontId right away, with no callback; fontId 0
     * or a restricted context gives false.
     */
    public final boolean isFontResourceAvailable(Context context) {
        Typeface typeface = null;
        int i = this.fontId;
        if (i != 0) {
            ThreadLocal threadLocal = o_2.a;
            if (!context.isRestricted()) {
                typeface = o_2.b(context, i, new TypedValue(), 0, null, false, true);
            }
        }
        return typeface != null;
    }

    public final void loadFontAsync(Context context, g_2 fontRetrievalCallback) {
        if (isFontResourceAvailable(context)) {
            getFont(context);
        } else {
            createFallbackTypeface();
        }
        int i = this.fontId;
        // A fontId of 0 means there is nothing to load, so the fallback already chosen is final.
        if (i == 0) {
            this.fontResolved = true;
        }
        if (this.fontResolved) {
            // This immediate path passes true as the second argument, while
            // TextAppearanceFontCallback passes false, so receivers can tell the two paths apart.
            fontRetrievalCallback.N(this.fontTypeface, true);
            return;
        }
        try {
            b_2 textAppearanceFontCallback = new TextAppearanceFontCallback(this, fontRetrievalCallback);
            ThreadLocal threadLocal = o_2.a;
            if (context.isRestricted()) {
                // A restricted context is not used for loading, so the callback is failed with -4
                // instead of requesting the font.
                textAppearanceFontCallback.a(-4);
            } else {
                o_2.b(context, i, new TypedValue(), 0, textAppearanceFontCallback, false, false);
            }
        } catch (Resources.NotFoundException ignored) {
            this.fontResolved = true;
            fontRetrievalCallback.M(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            this.fontResolved = true;
            fontRetrievalCallback.M(-3);
        }
    }

    /**
     * In the asynchronous case the paint uses the fallback right away and is updated again by
     * PaintFontCallback when the requested font arrives.
     */
    public final void updatePaintFont(Context context, TextPaint textPaint, g_2 fontRetrievalCallback) {
        if (isFontResourceAvailable(context)) {
            applyFontToPaint(context, textPaint, getFont(context));
            return;
        }
        createFallbackTypeface();
        applyFontToPaint(context, textPaint, this.fontTypeface);
        loadFontAsync(context, new PaintFontCallback(this, context, textPaint, fontRetrievalCallback));
    }

    public final void applyToPaint(Context context, TextPaint textPaint, g_2 fontRetrievalCallback) {
        updatePaintFont(context, textPaint, fontRetrievalCallback);
        ColorStateList textColors = this.textColor;
        // Colors are resolved against the paint's drawableState, falling back to each list's
        // default color. Without a text color list a fixed color is used, and without a shadow
        // color list the shadow color is 0.
        textPaint.setColor(textColors != null ? textColors.getColorForState(textPaint.drawableState, textColors.getDefaultColor()) : -16777216);
        ColorStateList shadowColors = this.shadowColor;
        int shadowColorValue = shadowColors != null ? shadowColors.getColorForState(textPaint.drawableState, shadowColors.getDefaultColor()) : 0;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColorValue);
    }
}
