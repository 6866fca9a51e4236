/*
 * Holds direct references to every view of the included keyboard preview, so the customize screen
 * can restyle keys without repeated lookups. bind looks each view up by id under the given root
 * and casts it, and the constructor stores them one to one in final fields. Nothing is inflated
 * here, so the root must already carry the preview's layout. The object holds no state beyond
 * these references.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.stylishkeyboard.R;

/**
 * View binding of the keyboard preview included in the customize-keyboard screen
 * (SliderPanelBinding.contentBinding): the include's root, the keyboard area (keyboardLayout)
 * and its keys, in the order DataBinderMapperImpl finds them.
 */
public final class IncludedPreviewBinding {
    /**
     * The same view that was passed to bind, cast to ConstraintLayout, so bind throws
     * ClassCastException when the include's root is another layout type.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * Looked up under root, so this is a descendant of the include rather than the include itself.
     */
    @NonNull
    public final ConstraintLayout keyboardLayout;
    /**
     * The letter keys run from letterKey1 to letterKey26, broken up by image keys; the numbering
     * follows the order of the fields and of bind's lookups.
     */
    @NonNull
    public final TextView letterKey1;
    @NonNull
    public final TextView letterKey2;
    @NonNull
    public final TextView letterKey3;
    @NonNull
    public final TextView letterKey4;
    @NonNull
    public final TextView letterKey5;
    /**
     * Image keys are cast to ImageView in bind, so if the layout holds another view type under
     * this id, bind throws ClassCastException.
     */
    @NonNull
    public final ImageView specialIconKey1;
    @NonNull
    public final TextView letterKey6;
    @NonNull
    public final TextView letterKey7;
    /**
     * Two image keys follow letterKey7 back to back, before letterKey8.
     */
    @NonNull
    public final ImageView specialIconKey2;
    @NonNull
    public final ImageView specialIconKey3;
    @NonNull
    public final TextView letterKey8;
    @NonNull
    public final TextView letterKey9;
    @NonNull
    public final TextView letterKey10;
    @NonNull
    public final TextView letterKey11;
    @NonNull
    public final TextView letterKey12;
    @NonNull
    public final TextView letterKey13;
    @NonNull
    public final TextView letterKey14;
    @NonNull
    public final TextView letterKey15;
    @NonNull
    public final TextView letterKey16;
    @NonNull
    public final TextView letterKey17;
    @NonNull
    public final TextView letterKey18;
    @NonNull
    public final TextView letterKey19;
    @NonNull
    public final TextView letterKey20;
    @NonNull
    public final TextView letterKey21;
    @NonNull
    public final TextView letterKey22;
    /**
     * iconKey sits between letterKey22 and letterKey23 in both the constructor and bind; that slot
     * must stay aligned in both for the arguments to line up.
     */
    @NonNull
    public final ImageView iconKey;
    @NonNull
    public final TextView letterKey23;
    @NonNull
    public final TextView letterKey24;
    @NonNull
    public final TextView letterKey25;
    @NonNull
    public final TextView letterKey26;
    /**
     * Text keys beyond the lettered ones. Like the letter keys they are plain TextViews, so only
     * their field names tell them apart.
     */
    @NonNull
    public final TextView extraKey1;
    @NonNull
    public final TextView extraKey2;
    @NonNull
    public final TextView specialTextKey;
    /**
     * Last in every list, so adding a key means extending the fields, the constructor and bind at
     * the same place.
     */
    @NonNull
    public final TextView spaceKey;

