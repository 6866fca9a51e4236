// Stand-in for Google Mobile Ads (play-services-ads), not the real library: only the members this app calls.
// Every ad request answers "no fill" (LoadAdError code 3) through the failure callback, so each screen goes on without an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
