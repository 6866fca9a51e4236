/*
 * Holds a row's root and three child views, all passed in by the caller. The constructor only
 * stores references and does no lookup or type checks, so whoever inflates the row must hand in
 * the matching views.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of a language row (item_language): flag, selection tick and language name. */
public final class LanguageItemBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView icFlag;
    @NonNull
    public final ImageView icTick;
    @NonNull
    public final TextView txtCountryName;

    /**
     * Public and positional: the two ImageViews have the same type, so swapping the flag and the
     * tick still compiles.
     */
    public LanguageItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView icFlag,
            @NonNull ImageView icTick, @NonNull TextView txtCountryName) {
        this.root = root;
        this.icFlag = icFlag;
        this.icTick = icTick;
        this.txtCountryName = txtCountryName;
    }
}
