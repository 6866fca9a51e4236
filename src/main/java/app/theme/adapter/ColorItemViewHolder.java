/*
 * Keeps a CardBinding and its ColorAdapter for one row, and passes the binding's root layout up as
 * the item view.
 */
package app.theme.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardBinding;

public final class ColorItemViewHolder extends RecyclerView.ViewHolder {

    public final ColorAdapter adapter;

    public final CardBinding binding;

    public ColorItemViewHolder(ColorAdapter adapter, CardBinding binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
