/*
 * Shows premium theme previews loaded with Glide and marks the theme at the saved premium
 * selection. The constructor keeps a PrefHelper and reads that position, or uses -1 when no theme
 * is stored. It then passes a CallbackDispatcher built from this adapter to ThemesExtensions
 * through setResetPremiumAdapterPosition, so other code can reach this instance through that
 * shared object. onBindViewHolder loads the preview, hides the pro group and shows the selected
 * icon only on the marked row. It routes clicks through ClickGuard to an ItemClickListener that
 * holds this adapter and the position.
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
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import app.adapters.ItemClickListener;
import app.callbacks.CallbackDispatcher;
import app.util.ClickGuard;

import com.example.stylishkeyboard.models.ThemesModel;

import dev.garroren.florisboard.ime.core.PrefHelper;
import dev.garroren.florisboard.ime.theme.ThemesExtensions;

import java.util.List;

public final class PremiumThemesAdapter extends RecyclerView.Adapter {

    public final Context context;

    public final List<ThemesModel> themes;
    /**
     * -1 marks no row. The value is compared directly with each bound position.
     */
    public int selectedPosition;

    public final Function1 listener;

    public final FragmentActivity fragment;

    /**
     * Kept for the adapter's whole lifetime rather than only during construction.
     */
    public final PrefHelper prefHelper;

    public PremiumThemesAdapter(Context context, List<ThemesModel> themesDataList, CallbackDispatcher listener, FragmentActivity fragment) {
        Intrinsics.checkNotNullParameter(themesDataList, "themesDataList");
        this.context = context;
        this.themes = themesDataList;
        this.listener = listener;
        this.fragment = fragment;
        this.selectedPosition = -1;
        this.prefHelper = new PrefHelper(context);
        PrefHelper.Theme theme = this.prefHelper.getTheme();
        // Without a stored theme this stays -1, so no row shows the selected icon.
        this.selectedPosition = theme != null ? theme.getSavePremiumThemesSelectedPos() : -1;
        Log.d("checkPosition", "selectedPosition:1 " + this.selectedPosition);
        // Every field is assigned before this call, so anything reaching this adapter through the
        // dispatcher sees them set.
        ThemesExtensions.INSTANCE.setResetPremiumAdapterPosition(new CallbackDispatcher(this, 11));
    }

    @Override
    public final int getItemCount() {
        return this.themes.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PremiumThemeViewHolder themeViewHolder = (PremiumThemeViewHolder) holder;
        ThemesModel theme = this.themes.get(position);
        Intrinsics.checkNotNullParameter(theme, "theme");
        AdHolder binding = themeViewHolder.binding;
        PremiumThemesAdapter premiumThemesAdapter = themeViewHolder.adapter;
        // Glide loads asynchronously and replaces any earlier request on this ImageView, so a
        // recycled row does not keep an old preview.
        Glide.with(binding.previewImage).load(theme.getPreviewImages()).into(binding.previewImage);
        boolean pro = theme.isPro();
        Group proGroup = binding.proGroup;
        if (pro) {
            boolean enabled = ClickGuard.enabled;
        }
        // The pro group is hidden whether or not the theme is pro
        proGroup.setVisibility(8);
        // The selected icon is shown (0) only when the position equals selectedPosition, and is
        // GONE (8) otherwise. For example, with selectedPosition 3, only row 3 shows it.
        int i = premiumThemesAdapter.selectedPosition;
        ImageView selectedIndicator = binding.selectedIcon;
        if (position == i) {
            selectedIndicator.setVisibility(0);
        } else {
            selectedIndicator.setVisibility(8);
        }
        View itemView = themeViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // A new ItemClickListener per bind keeps the position right for recycled holders, and the
        // click passes through ClickGuard.
        ClickGuard.guard(new ItemClickListener(this, position, 3), itemView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The binding comes straight from AdHolder.inflate, with no per-view checks, and is
        // wrapped in PremiumThemeViewHolder.
        AdHolder binding = AdHolder.inflate(LayoutInflater.from(this.context), parent);
        return new PremiumThemeViewHolder(this, binding);
    }
}
