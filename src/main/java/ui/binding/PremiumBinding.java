/*
 * Holds the dialog's root and seventeen child views that the caller passes in. The constructor
 * looks nothing up and checks nothing at run time; it just stores each argument in the field of
 * the same name. The fields are final, so a new dialog view needs a new binding.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the premium dialog (dialog_premium): buy button, the weekly and monthly plan
 * rows (label, check, price), picture, feature label, close control, privacy/terms/restore links,
 * promo label, monthly card, subtitle and monthly title.
 */
public final class PremiumBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView buyNow;
    @NonNull
    public final TextView weeklyLabel;
    /**
     * The check markers are typed as plain View, so readers change their visibility or background,
     * not a checked state.
     */
    @NonNull
    public final View weeklyCheck;
    @NonNull
    public final TextView monthlyLabel;
    @NonNull
    public final View monthlyCheck;
    /**
     * The price views are TextViews, so code that fills in prices sets them with setText.
     */
    @NonNull
    public final TextView weeklyPrice;
    @NonNull
    public final TextView monthlyPrice;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView featureLabel;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView privacyLabel;
    @NonNull
    public final TextView termsLabel;
    @NonNull
    public final TextView restoreLabel;
    @NonNull
    public final TextView promoLabel;
    /**
     * monthlyCard is a plain View, so selection styling goes through generic View calls.
     */
    @NonNull
    public final View monthlyCard;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView monthlyTitle;

    /**
     * Every argument is positional and many share the TextView type. Example: passing weeklyPrice
     * where weeklyLabel belongs still compiles and only shows up on screen, so the call order must
     * follow this parameter list.
     */
    public PremiumBinding(@NonNull ConstraintLayout root, @NonNull TextView buyNow,
            @NonNull TextView weeklyLabel, @NonNull View weeklyCheck, @NonNull TextView monthlyLabel,
            @NonNull View monthlyCheck, @NonNull TextView weeklyPrice, @NonNull TextView monthlyPrice,
            @NonNull ImageView image, @NonNull TextView featureLabel, @NonNull ImageView closeButton,
            @NonNull TextView privacyLabel, @NonNull TextView termsLabel, @NonNull TextView restoreLabel,
            @NonNull TextView promoLabel, @NonNull View monthlyCard, @NonNull TextView subtitle,
            @NonNull TextView monthlyTitle) {
        // Each field is assigned once and never reassigned, so the binding stays tied to the views
        // it was built with.
        this.root = root;
        this.buyNow = buyNow;
        this.weeklyLabel = weeklyLabel;
        this.weeklyCheck = weeklyCheck;
        this.monthlyLabel = monthlyLabel;
        this.monthlyCheck = monthlyCheck;
        this.weeklyPrice = weeklyPrice;
        this.monthlyPrice = monthlyPrice;
        this.image = image;
        this.featureLabel = featureLabel;
        this.closeButton = closeButton;
        this.privacyLabel = privacyLabel;
        this.termsLabel = termsLabel;
        this.restoreLabel = restoreLabel;
        this.promoLabel = promoLabel;
        this.monthlyCard = monthlyCard;
        this.subtitle = subtitle;
        this.monthlyTitle = monthlyTitle;
    }
}
