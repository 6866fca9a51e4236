/*
 * Abstract binding for a screen built from a title, a header layout, an image, an included preview
 * binding, four RecyclerViews, two Material Sliders and a divider. The constructor stores each
 * reference as given, with no binding component and no observed fields. The static inflate method
 * inflates the layout, finds each view under the root by id and passes them to
 * SliderPanelBindingImpl in the constructor's parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import androidx.databinding.ViewDataBinding;

public abstract class SliderPanelBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final TextView titleView;

    public final ConstraintLayout headerLayout;

    public final ImageView imageView;

    /**
     * A nested binding rather than a view: inflate builds it by calling
     * IncludedPreviewBinding.bind on the preview view found under the root.
     */
    public final IncludedPreviewBinding contentBinding;

    /**
     * When built by inflate, this is the root view itself rather than a child found by id. A root
     * that is not a ConstraintLayout makes that cast throw.
     */
    public final ConstraintLayout bodyLayout;

    public final RecyclerView firstList;

    public final RecyclerView secondList;

    public final RecyclerView thirdList;

    public final RecyclerView fourthList;

    public final Slider primarySlider;

    public final Slider secondarySlider;

    public final View dividerView;

    static {
        DEFAULT_VALUE = 0;
    }


    public SliderPanelBinding(View _root
        , TextView titleView
        , ConstraintLayout headerLayout
        , ImageView imageView
        , IncludedPreviewBinding contentBinding
        , ConstraintLayout bodyLayout
        , RecyclerView firstList
        , RecyclerView secondList
        , RecyclerView thirdList
        , RecyclerView fourthList
        , Slider primarySlider
        , Slider secondarySlider
        , View dividerView
    ) {
        // Zero local fields: the binding observes nothing and only holds references.
        super((Object) null, _root, 0);
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.imageView = imageView;
        this.contentBinding = contentBinding;
        this.bodyLayout = bodyLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.primarySlider = primarySlider;
        this.secondarySlider = secondarySlider;
        this.dividerView = dividerView;
    }

    /**
     * Inflates the customize-keyboard layout and binds it: the header, the keyboard preview with
     * its keys (IncludedPreviewBinding), the four pickers and the two sliders.
     */
    public static SliderPanelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater.inflate returns the parent instead of the new
        // layout, so the next step has to find the new view.
        View root = inflater.inflate(com.example.stylishkeyboard.R.layout.fragment_keyboard_customize, parent, attachToParent);
        if (attachToParent) {
            // The inflated layout was appended as the last child. If the parent held 2 children
            // before, it now holds 3, and getChildAt(2) returns the new layout.
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        // Argument order must match the constructor exactly. findViewById returns null for an id
        // not under root, and the cast keeps that null in the field.
        return new SliderPanelBindingImpl(root
                , (TextView) root.findViewById(com.example.stylishkeyboard.R.id.title_view)
                , (ConstraintLayout) root.findViewById(com.example.stylishkeyboard.R.id.customizeHeader)
                , (ImageView) root.findViewById(com.example.stylishkeyboard.R.id.imageView)
                , IncludedPreviewBinding.bind(root.findViewById(com.example.stylishkeyboard.R.id.keyboardPreview))
                , (ConstraintLayout) root
                , (RecyclerView) root.findViewById(com.example.stylishkeyboard.R.id.rvKeyStyles)
                , (RecyclerView) root.findViewById(com.example.stylishkeyboard.R.id.rvKeyBackgrounds)
                , (RecyclerView) root.findViewById(com.example.stylishkeyboard.R.id.rvTextColors)
                , (RecyclerView) root.findViewById(com.example.stylishkeyboard.R.id.rvKeyColors)
                , (Slider) root.findViewById(com.example.stylishkeyboard.R.id.transparencySlider)
                , (Slider) root.findViewById(com.example.stylishkeyboard.R.id.heightSlider)
                , root.findViewById(com.example.stylishkeyboard.R.id.tabSeparator));
    }
}
