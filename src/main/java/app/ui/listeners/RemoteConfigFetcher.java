/*
 * Coroutine body that, when run for a SplashFragment, requests two remote-config documents through
 * RemoteConfigClient, each with its own XML defaults resource, key and pair of
 * RemoteConfigCallback handlers. Nothing in the body suspends, so invoke runs it to the end at
 * once and returns Unit.
 */
package app.ui.listeners;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.example.fontstyleapp.R;
import com.example.fontstyleapp.ui.SplashFragment;

import app.data.RemoteConfigClient;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RemoteConfigFetcher extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SplashFragment fragment;

    public RemoteConfigFetcher(SplashFragment splashFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = splashFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RemoteConfigFetcher(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            // The first fetch sits outside the try, so an exception from it leaves invokeSuspend
            // before the second fetch is attempted; a null activity simply skips this fetch.
            new RemoteConfigClient(activity, 14).fetchConfig(R.xml.remote_config_defaults, "ads_json_84", new RemoteConfigCallback(5), new RemoteConfigCallback(6));
        }
        // Only the second fetch is guarded; its exceptions are logged under TAG, and the method
        // still returns Unit.
        try {
            FragmentActivity activity2 = this.fragment.getActivity();
            if (activity2 != null) {
                new RemoteConfigClient(activity2, 14).fetchConfig(R.xml.frag_remote_config_default, "app_json_01", new RemoteConfigCallback(7), new RemoteConfigCallback(8));
            }
        } catch (Exception e) {
            Log.e("TAG", "remoteAppConfig: " + e.getMessage());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation gets a fresh instance through create, and passing Unit as the result
        // makes throwOnFailure do nothing.
        RemoteConfigFetcher remoteConfigFetcher = (RemoteConfigFetcher) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        remoteConfigFetcher.invokeSuspend(unit);
        return unit;
    }
}
