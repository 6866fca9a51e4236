/*
 * Holds the views of a dialog layout as final fields, all set once by the constructor. It has no
 * lookup or inflate method, so whoever builds it must already have found every view. getRoot
 * returns the ConstraintLayout passed first.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class DialogBinding {
    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final ShimmerLoadingBinding footer;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public final View bottomSpacer;
    @NonNull
    public final View endGuide;
    @NonNull
    public final View startGuide;
    @NonNull
    public final View topSpacer;

    /**
     * Arguments are assigned to same-named fields. The parameter order differs from the field
     * declaration order, so callers must match the constructor's positions.
     */
    public DialogBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView avatar,
            @NonNull AppCompatButton confirmButton, @NonNull AppCompatButton cancelButton,
            @NonNull FrameLayout contentFrame, @NonNull ShimmerLoadingBinding footer,
            @NonNull View topSpacer, @NonNull View bottomSpacer, @NonNull View startGuide,
            @NonNull View endGuide) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.contentFrame = contentFrame;
        this.footer = footer;
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
    }
}
