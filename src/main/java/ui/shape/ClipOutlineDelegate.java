/*
 * Installs a ShapeOutlineProvider on the view at construction, then toggles outline clipping. When
 * clipEnabled is true, clipping is turned off and the whole view is redrawn; otherwise clipping is
 * on and only the outline is recomputed.
 */
package ui.shape;

import android.view.View;

import outline.ShapeOutlineProvider;

public final class ClipOutlineDelegate extends OutlineDelegate {
    public ClipOutlineDelegate(View view) {
        applyOutlineProvider(view);
    }

    private void applyOutlineProvider(View view) {
        view.setOutlineProvider(new ShapeOutlineProvider(this, 2));
    }

    @Override
    public final void applyOutline(View view) {
        view.setClipToOutline(!this.clipEnabled);
        if (this.clipEnabled) {
            view.invalidate();
        } else {
            view.invalidateOutline();
        }
    }

    @Override
    public final boolean isClipEnabled() {
        return this.clipEnabled;
    }
}
