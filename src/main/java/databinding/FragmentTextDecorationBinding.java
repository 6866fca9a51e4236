/*
 * Holds the text-decoration screen's views. bind checks six ids one after another and builds the
 * binding only when all of them are found, wrapping the shimmer root in a ShimmerLoadingBinding.
 * The public constructor also accepts views that a caller found itself.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.example.fontstyleapp.R;

import ui.binding.ShimmerLoadingBinding;

/**
 * Views of the text-decoration screen (layout fragment_text_decoration): the back button, the
 * input, the list of decorated texts and the native-ad frame with its loading placeholder.
 */
public final class FragmentTextDecorationBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View frameBack;
    @NonNull
    public final EditText etTextTxtFragment;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout flAdplaceholder;
    @NonNull
    public final View layoutNativeAdView;
    /**
     * Wraps the view found at shimmerView, which must be a ConstraintLayout.
     */
    @NonNull
    public final ShimmerLoadingBinding shimmerView;

    public FragmentTextDecorationBinding(@NonNull ConstraintLayout root, @NonNull View frameBack,
            @NonNull EditText etTextTxtFragment, @NonNull RecyclerView recyclerView,
            @NonNull FrameLayout flAdplaceholder, @NonNull View layoutNativeAdView,
            @NonNull ShimmerLoadingBinding shimmerView) {
        this.root = root;
        this.frameBack = frameBack;
        this.etTextTxtFragment = etTextTxtFragment;
        this.recyclerView = recyclerView;
        this.flAdplaceholder = flAdplaceholder;
        this.layoutNativeAdView = layoutNativeAdView;
        this.shimmerView = shimmerView;
    }

    @NonNull
    public static FragmentTextDecorationBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so when a lookup fails, control drops out of the
        // nested ifs with id naming that view.
        int id = R.id.frameBack;
        View frameBack = ViewBindings.findChildViewById(rootView, id);
        if (frameBack != null) {
            id = R.id.etTextTxtFragment;
            EditText etTextTxtFragment = ViewBindings.findChildViewById(rootView, id);
            if (etTextTxtFragment != null) {
                // If the list is missing, id is R.id.recyclerView at the throw and the message
                // names recyclerView. flAdplaceholder and the later ids are never looked up.
                id = R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.flAdplaceholder;
                    FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
                    if (flAdplaceholder != null) {
                        id = R.id.layoutNativeAdView;
                        View layoutNativeAdView = ViewBindings.findChildViewById(rootView, id);
                        if (layoutNativeAdView != null) {
                            id = R.id.shimmerView;
                            // findChildViewById is generic, so the view is cast to the declared
                            // type on assignment. A view of another type throws ClassCastException
                            // instead of the missing-view error.
                            ConstraintLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
                            if (shimmerView != null) {
                                // rootView must itself be a ConstraintLayout for this cast to
                                // succeed.
                                return new FragmentTextDecorationBinding((ConstraintLayout) rootView,
                                        frameBack, etTextTxtFragment, recyclerView, flAdplaceholder,
                                        layoutNativeAdView, new ShimmerLoadingBinding(shimmerView));
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full resource name
        // of the failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
