/*
 * The static bind looks up 23 child views of the drawer root by id, in a fixed order, and fails at
 * the first one that is missing. It then passes them as an array to the private constructor, which
 * casts each slot to its field type. The ids array in bind and the indexes in the constructor must
 * stay in the same order. getRoot returns the root, which is the view passed to bind, cast to
 * ConstraintLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.example.fontstyleapp.R;

/**
 * The main screen's drawer menu (the navContent include of fragment_main): header, keyboard
 * switch, the menu rows and their labels.
 */
public final class DrawerMenuBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final View navHeader;
    @NonNull
    public final View headerBackground;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final TextView appNameText;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final ImageView premiumImage;
    @NonNull
    public final ImageView kbSetupSwitch;
    @NonNull
    public final TextView keyboardStatusText;
    @NonNull
    public final TextView languageText;
    @NonNull
    public final TextView themeText;
    @NonNull
    public final TextView settingsText;
    @NonNull
    public final View viewLanguage;
    @NonNull
    public final View viewFlipText;
    @NonNull
    public final View viewRateUs;
    @NonNull
    public final View viewShareApp;
    @NonNull
    public final View viewPremium;
    @NonNull
    public final View viewMoreApps;
    @NonNull
    public final View viewManageSubscription;
    @NonNull
    public final View viewRestorePurchase;
    @NonNull
    public final View viewPrivacyPolicy;
    @NonNull
    public final View viewConsentForm;
    @NonNull
    public final View consentDivider;

    /**
     * Private, so bind is the only way to build one and the array always has the 23 slots in ids
     * order.
     */
    private DrawerMenuBinding(@NonNull ConstraintLayout root, @NonNull View[] v) {
        this.root = root;
        // If the view found under an id has another type, these casts throw ClassCastException.
        // Example: if scrollView were not a ScrollView, bind would fail here instead of returning.
        this.scrollView = (ScrollView) v[0];
        this.navHeader = v[1];
        this.headerBackground = v[2];
        this.headerImage = (ImageView) v[3];
        this.appNameText = (TextView) v[4];
        this.versionText = (TextView) v[5];
        this.premiumImage = (ImageView) v[6];
        // The setup switch is held as an ImageView, so callers change its state by changing its
        // image, not by a checked state.
        this.kbSetupSwitch = (ImageView) v[7];
        this.keyboardStatusText = (TextView) v[8];
        this.languageText = (TextView) v[9];
        this.themeText = (TextView) v[10];
        this.settingsText = (TextView) v[11];
        // From here on the rows are plain Views, so callers can attach click listeners but get no
        // widget-specific methods.
        this.viewLanguage = v[12];
        this.viewFlipText = v[13];
        this.viewRateUs = v[14];
        this.viewShareApp = v[15];
        this.viewPremium = v[16];
        this.viewMoreApps = v[17];
        this.viewManageSubscription = v[18];
        this.viewRestorePurchase = v[19];
        this.viewPrivacyPolicy = v[20];
        this.viewConsentForm = v[21];
        this.consentDivider = v[22];
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DrawerMenuBinding bind(@NonNull View rootView) {
        // The order sets the index each view gets. Example: R.id.kbSetupSwitch is the eighth
        // entry, so it lands in v[7], which the constructor reads as kbSetupSwitch. Inserting an
        // id without shifting the constructor's indexes would put every later view in the wrong
        // field.
        int[] ids = {R.id.scrollView, R.id.navHeader, R.id.headerBackground, R.id.headerImage,
                R.id.appNameText, R.id.versionText, R.id.premiumImage, R.id.kbSetupSwitch,
                R.id.keyboardStatusText, R.id.languageText, R.id.themeText, R.id.settingsText,
                R.id.viewLanguage, R.id.viewFlipText, R.id.viewRateUs, R.id.viewShareApp,
                R.id.viewPremium, R.id.viewMoreApps, R.id.viewManageSubscription,
                R.id.viewRestorePurchase, R.id.viewPrivacyPolicy, R.id.viewConsentForm,
                R.id.consentDivider};
        // Sized from ids, so adding an id grows the array but not the constructor's reads.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // ViewBindings.findChildViewById searches the root's descendants but not the root
            // itself, and returns null when there is no match.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the full package:type/entry name of the missing id, which
                // makes the exception message specific.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                // Thrown for the first missing id only; the views found before it are dropped.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // bind throws ClassCastException if the root is not a ConstraintLayout.
        return new DrawerMenuBinding((ConstraintLayout) rootView, views);
    }
}
