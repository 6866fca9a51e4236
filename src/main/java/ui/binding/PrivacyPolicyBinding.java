/*
 * Holds the screen's root and three children given by the caller; the constructor only stores them
 * and does no lookup. adFrame is a FrameLayout, so an ad view is added to it as a child.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the privacy policy screen (fragment_privacy_policy): ad frame, start button and policy link. */
public final class PrivacyPolicyBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout adFrame;
    @NonNull
    public final TextView startText;
    @NonNull
    public final TextView policyText;

    /**
     * Positional, and the two TextViews share a type, so swapping start and policy compiles
     * without error.
     */
    public PrivacyPolicyBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout adFrame,
            @NonNull TextView startText, @NonNull TextView policyText) {
        this.root = root;
        this.adFrame = adFrame;
        this.startText = startText;
        this.policyText = policyText;
    }
}
