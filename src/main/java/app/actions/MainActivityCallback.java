package app.actions;

import android.content.Context;

import com.example.fontstyleapp.MainActivity;

import contextaware.OnAttachListener;

public final class MainActivityCallback implements OnAttachListener {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAttach(Context context) {
        MainActivity mainActivity = this.activity;
        // The isInjected flag makes injection run once even if onAttach is called again; it is set
        // before the component is fetched.
        if (!mainActivity.isInjected) {
            mainActivity.isInjected = true;
            ((ActivityComponent) mainActivity.generatedComponent()).getClass();
        }
    }
}
