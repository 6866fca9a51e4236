/*
 * Keeps a CardBinding and its BgKeyTextColorAdapter for one row. onBindViewHolder reads both, and
 * the binding's root layout is the item view.
 */
package app.theme.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardBinding;

public final class ColorViewHolder extends RecyclerView.ViewHolder {

    public final BgKeyTextColorAdapter adapter;

    public final CardBinding binding;

    public ColorViewHolder(BgKeyTextColorAdapter adapter, CardBinding binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
