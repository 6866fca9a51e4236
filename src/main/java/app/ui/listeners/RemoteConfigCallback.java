/*
 * Single-argument callbacks for remote-config fetches and ad events, with kind choosing the
 * behaviour. Kinds 0 to 4 log the incoming string as an analytics event. Kinds 5 and 7 parse an ad
 * config and an app config from JSON and write the results into AdManager's static flags. Kind 9
 * parses the combined update and transfer config into AdCache, and kinds 6 and 8 log fetch
 * failures. Readers of those statics see only what the last successful call wrote.
 */
package app.ui.listeners;

import app.cache.AdCache;
import app.ads.AdManager;
import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import logging.LogCategory;
import logging.LogLevel;
import remote.RemoteConfigStore;

import com.example.fontstyleapp.advert.RemoteAppConfigModel;
import com.example.fontstyleapp.advert.RemoteConfigModel;
import com.brilaro.adssdk.in_app_update.AllConfigModel;
import com.brilaro.adssdk.in_app_update.AppTransferConfigModel;
import com.brilaro.adssdk.in_app_update.AppUpdateConfigModel;

public final class RemoteConfigCallback implements Function1 {
    public final int kind;

    public RemoteConfigCallback(int kind) {
        this.kind = kind;
    }

    /**
     * The type of obj depends on kind: a String for 0 to 5, 7 and 9, an Exception for 6, 8 and 10,
     * and a Boolean otherwise. A mismatch throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                String respondTime = (String) obj;
                // Kinds 0, 1 and 4 are the same single-event log and differ only in the parameter
                // name used by the null check.
                Intrinsics.checkNotNullParameter(respondTime, "respondTime");
                com.example.fontstyleapp.advert.AnalyticsKt.logEvent(respondTime, respondTime);
                return unit;
            case 1:
                String event = (String) obj;
                Intrinsics.checkNotNullParameter(event, "event");
                com.example.fontstyleapp.advert.AnalyticsKt.logEvent(event, event);
                return unit;
            case 2:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                com.example.fontstyleapp.advert.AnalyticsKt.logEvent(it, it);
                // Kinds 2 and 3 are identical: they log the incoming string, then a fixed
                // main_inter_ad_loaded event.
                com.example.fontstyleapp.advert.AnalyticsKt.logEvent("main_inter_ad_loaded", "main_inter_ad_loaded");
                return unit;
            case 3:
                String it2 = (String) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                com.example.fontstyleapp.advert.AnalyticsKt.logEvent(it2, it2);
                com.example.fontstyleapp.advert.AnalyticsKt.logEvent("main_inter_ad_loaded", "main_inter_ad_loaded");
                return unit;
            case 4:
                String respondTime2 = (String) obj;
                Intrinsics.checkNotNullParameter(respondTime2, "respondTime");
                com.example.fontstyleapp.advert.AnalyticsKt.logEvent(respondTime2, respondTime2);
                return unit;
            case 5:
                String it3 = (String) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                // The success event is logged before parsing, so it is sent even if the JSON then
                // fails to parse. A parse exception is not caught here and reaches the caller.
                com.example.fontstyleapp.advert.AnalyticsKt.firebaseAnalytics("sp_ad_remote_fetch_success", "sp_ad_remote_fetch_success", "1.8");
                Gson parser = new Gson();
                Class<RemoteConfigModel> remoteConfigClass = RemoteConfigModel.class;
                RemoteConfigModel remoteConfigModel = parser.fromJson(it3, remoteConfigClass);
                // The parsed model replaces RemoteConfigStore.remoteConfig, and each flag below
                // re-reads that field.
                RemoteConfigStore.remoteConfig = remoteConfigModel;
                if (remoteConfigModel != null) {
                    remoteConfigModel.getVal_app_open_l();
                }
                boolean previousBannerEnabled = AdManager.bannerEnabled;
                // Each flag falls back to its default when the config or the value is missing
                RemoteConfigModel remoteConfigModel2 = RemoteConfigStore.remoteConfig;
                // A flag is true when the stored config is null or its value is null, so only an
                // explicit false turns it off. For example, val_banner_inner_all_l set to false
                // makes bannerEnabled false.
                AdManager.bannerEnabled = remoteConfigModel2 == null || (remoteConfigModel2.getVal_banner_inner_all_l() != null ? remoteConfigModel2.getVal_banner_inner_all_l() : true);

                RemoteConfigModel remoteConfigModel3 = RemoteConfigStore.remoteConfig;
                AdManager.interstitialEnabled = remoteConfigModel3 == null || (remoteConfigModel3.getVal_fullscreen_main_l() != null ? remoteConfigModel3.getVal_fullscreen_main_l() : true);

                RemoteConfigModel remoteConfigModel4 = RemoteConfigStore.remoteConfig;
                AdManager.rewardedEnabled = remoteConfigModel4 == null || (remoteConfigModel4.getVal_native_intro_l() != null ? remoteConfigModel4.getVal_native_intro_l() : true);

                RemoteConfigModel remoteConfigModel5 = RemoteConfigStore.remoteConfig;
                AdManager.nativeEnabled = remoteConfigModel5 == null || (remoteConfigModel5.getVal_native_main_l() != null ? remoteConfigModel5.getVal_native_main_l() : true);

                RemoteConfigModel remoteConfigModel6 = RemoteConfigStore.remoteConfig;
                // This flag has the opposite default. A null config or a missing value leaves
                // nativeExitEnabled false, so only an explicit true turns it on.
                AdManager.nativeExitEnabled = remoteConfigModel6 != null && (remoteConfigModel6.getVal_native_exit_l() != null ? remoteConfigModel6.getVal_native_exit_l() : false);

                RemoteConfigModel remoteConfigModel7 = RemoteConfigStore.remoteConfig;
                AdManager.flipTextEnabled = remoteConfigModel7 == null || (remoteConfigModel7.getVal_native_flip_text_l() != null ? remoteConfigModel7.getVal_native_flip_text_l() : true);

                RemoteConfigModel remoteConfigModel8 = RemoteConfigStore.remoteConfig;
                // This is the flag that MainClickHandler passes to MainActivityNew as the
                // remoteConfig extra.
                AdManager.stylishKeyboardBannerEnabled = remoteConfigModel8 == null || (remoteConfigModel8.getVal_banner_stylish_keyboard_l() != null ? remoteConfigModel8.getVal_banner_stylish_keyboard_l() : true);

                RemoteConfigModel remoteConfigModel9 = RemoteConfigStore.remoteConfig;
                AdManager.newDesignNativeEnabled = remoteConfigModel9 == null || (remoteConfigModel9.getVal_main_native_new_design_l() != null ? remoteConfigModel9.getVal_main_native_new_design_l() : true);

                RemoteConfigModel remoteConfigModel10 = RemoteConfigStore.remoteConfig;
                AdManager.fullscreenKeyboardEnabled = remoteConfigModel10 == null || (remoteConfigModel10.getVal_fullscreen_keyboard_l() != null ? remoteConfigModel10.getVal_fullscreen_keyboard_l() : true);

                RemoteConfigModel remoteConfigModel11 = RemoteConfigStore.remoteConfig;
                AdManager.bannerLanguageEnabled = remoteConfigModel11 == null || (remoteConfigModel11.getVal_banner_language_l() != null ? remoteConfigModel11.getVal_banner_language_l() : true);

                RemoteConfigModel remoteConfigModel12 = RemoteConfigStore.remoteConfig;
                AdManager.fullscreenExitEnabled = remoteConfigModel12 == null || (remoteConfigModel12.getVal_fullscreen_exit_l() != null ? remoteConfigModel12.getVal_fullscreen_exit_l() : true);

                // The raw JSON goes to AdManager.logError only after every flag has been set.
                AdManager.logError(it3);
                return unit;
            case 6:
                // Failure callbacks cast the argument to Exception only to null-check it. The
                // exception's contents are not logged.
                Intrinsics.checkNotNullParameter((Exception) obj, "it");
                AdManager.logError("Exception");
                // The failure path writes no flags, so AdManager keeps its previous values.
                com.example.fontstyleapp.advert.AnalyticsKt.firebaseAnalytics("sp_ad_remote_fetch_fail", "sp_ad_remote_fetch_fail", "1.8.1");
                return unit;
            case 7:
                String it4 = (String) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                // The app-config success event is also logged before parsing, and as in kind 5 a
                // parse exception is not caught.
                com.example.fontstyleapp.advert.AnalyticsKt.firebaseAnalytics("sp_ap_remote_fetch_success", "sp_ap_remote_fetch_success", "1.9");
                Gson parser2 = new Gson();
                Class<RemoteAppConfigModel> appConfigClazz = RemoteAppConfigModel.class;
                RemoteAppConfigModel config = parser2.fromJson(it4, appConfigClazz);
                // consentFormShow is true only for an explicit Boolean.TRUE. A null config, a null
                // value or false all give false.
                AdManager.consentFormShow = config != null ? Intrinsics.areEqual(config.getVal_consent_form_show(), Boolean.TRUE) : false;
                AdManager.logError(it4);

                // The resulting flag is logged after the raw JSON.
                String log = "val_consent_form_show : " + AdManager.consentFormShow;
                AdManager.logError(log);
                return unit;
            case 8:
                Intrinsics.checkNotNullParameter((Exception) obj, "it");
                // The failure path for the app config does not write consentFormShow, which keeps
                // its previous value.
                com.example.fontstyleapp.advert.AnalyticsKt.firebaseAnalytics("sp_ap_remote_fetch_fail", "sp_ap_remote_fetch_fail", "1.9.1");
                AdManager.logError("Exception app remote-config");
                return unit;
            case 9:
                String response = (String) obj;
                Intrinsics.checkNotNullParameter(response, "response");
                // Parsing and the reads below sit inside a try. Malformed JSON is therefore logged
                // at ERROR with its message, and AdCache keeps its earlier values because no
                // assignment runs.
                try {
                    Gson parser3 = new Gson();
                    Class<AllConfigModel> allConfigClass = AllConfigModel.class;
                    AllConfigModel allConfigModel = parser3.fromJson(response, allConfigClass);
                    // allConfig is stored first. The update and transfer models are taken from it
                    // and become null when the parsed config is null.
                    AdCache.allConfig = allConfigModel;
                    AdCache.updateConfig = allConfigModel != null ? allConfigModel.getUpdateModel() : null;
                    AllConfigModel allConfigModel2 = AdCache.allConfig;
                    AdCache.transferConfig = allConfigModel2 != null ? allConfigModel2.getTransferModel() : null;
                    AppUpdateConfigModel appUpdateConfigModel = AdCache.updateConfig;
                    if (appUpdateConfigModel != null) {
                        appUpdateConfigModel.getVal_in_app_update_flexible();
                    }
                    AppUpdateConfigModel appUpdateConfigModel2 = AdCache.updateConfig;
                    if (appUpdateConfigModel2 != null) {
                        appUpdateConfigModel2.getVal_in_app_update_dialog_design();
                    }
                    AppUpdateConfigModel appUpdateConfigModel3 = AdCache.updateConfig;
                    if (appUpdateConfigModel3 != null) {
                        appUpdateConfigModel3.getVal_show_notification_app_already_installed();
                    }
                    AppTransferConfigModel appTransferConfigModel = AdCache.transferConfig;
                    if (appTransferConfigModel != null) {
                        appTransferConfigModel.is_show_app_transfer_alert();
                    }
                    AppTransferConfigModel appTransferConfigModel2 = AdCache.transferConfig;
                    if (appTransferConfigModel2 != null) {
                        appTransferConfigModel2.getUpdated_version_app_url();
                    }
                    AppTransferConfigModel appTransferConfigModel3 = AdCache.transferConfig;
                    if (appTransferConfigModel3 != null) {
                        appTransferConfigModel3.getApp_transfer_flexible();
                    }
                    AppTransferConfigModel appTransferConfigModel4 = AdCache.transferConfig;
                    if (appTransferConfigModel4 != null) {
                        appTransferConfigModel4.getApp_transfer_dialog_design();
                    }
                    // On success the full response is logged at DEBUG in the General category.
                    Logger.log(LogLevel.DEBUG, LogCategory.General, response, null);
                } catch (Exception e) {
                    Logger.log(LogLevel.ERROR, LogCategory.General, "error fetching app remotes:" + e.getMessage(), null);
                }
                return unit;
            case 10:
                Intrinsics.checkNotNullParameter((Exception) obj, "it");
                // Failures of this fetch are only null-checked, then ignored.
                return unit;
            default:
                // The value must be a Boolean or null. It is cast and then ignored.
                Boolean isSubscribed = (Boolean) obj;
                return unit;
        }
    }
}
