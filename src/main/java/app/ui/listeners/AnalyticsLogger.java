package app.ui.listeners;

/**
 * Both arguments are cast to String before the switch, so every kind needs two Strings. Each
 * string is logged as both its own event name and its parameter.
 */
public final class AnalyticsLogger implements B6.c_2 {
    public final int kind;

    public AnalyticsLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        String s = (String) obj;
        String s2 = (String) obj2;
        switch (kind) {
            case 0:
                C6.j_2.f(s, "errorCode");
                C6.j_2.f(s2, "respondTime");
                com.example.fontstyleapp.advert.AnalyticsKt.logEvent(s, s);
                com.example.fontstyleapp.advert.AnalyticsKt.logEvent(s2, s2);
                return o6.v_2.a;
            // Kinds 1 and 2 add a "main_inter_ad_failed" event after the two values. Kind 0 and
            // any other kind log only the two values.
            case 1:
                C6.j_2.f(s, "s");
                C6.j_2.f(s2, "s1");
                com.example.fontstyleapp.advert.AnalyticsKt.logEvent(s, s);
                com.example.fontstyleapp.advert.AnalyticsKt.logEvent(s2, s2);
                com.example.fontstyleapp.advert.AnalyticsKt.logEvent("main_inter_ad_failed", "main_inter_ad_failed");
                return o6.v_2.a;
            case 2:
                C6.j_2.f(s, "s");
                C6.j_2.f(s2, "s1");
                com.example.fontstyleapp.advert.AnalyticsKt.logEvent(s, s);
                com.example.fontstyleapp.advert.AnalyticsKt.logEvent(s2, s2);
                com.example.fontstyleapp.advert.AnalyticsKt.logEvent("main_inter_ad_failed", "main_inter_ad_failed");
                return o6.v_2.a;
            default:
                C6.j_2.f(s, "errorCode");
                C6.j_2.f(s2, "respondTime");
                com.example.fontstyleapp.advert.AnalyticsKt.logEvent(s, s);
                com.example.fontstyleapp.advert.AnalyticsKt.logEvent(s2, s2);
                return o6.v_2.a;
        }
    }
}
