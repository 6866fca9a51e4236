package app.theme.adapter;

import I0.d0;

import app.databinding.CardBinding;

/**
 * Keeps a color row's card binding together with the adapter that created it.
 */
public final class ColorViewHolder extends d0 {

    public final BgKeyTextColorAdapter adapter;

    public final CardBinding binding;

    public ColorViewHolder(BgKeyTextColorAdapter adapter, CardBinding binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
