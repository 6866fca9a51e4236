package app.theme.adapter;

import androidx.recyclerview.widget.RecyclerView;
import recycler.AdHolder;

/**
 * Holds a premium theme row; binding.rootLayout is the item view.
 */
public final class PremiumThemeViewHolder extends RecyclerView.ViewHolder {

    public final PremiumThemesAdapter adapter;

    public final AdHolder binding;

    public PremiumThemeViewHolder(PremiumThemesAdapter adapter, AdHolder binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
