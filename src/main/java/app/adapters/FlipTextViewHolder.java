package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.DecorationBinding;

public final class FlipTextViewHolder extends RecyclerView.ViewHolder {
    public final DecorationBinding binding;

    public FlipTextViewHolder(DecorationBinding binding) {
        // binding.root is the row's root layout and becomes the item view the holder recycles.
        super((ConstraintLayout) binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
