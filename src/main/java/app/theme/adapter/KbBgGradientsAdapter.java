package app.theme.adapter;

import I0.F_2;
import I0.d0;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ImageOverlayBinding;
import app.keyboard.listeners.ThemeSelectionHandler;
import app.listeners.PositionListener;

import com.example.stylishkeyboard.models.ThemesModel;
import com.google.android.material.card.MaterialCardView;

import dev.garroren.florisboard.ime.core.PrefHelper;

import java.util.List;

/**
 * Shows keyboard background gradients, and the saved gradient index marks one of them as selected.
 */
public final class KbBgGradientsAdapter extends F_2 {

    public final Context context;

    public final List<ThemesModel> gradients;
    public int selectedPosition;

    public final B6.b_2 listener;

    public KbBgGradientsAdapter(Context context, List<ThemesModel> themesDataList, ThemeSelectionHandler listener) {
        C6.j_2.f(themesDataList, "themesDataList");
        this.context = context;
        this.gradients = themesDataList;
        this.listener = listener;
        this.selectedPosition = -1;
        PrefHelper.Theme theme = new PrefHelper(context, null, 2, null).getTheme();
        // Falls back to -1, which no row position equals, when no theme is stored.
        this.selectedPosition = theme != null ? theme.getSaveKbBgGradientsSelection() : -1;
    }

    @Override
    public final int a() {
        return this.gradients.size();
    }

    @Override
    public final void f(d0 holder, int position) {
        GradientViewHolder viewHolder = (GradientViewHolder) holder;
        ThemesModel theme = this.gradients.get(position);
        C6.j_2.f(theme, "theme");
        ImageOverlayBinding binding = viewHolder.binding;
        KbBgGradientsAdapter kbBgGradientsAdapter = viewHolder.adapter;
        // Here the preview is set as the image content, unlike the custom background list, which
        // sets a background resource.
        binding.firstImage.setImageResource(theme.getPreviewImages());
        int i = kbBgGradientsAdapter.selectedPosition;
        // 8 removes the overlay from layout on unselected rows.
        binding.secondImage.setVisibility(position == i ? 0 : 8);
        // Each bind makes a new listener holding the current position, replacing any left from an
        // earlier bind of this recycled row.
        PositionListener positionListener = new PositionListener(position, 7, this);
        viewHolder.a.setOnClickListener(positionListener);
    }

    @Override
    public final d0 g(ViewGroup parent, int viewType) {
        C6.j_2.f(parent, "parent");
        View viewInflate = LayoutInflater.from(this.context).inflate(2131624078, parent, false);
        // Tracks the id of the view being looked up, so a missing one can be reported
        int i = 2131427543;
        // Each id is recorded before its lookup, so the exception names the first view found
        // missing.
        if (((MaterialCardView) com.bumptech.glide.d_2.m(2131427543, viewInflate)) != null) {
            i = 2131427874;
            ImageView imageView = (ImageView) com.bumptech.glide.d_2.m(2131427874, viewInflate);
            if (imageView != null) {
                i = 2131427879;
                ImageView secondImageView = (ImageView) com.bumptech.glide.d_2.m(2131427879, viewInflate);
                if (secondImageView != null) {
                    return new GradientViewHolder(this, new ImageOverlayBinding((ConstraintLayout) viewInflate, imageView, secondImageView));
                }
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
