/*
 * A Function0 callback that runs one of several fixed actions, chosen by the integer given at
 * construction, and returns Unit on every path. Kinds 0 and 1 report a "Keyboard Permission"
 * dialog event to AdManager. Kind 2 sets AppFlags.shouldFinish. Kinds 3 and above log analytics
 * events through AnalyticsKt, except kind 4, which does nothing.
 */
package app.actions;

import com.example.fontstyleapp.MainActivity;
import com.example.fontstyleapp.advert.AnalyticsKt;

import app.ads.AdManager;
import flags.AppFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnalyticsLogger implements Function0<Object> {
    // Selects which action this callback runs.
    public final int kind;

    public AnalyticsLogger(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                int i = MainActivity.INITIAL_STATE;
                AdManager.onDialogShown("Keyboard Permission");
                return unit;
            case 1:
                int i2 = MainActivity.INITIAL_STATE;
                AdManager.onDialogDismissed("Keyboard Permission");
                return unit;
            case 2:
                int i3 = MainActivity.INITIAL_STATE;
                // MainActivityHandler kind 0 reads this flag: if it is set, it clears it and
                // finishes the activity instead of showing the keyboard dialog.
                AppFlags.shouldFinish = true;
                return unit;
            case 3:
                AnalyticsKt.logEvent("banner_lan_onAdClicked", "banner_lan_onAdClicked");
                return unit;
            case 4:
                return unit;
            case 5:
                AnalyticsKt.logEvent("banner_lan_onAdOpened", "banner_lan_onAdOpened");
                return unit;
            case 6:
                AnalyticsKt.logEvent("main_inter_ad_already_loaded", "main_inter_ad_already_loaded");
                return unit;
            case 7:
                AnalyticsKt.logEvent("main_inter_ad_validate", "main_inter_ad_validate");
                return unit;
            case 8:
                AnalyticsKt.logEvent("main_inter_ad_already_loaded", "main_inter_ad_already_loaded");
                return unit;
            // Any kind above 8, and any negative kind, lands here and logs the same event as kind
            // 7.
            default:
                AnalyticsKt.logEvent("main_inter_ad_validate", "main_inter_ad_validate");
                return unit;
        }
    }
}
