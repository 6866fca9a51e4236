/*
 * Holds one wallpaper row: the binding's root layout as the item view, the binding for its two
 * images, and the owning WallpaperAdapter, whose selectedPosition binding compares against.
 */
package app.theme.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageOverlayBinding;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public final WallpaperAdapter adapter;
    public final ImageOverlayBinding binding;

    public WallpaperViewHolder(WallpaperAdapter adapter, ImageOverlayBinding binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
