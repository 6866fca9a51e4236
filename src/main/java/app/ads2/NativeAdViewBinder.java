/*
 * Fills a NativeAdView with the assets of a loaded NativeAd and reports the outcome through
 * callbacks. NativeAdLoader builds one binder per load call and stores it per placement. Both a
 * freshly cached ad and a loaded one are then rendered through populateAdView. That method
 * registers the caller's asset views on the NativeAdView held by adHolder and shows or hides each
 * view depending on whether its asset is present. It then attaches the ad, swaps the NativeAdView
 * into the container from adHolder, and passes the ad id to callback. reportLoadError turns a load
 * failure into an event name for errorListener.
 */
package app.ads2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ads.AdDisplayer;
import app.callbacks.CallbackDispatcher;
import app.ui.listeners.AdFailedCallback;
import app.util2.MultiTool;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdViewBinder implements AdDisplayer {

    public final MultiTool adHolder;
    public final Function1 callback;
    public final TextView headlineView;
    public final TextView bodyView;
    public final Button callToActionView;
    public final TextView advertiserView;
    public final ImageView iconView;
    public final MediaView mediaView;
    public final Function2 errorListener;
    /**
     * NativeAdLoader invokes this when a load is blocked. For binders built there, it holds the
     * wrapper around adShownCallback.
     */
    public final Function0 bodyAction;
    public final Function0 callToActionAction;
    public final Function0 iconAction;

    public NativeAdViewBinder(
            MultiTool adHolder,
            CallbackDispatcher callback,
            TextView headlineView,
            TextView bodyView,
            Button callToActionView,
            TextView advertiserView,
            ImageView iconView,
            MediaView mediaView,
            AdFailedCallback errorListener,
            CallbackWrapper bodyAction,
            CallbackWrapper callToActionAction,
            CallbackWrapper iconAction
    ) {
        this.adHolder = adHolder;
        this.callback = callback;
        this.headlineView = headlineView;
        this.bodyView = bodyView;
        this.callToActionView = callToActionView;
        this.advertiserView = advertiserView;
        this.iconView = iconView;
        this.mediaView = mediaView;
        this.errorListener = errorListener;
        this.bodyAction = bodyAction;
        this.callToActionAction = callToActionAction;
        this.iconAction = iconAction;
    }

    /**
     * The event name has the form "ad_<s>_error_code_<code>", where s is adHolder's second value
     * (the native ad id) trimmed. For example, s "home" and code 3 give "ad_home_error_code_3". Nothing is
     * reported when errorListener is null.
     */
    public final void reportLoadError(LoadAdError loadAdError, String respondTime) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        Intrinsics.checkNotNullParameter(respondTime, "respondTime");
        String screenName = StringsKt.trim((CharSequence) this.adHolder.get_arg2()).toString();
        Function2 listener = this.errorListener;
        if (listener != null) {
            // respondTime is passed through unchanged as the listener's second argument.
            listener.invoke("ad_" + screenName + "_error_code_" + loadAdError.getCode(), respondTime);
        }
    }

    /**
     * A null ad does nothing at all, and callback is not run either. If the holder's NativeAdView
     * is null, binding is skipped but callback still receives str.
     */
    public final void populateAdView(NativeAd ad, String str) {
        if (ad != null) {
            NativeAdView nativeAdView = (NativeAdView) this.adHolder.get_arg1();
            if (nativeAdView != null) {
                // The views are registered first because every asset step below reads them back
                // through the NativeAdView getters. A null field, such as the advertiser view
                // NativeAdLoader passes, makes the matching step a no-op.
                nativeAdView.setHeadlineView(this.headlineView);
                nativeAdView.setBodyView(this.bodyView);
                nativeAdView.setCallToActionView(this.callToActionView);
                nativeAdView.setAdvertiserView(this.advertiserView);
                // Icon and media views are registered only when present, and 0 makes them VISIBLE.
                // The asset checks below may hide them again.
                ImageView imageView = this.iconView;
                if (imageView != null) {
                    imageView.setVisibility(0);
                    nativeAdView.setIconView(imageView);
                }
                MediaView mediaView = this.mediaView;
                if (mediaView != null) {
                    mediaView.setVisibility(0);
                    nativeAdView.setMediaView(mediaView);
                }
                // A missing headline, body, call to action or advertiser makes its view INVISIBLE,
                // so it keeps its space. A missing icon uses GONE instead, so the layout collapses
                // around it.
                if (ad.getHeadline() == null) {
                    View headlineView = nativeAdView.getHeadlineView();
                    TextView textView = headlineView instanceof TextView ? (TextView) headlineView : null;
                    if (textView != null) {
                        textView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    View headlineView2 = nativeAdView.getHeadlineView();
                    TextView textView2 = headlineView2 instanceof TextView ? (TextView) headlineView2 : null;
                    if (textView2 != null) {
                        textView2.setVisibility(View.VISIBLE);
                    }
                    View headlineView3 = nativeAdView.getHeadlineView();
                    TextView textView3 = headlineView3 instanceof TextView ? (TextView) headlineView3 : null;
                    if (textView3 != null) {
                        textView3.setText(ad.getHeadline());
                    }
                }
                if (ad.getBody() == null) {
                    View bodyView = nativeAdView.getBodyView();
                    if (bodyView != null) {
                        bodyView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    View bodyView2 = nativeAdView.getBodyView();
                    if (bodyView2 != null) {
                        bodyView2.setVisibility(View.VISIBLE);
                    }
                    View bodyView3 = nativeAdView.getBodyView();
                    TextView textView4 = bodyView3 instanceof TextView ? (TextView) bodyView3 : null;
                    if (textView4 != null) {
                        textView4.setText(ad.getBody());
                    }
                }
                if (ad.getCallToAction() == null) {
                    View callToActionView = nativeAdView.getCallToActionView();
                    if (callToActionView != null) {
                        callToActionView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    View callToActionView2 = nativeAdView.getCallToActionView();
                    if (callToActionView2 != null) {
                        callToActionView2.setVisibility(View.VISIBLE);
                    }
                    View callToActionView3 = nativeAdView.getCallToActionView();
                    // Text is set only when the view is an AppCompatButton. A plain Button is made
                    // visible but keeps its existing text.
                    AppCompatButton appCompatButton = callToActionView3 instanceof AppCompatButton ? (AppCompatButton) callToActionView3 : null;
                    if (appCompatButton != null) {
                        appCompatButton.setText(ad.getCallToAction());
                    }
                }

                if (ad.getIcon() == null) {
                    View iconView = nativeAdView.getIconView();
                    if (iconView != null) {
                        iconView.setVisibility(View.GONE);
                    }
                } else {
                    View iconView2 = nativeAdView.getIconView();
                    ImageView imageView2 = iconView2 instanceof ImageView ? (ImageView) iconView2 : null;
                    if (imageView2 != null) {
                        NativeAd.Image icon = ad.getIcon();
                        // If the icon has no drawable, the ImageView is cleared to null but is
                        // still made visible below.
                        imageView2.setImageDrawable(icon != null ? icon.getDrawable() : null);
                    }
                    View iconView3 = nativeAdView.getIconView();
                    if (iconView3 != null) {
                        iconView3.setVisibility(View.VISIBLE);
                    }
                }

                if (ad.getAdvertiser() == null) {
                    View advertiserView = nativeAdView.getAdvertiserView();
                    if (advertiserView != null) {
                        advertiserView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    View advertiserView2 = nativeAdView.getAdvertiserView();
                    if (advertiserView2 != null) {
                        advertiserView2.setVisibility(View.VISIBLE);
                    }
                    View advertiserView3 = nativeAdView.getAdvertiserView();
                    TextView textView5 = advertiserView3 instanceof TextView ? (TextView) advertiserView3 : null;
                    if (textView5 != null) {
                        textView5.setText(ad.getAdvertiser());
                    }
                }
                // mediaView is the field copy read earlier. Without media content it is hidden
                // again after being made visible above; with content it shows that content.
                if (ad.getMediaContent() == null) {
                    if (mediaView != null) {
                        mediaView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (mediaView != null) {
                        mediaView.setMediaContent(ad.getMediaContent());
                    }
                }
                // Attached only after every asset view has been registered and filled, so the
                // views set above are the ones associated with this ad.
                nativeAdView.setNativeAd(ad);
                ViewGroup frameLayout = (ViewGroup) this.adHolder.get_arg3();
                if (frameLayout != null) {
                    // The container is emptied before the NativeAdView is added. Rendering again
                    // into the same container then replaces the old content instead of adding a
                    // second copy. Android's addView throws IllegalStateException for a view that
                    // still has a parent.
                    frameLayout.removeAllViews();
                }
                if (frameLayout != null) {
                    frameLayout.addView(nativeAdView);
                }
            }
            // Runs for every non-null ad. On the cached path, str is the cached ad's id from
            // AdCache.
            Function1 c = callback;
            if (c != null) {
                c.invoke(str);
            }
        }
    }
}
