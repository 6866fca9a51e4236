package app.theme.adapter;

import androidx.recyclerview.widget.RecyclerView;
import recycler.AdHolder;

/**
 * Holds a free theme row; binding.rootLayout is the item view.
 */
public final class ThemeViewHolder extends RecyclerView.ViewHolder {

    public final FreeThemesAdapter adapter;

    public final AdHolder binding;

    public ThemeViewHolder(FreeThemesAdapter adapter, AdHolder binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
