/*
 * Holds the five views of one flip-text row in final fields, so the adapter reads them without
 * further lookups. The object is filled once through its constructor and never changes.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of one flip-text result row (TextAdapter): the row root, the card that takes the click,
 * the title, the converted text and the divider. Built by the adapter after it has looked the
 * views up.
 */
public final class FlipTextItemBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout cardView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView flipTextView;
    @NonNull
    public final View divider;

    /**
     * Only stores the given views and looks nothing up. The NonNull marks are not checked at run
     * time, so callers must pass real views.
     */
    public FlipTextItemBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout cardView,
            @NonNull TextView titleView, @NonNull TextView flipTextView, @NonNull View divider) {
        this.root = root;
        this.cardView = cardView;
        this.titleView = titleView;
        this.flipTextView = flipTextView;
        this.divider = divider;
    }
}
