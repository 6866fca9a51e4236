/*
 * Shows a numbered list of DecorationModel items. Each row has a 1-based index and text built from
 * the model's right and left strings. onCreateViewHolder inflates a row and wraps its views in a
 * DecorationBinding held by a DecorationViewHolder. onBindViewHolder fills that binding and
 * attaches a kind-0 ClickHandler, which reports clicks to the listener passed to the constructor.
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
import androidx.fragment.app.FragmentActivity;

import com.example.fontstyleapp.customviews.CustomBoldTextView;
import com.example.fontstyleapp.model.DecorationModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.dialogs.AppUtils;
import bindings.DecorationBinding;
import listener.OnDecorationSelectedListener;

public final class DecorationAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items;
    public final OnDecorationSelectedListener listener;
    public final String separator;
    /**
     * Fixed at 1 by the constructor and the separator is always empty, so every bind shows the
     * right string directly followed by the left string.
     */
    public final int displayMode;
    /**
     * Each onCreateViewHolder call overwrites this field, so it refers only to the most recently
     * inflated row; each holder keeps its own binding.
     */
    public DecorationBinding binding;

    public DecorationAdapter(ArrayList decorationFonts, FragmentActivity activity, OnDecorationSelectedListener listener) {
        super();
        Intrinsics.checkNotNullParameter(decorationFonts, "decorationFonts");
        items = decorationFonts;
        this.listener = listener;
        this.separator = "";
        this.context = activity;
        this.displayMode = 1;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DecorationViewHolder decorationViewHolder = (DecorationViewHolder) viewHolder;
        Object item = items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        DecorationModel fontModel = (DecorationModel) item;
        DecorationBinding binding = decorationViewHolder.binding;
        ((CustomBoldTextView) binding.numberView).setText(String.valueOf(position + 1));
        int mode = displayMode;
        TextView tvFontText = (TextView) binding.textView;
        String textToShow;
        if (mode == 1) {
            StringBuilder sb = new StringBuilder();
            // Inserting at the current length appends, which gives right + separator + left; for
            // example, right "ab" and left "cd" yield "abcd".
            sb.insert(sb.length(), fontModel.getRightString());
            String separator = this.separator;
            sb.insert(sb.length(), separator);
            sb.insert(sb.length(), fontModel.getLeftString());
            textToShow = sb.toString();
        } else {
            // This clears the right string on the model stored in the list itself, so the change
            // outlasts this bind.
            fontModel.setRightString("");
            textToShow = fontModel.getLeftString();
        }
        tvFontText.setText(textToShow);
        ConstraintLayout cardView = (ConstraintLayout) binding.cardView;
        Intrinsics.checkNotNullExpressionValue(cardView, "cardView");
        // A new handler is made on each bind so it carries this bind's position and binding; kind
        // 0 makes ClickHandler treat the owner as a DecorationAdapter.
        AppUtils.setClickListener(new ClickHandler(this, binding, position, 0), cardView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131624076, parent, false);
        // Holds the ID being looked up at each step, so the exception below names the first child
        // view that was not found.
        int missingId = 2131427839;
        CustomBoldTextView customBoldTextView = (CustomBoldTextView) ViewBindings.findChildViewById(inflate, 2131427839);
        if (customBoldTextView != null) {
            missingId = 2131428372;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131428372);
            if (textView != null) {
                // The inflated root is passed as both the root and the card view, so the click
                // handler covers the whole row.
                binding = new DecorationBinding((ConstraintLayout) inflate, (ConstraintLayout) inflate, customBoldTextView, textView);
                DecorationBinding decorationBinding = binding;
                Intrinsics.checkNotNull(decorationBinding);
                return new DecorationViewHolder(decorationBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
