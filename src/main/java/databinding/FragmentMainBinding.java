/*
 * Turns an inflated fragment_main tree into one object. inflate inflates the layout and calls
 * bind. bind looks up navContent first, then the twenty-one other ids, and hands the found views
 * to the private constructor as an array. The constructor maps each array index to a field, so the
 * ids list and the constructor must stay in the same order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.example.fontstyleapp.R;

import ui.binding.DrawerMenuBinding;
import ui.binding.ShimmerBinding;

/**
 * View binding of the main screen (fragment_main): the drawer layout, its drawer menu
 * (navContent), the feature tiles, the native-ad container with its two placeholders, and the
 * overlays shown while the drawer is open.
 */
public final class FragmentMainBinding {
    /**
     * The same DrawerLayout object as drawerLayout, kept private and exposed through getRoot.
     */
    @NonNull
    private final DrawerLayout rootView;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final DrawerMenuBinding navContent;
    @NonNull
    public final View overlay;
    @NonNull
    public final View keyboardOverlay;
    @NonNull
    public final ImageView navigationBtn;
    @NonNull
    public final ImageView removeAds;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView titleIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View viewKeyboard;
    @NonNull
    public final TextView cardTitleText;
    @NonNull
    public final TextView cardSubtitleText;
    @NonNull
    public final View viewStylishFont;
    @NonNull
    public final View viewCenterEmoji;
    @NonNull
    public final View viewTextDecoration;
    @NonNull
    public final View viewFlipText;
    @NonNull
    public final View viewTextRepeater;
    @NonNull
    public final View viewNumericStyle;
    @NonNull
    public final View viewArtDesign;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ShimmerBinding adPlaceholder;
    @NonNull
    public final ShimmerBinding adPlaceholderLarge;

    /**
     * v follows the order of the ids array in bind: 0 is overlay, 2 navigationBtn, 18 frameLayout,
     * and 19 and 20 the two placeholders. A new view must be added at the same index in both
     * places.
     */
    private FragmentMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerMenuBinding navContent,
            @NonNull View[] v) {
        this.rootView = rootView;
        this.drawerLayout = rootView;
        this.navContent = navContent;
        this.overlay = v[0];
        this.keyboardOverlay = v[1];
        this.navigationBtn = (ImageView) v[2];
        this.removeAds = (ImageView) v[3];
        this.titleText = (TextView) v[4];
        this.titleIcon = (TextView) v[5];
        this.subtitleText = (TextView) v[6];
        this.viewKeyboard = v[7];
        this.cardTitleText = (TextView) v[8];
        this.cardSubtitleText = (TextView) v[9];
        this.viewStylishFont = v[10];
        this.viewCenterEmoji = v[11];
        this.viewTextDecoration = v[12];
        this.viewFlipText = v[13];
        this.viewTextRepeater = v[14];
        this.viewNumericStyle = v[15];
        this.viewArtDesign = v[16];
        this.footerText = (TextView) v[17];
        this.frameLayout = (FrameLayout) v[18];
        // Both placeholder roots must be ConstraintLayouts, and each is wrapped in its own
        // ShimmerBinding.
        this.adPlaceholder = new ShimmerBinding((ConstraintLayout) v[19]);
        this.adPlaceholderLarge = new ShimmerBinding((ConstraintLayout) v[20]);
    }

    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, layout params declared on the root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is passed as false here, so the parent only supplies layout params. The
        // root is added just below when the caller asks for it, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.overlay, R.id.keyboardOverlay, R.id.navigationBtn, R.id.removeAds,
                R.id.titleText, R.id.titleIcon, R.id.subtitleText, R.id.viewKeyboard,
                R.id.cardTitleText, R.id.cardSubtitleText, R.id.viewStylishFont, R.id.viewCenterEmoji,
                R.id.viewTextDecoration, R.id.viewFlipText, R.id.viewTextRepeater,
                R.id.viewNumericStyle, R.id.viewArtDesign, R.id.footerText, R.id.frameLayout,
                R.id.adPlaceholder, R.id.adPlaceholderLarge};
        // id starts as navContent's id, so if navContent is absent, the throw at the end names it.
        int id = R.id.navContent;
        View navContentView = ViewBindings.findChildViewById(rootView, id);
        if (navContentView != null) {
            // The drawer menu is bound as its own binding from the navContent view, before the
            // other views are looked up.
            DrawerMenuBinding navContent = DrawerMenuBinding.bind(navContentView);
            View[] views = new View[ids.length];
            for (int i = 0; i < ids.length; i++) {
                views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
                if (views[i] == null) {
                    // id is updated before the message is built, so the error names the id that
                    // failed. A missing removeAds, for example, stops the loop at index 3.
                    id = ids[i];
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
            }
            // rootView must be a DrawerLayout, since it becomes both rootView and drawerLayout.
            return new FragmentMainBinding((DrawerLayout) rootView, navContent, views);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
