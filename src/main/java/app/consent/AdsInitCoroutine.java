/*
 * Initializes the Google Mobile Ads SDK with the application context of the activity held by a
 * RemoteConfigClient. invoke builds a fresh copy through create and runs invokeSuspend at once.
 * invokeSuspend never returns COROUTINE_SUSPENDED, so the work always finishes synchronously and
 * yields Unit.
 */
package app.consent;

import android.app.Activity;
import android.content.Context;

import app.data.RemoteConfigClient;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import com.google.android.gms.ads.MobileAds;

import ads.InitializationListener;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AdsInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RemoteConfigClient activity;

    public AdsInitCoroutine(RemoteConfigClient activity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new AdsInitCoroutine(this.activity, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the SDK is touched.
        ResultKt.throwOnFailure(obj);
        Context context = (Activity) this.activity.hostActivity;
        // When the host activity or its application context is null, initialization is skipped and
        // nothing is reported.
        if (context != null && (context = context.getApplicationContext()) != null) {
            MobileAds.initialize(context, new InitializationListener());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AdsInitCoroutine adsInitCoroutine = (AdsInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit is returned in its place.
        adsInitCoroutine.invokeSuspend(unit);
        return unit;
    }
}
