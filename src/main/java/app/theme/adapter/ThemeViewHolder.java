package app.theme.adapter;

import I0.d0;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a free theme row; binding.k must be a ConstraintLayout or construction throws
 * ClassCastException.
 */
public final class ThemeViewHolder extends d0 {

    public final FreeThemesAdapter adapter;

    public final I0.b_2 binding;

    public ThemeViewHolder(FreeThemesAdapter adapter, I0.b_2 binding) {
        super((ConstraintLayout) binding.k);
        this.adapter = adapter;
        this.binding = binding;
    }
}
