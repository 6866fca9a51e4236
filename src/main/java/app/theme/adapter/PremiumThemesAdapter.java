package app.theme.adapter;

import I0.F_2;
import I0.d0;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.M;

import app.adapters.ItemClickListener;
import app.callbacks.CallbackDispatcher;
import app.util.ClickGuard;

import com.example.stylishkeyboard.models.ThemesModel;

import dev.garroren.florisboard.ime.core.PrefHelper;
import dev.garroren.florisboard.ime.theme.ThemesExtensions;

import java.util.List;

/**
 * Shows premium themes in a list, and the saved premium theme index marks the selected one.
 */
public final class PremiumThemesAdapter extends F_2 {

    public final Context context;

    public final List<ThemesModel> themes;
    public int selectedPosition;

    public final B6.b_2 listener;

    public final M fragment;

    public final PrefHelper prefHelper;

    public PremiumThemesAdapter(Context context, List<ThemesModel> themesDataList, CallbackDispatcher listener, M fragment) {
        C6.j_2.f(themesDataList, "themesDataList");
        this.context = context;
        this.themes = themesDataList;
        this.listener = listener;
        this.fragment = fragment;
        this.selectedPosition = -1;
        this.prefHelper = new PrefHelper(context, null, 2, null);
        PrefHelper.Theme theme = this.prefHelper.getTheme();
        // -1 when no theme is saved, so no row shows the indicator.
        this.selectedPosition = theme != null ? theme.getSavePremiumThemesSelectedPos() : -1;
        Log.d("checkPosition", "selectedPosition:1 " + this.selectedPosition);
        // Registered last, after every field including selectedPosition is set, so the dispatcher
        // receives a fully set up adapter.
        ThemesExtensions.INSTANCE.setResetPremiumAdapterPosition(new CallbackDispatcher(this, 11));
    }

    @Override
    public final int a() {
        return this.themes.size();
    }

    @Override
    public final void f(d0 holder, int position) {
        PremiumThemeViewHolder themeViewHolder = (PremiumThemeViewHolder) holder;
        ThemesModel theme = this.themes.get(position);
        C6.j_2.f(theme, "theme");
        I0.b_2 binding = themeViewHolder.binding;
        PremiumThemesAdapter premiumThemesAdapter = themeViewHolder.adapter;
        com.bumptech.glide.b_2.e((ImageFilterView) binding.m).j(theme.getPreviewImages()).x((ImageFilterView) binding.m);
        boolean pro = theme.isPro();
        Group proGroup = (Group) binding.o;
        if (pro) {
            boolean enabled = ClickGuard.enabled;
        }
        // The pro group is hidden whether or not the theme is pro
        proGroup.setVisibility(8);
        int i = premiumThemesAdapter.selectedPosition;
        ImageView selectedIndicator = (ImageView) binding.n;
        // Both branches set the visibility, so a recycled row never keeps the indicator from the
        // position it showed before.
        if (position == i) {
            selectedIndicator.setVisibility(0);
        } else {
            selectedIndicator.setVisibility(8);
        }
        View itemView = themeViewHolder.a;
        C6.j_2.e(itemView, "itemView");
        // The click listener holds the position as it was at this bind.
        ClickGuard.guard(new ItemClickListener(this, position, 3), itemView);
    }

    @Override
    public final d0 g(ViewGroup parent, int viewType) {
        C6.j_2.f(parent, "parent");
        I0.b_2 binding = I0.b_2.k(LayoutInflater.from(this.context), parent);
        return new PremiumThemeViewHolder(this, binding);
    }
}
