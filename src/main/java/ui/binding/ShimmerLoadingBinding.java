/*
 * Wraps a loading placeholder by its ConstraintLayout root alone. bind and bindVariant each
 * confirm a different set of five child ids before constructing, and both throw
 * NullPointerException naming the first missing one. The constructor itself checks nothing.
 */
package ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLoadingBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * SettingsBinding uses this directly, skipping the child checks.
     */
    public ShimmerLoadingBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static ShimmerLoadingBinding bind(@NonNull View view) {
        // bind expects one text view followed by four shimmer containers; these are the same five
        // ids MainBinding.bind checks inside its placeholder.
        int id = 2131427445;
        if (((TextView) ViewBindings.findChildViewById(view, 2131427445)) != null) {
            id = 2131427505;
            if (((ShimmerFrameLayout) ViewBindings.findChildViewById(view, 2131427505)) != null) {
                id = 2131427519;
                if (((ShimmerFrameLayout) ViewBindings.findChildViewById(view, 2131427519)) != null) {
                    id = 2131427811;
                    if (((ShimmerFrameLayout) ViewBindings.findChildViewById(view, 2131427811)) != null) {
                        id = 2131428411;
                        if (((ShimmerFrameLayout) ViewBindings.findChildViewById(view, 2131428411)) != null) {
                            // All five were found; the children themselves are discarded.
                            return new ShimmerLoadingBinding((ConstraintLayout) view);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Checks four shimmer containers then a text view: the ids ShimmerBinding.bind checks, minus
     * 2131427436, for layouts lacking bind's children.
     */
    @NonNull
    public static ShimmerLoadingBinding bindVariant(@NonNull View view) {
        // As in bind, id tracks the pending lookup; a missing text view leaves id at 2131427445.
        int id = 2131427433;
        if (((ShimmerFrameLayout) ViewBindings.findChildViewById(view, 2131427433)) != null) {
            id = 2131427434;
            if (((ShimmerFrameLayout) ViewBindings.findChildViewById(view, 2131427434)) != null) {
                id = 2131427437;
                if (((ShimmerFrameLayout) ViewBindings.findChildViewById(view, 2131427437)) != null) {
                    id = 2131427438;
                    if (((ShimmerFrameLayout) ViewBindings.findChildViewById(view, 2131427438)) != null) {
                        id = 2131427445;
                        if (((TextView) ViewBindings.findChildViewById(view, 2131427445)) != null) {
                            return new ShimmerLoadingBinding((ConstraintLayout) view);
                        }
                    }
                }
            }
        }
        // The message uses the resource name of id, resolved through the placeholder's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
