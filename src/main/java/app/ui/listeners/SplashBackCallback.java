package app.ui.listeners;

import com.example.fontstyleapp.advert.AnalyticsKt;

/**
 * b() only logs the splash back-press event and performs no navigation itself.
 */
public final class SplashBackCallback extends c.q_2 {
    public SplashBackCallback(boolean z) {
        super(z);
    }

    @Override
    public final void b() {
        AnalyticsKt.firebaseAnalytics("sp_frag_back_press", "sp_frag_back_press", "1.10");
    }
}
