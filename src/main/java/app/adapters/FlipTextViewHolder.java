package app.adapters;

import recycler.ItemHolder;

import checks.Intrinsics;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.messaging.q_2;

public final class FlipTextViewHolder extends ItemHolder {
    public final q_2 binding;

    public FlipTextViewHolder(q_2 binding) {
        // binding.d is the row's root layout and becomes the item view the holder recycles.
        super((ConstraintLayout) binding.d);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
