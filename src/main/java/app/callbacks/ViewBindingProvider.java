/*
 * A zero-argument function whose behaviour is chosen by a numeric id fixed at construction.
 * Several branches inflate a layout and return its binding, two hide ad and shimmer views on a
 * fragment after logging an analytics event, and one delegates to a static helper and returns
 * Unit. Each branch casts the stored component to the type it needs, so the id and target must be
 * paired when the provider is created. The provider itself stores no result: each invoke call
 * inflates anew or repeats the visibility changes.
 */
package app.callbacks;

import android.content.ComponentCallbacks;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.example.fontstyleapp.AppController;
import com.example.fontstyleapp.MainActivity;
import com.example.fontstyleapp.R;
import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.ui.FlipTextFragment;
import com.example.fontstyleapp.ui.IntroFragment;
import com.brilaro.adssdk.fcm.FCMService;

import dev.garroren.florisboard.ime.core.FlorisBoard;

import bindings.FlipTextBinding;

import holders.AdContainerHolder;

import ui.binding.RootBinding;
import ui.binding.ShimmerBinding;
import ui.binding.ShimmerLoadingBinding;

import app.databinding.GridBinding;
import app.databinding.ListBinding;
import app.databinding.SingleListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * classId picks the branch in invoke(). target must be the type that branch casts to, or the cast
 * throws ClassCastException.
 */
public final class ViewBindingProvider implements Function0<Object> {
    
    public final int classId;
    public final ComponentCallbacks target;

    /**
     * No check ties i to the type of obj, so a mismatch shows up only when invoke runs.
     */
    public ViewBindingProvider(ComponentCallbacks obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Branches that only change views return this Unit value, so the Function0 contract still
        // yields an object.
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            // Cases 0 and 4 delegate to static helpers on the target; case 0 returns its result.
            case 0:
                return FlorisBoard.newInputView((FlorisBoard) this.target);
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The layout is inflated without a parent and left unattached, so the caller
                // decides where the root view goes.
                View inflate = mainActivity.getLayoutInflater().inflate(R.layout.activity_main, (ViewGroup) null, false);
                FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(inflate, R.id.main_nav_host);
                // The binding is built only after confirming that the nav host child exists in the
                // inflated layout.
                if (fragmentContainerView != null) {
                    return new RootBinding((ConstraintLayout) inflate);
                }
                // If the layout lacks main_nav_host, the resource name of that id is put in the
                // exception message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.main_nav_host)));
            case 2:
                FlipTextFragment flipTextFragment = (FlipTextFragment) this.target;
                Intrinsics.checkNotNullParameter(flipTextFragment, "this$0");
                AnalyticsKt.logEvent("flip_text_native_ad_validate", "flip_text_native_ad_validate");
                FlipTextBinding flipBinding = flipTextFragment.binding;
                FrameLayout frameLayout;
                // Because && binds tighter than ||, the container is hidden when the binding
                // exists and its ad container holds no children, or whenever
                // AppController.isPurchased is true, regardless of the binding.
                if (flipBinding != null && (frameLayout = flipBinding.adContainer) != null && frameLayout.getChildCount() == 0 || AppController.isPurchased) {
                    FlipTextBinding flipBinding2 = flipTextFragment.binding;
                    if (flipBinding2 != null) {
                        FrameLayout frameLayout2 = flipBinding2.adContainer;
                        if (frameLayout2 != null) {
                            // 8 is View.GONE, so the container takes no layout space.
                            frameLayout2.setVisibility(8);
                        }
                    }
                }
                // The shimmer placeholder is hidden in every case, whether or not the ad container
                // was hidden above.
                FlipTextBinding flipBinding3 = flipTextFragment.binding;
                if (flipBinding3 != null) {
                    ShimmerLoadingBinding shimmerLoadingBinding = flipBinding3.shimmerBinding;
                    if (shimmerLoadingBinding != null) {
                        View shimmerRoot = shimmerLoadingBinding.rootView;
                        if (shimmerRoot != null) {
                            shimmerRoot.setVisibility(8);
                        }
                    }
                }
                return unit;
            case 3:
                IntroFragment introFragment = (IntroFragment) this.target;
                Intrinsics.checkNotNullParameter(introFragment, "this$0");
                // Clearing adLoading comes before the view changes, so it is set even when the
                // binding is null.
                introFragment.adLoading = false;
                // Records the validate event through the analytics helper, with the event name
                // repeated as the second argument.
                AnalyticsKt.firebaseAnalytics("intro_native_ad_validate", "intro_native_ad_validate", "3.5.3");
                AdContainerHolder binding = introFragment.binding;
                if (binding != null) {
                    ShimmerBinding shimmerBinding = binding.shimmer;
                    if (shimmerBinding != null) {
                        View shimmerContainerNative = shimmerBinding.rootView;
                        if (shimmerContainerNative != null) {
                            shimmerContainerNative.setVisibility(8);
                        }
                    }
                }
                AdContainerHolder binding2 = introFragment.binding;
                if (binding2 != null) {
                    FrameLayout adFrame = binding2.container;
                    if (adFrame != null) {
                        // 4 is View.INVISIBLE: unlike the shimmer's GONE, the ad frame keeps its
                        // layout space.
                        adFrame.setVisibility(4);
                    }
                }
                return unit;
            case 4:
                // A Kotlin function returning Unit is void to Java, so Unit is returned here.
                FCMService.onPermissionGranted((FCMService) this.target);
                return unit;
            case 5:
                Fragment page = (Fragment) this.target;
                Intrinsics.checkNotNullParameter(page, "this$0");
                LayoutInflater layoutInflater = page.getLayoutInflater();
                // The layout is inflated with a null parent and attachToParent false, so the
                // returned binding's root is detached; case 6 and the default follow the same
                // pattern with other layouts.
                ListBinding listBinding = (ListBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_single_list_langauge, null, false);
                return listBinding;
            case 6:
                Fragment page2 = (Fragment) this.target;
                Intrinsics.checkNotNullParameter(page2, "this$0");
                LayoutInflater layoutInflater2 = page2.getLayoutInflater();
                GridBinding gridBinding = (GridBinding) DataBindingUtil.inflate(layoutInflater2, R.layout.fragment_grid_language, null, false);
                return gridBinding;
            // Any id other than 0 to 6 ends here, so an unknown id still needs a Fragment target.
            default:
                Fragment page3 = (Fragment) this.target;
                Intrinsics.checkNotNullParameter(page3, "this$0");
                LayoutInflater layoutInflater3 = page3.getLayoutInflater();
                SingleListBinding singleListBinding = (SingleListBinding) DataBindingUtil.inflate(layoutInflater3, R.layout.fragment_single_languages, null, false);
                return singleListBinding;
        }
    }
}
