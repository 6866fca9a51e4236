package app.ui.listeners;

import androidx.activity.OnBackPressedCallback;

import com.example.fontstyleapp.advert.AnalyticsKt;

/**
 * handleOnBackPressed only logs the splash back-press event and performs no navigation itself.
 */
public final class SplashBackCallback extends OnBackPressedCallback {
    public SplashBackCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleOnBackPressed() {
        AnalyticsKt.firebaseAnalytics("sp_frag_back_press", "sp_frag_back_press", "1.10");
    }
}
