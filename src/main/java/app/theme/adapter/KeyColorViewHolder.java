/*
 * Keeps a CardBinding and its KeySelectionAdapter for one key color row. The binding's root layout
 * is the item view given to RecyclerView.
 */
package app.theme.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardBinding;

public final class KeyColorViewHolder extends RecyclerView.ViewHolder {

    public final KeySelectionAdapter adapter;

    public final CardBinding binding;

    public KeyColorViewHolder(KeySelectionAdapter adapter, CardBinding binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
