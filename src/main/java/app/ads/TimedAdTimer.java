/*
 * One-shot countdown that fires action once, after the retry delay. Its one-second ticks do
 * nothing.
 */
package app.ads;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function0;

/**
 * Refresh countdown of a screen's native ad: starts when built and runs action when it ends
 * (AdManager.retryDelayMs later). The screen cancels it when it pauses or replaces it.
 */
public final class TimedAdTimer extends CountDownTimer {
    private final Function0<?> action;

    public TimedAdTimer(Function0<?> action) {
        // The duration is read once here, so a later change to retryDelayMs only affects timers
        // built afterwards.
        super(AdManager.retryDelayMs, 1000L);
        this.action = action;
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        action.invoke();
    }
}
