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
import androidx.fragment.app.M;

import app.adapters.ItemClickListener;
import app.callbacks.CallbackDispatcher;
import app.util.ClickGuard;

import com.example.stylishkeyboard.models.ThemesModel;

import dev.garroren.florisboard.ime.core.PrefHelper;
import dev.garroren.florisboard.ime.theme.ThemesExtensions;

import java.util.List;

/**
 * Shows new themes in a list, and the saved new theme index marks the selected one.
 */
public final class NewThemesAdapter extends F_2 {

    public final Context context;

    public final List<ThemesModel> themes;
    public int selectedPosition;

    public final B6.b_2 listener;

    public final M fragment;

    public final PrefHelper prefHelper;

    public NewThemesAdapter(Context context, List<ThemesModel> themesDataList, CallbackDispatcher listener, M fragment) {
        C6.j_2.f(themesDataList, "themesDataList");
        this.context = context;
        this.themes = themesDataList;
        this.listener = listener;
        this.fragment = fragment;
        this.selectedPosition = -1;
        this.prefHelper = new PrefHelper(context, null, 2, null);
        PrefHelper.Theme theme = this.prefHelper.getTheme();
        // -1 when no theme is saved, so no row shows the indicator.
        this.selectedPosition = theme != null ? theme.getSaveNewThemesSelectedPos() : -1;
        Log.d("checkPosition", "selectedPosition:" + this.selectedPosition);
        // Registered last, after every field including selectedPosition is set, so the dispatcher
        // receives a fully set up adapter.
        ThemesExtensions.INSTANCE.setResetNewThemesAdapterPosition(new CallbackDispatcher(this, 10));
    }

    @Override
    public final int a() {
        return this.themes.size();
    }

    @Override
    public final void f(d0 holder, int position) {
        NewThemeViewHolder newThemeViewHolder = (NewThemeViewHolder) holder;
        ThemesModel theme = this.themes.get(position);
        C6.j_2.f(theme, "theme");
        I0.b_2 binding = newThemeViewHolder.binding;
        NewThemesAdapter newThemesAdapter = newThemeViewHolder.adapter;
        com.bumptech.glide.b_2.e((ImageFilterView) binding.m).j(theme.getPreviewImages()).x((ImageFilterView) binding.m);
        // 8 takes the indicator out of layout on every row that is not selected.
        int i = newThemesAdapter.selectedPosition;
        ((ImageView) binding.n).setVisibility(position == i ? 0 : 8);
        View itemView = newThemeViewHolder.a;
        C6.j_2.e(itemView, "itemView");
        // The click listener holds the position as it was at this bind.
        ClickGuard.guard(new ItemClickListener(this, position, 2), itemView);
    }

    @Override
    public final d0 g(ViewGroup parent, int viewType) {
        C6.j_2.f(parent, "parent");
        I0.b_2 binding = I0.b_2.k(LayoutInflater.from(this.context), parent);
        return new NewThemeViewHolder(this, binding);
    }
}
