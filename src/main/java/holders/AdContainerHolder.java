/*
 * Plain holder of the intro screen's views. The views are set through the constructor and exposed
 * as final public fields; the holder does no inflation or view lookup itself.
 */
package holders;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.fontstyleapp.customviews.SwipeLockViewPager;
import com.google.android.material.textview.MaterialTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import ui.binding.ShimmerBinding;

/** View binding of the intro screen (fragment_intro): pager, dots, buttons and the native-ad frame. */
public final class AdContainerHolder {
    public final ConstraintLayout root;
    public final DotsIndicator indicator;
    /** The frame that takes the native ad. */
    public final FrameLayout container;
    public final MaterialTextView nextText;
    public final SwipeLockViewPager pager;
    /** The shimmer placeholder shown while the native ad loads. */
    public final ShimmerBinding shimmer;
    public final MaterialTextView skipText;

    /**
     * Each view is stored as given without a null check, so callers must pass the views found in
     * the inflated layout.
     */
    public AdContainerHolder(ConstraintLayout root, DotsIndicator indicator, FrameLayout container,
                             MaterialTextView nextText, SwipeLockViewPager pager, ShimmerBinding shimmer,
                             MaterialTextView skipText) {
        this.root = root;
        this.indicator = indicator;
        this.container = container;
        this.nextText = nextText;
        this.pager = pager;
        this.shimmer = shimmer;
        this.skipText = skipText;
    }
}
