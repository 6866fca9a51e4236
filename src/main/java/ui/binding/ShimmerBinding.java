package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Wraps a placeholder layout. Only the root is kept; the children are just checked to exist.
 */
public final class ShimmerBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ShimmerBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    // Only the root view is kept.
    public ShimmerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull ImageView imageView) {
        this.rootView = constraintLayout;
    }

    /**
     * Checks six children in order and throws naming the first one missing. The view must be a
     * ConstraintLayout, or the cast throws.
     */
    @NonNull
    public static ShimmerBinding bind(@NonNull View view) {
        int id = 2131427433;
        if (((ShimmerFrameLayout) com.bumptech.glide.d_2.m(2131427433, view)) != null) {
            id = 2131427434;
            if (((ShimmerFrameLayout) com.bumptech.glide.d_2.m(2131427434, view)) != null) {
                id = 2131427436;
                if (((ShimmerFrameLayout) com.bumptech.glide.d_2.m(2131427436, view)) != null) {
                    id = 2131427437;
                    if (((ShimmerFrameLayout) com.bumptech.glide.d_2.m(2131427437, view)) != null) {
                        id = 2131427438;
                        if (((ShimmerFrameLayout) com.bumptech.glide.d_2.m(2131427438, view)) != null) {
                            id = 2131427445;
                            if (((TextView) com.bumptech.glide.d_2.m(2131427445, view)) != null) {
                                return new ShimmerBinding((ConstraintLayout) view);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
