/*
 * Receives the result of the asynchronous font request made in TextAppearance.loadFontAsync and
 * records it on that TextAppearance before forwarding it to the next callback. Either outcome sets
 * fontResolved, so getFont stops loading. On success the typeface is first given the appearance's
 * textStyle and is then forwarded with false.
 */
package app.ui.text;

import android.graphics.Typeface;

import k1.g_2;

public final class TextAppearanceFontCallback extends I.b_2 {
    public final g_2 callback;
    public final TextAppearance textAppearance;

    public TextAppearanceFontCallback(TextAppearance textAppearance, g_2 callback) {
        this.textAppearance = textAppearance;
        this.callback = callback;
    }

    @Override
    public final void i(int errorCode) {
        this.textAppearance.fontResolved = true;
        this.callback.M(errorCode);
    }

    @Override
    public final void j(Typeface typeface) {
        TextAppearance textAppearance = this.textAppearance;
        textAppearance.fontTypeface = Typeface.create(typeface, textAppearance.textStyle);
        textAppearance.fontResolved = true;
        this.callback.N(textAppearance.fontTypeface, false);
    }
}
