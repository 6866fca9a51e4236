/*
 * Wraps another font callback so that a delivered typeface is first applied to the TextPaint
 * through TextAppearance.applyFontToPaint and then forwarded. Failures are only forwarded, leaving
 * the paint with the fallback font that updatePaintFont applied before starting the load.
 */
package app.ui.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import k1.g_2;

public final class PaintFontCallback extends g_2 {
    public final g_2 callback;
    public final Context context;
    public final TextAppearance owner;
    public final TextPaint paint;

    public PaintFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, g_2 callback) {
        super(16);
        this.owner = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = callback;
    }

    @Override
    public final void M(int errorCode) {
        this.callback.M(errorCode);
    }

    @Override
    public final void N(Typeface typeface, boolean fontResolved) {
        this.owner.applyFontToPaint(this.context, this.paint, typeface);
        this.callback.N(typeface, fontResolved);
    }
}
