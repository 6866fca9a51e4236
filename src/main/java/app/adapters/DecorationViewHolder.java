/*
 * Wraps a DecorationBinding, hands its root layout to RecyclerView as the recycled item view, and
 * keeps the binding so binds reach the number and text views directly.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import androidx.constraintlayout.widget.ConstraintLayout;
import bindings.DecorationBinding;

public final class DecorationViewHolder extends RecyclerView.ViewHolder {
    public final DecorationBinding binding;

    public DecorationViewHolder(DecorationBinding binding) {
        super((ConstraintLayout) binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
