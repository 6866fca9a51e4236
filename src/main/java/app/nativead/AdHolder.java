/*
 * Binds the views of the native ad layout. inflate creates the layout with no parent and passes
 * its root to bind. bind looks up the five asset views by id in a fixed order and wraps them
 * together with the root, cast to NativeAdView. The first view that is missing stops the lookup
 * and is named in the exception.
 */
package app.nativead;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBindings;

import com.example.fontstyleapp.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/** View binding of a native ad layout (layout_native_ad): the ad view and its asset views. */
public final class AdHolder {
    public final NativeAdView nativeAdView;
    public final ImageFilterView iconView;
    public final TextView headlineView;
    public final TextView bodyView;
    public final MediaView mediaView;
    public final Button callToActionView;

    public AdHolder(NativeAdView nativeAdView, ImageFilterView iconView, TextView headlineView,
                    TextView bodyView, MediaView mediaView, Button callToActionView) {
        this.nativeAdView = nativeAdView;
        this.iconView = iconView;
        this.headlineView = headlineView;
        this.bodyView = bodyView;
        this.mediaView = mediaView;
        this.callToActionView = callToActionView;
    }

    public static AdHolder inflate(LayoutInflater inflater) {
        // A null parent with attach set to false means the root gets no layout params from a
        // parent, and the caller has to add it to a container itself.
        return bind(inflater.inflate(R.layout.layout_native_ad, null, false));
    }

    public static AdHolder bind(View view) {
        // id is reassigned before each lookup, so after a failure it still holds the failing id.
        // For example, a missing ad_body produces a message naming ad_body and never checks the
        // later views.
        int id = R.id.ad_app_icon;
        ImageFilterView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.ad_headline;
            TextView headline = ViewBindings.findChildViewById(view, id);
            if (headline != null) {
                id = R.id.ad_body;
                TextView body = ViewBindings.findChildViewById(view, id);
                if (body != null) {
                    id = R.id.ad_media;
                    MediaView media = ViewBindings.findChildViewById(view, id);
                    if (media != null) {
                        id = R.id.ad_call_to_action;
                        Button callToAction = ViewBindings.findChildViewById(view, id);
                        if (callToAction != null) {
                            // The root of the layout must be a NativeAdView, or this cast throws
                            // ClassCastException.
                            return new AdHolder((NativeAdView) view, icon, headline, body, media, callToAction);
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the id that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
