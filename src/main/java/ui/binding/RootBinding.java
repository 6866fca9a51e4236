package ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds only the root layout; no child views are looked up.
 */
public final class RootBinding {
    @NonNull
    public final ConstraintLayout root;

    public RootBinding(@NonNull ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }
}
