/*
 * Binds either the main tabbed screen or the style detail screen into one holder. bind walks the
 * main layout's ids one after another through ViewBindings.findChildViewById and uses the first
 * constructor. inflateDetail inflates fragment_detail and hands the root to bindDetail, which uses
 * the second constructor. Both paths throw NullPointerException naming the first id they cannot
 * find, so a returned instance has every field set. Fields are typed View or Object, so callers
 * cast them back to the widget type of the layout they bound.
 */
package ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.example.fontstyleapp.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class MainBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A FrameLayout after bind, the detail EditText after bindDetail.
     */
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

    /**
     * Holds a ShimmerBinding after bind but a plain View after bindDetail, hence the Object type.
     */
    @NonNull
    public final Object loadingState;

    /**
     * A TabLayout after bind, an AppCompatTextView after bindDetail.
     */
    @NonNull
    public final View tabLayout;

    @NonNull
    public final View tabSeparator;

    /**
     * A TextView in both layouts: the title after bind, the detail title after bindDetail.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * A ViewPager2 after bind; the detail preview text view after bindDetail.
     */
    @NonNull
    public final View viewPager;

    /**
     * Used by bind; the nested loading binding is stored as loadingState.
     */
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
     * Fills the main-screen fields by position with detail-screen views. editText goes to
     * fragmentContainer, the three filter views go to ivFavorite, ivMore and llContentPills, the
     * two AppCompatTextViews go to tabLayout and viewPager, and the trailing view goes to
     * loadingState. Code reading these fields must know which layout produced the instance.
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
        // id always holds the id about to be looked up, so when a lookup returns null, the
        // fall-through to the final throw reports exactly that id. For example, if the tab layout
        // is missing, id is 2131428334 when control leaves the block.
        int id = 2131427721;
        FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131427721);
        // Labelled block: leaving it by break or by a failed null check jumps to the common throw
        // below; returning from inside skips it.
        missingView:
        {
            if (fragmentContainer != null) {
                id = 2131427856;
                ImageView ivAttachment = (ImageView) ViewBindings.findChildViewById(rootView, 2131427856);
                if (ivAttachment != null) {
                    id = 2131427861;
                    ImageView ivFavorite = (ImageView) ViewBindings.findChildViewById(rootView, 2131427861);
                    if (ivFavorite != null) {
                        id = 2131427865;
                        ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, 2131427865);
                        if (ivMore != null) {
                            id = 2131427959;
                            LinearLayout llContentPills = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131427959);
                            if (llContentPills != null) {
                                id = 2131428052;
                                // A null here leaves the labelled block with id still set to this
                                // lookup.
                                View shimmer = ViewBindings.findChildViewById(rootView, 2131428052);
                                if (shimmer != null) {
                                    // The placeholder's own children are checked inside it.
                                    int shimmerId = 2131427445;
                                    if ((TextView) ViewBindings.findChildViewById(shimmer, 2131427445) != null) {
                                        shimmerId = 2131427505;
                                        if ((ShimmerFrameLayout) ViewBindings.findChildViewById(shimmer, 2131427505) != null) {
                                            shimmerId = 2131427519;
                                            if ((ShimmerFrameLayout) ViewBindings.findChildViewById(shimmer, 2131427519) != null) {
                                                shimmerId = 2131427811;
                                                if ((ShimmerFrameLayout) ViewBindings.findChildViewById(shimmer, 2131427811) != null) {
                                                    shimmerId = 2131428411;
                                                    if ((ShimmerFrameLayout) ViewBindings.findChildViewById(shimmer, 2131428411) != null) {
                                                        // Built only after all five placeholder children are
                                                        // found; only the placeholder root is passed, and
                                                        // the children are not kept.
                                                        ShimmerBinding loadingState = new ShimmerBinding((ConstraintLayout) shimmer);
                                                        id = 2131428334;
                                                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, 2131428334);
                                                        if (tabLayout != null) {
                                                            id = 2131428425;
                                                            View tabSeparator = ViewBindings.findChildViewById(rootView, 2131428425);
                                                            if (tabSeparator != null) {
                                                                id = 2131428449;
                                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131428449);
                                                                if (tvTitle != null) {
                                                                    id = 2131428469;
                                                                    // This text view must exist but is not stored in any
                                                                    // field.
                                                                    if ((TextView) ViewBindings.findChildViewById(rootView, 2131428469) != null) {
                                                                        id = 2131428499;
                                                                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, 2131428499);
                                                                        if (viewPager != null) {
                                                                            // rootView is cast to ConstraintLayout, so a root of
                                                                            // another type throws ClassCastException even when
                                                                            // every child was found.
                                                                            return new MainBinding((ConstraintLayout) rootView, fragmentContainer, ivAttachment, ivFavorite, ivMore, llContentPills, loadingState, tabLayout, tabSeparator, tvTitle, viewPager);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // Reached when any view after the placeholder is
                                                        // missing; id names that view.
                                                        break missingView;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // A missing placeholder child is reported through the
                                    // placeholder's resources with shimmerId, bypassing the outer
                                    // throw.
                                    String resourceName = shimmer.getResources().getResourceName(shimmerId);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves the numeric id to its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    /** Inflates the style detail screen (fragment_detail) and binds it with the second constructor. */
    @NonNull
    public static MainBinding inflateDetail(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params from
        // parent without adding the view; attachment happens next, before binding.
        View root = inflater.inflate(R.layout.fragment_detail, parent, false);
        // attachToParent set to true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bindDetail(root);
    }

    /**
     * Looks up the style detail views of fragment_detail in the second constructor's order; a
     * missing one throws naming its id.
     */
    @NonNull
    public static MainBinding bindDetail(@NonNull View rootView) {
        // Array order must match the second constructor's parameter order, since views[i] is
        // passed by position; reordering breaks the casts.
        int[] ids = {R.id.etDetailText, R.id.ivDetailBack, R.id.ivCopy, R.id.ivWhatsapp, R.id.ivShare,
                R.id.detailDivider, R.id.tvDetailHeading, R.id.tvDetailPreview, R.id.tvDetailTitle,
                R.id.detailBottom};
        View[] views = new View[ids.length];
        // Stops at the first missing id, so later ids are never searched.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Casts follow the expected widget types; a view of another class throws
        // ClassCastException here.
        return new MainBinding((ConstraintLayout) rootView, (EditText) views[0], (ImageView) views[1],
                (ImageFilterView) views[2], (ImageFilterView) views[3], (ImageFilterView) views[4],
                views[5], (AppCompatTextView) views[6], (AppCompatTextView) views[7],
                (TextView) views[8], views[9]);
    }
}
