package app.theme.adapter;

import I0.d0;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a premium theme row; binding.k must be a ConstraintLayout or construction throws
 * ClassCastException.
 */
public final class PremiumThemeViewHolder extends d0 {

    public final PremiumThemesAdapter adapter;

    public final I0.b_2 binding;

    public PremiumThemeViewHolder(PremiumThemesAdapter adapter, I0.b_2 binding) {
        super((ConstraintLayout) binding.k);
        this.adapter = adapter;
        this.binding = binding;
    }
}
