/*
 * Lists background preview images and marks the one at the position saved as the custom background
 * in the theme preferences. The constructor loads that position once through PrefHelper, or falls
 * back to -1 so that no row is marked. onCreateViewHolder inflates an overlay layout into an
 * ImageViewHolder. onBindViewHolder sets each preview as the first image's background and shows
 * the second image as a cover on the matching row. It puts a PositionListener on the preview image
 * only, not on the whole row.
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

import app.databinding.ImageOverlayBinding;
import app.keyboard.listeners.ThemeColorSelectedListener;
import app.listeners.PositionListener;

import com.example.stylishkeyboard.models.ThemesModel;
import com.google.android.material.card.MaterialCardView;

import dev.garroren.florisboard.ime.core.PrefHelper;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CustomBgAdapter extends RecyclerView.Adapter {

    public final Context context;

    public final List<ThemesModel> themes;
    /**
     * Position of the marked row. -1 matches no row.
     */
    public int selectedPosition;

    public final Function1 listener;

    public CustomBgAdapter(Context context, List<ThemesModel> themesDataList, ThemeColorSelectedListener listener) {
        Intrinsics.checkNotNullParameter(themesDataList, "themesDataList");
        this.context = context;
        this.themes = themesDataList;
        this.listener = listener;
        this.selectedPosition = -1;
        PrefHelper.Theme theme = new PrefHelper(context).getTheme();
        // A missing theme leaves -1, so nothing is marked until selectedPosition is changed.
        this.selectedPosition = theme != null ? theme.getSaveCustomBgKey() : -1;
    }

    @Override
    public final int getItemCount() {
        return this.themes.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        ThemesModel theme = this.themes.get(position);
        Intrinsics.checkNotNullParameter(theme, "theme");
        ImageOverlayBinding binding = viewHolder.binding;
        CustomBgAdapter customBgAdapter = viewHolder.adapter;
        // getPreviewImages is used as a drawable resource id and is set as the view background,
        // not as the image content.
        binding.firstImage.setBackgroundResource(theme.getPreviewImages());
        int i = customBgAdapter.selectedPosition;
        // View.INVISIBLE (4), rather than GONE, keeps the cover's space on unmarked rows.
        binding.secondImage.setVisibility(position == i ? 0 : 4);
        PositionListener positionListener = new PositionListener(position, 6, this);
        // Only the preview image gets this listener, so taps on other parts of the row are not
        // handled by it.
        viewHolder.previewImage.setOnClickListener(positionListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View viewInflate = LayoutInflater.from(this.context).inflate(2131624082, parent, false);
        // Tracks the id of the view being looked up, so a missing one can be reported
        int i = 2131427862;
        // The two images are looked up first. The card comes last, and it is only checked for
        // presence, not stored in the binding.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131427862);
        if (imageView != null) {
            i = 2131427867;
            ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131427867);
            if (secondImageView != null) {
                if (((MaterialCardView) ViewBindings.findChildViewById(viewInflate, 2131427871)) != null) {
                    return new ImageViewHolder(this, new ImageOverlayBinding((ConstraintLayout) viewInflate, imageView, secondImageView));
                }
                // i is set to the card's id only after that lookup fails, so the error names the
                // card.
                i = 2131427871;
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
