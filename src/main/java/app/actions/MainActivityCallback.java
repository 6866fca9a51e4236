/*
 * A context-available listener that runs MainActivity's one-time injection. The first callback
 * sets isInjected and fetches the generated ActivityComponent. Later callbacks see the flag and do
 * nothing.
 */
package app.actions;

import android.content.Context;

import com.example.fontstyleapp.MainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainActivityCallback implements OnContextAvailableListener {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        MainActivity mainActivity = this.activity;
        if (!mainActivity.isInjected) {
            mainActivity.isInjected = true;
            ((ActivityComponent) mainActivity.generatedComponent()).getClass();
        }
    }
}
