/*
 * Shows DecorationModel items in a numbered list using its own row layout. onCreateViewHolder
 * builds a DecorationBinding inside a FlipTextViewHolder. onBindViewHolder fills in the number and
 * the combined text and attaches a kind-1 ClickHandler. That handler reads this adapter's listener
 * and context at click time.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.fontstyleapp.customviews.CustomBoldTextView;
import com.example.fontstyleapp.model.DecorationModel;
import bindings.DecorationBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.dialogs.AppUtils;
import listener.OnDecorationSelectedListener;

/**
 * Same row logic and binding type as DecorationAdapter with its own layout; listener starts null,
 * so clicks do nothing until one is assigned.
 */
public final class FlipTextAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    /**
     * Public and mutable; ClickHandler reads it when a click happens, so a listener set after
     * binding still receives clicks from rows already bound.
     */
    public OnDecorationSelectedListener listener = null;
    public final Context context;
    public DecorationBinding binding;
    /**
     * Public and mutable, but it is only read during binding, so a new value shows on a row only
     * after that row is bound again.
     */
    public String separator = "";
    public final int displayMode;

    public FlipTextAdapter(Context context, ArrayList decorationFonts) {
        super();
        // Only the context is null-checked, and "activity" is the parameter name reported if it is
        // null; the list is stored without a check.
        Intrinsics.checkNotNullParameter(context, "activity");
        this.items = decorationFonts;

        this.context = context;
        displayMode = 1;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FlipTextViewHolder flipTextViewHolder = (FlipTextViewHolder) viewHolder;
        Object item = items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        DecorationModel fontModel = (DecorationModel) item;
        DecorationBinding binding = flipTextViewHolder.binding;
        // Shows a 1-based index, so position 0 displays "1".
        binding.numberView.setText(String.valueOf(position + 1));
        int mode = this.displayMode;
        TextView textView = binding.textView;
        String textToShow;
        if (mode == 1) {
            StringBuilder sb = new StringBuilder();
            // The appends build right + separator + left; with the default empty separator, right
            // "x" and left "y" give "xy".
            sb.insert(sb.length(), fontModel.getRightString());
            sb.insert(sb.length(), this.separator);
            sb.insert(sb.length(), fontModel.getLeftString());
            textToShow = sb.toString();
        } else {
            // Clears the right string on the shared model, so the item keeps that change after
            // this bind.
            fontModel.setRightString("");
            textToShow = fontModel.getLeftString();
        }
        textView.setText(textToShow);
        ConstraintLayout constraintLayout = binding.cardView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "cardView");

        // Kind 1 makes ClickHandler cast the owner to FlipTextAdapter; the binding and position
        // are captured for this bind.
        AppUtils.setClickListener(new ClickHandler(this, binding, position, 1), constraintLayout);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131624087, parent, false);
        // Advanced before each lookup so the exception below names whichever required child view
        // was missing first.
        int missingId = 2131427839;
        CustomBoldTextView numberTextView = (CustomBoldTextView) ViewBindings.findChildViewById(inflate, 2131427839);
        if (numberTextView != null) {
            missingId = 2131428372;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131428372);
            if (textView != null) {
                // The root layout is used both as the root and as the card view that receives
                // clicks.
                binding = new DecorationBinding((ConstraintLayout) inflate, (ConstraintLayout) inflate, numberTextView, textView);
                DecorationBinding flipBinding = binding;
                Intrinsics.checkNotNull(flipBinding);
                return new FlipTextViewHolder(flipBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
