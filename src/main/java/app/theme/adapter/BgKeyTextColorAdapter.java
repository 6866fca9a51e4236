/*
 * Shows a grid of color swatches in a RecyclerView and marks the swatch whose position matches a
 * saved theme preference. The constructor reads the saved key text color position once through
 * PrefHelper. selectedPosition starts at that index, or at -1 when no theme is stored, in which
 * case no row is marked. onCreateViewHolder inflates the card layout and wraps it in a
 * ColorViewHolder. onBindViewHolder paints each card and hands clicks to a PositionListener that
 * gets the row position and this adapter.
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

import app.databinding.CardBinding;
import app.keyboard.listeners.ThemeColorSelectedListener;
import app.listeners.PositionListener;

import com.example.stylishkeyboard.models.ColorsModel;
import com.google.android.material.card.MaterialCardView;

import dev.garroren.florisboard.ime.core.PrefHelper;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BgKeyTextColorAdapter extends RecyclerView.Adapter {

    public final Context context;

    public final List<ColorsModel> colors;

    public final Function1 listener;
    /**
     * Index of the marked swatch. -1 equals no list position, so it marks nothing.
     */
    public int selectedPosition;

    public BgKeyTextColorAdapter(Context context, List<ColorsModel> colorDataList, ThemeColorSelectedListener listener) {
        Intrinsics.checkNotNullParameter(colorDataList, "colorDataList");
        this.context = context;
        this.colors = colorDataList;
        this.listener = listener;
        this.selectedPosition = -1;
        PrefHelper.Theme theme = new PrefHelper(context).getTheme();
        // With no stored theme the value stays -1, so every row binds with its cover hidden.
        this.selectedPosition = theme != null ? theme.getBgKeyTextColorPref() : -1;
    }

    @Override
    public final int getItemCount() {
        // The row count follows the list passed to the constructor, which is held by reference
        // rather than copied into the adapter.
        return colors.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder viewHolder = (ColorViewHolder) holder;
        ColorsModel color = colors.get(position);
        Intrinsics.checkNotNullParameter(color, "color");
        CardBinding binding = viewHolder.binding;
        BgKeyTextColorAdapter bgKeyTextColorAdapter = viewHolder.adapter;
        binding.cardView.setCardBackgroundColor(color.getPreviewColors());
        // The selection is read through the holder's adapter field, which is this adapter because
        // onCreateViewHolder passes this.
        int i = bgKeyTextColorAdapter.selectedPosition;
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so unmarked cards keep the cover's space and
        // all cards stay the same size. For example, with selectedPosition 2 only row 2 shows its
        // cover.
        binding.coverImage.setVisibility(position == i ? 0 : 4);
        // A fresh listener is made on each bind because a recycled holder may now show a different
        // position.
        PositionListener positionListener = new PositionListener(position, 5, this);
        viewHolder.itemView.setOnClickListener(positionListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View viewInflate = LayoutInflater.from(this.context).inflate(2131624080, parent, false);
        // Tracks the id of the view being looked up, so a missing one can be reported
        int i = 2131427542;
        // This first card is only checked for presence. The binding keeps the second card and the
        // image.
        if (((MaterialCardView) ViewBindings.findChildViewById(viewInflate, 2131427542)) != null) {
            i = 2131427873;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(viewInflate, 2131427873);
            if (materialCardView != null) {
                i = 2131427883;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131427883);
                if (imageView != null) {
                    return new ColorViewHolder(this, new CardBinding((ConstraintLayout) viewInflate, materialCardView, imageView));
                }
            }
        }
        // Getting here means one lookup returned null. i still holds that id, so the message names
        // the view that was not found.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
