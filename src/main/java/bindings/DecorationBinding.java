/*
 * Only holds the views of a row; it has no inflate or bind step of its own. Nothing here checks
 * them, so the @NonNull promises depend on the adapter passing four views it has already found.
 * root is the item view given to the holder, and cardView is a separate ConstraintLayout.
 */
package bindings;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.fontstyleapp.customviews.CustomBoldTextView;

/**
 * Views of one numbered text row (DecorationAdapter, FlipTextAdapter): the row root, the card that
 * takes the click, the one-based number and the text. Built by the adapter after it has looked the
 * views up.
 */
public final class DecorationBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout cardView;
    @NonNull
    public final CustomBoldTextView numberView;
    @NonNull
    public final TextView textView;

    public DecorationBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout cardView,
            @NonNull CustomBoldTextView numberView, @NonNull TextView textView) {
        this.root = root;
        this.cardView = cardView;
        this.numberView = numberView;
        this.textView = textView;
    }
}
