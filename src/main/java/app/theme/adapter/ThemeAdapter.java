/*
 * Lists themes as preview images loaded with Glide, and marks the row at selectedPosition with an
 * icon. The starting selection is the stored theme's non-custom theme selection, and the
 * constructor also hands ThemesExtensions a CallbackDispatcher built on this adapter. Clicks pass
 * through ClickGuard.guardClick with an ItemClickListener that carries this adapter and the
 * position. Row views come from AdHolder.inflate and are wrapped in PopularThemeViewHolder.
 */
package app.theme.adapter;

import recycler.AdHolder;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.CallbackDispatcher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.util.ClickGuard;
import app.adapters.ItemClickListener;

import com.bumptech.glide.Glide;
import com.example.stylishkeyboard.models.ThemesModel;

import dev.garroren.florisboard.ime.core.PrefHelper;
import dev.garroren.florisboard.ime.theme.ThemesExtensions;

import java.util.List;

public final class ThemeAdapter extends RecyclerView.Adapter {

    public final List<ThemesModel> themes;
    public final Function1 listener;
    public final Context context;
    public final PrefHelper prefHelper;
    /**
     * Despite its name, this field holds a FragmentActivity.
     */
    public final FragmentActivity fragmentManager;
    public int selectedPosition = -1;

    public ThemeAdapter(Context context, List<ThemesModel> themesDataList, CallbackDispatcher callbackDispatcher, FragmentActivity fragmentManager) {
        Intrinsics.checkNotNullParameter(themesDataList, "themesDataList");
        this.context = context;
        themes = themesDataList;
        listener = callbackDispatcher;
        this.fragmentManager = fragmentManager;
        this.selectedPosition = -1;
        prefHelper = new PrefHelper(context);
        PrefHelper.Theme theme = prefHelper.getTheme();
        // Falls back to -1 when there is no stored theme, so no icon shows; the value is logged
        // under the tag checkPosition.
        this.selectedPosition = theme != null ? theme.getSaveNonCustomThemesSelection() : -1;
        Log.d("checkPosition", "selectedPosition:1 " + this.selectedPosition);
        // Registered on every construction, with a dispatcher that gets this adapter and the code
        // 12.
        ThemesExtensions.INSTANCE.setResetPopularAdapterPosition(new CallbackDispatcher(this, 12));
    }

    @Override
    public final int getItemCount() {
        return themes.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        PopularThemeViewHolder themeViewHolder = (PopularThemeViewHolder) viewHolder;
        ThemesModel theme = themes.get(position);
        Intrinsics.checkNotNullParameter(theme, "theme");

        AdHolder adHolder = themeViewHolder.binding;

        // Glide ties the request to the image view, so a reused row's earlier load does not
        // overwrite the new preview.
        Glide.with(adHolder.previewImage).load(theme.getPreviewImages()).into(adHolder.previewImage);

        if (theme.isPro()) {
            boolean enabled = ClickGuard.enabled;
            adHolder.proGroup.setVisibility(View.GONE);
        } else {
            adHolder.proGroup.setVisibility(View.GONE);
        }

        // GONE takes the icon out of the layout on rows that are not selected.
        adHolder.selectedIcon.setVisibility(position == themeViewHolder.adapter.selectedPosition ? View.VISIBLE : View.GONE);

        View itemView = themeViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // The position is captured at bind time; rebinding makes a new listener.
        ClickGuard.guardClick(new ItemClickListener(this, position, 4), itemView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        AdHolder adHolder = AdHolder.inflate(LayoutInflater.from(context), viewGroup);
        return new PopularThemeViewHolder(this, adHolder);
    }
}
