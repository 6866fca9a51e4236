/*
 * Supplies no-argument callbacks for the language screen. kind 0 inflates the list layout and
 * binds its children into a new ListBinding, throwing if any required child is missing. Every
 * other kind hides the banner frame, footer and loading shimmer, logs a validation event and
 * returns Unit.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.ui.FragmentLanguage;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.ListBinding;
import ui.binding.ShimmerLoadingBinding;

/**
 * {@link Function0} factories owned by {@link FragmentLanguage}.
 *
 * <ul>
 *   <li>kind=0 — inflate a new {@link ListBinding}
 *   <li>kind=1 — hide the banner views on {@code onAdValidate}
 * </ul>
 */
public final class LanguageViewFactory implements Function0 {

    /**
     * 0 returns a new ListBinding; any other value runs the banner-hiding callback.
     */
    public final int kind;
    public final FragmentLanguage fragment;

    public LanguageViewFactory(FragmentLanguage fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return buildListBinding(fragment);
            case 1:
            default:
                return buildOnAdValidate(fragment);
        }
    }

    // ---------------------------------------------------------------- kind=0: ListBinding
    private static ListBinding buildListBinding(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Inflated with a null parent and attachToRoot false, so the caller has to place the
        // returned root view in a hierarchy itself.
        View view = fragment.getLayoutInflater().inflate(2131624058, null, false);
        // Bind each required child; the last id tried is reported when one is missing
        int missingId = 2131427644;
        // For example, if the button and frame are found but the image is not, missingId still
        // holds the image id set just before that lookup, and its resource name goes into the
        // exception.
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, 2131427644);
        if (button != null) {
            missingId = 2131427721;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131427721);
            if (frameLayout != null) {
                missingId = 2131427808;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131427808);
                if (imageView != null) {
                    missingId = 2131427929;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131427929);
                    if (recyclerView != null) {
                        missingId = 2131427959;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131427959);
                        if (linearLayout != null) {
                            missingId = 2131428052;
                            View loadingView = ViewBindings.findChildViewById(view, 2131428052);
                            if (loadingView != null) {
                                // The loading child is wrapped in its own binding before the
                                // remaining lookups, so a later missing view discards it.
                                ShimmerLoadingBinding loadingBinding = ShimmerLoadingBinding.bind(loadingView);
                                missingId = 2131428422;
                                // This text view is only checked for presence and is not passed to
                                // ListBinding.
                                if ((TextView) ViewBindings.findChildViewById(view, 2131428422) != null) {
                                    missingId = 2131428508;
                                    View bottomView = ViewBindings.findChildViewById(view, 2131428508);
                                    if (bottomView != null) {
                                        // The cast requires the inflated root to be a
                                        // ConstraintLayout; any other root throws
                                        // ClassCastException.
                                        return new ListBinding((ConstraintLayout) view, button, frameLayout, imageView,
                                                recyclerView, linearLayout, loadingBinding, bottomView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName itself throws Resources.NotFoundException if the id has no name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // ---------------------------------------------------------------- kind=1: onAdValidate
    private static Object buildOnAdValidate(final FragmentLanguage fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Hides the same three views as the failure listener, so a banner rejected at validation
        // leaves the screen as a failed load does.
        fragment.getBinding().contentFrame.setVisibility(View.GONE);
        fragment.getBinding().footerLayout.setVisibility(View.GONE);
        fragment.getBinding().loadingBinding.rootView.setVisibility(View.GONE);
        AnalyticsKt.logEvent("banner_lan_onAdValidate", "banner_lan_onAdValidate");
        return Unit.INSTANCE;
    }
}
