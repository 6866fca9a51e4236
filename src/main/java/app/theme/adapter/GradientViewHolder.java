/*
 * Keeps an ImageOverlayBinding and its KbBgGradientsAdapter for one gradient row. The binding's
 * root layout is the item view that RecyclerView recycles.
 */
package app.theme.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageOverlayBinding;

public final class GradientViewHolder extends RecyclerView.ViewHolder {

    public final KbBgGradientsAdapter adapter;

    public final ImageOverlayBinding binding;

    public GradientViewHolder(KbBgGradientsAdapter adapter, ImageOverlayBinding binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
