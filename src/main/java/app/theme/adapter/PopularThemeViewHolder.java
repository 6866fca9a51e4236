/*
 * Pairs one theme row's binding with its ThemeAdapter. The item view passed to RecyclerView is
 * binding.rootLayout cast to ConstraintLayout, so that root must be a ConstraintLayout.
 */
package app.theme.adapter;

import recycler.AdHolder;
import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds one theme item's views and the adapter whose selectedPosition bind reads.
 */
public final class PopularThemeViewHolder extends RecyclerView.ViewHolder {
    public final ThemeAdapter adapter;
    public final AdHolder binding;

    public PopularThemeViewHolder(ThemeAdapter adapter, AdHolder binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
