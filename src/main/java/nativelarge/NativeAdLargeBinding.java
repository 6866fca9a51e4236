/*
 * Inflates or binds the large native-ad layout and checks that its required child views exist
 * before wrapping the root. Both inflate overloads end in bind. bind throws NullPointerException
 * naming the first missing view, then casts the root to NativeAdView.
 */
package nativelarge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.example.fontstyleapp.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * View binding of the main screen's large native-ad layout (native_ad_large): a NativeAdView whose
 * icon, headline, description, call-to-action button and media view the native-ad loader fills.
 */
public final class NativeAdLargeBinding {
    @NonNull
    private final NativeAdView rootView;

    private NativeAdLargeBinding(@NonNull NativeAdView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdLargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated detached, so the root still gets the parent's layout params.
        // attachToParent alone decides whether it is added, and parent must be non-null when it is
        // true.
        View root = inflater.inflate(R.layout.native_ad_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdLargeBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.iv_app_icon, R.id.tv_headline, R.id.tv_description, R.id.btn_get_started, R.id.media};
        for (int id : ids) {
            // Only presence is checked; the found views are not stored in this binding.
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Throws ClassCastException if the layout's root is not a NativeAdView.
        return new NativeAdLargeBinding((NativeAdView) rootView);
    }
}
