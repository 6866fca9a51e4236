/*
 * Start-up listener for the Mobile Ads SDK: once the SDK reports it is ready, it writes one debug
 * log line holding the status map of each adapter.
 */
package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import logging.LogCategory;
import logging.LogLevel;
import logging.Logger;

/** Logs that the Mobile Ads SDK has finished starting, with its adapters' status. */
public final class InitializationListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Logger.log(LogLevel.DEBUG, LogCategory.General,
                "MobileAds initialized: " + initializationStatus.getAdapterStatusMap(), null);
    }
}
