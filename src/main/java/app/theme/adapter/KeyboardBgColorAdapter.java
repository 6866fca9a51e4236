/*
 * Lists keyboard background choices and marks the one at the saved background color selection. The
 * constructor reads that index through PrefHelper, or uses -1 when no theme is stored.
 * onCreateViewHolder inflates an overlay layout, checks the card and both images, and wraps them
 * in a KeyboardBgViewHolder. onBindViewHolder puts each item's preview into the first image and
 * shows the second image only on the marked row. It also attaches a PositionListener with the row
 * position and this adapter to the whole row.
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

import com.example.stylishkeyboard.models.ColorsModel;
import com.google.android.material.card.MaterialCardView;

import dev.garroren.florisboard.ime.core.PrefHelper;

import java.util.List;

public final class KeyboardBgColorAdapter extends RecyclerView.Adapter {

    public final Context context;

    public final List<ColorsModel> colors;

    public final Function1 listener;
    /**
     * -1 marks no row. The value is compared directly with each bound position.
     */
    public int selectedPosition;

    public KeyboardBgColorAdapter(Context context, List<ColorsModel> colorDataList, ThemeSelectionHandler listener) {
        Intrinsics.checkNotNullParameter(colorDataList, "colorDataList");
        this.context = context;
        this.colors = colorDataList;
        this.listener = listener;
        this.selectedPosition = -1;
        PrefHelper.Theme theme = new PrefHelper(context).getTheme();
        // A missing theme leaves -1, so every overlay binds as GONE.
        this.selectedPosition = theme != null ? theme.getSaveKeyboardBgColorSelection() : -1;
    }

    @Override
    public final int getItemCount() {
        // One row per list entry. An empty list shows no rows and never calls onBindViewHolder.
        return colors.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        KeyboardBgViewHolder viewHolder = (KeyboardBgViewHolder) holder;
        ColorsModel color = colors.get(position);
        Intrinsics.checkNotNullParameter(color, "color");
        ImageOverlayBinding binding = viewHolder.binding;
        KeyboardBgColorAdapter keyboardBgColorAdapter = viewHolder.adapter;
        // Unlike the card-based color adapters, getPreviewColors is passed here as an image
        // resource id, so the list given to this adapter must hold drawable ids in that field.
        binding.firstImage.setImageResource(color.getPreviewColors());
        int i = keyboardBgColorAdapter.selectedPosition;
        // 8 is View.GONE, so unmarked rows drop the overlay from the layout entirely.
        binding.secondImage.setVisibility(position == i ? 0 : 8);
        PositionListener positionListener = new PositionListener(position, 9, this);
        // A new listener per bind keeps the position correct when a holder is recycled for another
        // row.
        viewHolder.itemView.setOnClickListener(positionListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the view itself.
        View viewInflate = LayoutInflater.from(this.context).inflate(2131624077, parent, false);
        // Tracks the id of the view being looked up, so a missing one can be reported
        int i = 2131427541;
        // The card is only checked for presence and is not stored in the binding.
        if (((MaterialCardView) ViewBindings.findChildViewById(viewInflate, 2131427541)) != null) {
            i = 2131427871;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131427871);
            if (imageView != null) {
                i = 2131427878;
                ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131427878);
                if (secondImageView != null) {
                    return new KeyboardBgViewHolder(this, new ImageOverlayBinding((ConstraintLayout) viewInflate, imageView, secondImageView));
                }
            }
        }
        // i holds the id of the failed lookup, so the exception names the absent view.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
