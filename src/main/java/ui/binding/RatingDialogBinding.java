/*
 * Stores six views exactly as passed, all typed as View, so the constructor checks no widget
 * types. A reader that casts a field to the wrong type gets a ClassCastException at that cast, not
 * when the binding is built.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * View binding of the rating dialog (dialog_rating): the root, the close control, the rate button,
 * the rating bar and the two texts. Readers cast each view to its type.
 */
public final class RatingDialogBinding {
    @NonNull
    public final View root;
    @NonNull
    public final View crossBtn;
    @NonNull
    public final View rateBtn;
    @NonNull
    public final View ratingBar;
    @NonNull
    public final View titleText;
    @NonNull
    public final View subtitleText;

    /**
     * Four of the six parameters share the View type, so argument order is the only thing linking
     * a view to its field.
     */
    public RatingDialogBinding(@NonNull View root, @NonNull View crossBtn, @NonNull View rateBtn,
            @NonNull View ratingBar, @NonNull View titleText, @NonNull View subtitleText) {
        this.root = root;
        this.crossBtn = crossBtn;
        this.rateBtn = rateBtn;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
