/*
 * Binds the activity layout, checking that the navigation host container exists but keeping only
 * the ConstraintLayout root. inflate delegates to bind after optionally attaching to the parent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.example.fontstyleapp.R;

public final class RootBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Holds only the root; no child view is stored.
     */
    public RootBinding(@NonNull ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }

    @NonNull
    public static RootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that attachToParent alone decides whether addView runs.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RootBinding bind(@NonNull View rootView) {
        int id = R.id.main_nav_host;
        FragmentContainerView mainNavHost = ViewBindings.findChildViewById(rootView, id);
        // A missing host fails fast with its resource name rather than returning a binding.
        if (mainNavHost == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root that is not a ConstraintLayout throws ClassCastException.
        return new RootBinding((ConstraintLayout) rootView);
    }
}
