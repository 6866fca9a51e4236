/*
 * Shows new theme previews loaded with Glide and marks the theme at the saved new-themes
 * selection. The constructor keeps a PrefHelper and reads that position, or uses -1 when no theme
 * is stored. It then passes a CallbackDispatcher built from this adapter to ThemesExtensions
 * through setResetNewThemesAdapterPosition, so other code can reach this instance through that
 * shared object. Rows are AdHolder bindings wrapped in NewThemeViewHolder. Each row's click goes
 * through ClickGuard to an ItemClickListener that holds this adapter and the row position.
 */
package app.theme.adapter;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import recycler.AdHolder;
import com.bumptech.glide.Glide;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.FragmentActivity;

import app.adapters.ItemClickListener;
import app.callbacks.CallbackDispatcher;
import app.util.ClickGuard;

import com.example.stylishkeyboard.models.ThemesModel;

import dev.garroren.florisboard.ime.core.PrefHelper;
import dev.garroren.florisboard.ime.theme.ThemesExtensions;

import java.util.List;

public final class NewThemesAdapter extends RecyclerView.Adapter {

    public final Context context;

    public final List<ThemesModel> themes;
    /**
     * -1 marks no row. Only the bound position equal to this value shows the selected icon.
     */
    public int selectedPosition;

    public final Function1 listener;

    public final FragmentActivity fragment;

    /**
     * Kept for the adapter's whole lifetime rather than only while the constructor runs.
     */
    public final PrefHelper prefHelper;

    public NewThemesAdapter(Context context, List<ThemesModel> themesDataList, CallbackDispatcher listener, FragmentActivity fragment) {
        Intrinsics.checkNotNullParameter(themesDataList, "themesDataList");
        this.context = context;
        this.themes = themesDataList;
        this.listener = listener;
        this.fragment = fragment;
        this.selectedPosition = -1;
        this.prefHelper = new PrefHelper(context);
        PrefHelper.Theme theme = this.prefHelper.getTheme();
        // Without a stored theme this stays -1, so no icon is shown.
        this.selectedPosition = theme != null ? theme.getSaveNewThemesSelectedPos() : -1;
        Log.d("checkPosition", "selectedPosition:" + this.selectedPosition);
        // Every field is set before this call, so anything reaching this adapter through the
        // dispatcher sees them assigned.
        ThemesExtensions.INSTANCE.setResetNewThemesAdapterPosition(new CallbackDispatcher(this, 10));
    }

    @Override
    public final int getItemCount() {
        return this.themes.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewThemeViewHolder newThemeViewHolder = (NewThemeViewHolder) holder;
        ThemesModel theme = this.themes.get(position);
        Intrinsics.checkNotNullParameter(theme, "theme");
        AdHolder binding = newThemeViewHolder.binding;
        NewThemesAdapter newThemesAdapter = newThemeViewHolder.adapter;
        // Glide loads asynchronously. Loading into the same ImageView replaces the earlier
        // request, so a recycled row does not keep an old preview.
        Glide.with(binding.previewImage).load(theme.getPreviewImages()).into(binding.previewImage);
        int i = newThemesAdapter.selectedPosition;
        // 8 is View.GONE, so the icon takes no space on unmarked rows.
        binding.selectedIcon.setVisibility(position == i ? 0 : 8);
        View itemView = newThemeViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // A new ItemClickListener per bind keeps the position current for recycled holders, and
        // the click passes through ClickGuard.
        ClickGuard.guard(new ItemClickListener(this, position, 2), itemView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // No per-view lookup is done here. The binding comes straight from AdHolder.inflate.
        AdHolder binding = AdHolder.inflate(LayoutInflater.from(this.context), parent);
        return new NewThemeViewHolder(this, binding);
    }
}
