/*
 * A two-argument callback that logs each of its two strings as an analytics event, using the
 * string as both the name and the value, then returns Unit. Kinds 1 and 2 also log a fixed
 * main_inter_ad_failed event after the pair. Kind 0 and any other kind log only the pair.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsLogger implements Function2 {
    public final int kind;

    public AnalyticsLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments must be strings. Any other type fails these casts with a
        // ClassCastException before anything is logged.
        String s = (String) obj;
        String s2 = (String) obj2;
        switch (kind) {
            case 0:
                // A null argument makes this check throw, so nothing is logged. The kinds differ
                // only in the parameter name shown in the message.
                Intrinsics.checkNotNullParameter(s, "errorCode");
                Intrinsics.checkNotNullParameter(s2, "respondTime");
                com.example.fontstyleapp.advert.AnalyticsKt.logEvent(s, s);
                com.example.fontstyleapp.advert.AnalyticsKt.logEvent(s2, s2);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(s, "s");
                Intrinsics.checkNotNullParameter(s2, "s1");
                com.example.fontstyleapp.advert.AnalyticsKt.logEvent(s, s);
                com.example.fontstyleapp.advert.AnalyticsKt.logEvent(s2, s2);
                // Logged after the two caller strings, so kinds 1 and 2 produce three events per
                // call.
                com.example.fontstyleapp.advert.AnalyticsKt.logEvent("main_inter_ad_failed", "main_inter_ad_failed");
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(s, "s");
                Intrinsics.checkNotNullParameter(s2, "s1");
                com.example.fontstyleapp.advert.AnalyticsKt.logEvent(s, s);
                com.example.fontstyleapp.advert.AnalyticsKt.logEvent(s2, s2);
                com.example.fontstyleapp.advert.AnalyticsKt.logEvent("main_inter_ad_failed", "main_inter_ad_failed");
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(s, "errorCode");
                Intrinsics.checkNotNullParameter(s2, "respondTime");
                com.example.fontstyleapp.advert.AnalyticsKt.logEvent(s, s);
                com.example.fontstyleapp.advert.AnalyticsKt.logEvent(s2, s2);
                return Unit.INSTANCE;
        }
    }
}
