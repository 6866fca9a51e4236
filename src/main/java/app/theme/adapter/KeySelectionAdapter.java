/*
 * Shows key color swatches in a RecyclerView and marks the swatch at the saved key selection. The
 * constructor reads that index from the stored theme through PrefHelper, or keeps -1 when no theme
 * exists, and logs the result. onCreateViewHolder inflates a card layout, verifies its views and
 * wraps them in a KeyColorViewHolder. onBindViewHolder paints each card with its preview color,
 * shows the cover image only on the marked row, and gives the row a PositionListener holding the
 * position and this adapter.
 */
package app.theme.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.util.Log;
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

public final class KeySelectionAdapter extends RecyclerView.Adapter {

    public final Context context;

    public final List<ColorsModel> colors;

    public final Function1 listener;
    /**
     * Index of the marked swatch. -1, the value used when no theme is stored, matches no row.
     */
    public int selectedPosition;

    public KeySelectionAdapter(Context context, List<ColorsModel> colorDataList, ThemeColorSelectedListener listener) {
        Intrinsics.checkNotNullParameter(colorDataList, "colorDataList");
        this.context = context;
        this.colors = colorDataList;
        this.listener = listener;
        this.selectedPosition = -1;
        PrefHelper.Theme theme = new PrefHelper(context).getTheme();
        // The saved value is used as is, so a saved index past the end of the list leaves every
        // row unmarked.
        this.selectedPosition = theme != null ? theme.getSaveKeySelection() : -1;
        // Logs the loaded index under a debug tag. A logged -1 means nothing will be marked.
        Log.d("checkselectionissue", this.selectedPosition + ": ");
    }

    @Override
    public final int getItemCount() {
        return colors.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        KeyColorViewHolder viewHolder = (KeyColorViewHolder) holder;
        ColorsModel color = colors.get(position);
        Intrinsics.checkNotNullParameter(color, "color");
        CardBinding binding = viewHolder.binding;
        KeySelectionAdapter keySelectionAdapter = viewHolder.adapter;
        // getPreviewColors is used as a color value here and painted as the card background.
        binding.cardView.setCardBackgroundColor(color.getPreviewColors());
        int i = keySelectionAdapter.selectedPosition;
        // 4 is View.INVISIBLE, so unmarked covers keep their space. For example, selectedPosition
        // 1 shows the cover on the second card only.
        binding.coverImage.setVisibility(position == i ? 0 : 4);
        PositionListener positionListener = new PositionListener(position, 8, this);
        // Rebuilt on each bind so that a recycled holder carries its new position.
        viewHolder.itemView.setOnClickListener(positionListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The inflated view is not attached to the parent, because RecyclerView adds it.
        View viewInflate = LayoutInflater.from(this.context).inflate(2131624081, parent, false);
        // Tracks the id of the view being looked up, so a missing one can be reported
        int i = 2131427541;
        // This card is only checked for presence. The next card and the image go into the binding.
        if (((MaterialCardView) ViewBindings.findChildViewById(viewInflate, 2131427541)) != null) {
            i = 2131427871;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(viewInflate, 2131427871);
            if (materialCardView != null) {
                i = 2131427882;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131427882);
                if (imageView != null) {
                    return new KeyColorViewHolder(this, new CardBinding((ConstraintLayout) viewInflate, materialCardView, imageView));
                }
            }
        }
        // i names whichever lookup returned null, so the exception message identifies it.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
