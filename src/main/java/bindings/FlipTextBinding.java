/*
 * View binding for the flip-text screen. inflate creates the layout, attaches it when asked, and
 * passes the root to bind. bind looks up five children by id in a fixed order, wraps the shimmer
 * layout in a ShimmerLoadingBinding, and returns everything with the root cast to
 * ConstraintLayout. The first missing child ends the lookup, and the id variable still holds its
 * id for the exception message.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.example.fontstyleapp.R;

import ui.binding.ShimmerLoadingBinding;

/**
 * Views of the flip-text screen (layout fragment_flip_text): the back arrow, the input, the list
 * of converted texts, the native-ad frame and the placeholder shown while the ad loads.
 */
public final class FlipTextBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView backArrow;
    @NonNull
    public final EditText editText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ShimmerLoadingBinding shimmerBinding;

    public FlipTextBinding(@NonNull ConstraintLayout root, @NonNull ImageView backArrow,
            @NonNull EditText editText, @NonNull RecyclerView recyclerView,
            @NonNull FrameLayout adContainer, @NonNull ShimmerLoadingBinding shimmerBinding) {
        this.root = root;
        this.backArrow = backArrow;
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.adContainer = adContainer;
        this.shimmerBinding = shimmerBinding;
    }

    @NonNull
    public static FlipTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and adding the root by hand returns the layout's own
        // root instead of the parent, while the parent still supplies layout params.
        // attachToParent set to true therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_flip_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlipTextBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. For example, a missing flipRecyclerView produces a
        // message naming flipRecyclerView.
        int id = R.id.flipBackArrow;
        ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
        if (backArrow != null) {
            id = R.id.flipEditText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText != null) {
                id = R.id.flipRecyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.flipAdContainer;
                    FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
                    if (adContainer != null) {
                        id = R.id.flipShimmer;
                        ConstraintLayout shimmer = ViewBindings.findChildViewById(rootView, id);
                        if (shimmer != null) {
                            // The root of the layout must be a ConstraintLayout for this cast to
                            // succeed.
                            return new FlipTextBinding((ConstraintLayout) rootView, backArrow, editText,
                                    recyclerView, adContainer, new ShimmerLoadingBinding(shimmer));
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
