/*
 * Holds the already-found views of one numbered style row, so the adapter can fill in the number
 * and the styled text without searching the row again.
 */
package decoration;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;

/**
 * Views of one style-list row (StyledTextAdapter): the row number, the styled text and the
 * divider below them. Built by the adapter after it has looked the views up.
 */
public final class DecorationBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialTextView indexText;
    @NonNull
    public final TextView styledText;
    @NonNull
    public final View view;

    /**
     * Only stores the four references; nothing is looked up or checked here beyond the non-null
     * contract.
     */
    public DecorationBinding(@NonNull ConstraintLayout root, @NonNull MaterialTextView indexText,
            @NonNull TextView styledText, @NonNull View view) {
        this.root = root;
        this.indexText = indexText;
        this.styledText = styledText;
        this.view = view;
    }
}
