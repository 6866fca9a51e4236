/*
 * Binds the splash layout, a text label and a progress bar under a ConstraintLayout root. Both
 * inflate overloads end in bind, which checks label then progressBar and throws
 * NullPointerException naming the first one absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.example.fontstyleapp.R;

public final class ProgressBinding {
    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout root;

    public ProgressBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatTextView label, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.label = label;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for layout params only; addView below attaches when asked and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the throw names the missing view: if label is found but
        // the progress bar is not, the message names R.id.progressBar.
        int id = R.id.label;
        AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                return new ProgressBinding((ConstraintLayout) rootView, label, progressBar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
