/*
 * Binds the text-repeater layout: inputs, images, filter views, a spinner, a switch, a status
 * text, dividers and a nested loading placeholder. inflate delegates to bind, which looks up
 * sixteen ids in a fixed order and passes the results by position to the constructor. Any missing
 * id throws NullPointerException naming it, and a view of the wrong class throws
 * ClassCastException at the final casts.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.example.fontstyleapp.R;

public final class SettingsBinding {
    /**
     * The inflated or supplied root, cast from the bound view in bind.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CardView card;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final FrameLayout avatarContainer;

    @NonNull
    public final ImageView otherImage;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageFilterView iconStart;

    @NonNull
    public final ImageFilterView iconEnd;

    @NonNull
    public final ImageFilterView iconCenter;

    @NonNull
    public final LinearLayout optionsRow;

    /**
     * Wraps the placeholder root only. bind builds it with the constructor, so the placeholder's
     * children are not verified as ShimmerLoadingBinding.bind would verify them.
     */
    @NonNull
    public final ShimmerLoadingBinding loadingBinding;

    @NonNull
    public final Spinner languageSpinner;

    @NonNull
    public final Switch notificationSwitch;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * Every argument lands in the field of the same name; parameter order equals bind's id order,
     * with the root first.
     */
    public SettingsBinding(@NonNull ConstraintLayout root, @NonNull CardView card,
            @NonNull EditText nameInput, @NonNull EditText emailInput,
            @NonNull FrameLayout avatarContainer, @NonNull ImageView otherImage,
            @NonNull ImageView avatarImage,
            @NonNull ImageFilterView iconStart, @NonNull ImageFilterView iconEnd,
            @NonNull ImageFilterView iconCenter, @NonNull LinearLayout optionsRow,
            @NonNull ShimmerLoadingBinding loadingBinding, @NonNull Spinner languageSpinner,
            @NonNull Switch notificationSwitch, @NonNull TextView statusText,
            @NonNull View topDivider, @NonNull View bottomDivider) {
        this.root = root;
        this.card = card;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.avatarContainer = avatarContainer;
        this.otherImage = otherImage;
        this.avatarImage = avatarImage;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.iconCenter = iconCenter;
        this.optionsRow = optionsRow;
        this.loadingBinding = loadingBinding;
        this.languageSpinner = languageSpinner;
        this.notificationSwitch = notificationSwitch;
        this.statusText = statusText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attachment is done explicitly below and requires
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_text_repeater, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the text-repeater views of fragment_text_repeater; a missing one throws naming its
     * id.
     */
    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Position i here must match parameter i+1 of the constructor; inserting or reordering an
        // id shifts every later cast.
        int[] ids = {R.id.card, R.id.nameInput, R.id.emailInput, R.id.avatarContainer, R.id.otherImage,
                R.id.avatarImage, R.id.iconStart, R.id.iconEnd, R.id.iconCenter, R.id.optionsRow,
                R.id.loadingBinding, R.id.languageSpinner, R.id.notificationSwitch, R.id.statusText,
                R.id.topDivider, R.id.bottomDivider};
        // Holds the found views in the same order as ids, for the positional constructor call.
        View[] views = new View[ids.length];
        // Searching stops at the first null, so the message reports the earliest missing id in
        // array order; for example, a missing spinner is reported even if the switch is also
        // absent.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // views[10] must be a ConstraintLayout, since it is wrapped directly as the nested loading
        // binding's root.
        return new SettingsBinding((ConstraintLayout) rootView, (CardView) views[0],
                (EditText) views[1], (EditText) views[2], (FrameLayout) views[3],
                (ImageView) views[4], (ImageView) views[5], (ImageFilterView) views[6],
                (ImageFilterView) views[7], (ImageFilterView) views[8], (LinearLayout) views[9],
                new ShimmerLoadingBinding((ConstraintLayout) views[10]), (Spinner) views[11],
                (Switch) views[12], (TextView) views[13], views[14], views[15]);
    }
}
