// Stand-in for the AdMob mediation adapter of Google Mobile Ads, not the real library: only the
// class itself, used as the key of a network-extras bundle (e.g. collapsible banners).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
