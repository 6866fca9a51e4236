package ui.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a root layout, its label and its progress bar as given, with no lookup.
 */
public final class ProgressBinding {
    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout root;

    public ProgressBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatTextView label, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.label = label;
        this.progressBar = progressBar;
    }
}
