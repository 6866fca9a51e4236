package app.theme.adapter;

import androidx.recyclerview.widget.RecyclerView;
import recycler.AdHolder;

/**
 * Holds a new theme row; binding.rootLayout is the item view.
 */
public final class NewThemeViewHolder extends RecyclerView.ViewHolder {

    public final NewThemesAdapter adapter;

    public final AdHolder binding;

    public NewThemeViewHolder(NewThemesAdapter adapter, AdHolder binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