    /**
     * Arguments are positional and most share the TextView type, so passing two keys in swapped
     * order compiles and quietly binds each field to the other key.
     */
    public IncludedPreviewBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout keyboardLayout,
            @NonNull TextView letterKey1,
            @NonNull TextView letterKey2,
            @NonNull TextView letterKey3,
            @NonNull TextView letterKey4,
            @NonNull TextView letterKey5,
            @NonNull ImageView specialIconKey1,
            @NonNull TextView letterKey6,
            @NonNull TextView letterKey7,
            @NonNull ImageView specialIconKey2,
            @NonNull ImageView specialIconKey3,
            @NonNull TextView letterKey8,
            @NonNull TextView letterKey9,
            @NonNull TextView letterKey10,
            @NonNull TextView letterKey11,
            @NonNull TextView letterKey12,
            @NonNull TextView letterKey13,
            @NonNull TextView letterKey14,
            @NonNull TextView letterKey15,
            @NonNull TextView letterKey16,
            @NonNull TextView letterKey17,
            @NonNull TextView letterKey18,
            @NonNull TextView letterKey19,
            @NonNull TextView letterKey20,
            @NonNull TextView letterKey21,
            @NonNull TextView letterKey22,
            @NonNull ImageView iconKey,
            @NonNull TextView letterKey23,
            @NonNull TextView letterKey24,
            @NonNull TextView letterKey25,
            @NonNull TextView letterKey26,
            @NonNull TextView extraKey1,
            @NonNull TextView extraKey2,
            @NonNull TextView specialTextKey,
            @NonNull TextView spaceKey) {
        // @NonNull is only an annotation and nothing here checks for null, so a missing view
        // reaches its field as null.
        this.root = root;
        this.keyboardLayout = keyboardLayout;
        this.letterKey1 = letterKey1;
        this.letterKey2 = letterKey2;
        this.letterKey3 = letterKey3;
        this.letterKey4 = letterKey4;
        this.letterKey5 = letterKey5;
        this.specialIconKey1 = specialIconKey1;
        this.letterKey6 = letterKey6;
        this.letterKey7 = letterKey7;
        this.specialIconKey2 = specialIconKey2;
        this.specialIconKey3 = specialIconKey3;
        this.letterKey8 = letterKey8;
        this.letterKey9 = letterKey9;
        this.letterKey10 = letterKey10;
        this.letterKey11 = letterKey11;
        this.letterKey12 = letterKey12;
        this.letterKey13 = letterKey13;
        this.letterKey14 = letterKey14;
        this.letterKey15 = letterKey15;
        this.letterKey16 = letterKey16;
        this.letterKey17 = letterKey17;
        this.letterKey18 = letterKey18;
        this.letterKey19 = letterKey19;
        this.letterKey20 = letterKey20;
        this.letterKey21 = letterKey21;
        this.letterKey22 = letterKey22;
        this.iconKey = iconKey;
        this.letterKey23 = letterKey23;
        this.letterKey24 = letterKey24;
        this.letterKey25 = letterKey25;
        this.letterKey26 = letterKey26;
        this.extraKey1 = extraKey1;
        this.extraKey2 = extraKey2;
        this.specialTextKey = specialTextKey;
        this.spaceKey = spaceKey;
    }

    /** Binds the preview whose root is [root]: the keyboard area and its keys, found by id. */
    public static IncludedPreviewBinding bind(android.view.View root) {
        // Each findViewById searches the tree under root and returns null when the id is absent;
        // that null is then stored despite the @NonNull field, while a view of the wrong type
        // fails its cast instead.
        return new IncludedPreviewBinding((ConstraintLayout) root,
                (ConstraintLayout) root.findViewById(R.id.keyboardLayout),
                (TextView) root.findViewById(R.id.letterKey1), (TextView) root.findViewById(R.id.letterKey2),
                (TextView) root.findViewById(R.id.letterKey3), (TextView) root.findViewById(R.id.letterKey4),
                (TextView) root.findViewById(R.id.letterKey5), (ImageView) root.findViewById(R.id.specialIconKey1),
                (TextView) root.findViewById(R.id.letterKey6), (TextView) root.findViewById(R.id.letterKey7),
                (ImageView) root.findViewById(R.id.specialIconKey2), (ImageView) root.findViewById(R.id.specialIconKey3),
                (TextView) root.findViewById(R.id.letterKey8), (TextView) root.findViewById(R.id.letterKey9),
                (TextView) root.findViewById(R.id.letterKey10), (TextView) root.findViewById(R.id.letterKey11),
                (TextView) root.findViewById(R.id.letterKey12), (TextView) root.findViewById(R.id.letterKey13),
                (TextView) root.findViewById(R.id.letterKey14), (TextView) root.findViewById(R.id.letterKey15),
                (TextView) root.findViewById(R.id.letterKey16), (TextView) root.findViewById(R.id.letterKey17),
                (TextView) root.findViewById(R.id.letterKey18), (TextView) root.findViewById(R.id.letterKey19),
                (TextView) root.findViewById(R.id.letterKey20), (TextView) root.findViewById(R.id.letterKey21),
                (TextView) root.findViewById(R.id.letterKey22), (ImageView) root.findViewById(R.id.iconKey),
                (TextView) root.findViewById(R.id.letterKey23), (TextView) root.findViewById(R.id.letterKey24),
                (TextView) root.findViewById(R.id.letterKey25), (TextView) root.findViewById(R.id.letterKey26),
                (TextView) root.findViewById(R.id.extraKey1), (TextView) root.findViewById(R.id.extraKey2),
                (TextView) root.findViewById(R.id.specialTextKey), (TextView) root.findViewById(R.id.spaceKey));
    }
}
