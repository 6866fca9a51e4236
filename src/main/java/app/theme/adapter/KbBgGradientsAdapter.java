/*
 * Lists keyboard background gradient previews and marks the one at the saved gradient selection.
 * The constructor reads that index from the stored theme through PrefHelper, or uses -1 when none
 * is stored. onCreateViewHolder inflates an overlay layout, checks that the card and both images
 * exist, and wraps them in a GradientViewHolder. onBindViewHolder puts each gradient preview into
 * the first image and shows the second image only on the marked row. It also gives every row a
 * PositionListener built from its position and this adapter.
 */
package app.theme.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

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

public final class KbBgGradientsAdapter extends RecyclerView.Adapter {

    public final Context context;

    public final List<ThemesModel> gradients;
    /**
     * -1 means no gradient is marked. An index at or beyond the list size also marks no row, since
     * no bound position equals it.
     */
    public int selectedPosition;

    public final Function1 listener;

    public KbBgGradientsAdapter(Context context, List<ThemesModel> themesDataList, ThemeSelectionHandler listener) {
        Intrinsics.checkNotNullParameter(themesDataList, "themesDataList");
        this.context = context;
        this.gradients = themesDataList;
        this.listener = listener;
        this.selectedPosition = -1;
        PrefHelper.Theme theme = new PrefHelper(context).getTheme();
        // Without a stored theme the value stays -1 and every cover binds as GONE.
        this.selectedPosition = theme != null ? theme.getSaveKbBgGradientsSelection() : -1;
    }

    @Override
    public final int getItemCount() {
        return this.gradients.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GradientViewHolder viewHolder = (GradientViewHolder) holder;
        ThemesModel theme = this.gradients.get(position);
        Intrinsics.checkNotNullParameter(theme, "theme");
        ImageOverlayBinding binding = viewHolder.binding;
        KbBgGradientsAdapter kbBgGradientsAdapter = viewHolder.adapter;
        // Here the preview is set as the image content, whereas CustomBgAdapter sets it as the
        // background.
        binding.firstImage.setImageResource(theme.getPreviewImages());
        int i = kbBgGradientsAdapter.selectedPosition;
        // GONE (8) removes the cover from the layout on unmarked rows. With selectedPosition 0,
        // only the first row shows it.
        binding.secondImage.setVisibility(position == i ? 0 : 8);
        PositionListener positionListener = new PositionListener(position, 7, this);
        // Attached to itemView so that the whole row is clickable. A new listener per bind keeps
        // the position right for recycled holders.
        viewHolder.itemView.setOnClickListener(positionListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself.
        View viewInflate = LayoutInflater.from(this.context).inflate(2131624078, parent, false);
        // Tracks the id of the view being looked up, so a missing one can be reported
        int i = 2131427543;
        // The card is only tested for presence and is not passed into the binding.
        if (((MaterialCardView) ViewBindings.findChildViewById(viewInflate, 2131427543)) != null) {
            i = 2131427874;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131427874);
            if (imageView != null) {
                i = 2131427879;
                ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131427879);
                if (secondImageView != null) {
                    return new GradientViewHolder(this, new ImageOverlayBinding((ConstraintLayout) viewInflate, imageView, secondImageView));
                }
            }
        }
        // i holds the id of the lookup that returned null, so the exception names that view.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
