/*
 * Coroutine step, written directly as a SuspendLambda, that copies the current Mobile Ads request
 * configuration and replaces only its test-device list. create makes a fresh instance bound to the
 * given completion. invoke builds such an instance and runs invokeSuspend at once. invokeSuspend
 * does all the work in one pass and returns Unit.
 */
package adsetup;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body (scope, continuation: arity 2) that hands the ads configuration to the Mobile
 * Ads SDK before any request: the devices that get test ads. It never suspends.
 */
public final class AdsConfigLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final List<String> testDeviceIds;

    public AdsConfigLoader(Activity activity, List<String> testDeviceIds, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.testDeviceIds = testDeviceIds;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new AdsConfigLoader(activity, testDeviceIds, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((AdsConfigLoader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resumption result is rethrown before any work is done, so the SDK configuration
        // stays untouched in that case.
        ResultKt.throwOnFailure(result);
        // toBuilder keeps every other request setting. An empty list leaves no device marked for
        // test ads.
        RequestConfiguration configuration = MobileAds.getRequestConfiguration().toBuilder()
                .setTestDeviceIds(testDeviceIds)
                .build();
        MobileAds.setRequestConfiguration(configuration);
        return Unit.INSTANCE;
    }
}
