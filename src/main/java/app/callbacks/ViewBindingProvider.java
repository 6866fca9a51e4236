package app.callbacks;

import B6.a_2;

import C6.j_2;

import android.content.ComponentCallbacks;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.H_2;

import b0.b_2;
import b0.e_2;

import com.bumptech.glide.d_2;
import com.example.fontstyleapp.AppController;
import com.example.fontstyleapp.MainActivity;
import com.example.fontstyleapp.R;
import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.ui.FlipTextFragment;
import com.example.fontstyleapp.ui.IntroFragment;
import com.brilaro.adssdk.fcm.FCMService;

import dev.garroren.florisboard.ime.core.FlorisBoard;

import app.billing.BillingManager;

import app.ads.AdContainerHolder;

import ui.binding.RootBinding;
import ui.binding.ShimmerBinding;
import ui.binding.ShimmerLoadingBinding;

import app.databinding.GridBinding;
import app.databinding.ListBinding;
import app.databinding.SingleListBinding;

import app.keyboard.listeners.GridPage;
import app.keyboard.listeners.ListPage;
import app.keyboard.listeners.SingleListPage;

import o6.v_2;

/**
 * classId picks the branch in a(). target must be the type that branch casts to, or the cast
 * throws ClassCastException.
 */
public final class ViewBindingProvider implements a_2 {
    
    public final int classId;
    public final ComponentCallbacks target;

    public ViewBindingProvider(ComponentCallbacks obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object a() {
        v_2 unit = v_2.a;
        switch (this.classId) {
            // Cases 0 and 4 delegate to static helpers on the target and return their result.
            case 0:
                return FlorisBoard.b((FlorisBoard) this.target);
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                int i2 = MainActivity.INITIAL_STATE;
                j_2.f(mainActivity, "this$0");
                // Inflates with no parent and attachToRoot false, so the layout root becomes the
                // binding root unattached.
                View inflate = mainActivity.getLayoutInflater().inflate(R.layout.activity_main, (ViewGroup) null, false);
                FragmentContainerView fragmentContainerView = (FragmentContainerView) d_2.m(R.id.main_nav_host, inflate);
                // Fails fast with the resource name when the layout lacks main_nav_host.
                if (fragmentContainerView != null) {
                    return new RootBinding((ConstraintLayout) inflate);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.main_nav_host)));
            case 2:
                FlipTextFragment flipTextFragment = (FlipTextFragment) this.target;
                j_2.f(flipTextFragment, "this$0");
                AnalyticsKt.logEvent("flip_text_native_ad_validate", "flip_text_native_ad_validate");
                BillingManager billingManager = flipTextFragment.binding;
                FrameLayout frameLayout;
                // && binds tighter than ||, so the ad container hides when it exists with no
                // children, or whenever AppController.isPurchased is true.
                if (billingManager != null && (frameLayout = (FrameLayout) billingManager.adContainer) != null && frameLayout.getChildCount() == 0 || AppController.isPurchased) {
                    BillingManager billingManager2 = flipTextFragment.binding;
                    if (billingManager2 != null) {
                        FrameLayout frameLayout2 = (FrameLayout) billingManager2.adContainer;
                        if (frameLayout2 != null) {
                            // 8 is View.GONE, so the container stops taking up layout space.
                            frameLayout2.setVisibility(8);
                        }
                    }
                }
                // The shimmer placeholder is hidden in every case, whether or not an ad was shown.
                BillingManager billingManager3 = flipTextFragment.binding;
                if (billingManager3 != null) {
                    ShimmerLoadingBinding shimmerLoadingBinding = (ShimmerLoadingBinding) billingManager3.shimmerLoading;
                    if (shimmerLoadingBinding != null) {
                        View shimmerRoot = shimmerLoadingBinding.root;
                        if (shimmerRoot != null) {
                            shimmerRoot.setVisibility(8);
                        }
                    }
                }
                return unit;
            case 3:
                IntroFragment introFragment = (IntroFragment) this.target;
                j_2.f(introFragment, "this$0");
                // Clearing adLoading comes first so the flag is reset even if the view steps below
                // find no binding.
                introFragment.adLoading = false;
                AnalyticsKt.firebaseAnalytics("intro_native_ad_validate", "intro_native_ad_validate", "3.5.3");
                AdContainerHolder binding = introFragment.binding;
                if (binding != null) {
                    ShimmerBinding shimmerBinding = (ShimmerBinding) binding.shimmer;
                    if (shimmerBinding != null) {
                        View shimmerContainerNative = shimmerBinding.root;
                        if (shimmerContainerNative != null) {
                            shimmerContainerNative.setVisibility(8);
                        }
                    }
                }
                AdContainerHolder binding2 = introFragment.binding;
                if (binding2 != null) {
                    FrameLayout adFrame = (FrameLayout) binding2.adContainer;
                    if (adFrame != null) {
                        // 4 is View.INVISIBLE: the ad frame keeps its layout space, unlike the
                        // GONE shimmer above.
                        adFrame.setVisibility(4);
                    }
                }
                return unit;
            case 4:
                return FCMService.onPermissionGranted((FCMService) this.target);
            case 5:
                // Cases 5, 6 and default each inflate a data-binding layout with no parent and
                // return the binding.
                H_2 page = (ListPage) this.target;
                j_2.f(page, "this$0");
                LayoutInflater layoutInflater = page.getLayoutInflater();
                int i3 = ListBinding.NONE;
                DataBinderMapperImpl dataBinderMapperImpl = b_2.a;
                ListBinding listBinding = (ListBinding) e_2.I(R.layout.fragment_single_list_langauge, layoutInflater, null);
                return listBinding;
            case 6:
                H_2 page2 = (GridPage) this.target;
                j_2.f(page2, "this$0");
                LayoutInflater layoutInflater2 = page2.getLayoutInflater();
                int i4 = GridBinding.NONE;
                DataBinderMapperImpl dataBinderMapperImpl2 = b_2.a;
                GridBinding gridBinding = (GridBinding) e_2.I(R.layout.fragment_grid_language, layoutInflater2, null);
                return gridBinding;
            // Handles classId 7 and any other value not matched above.
            default:
                H_2 page3 = (SingleListPage) this.target;
                j_2.f(page3, "this$0");
                LayoutInflater layoutInflater3 = page3.getLayoutInflater();
                int i5 = SingleListBinding.NONE;
                DataBinderMapperImpl dataBinderMapperImpl3 = b_2.a;
                SingleListBinding singleListBinding = (SingleListBinding) e_2.I(R.layout.fragment_single_languages, layoutInflater3, null);
                return singleListBinding;
        }
    }
}
