/*
 * Runs the step after the splash progress finishes: SplashProgressTimer.onFinish posts mode 0,
 * which either navigates on for purchased users or queues mode 1 on the UI thread. Mode 1 opens a
 * dialog through AlertDialogBuilder with four SplashFragmentActions handlers.
 */
package app.ui.listeners;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.example.fontstyleapp.AppController;
import com.example.fontstyleapp.R;
import com.example.fontstyleapp.ui.SplashFragment;

import adsdialog.AlertDialogBuilder;

public final class SplashRunnable implements Runnable {
    // 0: runs when the splash progress is done, otherwise shows the dialog
    public final int mode;
    public final SplashFragment fragment;

    public SplashRunnable(SplashFragment splashFragment, int i) {
        this.mode = i;
        this.fragment = splashFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SplashFragment splashFragment = this.fragment;
                // AppController.isPurchased is a static flag read when this runs, so purchased
                // users skip the dialog entirely.
                if (AppController.isPurchased) {
                    splashFragment.navigateNext();
                    return;
                }
                Activity activity = splashFragment.getActivity();
                if (activity != null) {
                    // The dialog step is queued through runOnUiThread; with no activity, nothing
                    // further happens and the splash stays where it is.
                    activity.runOnUiThread(new SplashRunnable(splashFragment, 1));
                    return;
                }
                return;
            default:
                SplashFragment splashFragment2 = this.fragment;
                FragmentActivity activity2 = splashFragment2.getActivity();
                if (activity2 != null) {
                    // The dialog gets the fragment's message string, the flag true and
                    // SplashFragmentActions for modes 2 to 5; a detached fragment shows nothing.
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity2, "Splash");
                    String string = splashFragment2.getString(R.string.exploer_more_app);
                    alertDialogBuilder.showDialog(string, true, new SplashFragmentActions(splashFragment2, 2), new SplashFragmentActions(splashFragment2, 3), new SplashFragmentActions(splashFragment2, 4), new SplashFragmentActions(splashFragment2, 5));
                    return;
                }
                return;
        }
    }
}
