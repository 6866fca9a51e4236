package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Wraps a placeholder root after checking that its required children exist.
 */
public final class ShimmerLoadingBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ShimmerLoadingBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static ShimmerLoadingBinding bind(@NonNull View view) {
        int id = 2131427445;
        if (((TextView) com.bumptech.glide.d_2.m(2131427445, view)) != null) {
            id = 2131427505;
            if (((ShimmerFrameLayout) com.bumptech.glide.d_2.m(2131427505, view)) != null) {
                id = 2131427519;
                if (((ShimmerFrameLayout) com.bumptech.glide.d_2.m(2131427519, view)) != null) {
                    id = 2131427811;
                    if (((ShimmerFrameLayout) com.bumptech.glide.d_2.m(2131427811, view)) != null) {
                        id = 2131428411;
                        if (((ShimmerFrameLayout) com.bumptech.glide.d_2.m(2131428411, view)) != null) {
                            return new ShimmerLoadingBinding((ConstraintLayout) view);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ShimmerLoadingBinding bindVariant(@NonNull View view) {
        int id = 2131427433;
        if (((ShimmerFrameLayout) com.bumptech.glide.d_2.m(2131427433, view)) != null) {
            id = 2131427434;
            if (((ShimmerFrameLayout) com.bumptech.glide.d_2.m(2131427434, view)) != null) {
                id = 2131427437;
                if (((ShimmerFrameLayout) com.bumptech.glide.d_2.m(2131427437, view)) != null) {
                    id = 2131427438;
                    if (((ShimmerFrameLayout) com.bumptech.glide.d_2.m(2131427438, view)) != null) {
                        id = 2131427445;
                        if (((TextView) com.bumptech.glide.d_2.m(2131427445, view)) != null) {
                            return new ShimmerLoadingBinding((ConstraintLayout) view);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
