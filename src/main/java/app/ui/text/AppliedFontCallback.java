/*
 * Forwards font-retrieval results to the font target held in the k field of target, unless
 * cancelled is true. On failure (M) it uses the typeface given at construction; on success (N) it
 * uses the delivered typeface. In both cases h(false) is called only when j accepts the typeface.
 */
package app.ui.text;

import X7.k_2;
import k1.g_2;

import android.graphics.Typeface;

public final class AppliedFontCallback extends g_2 {
    public final k_2 target;
    public final Typeface typeface;
    public boolean cancelled = false;

    public AppliedFontCallback(k_2 targetHolder, Typeface typeface) {
        super(16);
        this.typeface = typeface;
        this.target = targetHolder;
    }

    @Override // k1.g_2
    public final void M(int i) {
        if (this.cancelled) {
            return;
        }
        f3.b_2 fontTarget = (f3.b_2) this.target.k;
        if (fontTarget.j(this.typeface)) {
            fontTarget.h(false);
        }
    }

    @Override // k1.g_2
    public final void N(Typeface typeface, boolean z) {
        if (this.cancelled) {
            return;
        }
        f3.b_2 fontTarget = (f3.b_2) this.target.k;
        if (fontTarget.j(typeface)) {
            fontTarget.h(false);
        }
    }
}
