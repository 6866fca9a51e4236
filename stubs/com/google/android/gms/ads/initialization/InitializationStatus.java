// Stand-in for Google Mobile Ads (play-services-ads), not the real library: only the members this app calls.
// Every ad request answers "no fill" (LoadAdError code 3) through the failure callback, so each screen goes on without an ad.
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

/** No mediation adapters: the status map is empty. */
public class InitializationStatus {
    /**
     * Always empty here, unlike the real SDK, which reports each adapter's status.
     */
    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
