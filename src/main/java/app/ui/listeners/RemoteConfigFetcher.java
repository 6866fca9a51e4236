package app.ui.listeners;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.example.fontstyleapp.R;
import com.example.fontstyleapp.ui.SplashFragment;

import app.data.RemoteConfigClient;

/**
 * Coroutine body that fetches the two remote config sets, "ads_json_84" and then "app_json_01".
 */
public final class RemoteConfigFetcher extends u6.h implements B6.c_2 {

    public final SplashFragment fragment;

    public RemoteConfigFetcher(SplashFragment splashFragment, s6.d_2 continuation) {
        super(2, continuation);
        this.fragment = splashFragment;
    }

    @Override
    public final s6.d_2 n(Object obj, s6.d_2 continuation) {
        return new RemoteConfigFetcher(this.fragment, continuation);
    }

    @Override
    public final Object q(Object obj) {
        t6.a_2 coroutineSingletons = t6.a_2.COROUTINE_SUSPENDED;
        a.a_2.R(obj);
        FragmentActivity activity = this.fragment.getActivity();
        // getActivity() is null once the fragment is detached, so that fetch is skipped instead of
        // failing.
        if (activity != null) {
            new RemoteConfigClient(activity, 14).fetchConfig(R.xml.remote_config_defaults, "ads_json_84", new RemoteConfigCallback(5), new RemoteConfigCallback(6));
        }
        // Only the second fetch is wrapped. An exception from it is logged, and the body still
        // returns normally.
        try {
            FragmentActivity activity2 = this.fragment.getActivity();
            if (activity2 != null) {
                // The activity is read again rather than reused, so a detach between the two calls
                // skips this fetch.
                new RemoteConfigClient(activity2, 14).fetchConfig(R.xml.frag_remote_config_default, "app_json_01", new RemoteConfigCallback(7), new RemoteConfigCallback(8));
            }
        } catch (Exception e) {
            Log.e("TAG", "remoteAppConfig: " + e.getMessage());
        }
        return o6.v_2.a;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs its body at once.
        RemoteConfigFetcher remoteConfigFetcher = (RemoteConfigFetcher) n((U7.w_2) obj, (s6.d_2) obj2);
        o6.v_2 unit = o6.v_2.a;
        remoteConfigFetcher.q(unit);
        return unit;
    }
}
