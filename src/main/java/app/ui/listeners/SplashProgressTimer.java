/*
 * Drives the splash progress bar: each tick adds stepSize to a shared counter, shows it on the
 * fragment's progress bar and records the remaining time in timeoutMillis. When time runs out, or
 * earlier once the fragment reports dialogShown, onFinish cancels the fragment's timer and, unless
 * the fragment is paused, fills the bar and posts SplashRunnable mode 0 after 200 ms.
 */
package app.ui.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.example.fontstyleapp.ui.SplashFragment;

import kotlin.jvm.internal.Ref;

public final class SplashProgressTimer extends CountDownTimer {
    public final Ref.IntRef progress;
    public final long stepSize;
    public final SplashFragment fragment;

    public SplashProgressTimer(long intervalMillis, Ref.IntRef progress, long stepSize, SplashFragment splashFragment, long totalMillis) {
        // totalMillis is the total duration and intervalMillis the tick interval. 3000 and 30 give roughly
        // 100 ticks.
        super(totalMillis, intervalMillis);
        this.progress = progress;
        this.stepSize = stepSize;
        this.fragment = splashFragment;
    }

    @Override
    public final void onFinish() {
        SplashFragment splashFragment = this.fragment;
        CountDownTimer countDownTimer = splashFragment.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (!splashFragment.paused) {
            splashFragment.getBinding().progressBar.setProgress(100);
            View view = splashFragment.getView();
            if (view != null) {
                view.postDelayed(new SplashRunnable(splashFragment, 0), 200L);
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The counter lives in an IntRef passed in from outside, so its value outlives this timer;
        // with stepSize 1 and about 100 ticks, it climbs to about 100.
        this.progress.element += (int) this.stepSize;
        SplashFragment splashFragment = this.fragment;
        splashFragment.getBinding().progressBar.setProgress(this.progress.element);
        splashFragment.timeoutMillis = millisUntilFinished;
        if (splashFragment.dialogShown) {
            onFinish();
        }
    }
}
