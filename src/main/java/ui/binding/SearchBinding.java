/*
 * Binds a search-style screen: a text input, frame, image, filter row, list and footer views, plus
 * a nested loading placeholder. bind and bindVariant are identical except for two ids, the list's
 * and the presence-only text view's, so each fits a different layout that shares the rest. Both
 * search rootView one id at a time, delegate the placeholder to ShimmerLoadingBinding.bind, and
 * throw NullPointerException naming the first missing id.
 */
package ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public final class SearchBinding {
    @NonNull
    public final LinearLayout filterBar;
    @NonNull
    public final FrameLayout emptyStateContainer;
    @NonNull
    public final ImageView tabReleased;
    /**
     * Nested binding whose children were verified by ShimmerLoadingBinding.bind before
     * construction.
     */
    @NonNull
    public final ShimmerLoadingBinding loadingState2;
    @NonNull
    public final RecyclerView postsList;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final View bottomView;
    /**
     * Must be a ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    /**
     * The TextInputEditText found first in both bind and bindVariant.
     */
    @NonNull
    public final TextInputEditText emptyView;

    /**
     * Parameters after the root land in same-named fields, and their order is the order bind looks
     * them up.
     */
    public SearchBinding(@NonNull ConstraintLayout constraintLayout2,
            @NonNull TextInputEditText emptyView, @NonNull FrameLayout emptyStateContainer,
            @NonNull ImageView tabReleased, @NonNull LinearLayout filterBar,
            @NonNull ShimmerLoadingBinding loadingState2, @NonNull RecyclerView postsList,
            @NonNull View footerDivider, @NonNull View bottomView) {
        this.rootView = constraintLayout2;
        this.emptyView = emptyView;
        this.emptyStateContainer = emptyStateContainer;
        this.tabReleased = tabReleased;
        this.filterBar = filterBar;
        this.loadingState2 = loadingState2;
        this.postsList = postsList;
        this.footerDivider = footerDivider;
        this.bottomView = bottomView;
    }

    @NonNull
    public static SearchBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the single throw at the end reports whichever
        // view was missing first; for instance, a missing list leaves id at 2131428097.
        int id = 2131427664;
        TextInputEditText emptyView = (TextInputEditText) ViewBindings.findChildViewById(rootView, 2131427664);
        if (emptyView != null) {
            id = 2131427721;
            FrameLayout emptyStateContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131427721);
            if (emptyStateContainer != null) {
                id = 2131427808;
                ImageView tabReleased = (ImageView) ViewBindings.findChildViewById(rootView, 2131427808);
                if (tabReleased != null) {
                    id = 2131427959;
                    LinearLayout filterBar = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131427959);
                    if (filterBar != null) {
                        id = 2131428052;
                        View shimmer = ViewBindings.findChildViewById(rootView, 2131428052);
                        if (shimmer != null) {
                            // The placeholder's children are checked by
                            // ShimmerLoadingBinding.bind, which throws its own exception naming
                            // the missing child instead of reaching the throw below.
                            ShimmerLoadingBinding loadingState2 = ShimmerLoadingBinding.bind(shimmer);
                            id = 2131428097;
                            RecyclerView postsList = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131428097);
                            if (postsList != null) {
                                id = 2131428417;
                                // Required to exist but not kept in any field.
                                if ((TextView) ViewBindings.findChildViewById(rootView, 2131428417) != null) {
                                    id = 2131428495;
                                    View footerDivider = ViewBindings.findChildViewById(rootView, 2131428495);
                                    if (footerDivider != null) {
                                        id = 2131428508;
                                        // Last required lookup; reaching the constructor means all
                                        // nine ids were found.
                                        View bottomView = ViewBindings.findChildViewById(rootView, 2131428508);
                                        if (bottomView != null) {
                                            // rootView must be a ConstraintLayout or the cast
                                            // throws ClassCastException.
                                            return new SearchBinding((ConstraintLayout) rootView, emptyView, emptyStateContainer, tabReleased, filterBar, loadingState2, postsList, footerDivider, bottomView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of the nested checks; getResourceName turns id into a readable
        // name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Same sequence as bind, except the list is looked up by 2131428318 and the presence-only text
     * view by 2131428450; use it for the layout carrying those ids.
     */
    @NonNull
    public static SearchBinding bindVariant(@NonNull View rootView) {
        int id = 2131427664;
        TextInputEditText emptyView = (TextInputEditText) ViewBindings.findChildViewById(rootView, 2131427664);
        if (emptyView != null) {
            id = 2131427721;
            FrameLayout emptyStateContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131427721);
            if (emptyStateContainer != null) {
                id = 2131427808;
                ImageView tabReleased = (ImageView) ViewBindings.findChildViewById(rootView, 2131427808);
                if (tabReleased != null) {
                    id = 2131427959;
                    LinearLayout filterBar = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131427959);
                    if (filterBar != null) {
                        id = 2131428052;
                        View shimmer = ViewBindings.findChildViewById(rootView, 2131428052);
                        if (shimmer != null) {
                            // As in bind, a missing placeholder child throws from
                            // ShimmerLoadingBinding.bind.
                            ShimmerLoadingBinding loadingState2 = ShimmerLoadingBinding.bind(shimmer);
                            id = 2131428318;
                            // The list id here differs from bind's, so a layout with only bind's
                            // id fails at this step.
                            RecyclerView postsList = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131428318);
                            if (postsList != null) {
                                id = 2131428450;
                                // Presence-only check, with an id different from bind's.
                                if ((TextView) ViewBindings.findChildViewById(rootView, 2131428450) != null) {
                                    id = 2131428495;
                                    View footerDivider = ViewBindings.findChildViewById(rootView, 2131428495);
                                    if (footerDivider != null) {
                                        id = 2131428508;
                                        View bottomView = ViewBindings.findChildViewById(rootView, 2131428508);
                                        if (bottomView != null) {
                                            // Builds the same type as bind, so callers cannot tell
                                            // from the instance which method produced it.
                                            return new SearchBinding((ConstraintLayout) rootView, emptyView, emptyStateContainer, tabReleased, filterBar, loadingState2, postsList, footerDivider, bottomView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Same reporting as bind: id names the first missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
