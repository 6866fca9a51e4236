package app.consent;

import android.app.Activity;
import android.content.Context;

import app.data.RemoteConfigClient;

import functions.AdErrorListener;

import coroutines.CoroutineScope;

import common.ResultUtils;

import com.google.android.gms.ads.MobileAds;

import ads.InitializationListener;

import core.Unit;

import continuations.Continuation2;

import suspension.CoroutineSingletons;

import continuationimpl.ContinuationImpl;

/**
 * Coroutine body that starts the Mobile Ads SDK. It never suspends.
 */
public final class AdsInitCoroutine extends ContinuationImpl implements AdErrorListener {

    public final RemoteConfigClient activity;

    public AdsInitCoroutine(RemoteConfigClient activity, Continuation2 continuation2) {
        super(2, continuation2);
        this.activity = activity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new AdsInitCoroutine(this.activity, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        Context context = (Activity) this.activity.hostActivity;
        // Passes the application context rather than the activity. A null host activity or
        // application context skips initialization but still completes with Unit.
        if (context != null && (context = context.getApplicationContext()) != null) {
            MobileAds.initialize(context, new InitializationListener());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AdsInitCoroutine adsInitCoroutine = (AdsInitCoroutine) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded; invoke always returns Unit.
        adsInitCoroutine.invokeSuspend(unit);
        return unit;
    }
}
