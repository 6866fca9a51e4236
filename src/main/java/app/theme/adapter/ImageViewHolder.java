/*
 * Holds one CustomBgAdapter row: its binding, its adapter, and the first image kept as
 * previewImage. CustomBgAdapter attaches its click listener to previewImage alone.
 */
package app.theme.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.ImageView;

import app.databinding.ImageOverlayBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public final CustomBgAdapter adapter;

    public final ImageOverlayBinding binding;

    public final ImageView previewImage;

    public ImageViewHolder(CustomBgAdapter adapter, ImageOverlayBinding binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
        ImageView ivCustomKeys = binding.firstImage;
        // Fails at construction if the binding's first image is null, before any listener is
        // attached to it.
        Intrinsics.checkNotNullExpressionValue(ivCustomKeys, "ivCustomKeys");
        this.previewImage = ivCustomKeys;
    }
}
