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

import checks.NullChecks;
import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.ui.FragmentLanguage;
import functions.Action;
import results.VoidResult;
import ui.binding.ListBinding;
import ui.binding.ShimmerLoadingBinding;

/**
 * {@link Action} factories owned by {@link FragmentLanguage}.
 *
 * <ul>
 *   <li>kind=0 — inflate a new {@link ListBinding}
 *   <li>kind=1 — hide the banner views on {@code onAdValidate}
 * </ul>
 */
public final class LanguageViewFactory implements Action {

    /**
     * kind 0 inflates a ListBinding. Kind 1 and any other value run the onAdValidate path.
     */
    public final int kind;
    public final FragmentLanguage fragment;

    public LanguageViewFactory(FragmentLanguage fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object create() {
        switch (kind) {
            case 0:
                // Every call with kind 0 inflates a new view tree. Nothing is cached or reused.
                return buildListBinding(fragment);
            case 1:
            default:
                return buildOnAdValidate(fragment);
        }
    }

    // ---------------------------------------------------------------- kind=0: ListBinding
    private static ListBinding buildListBinding(Fragment fragment) {
        NullChecks.checkNotNullParameter(fragment, "this$0");
        // There is no parent and no attach, so the caller must add the root to a container. The
        // root's layout_ attributes are not applied from here.
        View view = fragment.getLayoutInflater().inflate(2131624058, null, false);
        // Bind each required child; the last id tried is reported when one is missing
        int missingId = 2131427644;
        AppCompatButton button = (AppCompatButton) com.bumptech.glide.d_2.m(2131427644, view);
        if (button != null) {
            missingId = 2131427721;
            FrameLayout frameLayout = (FrameLayout) com.bumptech.glide.d_2.m(2131427721, view);
            if (frameLayout != null) {
                missingId = 2131427808;
                ImageView imageView = (ImageView) com.bumptech.glide.d_2.m(2131427808, view);
                if (imageView != null) {
                    missingId = 2131427929;
                    RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.d_2.m(2131427929, view);
                    if (recyclerView != null) {
                        missingId = 2131427959;
                        LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.d_2.m(2131427959, view);
                        if (linearLayout != null) {
                            missingId = 2131428052;
                            View loadingView = com.bumptech.glide.d_2.m(2131428052, view);
                            if (loadingView != null) {
                                // The loading child is bound through its own binding class. Any
                                // exception from bind passes through uncaught.
                                ShimmerLoadingBinding loadingBinding = ShimmerLoadingBinding.bind(loadingView);
                                missingId = 2131428422;
                                // This TextView must exist but is not kept in the binding. The
                                // check only enforces its presence.
                                if ((TextView) com.bumptech.glide.d_2.m(2131428422, view) != null) {
                                    missingId = 2131428508;
                                    View bottomView = com.bumptech.glide.d_2.m(2131428508, view);
                                    if (bottomView != null) {
                                        // The cast requires the layout root to be a
                                        // ConstraintLayout, or it throws ClassCastException.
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // ---------------------------------------------------------------- kind=1: onAdValidate
    private static Object buildOnAdValidate(final FragmentLanguage fragment) {
        NullChecks.checkNotNullParameter(fragment, "this$0");
        // These are the same three views the failure path in LanguageAdListener hides, so both
        // paths leave the same state.
        fragment.getBinding().emptyContainer.setVisibility(View.GONE);
        fragment.getBinding().footerLayout.setVisibility(View.GONE);
        fragment.getBinding().loadingBinding.root.setVisibility(View.GONE);
        AnalyticsKt.logEvent("banner_lan_onAdValidate", "banner_lan_onAdValidate");
        return VoidResult.INSTANCE;
    }
}
