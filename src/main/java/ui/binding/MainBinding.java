package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Fields are typed View or Object so that two constructors can store different view types in the
 * same slots.
 */
public final class MainBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View fragmentContainer;

    @NonNull
    public final ImageView ivAttachment;

    @NonNull
    public final ImageView ivFavorite;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final View llContentPills;

    @NonNull
    public final Object loadingState;

    @NonNull
    public final View tabLayout;

    @NonNull
    public final View tabSeparator;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewPager;

    public MainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentContainer,
            @NonNull ImageView ivAttachment, @NonNull ImageView ivFavorite,
            @NonNull ImageView ivMore, @NonNull LinearLayout llContentPills,
            @NonNull ShimmerBinding loadingState, @NonNull TabLayout tabLayout,
            @NonNull View tabSeparator, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.ivAttachment = ivAttachment;
        this.ivFavorite = ivFavorite;
        this.ivMore = ivMore;
        this.llContentPills = llContentPills;
        this.loadingState = loadingState;
        this.tabLayout = tabLayout;
        this.tabSeparator = tabSeparator;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    /**
     * Stores other types in the shared fields: fragmentContainer gets an EditText, loadingState a
     * plain View, and tabLayout and viewPager text views. Code reading these fields must not
     * assume the types the first constructor stores.
     */
    public MainBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
            @NonNull ImageView imageView, @NonNull ImageFilterView firstFilterView,
            @NonNull ImageFilterView secondFilterView, @NonNull ImageFilterView thirdFilterView,
            @NonNull View divider, @NonNull AppCompatTextView firstTextView,
            @NonNull AppCompatTextView secondTextView, @NonNull TextView textView, @NonNull View view) {
        this.rootView = rootView;
        this.fragmentContainer = editText;
        this.ivAttachment = imageView;
        this.ivFavorite = firstFilterView;
        this.ivMore = secondFilterView;
        this.llContentPills = thirdFilterView;
        this.tabSeparator = divider;
        this.tabLayout = firstTextView;
        this.viewPager = secondTextView;
        this.tvTitle = textView;
        this.loadingState = view;
    }

    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        int id = 2131427721;
        FrameLayout fragmentContainer = (FrameLayout) com.bumptech.glide.d_2.m(2131427721, rootView);
        // Breaking out of this block falls through to the root-level error that uses id.
        missingView:
        {
            if (fragmentContainer != null) {
                id = 2131427856;
                ImageView ivAttachment = (ImageView) com.bumptech.glide.d_2.m(2131427856, rootView);
                if (ivAttachment != null) {
                    id = 2131427861;
                    ImageView ivFavorite = (ImageView) com.bumptech.glide.d_2.m(2131427861, rootView);
                    if (ivFavorite != null) {
                        id = 2131427865;
                        ImageView ivMore = (ImageView) com.bumptech.glide.d_2.m(2131427865, rootView);
                        if (ivMore != null) {
                            id = 2131427959;
                            LinearLayout llContentPills = (LinearLayout) com.bumptech.glide.d_2.m(2131427959, rootView);
                            if (llContentPills != null) {
                                id = 2131428052;
                                View shimmer = com.bumptech.glide.d_2.m(2131428052, rootView);
                                if (shimmer != null) {
                                    // The placeholder's own children are checked inside it.
                                    int shimmerId = 2131427445;
                                    // A missing placeholder child is reported with shimmerId
                                    // against the placeholder's resources, not with id.
                                    if ((TextView) com.bumptech.glide.d_2.m(2131427445, shimmer) != null) {
                                        shimmerId = 2131427505;
                                        if ((ShimmerFrameLayout) com.bumptech.glide.d_2.m(2131427505, shimmer) != null) {
                                            shimmerId = 2131427519;
                                            if ((ShimmerFrameLayout) com.bumptech.glide.d_2.m(2131427519, shimmer) != null) {
                                                shimmerId = 2131427811;
                                                if ((ShimmerFrameLayout) com.bumptech.glide.d_2.m(2131427811, shimmer) != null) {
                                                    shimmerId = 2131428411;
                                                    if ((ShimmerFrameLayout) com.bumptech.glide.d_2.m(2131428411, shimmer) != null) {
                                                        // Only the placeholder root is kept; its checked
                                                        // children are not stored.
                                                        ShimmerBinding loadingState = new ShimmerBinding((ConstraintLayout) shimmer);
                                                        id = 2131428334;
                                                        TabLayout tabLayout = (TabLayout) com.bumptech.glide.d_2.m(2131428334, rootView);
                                                        if (tabLayout != null) {
                                                            id = 2131428425;
                                                            View tabSeparator = com.bumptech.glide.d_2.m(2131428425, rootView);
                                                            if (tabSeparator != null) {
                                                                id = 2131428449;
                                                                TextView tvTitle = (TextView) com.bumptech.glide.d_2.m(2131428449, rootView);
                                                                if (tvTitle != null) {
                                                                    id = 2131428469;
                                                                    // This text view is required but not stored in the
                                                                    // binding.
                                                                    if ((TextView) com.bumptech.glide.d_2.m(2131428469, rootView) != null) {
                                                                        id = 2131428499;
                                                                        ViewPager2 viewPager = (ViewPager2) com.bumptech.glide.d_2.m(2131428499, rootView);
                                                                        if (viewPager != null) {
                                                                            // rootView must be a ConstraintLayout, or the cast
                                                                            // throws ClassCastException.
                                                                            return new MainBinding((ConstraintLayout) rootView, fragmentContainer, ivAttachment, ivFavorite, ivMore, llContentPills, loadingState, tabLayout, tabSeparator, tvTitle, viewPager);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // Reached when a view after the placeholder is
                                                        // missing; id names it.
                                                        break missingView;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    String resourceName = shimmer.getResources().getResourceName(shimmerId);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if id is not a known resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
