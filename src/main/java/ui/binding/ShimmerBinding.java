/*
 * Wraps a loading placeholder layout, keeping only its ConstraintLayout root. bind checks, in
 * order, that five shimmer containers and one text view exist as children, and throws
 * NullPointerException naming the first absent id. None of the found children is stored.
 */
package ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds without any child check; MainBinding.bind uses this after its own lookups.
     */
    public ShimmerBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    // Only the root view is kept.
    public ShimmerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull ImageView imageView) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static ShimmerBinding bind(@NonNull View view) {
        // id follows the current lookup, so a missing third container leaves id at 2131427436 for
        // the message.
        int id = 2131427433;
        if (((ShimmerFrameLayout) ViewBindings.findChildViewById(view, 2131427433)) != null) {
            id = 2131427434;
            if (((ShimmerFrameLayout) ViewBindings.findChildViewById(view, 2131427434)) != null) {
                id = 2131427436;
                if (((ShimmerFrameLayout) ViewBindings.findChildViewById(view, 2131427436)) != null) {
                    id = 2131427437;
                    if (((ShimmerFrameLayout) ViewBindings.findChildViewById(view, 2131427437)) != null) {
                        id = 2131427438;
                        if (((ShimmerFrameLayout) ViewBindings.findChildViewById(view, 2131427438)) != null) {
                            id = 2131427445;
                            if (((TextView) ViewBindings.findChildViewById(view, 2131427445)) != null) {
                                // The view must be a ConstraintLayout or the cast throws.
                                return new ShimmerBinding((ConstraintLayout) view);
                            }
                        }
                    }
                }
            }
        }
        // Resolves id to its resource name using the placeholder view's own resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
