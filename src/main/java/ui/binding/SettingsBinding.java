package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds settings views exactly as passed and performs no lookup of its own.
 */
public final class SettingsBinding {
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
    public final ImageView avatarImage;

    @NonNull
    public final ImageFilterView iconStart;

    @NonNull
    public final ImageFilterView iconEnd;

    @NonNull
    public final ImageFilterView iconCenter;

    @NonNull
    public final LinearLayout optionsRow;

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

    // otherImage is accepted but not stored.
    public SettingsBinding(@NonNull ConstraintLayout root, @NonNull CardView card,
            @NonNull EditText nameInput, @NonNull EditText emailInput,
            @NonNull FrameLayout avatarContainer, @NonNull ImageView otherImage,
            @NonNull ImageView avatarImage,
            @NonNull ImageFilterView iconStart, @NonNull ImageFilterView iconEnd,
            @NonNull ImageFilterView iconCenter, @NonNull LinearLayout optionsRow,
            @NonNull ShimmerLoadingBinding loadingBinding, @NonNull Spinner languageSpinner,
            @NonNull Switch notificationSwitch, @NonNull TextView statusText,
            @NonNull View topDivider, @NonNull View bottomDivider) {
        // Every final field must be assigned here or the class will not compile. nameInput and
        // emailInput, and the three icon views, share types, so swapped arguments compile and bind
        // the wrong views.
        this.root = root;
        this.card = card;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.avatarContainer = avatarContainer;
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
}
