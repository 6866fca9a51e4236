/*
 * Shows keyboard background wallpapers: each row loads a theme's preview image into the first
 * image view with Glide and shows the second image on the row at selectedPosition. The starting
 * selection is the stored theme's keyboard background wallpaper selection, read through
 * PrefHelper. Rows are made by inflating a layout and checking three child views by id, throwing a
 * NullPointerException that names the first one missing. Clicks go to a PositionListener built
 * with the position, the code 11 and this adapter.
 */
package app.theme.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import app.listeners.PositionListener;
import app.databinding.ImageOverlayBinding;
import kotlin.jvm.functions.Function1;
import app.keyboard.listeners.ThemeSelectionHandler;

import com.bumptech.glide.Glide;
import com.example.stylishkeyboard.models.ThemesModel;
import com.google.android.material.card.MaterialCardView;

import dev.garroren.florisboard.ime.core.PrefHelper;

import java.util.List;

public final class WallpaperAdapter extends RecyclerView.Adapter {

    /**
     * -1 matches no position, so no overlay is shown until a value is loaded.
     */
    public int selectedPosition = -1;
    public final List<ThemesModel> wallpapers;
    public final Function1 listener;
    public final Context context;

    public WallpaperAdapter(Context context, List<ThemesModel> themesDataList, ThemeSelectionHandler themeSelectionHandler) {
        Intrinsics.checkNotNullParameter(themesDataList, "themesDataList");
        this.context = context;
        wallpapers = themesDataList;
        listener = themeSelectionHandler;
        selectedPosition = -1;
        PrefHelper prefHelper = new PrefHelper(context);
        PrefHelper.Theme theme = prefHelper.getTheme();
        // The stored index is used as is; 0 marks the first wallpaper, and a value beyond the list
        // marks none.
        this.selectedPosition = theme != null ? theme.getSaveKbBgWallpaperSelection() : -1;
    }

    @Override
    public final int getItemCount() {
        return wallpapers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) viewHolder;
        ThemesModel theme = wallpapers.get(position);
        Intrinsics.checkNotNullParameter(theme, "theme");

        ImageOverlayBinding imageOverlayBinding = wallpaperViewHolder.binding;

        Glide.with(imageOverlayBinding.firstImage).load(theme.getPreviewImages()).into(imageOverlayBinding.firstImage);

        // The selected row shows the second image over its preview; GONE hides it on every other
        // row.
        imageOverlayBinding.secondImage.setVisibility(position == wallpaperViewHolder.adapter.selectedPosition ? View.VISIBLE : View.GONE);

        // A new listener per bind ties each click to the position this holder shows now.
        wallpaperViewHolder.itemView.setOnClickListener(new PositionListener(position, 11, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(context).inflate(2131624079, viewGroup, false);
        // missingId always holds the id being checked, so the exception names the first child that
        // is absent.
        int missingId = 2131427544;
        // The card is only checked for presence and is not stored in the binding.
        if ((MaterialCardView) ViewBindings.findChildViewById(view, 2131427544) != null) {
            missingId = 2131427876;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, 2131427876);
            if (firstImage != null) {
                missingId = 2131427878;
                ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, 2131427878);
                if (secondImage != null) {
                    // The root must be a ConstraintLayout, because the binding takes it by that
                    // type.
                    ImageOverlayBinding imageOverlayBinding = new ImageOverlayBinding((ConstraintLayout) view, firstImage, secondImage);
                    return new WallpaperViewHolder(this, imageOverlayBinding);
                }
            }
        }
        // A required child view is absent from the inflated layout
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
