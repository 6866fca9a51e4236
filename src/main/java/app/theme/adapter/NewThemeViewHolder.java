package app.theme.adapter;

import I0.d0;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a new theme row; binding.k must be a ConstraintLayout or construction throws
 * ClassCastException.
 */
public final class NewThemeViewHolder extends d0 {

    public final NewThemesAdapter adapter;

    public final I0.b_2 binding;

    public NewThemeViewHolder(NewThemesAdapter adapter, I0.b_2 binding) {
        super((ConstraintLayout) binding.k);
        this.adapter = adapter;
        this.binding = binding;
    }
}
