/*
 * Backs a RecyclerView list of colour swatches: each row's card is tinted with the model's preview
 * colour, and a cover image marks the row whose position equals selectedPosition. The starting
 * selection is the stored theme's stylish font text colour value, read through PrefHelper when the
 * adapter is built. Rows are made by inflating a layout and looking up three required child views
 * by id, and a NullPointerException names the first one that is absent. Clicks go to a
 * PositionListener that carries the row position and this adapter.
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
import app.databinding.CardBinding;
import kotlin.jvm.functions.Function1;
import app.keyboard.listeners.ThemeColorSelectedListener;

import com.example.stylishkeyboard.models.ColorsModel;
import com.google.android.material.card.MaterialCardView;

import dev.garroren.florisboard.ime.core.PrefHelper;

import java.util.List;

public final class ColorAdapter extends RecyclerView.Adapter {

    /**
     * Index of the highlighted row; -1 matches no position, so no cover is shown.
     */
    public int selectedPosition = -1;
    public final List<ColorsModel> colors;
    public final Function1 listener;
    public final Context context;

    public ColorAdapter(Context context, List<ColorsModel> colorDataList, ThemeColorSelectedListener listener) {
        Intrinsics.checkNotNullParameter(colorDataList, "colorDataList");
        this.context = context;
        colors = colorDataList;
        this.listener = listener;
        selectedPosition = -1;
        PrefHelper prefHelper = new PrefHelper(context);
        PrefHelper.Theme theme = prefHelper.getTheme();
        // The stored value is used directly as a row index, so a stored 3 covers the fourth
        // swatch; a value outside the list covers none.
        selectedPosition = theme != null ? theme.getStylishFontTextColor() : -1;
    }

    @Override
    public final int getItemCount() {
        return colors.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        ColorItemViewHolder colorItemViewHolder = (ColorItemViewHolder) holder;
        ColorsModel color = colors.get(i);
        Intrinsics.checkNotNullParameter(color, "color");
        colorItemViewHolder.binding.cardView.setCardBackgroundColor(color.getPreviewColors());

        // The comparison goes through the holder's adapter reference. INVISIBLE keeps the cover's
        // layout space, so rows don't change size when the selection moves.
        colorItemViewHolder.binding.coverImage.setVisibility(i == colorItemViewHolder.adapter.selectedPosition ? View.VISIBLE : View.INVISIBLE);
        // A new listener is made on every bind, so a reused holder reports the position it is
        // bound to now rather than an old one.
        colorItemViewHolder.itemView.setOnClickListener(new PositionListener(i, 10, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(context).inflate(2131624086, viewGroup, false);
        // missingId always holds the id being checked, so the thrown message names the first
        // absent view; each lookup that succeeds moves it on to the next id.
        int missingId = 2131427540;
        // This first child is only checked for presence; it is not kept in the binding.
        if ((MaterialCardView) ViewBindings.findChildViewById(view, 2131427540) != null) {
            missingId = 2131427872;
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(view, 2131427872);
            if (cardView != null) {
                missingId = 2131427881;
                ImageView coverImage = (ImageView) ViewBindings.findChildViewById(view, 2131427881);
                if (coverImage != null) {
                    // The root is cast to ConstraintLayout, so the inflated layout's root must be
                    // one.
                    CardBinding cardBinding = new CardBinding((ConstraintLayout) view, cardView, coverImage);
                    return new ColorItemViewHolder(this, cardBinding);
                }
            }
        }
        // A required child view is absent from the inflated layout
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
