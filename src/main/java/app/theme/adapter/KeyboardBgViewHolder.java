/*
 * Keeps an ImageOverlayBinding and its KeyboardBgColorAdapter for one background row. The
 * binding's root layout is the item view RecyclerView manages.
 */
package app.theme.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageOverlayBinding;

public final class KeyboardBgViewHolder extends RecyclerView.ViewHolder {

    public final KeyboardBgColorAdapter adapter;

    public final ImageOverlayBinding binding;

    public KeyboardBgViewHolder(KeyboardBgColorAdapter adapter, ImageOverlayBinding binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
