/*
 * Function1 callback for IntroFragment that has two modes, chosen by kind. Kind 0 takes a Boolean.
 * If it is true, the device is online and the inApp flag is not set, it sets adLoading and starts
 * a native ad load into the fragment's container, passing a kind-1 IntroCallback as the success
 * callback. Otherwise it hides the container and the shimmer. Kind 1 takes a string, logs it,
 * clears adLoading and hides the shimmer. Both return Unit.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.AdManager;
import app.ads2.AdPlacement;
import app.ads2.NativeAdLoader;
import app.callbacks.ViewBindingProvider;
import app.dialogs.AppUtils;
import app.nativead.AdHolder;

import com.example.fontstyleapp.R;
import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.advert.PurchasePrefs;
import com.example.fontstyleapp.ui.IntroFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.ShimmerBinding;

public final class IntroCallback implements Function1 {

   /**
    * 0 handles the Boolean result; any other value handles the string from the ad loader.
    */
   public final int kind;

   public final IntroFragment fragment;

   public IntroCallback(IntroFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object args) {
       if (kind != 0) {
           // The string is used as both the event name and its value.
           var respondTime = (String) args;
           var this$0 = fragment;
           Intrinsics.checkNotNullParameter(this$0, "this$0");
           Intrinsics.checkNotNullParameter(respondTime, "respondTime");
           AnalyticsKt.logEvent(respondTime, respondTime);
           // Once adLoading is cleared, the next-button click in ClickHandler navigates straight
           // away.
           this$0.adLoading = false;
           AnalyticsKt.firebaseAnalytics("intro_native_ad_loaded", "intro_native_ad_loaded", "3.5.1");
           var binding1 = fragment.binding;
           // A null at any link of this chain means the shimmer is not hidden.
           if (binding1 != null) {
               var shimmerBinding = (ShimmerBinding) binding1.shimmer;
               if (shimmerBinding != null) {
                   View root = shimmerBinding.rootView;
                   if (root != null) {
                       root.setVisibility(View.GONE);
                   }
               }
           }
           return Unit.INSTANCE;
       } else {
           final boolean granted = (Boolean) args;
           IntroFragment this$0 = fragment;
           Intrinsics.checkNotNullParameter(this$0, "this$0");
           // When the result is false, nothing changes and Unit is returned.
           if (granted) {
               if (AppUtils.isConnected(this$0.requireContext())) {
                   Context context = this$0.requireContext();
                   Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                   // Ads load only when inApp is false; otherwise flow drops to hiding the
                   // container and shimmer.
                   if (!new PurchasePrefs(context).getBoolean("inApp")) {
                       // Set before the checks below, so each early return and a missing container
                       // leave it true.
                       this$0.adLoading = true;
                       AdHolder adBinding = AdHolder.inflate(this$0.getLayoutInflater());
                       Activity activity = this$0.getActivity();
                       if (activity == null) return Unit.INSTANCE;
                       Application application = activity.getApplication();
                       if (application == null) return Unit.INSTANCE;
                       NativeAdLoader nativeAdLoader = new NativeAdLoader(application, "introFragment");
                       String nativeAdId = this$0.getString(R.string.native_ad_id);
                       Intrinsics.checkNotNullExpressionValue(nativeAdId, "getString(...)");
                       // The remote flag from AdManager is passed to the loader unchanged.
                       boolean adRemoteValue = AdManager.rewardedEnabled;
                       FrameLayout frameLayout = this$0.binding != null ? (FrameLayout) this$0.binding.container : null;
                       if (frameLayout != null) {
                           // The kind-1 IntroCallback given here is the one that later hides the
                           // shimmer.
                           NativeAdLoader.loadNativeAd(nativeAdLoader, nativeAdId, adRemoteValue, frameLayout, adBinding.nativeAdView, adBinding.iconView, adBinding.headlineView, adBinding.bodyView, adBinding.callToActionView, adBinding.mediaView, new IntroCallback(this$0, 1), new AdFailedCallback(this$0, 1), new ViewBindingProvider(this$0, 3), AdPlacement.PRE_CACHE_AD);
                       }
                       return Unit.INSTANCE;
                   }
               }
               // Reached when offline or when inApp is set; INVISIBLE keeps the container's space
               // in the layout.
               if (this$0.binding != null && ((FrameLayout) this$0.binding.container) != null) {
                   ((FrameLayout) this$0.binding.container).setVisibility(View.INVISIBLE);
               }
               if (this$0.binding == null || this$0.binding.shimmer == null || this$0.binding.shimmer.rootView == null) return Unit.INSTANCE;
               this$0.binding.shimmer.rootView.setVisibility(View.GONE);
           }
           return Unit.INSTANCE;
       }
   }

}
