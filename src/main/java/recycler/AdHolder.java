/*
 * Holds one keyboard-theme tile's views in public final fields set only through the constructor.
 * The static inflate both inflates the tile and looks its views up.
 */
package recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.example.stylishkeyboard.R;

/**
 * Views of one keyboard theme tile (layout item_keyboard_theme): the preview image, the icon
 * shown on the selected theme and the group marking a pro theme.
 */
public final class AdHolder {
    public final ConstraintLayout rootLayout;
    public final ImageFilterView previewImage;
    public final ImageView selectedIcon;
    public final Group proGroup;

    public AdHolder(ConstraintLayout rootLayout, ImageFilterView previewImage, ImageView selectedIcon, Group proGroup) {
        this.rootLayout = rootLayout;
        this.previewImage = previewImage;
        this.selectedIcon = selectedIcon;
        this.proGroup = proGroup;
    }

    /** Inflates the tile into parent's layout params without attaching it. */
    public static AdHolder inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attach set to false gives the tile the parent's layout params and
        // leaves attaching to the caller.
        View root = inflater.inflate(R.layout.item_keyboard_theme, parent, false);
        // findViewById returns null for an absent id, and that null is stored as it is. The root
        // cast throws if the layout's root is not a ConstraintLayout.
        return new AdHolder((ConstraintLayout) root,
                (ImageFilterView) root.findViewById(R.id.theme_preview),
                (ImageView) root.findViewById(R.id.theme_selected_icon),
                (Group) root.findViewById(R.id.theme_pro_group));
    }
}
